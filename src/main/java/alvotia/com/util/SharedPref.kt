/*
 * Reads and writes every stored value through one private preferences file, reached through prefs
 * on each call. Missing strings come back null, missing booleans false and missing numbers 0, so
 * an unset flag or count reads the same as a stored false or 0. Writes go through apply, so later
 * reads in the same process see the new value at once while disk storage follows in the
 * background. clearPreferences is the only bulk operation: it wipes every key and puts the vendor
 * branding back in the same edit.
 */
package alvotia.com.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import alvotia.com.data.models.get.MoreMenuItem

/**
 * The stored session and vendor settings, all in one preferences file. Setters take the value
 * first and the context last.
 */
class SharedPref {
    /**
     * Every member lives in the companion, so callers write SharedPref.getX(...) without an
     * instance; the class itself holds no state.
     */
    companion object {
        /**
         * Renaming this file would make every getter return its default, as if nothing had ever
         * been stored on the device.
         */
        private const val PREF_NAME = "alvotia_pref"

        /**
         * Called afresh each time; Android caches the preferences object per name, so the file is
         * not reread on every call.
         */
        private fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        /**
         * Putting null removes the key, so getString then returns null, the same as a key that was
         * never written.
         */
        private fun putString(context: Context, key: String, value: String?) =
            prefs(context).edit().putString(key, value).apply()

        /**
         * Used for counts, flags and ids stored as Int; each read of these keys defaults to 0.
         */
        private fun putInt(context: Context, key: String, value: Int) =
            prefs(context).edit().putInt(key, value).apply()

        private fun putBoolean(context: Context, key: String, value: Boolean) =
            prefs(context).edit().putBoolean(key, value).apply()

        /**
         * null both when the key was never written and after clearPreferences, except for the
         * vendor keys it restores.
         */
        private fun getString(context: Context, key: String): String? =
            prefs(context).getString(key, null)

        /**
         * Clears everything, then stores back the vendor's branding that it is given.
         */
        fun clearPreferences(
            context: Context,
            vendorId: String,
            primaryColor: String,
            secondaryColor: String,
            logo: String,
            isSpecialCase: Boolean,
            isExtraInfoRequired: Boolean
        ) {
            // The editor applies clear before any put in the same edit, whatever their order in
            // the chain, so the vendor values survive. After this call getVendorId returns
            // vendorId, while getUserToken and every other user key return their defaults.
            prefs(context).edit().clear()
                .putString("vendor_id", vendorId)
                .putString("primary_color", primaryColor)
                .putString("secondary_color", secondaryColor)
                .putString("logo", logo)
                .putBoolean("is_special_case", isSpecialCase)
                .putBoolean("is_extra_info_required", isExtraInfoRequired)
                .apply()
        }

        /**
         * A stored token makes AuthActivity skip the login form and open the home directly, as
         * AppStartTest checks.
         */
        fun setUserToken(token: String?, context: Context) = putString(context, "user_token", token)
        fun getUserToken(context: Context): String? = getString(context, "user_token")

        fun setUserId(id: String?, context: Context) = putString(context, "user_id", id)
        /**
         * The getter is spelled getUserID while the setter is setUserId; both use the key user_id.
         */
        fun getUserID(context: Context): String? = getString(context, "user_id")

        fun setUserFullName(name: String?, context: Context) = putString(context, "user_full_name", name)
        fun getUserFullName(context: Context): String? = getString(context, "user_full_name")

        fun setUserPhone(phone: String?, context: Context) = putString(context, "user_phone", phone)
        fun getUserPhone(context: Context): String? = getString(context, "user_phone")

        fun setUserWhatsappNumber(number: String?, context: Context) = putString(context, "user_whatsapp_number", number)
        fun getUserWhatsappNumber(context: Context): String? = getString(context, "user_whatsapp_number")

        /**
         * The setter (setUserProfile) and getter (getUserProfileImage) differ in name but share
         * the key user_profile_image.
         */
        fun setUserProfile(image: String?, context: Context) = putString(context, "user_profile_image", image)
        fun getUserProfileImage(context: Context): String? = getString(context, "user_profile_image")

        fun setUserCityId(cityId: String?, context: Context) = putString(context, "user_city_id", cityId)
        fun getUserCityId(context: Context): String? = getString(context, "user_city_id")

        fun setUserCityName(cityName: String?, context: Context) = putString(context, "user_city_name", cityName)
        fun getUserCityName(context: Context): String? = getString(context, "user_city_name")

        fun setUserPincodeId(pincodeId: String?, context: Context) = putString(context, "user_pincode_id", pincodeId)
        fun getUserPincodeId(context: Context): String? = getString(context, "user_pincode_id")

        fun setUserPincode(pincode: String?, context: Context) = putString(context, "user_pincode", pincode)
        fun getUserPincode(context: Context): String? = getString(context, "user_pincode")

        fun setUserSchoolName(schoolName: String?, context: Context) = putString(context, "user_school_name", schoolName)
        fun getUserSchoolName(context: Context): String? = getString(context, "user_school_name")

        fun setUserAddress(address: String?, context: Context) = putString(context, "user_address", address)
        fun getUserAddress(context: Context): String? = getString(context, "user_address")

        fun setUserBloodGroup(bloodGroup: String?, context: Context) = putString(context, "user_blood_group", bloodGroup)
        fun getUserBloodGroup(context: Context): String? = getString(context, "user_blood_group")

        fun setUserSection(section: String?, context: Context) = putString(context, "user_section", section)
        fun getUserSection(context: Context): String? = getString(context, "user_section")

        fun setUserRollNo(rollNo: String?, context: Context) = putString(context, "user_roll_no", rollNo)
        fun getUserRollNo(context: Context): String? = getString(context, "user_roll_no")

        fun setUserDOB(dob: String?, context: Context) = putString(context, "user_dob", dob)
        fun getUserDOB(context: Context): String? = getString(context, "user_dob")

        fun setUserBSID(bsId: String?, context: Context) = putString(context, "user_bs_id", bsId)
        fun getUserBSID(context: Context): String? = getString(context, "user_bs_id")

        fun setUserGuardianName(guardianName: String?, context: Context) = putString(context, "user_guardian_name", guardianName)
        fun getUserGuardianName(context: Context): String? = getString(context, "user_guardian_name")

        fun setUserClass(className: String?, context: Context) = putString(context, "user_class", className)

        /**
         * A null subscription state is stored as false, the same value getIsUserSubscribed returns
         * when nothing is stored.
         */
        fun setIsUserSubscribed(isSubscribed: Boolean?, context: Context) =
            putBoolean(context, "is_user_subscribed", isSubscribed ?: false)
        fun getIsUserSubscribed(context: Context): Boolean = prefs(context).getBoolean("is_user_subscribed", false)

        fun setIsUserProfileCompleted(isCompleted: Boolean, context: Context) =
            putBoolean(context, "is_user_profile_completed", isCompleted)

        /**
         * The class id is kept as text while the board id is an Int; AppStartTest expects "6" here
         * after a successful login.
         */
        fun setClassId(classId: String?, context: Context) = putString(context, "class_id", classId)
        fun getClassId(context: Context): String? = getString(context, "class_id")

        fun setBoardId(boardId: Int, context: Context) = putInt(context, "board_id", boardId)
        /**
         * Returns 0 both when no board was stored and when 0 was stored.
         */
        fun getBoardId(context: Context): Int = prefs(context).getInt("board_id", 0)
        /**
         * The extension form has the same JVM signature as getBoardId(Context), so the JvmName
         * keeps the two from clashing.
         */
        @JvmName("getBoardIdOf")
        fun Context.getBoardId(): Int = getBoardId(this)

        fun setRomanLetter(romanLetter: String?, context: Context) = putString(context, "roman_letter", romanLetter)
        fun getRomanLetter(context: Context): String? = getString(context, "roman_letter")
        /**
         * Same JVM clash as the board id extension, avoided the same way.
         */
        @JvmName("getRomanLetterOf")
        fun Context.getRomanLetter(): String? = getRomanLetter(this)

        fun setRegisteredRomanLetter(romanLetter: String?, context: Context) =
            putString(context, "registered_roman_letter", romanLetter)
        fun getRegisteredRomanLetter(context: Context): String? = getString(context, "registered_roman_letter")

        fun setCurrentClassRomanLetter(romanLetter: String?, context: Context) =
            putString(context, "current_class_roman_letter", romanLetter)

        /**
         * Defaults to false when the key is absent.
         */
        fun Context.getNextButtonNoSub(): Boolean = prefs(this).getBoolean("next_button_no_sub", false)

        /**
         * vendor_id is also written by clearPreferences, so it outlives a wipe.
         */
        fun setVendorId(vendorId: String?, context: Context) = putString(context, "vendor_id", vendorId)
        fun getVendorId(context: Context): String? = getString(context, "vendor_id")

        fun setVendorName(vendorName: String?, context: Context) = putString(context, "vendor_name", vendorName)
        fun getVendorName(context: Context): String? = getString(context, "vendor_name")

        fun setPrefLabel(label: String?, context: Context) = putString(context, "label", label)
        fun getPrefLabel(context: Context): String? = getString(context, "label")

        /**
         * Kept as colour text. Utils.getPrimaryColor parses it with Color.parseColor and falls
         * back to the app colour when the text is missing or unreadable: "#12AB34" parses, "blue1"
         * falls back.
         */
        fun setPrimaryColor(color: String?, context: Context) = putString(context, "primary_color", color)
        fun getPrimaryColor(context: Context): String? = getString(context, "primary_color")

        fun setSecondaryColor(color: String?, context: Context) = putString(context, "secondary_color", color)
        fun getSecondaryColor(context: Context): String? = getString(context, "secondary_color")

        fun setLogo(logo: String?, context: Context) = putString(context, "logo", logo)
        fun getLogo(context: Context): String? = getString(context, "logo")

        /**
         * A null theme is stored as 0, the same value getThemeType returns when nothing is stored.
         */
        fun setThemeType(themeType: Int?, context: Context) = putInt(context, "theme_type", themeType ?: 0)
        /**
         * AuthActivity picks the home screen from this: 2 opens HomeThemeBlackActivity in
         * AppStartTest.
         */
        fun getThemeType(context: Context): Int = prefs(context).getInt("theme_type", 0)

        fun setIsSpecialCase(isSpecialCase: Boolean, context: Context) =
            putBoolean(context, "is_special_case", isSpecialCase)
        /**
         * ExtensionUtils.isInvisibleBoardAndClass reads this flag to decide whether board and
         * class are hidden.
         */
        fun getIsSpecialCase(context: Context): Boolean = prefs(context).getBoolean("is_special_case", false)

        fun setIsExtraInfoRequired(isRequired: Boolean, context: Context) =
            putBoolean(context, "is_extra_info_required", isRequired)
        /**
         * Like is_special_case, this flag is restored by clearPreferences.
         */
        fun getIsExtraInfoRequired(context: Context): Boolean =
            prefs(context).getBoolean("is_extra_info_required", false)

        fun setPlusAccess(plusAccess: Int, context: Context) = putInt(context, "plus_access", plusAccess)
        fun getPlusAccess(context: Context): Int = prefs(context).getInt("plus_access", 0)

        fun setClassAccess(classAccess: Int, context: Context) = putInt(context, "class_access", classAccess)
        fun getClassAccess(context: Context): Int = prefs(context).getInt("class_access", 0)

        fun setActiveTutorVideo(active: Int, context: Context) = putInt(context, "active_tutor_video", active)

        fun setActiveRedeemCoupon(active: Int, context: Context) = putInt(context, "active_redeem_coupon", active)

        fun setRedeemCouponName(name: String?, context: Context) = putString(context, "redeem_coupon_name", name)

        fun setTutorPhone(phone: String?, context: Context) = putString(context, "tutor_phone", phone)

        /**
         * The only Float value, so it calls putFloat directly instead of going through a helper.
         */
        fun setCreditWeightage(weightage: Float, context: Context) =
            prefs(context).edit().putFloat("credit_weightage", weightage).apply()

        fun setAvailableCreditCount(count: Int, context: Context) = putInt(context, "available_credit_count", count)
        fun getAvailableCreditCount(context: Context): Int = prefs(context).getInt("available_credit_count", 0)

        fun setMaxSubjectSelectionCount(count: Int, context: Context) =
            putInt(context, "max_subject_selection_count", count)
        fun getMaxSubjectSelectionCount(context: Context): Int = prefs(context).getInt("max_subject_selection_count", 0)

        /**
         * The list is stored as its Gson JSON text; reading it back needs a Gson parse with the
         * matching list type.
         */
        fun setMoreMenuList(moreMenus: List<MoreMenuItem>, context: Context) =
            putString(context, "more_menu_list", Gson().toJson(moreMenus))

        fun setAnnouncementStatus(status: Int, context: Context) = putInt(context, "announcement_status", status)
        fun getAnnouncementStatus(context: Context): Int = prefs(context).getInt("announcement_status", 0)

        /**
         * Unlike most string setters, this one takes a non-null title.
         */
        fun setAnnouncementTitle(title: String, context: Context) = putString(context, "announcement_title", title)

        fun setGPTStatus(status: Int, context: Context) = putInt(context, "gpt_status", status)

        fun setAskQuestionStatus(status: Int, context: Context) = putInt(context, "ask_question_status", status)
    }
}
