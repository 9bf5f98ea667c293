/*
 * Gson-parsed event whose fields are all nullable; snake_case keys such as created_at, sub_title
 * and vendor_id map to camelCase properties.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

/**
 * The JSON array under the key list fills eventList, with each element parsed as a ChildEventItem.
 */
data class Events(
    @SerializedName("created_at")
    val createdAt: String? = null,
    val date: String? = null,
    @SerializedName("to_date")
    val toDate: String? = null,
    val id: Int? = null,
    val status: Int? = null,
    @SerializedName("sub_title")
    val subTitle: String? = null,
    val title: String? = null,
    val type: Int? = null,
    @SerializedName("vendor_id")
    val vendorId: Int? = null,
    @SerializedName("list")
    val eventList: List<ChildEventItem>? = null
)
