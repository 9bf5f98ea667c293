/*
 * Gson model of a response whose "data" key holds a single grievance chat, not a list.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class GrievanceChatListResponse(
    @field:SerializedName("data")
    val grievanceChatData: GrievanceChatData? = null,
    val error: String? = null,
    val message: String? = null,
    val status: Boolean? = null
)
