/*
 * Gson reads a reply's JSON "data" array of grievance issues into issueList, and missing fields
 * stay null.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class GrievanceIssueListResponse(
    @SerializedName("data")
    val issueList: List<GrievanceIssue>? = null,
    val error: String? = null,
    val message: String? = null,
    val status: Boolean? = null,
)
