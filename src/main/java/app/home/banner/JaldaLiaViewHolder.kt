/*
 * Shows a JaldaLiaList card in one of three states: an error panel with a throttled retry button,
 * a no-data message, or the item list. bindList does a full bind: it resets scrolling when the
 * list was flagged as expanded and, after the next layout, shows a scrollbar only if items lie
 * beyond the visible range. bindListPreservingScroll swaps the items while keeping the current
 * scroll position. The binding, adapter, layout manager and retry callback all come from
 * CardListViewHolder.
 */
package app.home.banner

import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import app.goods2.HomePageWrapper
import app.goods2.JaldaLiaList
import app.list.LimitProvider
import resources.FragmentResourceUtils
import util.ViewUtils
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R

class JaldaLiaViewHolder(
    onActionClick: (ActionResult) -> Unit,
    onJaldaLiaOutOfStock: () -> Unit,
    onRetryClick: () -> Unit,
    loadMore: () -> Unit,
    containerView: View
) : CardListViewHolder(
    onActionClick,
    onJaldaLiaOutOfStock,
    onRetryClick,
    loadMore,
    containerView
) {

    override fun bind(position: Int, data: Any) {
        bindList(position, data as HomePageWrapper)
    }

    fun bindList(position: Int, data: HomePageWrapper) {
        // Any wrapper that is not a JaldaLiaList throws ClassCastException here.
        val itemList = data as JaldaLiaList
        // flag takes precedence over items: while it is set, neither the list state nor the
        // no-data state is touched.
        if (itemList.flag) {
            ViewUtils.show(getBinding().layoutError)
            getBinding().btnRetry.setOnClickListener(ThrottledRetryClickListener(700L, this))
        } else {
            ViewUtils.hide(getBinding().layoutError)
            if (itemList.items.isEmpty()) {
                getBinding().layoutNoData.setError(
                    FragmentResourceUtils.getString(containerView, R.string.recent_buy_no_data_text),
                    "", R.drawable.icon_track_no_data, 14f
                )
            } else {
                ViewUtils.hide(getBinding().layoutNoData)
                // isExpanded is consumed here, so the scroll reset happens on one bind only.
                if (itemList.isExpanded) {
                    resetScrollListener()
                    itemList.isExpanded = false
                }
                adapter.submitList(itemList.items as List<LimitProvider>)
                // A new listener is added on each bind, and each one removes itself after its
                // first layout with a nonzero size.
                getBinding().layout.viewTreeObserver.addOnGlobalLayoutListener(
                    ScrollbarLayoutListener(getBinding().layout, itemList, this)
                )
            }
        }
    }

    fun bindListPreservingScroll(data: HomePageWrapper) {
        val itemList = data as JaldaLiaList
        if (itemList.flag) {
            ViewUtils.show(getBinding().layoutError)
        } else {
            ViewUtils.hide(getBinding().layoutError)
            val layoutManager = getBinding().goodsRecycler.layoutManager
            // The state is saved before submitList and restored in its commit callback, once the
            // new items are in place, so the list keeps its position.
            val recyclerViewState = layoutManager?.onSaveInstanceState()
            adapter.submitList(itemList.items as List<LimitProvider>) {
                restoreScrollState(this, recyclerViewState)
            }
        }
    }

    companion object {
        private fun restoreScrollState(
            holder: JaldaLiaViewHolder,
            recyclerViewState: Parcelable?
        ) {
            holder.getBinding().goodsRecycler.layoutManager?.onRestoreInstanceState(recyclerViewState)
        }
    }

    // Helper classes for throttle click
    private class ThrottledRetryClickListener(
        private val interval: Long,
        private val holder: JaldaLiaViewHolder
    ) : View.OnClickListener {
        private var lastClickTime = 0L
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > interval) {
                holder.retryClickListener()
                lastClickTime = now
            }
        }
    }

    private class ScrollbarLayoutListener(
        private val view: View,
        private val itemList: JaldaLiaList,
        private val holder: JaldaLiaViewHolder
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes with zero width or height leave the listener attached until a measured
            // pass arrives.
            if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0
            ) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val constraintLayout = view as androidx.constraintlayout.widget.ConstraintLayout
                // For example, with 10 items lastIndex is 9. If the last visible position is 5,
                // the scrollbar is shown and attached to the recycler; if it is 9, the scrollbar
                // is made invisible.
                if (itemList.items.lastIndex > holder.layoutManager.findLastVisibleItemPosition()) {
                    ViewUtils.show(holder.getBinding().scrollbar)
                    holder.getBinding().scrollbar.attachTo(holder.getBinding().goodsRecycler)
                } else {
                    ViewUtils.invisible(holder.getBinding().scrollbar)
                }
            }
        }
    }
}
