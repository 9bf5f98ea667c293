package alvotia.com.data.api

/**
 * The nine-argument form leaves the extra-info fields (blood group to guardian name) null.
 */
data class ProfileUpdateParams(
    val whatsapp_number: String? = null,
    val profile_image: String? = null,
    val city_id: String? = null,
    val pincode: String? = null,
    val address: String? = null,
    val school_id: String? = null,
    val class_id: String? = null,
    val subjects: List<Int>? = null,
    val vendor_id: String? = null,
    val blood_group: String? = null,
    val section: String? = null,
    val roll_number: String? = null,
    val dob: String? = null,
    val bs_id: String? = null,
    val guardian_name: String? = null
)
