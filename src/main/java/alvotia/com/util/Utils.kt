package alvotia.com.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.provider.Settings
import androidx.core.content.ContextCompat
import alvotia.com.R
import alvotia.com.data.models.get.SettingsResponse

object Utils {
    @SuppressLint("HardwareIds")
    fun getDeviceUniqueID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The vendor's stored primary colour, or the app's own when none is stored or it can't be read. */
    fun getPrimaryColor(context: Context): Int = try {
        Color.parseColor(SharedPref.getPrimaryColor(context))
    } catch (e: Exception) {
        ContextCompat.getColor(context, R.color.app_primary_color)
    }

    /** Stores the vendor's label, name, colours and logo from its style, when the response has one. */
    fun saveVendorDetailsToSharePref(context: Context, settingsResponse: SettingsResponse) {
        settingsResponse.style?.let { style ->
            SharedPref.setPrefLabel(style.label, context)
            SharedPref.setVendorName(style.vendorName, context)
            SharedPref.setPrimaryColor(style.primaryColor, context)
            SharedPref.setSecondaryColor(style.secondaryColor, context)
            SharedPref.setLogo(style.logo, context)
        }
    }

    fun uploadPostQuestionImagePathName(userId: String, subjectId: String, time: String, extension: String): String =
        "post_question/$userId/$subjectId/$time.$extension"

    fun userProfilePathName(userId: String, time: String, extension: String): String =
        "user_profile/$userId/$time.$extension"
}
