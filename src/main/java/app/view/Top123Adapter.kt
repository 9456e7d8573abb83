/*
 * Shows goods cards in GoodsCardViewHolder rows. Items are matched by goodsName plus goodsCode and
 * count as unchanged only when equals holds. Each bind also passes the current list size to the
 * holder.
 */
package app.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.ClassificationTopItemBinding
import app.goods.item.GoodsCardViewHolder
import app.home.model.GoodsItemWrapper
import app.search.text.BaseViewHolder
import callbacks.ListScreenCallbacks

class Top123Adapter(private val listener: ListScreenCallbacks) : ListAdapter<GoodsItemWrapper, BaseViewHolder<*>>(
    object : DiffUtil.ItemCallback<GoodsItemWrapper>() {
        override fun areItemsTheSame(oldItem: GoodsItemWrapper, newItem: GoodsItemWrapper): Boolean {
            return oldItem.goodsName == newItem.goodsName && oldItem.goodsCode == newItem.goodsCode
        }

        override fun areContentsTheSame(oldItem: GoodsItemWrapper, newItem: GoodsItemWrapper): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is GoodsCardViewHolder) {
            // The size is read at bind time. Rows that DiffUtil finds unchanged are not rebound,
            // so they keep the size from their last bind when the list grows or shrinks.
            holder.bindWithPosition(position, getItem(position) as GoodsItemWrapper, currentList.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return GoodsCardViewHolder(
            binding = ClassificationTopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener = listener
        )
    }
}
