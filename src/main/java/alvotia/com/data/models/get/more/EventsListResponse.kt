/*
 * Response envelope whose JSON data array fills eventsList; both the list and each of its elements
 * may be null.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class EventsListResponse(
    @SerializedName("data")
    val eventsList: List<Events?>? = null,
    val error: String? = null,
    val message: String? = null,
    val status: Boolean? = null
)
