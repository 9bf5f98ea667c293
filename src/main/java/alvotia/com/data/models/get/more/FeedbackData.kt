/*
 * Gson-parsed feedback record whose fields are all nullable, with each snake_case key mapped to a
 * camelCase property.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

/**
 * The key class holds a nested Class object as classData, apart from the numeric class_id, and the
 * key file fills filePath.
 */
data class FeedbackData(
    @SerializedName("class")
    val classData: Class? = null,
    @SerializedName("class_id")
    val classId: Int? = null,
    val content: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("file")
    val filePath: String? = null,
    val id: Int? = null,
    val type: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null
)
