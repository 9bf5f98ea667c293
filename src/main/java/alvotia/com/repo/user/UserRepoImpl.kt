/*
 * Wraps each user-related API call in NetworkUtils.safeApiCall, which returns a Flow of Resource
 * for the caller to collect. The auth token and vendor id come from computed properties that read
 * SharedPref again on every access, so they reflect whatever was last stored. Fetching the profile
 * or the vendor settings writes fields of the response into SharedPref before the response is
 * returned. Logout calls the server first, then clears preferences and the local HomeDao tables.
 * The vendor settings call stores a vendor id through SharedPref.setVendorId, and the vendorId
 * property reads it back through SharedPref.getVendorId.
 */
package alvotia.com.repo.user

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import alvotia.com.data.api.ApiInterface
import alvotia.com.data.api.CommonResponse
import alvotia.com.data.api.ProfileUpdateParams
import alvotia.com.data.api.ResetPasswordParams
import alvotia.com.data.local.dao.HomeDao
import alvotia.com.data.models.get.SettingsResponse
import alvotia.com.data.models.post.UpdateProfileResponse
import alvotia.com.data.models.post.VerifyOTPResponse
import alvotia.com.util.NetworkUtils
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref

class UserRepoImpl
@Inject constructor(
    private val context: Context,
    private val apiInterface: ApiInterface,
    private val homeDao: HomeDao
) : UserRepo {
    // A missing token gives an empty string, never a bare "Bearer " prefix; for example, a stored
    // "abc" becomes "Bearer abc".
    private val userToken: String
        get() = SharedPref.getUserToken(context)?.let { "Bearer $it" } ?: ""

    // Only logout uses this property; it sends the raw token with no prefix.
    private val userTokenWithoutBearer: String
        get() = SharedPref.getUserToken(context) ?: ""

    // Empty when no vendor id is stored; the profile and logout requests send it as is.
    private val vendorId: String
        get() = SharedPref.getVendorId(context) ?: ""

    override fun callToGetProfileDetails(): Flow<Resource<VerifyOTPResponse>> {
        return NetworkUtils.safeApiCall {
            val response = apiInterface.callToGetProfileDetails(userToken, vendorId)
            // When userData is null nothing is cached and the response is still returned. Fields
            // guarded by let (board, profileImage, isProfileCompleted) keep their previously
            // stored values when null; the other fields are passed to their setters unchanged.
            response.userData?.let { userData ->
                SharedPref.setUserId(userData.id.toString(), context)
                SharedPref.setUserFullName(userData.firstName, context)
                SharedPref.setUserPhone(userData.phone, context)
                SharedPref.setRegisteredRomanLetter(userData.registeredRomanLetter, context)
                userData.board?.let { SharedPref.setBoardId(it, context) }
                SharedPref.setUserCityName(userData.cityName, context)
                SharedPref.setIsUserSubscribed(userData.isSubscribed, context)
                SharedPref.setUserClass(userData.className, context)
                userData.profileImage?.let { SharedPref.setUserProfile(it, context) }
                SharedPref.setUserPincodeId(userData.pincodeId, context)
                SharedPref.setUserPincode(userData.pincode, context)
                SharedPref.setUserCityId(userData.cityId, context)
                SharedPref.setUserCityName(userData.cityName, context)
                userData.isProfileCompleted?.let { SharedPref.setIsUserProfileCompleted(it, context) }
                SharedPref.setUserWhatsappNumber(userData.whatsappNumber, context)
                SharedPref.setUserSchoolName(userData.schoolName, context)
                SharedPref.setUserAddress(userData.address, context)
                SharedPref.setRomanLetter(userData.romanLetter, context)
                // The class id is stored as a string, and a null id passes null through.
                SharedPref.setClassId(userData.currentClassId?.toString(), context)
                SharedPref.setUserBloodGroup(userData.blood_group, context)
                SharedPref.setUserSection(userData.section, context)
                SharedPref.setUserRollNo(userData.roll_number,context)
                SharedPref.setUserDOB(userData.dob, context)
                SharedPref.setUserBSID(userData.bsId, context)
                SharedPref.setUserGuardianName(userData.guardianName, context)
            }
            // This is returned only after every preference write above has finished.
            response
        }
    }

    // The edit request uses the Bearer-prefixed token but sends no vendor id.
    override fun callToUpdateProfileDetails(profileUpdateParams: ProfileUpdateParams): Flow<Resource<UpdateProfileResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToEditUserProfile(userToken, profileUpdateParams)
        }
    }

    override fun callToChangePassword(resetPasswordParams: ResetPasswordParams): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToChangePassword(userToken, resetPasswordParams)
        }
    }

    override fun callToLogout(
        primaryColor: String,
        secondaryColor: String,
        vendorId: String,
        logo: String,
        isSpecialCase: Boolean,
        isExtraInfoRequired: Boolean
    ): Flow<Resource<CommonResponse>> {
        return NetworkUtils.safeApiCall {
            val response = apiInterface.callToLogoutUser(userTokenWithoutBearer, this@UserRepoImpl.vendorId)
            // Runs only after the logout request returns; if that request throws, the lines below
            // are skipped and local data is left in place.
            SharedPref.clearPreferences(
                context,
                vendorId,
                primaryColor,
                secondaryColor,
                logo,
                isSpecialCase,
                isExtraInfoRequired
            )
            // Removes the four cached tables, so the next session cannot read the previous user's
            // data.
            homeDao.deleteHomeDetails()
            homeDao.deleteSubjectDetails()
            homeDao.deleteClassDetails()
            homeDao.deleteSchoolDetails()
            response
        }
    }

    override fun callToGetVendorDetails(): Flow<Resource<SettingsResponse>> {
        return NetworkUtils.safeApiCall {
            val response = apiInterface.callToGetSettingsData("136")
            // Gives amount divided by credit, converted to Float, or null if setting, credit or
            // amount is null; for example, amount 100 and credit 4 give 25.0. A null result leaves
            // the stored weightage unchanged.
            val creditWeightage = response.setting?.let {
                it.credit?.let { c ->
                    it.amount?.div(c)
                }
            }?.toFloat()
            creditWeightage?.let { SharedPref.setCreditWeightage(it, context) }
            response.setting?.maxSelectSubjects?.let {
                SharedPref.setMaxSubjectSelectionCount(it, context)
            }
            response.setting?.plusAccess?.let {
                SharedPref.setPlusAccess(it, context)
            }
            response.setting?.classAccess?.let {
                SharedPref.setClassAccess(it, context)
            }
            response.setting?.activeTutorVideo?.let {
                SharedPref.setActiveTutorVideo(it, context)
            }
            response.setting?.activeRedeemCoupon?.let {
                SharedPref.setActiveRedeemCoupon(it, context)
            }
            response.setting?.redeemCoupon?.let {
                SharedPref.setRedeemCouponName(it, context)
            }
            response.moreMenus?.let { SharedPref.setMoreMenuList(it, context) }
            // The first menu entry with type 9 sets announcement status 1 and its title, or
            // "Announcement" when the title is null. No such entry sets status 0, and a null menu
            // list changes neither value.
            response.moreMenus?.let { moreMenus ->
                moreMenus.find { it.type == 9 }?.let { btnAction ->
                    SharedPref.setAnnouncementStatus(1, context)
                    btnAction.title?.let {
                        SharedPref.setAnnouncementTitle(it, context)
                    } ?: run {
                        SharedPref.setAnnouncementTitle("Announcement", context)
                    }
                } ?: run {
                    SharedPref.setAnnouncementStatus(0, context)
                }
            }
            // Always overwrites the stored vendor id, with an empty string when data is null.
            SharedPref.setVendorId(response.data?.toString() ?: "", context)
            // The theme type is only updated when the response includes a style.
            response.style?.let { SharedPref.setThemeType(it.themeType, context) }
            response.setting?.specialCase?.let {
                SharedPref.setIsSpecialCase(it, context)
            }
            response.setting?.extraInfo?.let {
                SharedPref.setIsExtraInfoRequired(it, context)
            }
            response.setting?.phone?.let {
                SharedPref.setTutorPhone(it, context)
            }
            response
        }
    }
}
