/*
 * Gson maps one document attached to a leave through leave_id; unlike leaveId, createdAt has no
 * @SerializedName.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class LeaveDocuments(
    val id: Int? = null,
    @SerializedName("leave_id")
    val leaveId: Int? = null,
    val document: String? = null,
    val createdAt: String? = null
)
