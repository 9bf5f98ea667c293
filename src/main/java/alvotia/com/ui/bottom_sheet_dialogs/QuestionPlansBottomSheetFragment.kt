package alvotia.com.ui.bottom_sheet_dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import alvotia.com.R
import alvotia.com.data.models.get.QuestionCreditPlan

class QuestionPlansBottomSheetFragment(
    private val questionPlanList: List<QuestionCreditPlan>?,
    private val listener: QuestionPlansBottomSheetListener
) : BottomSheetDialogFragment() {

    interface QuestionPlansBottomSheetListener {
        fun onQuestionItemClicked(data: QuestionCreditPlan)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_sheet_list, container, false)
        view.findViewById<TextView>(R.id.tvSheetTitle).text = getString(R.string.sheet_title_question_plan)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        val llSheetItems = view.findViewById<LinearLayout>(R.id.llSheetItems)
        questionPlanList.orEmpty().forEach { data ->
            val row = inflater.inflate(R.layout.layout_sheet_list_item, llSheetItems, false) as TextView
            row.text = data.title
            row.setOnClickListener {
                listener.onQuestionItemClicked(data)
                dismiss()
            }
            llSheetItems.addView(row)
        }
        return view
    }
}
