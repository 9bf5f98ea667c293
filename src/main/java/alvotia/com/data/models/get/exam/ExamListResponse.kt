/*
 * Response wrapper carrying a list of Exam under "data", with a message and a status flag.
 */
package alvotia.com.data.models.get.exam

data class ExamListResponse(
    val data: List<Exam>? = null,
    val message: String? = null,
    val status: Boolean? = null
)
