/*
 * Drives three chapter screens by navigating the home's NavController to a destination with an
 * argument bundle, idling the main looper and taking the data binding of the fragment now shown.
 * List rows are bound by hand through the adapter, clicked, and the outcome is read from one of
 * four places: an activity intent queued on the home, the premium bottom sheet in the activity's
 * fragment manager, the note web dialog in the screen's child fragment manager, or the new
 * back-stack entry and its arguments. The signed-in user's server record is shared state: tests
 * change it, then pop back so the screen reloads and shows the change. signIn must run before any
 * screen is opened.
 */
package alvotia.com

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import alvotia.com.data.models.get.exam.PracticeData
import alvotia.com.data.models.response.TutorixTutorial
import alvotia.com.databinding.FragmentChapterDetailsBinding
import alvotia.com.databinding.FragmentFoundationTutorialsBinding
import alvotia.com.databinding.FragmentTeacherTutorialChapterDetailsBinding
import alvotia.com.ui.activity.HomeThemeBlueActivity
import alvotia.com.ui.activity.TutorixVideoPlayerActivity
import alvotia.com.ui.activity.VideoPlayerActivity
import alvotia.com.ui.bottom_sheet_dialogs.PremiumContentBottomSheetFragment
import alvotia.com.ui.dialog.DialogWebFragment

/** Chapter details, foundation tutorial list and teacher chapter details, opened through the blue home's graph. */
@RunWith(RobolectricTestRunner::class)
class ChapterScreensTest : SignedInHome() {
    /**
     * A getter, so every use fetches the current server-side record of the signed-in user; tests
     * add answers, completed tests, subscriptions or a board to it before the next screen load.
     */
    private val asha get() = server.user("9876543210")

    /** Logs in through the login form and starts the home it opens. */
    private fun signIn() {
        signIn("9876543210", "secret123")
        // nextStartedActivity removes each intent as it reads it, so the loop empties the queue
        // and started() later sees only intents caused by the clicks under test.
        while (shadowOf(home).nextStartedActivity != null) Unit // the permission request
    }

    /**
     * The pairs become a Bundle through bundleOf; the caller picks B, and the binding returned is
     * whatever the newly shown fragment inflated.
     */
    private fun <B : ViewDataBinding> open(destination: Int, vararg args: Pair<String, Any?>): B {
        nav.navigate(destination, bundleOf(*args))
        return current()
    }

    private fun <B : ViewDataBinding> current(): B {
        // Idling runs the pending navigation and view creation; without it requireView could still
        // return the previous screen's view.
        shadowOf(Looper.getMainLooper()).idle()
        return DataBindingUtil.getBinding(screen.requireView())!!
    }

