/*
 * One city with a nullable id and a nullable name.
 */
package alvotia.com.data.models.get

data class CityData(
    val id: Int? = null,
    val name: String? = null
)
