/*
 * Turns home feed entries into RecyclerView rows using two holder types: a data-bound Video
 * Sahayika card, and a generic row with a title over a LinearLayout of children. updateData
 * filters entries by the constructor's access flags. onBindViewHolder then rebuilds a row's
 * children from scratch on every bind and attaches the listener callbacks. Taps on a child report
 * that element and its index within the row, while single-tap rows report the whole feed entry.
 * The class is open, and HomeParentThemeBlackAdapter extends it with a narrower listener type.
 */
package alvotia.com.ui.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import alvotia.com.R
import alvotia.com.data.models.get.AlvotiaPlusLatestCategory
import alvotia.com.data.models.get.Features
import alvotia.com.data.models.get.HomeFeedLatestData
import alvotia.com.data.models.get.SliderX
import alvotia.com.data.models.get.SubjectFeedLatestData
import alvotia.com.databinding.LayoutHomeVideoSahayikaThemeBlueBinding

/**
 * One row per feed entry, drawn by its type (the constants below). List rows show one tappable
 * child per item; the other rows are a single tap. Without class access the subjects are hidden,
 * without plus access the Alvotia Plus categories; special-case users see the special-case
 * foundation row instead of the foundation row.
 */
open class HomeParentThemeBlueAdapter(
    private val classAccess: Int,
    private val plusAccess: Int,
    private val isSpecialCase: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val listener: HomeParentThemeBlueListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Foundation is the mixed case: onFoundationItemClicked receives the whole feed entry plus the
     * index of the tapped feature, not the feature itself.
     */
    interface HomeParentThemeBlueListener {
        fun onSliderItemClicked(data: SliderX, position: Int)
        fun onSubjectsItemClicked(data: SubjectFeedLatestData, position: Int)
        fun onAlvotiaPlusItemClicked(data: AlvotiaPlusLatestCategory, position: Int)
        fun onPostQuestionItemClicked(homeFeedData: HomeFeedLatestData)
        fun onVideoSahayikaItemClicked(homeFeedData: HomeFeedLatestData)
        fun onCompetitiveExamItemClicked(homeFeedData: HomeFeedLatestData)
        fun onMCQItemClicked(homeFeedData: HomeFeedLatestData)
        fun onMockTestItemClicked(homeFeedData: HomeFeedLatestData)
        fun onSearchItemClicked(homeFeedData: HomeFeedLatestData)
        fun onGPTItemClicked(homeFeedData: HomeFeedLatestData)
        fun onSkillsItemClicked(data: SubjectFeedLatestData, position: Int)
        fun onFoundationItemClicked(data: HomeFeedLatestData, position: Int)
        fun onSpecialCaseFoundationItemClicked(data: SubjectFeedLatestData, position: Int)
        fun onCommunicationCourseItemClicked(data: SubjectFeedLatestData, position: Int)
        fun onExtraClassItemClicked(data: SubjectFeedLatestData, position: Int)
    }

    /**
     * The generic row, whose container is emptied and refilled on each bind.
     */
    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvRowTitle: TextView = view.findViewById(R.id.tvRowTitle)
        val llRowItems: LinearLayout = view.findViewById(R.id.llRowItems)
    }

    class VideoSahayikaViewHolder(val binding: LayoutHomeVideoSahayikaThemeBlueBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds only the entries that passed updateData's filter, and positions refer to this filtered
     * list.
     */
    private var list: List<HomeFeedLatestData> = emptyList()

    fun updateData(list: List<HomeFeedLatestData>) {
        /**
         * With classAccess 0, plusAccess 1 and isSpecialCase false, entries of type 2 and 13 are
         * dropped while types 3 and 12 stay. Types not named in the when always pass.
         */
        this.list = list.filter {
            when (it.type) {
                SUBJECTS -> classAccess != 0
                ALVOTIA_PLUS -> plusAccess != 0
                FOUNDATION -> !isSpecialCase
                SPECIAL_CASE_FOUNDATION -> isSpecialCase
                else -> true
            }
        }
        /**
         * Filtering shifts positions, so the whole list is redrawn.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    /**
     * There are only two view types: 10 for the Video Sahayika card, and 0 for everything else.
     * Zero matches none of the type constants, so the two cannot collide.
     */
    override fun getItemViewType(position: Int) = if (list[position].type == VIDEO_SAHAYIKA) VIDEO_SAHAYIKA else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIDEO_SAHAYIKA) {
            VideoSahayikaViewHolder(LayoutHomeVideoSahayikaThemeBlueBinding.inflate(inflater, parent, false))
        } else {
            RowViewHolder(inflater.inflate(R.layout.item_home_parent_row, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (holder is VideoSahayikaViewHolder) {
            // Setting the lifecycle owner lets the binding observe any LiveData that its layout
            // binds.
            holder.binding.lifecycleOwner = lifecycleOwner
            // The card's Features object is built only from the entry's id, title, type and active
            // fields.
            holder.binding.setObj(Features(id = item.id, title = item.title, type = item.type, active = item.active))
            // The new values are applied now rather than on the next frame, so a recycled card
            // never flashes the previous entry.
            holder.binding.executePendingBindings()
            holder.itemView.setOnClickListener { listener.onVideoSahayikaItemClicked(item) }
            // Returning here keeps the generic-row code below from running on a card holder.
            return
        }
        // The cast holds because getItemViewType sends every type other than 10 to RowViewHolder.
        holder as RowViewHolder
        holder.tvRowTitle.text = item.title
        // Recycled rows keep the children from their last bind. Without this removal, children
        // would pile up on every bind.
        holder.llRowItems.removeAllViews()
        // Clearing the listener stops a row recycled from a single-tap type from staying clickable
        // as a list row or an unknown type. An unknown type, such as 16, ends up showing only its
        // title and responding to no taps.
        holder.itemView.setOnClickListener(null)
        when (item.type) {
            // A null list leaves the row with only its title. The same holds for every nullable
            // list below.
            SLIDERS -> item.sliders?.forEachIndexed { index, slider ->
                val imageView = ImageView(holder.itemView.context)
                // The size is in raw pixels, 480 by 240, not density-independent units, so the
                // images look smaller on denser screens.
                imageView.layoutParams = LinearLayout.LayoutParams(SLIDER_WIDTH, SLIDER_HEIGHT)
                Glide.with(imageView).load(slider.image).into(imageView)
                imageView.setOnClickListener { listener.onSliderItemClicked(slider, index) }
                holder.llRowItems.addView(imageView)
            }
            // Subjects report the subject and its index in item.subjects. The Alvotia Plus and
            // skills branches below follow the same pattern with their own lists.
            SUBJECTS -> item.subjects?.forEachIndexed { index, subject ->
                addItem(holder, subject.subjectName) { listener.onSubjectsItemClicked(subject, index) }
            }
            ALVOTIA_PLUS -> item.alvotiaPlusCategories?.forEachIndexed { index, category ->
                addItem(holder, category.name) { listener.onAlvotiaPlusItemClicked(category, index) }
            }
            SKILLS -> item.skillSubjects?.forEachIndexed { index, subject ->
                addItem(holder, subject.subjectName) { listener.onSkillsItemClicked(subject, index) }
            }
            // The children show feature titles, but each tap reports the whole feed entry and the
            // feature's index.
            FOUNDATION -> item.data?.forEachIndexed { index, feature ->
                addItem(holder, feature.title) { listener.onFoundationItemClicked(item, index) }
            }
            // Three types share one builder. Items are first converted to SubjectFeedLatestData,
            // and the inner when chooses the callback from the entry's type at tap time.
            SPECIAL_CASE_FOUNDATION, COMMUNICATION_COURSE, EXTRA_CLASS ->
                item.items?.map { it.toSubjectFeedLatestData() }?.forEachIndexed { index, subject ->
                    addItem(holder, subject.subjectName) {
                        when (item.type) {
                            SPECIAL_CASE_FOUNDATION -> listener.onSpecialCaseFoundationItemClicked(subject, index)
                            COMMUNICATION_COURSE -> listener.onCommunicationCourseItemClicked(subject, index)
                            else -> listener.onExtraClassItemClicked(subject, index)
                        }
                    }
                }
            // Types 4 to 9 have no child list, so the whole row is the tap target and reports the
            // entry.
            POST_QUESTION -> holder.itemView.setOnClickListener { listener.onPostQuestionItemClicked(item) }
            COMPETITIVE_EXAM -> holder.itemView.setOnClickListener { listener.onCompetitiveExamItemClicked(item) }
            MCQ -> holder.itemView.setOnClickListener { listener.onMCQItemClicked(item) }
            MOCK_TEST -> holder.itemView.setOnClickListener { listener.onMockTestItemClicked(item) }
            SEARCH -> holder.itemView.setOnClickListener { listener.onSearchItemClicked(item) }
            GPT -> holder.itemView.setOnClickListener { listener.onGPTItemClicked(item) }
        }
    }

    /**
     * The root of item_home_child must be a TextView, or the cast throws.
     */
    private fun addItem(holder: RowViewHolder, text: String?, onClick: () -> Unit) {
        val textView = LayoutInflater.from(holder.itemView.context)
            .inflate(R.layout.item_home_child, holder.llRowItems, false) as TextView
        textView.text = text
        textView.setOnClickListener { onClick() }
        holder.llRowItems.addView(textView)
    }

    /**
     * These codes are compared against HomeFeedLatestData.type. VIDEO_SAHAYIKA also serves as the
     * card's view type.
     */
    companion object {
        const val SLIDERS = 1
        const val SUBJECTS = 2
        const val ALVOTIA_PLUS = 3
        const val POST_QUESTION = 4
        const val COMPETITIVE_EXAM = 5
        const val MCQ = 6
        const val MOCK_TEST = 7
        const val SEARCH = 8
        const val GPT = 9
        const val VIDEO_SAHAYIKA = 10
        const val SKILLS = 11
        const val FOUNDATION = 12
        const val SPECIAL_CASE_FOUNDATION = 13
        const val COMMUNICATION_COURSE = 14
        const val EXTRA_CLASS = 15
        private const val SLIDER_WIDTH = 480
        private const val SLIDER_HEIGHT = 240
    }
}
