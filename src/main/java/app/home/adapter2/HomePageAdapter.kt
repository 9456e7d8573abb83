/*
 * Turns the home page's list of LimitProvider items into RecyclerView rows, with
 * HomeItemDiffCallback deciding which items changed. onCreateViewHolder matches the view type
 * against the column code of each HomePageType and builds the matching holder. It passes that
 * holder the adapter's current listener lambdas and either a newly inflated view or one taken from
 * a stack of views inflated ahead of time. The two-argument onBindViewHolder finds the holder's
 * class, casts the item at that position to the type the holder expects, and calls that holder's
 * bind method. The payload overload pushes only the first payload's list into six holder types
 * that can update their content in place.
 */
package app.home.adapter2

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.banner.AdBannerViewHolder
import app.home.banner.AdColumnHolder
import app.home.banner.BannerViewHolder
import app.home.banner.BannerViewHolder2
import app.home.banner.BigCardViewHolder
import app.home.banner.BigCardViewHolder2
import app.home.banner.BigCardViewHolder3
import app.home.banner.BigCardViewHolder4
import app.home.banner.BrandBannerViewHolder
import app.home.banner.BrandNewArrivalCardHolder
import app.home.banner.CardViewHolder
import app.home.banner.ColorBlockViewHolder
import app.home.banner.DynamicAdViewHolder
import app.home.banner.EdmBannerViewHolder
import app.home.banner.EverybodyBuyHolder
import app.home.banner.FourImageHolder
import app.home.banner.GoodsListViewHolder
import app.home.banner.HeaderViewHolder
import app.home.banner.HomeGuessLikeHolder
import app.home.banner.HotSaleBigBrandViewHolder
import app.home.banner.HotSaleCardHolder
import app.home.banner.HotSearchCardHolder
import app.home.banner.LiveCardHolder
import app.home.banner.EvleDorHolder
import app.home.banner.MainAdViewHolder
import app.home.banner.PriceCutViewHolder
import app.home.banner.ScrollGoodsViewHolder
import app.home.banner.SingleAdViewHolder
import app.home.banner.SingleBannerHolder
import app.home.banner.SmallCardViewHolder
import app.home.banner.TwoCardHolder
import app.search.text.BaseViewHolder
import app.binding.BigCardRecycleBinding
import app.binding.GoodsFirstLookBinding
import app.binding.HomeBannerBinding
import app.binding.PriceCutGoodsBinding
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoGroupObject
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType
import app.home.common.ColumnTypeUtils
import app.home.diff.HomeItemDiffCallback
import ui.everybodysearch.EverybodySearchViewHolder
import app.home.holder.DoubleRowItemHolder
import app.home.holder.GoodsVideoViewHolder
import app.home.holder.HotKeywordViewHolder
import app.home.holder.ImageAdViewHolder
import app.home.holder.TitleViewHolder
import app.list.PageState
import app.list.LimitProvider
import app.list.ListType
import app.list.LoadMoreViewHolder
import app.home.model.TvLiveWrapper
import app.prefs2.AppPrefs
import app.home.items.AdBannerItem
import app.home.items.HeaderItem
import app.home.items.HotKeywordItem
import app.home.items.HotVideoItem
import app.home.items.BigBannerItem
import app.home.items.RecommendGoodsItem
import app.goods2.ContentInfoWrapper
import app.goods2.HomePageDividerWrapper
import app.goods2.HomePageEverybodySearchWrapper
import app.goods2.GoodsInfoSection
import app.goods2.HomePageHeaderWrapper
import app.goods2.HomePageItemWrapper
import java.util.Stack

abstract class HomePageAdapter : ListAdapter<LimitProvider, BaseViewHolder<*>>(HomeItemDiffCallback()) {

