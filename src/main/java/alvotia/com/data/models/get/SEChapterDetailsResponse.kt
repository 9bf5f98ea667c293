package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName
import alvotia.com.data.api.UploadSEAudioParams

/**
 * A spoken-English chapter with the answers the user has uploaded to its questions.
 */
data class SEChapterDetailsResponse(
    @SerializedName("data")
    val chapterDetails: SEChapterDetails? = null,
    val message: String? = null,
    val status: Boolean? = null
)

data class SEChapterDetails(
    val chapter: ChapterNew? = null,
    val answers: List<UploadSEAudioParams>? = null
)
