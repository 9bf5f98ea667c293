/*
 * One question-and-answer pair, both nullable strings.
 */
package alvotia.com.data.models.get.exam

data class PreExamFaq(
    val question: String? = null,
    val answer: String? = null
)
