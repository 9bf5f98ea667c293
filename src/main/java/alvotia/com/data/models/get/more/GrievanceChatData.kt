/*
 * Gson model of one grievance with its message thread, issue type, and user and vendor ids.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class GrievanceChatData(
    @field:SerializedName("created_at")
    val createdAt: String? = null,

    @field:SerializedName("grievance_messages")
    val grievanceMessages: List<GrievanceMessage>? = null,

    val id: Int? = null,

    @field:SerializedName("issue_type")
    val issueType: GrievanceIssue? = null,

    @field:SerializedName("issue_type_id")
    val issueTypeId: Int? = null,

    val status: Int? = null,

    @field:SerializedName("user_id")
    val userId: Int? = null,

    @field:SerializedName("vendor_id")
    val vendorId: Int? = null
)
