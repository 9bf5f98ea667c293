/*
 * Holds one question record as parsed by Gson, with @SerializedName mapping snake_case JSON keys
 * to camelCase properties; ids, timestamps and the public flag are kept as raw strings.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

/**
 * questionImage is typed List<Any>, so Gson fills it with untyped values from the JSON array.
 */
data class Question(
    val answer: String,
    @SerializedName("answer_id")
    val answerId: String,
    @SerializedName("asked_at")
    val askedAt: String,
    @SerializedName("chapter_id")
    val chapterId: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("is_public")
    val isPublic: String,
    val question: String,
    @SerializedName("question_id")
    val questionId: String,
    @SerializedName("question_image")
    val questionImage: List<Any>,
    val status: String,
    @SerializedName("tutorial_id")
    val tutorialId: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
