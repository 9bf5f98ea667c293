/*
 * Holds one mark sheet entry read from JSON by Gson; class_id, created_at, user_id and vendor_id
 * map through SerializedName, while other keys match property names directly.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class MarkSheetData(
    @SerializedName("class_id") val classId: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    val date: String? = null,
    val id: Int? = null,
    val month: String? = null,
    val pdf: String? = null,
    val title: String? = null,
    val type: Int? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("vendor_id") val vendorId: Int? = null,
    val year: String? = null
)
