/*
 * Feeds ItemCountProvider items into a RecyclerView through ListAdapter, which diffs each
 * submitted list with LimitBuyDiffCallback. In onCreateViewHolder, each item's itemType picks one
 * of four holder kinds, or a blank placeholder. bindItem then casts the item to the wrapper class
 * that holder kind expects. Partial updates go through bindItemWithPayloads, where only the
 * buy-item row reacts to a payload; all other rows are rebound only when no payload arrives.
 */
package app.result.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.search.text.BaseViewHolder
import com.dorviria.mobile.shoppingv2.android.R
import app.home.banner.ScrollGoodsViewHolder
import app.limitbuy.diff.LimitBuyDiffCallback
import app.holder.list.LimitFooterHolder
import app.holder.list.ItemCountHolder
import app.holder.list.LimitBuyViewHolder
import app.limitbuy.list.ItemCountProvider
import app.limitbuy.list.LimitBuyItemListener
import app.limitbuy.wrapper.LimitFooterWrapper
import app.limitbuy.wrapper.LimitBuyItemWrapper
import app.list.ListType
import app.recycling2.CodeProvider
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult

/**
 * Every item must implement ItemCountProvider, because its item type is used as the view type; any other item
 * fails with ClassCastException.
 */
class LimitBuyAdapter(
    val listener: LimitBuyItemListener, var onActionClick: (ActionResult) -> Unit,
    var onVodPlay: (ContentInfoResult) -> Unit, var pagerSwiperListener: (Boolean) -> Unit
) : ListAdapter<ItemCountProvider, BaseViewHolder<*>>(LimitBuyDiffCallback()) {

    /**
     * The id is the item's hashCode widened to Long, so items with equal hashCodes share an id.
     */
    override fun getItemId(i: Int): Long {
        return getItem(i).hashCode().toLong()
    }

    override fun getItemViewType(i: Int): Int {
        // Only MAX_VALUE, MAX_VALUE - 1, MAX_VALUE - 2 and MAX_VALUE - 4 get real holders; any
        // other item type gets an empty placeholder.
        return (getItem(i) as ItemCountProvider).itemType
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, i: Int) {
        bindItem(holder, i)
    }

    /**
     * RecyclerView calls this overload for every bind; for a full bind the payload list is empty.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, i: Int, payloads: MutableList<Any>) {
        bindItemWithPayloads(holder, i, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder<*> {
        return when (i) {
            // Every buy-item holder gets the same listener instance.
            Int.MAX_VALUE -> LimitBuyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.limit_buy_list_item, parent, false), listener
            )
            // Each scroll-goods holder gets its own new RecycledViewPool, so its inner rows are
            // not pooled with other holders. The play lambda reads onVodPlay when it runs, so
            // reassigning onVodPlay reaches existing holders. onActionClick and
            // pagerSwiperListener are passed as the values held at creation. The play argument is
            // cast to ContentInfoResult, and any other value throws.
            Int.MAX_VALUE - 1 -> ScrollGoodsViewHolder(
                RecyclerView.RecycledViewPool(), { onVodPlay(it as ContentInfoResult) }, onActionClick,
                {}, LayoutInflater.from(parent.context)
                    .inflate(R.layout.lay_home_scroll_goods, parent, false), ListType.LIMIT, pagerSwiperListener
            )
            Int.MAX_VALUE - 2 -> ItemCountHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.limit_buy_spacer, parent, false)
            )
            Int.MAX_VALUE - 4 -> LimitFooterHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.limit_buy_list_end_item, parent, false)
            )
            else -> PlaceholderHolder(View(parent.context))
        }
    }

    /**
     * Unknown item types still get a holder: a blank View whose bind does nothing. bindItem has no
     * branch for it, so it is never bound.
     */
    class PlaceholderHolder(view: View) : BaseViewHolder<CodeProvider>(view) {
        override fun bind(i: Int, t: CodeProvider) {

        }
    }

    /**
     * A LimitBuyViewHolder row must hold a LimitBuyItemWrapper and a LimitFooterHolder row a
     * LimitFooterWrapper, or the cast throws ClassCastException.
     */
    fun bindItem(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is LimitBuyViewHolder -> holder.bindView(position, getItem(position) as LimitBuyItemWrapper)
            is ScrollGoodsViewHolder ->
                holder.bindItem(position, getItem(position) as ItemCountProvider)
            is ItemCountHolder -> holder.bindData(position, getItem(position) as ItemCountProvider)
            is LimitFooterHolder -> holder.bindData(position, getItem(position) as LimitFooterWrapper)
        }
    }

    fun bindItemWithPayloads(holder: BaseViewHolder<*>, position: Int, payloads: List<Any>) {
        // Only the first payload is read. For example, payloads [true] on a buy-item row call
        // refreshButton(true) without rebinding the rest of the row. Other holder kinds ignore
        // payloads and keep their old content.
        if (payloads.isNotEmpty()) {
            when (holder) {
                is LimitBuyViewHolder -> {
                    holder.refreshButton(payloads[0] as Boolean)
                }
            }
        } else {
            // An empty payload list means a full bind.
            bindItem(holder, position)
        }

    }
}
