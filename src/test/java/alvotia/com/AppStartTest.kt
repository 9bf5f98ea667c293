/*
 * Drives AuthActivity under Robolectric against the server fake. A signed-out start shows the
 * login form and refuses an empty phone, then an empty password, through toasts. It then refuses a
 * wrong password without storing a token or starting a screen, and finally logs in, opens the blue
 * home, stores class 6 and records the device id on the server. A second case stores a token and
 * theme 2 and expects the black home straight away.
 */
package alvotia.com

import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import alvotia.com.databinding.ActivityAuthBinding
import alvotia.com.ui.activity.AuthActivity
import alvotia.com.ui.activity.HomeThemeBlackActivity
import alvotia.com.ui.activity.HomeThemeBlueActivity
import alvotia.com.util.SharedPref

@RunWith(RobolectricTestRunner::class)
class AppStartTest : TestSupport() {

    @Test
    fun signedOutShowsTheLoginFormRefusesEmptyFieldsAndAWrongPasswordAndLogsIn() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // findBinding walks up from the phone field to the root the binding was attached to.
        val form = DataBindingUtil.findBinding<ActivityAuthBinding>(activity.findViewById(R.id.etPhone))!!
        assertEquals(View.VISIBLE, form.etPhone.visibility)

        form.btnLogin.performClick()
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast())
        form.etPhone.setText("9876543210")
        form.btnLogin.performClick()
        assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast())
        assertNull(SharedPref.getUserToken(activity))

        form.etPassword.setText("wrong")
        form.btnLogin.performClick()
        // The login answer arrives asynchronously, so the check waits for the refusal toast
        // instead of reading it at once.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Invalid phone number or password" }
        assertNull(SharedPref.getUserToken(activity))
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // Sets the Android id that Utils.getDeviceUniqueID reads, which the successful login must
        // report for this user.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        form.etPassword.setText("secret123")
        form.btnLogin.performClick()
        waitFor("the home") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(
            HomeThemeBlueActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className
        )
        assertEquals("6", SharedPref.getClassId(activity))
        // The login reported this device for the user, which keys the home's device-binding listener.
        assertEquals("device-7", server.user("9876543210").getAsJsonArray("devices").single().asString)
    }

    @Test
    fun signedInOpensTheHomeOfTheStoredTheme() {
        SharedPref.setUserToken("stored", context)
        // A token and theme 2 must be stored before the activity is built, since it chooses the
        // home as it starts.
        SharedPref.setThemeType(2, context)
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        assertEquals(
            HomeThemeBlackActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className
        )
    }
}
