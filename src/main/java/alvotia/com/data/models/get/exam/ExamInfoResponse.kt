/*
 * Response wrapper carrying one Exam under "data", with a message and a status flag.
 */
package alvotia.com.data.models.get.exam

data class ExamInfoResponse(
    val data: Exam? = null,
    val message: String? = null,
    val status: Boolean? = null
)
