/*
 * Shows a replaceable list of tutorials by name. A tap on a row's play icon sends that tutorial
 * and its position to TutorixTutorialListener. updateList swaps the whole list and redraws every
 * row.
 */
package alvotia.com.ui.adapter.plus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import alvotia.com.R
import alvotia.com.data.models.response.TutorixTutorial

/**
 * One row per Tutorix tutorial; the row and its play button both ask to play it.
 */
class TutorixTutorialAdapter(
    private val listener: TutorixTutorialListener
) : RecyclerView.Adapter<TutorixTutorialAdapter.ViewHolder>() {

    private var tutorialList: List<TutorixTutorial> = emptyList()

    interface TutorixTutorialListener {
        fun onPlayVideoButtonClicked(data: TutorixTutorial, position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTutorialName: TextView = view.findViewById(R.id.tvTutorialName)
        val ivPlay: ImageView = view.findViewById(R.id.ivPlay)
    }

    /**
     * Holds the list by reference; each bind rebuilds its row from it.
     */
    fun updateList(tutorialList: List<TutorixTutorial>) {
        this.tutorialList = tutorialList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_tutorix_tutorial_item, parent, false)
    )

    override fun getItemCount() = tutorialList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = tutorialList[position]
        holder.tvTutorialName.text = data.tutorialName
        // The position is taken at bind time and stays right because the list changes only through
        // updateList, which redraws all rows.
        holder.ivPlay.setOnClickListener { listener.onPlayVideoButtonClicked(data, position) }
    }
}
