/*
 * Implements AuthRepo by wrapping each sign-in, registration, OTP, password-reset and profile
 * request in NetworkUtils.safeApiCall, which returns the result as a Flow of Resource. The user
 * token and vendor id are read from SharedPref on every call rather than being cached, so a value
 * saved mid-session is picked up by the next request. Class and school lists are also written to
 * HomeDao after each fetch, replacing the rows stored before. Every request goes through
 * apiInterface except updateUserLogin, which uses apiInterfaceAmazon.
 */
package alvotia.com.repo.auth

import android.content.Context

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

import alvotia.com.data.api.ApiInterface
import alvotia.com.data.api.ApiInterfaceAmazon
import alvotia.com.data.api.CompleteProfileParams
import alvotia.com.data.api.ResetPasswordParams
import alvotia.com.data.api.SendOTPParams
import alvotia.com.data.local.dao.HomeDao
import alvotia.com.data.models.get.BoardListResponse
import alvotia.com.data.models.get.CityListResponse
import alvotia.com.data.models.get.ClassListResponse
import alvotia.com.data.models.get.SchoolListResponse
import alvotia.com.data.models.get.UpdateUserLoginResponse
import alvotia.com.data.models.post.AddUserLogin
import alvotia.com.data.models.post.CompleteProfileResponse
import alvotia.com.data.models.post.GeneralResponse
import alvotia.com.data.models.post.LoginParams
import alvotia.com.data.models.post.LoginResponse
import alvotia.com.data.models.post.SignupParams
import alvotia.com.data.models.post.SignupResponse
import alvotia.com.data.models.post.VerifyOTPResponse
import alvotia.com.data.models.post.VerifyRegisterOTPParams
import alvotia.com.data.models.post.VerifyResetOTPResponse
import alvotia.com.util.NetworkUtils
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref

class AuthRepoImpl @Inject constructor(
    private val context: Context,
    private val apiInterface: ApiInterface,
    private val apiInterfaceAmazon: ApiInterfaceAmazon,
    private val homeDao: HomeDao
) : AuthRepo {

    /**
     * Builds the Authorization value from the stored token, for example "Bearer abc" for token
     * "abc". It returns an empty string rather than null when no token is saved, so callers always
     * get a non-null String.
     */
    private fun getUserToken(): String {
        val token = SharedPref.getUserToken(context)
        return if (token != null) "Bearer $token" else ""
    }

    /**
     * Falls back to an empty string when no vendor id is stored.
     */
    private fun getVendorId(): String {
        return SharedPref.getVendorId(context) ?: ""
    }

    private fun getUserTokenWithoutBearer(): String {
        return SharedPref.getUserToken(context) ?: ""
    }

    /**
     * Login, registration, OTP and reset requests send no token, because the user may not be
     * signed in yet.
     */
    override fun callToLoginUser(loginParams: LoginParams): Flow<Resource<VerifyOTPResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToLoginApi(loginParams)
        }
    }

    override fun callToRegisterUser(signupParams: SignupParams): Flow<Resource<SignupResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToRegisterApi(signupParams)
        }
    }

    override fun getBoardList(): Flow<Resource<BoardListResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.getBoardList(getVendorId())
        }
    }

    override fun callToVerifyRegisterOTP(verifyOTPParams: VerifyRegisterOTPParams): Flow<Resource<VerifyOTPResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToVerifyRegisterOTP(verifyOTPParams)
        }
    }

    /**
     * Replaces the local class cache with the freshly fetched list.
     */
    override fun getClassesList(boardId: Int): Flow<Resource<ClassListResponse>> {
        return NetworkUtils.safeApiCall {
            // The fetch runs before the delete, so if the request throws, the old cached rows stay
            // in place.
            val classListResponse = apiInterface.getClassesList(boardId, getVendorId())
            // The delete comes before the insert, so rows for a board that was selected earlier do
            // not stay next to the new ones.
            homeDao.deleteClassDetails()
            homeDao.insertClassDetails(classListResponse)
            classListResponse
        }
    }

    override fun callToResetPassword(resetPasswordParams: ResetPasswordParams): Flow<Resource<GeneralResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToResetPassword(resetPasswordParams)
        }
    }

    /**
     * Fetches schools for a pin code and replaces the cached school rows in the same
     * fetch-then-delete-then-insert order as getClassesList.
     */
    override fun callToGetSchoolList(pinCode: Int): Flow<Resource<SchoolListResponse>> {
        return NetworkUtils.safeApiCall {
            val schoolListResponse = apiInterface.callToGetSchoolList(getUserToken(), pinCode, getVendorId())
            homeDao.deleteSchoolDetails()
            homeDao.insertSchoolDetails(schoolListResponse)
            schoolListResponse
        }
    }

    /**
     * Each field is sent as a multipart part. profileImage may be null, which lets the profile be
     * updated without uploading a new image.
     */
    override fun callToUpdateProfileDetails(
        pincode: MultipartBody.Part, password: MultipartBody.Part,
        confirmPassword: MultipartBody.Part, schoolCode: MultipartBody.Part, schoolName: MultipartBody.Part,
        profileImage: MultipartBody.Part?)
    : Flow<Resource<LoginResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToUpdateUserProfile(getUserToken(), pincode, password, confirmPassword, schoolName, schoolCode, profileImage)
        }
    }

    override fun callToSendOTP(sendOTPParams: SendOTPParams): Flow<Resource<SignupResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToSendOTP(sendOTPParams)
        }
    }

    /**
     * Sends the bearer token, since this request runs for a user who already holds a token.
     */
    override fun callToCompleteProfile(completeProfileParams: CompleteProfileParams): Flow<Resource<CompleteProfileResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToCompleteRegistration(getUserToken(), completeProfileParams)
        }
    }

    override fun callToVerifyResetOTP(resetPasswordParams: ResetPasswordParams): Flow<Resource<VerifyResetOTPResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToVerifyResetOtp(resetPasswordParams)
        }
    }

    override fun callToGetCityList(): Flow<Resource<CityListResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterface.callToGetCities(getUserToken(), getVendorId())
        }
    }

    /**
     * This is the only request sent through apiInterfaceAmazon instead of apiInterface. It still
     * carries the same bearer token.
     */
    override fun updateUserLogin(addUserLogin: AddUserLogin): Flow<Resource<UpdateUserLoginResponse>> {
        return NetworkUtils.safeApiCall {
            apiInterfaceAmazon.updateUserLogin(getUserToken(), addUserLogin)
        }
    }
}
