/*
 * An answer option whose id is a string, held with the option text.
 */
package alvotia.com.data.models.get.exam

data class Option(
    val id: String? = null,
    val option: String? = null
)
