/*
 * Tutorial entry that maps "tutorial_name", "is_free" and "tutorial_questions". The questions list
 * is typed Any, so Gson fills it with generic maps, lists or primitives.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class Tutorial(
    val id: Int? = null,
    @SerializedName("tutorial_name")
    val tutorialName: String? = null,
    @SerializedName("is_free")
    val isFree: Int? = null,
    @SerializedName("tutorial_questions")
    val tutorialQuestions: List<Any>? = null
)
