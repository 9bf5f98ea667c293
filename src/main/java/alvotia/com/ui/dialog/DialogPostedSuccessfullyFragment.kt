/*
 * Shows the remaining credit count it was given, formatted into post_question_remaining_credits.
 * On Okay it closes itself and then calls PostDialogListener.
 */
package alvotia.com.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import alvotia.com.R

class DialogPostedSuccessfullyFragment(
    private val remainingCreditCount: Int,
    private val listener: PostDialogListener
) : DialogFragment() {

    interface PostDialogListener {
        fun onOkayButtonClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_dialog_posted_successfully, container, false)
        // The count is shown exactly as passed, with no clamping, so -2 reads as -2.
        view.findViewById<TextView>(R.id.tvRemainingCredits).text =
            getString(R.string.post_question_remaining_credits, remainingCreditCount)
        view.findViewById<View>(R.id.btnOkay).setOnClickListener {
            dismiss()
            listener.onOkayButtonClicked()
        }
        return view
    }
}
