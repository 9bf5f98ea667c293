/*
 * Holds a user profile read from JSON by Gson, with every field optional.
 */
package alvotia.com.data.models.post

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * value null. Annotated properties read snake_case keys such as first_name. The others, like
 * cityName or blood_group, must match the JSON key exactly as spelled. The is_verified,
 * is_profile_completed and is_onboard_completed flags are Int, while isSubscribed is Boolean.
 * district and subjects are Any, so callers must check their runtime type.
 */
data class Profile(
    val address: String? = null,
    val board: Int? = null,
    val cityName: String? = null,
    @SerializedName("city_id")
    val cityId: Int? = null,
    val className: String? = null,
    @SerializedName("current_class_id")
    val currentClassId: Int? = null,
    val district: Any? = null,
    val email: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    val id: Int? = null,
    val isSubscribed: Boolean? = null,
    @SerializedName("is_onboard_completed")
    val isOnboardCompleted: Int? = null,
    @SerializedName("is_profile_completed")
    val isProfileCompleted: Int? = null,
    @SerializedName("is_verified")
    val isVerified: Int? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    val phone: String? = null,
    val pincode: String? = null,
    @SerializedName("profile_image")
    val profileImage: String? = null,
    @SerializedName("registered_class_id")
    val registeredClassId: Int? = null,
    @SerializedName("roman_letter")
    val romanLetter: String? = null,
    val schoolName: String? = null,
    @SerializedName("school_id")
    val schoolId: Int? = null,
    val subjects: Any? = null,
    val type: Int? = null,
    @SerializedName("whatsapp_number")
    val whatsappNumber: String? = null,
    val blood_group: String? = null,
    val section: String? = null,
    val roll_number: String? = null,
    val dob: String? = null,
    @SerializedName("bs_id")
    val bsId: String? = null,
    @SerializedName("guardian_name")
    val guardianName: String? = null
)
