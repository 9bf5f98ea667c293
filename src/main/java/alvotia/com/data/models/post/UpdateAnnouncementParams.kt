/*
 * Gson writes these as id, user_id and vendor_id, and all three are required.
 */
package alvotia.com.data.models.post

import com.google.gson.annotations.SerializedName

data class UpdateAnnouncementParams(
    val id: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("vendor_id")
    val vendorId: Int
)
