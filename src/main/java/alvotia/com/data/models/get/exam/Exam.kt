/*
 * Holds the details of one pre-exam as Gson reads them from JSON: intro media, FAQs, syllabus,
 * marks, duration, attempt results and the solution PDF. Unlike Children, it is not a Room entity.
 */
package alvotia.com.data.models.get.exam

import com.google.gson.annotations.SerializedName

/**
 * introNotes and userPreExam are typed Any, so Gson fills them with whatever JSON shape arrives,
 * such as a map, list or string.
 */
data class Exam(
    val active: Int? = null,
    val id: Int? = null,
    @SerializedName("intro_image_url")
    val introImageUrl: String? = null,
    @SerializedName("intro_notes")
    val introNotes: Any? = null,
    @SerializedName("intro_video_url")
    val introVideoUrl: String? = null,
    @SerializedName("pre_exam_faqs")
    val preExamFaqs: List<PreExamFaq>? = null,
    @SerializedName("syllabus_details")
    val syllabusDetails: String? = null,
    val title: String? = null,
    val marks: Int? = null,
    @SerializedName("total_duration")
    val totalDuration: Int? = null,
    @SerializedName("user_pre_exam")
    val userPreExam: Any? = null,
    val examDate: String? = null,
    val receivedTotal: Int? = null,
    val attemptedTotal: Int? = null,
    val attemptedDuration: Int? = null,
    @SerializedName("solution_pdf")
    val solutionPdf: String? = null,
) {
}
