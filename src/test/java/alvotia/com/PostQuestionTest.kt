/*
 * Robolectric tests for the post-question screen, reached from the blue home that SignedInHome
 * provides. Subject, chapter and credit plan are chosen through bottom sheets with `pick`, the
 * message is typed, and the cost is confirmed in a sheet. The tests check the question and credits
 * the server stored and the credit count kept in SharedPref. `openPostQuestion` has to run first,
 * since it waits for the credit history. `send` clears earlier toasts so that its result belongs
 * to that click alone.
 */
package alvotia.com

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import alvotia.com.ui.bottom_sheet_dialogs.ChapterBottomSheetFragment
import alvotia.com.ui.bottom_sheet_dialogs.ConfirmPostQuestionBottomSheetFragment
import alvotia.com.ui.bottom_sheet_dialogs.QuestionPlansBottomSheetFragment
import alvotia.com.ui.bottom_sheet_dialogs.SubjectBottomSheetFragment
import alvotia.com.ui.dialog.DialogPostedSuccessfullyFragment
import alvotia.com.util.SharedPref

@RunWith(RobolectricTestRunner::class)
class PostQuestionTest : SignedInHome() {

    /** Signs in (the login fills the subject cache that the screen reads) and opens the screen. */
    private fun openPostQuestion(phone: String, password: String, credits: Int) {
        signIn(phone, password)
        // The screen is reached through the action defined on the blue home.
        nav.navigate(R.id.action_homeBlueFragment_to_postQuestionFragment)
        // The test also waits until SharedPref holds the expected credit count, so it starts with
        // the credit history loaded.
        waitFor("the credit history") {
            nav.currentDestination?.id == R.id.postQuestionFragment &&
                SharedPref.getAvailableCreditCount(context) == credits
        }
    }

