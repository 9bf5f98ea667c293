package alvotia.com

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.google.firebase.firestore.FirebaseFirestore
import alvotia.com.ui.activity.AuthActivity
import alvotia.com.ui.activity.HomeThemeBlueActivity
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

    /** Logs in through the launcher's login form and returns the intent of the home it opens. */
    fun logIn(phone: String, password: String): Intent {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        auth.findViewById<EditText>(R.id.etPhone).setText(phone)
        auth.findViewById<EditText>(R.id.etPassword).setText(password)
        auth.findViewById<View>(R.id.btnLogin).performClick()
        waitFor("the home") { shadowOf(auth).peekNextStartedActivity() != null }
        return shadowOf(auth).nextStartedActivity
    }
}

/** A user signed in through the login form, in the home the app opens for the vendor's theme. */
abstract class SignedInHome : TestSupport() {
    lateinit var home: HomeThemeBlueActivity
    val nav: NavController
        get() = (home.supportFragmentManager.findFragmentById(R.id.fragmentHomeHost) as NavHostFragment).navController
    val screen: Fragment
        get() = home.supportFragmentManager.findFragmentById(R.id.fragmentHomeHost)!!.childFragmentManager.primaryNavigationFragment!!

    fun signIn(phone: String, password: String) {
        home = Robolectric.buildActivity(HomeThemeBlueActivity::class.java, logIn(phone, password)).setup().get()
        waitFor("the home screen") { nav.currentDestination?.id == R.id.homeBlueFragment }
    }

    fun <V : View> view(id: Int): V = screen.requireView().findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The dialog of type T, once shown over the home or over the current screen. */
    inline fun <reified T : DialogFragment> shown(): T {
        val all = { home.supportFragmentManager.fragments + screen.childFragmentManager.fragments }
        waitFor(T::class.simpleName!!) { all().any { it is T && it.view != null } }
        return all().filterIsInstance<T>().last()
    }

    /** Opens a list sheet by tapping [opener] (again, until its data has arrived) and taps the row [row]. */
    inline fun <reified T : DialogFragment> pick(opener: Int, row: String) {
        waitFor("$row in ${T::class.simpleName}") {
            click(opener)
            val sheet = shown<T>()
            val rows = sheet.requireView().findViewById<LinearLayout>(R.id.llSheetItems)
            val match = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.firstOrNull { it.text == row }
            match?.performClick() ?: sheet.dismiss()
            shadowOf(Looper.getMainLooper()).idle()
            match != null
        }
    }
}
