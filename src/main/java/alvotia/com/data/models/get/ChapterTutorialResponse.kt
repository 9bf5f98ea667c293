/*
 * Response wrapper that reads JSON "data" into tutorialData, with a subscribed flag, a message and
 * a non-null status.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class ChapterTutorialResponse(
    @SerializedName("data")
    val tutorialData: TutorialData,
    val subscribed: Boolean? = null,
    val message: String? = null,
    val status: Boolean
)
