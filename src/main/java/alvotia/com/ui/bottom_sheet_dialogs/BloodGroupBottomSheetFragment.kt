/*
 * Lists the blood groups from the profile_blood_groups string array, read when the view is built
 * rather than passed in, and hands the chosen one to the listener.
 */
package alvotia.com.ui.bottom_sheet_dialogs

import alvotia.com.R

class BloodGroupBottomSheetFragment(
    private val listener: BloodGroupListener
) : ListBottomSheetFragment<String>(emptyList(), R.string.sheet_title_blood_group) {

    interface BloodGroupListener {
        fun onBloodGroupSelected(data: String)
    }

    override fun items(): List<String> = resources.getStringArray(R.array.profile_blood_groups).toList()

    override fun label(item: String) = item

    override fun onItemClicked(item: String) = listener.onBloodGroupSelected(item)
}
