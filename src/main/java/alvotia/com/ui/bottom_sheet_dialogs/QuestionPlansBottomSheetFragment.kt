/*
 * Lists question credit plans by title, treating a null list as empty, and hands the tapped plan
 * to QuestionPlansBottomSheetListener as the sheet closes.
 */
package alvotia.com.ui.bottom_sheet_dialogs

import alvotia.com.R
import alvotia.com.data.models.get.QuestionCreditPlan

class QuestionPlansBottomSheetFragment(
    questionPlanList: List<QuestionCreditPlan>?,
    private val listener: QuestionPlansBottomSheetListener
) : ListBottomSheetFragment<QuestionCreditPlan>(questionPlanList.orEmpty(), R.string.sheet_title_question_plan) {

    interface QuestionPlansBottomSheetListener {
        fun onQuestionItemClicked(data: QuestionCreditPlan)
    }

    /**
     * A plan with a null title shows as an empty row.
     */
    override fun label(item: QuestionCreditPlan) = item.title

    override fun onItemClicked(item: QuestionCreditPlan) = listener.onQuestionItemClicked(item)
}
