/*
 * Calls repositories through ViewModels obtained from an AuthActivity's ViewModelProvider,
 * collecting each LiveData's first non-Loading value with await. Between calls the tests change
 * the server's data, its availability or the stored token, then check both the returned Resource
 * and what was persisted in the SharedPreferences file and in the Room database, read directly
 * through SQLite. open() must run before vm(), since ViewModels are scoped to that activity, and
 * signIn() stores the token that later calls send.
 */
package alvotia.com

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import alvotia.com.data.api.UpdateClassParams
import alvotia.com.data.models.post.LoginParams
import alvotia.com.ui.activity.AuthActivity
import alvotia.com.util.Resource
import alvotia.com.util.SharedPref
import alvotia.com.viewModel.AuthViewModel
import alvotia.com.viewModel.HomeViewModel
import alvotia.com.viewModel.UserViewModel

/** The repositories, Room cache and ViewModels, reached through the app's Hilt graph. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest : TestSupport() {
    /**
     * Set by open(); every ViewModel a test uses is taken from this activity.
     */
    private lateinit var activity: AuthActivity
    /**
     * Read directly for keys checked without a SharedPref getter.
     */
    private val prefs get() = context.getSharedPreferences("alvotia_pref", Context.MODE_PRIVATE)
    /**
     * The Room tables filled by the cached calls in the logout test, counted after caching and
     * after logout.
     */
    private val tables = listOf("home_feed", "subject_feed", "class_list", "school_list")

    /** The signed-out launcher: it only shows the login form. */
    private fun open() {
        activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    }

    private inline fun <reified T : ViewModel> vm(): T = ViewModelProvider(activity)[T::class.java]

    /** The first value that is not Loading (null when a Room table is empty). */
    private fun <T> LiveData<T>.await(what: String): T {
        // Unit marks "nothing yet" so that a null value, which an empty Room table yields, still
        // counts as arrived.
        var value: Any? = Unit
        val observer = Observer<T> { if (it !is Resource.Loading) value = it }
        // observeForever needs no lifecycle owner; the observer is removed once a value has
        // arrived.
        observeForever(observer)
        waitFor(what) { value != Unit }
        removeObserver(observer)
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    private fun signIn() {
        // A failed login fails the test at the Success cast; the token is saved so later calls are
        // authorized.
        val login = vm<AuthViewModel>().callToLoginUser(LoginParams("9876543210", "secret123")).await("login")
        SharedPref.setUserToken((login as Resource.Success).value.token, context)
    }

    private fun rows(table: String): Long {
        // A separate read-only connection to the app's database file counts the rows; use closes
        // it after the count.
        val path = context.getDatabasePath("appDatabase_com.example.schoolapp").path
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)
            .use { DatabaseUtils.queryNumEntries(it, table) }
    }

    @Test
    fun cachedFeedsAreReplacedOnlyAfterASuccessfulCall() {
        open()
        signIn()
        val home = vm<HomeViewModel>()
        fun storedSubjects() = home.getHomeFeedLocal().await("stored feed")
            .homeFeedData!!.first { it.type == 2 }.subjects!!.map { it.subjectName }

        assertTrue(home.getHomeFeed().await("home feed") is Resource.Success)
        assertEquals(listOf("Mathematics", "Science"), storedSubjects())
        // Class VII: the feed changes on the server, the stored one follows
        server.user("9876543210").addProperty("current_class_id", 7)
        assertTrue(home.getHomeFeed().await("home feed") is Resource.Success)
        assertEquals(listOf("English"), storedSubjects())
        // An unknown token makes the server answer 401, and the stored feed keeps the class 7
        // subjects.
        SharedPref.setUserToken("ended", context)
        assertEquals(401, (home.getHomeFeed().await("refused feed") as Resource.Failure).errorCode)
        assertEquals(listOf("English"), storedSubjects())

        val auth = vm<AuthViewModel>()
        fun storedClasses() = home.getClassData().await("stored classes").classData.map { it.romanLetter }
        assertTrue(auth.getClassList(1).await("classes") is Resource.Success)
        assertEquals(listOf("VI", "VII"), storedClasses())
        // Board 2's class list replaces board 1's in storage rather than being added to it.
        assertTrue(auth.getClassList(2).await("classes") is Resource.Success)
        assertEquals(listOf("X"), storedClasses())
        // With the server stopped the call fails without a response, and the stored classes stay
        // those of board 2.
        server.stop()
        assertTrue(auth.getClassList(1).await("unreachable classes") is Resource.Failure)
        assertEquals(listOf("X"), storedClasses())
    }

    @Test
    fun boardsChaptersAndTopicsArriveWithTheServersValues() {
        open()
        signIn()
        val home = vm<HomeViewModel>()
        // Unwraps a Success; any other result fails the test at the cast.
        fun <T> LiveData<Resource<T>>.value(what: String) = (await(what) as Resource.Success).value

        val boards = vm<AuthViewModel>().getBoardList().value("boards").boardData!!
        assertEquals(listOf(1 to "CBSE", 2 to "State Board"), boards.map { it.id to it.name })
        // The uploaded answer then appears in chapter 31's details against question 1.
        assertTrue(home.uploadSEAnswer(1, "https://cdn.stub.test/answer.m4a").await("upload") is Resource.Success)
        val se = home.getSEChapterDetailsById(31).value("SE chapter").chapterDetails!!
        assertEquals("Three Questions", se.chapter!!.chapterName)
        assertEquals(listOf(1 to "https://cdn.stub.test/answer.m4a"), se.answers!!.map { it.plus_question_id to it.answer_url })
        val topic = home.getTopicDetails(1).value("topic").topicDetails!!.topic!!
        assertEquals(6 to "Number sense", topic.classId to topic.name)
        val tutorials = home.getFoundationChapterDetails(11).value("foundation chapter").topicDetails!!.tutorials!!
        assertEquals(listOf(111 to "Comparing numbers", 112 to "Large numbers in practice"), tutorials.map { it.id to it.tutorialName })
    }

    @Test
    fun vendorDetailsStoreWeightageAnnouncementAndTheme() {
        // No sign-in: vendor details are fetched without a token.
        open()
        val user = vm<UserViewModel>()
        fun fetch() = assertTrue(user.callToGetVendorDetails().await("vendor details") is Resource.Success)
        fun title() = prefs.getString("announcement_title", null)
        fun weightage() = prefs.getFloat("credit_weightage", -1f)

        fetch()
        // The stored weightage follows the server's credit setting: 5.0 here, 4.0 once credit is
        // 25.
        assertEquals(5.0f, weightage(), 0f)
        assertEquals(1, SharedPref.getAnnouncementStatus(context))
        assertEquals("Notice Board", title())
        assertEquals(1, SharedPref.getThemeType(context))
        assertEquals("136", SharedPref.getVendorId(context))

        val vendor = server.vendor()
        // With the first menu's title removed, the stored title becomes "Announcement" while the
        // announcement stays on.
        vendor.getAsJsonArray("more_menus")[0].asJsonObject.remove("title")
        vendor.getAsJsonObject("setting").addProperty("credit", 25)
        vendor.getAsJsonObject("style").addProperty("theme_type", 2)
        fetch()
        assertEquals(4.0f, weightage(), 0f)
        assertEquals(1, SharedPref.getAnnouncementStatus(context))
        assertEquals("Announcement", title())
        assertEquals(2, SharedPref.getThemeType(context))

        // No menus and no credit: announcement and weightage stay as they were
        vendor.remove("more_menus")
        vendor.getAsJsonObject("setting").remove("credit")
        fetch()
        assertEquals(4.0f, weightage(), 0f)
        assertEquals(1, SharedPref.getAnnouncementStatus(context))
        assertEquals("Announcement", title())

        // Menus without a type 9 entry turn the announcement off; the title is left
        vendor.add("more_menus", JsonParser.parseString("""[{"title": "Feedback", "type": 5}]"""))
        fetch()
        assertEquals(0, SharedPref.getAnnouncementStatus(context))
        assertEquals("Announcement", title())
    }

    @Test
    fun logoutClearsTheSessionAndCachedTablesButKeepsBranding() {
        open()
        signIn()
        val user = vm<UserViewModel>()
        val home = vm<HomeViewModel>()
        val auth = vm<AuthViewModel>()
        // Five calls fill four tables; vendor details are kept in preferences rather than a table.
        for (call in listOf(user.callToGetVendorDetails(), home.getHomeFeed(), home.getSubjectFeed(),
                auth.getClassList(1), auth.callToGetSchoolList(560001))) {
            assertTrue(call.await("cached call") is Resource.Success)
        }
        assertEquals(listOf(1L, 1L, 1L, 1L), tables.map(::rows))
        // The branding values passed here are the ones expected to survive logout.
        fun logout() = user.logout("#1565C0", "#FFB300", "136", "logo.png", true, true).await("logout")

        // A refused logout keeps everything
        val token = SharedPref.getUserToken(context)
        SharedPref.setUserToken("ended", context)
        assertEquals(401, (logout() as Resource.Failure).errorCode)
        assertEquals("ended", SharedPref.getUserToken(context))
        assertEquals(1, SharedPref.getThemeType(context))
        assertEquals(listOf(1L, 1L, 1L, 1L), tables.map(::rows))

        SharedPref.setUserToken(token, context)
        assertTrue(logout() is Resource.Success)
        assertNull(SharedPref.getUserToken(context))
        assertEquals(0, SharedPref.getThemeType(context))
        assertEquals(0, SharedPref.getAnnouncementStatus(context))
        // A successful logout drops the token, theme and announcement and empties all four tables,
        // while vendor id, colours, logo and both flags remain.
        assertEquals(listOf(0L, 0L, 0L, 0L), tables.map(::rows))
        assertEquals("136", SharedPref.getVendorId(context))
        assertEquals("#1565C0", SharedPref.getPrimaryColor(context))
        assertEquals("#FFB300", SharedPref.getSecondaryColor(context))
        assertEquals("logo.png", SharedPref.getLogo(context))
        assertTrue(SharedPref.getIsSpecialCase(context))
        assertTrue(SharedPref.getIsExtraInfoRequired(context))
    }

    @Test
    fun aProfileWithoutUserDataLeavesTheStoredValues() {
        // The stand-in always sends the user, so this backend answers with a bare success
        val bare = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        bare.createContext("/") { exchange ->
            val body = """{"status": true, "message": "Profile details"}""".toByteArray()
            exchange.responseHeaders.set("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        bare.start()
        try {
            // Set before open(), so the activity started there talks to this server.
            System.setProperty("alvotia.backend", "http://127.0.0.1:${bare.address.port}/")
            open()
            // Stored profile values that the empty profile answer must leave untouched.
            SharedPref.setUserToken("stored", context)
            SharedPref.setUserFullName("Asha", context)
            SharedPref.setClassId("6", context)
            SharedPref.setRomanLetter("VI", context)
            SharedPref.setBoardId(1, context)

            val profile = vm<UserViewModel>().getUserDetails().await("profile") as Resource.Success
            assertNull(profile.value.userData)
            assertEquals("Profile details", profile.value.message)
            assertEquals("Asha", SharedPref.getUserFullName(context))
            assertEquals("6", SharedPref.getClassId(context))
            assertEquals("VI", SharedPref.getRomanLetter(context))
            assertEquals(1, SharedPref.getBoardId(context))
        } finally {
            // Stopped in finally so the port is released even when an assertion fails.
            bare.stop(0)
        }
    }

    @Test
    fun aClassUpdateStoresTheRomanLetterUnderBothKeys() {
        open()
        signIn()
        val home = vm<HomeViewModel>()
        // Reads the roman letter through SharedPref and through the raw key, so both stored copies
        // are compared.
        fun letters() = listOf(SharedPref.getRomanLetter(context), prefs.getString("current_class_roman_letter", null))

        // Moving to class 7 stores "VII" under both keys and updates the server's record of the
        // user.
        assertTrue(home.updateCurrentClass(UpdateClassParams("7", "136", listOf(3))).await("update") is Resource.Success)
        assertEquals(listOf("VII", "VII"), letters())
        assertEquals("7", server.user("9876543210").get("current_class_id").asString)

        // A refused update carries no data and changes nothing stored
        val refused = home.updateCurrentClass(UpdateClassParams("99", "136", null)).await("refused update")
        assertNull((refused as Resource.Success).value.updateClassData)
        assertEquals(listOf("VII", "VII"), letters())
    }
}
