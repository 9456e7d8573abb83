/*
 * An outer RecyclerView adapter whose pages each hold their own vertical list of hot-sale items,
 * with pull-to-refresh, a shimmer loading state and an error state. A full bind sets up the page's
 * inner list and wires the shared scroll listeners and refresh callback. setSection sends a page's
 * new items as a change payload. The payload path then hands them to updateItems instead of
 * rebinding. A page must be fully bound before it gets a payload, because updateItems casts the
 * inner adapter that bind installs.
 */
package com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView
import app.binding.RefreshListBinding
import app.hotsale.list.GoodsInfoCallback
import app.hotsale.list.HotSaleAdapter
import app.hotsale.list.ItemCountProvider as HotSaleItem
import util.ViewUtils.getString
import app.text.DimenUtils
import app.view.hide
import app.view.show

internal class HotSalePageAdapter(
    private val itemCount: Int,
    private val onScrollListeners: List<RecyclerView.OnScrollListener>,
    private val onRefresh: () -> Unit,
    private val listener: GoodsInfoCallback,
) : RecyclerView.Adapter<HotSalePageAdapter.PageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: PageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, super falls through to the two-argument onBindViewHolder, which does a
        // full bind; with payloads, only the first one is read and treated as the page's item
        // list.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.updateItems(payloads[0] as List<HotSaleItem>, onRefresh)
        }
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(onScrollListeners, listener, onRefresh)
    }

    override fun getItemCount(): Int = itemCount

    internal class PageViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.page_hot_sale, parent, false)
    ) {
        /**
         * Lazy, so the binding is created once per holder, on first access to its inflated view.
         */
        private val binding: RefreshListBinding by lazy {
            RefreshListBinding.bind(itemView)
        }

        /**
         * The last list passed to updateItems; refreshIfEmpty checks it to decide whether to show
         * loading.
         */
        var items = emptyList<HotSaleItem>()

        fun bind(
            onScrollListeners: List<RecyclerView.OnScrollListener>,
            clickListener: GoodsInfoCallback,
            onRefresh: () -> Unit
        ) {
            with(binding.listView) {
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                // Every full bind installs a fresh HotSaleAdapter, so items shown before are
                // dropped until updateItems submits them again.
                adapter = HotSaleAdapter(clickListener)
                // The count check keeps a rebind from stacking a second divider decoration on the
                // same list.
                if (itemDecorationCount == 0) {
                    addItemDecoration(createItemDecoration())
                }
            }

            // Removing before adding means a rebound holder keeps one registration of each
            // listener rather than accumulating duplicates.
            onScrollListeners.forEach(binding.listView::removeOnScrollListener)
            onScrollListeners.forEach(binding.listView::addOnScrollListener)
            with(binding.refreshView) {
                setOnRefreshListener(
                    object : PullToRefreshView.OnRefreshListener {
                        override fun onRefresh() {
                            // Invokes the callback parameter, not this listener's own method
                            onRefresh.invoke()
                            // The spinner is cleared as soon as the callback returns, not when new
                            // data arrives.
                            binding.refreshView.setRefreshing(false)
                        }
                    }
                )
            }
        }

        private fun createItemDecoration() = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Rect set(left, top, right, bottom): only the top gets 1dp, so every item, the
                // first included, sits 1dp below what precedes it.
                outRect[0, DimenUtils.dpToPxForContext(view.context, 1), 0] = 0
            }
        }

        private fun showContent() {
            binding.errorView.hide()
            binding.listView.show()
            binding.shimmerView.hide()
            with(binding.shimmerView) {
                stopShimmer()
            }
        }

        /**
         * The retry button calls the refresh callback and then switches the page to its shimmer
         * state until the next updateItems.
         */
        private fun showError(onRefresh: () -> Unit) {
            with(binding.errorView) {
                setError(
                    getString(itemView.context, R.string.goods_list_timeout_error_title),
                    "",
                    R.drawable.icon_timeout,
                    retryBtnText = getString(itemView.context, R.string.error_retry)
                ) {
                    onRefresh()
                    showLoading()
                }
            }
        }

        /**
         * Only switches to the loading state; it does not start a fetch itself.
         */
        fun refreshIfEmpty() {
            if (items.isEmpty()) {
                showLoading()
            }
        }

        private fun showLoading() {
            binding.errorView.hide()
            binding.listView.hide()
            binding.shimmerView.show()
            with(binding.shimmerView) {
                startShimmer()
            }
        }

        /**
         * The content state is shown first; an empty list then sets up the retryable error, and a
         * non-empty one is copied with toList before submission so later changes to the caller's
         * list do not reach the inner adapter.
         */
        fun updateItems(data: List<HotSaleItem>, onRefresh: () -> Unit) {
            this.items = data
            showContent()
            if (data.isEmpty()) {
                showError(onRefresh = onRefresh)
            } else {
                val adapter = binding.listView.adapter as HotSaleAdapter
                adapter.submitList(data.toList())
            }
        }
    }

    /**
     * section is the page's adapter position, and data travels as the payload picked up by the
     * three-argument onBindViewHolder.
     */
    fun setSection(section: Int, data: List<HotSaleItem>) {
        notifyItemChanged(section, data)
    }
}
