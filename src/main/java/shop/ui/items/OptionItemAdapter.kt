/*
 * Shows a list of text options, one row per OptionItem, and reports a tapped row's position
 * through onSelected. A full bind sets the text, the click listener and the selected state. A bind
 * with a payload only updates the selected state, so a selection change can toggle a row without
 * rebinding its text.
 */
package shop.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.OptionTextBinding
import com.dorviria.mobile.shoppingv2.android.R

internal class OptionItemAdapter(
    private val onSelected: (Int) -> Unit
) : ListAdapter<OptionItem, OptionItemAdapter.OptionViewHolder>(OptionItem.OptionDiffCallback() as DiffUtil.ItemCallback<OptionItem>) {

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(getItem(position), onSelected)
    }

    override fun onBindViewHolder(
        holder: OptionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is read, and it must be a Boolean. The full bind runs only
            // when no payload was sent.
            val isSelected = payloads[0] as Boolean
            holder.setSelectedState(isSelected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(parent)

    internal class OptionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_phone_model_question_option, parent, false)
    ) {
        private val binding = OptionTextBinding.bind(itemView)

        fun bind(optionItem: OptionItem, onClick: (Int) -> Unit) {
            itemView.setOnClickListener {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // after rows move. It is RecyclerView.NO_POSITION if the row has been removed
                // since.
                onClick(bindingAdapterPosition)
            }
            binding.optionText.text = optionItem.name
            setSelectedState(optionItem.isSelected)
        }

        fun setSelectedState(selected: Boolean) {
            binding.optionText.isSelected = selected
        }
    }
}
