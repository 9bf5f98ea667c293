/*
 * Body of callToSubmitExamAnswer, carrying only exam_id as a string.
 */
package alvotia.com.data.api

data class SubmitExamAnswerParams(
    val exam_id: String? = null
)
