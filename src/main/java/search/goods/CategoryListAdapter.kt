/*
 * Adapts a mixed list of category-screen rows, such as crumbs, category grid, filter bar, goods
 * cards, banners, web content, brand tracks and the loading footer, into RecyclerView rows. Each
 * item reports its own viewType through LimitProvider, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder casts the item to the model that holder expects. Codes not handled
 * here fall through to HomePageAdapter. Most holders are given classificationListener, so it must
 * be assigned before the first row is created.
 */
package search.goods

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.goods.item.CarouselViewHolder
import app.goods.item.CategoryGridHolder
import app.goods.item.ClassificationHolder
import app.goods.item.ContainerHolder
import app.goods.item.CrumbsHolder
import app.goods.item.EdmBannerHolder
import app.goods.item.GoodsDoubleRowViewHolder
import app.goods.item.GoodsItemViewHolder
import app.goods.item.HorizontalListHolder
import app.home.adapter2.HomePageAdapter
import app.home.banner.BrandNewArrivalCardHolder
import app.home.banner.EdmWebViewHolder
import app.home.banner.EverybodyBuyHolder
import app.home.banner.GoodsListViewHolder
import app.home.banner.HotSaleCardHolder
import app.home.banner.PriceCutViewHolder
import app.home.items.ColumnEdmItem
import app.home.model.CategoryBarWrapperV2
import app.home.model.CrumbsListWrapper
import app.home.model.FilterBarWrapper
import app.home.model.GoodsCardItem
import app.home.model.GoodsInfoItem
import app.home.model.GoodsInfoListWrapper
import app.home.model.TrackBrandFlagshipWrapper
import app.home.model.ValueItem
import app.binding.BrandTrackListBinding
import app.binding.CategoryListBinding
import app.binding.TextOnlyBinding2
import app.list.LimitProvider
import app.list.LoadMoreViewHolder
import app.list.PageState
import app.search.text.BaseViewHolder
import callbacks.ListScreenCallbacks
import com.dorviria.mobile.shoppingv2.android.R
import ui.everybodysearch.EverybodySearchViewHolder

class CategoryListAdapter : HomePageAdapter() {
    /**
     * lateinit: creating any holder that needs it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var classificationListener: ListScreenCallbacks
    /**
     * Read only when a CrumbsHolder is created, so replacing it later does not reach crumbs
     * holders that already exist.
     */
    var onItemClick: (Int) -> Unit = NoOpIndexCallback
    /**
     * Passed to every GoodsDoubleRowViewHolder, so their inner views share one recycle pool.
     */
    private val recycledViewPool2 = RecyclerView.RecycledViewPool()

    /**
     * Default for onItemClick so the callback is never null and ignores the index it receives.
     */
    object NoOpIndexCallback : (Int) -> Unit {
        override fun invoke(p1: Int) {
        }
    }

    /**
     * Dispatches on the holder's class and casts the item to that holder's model; an item whose
     * type does not match its holder throws ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is CrumbsHolder -> holder.bind(position, getItem(position) as CrumbsListWrapper)
            is CategoryGridHolder -> holder.bind(position, getItem(position) as CategoryBarWrapperV2)
            is CarouselViewHolder -> holder.bindCarouselItem(position, getItem(position) as GoodsInfoListWrapper)
            is ClassificationHolder -> holder.bind(position, getItem(position) as FilterBarWrapper)
            is EdmBannerHolder -> holder.bind(position, getItem(position) as GoodsInfoItem)
            is GoodsItemViewHolder -> holder.bind(position, getItem(position) as GoodsCardItem)
            is GoodsDoubleRowViewHolder -> holder.bind(position, getItem(position) as GoodsCardItem)
            is ContainerHolder -> holder.bind(position, getItem(position) as ValueItem)
            is LoadMoreViewHolder -> holder.bind(position, getItem(position) as PageState)
            is EdmWebViewHolder -> holder.bindData(position, getItem(position) as ColumnEdmItem)
            is HorizontalListHolder -> holder.bind(position, getItem(position) as TrackBrandFlagshipWrapper)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Partial rebinds: with no payloads the full bind runs; with payloads only the listed banner
     * holders and the loading footer react, and any other holder is left unchanged.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Chooses the holders that handle their own payloads in the parent adapter.
            val isBannerHolder = when (holder) {
                is PriceCutViewHolder,
                is EverybodyBuyHolder,
                is EverybodySearchViewHolder,
                is HotSaleCardHolder,
                is BrandNewArrivalCardHolder -> true

                else -> false
            }
            if (isBannerHolder && holder !is GoodsListViewHolder) {
                super.onBindViewHolder(holder, position, payloads)
            } else if (holder is LoadMoreViewHolder) {
                // The loading footer takes its new state code as the first payload
                (payloads[0] as? Int)?.let { code -> holder.updateState(code) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Each viewType code below must match the viewType reported by the items, because
        // getItemViewType returns that value unchanged.
        return when (viewType) {

            1008 -> ContainerHolder(
                layoutInflater.inflate(R.layout.goods_list_empty_item, parent, false),
            )

            1003 -> CarouselViewHolder(
                layoutInflater.inflate(R.layout.lay_classification_top123, parent, false),
                classificationListener,
            )

            1004 -> ClassificationHolder(
                layoutInflater.inflate(R.layout.goods_list_filter_bar, parent, false),
                classificationListener,
            )

            1000 -> CrumbsHolder(
                TextOnlyBinding2.bind(layoutInflater.inflate(R.layout.goods_list_category_crumbs_item, parent, false)),
                classificationListener,
                onItemClick,
            )

            // Uses view binding to inflate, where the other holders are given a plain inflated
            // view.
            1001 -> CategoryGridHolder(CategoryListBinding.inflate(layoutInflater, parent, false), classificationListener)

            1007 -> GoodsItemViewHolder(
                containerView = layoutInflater.inflate(R.layout.single_row_item_with_rank, parent, false),
                listener = classificationListener,
            )

            1006 -> GoodsDoubleRowViewHolder(
                containerView = layoutInflater.inflate(R.layout.base_double_row_item, parent, false),
                actionListener = classificationListener,
                viewPool = recycledViewPool2,
            )

            1005 -> EdmBannerHolder(
                layoutInflater.inflate(R.layout.goods_single_edm_item, parent, false),
                classificationListener,
            )

            // Retry on the footer is wired to the listener's onRetry, which is captured when the
            // footer is created.
            999 -> LoadMoreViewHolder(
                classificationListener.onRetry,
                LayoutInflater.from(parent.context).inflate(R.layout.search_loading, parent, false),
            )

            //edm webview holder
            1009 -> EdmWebViewHolder(
                layoutInflater.inflate(R.layout.vh_edm_webview, parent, false),
                classificationListener,
                stringListener,
            )

            1010 -> HorizontalListHolder(
                BrandTrackListBinding.inflate(layoutInflater, parent, false),
                classificationListener,
            )

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Every item must implement LimitProvider or this cast throws.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position) as LimitProvider).viewType

    /**
     * Returns the index of the first filter-bar row (code 1004) or -1 if there is none; for types
     * [1000, 1001, 1004] it returns 2.
     */
    fun findFilterBarPosition(): Int {
        currentList.forEachIndexed { index, composeColumnItem ->
            if (composeColumnItem.viewType == 1004) {
                return index
            }
        }
        return -1
    }
}
