/*
 * A category with an id, a name and a logo string, all nullable and defaulting to null.
 */
package alvotia.com.data.models.get

data class AlvotiaPlusCategory(
    val id: Int? = null,
    val name: String? = null,
    val logo: String? = null
)
