/*
 * User profile fields read from JSON. Properties with @SerializedName take snake_case keys, and
 * the rest use the property name itself as the key. So cityName, isSubscribed, className and
 * schoolName expect camelCase keys, while blood_group, section, roll_number and dob are read as
 * written.
 */
package alvotia.com.data.models.post

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a JSON object missing any key still parses
 * and leaves that property null. For example, an object with only "first_name" sets firstName and
 * leaves every other property null.
 */
data class UserData(
    val id: Int? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    val phone: String? = null,
    @SerializedName("registered_roman_letter")
    val registeredRomanLetter: String? = null,
    val board: Int? = null,
    val cityName: String? = null,
    val isSubscribed: Boolean? = null,
    val className: String? = null,
    @SerializedName("profile_image")
    val profileImage: String? = null,
    @SerializedName("pincode_id")
    val pincodeId: String? = null,
    val pincode: String? = null,
    @SerializedName("city_id")
    val cityId: String? = null,
    @SerializedName("is_profile_completed")
    val isProfileCompleted: Boolean? = null,
    @SerializedName("whatsapp_number")
    val whatsappNumber: String? = null,
    val schoolName: String? = null,
    val address: String? = null,
    @SerializedName("roman_letter")
    val romanLetter: String? = null,
    @SerializedName("current_class_id")
    val currentClassId: Int? = null,
    val blood_group: String? = null,
    val section: String? = null,
    val roll_number: String? = null,
    val dob: String? = null,
    @SerializedName("bs_id")
    val bsId: String? = null,
    @SerializedName("guardian_name")
    val guardianName: String? = null
)
