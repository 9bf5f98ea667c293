package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

/**
 * Gson fills classData from the JSON key "data"; the other keys match the property names.
 */
data class ClassListResponse(
    val id: Int? = null,
    @SerializedName("data")
    val classData: List<ClassData>,
    val error: String,
    val message: String,
    val status: Boolean
)
