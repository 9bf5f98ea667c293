/*
 * A slider entry with a nullable id and an image string.
 */
package alvotia.com.data.models.get

data class SliderX(
    val id: Int? = null,
    val image: String? = null
)