    /**
     * Default is a no-op. Nearly every holder gets this lambda when it is created. Holders keep
     * the lambda they were given, so a holder built before the property is reassigned still calls
     * the old lambda.
     */
    var clickListener: (ActionResult) -> Unit = {}
    /**
     * Handed only to PriceCutViewHolder and HotSaleBigBrandViewHolder when they are created.
     */
    var priceCutListener: (Int, Int) -> Unit = { _, _ -> }
    /**
     * Handed only to LoadMoreViewHolder, which is built for the literal view type 999.
     */
    var loadingAction: () -> Unit = {}
    /**
     * Handed to the holders that are built from generated bindings: HotSaleRank, BrandNewArrival,
     * PriceCutGoods, GoodsFirstLook, EverybodySearch and EverybodyBuy.
     */
    var exposureListener: (String, List<Any>) -> Unit = { _, _ -> }
    /**
     * Passed directly to BigCardViewHolder3, TwoCardHolder and LiveCardHolder. For
     * ScrollGoodsViewHolder and GoodsVideoViewHolder it is cast to a lambda that takes Any?.
     */
    var contentInfoListener: (ContentInfoResult) -> Unit = {}
    /**
     * This listener and the two after it are passed only to the LiveCardHolder built for
     * ThreeGoods.
     */
    var goodsListener: (TvLiveWrapper) -> Unit = {}
    var goodsLayoutListener: (String, List<Any>) -> Unit = { _, _ -> }
    var intListener: (Int) -> Unit = {}
    /**
     * Passed to almost every holder. Where a holder's constructor asks for a wider parameter type,
     * it is cast to (Any?) -> Unit or (Any) -> Unit.
     */
    var stringListener: (String) -> Unit = {}
    /**
     * Created on the first onCreateViewHolder call, using that parent's context. Its isInitialized
     * check is what makes the background pre-inflation run once per adapter instance.
     */
    private lateinit var asyncLayoutInflater: AsyncLayoutInflater
    /**
     * A single pool given to the holders that show a nested scrolling list: ADScroll, EvleDor,
     * ScrollBigCardOne, BrandZone, BankDiscount and ScrollGoods. Their inner item views can then
     * be reused across rows instead of each row keeping its own.
     */
    val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Nothing in this class pushes views onto this stack. The TwoCard branch pops a view from it
     * when it is not empty and otherwise inflates a new one. Because it is public, other code can
     * fill it ahead of time.
     */
    val cachedTwoCardViews = Stack<View>()
    /**
     * The background inflater fills this with up to nine views. The ThreeGoods branch takes them
     * one at a time, and nothing puts a view back.
     */
    private val cachedThreeGoodsViews = Stack<View>()
    /**
     * The background inflater fills this with up to four views. Only the StickyHeader branch takes
     * from it.
     */
    private val cachedStickyHeaderViews = Stack<View>()
    private var adClickListener: (AppPrefs.PrefPersonal) -> Unit = { _ -> }

    /**
     * Passed to AdColumnHolder for PersonalDynamicADImage when the holder is created. Because the
     * property is open, a subclass can supply its own listener.
     */
    open var adViewListener: (AppPrefs.PrefPersonal) -> Unit = { _ -> }

