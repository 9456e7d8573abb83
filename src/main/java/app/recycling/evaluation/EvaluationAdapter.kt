/*
 * Shows a mixed list of CountProvider items in a RecyclerView, where each item's count() value
 * serves as its view type. getItemViewType reads that value, and onCreateViewHolder maps it to one
 * of nine holder types and layouts. onBindViewHolder then casts the item back to the wrapper type
 * that holder expects, so an item's count() and its wrapper class must agree. The optional
 * listener goes only to the title, icon, arrow and checkbox holders, and lists are updated through
 * submitList, which diffs them with the callback given to the constructor.
 */
package app.recycling.evaluation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.member.holder.ApplicantInfoViewHolder
import app.member.holder.DetailViewHolder
import app.member.holder.LinkViewHolder
import app.member.holder.ProductItemViewHolder
import app.member.holder.ServiceTermViewHolder
import app.member.holder.SpacerViewHolder
import app.member.holder.SummaryViewHolder
import app.member.holder.TextInputViewHolder
import app.member.holder.TextSizeViewHolder
import app.recycling.CountProvider
import app.recycling.RecyclingCallbacks
import app.recycling.wrapper.CheckBoxWrapper
import app.recycling.wrapper.IntWrapper as DividerWrapper
import app.recycling.wrapper.InfoArrowWrapper
import app.recycling.wrapper.InfoIconWrapper
import app.recycling.wrapper.TitleContentWrapper as InfoWrapper
import app.recycling.wrapper.LogisticsItem as LogisticsWrapper
import app.recycling.wrapper.TextItem as NoteWrapper
import app.recycling.wrapper.OrderResultItem as OrderWrapper
import app.recycling.wrapper.TitleWrapper
import app.search.text.BaseViewHolder
import com.dorviria.mobile.shoppingv2.android.R

/**
 * listener may be null; it is passed unchanged to the four holders that take it, and the others
 * are built without it.
 */
class EvaluationAdapter(private val listener: RecyclingCallbacks? = null) :
    ListAdapter<CountProvider, BaseViewHolder<*>>(object : DiffUtil.ItemCallback<CountProvider>() {
        /**
         * Only reached for pairs that areItemsTheSame accepted, and it compares the visible fields
         * of the four wrapper types that have an identity key. For example, an InfoIconWrapper
         * whose title stays the same but whose isFocused changes from false to true is rebound in
         * place rather than removed and inserted.
         */
        override fun areContentsTheSame(oldItem: CountProvider, newItem: CountProvider): Boolean {
            return if (oldItem is InfoIconWrapper && newItem is InfoIconWrapper) {
                oldItem.title == newItem.title &&
                    oldItem.content == newItem.content &&
                    oldItem.isFocused == newItem.isFocused &&
                    oldItem.shouldClearFocus == newItem.shouldClearFocus
            } else if (oldItem is InfoArrowWrapper && newItem is InfoArrowWrapper) {
                oldItem.typeName == newItem.typeName &&
                    oldItem.value == newItem.value &&
                    oldItem.isSelectable == newItem.isSelectable
            } else if (oldItem is CheckBoxWrapper && newItem is CheckBoxWrapper) {
                oldItem.description == newItem.description &&
                    oldItem.isChecked == newItem.isChecked
            } else if (oldItem is TitleWrapper && newItem is TitleWrapper) {
                oldItem.title == newItem.title &&
                    oldItem.logisticsList == newItem.logisticsList
            } else {
                false
            }
        }

        /**
         * Identity is one key field per wrapper type: title, typeName, description or title. Pairs
         * of any other type, or of two different types, never count as the same item, so info,
         * note, order, logistics and divider rows are treated as new items on every submitList.
         */
        override fun areItemsTheSame(oldItem: CountProvider, newItem: CountProvider): Boolean {
            return if (oldItem is InfoIconWrapper && newItem is InfoIconWrapper) {
                oldItem.title == newItem.title
            } else if (oldItem is InfoArrowWrapper && newItem is InfoArrowWrapper) {
                oldItem.typeName == newItem.typeName
            } else if (oldItem is CheckBoxWrapper && newItem is CheckBoxWrapper) {
                oldItem.description == newItem.description
            } else if (oldItem is TitleWrapper && newItem is TitleWrapper) {
                oldItem.title == newItem.title
            } else {
                false
            }
        }
    }) {

    // Dispatch is on the holder's class, which onCreateViewHolder chose from this position's view
    // type. If count() and the wrapper class disagree, the cast throws ClassCastException.
    override fun onBindViewHolder(holder: BaseViewHolder<*>, i: Int) {
        when (holder) {
            is LinkViewHolder -> holder.bindData(i, getItem(i) as TitleWrapper)
            is ApplicantInfoViewHolder -> holder.bindData(i, getItem(i) as InfoWrapper)
            is TextInputViewHolder -> holder.bind(i, getItem(i) as InfoIconWrapper)
            is ProductItemViewHolder -> holder.bind(i, getItem(i) as InfoArrowWrapper)
            is TextSizeViewHolder -> holder.bindData(i, getItem(i) as NoteWrapper)
            is ServiceTermViewHolder -> holder.bind(i, getItem(i) as CheckBoxWrapper)
            is SummaryViewHolder -> holder.bindData(i, getItem(i) as OrderWrapper)
            is DetailViewHolder -> holder.bindData(i, getItem(i) as LogisticsWrapper)
            is SpacerViewHolder -> holder.bind(i, getItem(i) as DividerWrapper)
        }
    }

    // View types count down from Int.MAX_VALUE; anything else is a divider
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder<*> {
        // Example: an item whose count() returns Int.MAX_VALUE - 3 gets a TextInputViewHolder and
        // is bound as an InfoIconWrapper. A value such as 0 falls through to the SpacerViewHolder,
        // which then binds the item as a DividerWrapper.
        return when (i) {
            Int.MAX_VALUE - 2 -> TextSizeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycling_note, parent, false))
            Int.MAX_VALUE - 3 -> TextInputViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycling_info_icon, parent, false), listener)
            Int.MAX_VALUE - 4 -> ProductItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycling_info_arrow, parent, false), listener)
            Int.MAX_VALUE - 5 -> ApplicantInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycling_info, parent, false))
            Int.MAX_VALUE - 6 -> ServiceTermViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycling_checkbox, parent, false), listener)
            Int.MAX_VALUE - 7 -> SummaryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycling_submit_order, parent, false))
            Int.MAX_VALUE - 8 -> DetailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycling_submit_logistics, parent, false))
            Int.MAX_VALUE - 1 -> LinkViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycling_title, parent, false), listener)
            else -> SpacerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycling_divider, parent, false))
        }
    }

    // The item's count() is returned with no mapping, so it must equal one of the constants
    // onCreateViewHolder matches for the intended row.
    override fun getItemViewType(i: Int): Int {
        return getItem(i).count()
    }
}
