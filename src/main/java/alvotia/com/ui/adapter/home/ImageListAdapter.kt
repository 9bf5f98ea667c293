/*
 * Holds a mutable list of image Uri strings and shows each one through Glide. The host can replace
 * the list, append one item or read the list back. Removal happens inside the adapter, so
 * provideList returns whatever the user has left.
 */
package alvotia.com.ui.adapter.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import alvotia.com.databinding.LayoutImageUploadItemBinding

/**
 * The picked images (as Uri strings); each row's remove button drops its image from the list.
 */
class ImageListAdapter : RecyclerView.Adapter<ImageListAdapter.ViewHolder>() {

    private var imageList = ArrayList<String?>()

    class ViewHolder(val binding: LayoutImageUploadItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the caller's list itself, not a copy, so later adds and removals made here also change
     * the caller's list.
     */
    fun updateList(imageList: ArrayList<String?>) {
        this.imageList = imageList
        notifyDataSetChanged()
    }

    fun addItemToList(url: String) {
        imageList.add(url)
        notifyItemInserted(imageList.size - 1)
    }

    fun provideList(): List<String?> = imageList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutImageUploadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = imageList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.itemView.context).load(imageList[position]).into(holder.binding.ivImage)
        holder.binding.btnRemove.setOnClickListener {
            // Reads the holder's position at click time rather than the bound position, because
            // earlier removals shift rows without rebinding them. NO_POSITION means the row no
            // longer maps to an item, so the click is ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                imageList.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }
}
