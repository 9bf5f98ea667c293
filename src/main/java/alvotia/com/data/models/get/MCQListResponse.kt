/*
 * Wraps the MCQ list payload with a status code, status flag and message, all nullable.
 */
package alvotia.com.data.models.get

data class MCQListResponse(
    val statusCode: Int? = null,
    val status: Boolean? = null,
    val data: MCQListData? = null,
    val message: String? = null
)
