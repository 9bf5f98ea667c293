/*
 * Gson model of a response wrapping a feedback list with error, message and status.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class FeedbackListResponse(
    @field:SerializedName("data")
    val feedbackList: List<FeedbackData>? = null,
    val error: String? = null,
    val message: String? = null,
    val status: Boolean? = null
)
