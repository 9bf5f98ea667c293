/*
 * Shows subscriptions with their title and price, and remembers by row position whether each one
 * was added to the cart. Each button tap flips that state, tells the listener which way it went
 * and rebinds the row so its label follows. The class is open so the subject adapter can reuse all
 * of this behaviour.
 */
package alvotia.com.ui.adapter.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import alvotia.com.R
import alvotia.com.data.models.get.subscription.SubscriptionData

/**
 * One row per class subscription; its button adds the row to the cart, or removes it once added.
 */
open class ClassSubscriptionAdapter(
    private val listener: SubscriptionClickListener
) : RecyclerView.Adapter<ClassSubscriptionAdapter.ViewHolder>() {

    private var subscriptionList: List<SubscriptionData> = emptyList()
    /**
     * Rows are marked by position, not by item, which holds only while the list stays unchanged;
     * that is why updateList clears this set.
     */
    private val addedPositions = mutableSetOf<Int>()

    interface SubscriptionClickListener {
        fun onSubscriptionItemAdded(data: SubscriptionData, position: Int)
        fun onSubscriptionItemRemoved(data: SubscriptionData, position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val btnAddToCart: TextView = view.findViewById(R.id.btnAddToCart)
    }

    fun updateList(subscriptionList: List<SubscriptionData>) {
        this.subscriptionList = subscriptionList
        addedPositions.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_subscription_item, parent, false)
    )

    override fun getItemCount() = subscriptionList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = subscriptionList[position]
        val context = holder.itemView.context
        holder.tvTitle.text = data.title
        // A missing final amount is shown as 0 in the price string.
        holder.tvPrice.text =
            context.getString(R.string.string_discounted_price, (data.finalAmount ?: 0).toString())
        holder.btnAddToCart.setText(
            if (position in addedPositions) R.string.subscription_remove else R.string.subscription_add
        )
        holder.btnAddToCart.setOnClickListener {
            // remove returns true only when the position was in the set, so one call both tests
            // and clears it. For row 2, the first tap adds 2 and reports added; the second tap
            // removes 2 and reports removed.
            if (addedPositions.remove(position)) {
                listener.onSubscriptionItemRemoved(data, position)
            } else {
                addedPositions.add(position)
                listener.onSubscriptionItemAdded(data, position)
            }
            notifyItemChanged(position)
        }
    }
}
