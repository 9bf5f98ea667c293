package alvotia.com.data.models.get.exam

import com.google.gson.annotations.SerializedName

/**
 * practiceQuestions has no default, so Gson skips the constructor.
 */
data class PracticeData(
    @SerializedName("practice_questions")
    val practiceQuestions: List<PracticeQuestion>,
    @SerializedName("practice_status")
    val practiceStatus: Int? = null
)
