/*
 * Tutorial record that maps "chapter_id", "subject_id", "tutorial_name" and "is_free" to camelCase
 * properties, linking it to its chapter and subject by id.
 */
package alvotia.com.data.models.response

import com.google.gson.annotations.SerializedName

data class TutorixTutorial(
    val id: Int? = null,
    @SerializedName("chapter_id")
    val chapterId: Int? = null,
    @SerializedName("subject_id")
    val subjectId: Int? = null,
    @SerializedName("tutorial_name")
    val tutorialName: String? = null,
    @SerializedName("is_free")
    val isFree: Int? = null
)
