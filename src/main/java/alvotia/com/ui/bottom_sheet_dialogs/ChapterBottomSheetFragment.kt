/*
 * Lists chapters by name. A null list and any null entries are dropped before the base sheet sees
 * them, and the tapped chapter goes to the listener.
 */
package alvotia.com.ui.bottom_sheet_dialogs

import alvotia.com.R
import alvotia.com.data.models.get.ChapterNew

class ChapterBottomSheetFragment(
    chapterList: List<ChapterNew?>?,
    private val listener: ChapterBottomSheetListener
) : ListBottomSheetFragment<ChapterNew>(chapterList.orEmpty().filterNotNull(), R.string.sheet_title_chapter) {

    interface ChapterBottomSheetListener {
        fun onChapterItemClicked(data: ChapterNew)
    }

    override fun label(item: ChapterNew) = item.chapterName

    override fun onItemClicked(item: ChapterNew) = listener.onChapterItemClicked(item)
}
