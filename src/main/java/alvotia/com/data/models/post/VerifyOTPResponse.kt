package alvotia.com.data.models.post

import com.google.gson.annotations.SerializedName

/**
 * Login, OTP verification and the profile fetch all return this; token is set by login and
 * OTP verification.
 */
data class VerifyOTPResponse(
    @SerializedName("data")
    val userData: UserData? = null,
    val token: String? = null,
    val message: String? = null,
    val status: Boolean? = null
)
