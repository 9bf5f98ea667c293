/*
 * Request body with a phone number and an OTP code, both nullable strings.
 */
package alvotia.com.data.models.post

data class VerifyRegisterOTPParams(
    val phone: String? = null,
    val otp: String? = null
)
