/*
 * Declares the account operations, from registration and OTP checks through password reset and
 * profile setup, and the lookups for cities, schools, boards and classes. Each operation returns a
 * Flow that emits Resource values wrapping the response type. AppModule binds this interface to
 * AuthRepoImpl.
 */
package alvotia.com.repo.auth

import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import alvotia.com.data.api.CompleteProfileParams
import alvotia.com.data.api.ResetPasswordParams
import alvotia.com.data.api.SendOTPParams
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
import alvotia.com.util.Resource

interface AuthRepo {
    /**
     * Login returns VerifyOTPResponse, the same type that callToVerifyRegisterOTP returns, so both
     * paths end in one response shape.
     */
    fun callToLoginUser(loginParams: LoginParams): Flow<Resource<VerifyOTPResponse>>

    fun callToCompleteProfile(completeProfileParams: CompleteProfileParams): Flow<Resource<CompleteProfileResponse>>

    fun callToRegisterUser(signupParams: SignupParams): Flow<Resource<SignupResponse>>

    /**
     * Sending an OTP returns the same SignupResponse type as registration.
     */
    fun callToSendOTP(sendOTPParams: SendOTPParams): Flow<Resource<SignupResponse>>

    fun callToVerifyRegisterOTP(verifyOTPParams: VerifyRegisterOTPParams): Flow<Resource<VerifyOTPResponse>>

    /**
     * Verifying a reset OTP and resetting the password take the same ResetPasswordParams type.
     */
    fun callToVerifyResetOTP(resetPasswordParams: ResetPasswordParams): Flow<Resource<VerifyResetOTPResponse>>

    fun callToResetPassword(resetPasswordParams: ResetPasswordParams): Flow<Resource<GeneralResponse>>

    fun callToGetCityList(): Flow<Resource<CityListResponse>>

    fun callToGetSchoolList(pinCode: Int): Flow<Resource<SchoolListResponse>>

    /**
     * The caller builds every field as a multipart part; profileImage defaults to null, and since
     * overriding methods cannot redeclare defaults, callers using this interface may leave it out.
     */
    fun callToUpdateProfileDetails(
        pincode: MultipartBody.Part,
        password: MultipartBody.Part,
        confirmPassword: MultipartBody.Part,
        schoolCode: MultipartBody.Part,
        schoolName: MultipartBody.Part,
        profileImage: MultipartBody.Part? = null
    ): Flow<Resource<LoginResponse>>

    fun updateUserLogin(addUserLogin: AddUserLogin): Flow<Resource<UpdateUserLoginResponse>>

    fun getBoardList(): Flow<Resource<BoardListResponse>>

    /**
     * Classes are requested by board id, and getBoardList is the only member here that returns
     * boards.
     */
    fun getClassesList(boardId: Int): Flow<Resource<ClassListResponse>>
}
