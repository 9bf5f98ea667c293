/*
 * Wraps an attendance list reply, reading the "data" array into attendanceList, where both the
 * list and each entry may be null.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

data class AttendanceListResponse(
    val attendancePercentage: Double? = null,
    @SerializedName("data") val attendanceList: List<AttendanceData?>? = null,
    val error: String? = null,
    val message: String? = null,
    val status: Boolean? = null
)
