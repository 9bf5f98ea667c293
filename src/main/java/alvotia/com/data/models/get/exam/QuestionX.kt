/*
 * Models one exam question read from JSON with Gson, where SerializedName maps snake_case keys to
 * these properties. Every parameter has a default, so Kotlin gives the class a no-argument
 * constructor, and keys absent from the JSON leave null (or false).
 */
package alvotia.com.data.models.get.exam

import com.google.gson.annotations.SerializedName

/**
 * The trailing var properties hold attempt state and user answers, and unlike the val fields they
 * can be changed after the object is built.
 */
data class QuestionX(
    @SerializedName("answer_id")
    val answerId: Int? = null,
    @SerializedName("answer_text")
    val answerText: String? = null,
    @SerializedName("group_id")
    val groupId: Int? = null,
    val id: Int? = null,
    val marks: Int? = null,
    @SerializedName("mcq_type")
    val mcqType: Int? = null,
    @SerializedName("pre_exam_id")
    val preExamId: Int? = null,
    val question: String? = null,
    @SerializedName("question_image")
    val questionImage: String? = null,
    @SerializedName("question_options")
    val questionOptions: List<QuestionOption>? = null,
    @SerializedName("question_or")
    val questionOr: String? = null,
    @SerializedName("question_or_image")
    val questionOrImage: String? = null,
    val required: Int? = null,
    val type: Int? = null,
    var isQuestionAttempted: Boolean = false,
    var userFillBlanksAnswer: String? = null,
    var userImageAnswer : MutableList<String>?= null,
    var userMapAnswer: MutableList<String>? = null,
    var userMatchAnswer:  MutableList<String>? = null,
)
