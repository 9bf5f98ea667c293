/*
 * Wraps one nullable url string.
 */
package alvotia.com.data.models.get

data class SubjectImage(
    val url: String? = null
)
