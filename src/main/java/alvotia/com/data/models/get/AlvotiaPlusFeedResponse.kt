/*
 * Response wrapper carrying AlvotiaPlusCategory items under the JSON key "data", plus a message
 * and a status flag.
 */
package alvotia.com.data.models.get

data class AlvotiaPlusFeedResponse(
    val data: List<AlvotiaPlusCategory>? = null,
    val message: String? = null,
    val status: Boolean? = null
)
