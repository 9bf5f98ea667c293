/*
 * An answer option with an integer id, unlike the string id used in Option.
 */
package alvotia.com.data.models.get.exam

data class QuestionOption(
    val id: Int? = null,
    val option: String? = null
)
