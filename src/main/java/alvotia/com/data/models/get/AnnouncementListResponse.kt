/*
 * Response wrapper whose JSON "data" array is read into announcementList, alongside a message and
 * a status flag.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class AnnouncementListResponse(
    @SerializedName("data")
    val announcementList: List<AnnouncementData>? = null,
    val message: String? = null,
    val status: Boolean? = null
)
