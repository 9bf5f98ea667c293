package alvotia.com.util

import com.google.firebase.messaging.RemoteMessage

/**
 * Hands push messages that AppMessagingService receives to the one screen listening, if any.
 */
object MessageNotifier {
    private var listener: ((RemoteMessage) -> Unit)? = null

    fun setListener(listener: ((RemoteMessage) -> Unit)?) {
        this.listener = listener
    }

    fun notifyMessage(message: RemoteMessage) {
        listener?.invoke(message)
    }
}
