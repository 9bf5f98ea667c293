/*
 * Body of callToStartExam, which sends exam_id as a nullable string.
 */
package alvotia.com.data.api

data class StartExamParams(
    val exam_id: String? = null
)