    /**
     * Does a full bind by checking the holder's runtime class. The item's type is implied by which
     * holder was created, so each `as` cast depends on onCreateViewHolder and the list contents
     * agreeing. If the item is another type, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Branches are tried in order and the first `is` match wins. A holder that matches none of
        // them, such as StubViewHolder, is left unbound. Most holders take a HomePageItemWrapper,
        // but some take other types: TwoCardHolder takes a ContentInfoWrapper, HomeGuessLikeHolder
        // a GoodsInfoSection, HeaderViewHolder a HomePageHeaderWrapper, and LoadMoreViewHolder a
        // PageState. The fully qualified app.home.holder.BannerViewHolder is a different class
        // from the imported app.home.banner.BannerViewHolder.
        when (holder) {
            is EdmBannerViewHolder -> holder.bind(position, getItem(position) as HomePageItemWrapper)
            is MainAdViewHolder -> holder.bindAds(position, getItem(position) as HomePageItemWrapper)
            is SingleBannerHolder -> holder.bind(position, getItem(position) as HomePageItemWrapper)
            is DynamicAdViewHolder -> holder.bindView(position, getItem(position) as HomePageItemWrapper)
            is BigCardViewHolder -> holder.bindCard(position, getItem(position) as HomePageItemWrapper)
            is EvleDorHolder -> holder.bindItem(position, getItem(position) as HomePageItemWrapper)
            is HotSearchCardHolder -> holder.bind(position, getItem(position) as HomePageItemWrapper)
            is SmallCardViewHolder -> holder.bindData(position, getItem(position) as HomePageItemWrapper)
            is BigCardViewHolder3 -> holder.bindData(position, getItem(position) as HomePageItemWrapper)
            is TwoCardHolder -> holder.bindTwoCard(position, getItem(position) as ContentInfoWrapper)
            is LiveCardHolder -> holder.bindData(position, getItem(position) as HomePageItemWrapper)
            is SingleAdViewHolder -> holder.bind(position, getItem(position) as HomePageItemWrapper)
            is CardViewHolder -> holder.bindData(position, getItem(position) as HomePageItemWrapper)
            is BrandBannerViewHolder -> holder.bindView(position, getItem(position) as HomePageItemWrapper)
            is BigCardViewHolder4 -> holder.bindData(position, getItem(position) as HomePageItemWrapper)
            is FourImageHolder -> holder.bind(position, getItem(position) as HomePageItemWrapper)
            is BannerViewHolder -> holder.bindBanner(position, getItem(position) as HomePageItemWrapper)
            is BannerViewHolder2 -> holder.bindView(position, getItem(position) as HomePageItemWrapper)
            is BigCardViewHolder2 -> holder.bindCard(position, getItem(position) as HomePageItemWrapper)
            is ScrollGoodsViewHolder -> holder.bindItem(position, getItem(position) as HomePageItemWrapper)
            is AdBannerViewHolder -> holder.bind(position, getItem(position) as HomePageItemWrapper)
            is AdColumnHolder -> holder.bindItem(position, getItem(position) as HomePageItemWrapper)
            is HotSaleCardHolder -> holder.bind(position, getItem(position) as HomePageItemWrapper)
            is BrandNewArrivalCardHolder -> holder.bind(position, getItem(position) as HomePageItemWrapper)
            is PriceCutViewHolder -> holder.bindItems(position, getItem(position) as HomePageItemWrapper)
            is GoodsListViewHolder -> holder.bindCard(position, getItem(position) as HomePageItemWrapper)
            is EverybodySearchViewHolder -> holder.bindView(position, getItem(position) as HomePageEverybodySearchWrapper)
            is EverybodyBuyHolder -> holder.onBind(position, getItem(position) as HomePageItemWrapper)
            is HomeGuessLikeHolder -> holder.bindBanner(position, getItem(position) as GoodsInfoSection)
            is HotSaleBigBrandViewHolder -> holder.bindItems(position, getItem(position) as HomePageItemWrapper)
            is HeaderViewHolder -> holder.bind(position, getItem(position) as HomePageHeaderWrapper)
            is ColorBlockViewHolder -> holder.bindData(position, getItem(position) as HomePageDividerWrapper)
            is LoadMoreViewHolder -> holder.bind(position, getItem(position) as PageState)
            is TitleViewHolder -> holder.bind(position, getItem(position) as HeaderItem)
            is app.home.holder.BannerViewHolder -> holder.bind(position, getItem(position) as BigBannerItem)
            is ImageAdViewHolder -> holder.bindItemData(position, getItem(position) as AdBannerItem)
            is HotKeywordViewHolder -> holder.bindKeywords(position, getItem(position) as HotKeywordItem)
            is GoodsVideoViewHolder -> holder.bind(position, getItem(position) as HotVideoItem)
            is DoubleRowItemHolder -> holder.bind(position, getItem(position) as RecommendGoodsItem)
        }
    }

    /**
     * Handles a partial rebind. The suppression covers the generic list casts below: because of
     * type erasure, they check only that the payload is a List and never check what its elements
     * are.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        // With no payloads, the call goes to the base adapter. Its default passes it on to the
        // two-argument onBindViewHolder above, which does a full bind.
        if (payloads.isEmpty()) {
            // Calling the base method here, not just the two-argument method, leaves room for a
            // subclass's own override to be part of the chain.
            super.onBindViewHolder(holder, position, payloads)
        } else {

            // Only payloads[0] is read, and any later payloads in the same batch are ignored. A
            // holder type not listed here gets nothing when payloads are non-empty: no update and
            // no fallback to a full bind.
            when (holder) {
                is PriceCutViewHolder -> {
                    // If the payload is not a List at all, `as?` gives null and the method returns
                    // without touching the holder. A List with other element types still gets
                    // through, for example a List<String> reaching updateItems.
                    val goodsGroups = payloads[0] as? List<ContentInfoResult> ?: return
                    holder.updateItems(goodsGroups)
                }
                is EverybodyBuyHolder -> {
                    // EverybodyBuyHolder and GoodsListViewHolder accept lists of any element type,
                    // so any List payload is passed to them as it is.
                    val data = payloads[0] as? List<Any> ?: return
                    holder.setItems(data)
                }
                is EverybodySearchViewHolder -> {
                    // The payload is expected to be a list of chunks, each chunk being a list of
                    // ContentInfoResult, for example [[a, b], [c, d]]. Only the outer List type is
                    // actually checked.
                    val keywords = payloads[0] as? List<List<ContentInfoResult>> ?: return
                    holder.updateNewChunkList(keywords)
                }
                is HotSaleCardHolder -> {
                    // HotSaleCardHolder and BrandNewArrivalCardHolder both expect lists of
                    // ContentInfoGroupObject, but each has its own setter.
                    val goodsGroups = payloads[0] as? List<ContentInfoGroupObject> ?: return
                    holder.setGoodsGroups(goodsGroups)
                }
                is BrandNewArrivalCardHolder -> {
                    val contentGroups = payloads[0] as? List<ContentInfoGroupObject> ?: return
                    holder.setContentGroups(contentGroups)
                }
                is GoodsListViewHolder -> {
                    val goodsGroups = payloads[0] as? List<Any> ?: return
                    holder.setItems(goodsGroups)
                }
            }
        }
    }

    /**
     * Covers the casts of the listener lambdas passed to constructors that take wider parameter
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Used for every synchronous inflate below. The parent is passed as the root with
        // attachToRoot false, so the layout parameters are resolved without adding the view to the
        // parent.
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Runs only on the first call for this adapter. Later calls skip both the inflater set-up
        // and the pre-inflation.
        if (::asyncLayoutInflater.isInitialized.not()) {
            asyncLayoutInflater = AsyncLayoutInflater(parent.context)

            // Pre-inflate frequently used item views in the background for reuse
            repeat(9) {
                // The inflation runs on a background thread, and each callback runs on the main
                // thread and pushes its view. A ThreeGoods holder created before any callback has
                // finished finds the stack empty and inflates synchronously.
                asyncLayoutInflater.inflate(R.layout.lay_v2_three_goods_item, parent) { view, _, _ ->
                    cachedThreeGoodsViews.push(view)
                }
            }

            // Four sticky header views are requested in the same way, and they land in
            // cachedStickyHeaderViews as they finish.
            repeat(4) {
                asyncLayoutInflater.inflate(R.layout.lay_v2_homepage_sticky_header_item, parent) { view, _, _ ->
                    cachedStickyHeaderViews.push(view)
                }
            }
        }

        // viewType is compared in order with each HomePageType's column code. If two codes were
        // equal, the first branch listed would win. A code that matches no branch falls through to
        // StubViewHolder.
        return when (viewType) {
            ColumnTypeUtils.getColumnCode(HomePageType.BigEdm) -> {
                EdmBannerViewHolder(
                    clickListener, stringListener,
                    layoutInflater.inflate(R.layout.lay_v3_edm_recyclelayout, parent, false)
                )
            }
            // Menu and FiveWidth, further down, build the same MainAdViewHolder from the same
            // layout, so the two types look the same here.
            ColumnTypeUtils.getColumnCode(HomePageType.Menu) -> {
                MainAdViewHolder(
                    clickListener, stringListener,
                    layoutInflater.inflate(R.layout.home_mainpage_multiple_menu_item, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.ADImageGIF) -> {
                SingleBannerHolder(
                    clickListener, stringListener,
                    layoutInflater.inflate(R.layout.lay_v2_onebanner_layout, parent, false)
                )
            }
            // ADScroll, ScrollBigCardOne, BrandZone and BankDiscount all inflate
            // lay_v3_bigcardview_recyclelayout and share recycledViewPool. They differ only in
            // which holder class binds the row.
            ColumnTypeUtils.getColumnCode(HomePageType.ADScroll) -> {
                BigCardViewHolder(
                    recycledViewPool, clickListener,
                    stringListener, layoutInflater.inflate(R.layout.lay_v3_bigcardview_recyclelayout, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.EvleDor) -> {
                EvleDorHolder(
                    recycledViewPool,
                    clickListener,
                    stringListener, layoutInflater.inflate(R.layout.lay_home_living_pay, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.HotSearch) -> {
                HotSearchCardHolder(
                    clickListener,
                    stringListener, layoutInflater.inflate(R.layout.lay_v2_hotsearch_recyclelayout, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.ScrollSmallCard) -> {
                SmallCardViewHolder(
                    clickListener, stringListener,
                    layoutInflater.inflate(R.layout.lay_v2_smallcardview_recyclelayout, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.ScrollBigCardOne) -> {
                BigCardViewHolder3(
                    recycledViewPool, contentInfoListener, clickListener,
                    stringListener, layoutInflater.inflate(R.layout.lay_v3_bigcardview_recyclelayout, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.TwoCard) -> {
                // The lookup key is the view type as a string. A code that is missing from lookup
                // gives Unknown, and that is passed on to TwoCardHolder.
                val pageType = HomePageType.lookup.findByCode(viewType.toString())

                // Reuses a cached TwoCard view when one is there. Each popped view leaves the
                // stack for good, so every cached view is used at most once.
                TwoCardHolder(
                    pageType,
                    contentInfoListener,
                    clickListener, stringListener, if (cachedTwoCardViews.isNotEmpty()) cachedTwoCardViews.pop()
                    else layoutInflater.inflate(R.layout.lay_v2_home_twocard_item, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.SmallEdm) -> {
                SingleAdViewHolder(
                    clickListener, stringListener,
                    layoutInflater.inflate(R.layout.lay_v3_small_edm_recyclelayout, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.SingleLive) -> {
                CardViewHolder(
                    clickListener,
                    stringListener, layoutInflater.inflate(R.layout.lay_v3_home_single_livecard_item, parent, false)
                )
            }
            // For example, the first nine ThreeGoods holders can take pre-inflated views once the
            // background inflation has finished, and the tenth inflates synchronously. The holder
            // is always told its type is ThreeGoods, whatever the view type was.
            ColumnTypeUtils.getColumnCode(HomePageType.ThreeGoods) -> {
                LiveCardHolder(
                    HomePageType.ThreeGoods, contentInfoListener, goodsListener, goodsLayoutListener, intListener,
                    clickListener,
                    stringListener, if (cachedThreeGoodsViews.isNotEmpty()) cachedThreeGoodsViews.pop()
                    else layoutInflater.inflate(R.layout.lay_v2_three_goods_item, parent, false)

                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.FiveWidth) -> {
                MainAdViewHolder(
                    clickListener, stringListener,
                    layoutInflater.inflate(R.layout.home_mainpage_multiple_menu_item, parent, false)
                )
            }
            // BrandEdition and RecommendBrand share one holder and one layout. viewType is passed
            // in, so the holder receives which of the two it is showing.
            ColumnTypeUtils.getColumnCode(HomePageType.BrandEdition),
            ColumnTypeUtils.getColumnCode(HomePageType.RecommendBrand) -> {
                BrandBannerViewHolder(
                    viewType,
                    clickListener, stringListener,
                    layoutInflater.inflate(R.layout.goods_list_recommendbrand_banner_itemv2, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.BrandZone) -> {
                BigCardViewHolder4(
                    recycledViewPool, clickListener,
                    stringListener, layoutInflater.inflate(R.layout.lay_v3_bigcardview_recyclelayout, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.FourGoods) -> {
                FourImageHolder(
                    clickListener, stringListener,
                    layoutInflater.inflate(R.layout.lay_v4_four_in_one, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.ThreeSmallCard) -> {
                BannerViewHolder(
                    clickListener, stringListener,
                    layoutInflater.inflate(R.layout.lay_v5_three_small, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.SixBanner) -> {
                BannerViewHolder2(
                    clickListener, stringListener,
                    layoutInflater.inflate(R.layout.lay_v5_six_banner, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.BankDiscount) -> {
                BigCardViewHolder2(
                    recycledViewPool, clickListener,
                    stringListener, layoutInflater.inflate(R.layout.lay_v3_bigcardview_recyclelayout, parent, false)
                )
            }
            // The only holder here that gets a ListType, and it is always HOME.
            // contentInfoListener is cast to fit the constructor's parameter type.
            ColumnTypeUtils.getColumnCode(HomePageType.ScrollGoods) -> {
                ScrollGoodsViewHolder(
                    recycledViewPool,
                    contentInfoListener as (Any?) -> Unit, clickListener,
                    stringListener, layoutInflater.inflate(R.layout.lay_home_scroll_goods, parent, false), ListType.HOME
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.EightWidthSlide) -> {
                AdBannerViewHolder(
                    clickListener, stringListener,
                    layoutInflater.inflate(R.layout.lay_v3_eight_width_slide, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.DynamicADImage) -> {
                DynamicAdViewHolder(clickListener, stringListener, layoutInflater.inflate(R.layout.lay_v4_dynamic_ad, parent, false))
            }
            // Takes a pre-inflated sticky header view when one is ready and otherwise inflates the
            // same layout synchronously.
            ColumnTypeUtils.getColumnCode(HomePageType.StickyHeader) -> {
                HeaderViewHolder(clickListener, if (cachedStickyHeaderViews.isNotEmpty()) cachedStickyHeaderViews.pop() else layoutInflater.inflate(R.layout.lay_v2_homepage_sticky_header_item, parent, false))
            }
            // A divider row with no listeners. It is bound with a HomePageDividerWrapper.
            ColumnTypeUtils.getColumnCode(HomePageType.Divider) -> {
                ColorBlockViewHolder(layoutInflater.inflate(R.layout.divider_item, parent, false))
            }
            // The one view type given as a literal and not through ColumnTypeUtils. Its rows are
            // bound with a PageState.
            999 -> {
                LoadMoreViewHolder(
                    loadingAction,
                    layoutInflater.inflate(R.layout.search_loading, parent, false)
                )
            }
            // Three header types share TitleViewHolder and the same text layout. Each is bound as
            // a HeaderItem.
            ColumnTypeUtils.getColumnCode(HomePageType.FilterBarHeader),
            ColumnTypeUtils.getColumnCode(HomePageType.ClassificationHeader),
            ColumnTypeUtils.getColumnCode(HomePageType.ClassificationDividerHeader) -> {
                TitleViewHolder(
                    layoutInflater.inflate(R.layout.goods_list_header_textview_item, parent, false)
                )
            }
            // The fully qualified name picks the holder from app.home.holder, not the imported
            // app.home.banner.BannerViewHolder.
            ColumnTypeUtils.getColumnCode(HomePageType.BigBanner) -> {
                app.home.holder.BannerViewHolder(
                    clickListener,
                    stringListener as (Any?) -> Unit,
                    layoutInflater.inflate(R.layout.goods_list_edm_banner_item, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.DoubleBanner) -> {
                ImageAdViewHolder(
                    clickListener, stringListener,
                    layoutInflater.inflate(R.layout.goods_list_promo_double_banner, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.HotKeyword) -> {
                HotKeywordViewHolder(
                    clickListener, stringListener as (Any?) -> Unit,
                    layoutInflater.inflate(R.layout.goods_list_hotkeyword_flexbox_item, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.HotVideo) -> {
                GoodsVideoViewHolder(
                    clickListener, contentInfoListener as (Any?) -> Unit, stringListener as (Any?) -> Unit,
                    layoutInflater.inflate(R.layout.goods_list_hotvideo_banner_item, parent, false)
                )
            }
            ColumnTypeUtils.getColumnCode(HomePageType.RecommendGoods) -> {
                DoubleRowItemHolder(
                    clickListener, stringListener as (Any) -> Unit,
                    layoutInflater.inflate(R.layout.goods_list_s_recommend_item, parent, false)
                )
            }
            // clickListener is cast to a lambda that takes Any? to fit this constructor. This is
            // the only holder that receives adViewListener.
            ColumnTypeUtils.getColumnCode(HomePageType.PersonalDynamicADImage) -> {
                AdColumnHolder(clickListener as (Any?) -> Unit, adViewListener, stringListener, layoutInflater.inflate(R.layout.lay_v4_personal_dynamic_ad, parent, false))
            }
            // From here on, holders are built from generated view bindings instead of raw views.
            // HotSaleRank, BrandNewArrival and EverybodyBuy all use BigCardRecycleBinding.
            ColumnTypeUtils.getColumnCode(HomePageType.HotSaleRank) -> {
                HotSaleCardHolder(BigCardRecycleBinding.inflate(layoutInflater, parent, false), clickListener, exposureListener, stringListener)
            }
            ColumnTypeUtils.getColumnCode(HomePageType.BrandNewArrival) -> {
                BrandNewArrivalCardHolder(BigCardRecycleBinding.inflate(layoutInflater, parent, false), clickListener, exposureListener, stringListener)
            }
            // PriceCutGoods and HotSaleBigBrand both use PriceCutGoodsBinding and
            // priceCutListener. Only PriceCutViewHolder also gets the exposure and string
            // listeners.
            ColumnTypeUtils.getColumnCode(HomePageType.PriceCutGoods) -> {
                PriceCutViewHolder(PriceCutGoodsBinding.inflate(layoutInflater, parent, false), priceCutListener, exposureListener, stringListener)
            }
            ColumnTypeUtils.getColumnCode(HomePageType.GoodsFirstLook) -> {
                GoodsListViewHolder(GoodsFirstLookBinding.inflate(layoutInflater, parent, false), clickListener, exposureListener, stringListener)
            }
            ColumnTypeUtils.getColumnCode(HomePageType.EverybodySearch) -> {
                EverybodySearchViewHolder(HomeBannerBinding.inflate(layoutInflater, parent, false), clickListener, exposureListener, stringListener)
            }
            ColumnTypeUtils.getColumnCode(HomePageType.EverybodyBuy) -> {
                EverybodyBuyHolder(BigCardRecycleBinding.inflate(layoutInflater, parent, false), clickListener, exposureListener, stringListener)
            }
            ColumnTypeUtils.getColumnCode(HomePageType.GuessULikeV2) -> {
                // Gets a new LayoutInflater from the same context instead of reusing
                // layoutInflater, and it is given no exposureListener.
                HomeGuessLikeHolder(HomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false), clickListener, stringListener)
            }
            ColumnTypeUtils.getColumnCode(HomePageType.HotSaleBigBrand) -> {
                HotSaleBigBrandViewHolder(PriceCutGoodsBinding.inflate(layoutInflater, parent, false), priceCutListener)
            }
            else -> StubViewHolder(View(parent.context))
        }
    }

    /**
     * The fallback for unknown view types: an empty View that binds nothing. The two-argument
     * onBindViewHolder has no branch for it, so it is only bound through a direct call to bind.
     * That call needs a non-null LimitProvider item, or the cast throws.
     */
    class StubViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView) {
        /**
         * Deliberately does nothing and returns Unit, so a stub row shows its empty view whatever
         * the item is.
         */
        fun bindItem(position: Int, item: LimitProvider) = Unit

        override fun bind(position: Int, item: Any?) {
            bindItem(position, item as LimitProvider)
        }
    }
}
