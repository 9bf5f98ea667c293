/*
 * Gson reads the reply's "data" array of Leaves into leaveList, and absent fields stay null.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class LeaveListResponse(
    @SerializedName("data")
    val leaveList: List<Leaves>? = null,
    val error: String? = null,
    val message: String? = null,
    val status: Boolean? = null
)
