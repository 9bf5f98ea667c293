/*
 * Forwards each Firebase push message it receives to MessageNotifier, which hands it to its
 * current listener, if any.
 */
package alvotia.com.util

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class AppMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        MessageNotifier.notifyMessage(message)
    }
}
