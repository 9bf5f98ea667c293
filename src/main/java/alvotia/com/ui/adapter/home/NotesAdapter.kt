/*
 * Shows a replaceable list of notes, with the heading and description in each row, and passes a
 * tapped note and its position to the host through ViewNoteListener. updateList swaps the whole
 * list and redraws every row.
 */
package alvotia.com.ui.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import alvotia.com.R
import alvotia.com.data.models.get.Note

/**
 * One row per note; tapping a row hands the note to the listener.
 */
class NotesAdapter(
    private val listener: ViewNoteListener
) : RecyclerView.Adapter<NotesAdapter.ViewHolder>() {

    private var notesList: List<Note> = emptyList()

    interface ViewNoteListener {
        fun onViewNoteClicked(data: Note, position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvHeading: TextView = view.findViewById(R.id.tvHeading)
        val tvDescription: TextView = view.findViewById(R.id.tvDescription)
    }

    /**
     * Keeps the given list by reference, so later changes to it show only after another updateList
     * or notify call.
     */
    fun updateList(notesList: List<Note>) {
        this.notesList = notesList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_notes_item, parent, false)
    )

    override fun getItemCount() = notesList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = notesList[position]
        holder.tvHeading.text = data.heading
        holder.tvDescription.text = data.description
        // The position is captured at bind time. It stays current because the list is only ever
        // replaced whole, followed by a full redraw.
        holder.itemView.setOnClickListener { listener.onViewNoteClicked(data, position) }
    }
}
