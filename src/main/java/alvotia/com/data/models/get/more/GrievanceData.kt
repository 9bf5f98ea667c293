/*
 * Gson model of a grievance summary carrying the vendor object as well as its id.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class GrievanceData(
    @field:SerializedName("created_at")
    val createdAt: String? = null,

    @field:SerializedName("grievance_messages")
    val grievanceMessages: List<Any>? = null,

    val id: Int? = null,

    @field:SerializedName("issue_type")
    val issueType: GrievanceIssue? = null,

    @field:SerializedName("issue_type_id")
    val issueTypeId: Int? = null,

    val status: Int? = null,

    @field:SerializedName("user_id")
    val userId: Int? = null,

    val vendor: Vendor? = null,

    @field:SerializedName("vendor_id")
    val vendorId: Int? = null
)
