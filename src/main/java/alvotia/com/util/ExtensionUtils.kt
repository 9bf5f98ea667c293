/*
 * UI helpers: visibility toggles, tinting with the vendor's primary colour (read through Utils
 * from SharedPref), toasts that also unwrap JSON error bodies, one blocking progress dialog, a
 * connectivity check and vendor flags read from SharedPref. The loader state sits in a single
 * private field shared by all activities. showLoader, showTemporaryLoader and hideLoader work
 * together on that field. Showing from a second activity first dismisses the first activity's
 * dialog, and the delayed hide of a temporary loader only removes the dialog it showed.
 */
package alvotia.com.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import org.json.JSONObject
import alvotia.com.R

/**
 * View and screen helpers. Most are written both as an extension and as a plain call taking the
 * receiver first; the plain forms carry a JvmName so the two don't clash on the JVM.
 */
object ExtensionUtils {
    /**
     * The one loader dialog for the whole process, shared across activities; null before the first
     * show and after every hideLoader. While set, it keeps a reference to its owner activity.
     */
    private var loader: Dialog? = null

    fun View.gone() {
        visibility = View.GONE
    }

    @JvmName("goneView")
    fun gone(view: View) = view.gone()

    fun View.visible() {
        visibility = View.VISIBLE
    }

    @JvmName("visibleView")
    fun visible(view: View) = view.visible()

    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** Tints the view's background (a card's background colour) with the vendor's primary colour. */
    fun View.setPrimaryColor(context: Context) {
        val color = Utils.getPrimaryColor(context)
        // CardView paints its own card background, so it takes the colour through
        // setCardBackgroundColor; any other view gets a background tint instead.
        if (this is CardView) setCardBackgroundColor(color) else backgroundTintList = ColorStateList.valueOf(color)
    }

    @JvmName("setPrimaryColorOf")
    fun setPrimaryColor(view: View, context: Context) = view.setPrimaryColor(context)

    fun ImageView.setPrimaryColorFilter(context: Context) =
        setColorFilter(Utils.getPrimaryColor(context), PorterDuff.Mode.SRC_IN)

    @JvmName("setPrimaryColorFilterOf")
    fun setPrimaryColorFilter(imageView: ImageView, context: Context) = imageView.setPrimaryColorFilter(context)

    /**
     * The unselected counterpart of setPrimaryColorFilter, using the app's secondary text colour
     * rather than the vendor colour.
     */
    fun setUnselectedColorFilter(imageView: ImageView, context: Context) =
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.text_color_secondary), PorterDuff.Mode.SRC_IN)

    fun TextView.setPrimaryTextColor(context: Context) = setTextColor(Utils.getPrimaryColor(context))

    @JvmName("setPrimaryTextColorOf")
    fun setPrimaryTextColor(textView: TextView, context: Context) = textView.setPrimaryTextColor(context)

    fun setSecondaryTextColor(textView: TextView, context: Context) =
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_secondary))

    fun showToast(context: Context, message: String?) {
        // A null message shows an empty toast rather than failing.
        Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
    }

    /** Shows the "message" of a JSON error body, or the text itself when it has none. */
    fun showErrorToast(context: Context, errorBody: String?) {
        val message = try {
            // For a body like {"message":"Invalid"} this shows Invalid. A valid JSON object
            // without a message key shows the whole body, and null is parsed as empty text.
            JSONObject(errorBody ?: "").optString("message", errorBody ?: "")
        } catch (e: Exception) {
            // Text that is not a JSON object ends up here and is shown unchanged. That includes
            // empty or null text, and null then becomes an empty toast.
            errorBody
        }
        showToast(context, message)
    }

    fun Activity.showLoader() {
        // Already showing for this same activity: the same dialog is kept, so repeated calls don't
        // stack dialogs.
        if (loader?.isShowing == true && loader?.ownerActivity == this) return
        // A loader left over from another activity is dismissed and dropped first, so the field
        // never points at a stale dialog.
        hideLoader()
        // Finishing activities get no dialog; loader stays null here because hideLoader just
        // cleared it.
        if (isFinishing) return
        loader = Dialog(this).apply {
            // The recorded owner lets showLoader recognise its own dialog and lets hideLoader skip
            // dismissing one whose activity is destroyed.
            setOwnerActivity(this@showLoader)
            setContentView(ProgressBar(this@showLoader))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses can't dismiss it; only hideLoader, or the timer of showTemporaryLoader,
            // removes it.
            setCancelable(false)
            show()
        }
    }

    @JvmName("showLoaderOn")
    fun showLoader(activity: Activity) = activity.showLoader()

    /** Shows the loader and hides it again after two seconds. */
    fun Activity.showTemporaryLoader() {
        showLoader()
        // Captures this exact dialog so the delayed hide can tell whether it is still the current
        // one.
        val shown = loader
        // After 2000 ms it hides only if the field still holds the captured dialog. A repeat call
        // from the same activity keeps that dialog, so this timer still hides it; a show from
        // another activity replaces it, and the timer then does nothing.
        Handler(Looper.getMainLooper()).postDelayed({ if (loader === shown) hideLoader() }, 2000)
    }

    @JvmName("showTemporaryLoaderOn")
    fun showTemporaryLoader(activity: Activity) = activity.showTemporaryLoader()

    fun Activity.hideLoader() {
        // A dialog whose activity is already destroyed is not dismissed, only dropped; the field
        // is cleared in every case.
        loader?.let { if (it.isShowing && it.ownerActivity?.isDestroyed != true) it.dismiss() }
        loader = null
    }

    @JvmName("hideLoaderOn")
    fun hideLoader(activity: Activity) = activity.hideLoader()

    @Suppress("DEPRECATION")
    fun Context.isNetworkConnected(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or one not yet connected, gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmName("isNetworkConnectedOn")
    fun isNetworkConnected(context: Context) = context.isNetworkConnected()

    /** Special-case vendors show neither board nor class. */
    fun Context.isInvisibleBoardAndClass(): Boolean = SharedPref.getIsSpecialCase(this)

    @JvmName("isInvisibleBoardAndClassOn")
    fun isInvisibleBoardAndClass(context: Context) = context.isInvisibleBoardAndClass()

    fun isExtraInfoRequired(context: Context): Boolean = SharedPref.getIsExtraInfoRequired(context)

    /** Push messages are sent per vendor, on the topic "vendor_<vendor id>". */
    fun getNotificationTopic(context: Context): String = "vendor_" + (SharedPref.getVendorId(context) ?: "")
}
