/*
 * creditHistory is built once, when the view model is created, and collection starts only when it
 * is first observed; the announcement and subscription lists give a new LiveData on each call.
 */
package alvotia.com.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import alvotia.com.repo.more.MoreRepo

@HiltViewModel
class MoreViewModel @Inject constructor(private val moreRepo: MoreRepo) : ViewModel() {
    private val scope = viewModelScope.coroutineContext

    val creditHistory = moreRepo.callToGetCreditHistory().asLiveData(scope)

    fun getAnnouncementListing() = moreRepo.callToGetAnnouncementList().asLiveData(scope)

    fun getSubscriptionList() = moreRepo.callToGetSubscriptionList().asLiveData(scope)
}
