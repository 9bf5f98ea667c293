/*
 * A credit plan with an id, a title and an integer credit amount, all nullable.
 */
package alvotia.com.data.models.get

data class QuestionCreditPlan(
    val id: Int? = null,
    val title: String? = null,
    val credit: Int? = null
)
