/*
 * Inflates each binding class through its static inflate, sets its variables by BR id and checks
 * what the views show. It covers the subject header's singular and plural counts and roman-letter
 * visibility, and the study graph's counts and hour-and-minute texts from the binding adapters. It
 * also covers the video cards' dependence on the feature's active flag and the leave item's status
 * badge and relative time. Last come bindings that have no variables, which must still tag their
 * root and find their views.
 */
package alvotia.com

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import alvotia.com.data.models.get.Features
import alvotia.com.data.models.get.SubjectFeedLatestData
import alvotia.com.data.models.get.more.Leaves
import alvotia.com.databinding.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class BindingTest : TestSupport() {

    /**
     * setVariable returns false when the layout declares no variable with that id, so the assert
     * catches a wrong BR id. executePendingBindings then applies the values at once rather than on
     * the next frame.
     */
    private fun <B : ViewDataBinding> B.bindAll(vararg vars: Pair<Int, Any?>): B = apply {
        vars.forEach { (id, value) -> assertTrue("variable $id", setVariable(id, value)) }
        executePendingBindings()
    }

    private fun ViewDataBinding.text(id: Int) = root.findViewById<TextView>(id).text.toString()
    private fun ViewDataBinding.shown(id: Int) = root.findViewById<View>(id).visibility

    @Test
    fun eachBindingInflatesThroughItsOwnInflateAndShowsWhatItBinds() {
        // The app theme wraps the context so theme attributes used by the layouts resolve during
        // inflation.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.Base_Theme_AlvotiaNew))

        // Subject header: singular and plural counts, roman letter hidden for invisible boards.
        val subject = FragmentSubjectDetailsBinding.inflate(inflater)
        // The header texts are reached by position within the roman letter's parent, so reordering
        // that layout breaks these checks.
        val info = subject.tvRomanLetter.parent as ViewGroup
        fun infoText(i: Int) = (info.getChildAt(i) as TextView).text.toString()
        subject.bindAll(
            BR.obj to SubjectFeedLatestData(subjectName = "Maths", totalTutorials = 1, totalChapters = 12),
            BR.isBoardClassInvisible to true
        )
        assertEquals("Maths", infoText(0))
        // A count of 12 gives the plural "12 chapters" while 1 tutorial gives the singular "1
        // video".
        assertEquals("12 chapters", infoText(2))
        assertEquals("1 video", infoText(3))
        // isBoardClassInvisible true hides the roman letter; the second bind sets it false and
        // expects it shown.
        assertEquals(View.GONE, subject.tvRomanLetter.visibility)
        subject.bindAll(
            BR.obj to SubjectFeedLatestData(subjectName = "Science", totalTutorials = 3, totalChapters = 1),
            BR.isBoardClassInvisible to false
        )
        assertEquals("1 chapter", infoText(2))
        assertEquals("3 videos", infoText(3))
        assertEquals(View.VISIBLE, subject.tvRomanLetter.visibility)

        // Study graph: its nine variables at their BR ids; BarChart stand-ins inflate.
        val graph = FragmentStudyGraphBinding.inflate(inflater).bindAll(
            BR.isBoardClassInvisible to true,
            BR.watchedVideosCount to "5", BR.totalVideosCount to "12",
            BR.watchTime to "3900", BR.totalWatchTime to "7200",
            BR.attemptedQuestionCount to "3", BR.totalQuestionCount to "40",
            BR.attemptedMockTestCount to "1", BR.totalMockTestCount to "4"
        )
        // The same isBoardClassInvisible flag hides the class name in the study graph.
        assertEquals(View.GONE, graph.tvClassName.visibility)
        // The chart field must be the same view the layout holds under its id.
        assertSame(graph.chartVideoCount, graph.root.findViewById(R.id.chartVideoCount))
        // Gathers the text of every TextView in the graph by walking the view tree depth first, so
        // the checks below don't depend on view ids.
        val shown = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView) shown += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(graph.root)
        // 3900 seconds shows "Watched 1 hr 5 mins" (3900 / 3600 = 1 hour, remainder 300 / 60 = 5
        // minutes), and 7200 shows "Available 2 hr 0 mins".
        for (expected in listOf(
            "5 videos watched", "12 available videos", "Watched 1 hr 5 mins", "Available 2 hr 0 mins",
            "3 question attempted", "40 available question", "1 mock test attempted", "4 available mock test"
        )) assertTrue("$expected in $shown", expected in shown)

        // Video sahayika cards (blue and orange): primary card only when active is 1.
        for (card in listOf<ViewDataBinding>(
            LayoutHomeVideoSahayikaThemeBlueBinding.inflate(inflater),
            LayoutHomeVideoSahayikaThemeOrangeBinding.inflate(inflater)
        )) {
            // With active 1 and type 10 both cards show; with active 0 and type 3 both are hidden.
            card.bindAll(BR.obj to Features(title = "Video Sahayika", active = 1, type = 10))
            assertEquals(View.VISIBLE, card.shown(R.id.cvPrimary))
            assertEquals(View.VISIBLE, card.shown(R.id.cvSecondary))
            assertEquals("Video Sahayika", card.text(R.id.tvTitle))
            card.bindAll(BR.obj to Features(title = "Video Sahayika", active = 0, type = 3))
            assertEquals(View.GONE, card.shown(R.id.cvPrimary))
            assertEquals(View.GONE, card.shown(R.id.cvSecondary))
        }

        // Leave item: status picks the one badge shown, reason and how long ago it was created.
        val created = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() - (2 * 60 + 1) * 60_000L))
        // The created time is 121 minutes before now in UTC, in the space-separated form
        // calculateLeaveTimeDifference converts before parsing, so it shows "2 hours ago".
        val leave = LayoutLeaveItemBinding.inflate(inflater)
            .bindAll(BR.obj to Leaves(createdAt = created, reason = "Fever", status = 1))
        // Status 1 shows only the approved badge; applied and rejected stay hidden.
        assertEquals(View.GONE, leave.cvApplied.visibility)
        assertEquals(View.VISIBLE, leave.cvApproved.visibility)
        assertEquals(View.GONE, leave.cvRejected.visibility)
        assertEquals("Fever", leave.text(R.id.tvReason))
        assertEquals("2 hours ago", leave.tvCreatedAt.text.toString())

        // Bindings without variables: each finds its views and tags its root.
        val plain = listOf(
            LayoutImageUploadItemBinding.inflate(inflater).let { it to it.btnRemove },
            FragmentDialogExitExamBinding.inflate(inflater).let { it to it.btnExit },
            FragmentDialogExitMcqTestBinding.inflate(inflater).let { it to it.btnYes },
            FragmentDialogExitPraticeTestBinding.inflate(inflater).let { it to it.btnYes },
            FragmentDialogLoginStatusBinding.inflate(inflater).let { it to it.tvActivate },
            FragmentDialogOrderPlacedBinding.inflate(inflater).let { it to it.btnYes },
            FragmentDialogResetAnswerBinding.inflate(inflater).let { it to it.btnYes }
        )
        // Each binding without variables must still be attached to its root, so getBinding finds
        // it, and each checked field must be the view found under that field's own id.
        for ((binding, view) in plain) {
            binding.executePendingBindings()
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            assertSame(view, binding.root.findViewById(view.id))
        }
    }
}
