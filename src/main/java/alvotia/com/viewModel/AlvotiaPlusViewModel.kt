/*
 * Exposes PlusRepo's video-access lookups as LiveData. Each call wraps a new repository flow
 * collected on the view model's coroutine context, so collection ends when the view model is
 * cleared.
 */
package alvotia.com.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import alvotia.com.repo.plus.PlusRepo

@HiltViewModel
class AlvotiaPlusViewModel @Inject constructor(private val plusRepo: PlusRepo) : ViewModel() {
    private val scope = viewModelScope.coroutineContext

    fun getVideoAccessDetails(tutorialId: String) =
        plusRepo.callToGetVideoAccessDetails(tutorialId).asLiveData(scope)

    fun getTutorixVideoAccessDetails(tutorialId: Int, chapterId: Int, subjectId: Int, isFree: Int) =
        plusRepo.callToGetTutorixVideoAccessDetails(tutorialId, chapterId, subjectId, isFree).asLiveData(scope)
}
