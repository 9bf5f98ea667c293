/*
 * Practice question whose options come from "practice_question_options" and whose user entries
 * come from "user_practice_questions". The user entries are typed Any, so Gson gives them generic
 * maps, lists or primitives rather than a model class.
 */
package alvotia.com.data.models.get.exam

import com.google.gson.annotations.SerializedName

data class PracticeQuestion(
    val id: Int? = null,
    val question: String? = null,
    @SerializedName("practice_question_options")
    val practiceQuestionOptions: List<PracticeQuestionOption>? = null,
    @SerializedName("user_practice_questions")
    val userPracticeQuestions: Any? = null
)
