package alvotia.com.util

import android.text.format.DateUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@BindingAdapter("loadImageFromUrl")
fun loadImageFromUrl(imageView: ImageView, url: String?) {
    Glide.with(imageView.context).load(url).into(imageView)
}

/** watchTime is in seconds, for example "3900" shows "Watched 1 hr 5 mins". */
@BindingAdapter("timeInHoursAndMinsWithWatchedPrefix")
fun timeInHoursAndMinsWithWatchedPrefix(textView: TextView, watchTime: String?) {
    textView.text = "Watched " + hoursAndMins(watchTime)
}

@BindingAdapter("timeInHoursAndMinsWithAvailablePrefix")
fun timeInHoursAndMinsWithAvailablePrefix(textView: TextView, totalWatchTime: String?) {
    textView.text = "Available " + hoursAndMins(totalWatchTime)
}

private fun hoursAndMins(seconds: String?): String {
    val total = seconds?.toDoubleOrNull()?.toLong() ?: 0L
    return "${total / 3600} hr ${total % 3600 / 60} mins"
}

/**
 * Shows how long ago a leave was created ("2 hours ago"). createdAt is read as UTC in the form
 * "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-ddTHH:mm:ss..."; any other text is shown as it is.
 */
@BindingAdapter("calculateLeaveTimeDifference")
fun calculateLeaveTimeDifference(textView: TextView, createdAt: String?) {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    val time = try {
        createdAt?.replace(' ', 'T')?.take(19)?.let { format.parse(it)?.time }
    } catch (e: Exception) {
        null
    }
    textView.text = time?.let {
        DateUtils.getRelativeTimeSpanString(it, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
    } ?: createdAt ?: ""
}