    /**
     * Returns null when the click shows no toast, for example when it opens the confirmation sheet
     * instead.
     */
    private fun send(): String? {
        ShadowToast.reset()
        click(R.id.btnSend)
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun postsTheChosenQuestionStoresTheCreditsLeftAndOkayGoesBack() {
        openPostQuestion("9876543210", "secret123", credits = 10)

        pick<SubjectBottomSheetFragment>(R.id.tvSubjectName, "Science")
        pick<ChapterBottomSheetFragment>(R.id.tvChapterName, "Food: Where Does It Come From?")
        pick<QuestionPlansBottomSheetFragment>(R.id.tvMarks, "Long answer (5 credits)")
        assertEquals("Science", view<TextView>(R.id.tvSubjectName).text.toString())
        assertEquals("Food: Where Does It Come From?", view<TextView>(R.id.tvChapterName).text.toString())
        assertEquals("Long answer (5 credits)", view<TextView>(R.id.tvMarks).text.toString())
        view<EditText>(R.id.etMessage).setText("Why do plants need sunlight?")
        send()

        val confirm = shown<ConfirmPostQuestionBottomSheetFragment>()
        // 10 credits minus the plan's 5 leaves 5.
        assertEquals(
            "This question uses 5 credits. 5 credits will remain.",
            confirm.requireView().findViewById<TextView>(R.id.tvCreditInfo).text.toString()
        )
        confirm.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        val done = shown<DialogPostedSuccessfullyFragment>()

        // `single` fails unless exactly one question was posted. Science is subject 2, the chapter
        // is id 21 and the long-answer plan is id 2.
        val question = server.questions().single()
        assertEquals(2, question.get("subject_id").asInt)
        assertEquals(21, question.get("chapter_id").asInt)
        assertEquals(2, question.get("question_credit_plan_id").asInt)
        assertEquals("Why do plants need sunlight?", question.get("message").asString)
        // The server's balance and the local copy both drop to 5.
        assertEquals(5, server.user("9876543210").get("credits").asInt)
        assertEquals(5, SharedPref.getAvailableCreditCount(context))

        done.requireView().findViewById<View>(R.id.btnOkay).performClick()
        waitFor("back home") { nav.currentDestination?.id == R.id.homeBlueFragment }
    }

    @Test
    fun aPickedImageIsUploadedAndPostedWithTheQuestionConfirmedBeforeTheUploadEnds() {
        openPostQuestion("9876543210", "secret123", credits = 10)
        pick<SubjectBottomSheetFragment>(R.id.tvSubjectName, "Science")
        pick<ChapterBottomSheetFragment>(R.id.tvChapterName, "Food: Where Does It Come From?")
        pick<QuestionPlansBottomSheetFragment>(R.id.tvMarks, "Short answer (2 credits)")
        view<EditText>(R.id.etMessage).setText("What is this leaf?")

        // The picker's activity asks the system for an image; the user picks an 800 x 600 PNG.
        click(R.id.btnImageChooser)
        // The screen starts the picker library's activity for a result; that intent is run in its
        // own activity here.
        val started = shadowOf(home).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, started).setup().get()
        val getContent = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.action)
        // Real PNG bytes are produced so that the picker can read and decode the chosen image.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val picked = Uri.parse("content://media/external/images/media/7")
        // Once this stream is registered, the picker's content resolver returns these bytes when
        // it opens the chosen URI.
        shadowOf(picker.contentResolver).registerInputStream(picked, ByteArrayInputStream(png))
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, Intent().setData(picked))
        assertTrue(picker.isFinishing)
        // The picker's result is handed back to the home explicitly, because Robolectric does not
        // deliver results between activities by itself.
        shadowOf(home).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        send()
        // Confirming right after sending does not wait for the upload to finish.
        shown<ConfirmPostQuestionBottomSheetFragment>().requireView().findViewById<View>(R.id.btnConfirm).performClick()
        shown<DialogPostedSuccessfullyFragment>()

        // The stored upload key starts with the bucket prefix. The posted image URL is the CDN
        // host followed by the key without that prefix.
        val key = server.uploads().keys.single().removePrefix("alvotia-uploads/")
        assertEquals("https://cdn.app-assets.example/$key", server.questions().single().getAsJsonArray("images")[0].asString)
        // 10 credits minus the short answer's 2 leaves 8.
        assertEquals(8, SharedPref.getAvailableCreditCount(context))
    }

    @Test
    fun eachMissingChoiceOrARefusedPlanShowsItsMessageAndPostsNothing() {
        openPostQuestion("9123456780", "learn456", credits = 3)

        // The checks run in order, subject, chapter, mark, then message, and each missing choice
        // stops the send with its own toast.
        assertEquals("Please choose a subject.", send())
        ShadowToast.reset()
        // The chapter sheet refuses to open before a subject is chosen.
        click(R.id.tvChapterName)
        assertEquals("Please choose a subject first", ShadowToast.getTextOfLatestToast())

        pick<SubjectBottomSheetFragment>(R.id.tvSubjectName, "English")
        assertEquals("Please choose a chapter.", send())
        pick<ChapterBottomSheetFragment>(R.id.tvChapterName, "Three Questions")
        assertEquals("Please choose a mark.", send())
        pick<QuestionPlansBottomSheetFragment>(R.id.tvMarks, "Long answer (5 credits)")
        assertEquals("Please enter your question.", send())

        // Another subject drops the chapter chosen for the first one.
        pick<SubjectBottomSheetFragment>(R.id.tvSubjectName, "Mathematics")
        // The chapter field falls back to its default label text.
        assertEquals(context.getString(R.string.label_chapter), view<TextView>(R.id.tvChapterName).text.toString())
        view<EditText>(R.id.etMessage).setText("What is a negative number?")
        assertEquals("Please choose a chapter.", send())
        assertTrue(home.supportFragmentManager.fragments.none { it is ConfirmPostQuestionBottomSheetFragment })

        // The plan costs more than the 3 credits left: the server refuses, nothing is stored.
        pick<ChapterBottomSheetFragment>(R.id.tvChapterName, "Integers")
        // The confirmation sheet still opens, because the credit check is made by the server. The
        // plan needs 5 credits but only 3 are left.
        send()
        shown<ConfirmPostQuestionBottomSheetFragment>().requireView().findViewById<View>(R.id.btnConfirm).performClick()
        // The server's refusal arrives asynchronously, so the toast is polled.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Not enough credits" }
        assertTrue(server.questions().isEmpty())
        assertEquals(3, SharedPref.getAvailableCreditCount(context))
        assertTrue(home.supportFragmentManager.fragments.none { it is DialogPostedSuccessfullyFragment })
        assertEquals(R.id.postQuestionFragment, nav.currentDestination?.id)
    }
}
