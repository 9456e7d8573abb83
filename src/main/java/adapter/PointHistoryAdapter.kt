package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.EmptyHistoryBinding
import app.binding.PointHistoryItemBinding
import app.binding.PointPanelBinding
import app.list.LimitProvider
import app.list.LoadMoreViewHolder
import app.list.PageState
import app.search.text.BaseViewHolder
import com.dorviria.mobile.shoppingv2.android.R
import point.redeem.adapter.BindingViewHolder
import point.redeem.adapter.PointRedeemDiffCallback
import point.redeem.adapter.RedeemHistoryViewHolder
import point.redeem.adapter.RedeemInputViewHolder

/**
 * The point history list (PointHistoryFragment): the balance panel with the redeem box (view type 1), the history rows
 * (2), the empty notice (3) and the paging footer (PageState, 999). A tap reaches onItemClicked as (item, view id, 0).
 */
class PointHistoryAdapter(private val onItemClicked: Function3<LimitProvider, Int, Int, Unit>) :
    ListAdapter<LimitProvider, BaseViewHolder<*>>(@Suppress("UNCHECKED_CAST") (PointRedeemDiffCallback() as DiffUtil.ItemCallback<LimitProvider>)) {

    override fun getItemViewType(position: Int): Int = getItem(position).getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> RedeemInputViewHolder(PointPanelBinding.inflate(inflater, parent, false), onItemClicked)
            2 -> RedeemHistoryViewHolder(PointHistoryItemBinding.inflate(inflater, parent, false), onItemClicked)
            3 -> BindingViewHolder(EmptyHistoryBinding.inflate(inflater, parent, false))
            else -> LoadMoreViewHolder({}, inflater.inflate(R.layout.search_loading, parent, false))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as BaseViewHolder<Any>).bind(position, getItem(position))
    }
}