    /** Binds row i of the list as the list would and returns its view. */
    private fun RecyclerView.row(i: Int): View {
        // Row i exists only once the adapter holds more than i items, e.g. row(1) waits for an
        // itemCount of at least 2.
        waitFor("row $i") { (adapter?.itemCount ?: 0) > i }
        @Suppress("UNCHECKED_CAST")
        val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creating and binding the holder directly needs no layout pass, so click listeners
        // attached while binding are present even on a row the list never laid out.
        val holder = a.createViewHolder(this, a.getItemViewType(i))
        a.bindViewHolder(holder, i)
        return holder.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Waits for the premium sheet; closes it, or presses its "Subscribe now". */
    private fun premiumSheet(subscribe: Boolean = false) {
        // Captured by the wait lambda and read after it, since the sheet is found inside the
        // condition.
        var sheet: PremiumContentBottomSheetFragment? = null
        waitFor("the premium sheet") {
            sheet = home.supportFragmentManager.fragments.filterIsInstance<PremiumContentBottomSheetFragment>().firstOrNull()
            sheet?.view != null
        }
        // dismissNow removes the sheet at once; the subscribe path relies on the button itself to
        // close it.
        if (subscribe) sheet!!.requireView().findViewById<View>(R.id.tvSubscribeNow).performClick() else sheet!!.dismissNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Both paths end by checking that no sheet is left, so a subscribe click that fails to
        // close the sheet fails here.
        noSheet()
    }

    private fun noSheet() = assertTrue(home.supportFragmentManager.fragments.none { it is PremiumContentBottomSheetFragment })

    private fun started(): Intent {
        // Peeking leaves the intent queued; the following nextStartedActivity consumes it so the
        // next call waits for a new one.
        waitFor("a started activity") { shadowOf(home).peekNextStartedActivity() != null }
        return shadowOf(home).nextStartedActivity
    }

    /**
     * The dialog lives in the screen's child fragment manager, not the activity's; the title is
     * checked before the URL of the page its WebView last loaded is returned.
     */
    private fun noteDialogUrl(): String {
        var dialog: DialogWebFragment? = null
        waitFor("the note dialog") {
            dialog = screen.childFragmentManager.fragments.filterIsInstance<DialogWebFragment>().firstOrNull()
            dialog?.view != null
        }
        val view = dialog!!.requireView()
        assertEquals("Place value chart", view.text(R.id.tvTitle))
        return shadowOf(view.findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    /** The arguments the screen navigated to destination with. */
    private fun at(destination: Int): Bundle {
        // Idling first lets a navigation triggered by a click finish before the destination is
        // compared; a missing argument bundle becomes an empty one, so getters fall back to their
        // defaults.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(destination, nav.currentDestination!!.id)
        return nav.currentBackStackEntry!!.arguments ?: Bundle()
    }

    private fun assertPractice(solved: Int) {
        // Checks the arguments handed to the practice screen; practice_data travels as a JSON
        // string and is decoded with Gson to confirm it holds the single chapter question.
        val args = at(R.id.practiceQuestionFragment)
        assertEquals("11", args.getString("chapter_id"))
        assertEquals("Knowing Our Numbers", args.getString("chapter_name"))
        assertEquals(solved, args.getInt("solved_count"))
        val data = Gson().fromJson(args.getString("practice_data"), PracticeData::class.java)
        assertEquals(listOf("Which is the greatest: 7 890, 7 980, 7 089?"), data.practiceQuestions.map { it.question })
    }

    private fun answerPractice() =
        asha.add("practice_answers", JsonParser.parseString("""{"1": {"option_id": 2}}"""))

    /** With the chapter's test completed, only the finished container shows, and its button opens the answers. */
    private fun assertFinishedPractice(reopen: () -> ViewDataBinding) {
        // Marks chapter 11 as completed; popping back reloads the screen, and reopen returns the
        // binding typed for whichever screen the test is on.
        asha.add("completed_tests", JsonParser.parseString("[11]"))
        nav.popBackStack()
        val b = reopen()
        val finished = b.root.findViewById<View>(R.id.llFinishedPracticeContainer)
        waitFor("finished") { finished.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.root.findViewById<View>(R.id.llStartPracticeContainer).visibility)
        assertEquals(View.GONE, b.root.findViewById<View>(R.id.llResumePracticeContainer).visibility)
        b.root.findViewById<View>(R.id.tvShowBtn).performClick()
        // The finished container's button opens practice with a solved count of 0.
        assertPractice(0)
    }

    @Test
    fun chapterScreenListsTheApiChapterAndOpensPlayerNoteAndPremiumSheet() {
        signIn()
        // Without has_access but with note_access: the free video plays, the paid one and practice
        // need a subscription, and notes open.
        val b = open<FragmentChapterDetailsBinding>(
            R.id.chapterDetailsFragment, "chapter_id" to 11, "chapter_name" to "Knowing Our Numbers",
            "has_access" to false, "note_access" to true, "tutorial_count" to 2
        )
        assertEquals("Knowing Our Numbers", b.tvChapterName.text.toString())
        assertEquals("2 videos", b.tvVideoCount.text.toString())
        // The class letter is not among the arguments, so it comes from the signed-in user.
        assertEquals("VI", b.tvClassName.text.toString())
        // Notes and practice arrive after the screen is shown, so both wait before any assertion.
        waitFor("notes and practice") { b.rvNotes.adapter != null && b.tvQuestionCount.text.isNotEmpty() }
        assertEquals("Place value chart", b.rvNotes.row(0).text(R.id.tvHeading))
        assertEquals(1, b.rvNotes.adapter!!.itemCount)
        assertEquals("1 questions", b.tvQuestionCount.text.toString())
        assertEquals(View.VISIBLE, b.llStartPracticeContainer.visibility)

        // The free tutorial opens the player, the paid one the premium sheet.
        b.rvVideos.row(0).findViewById<View>(R.id.ivPlay).performClick()
        val player = started()
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(111, player.getIntExtra("tutorial_id", 0))
        assertEquals("Comparing numbers", player.getStringExtra("tutorial_name"))
        b.rvVideos.row(1).findViewById<View>(R.id.ivPlay).performClick()
        premiumSheet()
        // Closing the sheet leaves both videos listed.
        assertEquals(2, b.rvVideos.adapter!!.itemCount)

        // With note access the note opens in the web dialog; start without access asks to subscribe.
        b.rvNotes.row(0).performClick()
        assertEquals("https://files.stub.test/notes/1.pdf", noteDialogUrl())
        noSheet()
        b.tvStartBtn.performClick()
        // Subscribing from the sheet must land on the home's subscription screen.
        premiumSheet(subscribe = true)
        at(R.id.subscriptionFragmentHome)
    }

    @Test
    fun chapterScreenNotesNeedNoteAccessAndPracticeButtonsNavigateWithThePracticeData() {
        signIn()
        // The reverse of the previous test: has_access true, note_access false.
        var b = open<FragmentChapterDetailsBinding>(
            R.id.chapterDetailsFragment, "chapter_id" to 11, "chapter_name" to "Knowing Our Numbers",
            "has_access" to true, "note_access" to false, "tutorial_count" to 2
        )
        b.rvNotes.row(0).performClick()
        premiumSheet()
        // The note click shows only the sheet; no web dialog is opened behind it.
        assertTrue(screen.childFragmentManager.fragments.none { it is DialogWebFragment })

        waitFor("practice") { b.tvQuestionCount.text.isNotEmpty() }
        b.tvStartBtn.performClick()
        assertPractice(0)

        // Back on the screen after answering: resume hands over the solved count, counted afresh each time.
        answerPractice()
        // Two round trips: the second still reads one solved question and passes 1, so the count
        // is reloaded each time rather than added to.
        repeat(2) {
            nav.popBackStack()
            // Popping back recreates the view, so the binding must be fetched again.
            b = current()
            waitFor("resume") { b.llResumePracticeContainer.visibility == View.VISIBLE }
            assertEquals("1 question out of the 1", b.tvSolvedCount.text.toString())
            assertEquals(View.GONE, b.llStartPracticeContainer.visibility)
            b.tvResumeBtn.performClick()
            assertPractice(1)
        }
        assertFinishedPractice { current<FragmentChapterDetailsBinding>() }
    }

    @Test
    fun chapterScreenTakesAMissingQuestionFlagOrQuestionListAsNone() {
        // Tutorial 111 loses its question list on the server before sign-in.
        server.find("tutorials", "111").remove("tutorial_questions")
        signIn()
        val args = arrayOf("chapter_id" to 11, "chapter_name" to "Knowing Our Numbers", "has_access" to true, "tutorial_count" to 2)
        var b = open<FragmentChapterDetailsBinding>(R.id.chapterDetailsFragment, *args)
        // Mathematics asks for preloaded questions; the free tutorial without a question list stays here.
        b.rvVideos.row(0).findViewById<View>(R.id.ivInfo).performClick()
        at(R.id.chapterDetailsFragment)

        // Without the subject's preloaded-question flag, the info icon is hidden, checked here on
        // row 1 of a freshly opened copy of the screen.
        server.find("subjects", "1").remove("active_pre_loaded_question")
        b = open(R.id.chapterDetailsFragment, *args)
        assertEquals(View.GONE, b.rvVideos.row(1).findViewById<View>(R.id.ivInfo).visibility)
    }

    @Test
    fun chapterScreenOfAnotherBoardListsThePassedTutorixTutorialsAndPlaysThem() {
        // Board 2 makes the screen list the tutorials passed in the arguments instead of loading
        // them.
        asha.addProperty("board", 2)
        signIn()
        // The third tutorial belongs to chapter 12, yet all three are listed, so the passed list
        // is not filtered by chapter.
        val tutorix = listOf(
            TutorixTutorial(id = 111, chapterId = 11, subjectId = 1, tutorialName = "Comparing numbers", isFree = 1),
            TutorixTutorial(id = 112, chapterId = 11, subjectId = 1, tutorialName = "Large numbers in practice", isFree = 0),
            TutorixTutorial(id = 121, chapterId = 12, subjectId = 1, tutorialName = "The number line", isFree = 1)
        )
        val b = open<FragmentChapterDetailsBinding>(
            R.id.chapterDetailsFragment, "chapter_id" to 11, "chapter_name" to "Knowing Our Numbers",
            "tutorial_count" to 3, "tutorix_tutorial" to Gson().toJson(tutorix)
        )
        // Notes, practice and their divider lines are hidden for this board.
        for (tab in listOf(b.llNotes, b.llPractice, b.lineOne, b.lineTwo)) assertEquals(View.GONE, tab.visibility)
        assertEquals(3, b.rvVideos.adapter!!.itemCount)
        assertEquals("The number line", b.rvVideos.row(2).text(R.id.tvTutorialName))

        // Not free: the sheet without asking; free but refused by the server: the sheet too.
        b.rvVideos.row(1).findViewById<View>(R.id.ivPlay).performClick()
        premiumSheet()
        b.rvVideos.row(2).findViewById<View>(R.id.ivPlay).performClick()
        premiumSheet()
        // Neither refused click queued an activity.
        assertEquals(null, shadowOf(home).peekNextStartedActivity())

        b.rvVideos.row(0).findViewById<View>(R.id.ivPlay).performClick()
        val intent = started()
        assertEquals(TutorixVideoPlayerActivity::class.java.name, intent.component!!.className)
        // is_free is sent as an Int, 1 for this free tutorial.
        assertEquals(listOf(111, 11, 1, 1), listOf("tutorial_id", "chapter_id", "subject_id", "is_free").map { intent.getIntExtra(it, 0) })
        assertEquals("Comparing numbers", intent.getStringExtra("tutorial_name"))
        // The intent is fed to a real player activity to check it resolves tutorial 111 to its
        // video URL.
        val player = Robolectric.buildActivity(TutorixVideoPlayerActivity::class.java, intent).setup().get()
        waitFor("the video") { player.exoPlayer.currentMediaItem != null }
        assertEquals("https://videos.stub.test/111.mp4", player.exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun foundationScreenTakesAccessFromSubscribed() {
        // An answer exists before sign-in, so the first load already offers resume.
        answerPractice()
        signIn()
        var b = open<FragmentFoundationTutorialsBinding>(
            R.id.foundationTutorialListFragment, "chapter_id" to 11, "chapter_name" to "Knowing Our Numbers",
            "type" to 10, "tutorial_count" to 1, "note_access" to true, "has_access" to true
        )
        // The header shows tutorial_count from the arguments ("1 video") while the list holds two
        // rows.
        assertEquals("1 video", b.tvVideoCount.text.toString())
        assertEquals("Large numbers in practice", b.rvVideos.row(1).text(R.id.tvTutorialName))
        waitFor("resume") { b.llResumePracticeContainer.visibility == View.VISIBLE }
        assertEquals("1 question out of the 1", b.tvSolvedCount.text.toString())

        // Not subscribed: the note and resume ask to subscribe, whatever the arguments say.
        b.rvNotes.row(0).performClick()
        premiumSheet()
        b.tvResumeBtn.performClick()
        premiumSheet(subscribe = true)
        // The subscription screen is reached with live_class set to false; true is the default
        // only when the argument is absent.
        assertFalse(at(R.id.subscriptionFragmentHome).getBoolean("live_class", true))

        // Subscribed to the class: the note opens and practice resumes.
        asha.getAsJsonArray("subscriptions").add(1)
        nav.popBackStack()
        b = current()
        waitFor("the listing again") { b.rvVideos.adapter!!.itemCount == 2 && b.rvNotes.adapter != null }
        b.rvNotes.row(0).performClick()
        assertEquals("https://files.stub.test/notes/1.pdf", noteDialogUrl())
        noSheet()
        waitFor("resume") { b.llResumePracticeContainer.visibility == View.VISIBLE }
        b.tvResumeBtn.performClick()
        assertPractice(1)
        assertFinishedPractice { current<FragmentFoundationTutorialsBinding>() }
    }

    @Test
    fun teacherScreenShowsHeaderVideoCountChaptersOrNoDataAndPassesNoteAccess() {
        signIn()
        var b = open<FragmentTeacherTutorialChapterDetailsBinding>(
            R.id.teacherTutorialChapterDetailsFragment, "subject_id" to 2, "subject_name" to "Science",
            "subject_image" to "", "tutorial_count" to 1, "chapter_count" to 1, "sahayika_count" to 0
        )
        // The header TextViews are found by position in tvVideos' parent: child 0 holds the
        // subject name, child 1 the chapter count.
        val header = b.tvVideos.parent as ViewGroup
        assertEquals("Science", (header.getChildAt(0) as TextView).text.toString())
        assertEquals("1 chapter", (header.getChildAt(1) as TextView).text.toString())
        assertEquals("VI", b.tvRomanLetter.text.toString())
        val row = b.rvVideos.row(0)
        assertEquals("Food: Where Does It Come From?", row.text(R.id.tvChapterName))
        assertEquals("1 video", row.text(R.id.tvVideoCount))
        assertEquals(View.VISIBLE, b.tvVideos.visibility)
        assertEquals("1 video", b.tvVideos.text.toString())
        assertEquals(View.GONE, b.tvNoData.visibility)

        // Opens the first chapter and returns the note_access it was given; the caller pops back.
        fun openChapter(): Boolean {
            b.rvVideos.row(0).performClick()
            val args = at(R.id.teacherTutorialVideoDetailsFragment)
            assertEquals(21, args.getInt("chapter_id"))
            assertEquals("Food: Where Does It Come From?", args.getString("chapter_name"))
            assertEquals(1, args.getInt("video_count"))
            return args.getBoolean("note_access")
        }
        // Not yet subscribed to subject 2's class, so note access is false.
        assertFalse(openChapter())
        // Adds subscription 3, after which chapters should pass note access as true.
        asha.getAsJsonArray("subscriptions").add(3)
        nav.popBackStack()
        b = current()
        // The note access answer arrives apart from the chapters: click until it has.
        waitFor("note access granted") {
            // Each try pops back and rebinds so the next click starts from the chapter list again.
            val granted = openChapter()
            nav.popBackStack()
            b = current()
            granted
        }

        // A subject without teacher videos hides the count; one without chapters shows the no-data view.
        b = open(R.id.teacherTutorialChapterDetailsFragment, "subject_id" to 1, "subject_name" to "Mathematics")
        waitFor("chapters") { (b.rvVideos.adapter?.itemCount ?: 0) == 2 }
        assertEquals(View.GONE, b.tvVideos.visibility)
        // Subject 5 has no chapters, so the list is hidden and the no-data view shown.
        b = open(R.id.teacherTutorialChapterDetailsFragment, "subject_id" to 5, "subject_name" to "Drawing")
        waitFor("the no-data view") { b.tvNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.rvVideos.visibility)
    }
}
