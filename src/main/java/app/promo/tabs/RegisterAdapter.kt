/*
 * Shows a promo register list in a RecyclerView, choosing a holder from each item's own view type
 * and binding it by casting the item to the wrapper that holder expects. The click and load-more
 * callbacks are read when a holder is created, so they must be assigned before the list is
 * submitted, and holders created earlier keep the old lambdas. Payload binds reach only the
 * load-more footer, and a payload bind on any other row leaves it as it is.
 */
package app.promo.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.list.PageState
import app.list.LimitProvider
import app.list.LoadMoreViewHolder
import app.binding.RegistItemBinding
import app.binding.RegistNoticeItemBinding
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R
import app.search.text.BaseViewHolder
import app.promo.model.PromoDiffCallback
import app.promo.model.PromoStatus
import app.promo.model.RegisterData
import promo.viewholder.RegisterNoticeViewHolder
import promo.viewholder.RegisterPromoViewHolder
import promo.viewholder.RegisterThresholdViewHolder
import app.register.promo.RegisterListWrapper
import app.register.promo.RegisterNoticeWrapper
import app.register.promo.RegisteredListWrapper

/**
 * The diff callback is cast unchecked to the LimitProvider item type so one ListAdapter can
 * compare every row kind.
 */
class RegisterAdapter(private val registerTabType: PromoStatus) :
    ListAdapter<LimitProvider, BaseViewHolder<*>>(@Suppress("UNCHECKED_CAST") (PromoDiffCallback() as DiffUtil.ItemCallback<LimitProvider>)) {

    /**
     * Each callback starts as a no-op and is handed to holders by value in onCreateViewHolder.
     */
    var onTabClick: (RegisterData) -> Unit = {}
    var onItemClick: (String) -> Unit = {}
    var onSearchClick: (String) -> Unit = {}
    var onFooterClick: (ActionResult) -> Unit = {}
    var onLoadMore: () -> Unit = {}

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        bindItem(holder, position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        bindItemWithPayloads(holder, position, payloads)
    }

    /**
     * Each cast assumes the item at this position matches the holder picked from its view type,
     * and a mismatch throws ClassCastException. EmptyViewHolder matches no branch and is never
     * bound.
     */
    private fun bindItem(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is RegisterThresholdViewHolder -> {
                holder.bindThresholds(position, getItem(position) as RegisterListWrapper)
            }
            is RegisterPromoViewHolder -> {
                holder.bindPromos(position, getItem(position) as RegisteredListWrapper)
            }
            is RegisterNoticeViewHolder -> {
                holder.bindNotice(position, getItem(position) as RegisterNoticeWrapper)
            }
            is LoadMoreViewHolder -> {
                holder.bind(position, getItem(position) as PageState)
            }
        }
    }

    private fun bindItemWithPayloads(
        holder: BaseViewHolder<*>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload this is a full bind, because the base implementation calls back into the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (holder) {
                is LoadMoreViewHolder -> {
                    // Only the first payload is read, and it must be an Int.
                    holder.updateState(payloads[0] as Int)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // The type codes come from each item's getViewType. Promo and threshold rows inflate the
        // same item layout and differ only in holder and callbacks.
        return when (viewType) {
            2147483645 -> {
                RegisterNoticeViewHolder(
                    RegistNoticeItemBinding.inflate(inflater, parent, false)
                )
            }

            2147483646 -> {
                RegisterPromoViewHolder(
                    registerTabType,
                    RegistItemBinding.inflate(inflater, parent, false),
                    onItemClick,
                    onFooterClick
                )
            }

            2147483647 -> {
                RegisterThresholdViewHolder(
                    registerTabType,
                    RegistItemBinding.inflate(inflater, parent, false),
                    onItemClick,
                    onTabClick,
                    onSearchClick
                )
            }

            999 -> {
                //這些都是要塞到 rv 裡面當作預設 view ，因此必須要 attachToParent = false
                val footerView = LayoutInflater.from(parent.context).inflate(
                    R.layout.search_loading,
                    parent,
                    false
                )

                LoadMoreViewHolder(onLoadMore, footerView)
            }

            else -> {
                // An unknown view type gets a blank View whose bind does nothing, so the row stays
                // empty instead of failing.
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return (getItem(position)).getViewType()
    }

    class EmptyViewHolder(view: View) : BaseViewHolder<LimitProvider>(view) {
        override fun bind(position: Int, item: LimitProvider) {
        }
    }
}
