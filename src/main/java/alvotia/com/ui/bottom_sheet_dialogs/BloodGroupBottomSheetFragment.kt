package alvotia.com.ui.bottom_sheet_dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import alvotia.com.R

class BloodGroupBottomSheetFragment(
    private val listener: BloodGroupListener
) : BottomSheetDialogFragment() {

    interface BloodGroupListener {
        fun onBloodGroupSelected(data: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_sheet_list, container, false)
        view.findViewById<TextView>(R.id.tvSheetTitle).text = getString(R.string.sheet_title_blood_group)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        val llSheetItems = view.findViewById<LinearLayout>(R.id.llSheetItems)
        resources.getStringArray(R.array.profile_blood_groups).forEach { data ->
            val row = inflater.inflate(R.layout.layout_sheet_list_item, llSheetItems, false) as TextView
            row.text = data
            row.setOnClickListener {
                listener.onBloodGroupSelected(data)
                dismiss()
            }
            llSheetItems.addView(row)
        }
        return view
    }
}
