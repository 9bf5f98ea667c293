package alvotia.com

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import com.google.firebase.firestore.FirebaseFirestore
import stubserver.StubServer

/**
 * Every test runs the real app against its own stand-in backend on 127.0.0.1, with empty
 * preferences and an empty Firestore.
 */
abstract class TestSupport {
    lateinit var server: StubServer
    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("alvotia.backend", server.url())
        FirebaseFirestore.reset()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Runs the main looper until the condition holds; network replies arrive on other threads. */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }
}
