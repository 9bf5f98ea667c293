/*
 * Holds one leave record read from JSON by Gson, binding snake_case keys such as start_date to
 * camelCase properties through SerializedName.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so a key missing from the JSON leaves its property null.
 */
data class Leaves(
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    val id: Int? = null,
    @SerializedName("leave_documents") val leaveDocuments: List<LeaveDocuments>? = null,
    @SerializedName("leave_taken") val leaveTaken: Int? = null,
    @SerializedName("leave_type") val leaveType: Int? = null,
    val reason: String? = null,
    @SerializedName("start_date") val startDate: String? = null,
    val status: Int? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("vendor_id") val vendorId: Int? = null
)
