/*
 * Computes the remaining credits once, when the view is built, from the stored available count and
 * the plan's credit. That same value feeds both the info text and the confirm callback.
 */
package alvotia.com.ui.bottom_sheet_dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import alvotia.com.R
import alvotia.com.data.models.get.QuestionCreditPlan
import alvotia.com.util.SharedPref

/**
 * Shows what the chosen plan costs and the credits left after it; confirming hands that remainder
 * on.
 */
class ConfirmPostQuestionBottomSheetFragment(
    private val questionPlan: QuestionCreditPlan?,
    private val listener: ConfirmPostQuestionBottomSheetListener
) : BottomSheetDialogFragment() {

    interface ConfirmPostQuestionBottomSheetListener {
        fun onConfirmAction(remainingCreditCount: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_confirm_post_question, container, false)
        // No plan, or a plan without a credit value, costs 0, so the remainder equals the stored
        // count.
        val planCredit = questionPlan?.credit ?: 0
        // The result is not clamped: with 3 credits stored and a plan costing 5, the text and the
        // callback both get -2.
        val remainingCreditCount = SharedPref.getAvailableCreditCount(requireContext()) - planCredit
        view.findViewById<TextView>(R.id.tvPlanTitle).text = questionPlan?.title
        view.findViewById<TextView>(R.id.tvCreditInfo).text =
            getString(R.string.post_question_credit_info, planCredit, remainingCreditCount)
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        // Cancel only closes the sheet. Confirm closes it and then reports the remainder computed
        // above, without reading the stored count again.
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            dismiss()
            listener.onConfirmAction(remainingCreditCount)
        }
        return view
    }
}
