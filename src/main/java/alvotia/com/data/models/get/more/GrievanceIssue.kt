/*
 * Gson model of an issue type: id and title, both nullable.
 */
package alvotia.com.data.models.get.more

data class GrievanceIssue(
    val id: Int? = null,
    val title: String? = null
)
