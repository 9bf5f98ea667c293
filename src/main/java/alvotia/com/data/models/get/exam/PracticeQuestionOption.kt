/*
 * One option of a practice question, parsed by Gson and Serializable.
 */
package alvotia.com.data.models.get.exam

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PracticeQuestionOption(
    val correct: Int?=null,
    val id: Int?=null,
    @SerializedName("image_url")
    val imageUrl: String?=null,
    val option: String?=null,
    @SerializedName("practice_question_id")
    val practiceQuestionId: Int?=null,
    var isClicked:Boolean=false,
    var isCorrect:Int=0,
    var isChecked:Boolean=false,
    var isAnswerShown:Boolean=false
): Serializable
