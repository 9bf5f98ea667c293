/*
 * Lists the given schools by school name in a list sheet and passes the tapped school to
 * SchoolBottomSheetListener before the sheet closes.
 */
package alvotia.com.ui.bottom_sheet_dialogs

import alvotia.com.R
import alvotia.com.data.models.get.School

class SchoolBottomSheetFragment(
    schoolList: List<School>,
    private val listener: SchoolBottomSheetListener
) : ListBottomSheetFragment<School>(schoolList, R.string.sheet_title_school) {

    interface SchoolBottomSheetListener {
        fun onSchoolItemClicked(data: School)
    }

    override fun label(item: School) = item.schoolName

    override fun onItemClicked(item: School) = listener.onSchoolItemClicked(item)
}
