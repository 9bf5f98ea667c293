/*
 * A vendor with a nullable id and a nullable name.
 */
package alvotia.com.data.models.get.more

data class Vendor(
    val id: Int? = null,
    val name: String? = null
)
