/*
 * Describes one section of a pre-exam, read from JSON by Gson and stored as a row of the Room
 * table children. Serialized names map the service's snake_case keys onto these properties.
 */
package alvotia.com.data.models.get.exam

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A null id lets Room generate the key on insert. Fields without a serialized name, such as
 * isChildAnswered, are matched by their own names.
 */
@Entity(tableName = "children")
data class Children(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val marks: Int? = null,
    @SerializedName("parent_id")
    val parentId: Int? = null,
    @SerializedName("pre_exam_id")
    val preExamId: Int? = null,
    @SerializedName("questions")
    var questionsList: List<QuestionX>? = null,
    @SerializedName("required_total_question")
    val requiredQuestionCount: Int? = null,
    val subtitle: String? = null,
    val title: String? = null,
    @SerializedName("total_questions")
    val totalQuestionsCount: Int? = null,
    val type: Int? = null,
    val isChildAnswered: Boolean=false
) {

}
