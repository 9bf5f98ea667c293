/*
 * Binds a replaceable list of chapters to rows that show the chapter name and its teacher video
 * count. A tapped chapter and its position go to ChapterListener. updateList swaps the list and
 * redraws everything.
 */
package alvotia.com.ui.adapter.teacher_tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import alvotia.com.R
import alvotia.com.data.models.get.ChapterNew

/**
 * One row per chapter with its teacher video count ("1 video", "3 videos").
 */
class TeacherTutorialChapterListAdapter(
    private val listener: ChapterListener
) : RecyclerView.Adapter<TeacherTutorialChapterListAdapter.ViewHolder>() {

    private var chapterList: List<ChapterNew> = emptyList()

    interface ChapterListener {
        fun onItemClicked(data: ChapterNew, position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvChapterName: TextView = view.findViewById(R.id.tvChapterName)
        val tvVideoCount: TextView = view.findViewById(R.id.tvVideoCount)
    }

    fun updateList(chapterList: List<ChapterNew>) {
        this.chapterList = chapterList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_teacher_tutorial_chapter_item, parent, false)
    )

    override fun getItemCount() = chapterList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = chapterList[position]
        // A null count is shown as 0.
        val videoCount = data.teacherTutorial ?: 0
        holder.tvChapterName.text = data.chapterName
        // Only a count of exactly 1 takes the singular: 1 gives "1 video", while 0 and 3 give "0
        // videos" and "3 videos".
        holder.tvVideoCount.text = if (videoCount == 1) "$videoCount video" else "$videoCount videos"
        // The whole row is the tap target. The bound position stays correct because every update
        // redraws all rows.
        holder.itemView.setOnClickListener { listener.onItemClicked(data, position) }
    }
}
