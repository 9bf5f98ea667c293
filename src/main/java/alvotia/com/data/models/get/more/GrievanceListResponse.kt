/*
 * Gson maps the reply's "data" array to grievanceList, and the other fields keep their JSON names
 * and stay null if absent.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class GrievanceListResponse(
    @SerializedName("data")
    val grievanceList: List<GrievanceData>? = null,
    val error: String? = null,
    val message: String? = null,
    val status: Boolean? = null,
)
