/*
 * Wraps UserRepo's logout, vendor-detail, profile-read and profile-update calls as LiveData
 * collected on the view model's context.
 */
package alvotia.com.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import alvotia.com.data.api.ProfileUpdateParams
import alvotia.com.repo.user.UserRepo

@HiltViewModel
class UserViewModel @Inject constructor(private val userRepo: UserRepo) : ViewModel() {
    private val scope = viewModelScope.coroutineContext

    /**
     * The vendor branding is passed through to the repository's logout. The parameter order here
     * starts with the colours, while SharedPref.clearPreferences takes vendorId first, so
     * arguments must be matched by name.
     */
    fun logout(
        primaryColor: String,
        secondaryColor: String,
        vendorId: String,
        logo: String,
        isSpecialCase: Boolean,
        isExtraInfoRequired: Boolean
    ) = userRepo.callToLogout(
        primaryColor, secondaryColor, vendorId, logo, isSpecialCase, isExtraInfoRequired
    ).asLiveData(scope)

    fun callToGetVendorDetails() = userRepo.callToGetVendorDetails().asLiveData(scope)

    fun getUserDetails() = userRepo.callToGetProfileDetails().asLiveData(scope)

    fun editUserDetails(profileUpdateParams: ProfileUpdateParams) =
        userRepo.callToUpdateProfileDetails(profileUpdateParams).asLiveData(scope)
}
