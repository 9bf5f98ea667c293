/*
 * Search result category with a nullable id, name and logo, shaped like AlvotiaPlusCategory.
 */
package alvotia.com.data.models.get

data class SearchAlvotiaPlusCategory(
    val id: Int? = null,
    val name: String? = null,
    val logo: String? = null
)
