package alvotia.com.util

import androidx.lifecycle.Observer
import com.google.firebase.messaging.FirebaseMessaging
import alvotia.com.data.api.CommonResponse
import alvotia.com.viewModel.HomeViewModel

object NotificationUtils {
    /**
     * Sends this device's messaging token to the backend. The result is observed only until the
     * call finishes.
     */
    fun callToUpdateFcmToken(homeViewModel: HomeViewModel) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            val liveData = homeViewModel.callToUpdateFcmToken(task.result)
            liveData.observeForever(object : Observer<Resource<CommonResponse>> {
                override fun onChanged(value: Resource<CommonResponse>) {
                    if (value !is Resource.Loading) liveData.removeObserver(this)
                }
            })
        }
    }
}
