package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

/**
 * id has no default, so Gson skips the constructor; a missing id reads as 0.
 */
data class SubjectFeedResponse(
    val id: Int,
    @SerializedName("data")
    val subjectFeedData: List<SubjectFeedLatestData>? = null,
    val error: String? = null,
    val message: String? = null,
    val status: Boolean? = null
)
