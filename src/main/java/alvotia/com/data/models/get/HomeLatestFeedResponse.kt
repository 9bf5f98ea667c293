/*
 * Wraps the home-feed reply, mapping the JSON "data" array to homeFeedData beside status, message
 * and error.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class HomeLatestFeedResponse(
    val id: Int? = null,
    @SerializedName("data")
    val homeFeedData: List<HomeFeedLatestData>?=null,
    val error: String,
    val message: String,
    val status: Boolean,
    val themeType: Int? = null
)
