package alvotia.com

import android.app.Application
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        // Firebase's own init provider is not merged into this manifest, so the app starts it.
        FirebaseApp.initializeApp(this)
    }
}
