/*
 * Wraps a mark sheet list reply whose JSON data array becomes markSheetList, next to error,
 * message and status.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class MarksheetListResponse(
    @SerializedName("data") val markSheetList: List<MarkSheetData>? = null,
    val error: String? = null,
    val message: String? = null,
    val status: Boolean? = null
)
