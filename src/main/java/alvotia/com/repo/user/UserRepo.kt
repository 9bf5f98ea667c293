/*
 * Declares the user account calls, each as a Flow of Resource: fetching the profile (which arrives
 * as a VerifyOTPResponse), updating it, changing the password, logging out, and fetching the
 * vendor settings. Logout is the only call that takes the vendor's colours, id, logo and two flags
 * as arguments.
 */
package alvotia.com.repo.user

import kotlinx.coroutines.flow.Flow
import alvotia.com.data.api.CommonResponse
import alvotia.com.data.api.ProfileUpdateParams
import alvotia.com.data.api.ResetPasswordParams
import alvotia.com.data.models.get.SettingsResponse
import alvotia.com.data.models.post.UpdateProfileResponse
import alvotia.com.data.models.post.VerifyOTPResponse
import alvotia.com.util.Resource

interface UserRepo {
    fun callToGetProfileDetails(): Flow<Resource<VerifyOTPResponse>>

    fun callToUpdateProfileDetails(profileUpdateParams: ProfileUpdateParams): Flow<Resource<UpdateProfileResponse>>

    fun callToChangePassword(resetPasswordParams: ResetPasswordParams): Flow<Resource<CommonResponse>>

    fun callToLogout(
        primaryColor: String,
        secondaryColor: String,
        vendorId: String,
        logo: String,
        isSpecialCase: Boolean,
        isExtraInfoRequired: Boolean
    ): Flow<Resource<CommonResponse>>

    fun callToGetVendorDetails(): Flow<Resource<SettingsResponse>>
}
