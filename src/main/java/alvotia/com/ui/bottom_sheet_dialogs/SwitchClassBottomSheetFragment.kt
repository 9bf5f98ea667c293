package alvotia.com.ui.bottom_sheet_dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import alvotia.com.R
import alvotia.com.data.models.get.ClassData

/**
 * Lists the classes by roman letter; a tap hands the class to the listener and closes the sheet.
 */
class SwitchClassBottomSheetFragment(
    private val classList: List<ClassData>,
    private val listener: SwitchClassBottomSheetListener
) : BottomSheetDialogFragment() {

    interface SwitchClassBottomSheetListener {
        fun onClassSwitched(data: ClassData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_sheet_list, container, false)
        view.findViewById<TextView>(R.id.tvSheetTitle).text = getString(R.string.sheet_title_switch_class)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        val llSheetItems = view.findViewById<LinearLayout>(R.id.llSheetItems)
        classList.forEach { data ->
            val row = inflater.inflate(R.layout.layout_sheet_list_item, llSheetItems, false) as TextView
            row.text = data.romanLetter
            row.setOnClickListener {
                listener.onClassSwitched(data)
                dismiss()
            }
            llSheetItems.addView(row)
        }
        return view
    }
}
