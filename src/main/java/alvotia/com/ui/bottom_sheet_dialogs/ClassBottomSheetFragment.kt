/*
 * Lists the given classes by their roman letter in a list sheet and hands the tapped class to
 * ClassBottomSheetListener before the sheet closes.
 */
package alvotia.com.ui.bottom_sheet_dialogs

import alvotia.com.R
import alvotia.com.data.models.get.ClassData

class ClassBottomSheetFragment(
    classList: List<ClassData>,
    private val listener: ClassBottomSheetListener
) : ListBottomSheetFragment<ClassData>(classList, R.string.sheet_title_class) {

    interface ClassBottomSheetListener {
        fun onClassItemClicked(data: ClassData)
    }

    override fun label(item: ClassData) = item.romanLetter

    override fun onItemClicked(item: ClassData) = listener.onClassItemClicked(item)
}
