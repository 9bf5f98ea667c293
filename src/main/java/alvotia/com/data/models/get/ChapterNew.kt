/*
 * Chapter entry that reads "chapter_name" into chapterName and "teacher_tutorial" into the integer
 * teacherTutorial, with a nullable id.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

data class ChapterNew(
    val id: Int? = null,
    @SerializedName("chapter_name")
    val chapterName: String? = null,
    @SerializedName("teacher_tutorial")
    val teacherTutorial: Int? = null
)
