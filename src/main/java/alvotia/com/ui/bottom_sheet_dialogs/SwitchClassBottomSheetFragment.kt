package alvotia.com.ui.bottom_sheet_dialogs

import alvotia.com.R
import alvotia.com.data.models.get.ClassData

/**
 * Lists the classes by roman letter; a tap hands the class to the listener and closes the sheet.
 */
class SwitchClassBottomSheetFragment(
    classList: List<ClassData>,
    private val listener: SwitchClassBottomSheetListener
) : ListBottomSheetFragment<ClassData>(classList, R.string.sheet_title_switch_class) {

    interface SwitchClassBottomSheetListener {
        fun onClassSwitched(data: ClassData)
    }

    override fun label(item: ClassData) = item.romanLetter

    override fun onItemClicked(item: ClassData) = listener.onClassSwitched(item)
}
