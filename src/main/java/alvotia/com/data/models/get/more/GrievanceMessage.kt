/*
 * Gson builds one grievance message from JSON, mapping snake_case keys such as created_at to
 * camelCase properties; it carries userId, vendorId and a nested Vendor, all nullable.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class GrievanceMessage(
    val content: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("grievance_id")
    val grievanceId: Int? = null,
    val id: Int? = null,
    val read: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    val vendor: Vendor? = null,
    @SerializedName("vendor_id")
    val vendorId: Int? = null,
)
