/*
 * Response wrapper that reads JSON "data" into chapterData; that property has no default, so when
 * Gson builds it, a missing key leaves it null.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class ChapterFeedResponse(
    @SerializedName("data")
    val chapterData: ChapterData,
    val message: String? = null,
    val status: Boolean? = null
)
