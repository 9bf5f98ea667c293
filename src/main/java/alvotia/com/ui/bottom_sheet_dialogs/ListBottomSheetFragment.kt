/*
 * Subclasses either pass their items in or override items(), then define each item's label and
 * what a tap does. onCreateView inflates one text row per item into a LinearLayout, so every row
 * exists at once with no recycling.
 */
package alvotia.com.ui.bottom_sheet_dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import alvotia.com.R

/**
 * A sheet that lists items under a title, one row each; tapping a row hands its item on and
 * closes the sheet.
 */
abstract class ListBottomSheetFragment<T>(
    private val items: List<T>,
    private val title: Int
) : BottomSheetDialogFragment() {

    /**
     * Called once each time the view is created. Overriding it lets a subclass read items from
     * resources, which need the fragment to be attached.
     */
    open fun items(): List<T> = items

    abstract fun label(item: T): String?

    abstract fun onItemClicked(item: T)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_sheet_list, container, false)
        view.findViewById<TextView>(R.id.tvSheetTitle).text = getString(title)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        val llSheetItems = view.findViewById<LinearLayout>(R.id.llSheetItems)
        items().forEach { data ->
            val row = inflater.inflate(R.layout.layout_sheet_list_item, llSheetItems, false) as TextView
            row.text = label(data)
            row.setOnClickListener {
                // The item is handed on before the sheet closes.
                onItemClicked(data)
                dismiss()
            }
            llSheetItems.addView(row)
        }
        return view
    }
}
