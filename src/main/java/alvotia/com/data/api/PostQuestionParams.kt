/*
 * Body of callToAddQuestion. images is a list of strings, and every field is nullable.
 */
package alvotia.com.data.api

data class PostQuestionParams(
    val question_credit_plan_id: Int? = null,
    val subject_id: Int? = null,
    val message: String? = null,
    val images: List<String>? = null,
    val chapter_id: Int? = null
)
