/*
 * The shared body for callToResetPassword, callToVerifyResetOtp and callToChangePassword.
 */
package alvotia.com.data.api

data class ResetPasswordParams(
    val phone: String? = null,
    val otp: String? = null,
    val password: String? = null,
    val confirm_password: String? = null
)
