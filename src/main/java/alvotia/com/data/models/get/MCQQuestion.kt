/*
 * Holds one multiple-choice question as read from JSON by Gson, mapping each snake_case key onto a
 * nullable string field, plus a solution image and a list of answer options.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName
import alvotia.com.data.models.get.exam.Option

/**
 * solutionImage and options are the only properties without defaults, so building one in Kotlin
 * code needs both.
 */
data class MCQQuestion(
    @SerializedName("question_id") val questionId: String? = null,
    @SerializedName("chapter_id") val chapterId: String? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("question_type") val questionType: String? = null,
    @SerializedName("solution_image") val solutionImage: SubjectImage,
    @SerializedName("options") val options: List<Option>,
    @SerializedName("is_deleted") val isDeleted: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("mcq_test_question_id") val mcqTestQuestionId: String? = null,
    @SerializedName("mcq_test_id") val mcqTestId: String? = null
)
