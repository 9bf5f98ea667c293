package alvotia.com.data.api

import com.google.gson.annotations.SerializedName

/**
 * videoUrl is set only by the two video access endpoints.
 */
data class CommonResponse(
    val status: Boolean? = null,
    val message: String? = null,
    @SerializedName("video_url")
    val videoUrl: String? = null
)
