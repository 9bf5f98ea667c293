/*
 * Describes one feed section that Gson parses. Every field defaults to null, so an absent JSON key
 * leaves null, and the key feed_type fills feedType.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class Features(
    val id: Int? = null,
    val title: String? = null,
    val type: Int? = null,
    val sort: Int? = null,
    @SerializedName("feed_type")
    val feedType: Int? = null,
    val active: Int? = null,
    val style: Style? = null,
    val items: List<FoundationItem>? = null
)
