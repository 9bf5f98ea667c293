package alvotia.com

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import alvotia.com.ui.activity.AuthActivity
import stubserver.StubServer

/**
 * The README's start command (not part of the test run): starts the stand-in backend on
 * 127.0.0.1, points the app at it, starts the launcher activity and prints what its first screen
 * shows. With Robolectric's native graphics (-Drobolectric.graphicsMode=NATIVE, x86-64 only) it
 * also writes a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("alvotia.backend", server.url())
        try {
            val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView
            println("Backend: ${server.url()}")
            println("First screen: ${activity.javaClass.simpleName}")
            printTexts(root)
            if (System.getProperty("robolectric.graphicsMode") != "NATIVE") return
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is EditText) println("  [field] ${view.hint}")
        else if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
