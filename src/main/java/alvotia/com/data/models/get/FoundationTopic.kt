/*
 * Holds one topic record decoded from JSON by Gson, with snake_case keys mapped through
 * SerializedName; every field is nullable, so a missing key leaves null.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor and Gson keeps
 * those defaults for absent keys.
 */
data class FoundationTopic(
    val id: Int? = null,
    @SerializedName("class_id")
    val classId: Int? = null,
    @SerializedName("foundation_item_id")
    val foundationItemId: Int? = null,
    val name: String? = null,
    val image: String? = null,
    @SerializedName("total_chapters")
    val totalChapters: Int? = null,
    @SerializedName("total_tutorials")
    val totalTutorials: Int? = null,
    @SerializedName("total_duration")
    val totalDuration: String? = null,
    val type: Int? = null,
    val sort: Int? = null,
    val active: Int? = null,
    @SerializedName("vendor_active")
    val vendorActive: Int? = null,
)
