/*
 * Holds one attendance record that Gson parses, mapping snake_case JSON keys to properties through
 * SerializedName.
 */
package alvotia.com.data.models.get.more

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave properties null; holidayName and eventType match only same-named keys, and
 * leaveType takes any JSON shape.
 */
data class AttendanceData(
    @SerializedName("arrival_date_time") val arrivalDateTime: String? = null,
    val date: String? = null,
    @SerializedName("dismissal_date_time") val dismissalDateTime: String? = null,
    val id: Int? = null,
    @SerializedName("leave_taken") val leaveTaken: Int? = null,
    @SerializedName("leave_type") val leaveType: Any? = null,
    val reason: String? = null,
    val status: Int? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("vendor_id") val vendorId: Int? = null,
    val holidayName: String? = null,
    val eventType: Int? = null
)
