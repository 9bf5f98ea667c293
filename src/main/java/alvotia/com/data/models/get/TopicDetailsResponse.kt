package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

/**
 * The topic details call fills topic; the foundation chapter details call fills tutorials.
 */
data class TopicDetailsResponse(
    @SerializedName("data")
    val topicDetails: TopicDetails? = null,
    val message: String? = null,
    val status: Boolean? = null
)

data class TopicDetails(
    val topic: FoundationTopic? = null,
    val tutorials: List<Tutorial>? = null
)
