package alvotia.com.ui.bottom_sheet_dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import alvotia.com.R
import alvotia.com.data.models.get.CityData

class CityBottomSheetFragment(
    private val cityList: List<CityData>,
    private val listener: CityBottomSheetListener
) : BottomSheetDialogFragment() {

    interface CityBottomSheetListener {
        fun onCityItemClicked(data: CityData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_sheet_list, container, false)
        view.findViewById<TextView>(R.id.tvSheetTitle).text = getString(R.string.sheet_title_city)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        val llSheetItems = view.findViewById<LinearLayout>(R.id.llSheetItems)
        cityList.forEach { data ->
            val row = inflater.inflate(R.layout.layout_sheet_list_item, llSheetItems, false) as TextView
            row.text = data.name
            row.setOnClickListener {
                listener.onCityItemClicked(data)
                dismiss()
            }
            llSheetItems.addView(row)
        }
        return view
    }
}
