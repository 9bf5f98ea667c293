package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

/**
 * Subject model that reads "subject_name", "active_pre_loaded_question" and "teacher_tutorial"
 * into camelCase properties; the last two are integers and all three are nullable.
 */
data class Subject(
    @SerializedName("subject_name")
    val subjectName: String? = null,
    @SerializedName("active_pre_loaded_question")
    val activePreLoadedQuestion: Int? = null,
    @SerializedName("teacher_tutorial")
    val teacherTutorial: Int? = null
)
