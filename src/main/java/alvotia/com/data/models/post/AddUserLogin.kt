/*
 * Request body that sends userId as "user_id" and deviceId as "device_id", both strings.
 */
package alvotia.com.data.models.post

import com.google.gson.annotations.SerializedName

data class AddUserLogin(
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null
)
