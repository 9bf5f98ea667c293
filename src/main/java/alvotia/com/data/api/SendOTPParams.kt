/*
 * Body of callToSendOTP, carrying only the phone string, which defaults to null.
 */
package alvotia.com.data.api

data class SendOTPParams(
    val phone: String? = null
)
