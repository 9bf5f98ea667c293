/*
 * Holds one FAQ entry as Gson parses it, with snake_case JSON keys mapped to camelCase fields.
 */
package alvotia.com.data.models.get.exam

import com.google.gson.annotations.SerializedName

data class Faq(
    val answer: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("faq_id")
    val faqId: String,
    @SerializedName("is_deleted")
    val isDeleted: String,
    val question: String,
    val sort: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    val video: String,
    @SerializedName("video_thumb_image")
    val videoThumbImage: String,
    var isExpandable: Boolean = false
)
