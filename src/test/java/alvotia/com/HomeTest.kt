/*
 * Robolectric tests that sign in through the login form and then drive the home activities (blue,
 * black and plain) in their different themes. They check the header, the feed rows, class
 * switching, feed navigation, the tabs driven by vendor flags, and the logout and survey dialogs
 * raised by Firestore documents. Tests edit the server's vendor JSON and user records and then
 * make the app read them again. Settings changed before `signIn` are picked up at login or
 * opening. Changes made while a home is open go through `vendorSetting`, followed by a settled
 * reopen. Views are found by walking the view tree for TextViews, and assertions that depend on
 * asynchronous replies poll through `waitFor`.
 */
package alvotia.com

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonArray
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import alvotia.com.ui.activity.AuthActivity
import alvotia.com.ui.activity.HomeActivity
import alvotia.com.ui.activity.HomeThemeBlackActivity
import alvotia.com.ui.activity.HomeThemeBlueActivity
import alvotia.com.ui.bottom_sheet_dialogs.SwitchClassBottomSheetFragment
import alvotia.com.ui.dialog.DialogChangeSubjectsFragment
import alvotia.com.ui.dialog.DialogLoginStatus
import alvotia.com.ui.dialog.DialogSurveyFragment
import alvotia.com.ui.dialog.SelectSubjectBottomSheetFragment
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref
import alvotia.com.viewModel.UserViewModel

