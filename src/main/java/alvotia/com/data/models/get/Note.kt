/*
 * Holds one chapter note as parsed from JSON, where the file key lands in filePath.
 */
package alvotia.com.data.models.get

import com.google.gson.annotations.SerializedName

/**
 * vendorId is typed Any, so it keeps whatever JSON type arrives.
 */
data class Note(
    @SerializedName("chapter_id")
    val chapterId: Int?=null,
    val description: String?=null,
     @SerializedName("file")
    val filePath: String?=null,
    val heading: String?=null,
    val id: Int?=null,
    @SerializedName("vendor_id")
    val vendorId: Any?=null,
    @SerializedName("file_for_vendor")
    val fileForVendor: String?=null
)
