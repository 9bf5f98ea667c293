/*
 * Lists subjects by name, treating a null list as empty and skipping null entries. The tapped
 * subject goes to SubjectBottomSheetListener.onSubjectItemClicked as the sheet closes.
 */
package alvotia.com.ui.bottom_sheet_dialogs

import alvotia.com.R
import alvotia.com.data.models.get.SubjectFeedLatestData

class SubjectBottomSheetFragment(
    subjectList: List<SubjectFeedLatestData?>?,
    private val listener: SubjectBottomSheetListener
) : ListBottomSheetFragment<SubjectFeedLatestData>(subjectList.orEmpty().filterNotNull(), R.string.sheet_title_subject) {

    interface SubjectBottomSheetListener {
        fun onSubjectItemClicked(data: SubjectFeedLatestData)
        fun onAllSubjectClicked()
    }

    override fun label(item: SubjectFeedLatestData) = item.subjectName

    override fun onItemClicked(item: SubjectFeedLatestData) = listener.onSubjectItemClicked(item)
}
