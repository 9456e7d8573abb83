/*
 * Lists two kinds of GuidelineListItem: numbered notice cards that each hold a nested list of
 * guidelines, and customer-service cards with a title and a description. Each item's viewType is a
 * layout resource id, which onCreateViewHolder matches to a holder, while onBindViewHolder
 * dispatches on the item's class. Clicks in the nested guideline lists pass a String to
 * onGuidelineClick.
 */
package app.recycling.evaluation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.GuidelineItemBinding
import app.binding.TitleDescriptionBinding
import util.ViewUtils
import androidx.recyclerview.widget.DiffUtil
import com.google.android.flexbox.FlexboxLayoutManager
import com.dorviria.mobile.shoppingv2.android.R

class NoticeAdapter(private val onGuidelineClick: (String) -> Unit) : ListAdapter<GuidelineListItem, RecyclerView.ViewHolder>(
    GuidelineListItem.DiffCallback() as DiffUtil.ItemCallback<GuidelineListItem>
) {

    /**
     * Each holder owns one GuidelineAdapter, created once in init and refilled by bindData, so a
     * recycled holder reuses its nested adapter and layout manager instead of building new ones.
     */
    class NoticeViewHolder(
        private val parent: ViewGroup,
        onGuidelineClick: (String) -> Unit
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vh_notice_item, parent, false)
    ) {
        private val binding = GuidelineItemBinding.bind(itemView)
        /**
         * Indexed by adapter position, so position 0 shows ic_1 and position 4 shows ic_5.
         */
        private val guidelineIcons = listOf(
            R.drawable.ic_1, R.drawable.ic_2, R.drawable.ic_3, R.drawable.ic_4, R.drawable.ic_5
        )

        init {
            val manager = FlexboxLayoutManager(itemView.context)
            manager.flexDirection = 0
            manager.justifyContent = 0
            binding.rvGuidelines.layoutManager = manager
            binding.rvGuidelines.adapter = GuidelineAdapter(onGuidelineClick)
        }

        fun bindData(data: NoticeItem) {
            binding.tvTitle.text = data.title
            // Numbered icon by position; positions past the list fall back to the last icon
            binding.imgNumber.setImageResource(guidelineIcons.getOrNull(bindingAdapterPosition) ?: R.drawable.ic_5)
            binding.tvDescription.text = data.description
            // Set visible explicitly in the other branch because a recycled holder may still carry
            // the gone state left by an earlier item with no guidelines.
            if (data.guidelines.isEmpty()) {
                ViewUtils.gone(binding.rvGuidelines)
            } else {
                binding.rvGuidelines.visibility = View.VISIBLE
                (binding.rvGuidelines.adapter as GuidelineAdapter).submitList(data.guidelines)
            }
        }
    }

    class CustomerServiceViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vh_customer_service_item, parent, false)
    ) {
        private val binding = TitleDescriptionBinding.bind(itemView)
        fun bindData(data: CustomerServiceItem) {
            binding.titleText.text = data.title
            binding.descriptionText.text = data.description
        }
    }

    /**
     * The casts rely on every NoticeItem having the notice layout as its viewType and every
     * CustomerServiceItem the customer-service layout. Items of any other class are not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is NoticeItem -> (holder as NoticeViewHolder).bindData(item)
            is CustomerServiceItem -> (holder as CustomerServiceViewHolder).bindData(item)
        }
    }

    /**
     * Any viewType other than these two layout ids throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.vh_notice_item -> NoticeViewHolder(parent, onGuidelineClick)
            R.layout.vh_customer_service_item -> CustomerServiceViewHolder(parent)
            else -> throw IllegalStateException("Not Gonna Happen")
        }
    }

    /**
     * Each item supplies its own view type, so this adapter keeps no lookup table.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }
}
