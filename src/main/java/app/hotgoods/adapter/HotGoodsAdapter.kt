/*
 * Turns hot-goods page items into RecyclerView rows on top of HomePageAdapter: a description
 * header, a goods title, two-column goods cards, a load-more row, an EDM web view and hidden
 * placeholders. onCreateViewHolder maps each viewType to a holder, and onBindViewHolder casts the
 * item at that position to the matching item class. Any viewType or holder not handled here goes
 * to the parent adapter. Favourite changes arrive as a Boolean payload through updateTracked and
 * redraw only the goods card's picture.
 */
package app.hotgoods.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.BaseDoubleRowItemBinding
import app.binding.GoodsTitleItemBinding
import app.binding.ItemGalveRiaHeaderBinding
import app.fivehours.GalveRiaLayouts
import app.fivehours.di.GoodsDetailCallbacks
import app.home.adapter2.HomePageAdapter
import app.home.banner.EdmWebViewHolder
import app.home.common.ColumnTypeUtils
import app.list.LimitProvider
import app.list.LoadMoreViewHolder
import app.search.text.BaseViewHolder
import app.ui.holder.BoundViewHolder
import app.ui.holder.DescriptionViewHolder
import app.ui.holder.GoodsViewHolder
import callbacks.ActionCallbacks
import com.dorviria.mobile.shoppingv2.android.R
import app.list.PageState
import app.home.items.ColumnEdmItem
import galveria.GalveRiaColumnItem
import galveria.GalveRiaGoodsItem
import galveria.GalveRiaGoodsTitleItem
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType

class HotGoodsAdapter(private val listener: GoodsDetailCallbacks) : HomePageAdapter() {
    /**
     * Each DescriptionViewHolder captures this lambda when it is created, so later assignments do
     * not reach existing header holders.
     */
    var actionHandler : (String) -> Unit = {}
    /**
     * Must be assigned before a viewType 1009 row is created, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var edmWebViewListener: ActionCallbacks

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is DescriptionViewHolder -> holder.bindItem(position, getItem(position) as GalveRiaColumnItem)
            is BoundViewHolder -> holder.bindItem(position, getItem(position) as GalveRiaGoodsTitleItem)

            is GoodsViewHolder -> holder.bindView(position, getItem(position) as GalveRiaGoodsItem)
            is LoadMoreViewHolder -> holder.bind(position, getItem(position) as PageState)
            is EdmWebViewHolder -> holder.bindData(position, getItem(position) as ColumnEdmItem)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        // A payload only updates the goods card's favourite picture, using the first payload cast
        // to Boolean. Payloads for other holders do nothing, and an empty payload list means a
        // full bind through the parent.
        if (payloads.isNotEmpty()) {
            when (holder) {
                is GoodsViewHolder -> holder.updateFavPic(payloads[0] as Boolean)
                else -> {}
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        val layoutIds = GalveRiaLayouts.GalveRiaLayoutIds.instance
        when (viewType) {
            layoutIds.headerLayout -> {
                val binding = ItemGalveRiaHeaderBinding.inflate(inflater)
                return DescriptionViewHolder(binding, actionHandler)
            }

            layoutIds.goodsTitleLayout -> {
                val binding = GoodsTitleItemBinding.inflate(inflater)
                return BoundViewHolder(binding)
            }

            layoutIds.doubleRowLayout -> {
                val binding = BaseDoubleRowItemBinding.inflate(inflater)
                // Each goods card receives the adapter's listener and the same recycledViewPool.
                return GoodsViewHolder(binding, listener, recycledViewPool)
            }

            // load-more item
            999 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.search_loading, parent, false)
                return LoadMoreViewHolder(null, view, 1, null)
            }

            // These banner and column types are hidden: they get a bare View whose holder binds
            // nothing.
            layoutIds.bannerLayout,
            ColumnTypeUtils.getColumnCode(HomePageType.ScrollSmallCard),
            ColumnTypeUtils.getColumnCode(HomePageType.SingleLive),
            ColumnTypeUtils.getColumnCode(HomePageType.FiveWidth) -> {
                val view = View(parent.context)
                //隱藏view
                return HotGoodsEmptyHolder(view)
            }

            // viewType 1009 inflates vh_edm_webview and passes edmWebViewListener and
            // stringListener into an EdmWebViewHolder.
            1009 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_edm_webview, parent, false)
                return EdmWebViewHolder(view,edmWebViewListener,stringListener)
            }
            else -> {
                return super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /** Redraws the goods row at [position] with its tracked heart on or off (the Boolean payload above). */
    fun updateTracked(position: Int, tracked: Boolean) {
        notifyItemChanged(position, tracked)
    }

    /**
     * Reads the viewType straight from the item with no range check, so every item in the list
     * must be a LimitProvider.
     */
    override fun getItemViewType(position: Int) = (getItem(position) as LimitProvider).viewType

    private class HotGoodsEmptyHolder(view: View?) : BaseViewHolder<LimitProvider>(view) {
        override fun bind(position: Int, t: LimitProvider) {
        }
    }
}
