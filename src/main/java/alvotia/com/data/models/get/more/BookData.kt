/*
 * Describes one book entry with its pdf and class fields, which Gson parses from snake_case keys.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

/**
 * The "class" key is a Kotlin keyword, so it is read into bookClass.
 */
data class BookData(
    @SerializedName("class") val bookClass: Class? = null,
    @SerializedName("class_id") val classId: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    val id: Int? = null,
    val pdf: String? = null,
    val title: String? = null,
    @SerializedName("vendor_id") val vendorId: Int? = null
)