/** The home screens, signed in through the login form against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : TestSupport() {
    /**
     * Asha (password secret123, stored class VI) is the default account; Ravi (learn456, class
     * VII) is used to switch down to class VI.
     */
    private val asha = "9876543210"
    private val ravi = "9123456780"

    private fun signIn(phone: String = asha, password: String = "secret123") {
        logIn(phone, password)
    }

    /**
     * `setup` runs the activity through create, start and resume. The wait for "Highlights", the
     * first feed row every test expects, means callers always get a home whose feed has loaded.
     */
    private fun <A : AppCompatActivity> open(home: Class<A>): A =
        Robolectric.buildActivity(home).setup().get().also { a -> waitFor("the feed") { "Highlights" in feed(a) } }

    /**
     * Opens the home and waits for its own vendor-settings refresh (it shows a new label), so that
     * no late reply undoes a settings change made afterwards.
     */
    private fun <A : AppCompatActivity> openSettled(home: Class<A>): A {
        // `nanoTime` makes the label unique to this call, so a label left over from an earlier
        // opening can never satisfy the wait below.
        val label = "Label ${System.nanoTime()}"
        server.vendor().getAsJsonObject("style").addProperty("label", label)
        return open(home).also { a -> waitFor("the vendor settings") { a.text(R.id.tvLabel) == label } }
    }

    /** Texts of the feed rows, laid out on a tall screen. */
    private fun feed(activity: AppCompatActivity): List<String> {
        // A missing RecyclerView gives an empty list instead of failing, so `waitFor` conditions
        // that call this simply keep polling.
        val rv = activity.findViewById<RecyclerView>(R.id.rvHomeParent) ?: return emptyList()
        // A RecyclerView that has not been measured binds no rows, so it is given an exact 1080 x
        // 8000 size, tall enough for every feed row in these tests to be laid out.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        return texts(rv).map { it.text.toString() }
    }

    /**
     * Depth first, so the list follows layout child order. Buttons and EditTexts are TextViews and
     * are included; other leaf views add nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Clicks the first TextView whose text matches exactly; `first` throws when no such text is
     * present, which fails the test at this point.
     */
    private fun View.tap(text: String) = texts(this).first { it.text.toString() == text }.performClick()
    private fun AppCompatActivity.v(id: Int): View = findViewById(id)!!
    private fun View.v(id: Int): View = findViewById(id)!!
    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun AppCompatActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.fragmentHomeHost) as NavHostFragment).navController
    /**
     * Looks only at the activity's top-level fragments that are still added, so a dismissed dialog
     * still held in the list counts as not shown.
     */
    private inline fun <reified F : Fragment> AppCompatActivity.shown(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isAdded }

    /** Runs past the two seconds the homes wait before a Firestore-triggered dialog. */
    private fun later(what: String, condition: () -> Boolean) = waitFor(what) {
        // Each poll moves the main looper clock on by 500 ms, so after four polls the two-second
        // delayed dialog post has had time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); condition()
    }

    /** Changes the vendor's settings on the server and lets the app read them again. */
    private fun vendorSetting(activity: AppCompatActivity, change: () -> Unit) {
        // The change runs before the fetch so that the fetch below returns the new settings.
        change()
        // This gets the activity-scoped UserViewModel and starts a fresh vendor-details request.
        val details = ViewModelProvider(activity)[UserViewModel::class.java].callToGetVendorDetails()
        var done = false
        // `observeForever` needs no lifecycle owner. `done` latches on the first Success, so a
        // later emission cannot reset it before `waitFor` sees it.
        details.observeForever { done = done || it is Resource.Success }
        waitFor("vendor settings") { done }
    }

    /**
     * This overwrites one integer flag in the vendor's `setting` object. The app sees it only on
     * its next vendor read: at login, when a home opens, or through `vendorSetting`.
     */
    private fun setting(key: String, value: Int) = server.vendor().getAsJsonObject("setting").addProperty(key, value)

    private fun switchClass(home: AppCompatActivity, romanLetter: String) {
        // Each poll opens the class sheet if none is shown. If the sheet does not list the class
        // yet, it is dismissed so that the next poll reopens it with a fresh list. The poll ends
        // only when the row is present.
        waitFor("the class list") {
            val sheet = home.shown<SwitchClassBottomSheetFragment>()
            when {
                sheet == null -> home.v(R.id.llSelectClassContainer).performClick().let { false }
                texts(sheet.requireView()).none { it.text.toString() == romanLetter } -> sheet.dismiss().let { false }
                else -> true
            }
        }
        // The sheet found by the last successful poll is the one tapped.
        home.shown<SwitchClassBottomSheetFragment>()!!.requireView().tap(romanLetter)
    }

    @Test
    fun blueHomeOpensWithTheStoredHeaderAndTheFeedFromTheApi() {
        signIn()
        val home = open(HomeThemeBlueActivity::class.java)
        assertEquals(R.id.homeBlueFragment, home.nav().currentDestination?.id)
        assertEquals("VI", home.text(R.id.tvClass))
        assertEquals("Asha", home.text(R.id.tvUserName))
        // The label comes from vendor settings fetched after the home opens, so it is polled. The
        // class and name asserted above are read immediately.
        waitFor("the vendor label") { home.text(R.id.tvLabel) == "Learn a little every day" }
        assertEquals("Stub Academy", home.text(R.id.tvTeacherName))
        assertEquals(View.VISIBLE, home.v(R.id.ivArrowDown).visibility)
        // The expected list gives the exact order of the rows as well as their texts.
        assertEquals(
            listOf("Highlights", "Your subjects", "Mathematics", "Science", "Alvotia Plus", "Spoken English",
                "Coding for Kids", "Ask a doubt"),
            feed(home)
        )
    }

    @Test
    fun blackHomeShowsTheUnreadAnnouncementCountOnlyWithAnAnnouncementMenu() {
        signIn()
        // A settled opening keeps this home's own settings refresh from arriving after the menu
        // change below and undoing it.
        var home = openSettled(HomeThemeBlackActivity::class.java)
        assertEquals(R.id.homeBlackFragment, home.nav().currentDestination?.id)
        assertEquals(View.VISIBLE, home.v(R.id.btnNotification).visibility)
        // Asha has read announcement 1 of 3.
        waitFor("the badge") { home.v(R.id.tvNotificationCount).visibility == View.VISIBLE }
        // 3 announcements minus the 1 Asha has read leaves 2.
        assertEquals("2", home.text(R.id.tvNotificationCount))
        assertEquals(View.VISIBLE, home.v(R.id.ivNotificationCircle).visibility)

        vendorSetting(home) {
            val menus = server.vendor().getAsJsonArray("more_menus")
            // Gson's JsonArray is rebuilt here with every `more_menus` entry except those of type
            // 9. With those entries gone, the notification button must disappear.
            server.vendor().add("more_menus", JsonArray().apply { menus.filter { it.asJsonObject["type"].asInt != 9 }.forEach(::add) })
        }
        // A new home is opened so that the changed menus are read when it is created; the earlier
        // activity is not finished.
        home = openSettled(HomeThemeBlackActivity::class.java)
        assertEquals(View.GONE, home.v(R.id.btnNotification).visibility)
    }

    @Test
    fun switchingToAClassWithoutSubjectChoiceUpdatesTheClassAndReloadsTheFeed() {
        signIn(ravi, "learn456")
        val home = open(HomeThemeBlackActivity::class.java)
        assertEquals("VII", home.text(R.id.tvClass))
        assertTrue("English" in feed(home))
        switchClass(home, "VI")
        waitFor("the new class") { home.text(R.id.tvClass) == "VI" }
        // The server stores class VI as id 6.
        assertEquals(6, server.user(ravi)["current_class_id"].asInt)
        // The old class's English must be gone as well, so a feed that only added rows would not
        // pass.
        waitFor("the new feed") { feed(home).containsAll(listOf("Mathematics", "Science")) && "English" !in feed(home) }
    }

    @Test
    fun blueSwitchToASubjectChoiceClassKeepsTheChosenSubjectsOnCancel() {
        signIn()
        val home = open(HomeThemeBlueActivity::class.java)
        switchClass(home, "VII")
        waitFor("the subjects question") { home.shown<DialogChangeSubjectsFragment>() != null }
        val question = home.shown<DialogChangeSubjectsFragment>()!!
        assertFalse(question.isCancelable)
        // In the blue home, Cancel still switches to VII and only skips the subject choice. The
        // stored subjects therefore stay 1 and 2 and no subject sheet opens, unlike the black home
        // tested next.
        question.requireView().v(R.id.btnCancel).performClick()
        waitFor("the new class") { home.text(R.id.tvClass) == "VII" }
        assertEquals(listOf(1, 2), server.user(asha)["subjects"].asJsonArray.map { it.asInt })
        assertNull(home.shown<SelectSubjectBottomSheetFragment>())
        // Only the required English is a class VII subject; Asha's chosen ones belong to class VI.
        waitFor("the new feed") { "English" in feed(home) && "Science" !in feed(home) }
    }

    @Test
    fun blackSwitchToASubjectChoiceClassChangesNothingOnCancelAndSavesThePickedSubjectsOnConfirm() {
        // This is set before sign-in so that the limit of one subject is read at login.
        setting("select_total_subjects", 1)
        signIn()
        val home = open(HomeThemeBlackActivity::class.java)
        switchClass(home, "VII")
        waitFor("the subjects question") { home.shown<DialogChangeSubjectsFragment>() != null }
        home.shown<DialogChangeSubjectsFragment>()!!.requireView().v(R.id.btnCancel).performClick()
        waitFor("the question to close") { home.shown<DialogChangeSubjectsFragment>() == null }
        // In the black home, Cancel leaves both the server's class id and the header at VI.
        assertEquals(6, server.user(asha)["current_class_id"].asInt)
        assertEquals("VI", home.text(R.id.tvClass))

        switchClass(home, "VII")
        waitFor("the subjects question") { home.shown<DialogChangeSubjectsFragment>() != null }
        home.shown<DialogChangeSubjectsFragment>()!!.requireView().v(R.id.btnConfirm).performClick()
        waitFor("the subject sheet") { home.shown<SelectSubjectBottomSheetFragment>() != null }
        val sheet = home.shown<SelectSubjectBottomSheetFragment>()!!.requireView()
        // The sheet lists only class VII's subjects, in this order.
        assertEquals(listOf("English", "Mathematics"), texts(sheet.v(R.id.llSubjectList)).map { it.text.toString() })
        // The vendor allows one subject: two ticked are refused and nothing is saved.
        sheet.tap("English")
        sheet.tap("Mathematics")
        sheet.v(R.id.btnSave).performClick()
        assertEquals("You can choose at most 1 subject(s)", ShadowToast.getTextOfLatestToast())
        assertNotNull(home.shown<SelectSubjectBottomSheetFragment>())
        assertEquals(6, server.user(asha)["current_class_id"].asInt)
        // A second tap on English unticks it, leaving only Mathematics ticked, which is within the
        // limit of 1.
        sheet.tap("English")
        sheet.v(R.id.btnSave).performClick()
        waitFor("the new class") { home.text(R.id.tvClass) == "VII" }
        assertEquals(7, server.user(asha)["current_class_id"].asInt)
        // Only the ticked Mathematics is saved, as id 4; the required English is not stored in
        // `subjects`.
        assertEquals(listOf(4), server.user(asha)["subjects"].asJsonArray.map { it.asInt })
        waitFor("the new feed") { feed(home).containsAll(listOf("English", "Mathematics")) && "Science" !in feed(home) }
    }

    @Test
    fun blueFeedTapsNavigateWithTheirBundles() {
        signIn()
        val home = open(HomeThemeBlueActivity::class.java)
        val nav = home.nav()
        home.v(R.id.rvHomeParent).tap("Mathematics")
        assertEquals(R.id.subjectDetailsFragment, nav.currentDestination?.id)
        // The arguments come from the tapped row's data, so the chapter and tutorial counts must
        // match the API's values for Mathematics.
        nav.currentBackStackEntry!!.arguments!!.let {
            assertEquals(1, it.getInt("subject_id"))
            assertEquals("Mathematics", it.getString("subject_name"))
            assertEquals(2, it.getInt("chapter_count"))
            assertEquals(3, it.getInt("tutorial_count"))
        }
        // Going back rebuilds the home's feed, so it is polled before the next tap.
        nav.popBackStack()
        waitFor("the feed again") { "Spoken English" in feed(home) }
        home.v(R.id.rvHomeParent).tap("Spoken English")
        assertEquals(R.id.spokenEnglishFragment, nav.currentDestination?.id)
        assertEquals(1, nav.currentBackStackEntry!!.arguments!!.getInt("category_id"))
        nav.popBackStack()
        waitFor("the feed again") { "Coding for Kids" in feed(home) }
        home.v(R.id.rvHomeParent).tap("Coding for Kids")
        assertEquals(R.id.alvotiaPlusDetailsFragment, nav.currentDestination?.id)
        assertEquals("Coding for Kids", nav.currentBackStackEntry!!.arguments!!.getString("category_name"))
    }

    @Test
    fun aForcedLogoutDocumentShowsTheDialogWhichClosesAtZeroAndLogsOutOnConfirm() {
        // The Android id must be set before sign-in. The device document watched below has an id
        // ending in this value.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "dev1")
        signIn()
        val home = open(HomeActivity::class.java)
        val device = FirebaseFirestore.getInstance().collection("device_binding_alvotia").document("1")
            .collection("devices").document("1_136_dev1")
        // A flag of 1 shows the dialog only after the home's two-second delay, hence `later`
        // instead of `waitFor`.
        device.set(mapOf("force_logout" to 1))
        later("the logout dialog") { home.shown<DialogLoginStatus>() != null }
        // Setting the flag back to 0 closes a dialog that is already open.
        device.set(mapOf("force_logout" to 0))
        later("the dialog to close") { home.shown<DialogLoginStatus>() == null }
        // A document without the flag is no forced logout.
        device.set(mapOf("model" to "phone"))
        // Three seconds runs past the two-second delay, so any dialog that was going to appear
        // would be shown by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(home.shown<DialogLoginStatus>())

        // A string "1" counts as a forced logout just like the number 1.
        device.set(mapOf("force_logout" to "1"))
        later("the logout dialog") { home.shown<DialogLoginStatus>() != null }
        // Yes finishes the home, starts AuthActivity and clears the stored token.
        home.shown<DialogLoginStatus>()!!.requireView().v(R.id.btnYes).performClick()
        waitFor("the login screen") { home.isFinishing }
        assertEquals(AuthActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertNull(SharedPref.getUserToken(context))
    }

    @Test
    fun aSurveyDocumentWithStatusOneShowsTheSurveyWhichSendsTheAnswer() {
        signIn()
        val home = open(HomeThemeBlackActivity::class.java)
        val surveys = FirebaseFirestore.getInstance().collection("survey").document("1").collection("surveys")
        // A survey with status 0 is ignored.
        surveys.document("3").set(mapOf("status" to 0, "id" to 3))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(home.shown<DialogSurveyFragment>())

        surveys.document("4").set(mapOf("status" to 1, "id" to 4))
        later("the survey") { home.shown<DialogSurveyFragment>() != null }
        val survey = home.shown<DialogSurveyFragment>()!!
        assertFalse(survey.isCancelable)
        // Later snapshots add no second survey while one is open.
        surveys.document("3").set(mapOf("status" to 0, "id" to 3))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, home.supportFragmentManager.fragments.count { it is DialogSurveyFragment })
        // Submitting an empty answer only shows a toast and keeps the survey open.
        survey.requireView().v(R.id.btnSubmit).performClick()
        assertEquals("Please write your answer", ShadowToast.getTextOfLatestToast())
        survey.requireView().findViewById<TextView>(R.id.etAnswer)!!.text = "More maths videos"
        survey.requireView().v(R.id.btnSubmit).performClick()
        waitFor("the survey to close") { !survey.isAdded }
        // The answer is stored in the user's `feedback` list, and the answered survey id 4 is
        // stored in `survey_answers`.
        assertEquals("More maths videos", server.user(asha)["feedback"].asJsonArray[0].asString)
        assertEquals(4, server.user(asha)["survey_answers"].asJsonArray[0].asJsonObject["survey_id"].asInt)
    }

    @Test
    fun blueHomeTakesDocumentsWithoutFlagOrIdAndShowsOneSurveyOnlyWhileInFront() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "dev1")
        signIn()
        val controller = Robolectric.buildActivity(HomeThemeBlueActivity::class.java).setup()
        val home = controller.get()
        val firestore = FirebaseFirestore.getInstance()
        // The device document has no `force_logout` and the survey below has no `id`; the home
        // must accept both without error.
        firestore.collection("device_binding_alvotia").document("1").collection("devices").document("1_136_dev1")
            .set(mapOf("model" to "phone"))
        val surveys = firestore.collection("survey").document("1").collection("surveys")
        surveys.document("5").set(mapOf("status" to 1))
        // Both snapshots are delivered while the home is resumed; it is then moved to stopped
        // before the two-second delay ends.
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // While the home is stopped, neither the survey nor the logout dialog is shown.
        assertNull(home.shown<DialogSurveyFragment>())
        assertNull(home.shown<DialogLoginStatus>())

        // Once the home is back in front, the pending status-1 survey appears.
        controller.start().resume()
        later("the survey") { home.shown<DialogSurveyFragment>() != null }
        surveys.document("6").set(mapOf("status" to 1, "id" to 6))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // A second status-1 survey does not open another dialog while one is already showing.
        assertEquals(1, home.supportFragmentManager.fragments.count { it is DialogSurveyFragment })
    }

    @Test
    fun theTabsFollowThePlusAndClassAccessFlags() {
        signIn()
        var home: AppCompatActivity = openSettled(HomeThemeBlueActivity::class.java)
        // Each theme runs the same three steps: both flags on, class access off, then plus access
        // off as well. Every change goes through `vendorSetting` on the current home and is
        // followed by a settled reopen of that theme.
        for ((theme, tab) in listOf(HomeThemeBlueActivity::class.java to R.id.cvLiveClass,
                HomeThemeBlackActivity::class.java to R.id.llExtraCurricularContainer)) {
            // Both flags are set back to 1 at the start of each pass, undoing the zeros left by
            // the previous theme.
            vendorSetting(home) { setting("class_access", 1); setting("plus_access", 1) }
            home = openSettled(theme)
            assertEquals("Extra Curricular", home.text(R.id.tvExtraCurricular))
            home.v(tab).performClick()
            assertEquals(R.id.alvotiaPlusFragment, home.nav().currentDestination?.id)

            vendorSetting(home) { setting("class_access", 0) }
            home = openSettled(theme)
            assertEquals("Subscription", home.text(R.id.tvExtraCurricular))
            home.v(tab).performClick()
            assertEquals(R.id.subscriptionFragmentHome, home.nav().currentDestination?.id)

            vendorSetting(home) { setting("plus_access", 0) }
            home = openSettled(theme)
            // The theme name is the assertion message, so a failure shows which home it came from.
            assertEquals(theme.simpleName, View.GONE, home.v(tab).visibility)
        }
    }

    @Test
    fun withoutClassAndPlusAccessTheFeedHidesSubjectsAndPlusAndTheClassCannotBeSwitched() {
        // Both flags are set before sign-in so that the opened home starts with them.
        setting("class_access", 0)
        setting("plus_access", 0)
        signIn()
        val home = open(HomeThemeBlackActivity::class.java)
        // With both flags off, only these two rows remain.
        assertEquals(listOf("Highlights", "Ask a doubt"), feed(home))
        assertEquals(View.GONE, home.v(R.id.ivArrowDropDown).visibility)
        home.v(R.id.llSelectClassContainer).performClick()
        // Running the looper gives any sheet the click might open time to be added before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(home.shown<SwitchClassBottomSheetFragment>())
    }
}
