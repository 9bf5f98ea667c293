/*
 * The body shared by callToSubmitAnswer and callToCompleteTest: chapter, question and option.
 */
package alvotia.com.data.api

data class SubmitAnswerParams(
    val chapter_id: Int? = null,
    val question_id: Int? = null,
    val option_id: Int? = null
)
