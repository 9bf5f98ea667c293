/*
 * Lists tutorials in a RecyclerView and forwards each row's play, info and download taps to
 * ChapterTutorialListener, along with the tutorial and its position. The list starts empty and is
 * replaced wholesale by updateList, which redraws every row. activePreloadedQuestion is fixed at
 * construction, so every row gets the same info icon visibility.
 */
package alvotia.com.ui.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import alvotia.com.R
import alvotia.com.data.models.get.Tutorial

/**
 * One row per tutorial. The questions button shows only while preloaded questions are active (1).
 */
class ChapterTutorialAdapter(
    private val activePreloadedQuestion: Int,
    private val listener: ChapterTutorialListener
) : RecyclerView.Adapter<ChapterTutorialAdapter.ViewHolder>() {

    /**
     * Starts empty, so the adapter shows no rows until updateList is called.
     */
    private var tutorialList: List<Tutorial> = emptyList()

    interface ChapterTutorialListener {
        fun onInfoButtonClicked(data: Tutorial, position: Int)
        fun onPlayVideoButtonClicked(data: Tutorial, position: Int)
        fun onDownloadButtonClicked(data: Tutorial, position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTutorialName: TextView = view.findViewById(R.id.tvTutorialName)
        val ivPlay: ImageView = view.findViewById(R.id.ivPlay)
        val ivInfo: ImageView = view.findViewById(R.id.ivInfo)
        val ivDownload: ImageView = view.findViewById(R.id.ivDownload)
    }

    fun updateList(tutorialList: List<Tutorial>) {
        this.tutorialList = tutorialList
        // The new list is never compared with the old one, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_chapter_tutorial_item, parent, false)
    )

    override fun getItemCount() = tutorialList.size

    /**
     * Each bind replaces all three click listeners, so a recycled holder never reports the
     * tutorial it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = tutorialList[position]
        holder.tvTutorialName.text = data.tutorialName
        holder.ivInfo.visibility = if (activePreloadedQuestion == 1) View.VISIBLE else View.GONE
        // The position is captured at bind time. It stays correct because the list only changes
        // through updateList, which rebinds every row.
        holder.ivPlay.setOnClickListener { listener.onPlayVideoButtonClicked(data, position) }
        holder.ivInfo.setOnClickListener { listener.onInfoButtonClicked(data, position) }
        holder.ivDownload.setOnClickListener { listener.onDownloadButtonClicked(data, position) }
    }
}
