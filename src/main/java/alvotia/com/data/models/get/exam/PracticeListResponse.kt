/*
 * Response wrapper that reads JSON "data" into practiceData, a PracticeData property with no
 * default value.
 */
package alvotia.com.data.models.get.exam

import com.google.gson.annotations.SerializedName

data class PracticeListResponse(
    @SerializedName("data")
    val practiceData: PracticeData,
    val message: String? = null,
    val status: Boolean? = null
)
