/*
 * Drives the home page list: it extends the base home adapter, turns each item's view-type code
 * into a matching view holder, binds holders by casting the current item to the wrapper type that
 * holder expects, and sends anything it does not recognise to the base class. Screen-level
 * callbacks are plain lambda properties that default to do-nothing singletons. Holders receive
 * them as constructor arguments, so they must be assigned before the list creates holders. Partial
 * updates arrive as payloads whose first element selects an action per holder type. Attach and
 * detach hooks pause and resume video and stream refresh, sharing playingVideoRef across
 * PersonalGoodsHolder instances.
 */
package com.dorviria.mobile.shoppingv2.android.modules.home.v3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.LimitProvider
import callbacks.ActionCallbacks
import app.home.common.ColumnTypeUtils
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.homepage.MainPageStreamingInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.BigCardRecycleBinding
import app.binding.LiveTvItemBinding
import app.binding.StreamingCardsItemBinding
import app.binding.TvAdItemBinding
import app.binding.TvGoodsItemBinding
import ui.everybodysearch.EverybodySearchViewHolder
import app.home.model.TvAdWrapper
import app.home.model.TvGoodsWrapper
import app.home.model.TvLiveWrapper
import app.home.adapter2.HomePageAdapter as BaseHomePageAdapter
import app.home.banner.AdBannerHolder
import app.home.banner.AdGoodsViewHolder
import app.home.banner.BigCardGroupViewHolder
import app.home.banner.BrandNewArrivalCardHolder
import app.home.banner.EdmWebViewHolder
import app.home.banner.EverybodyBuyHolder
import app.home.banner.GoodsCardViewHolder2
import app.home.banner.GoodsListViewHolder
import app.home.banner.HotSaleCardHolder
import app.home.banner.LiveScrollHolder
import app.home.banner.PersonalCardViewHolder
import app.home.banner.PersonalGoodsHolder
import app.home.banner.PriceCutViewHolder
import app.home.banner.JaldaLiaViewHolder
import app.home.banner.StreamingColumnViewHolder
import app.home.banner.TrackListViewHolder
import app.home.banner.TrackViewHolder
import app.home.banner.TwoCardHolder
import app.home.banner.VideoCardViewHolder
import app.home.banner.VideoCardViewHolder2
import app.goods2.ContentInfoWrapper
import app.goods2.HeaderTabsWrapper
import app.goods2.HomePageItemWrapper
import app.goods2.HomePageTimestampWrapper
import app.goods2.HomePageWrapper
import app.goods2.JaldaLiaList
import app.goods2.TrackWrapper
import java.util.concurrent.atomic.AtomicReference
import app.prefs2.AppPrefs
import app.home.items.ColumnEdmItem
import app.home.adapter.StreamingCardAdapter
import app.search.text.BaseViewHolder

class HomePageAdapter : BaseHomePageAdapter() {
    /**
     * Read only when a holder for view type 1009 is created. If it has not been assigned by then,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var edmWebViewListener: ActionCallbacks
    /**
     * Each holder receives the lambda value current at its creation. Reassigning one of these
     * callbacks later reaches only holders created afterwards.
     */
    var onStreamingCardsShown: () -> Unit = NoOpStreamingCardsShown
    var onStreamingCardsHidden: () -> Unit = NoOpStreamingCardsHidden
    var onStreamingCardsRefresh: () -> Unit = NoOpStreamingCardsRefresh
    var onTrackItemClick: () -> Unit = NoOpTrackItemClick
    /**
     * Passed to TrackListViewHolder, which calls it with an Int. Until it is assigned, the call
     * does nothing.
     */
    var onHotTrackTabSelected: (Int) -> Unit = NoOpHotTrackTabSelected
    var onTrackTabClick: () -> Unit = NoOpTrackTabClick
    var onMyTrackClick: () -> Unit = NoOpMyTrackClick

    // PersonalGoodsHolder 於 attach / detach 時共用的狀態
    @JvmField var playingVideoRef: AtomicReference<Any?> = AtomicReference()

    /**
     * Has no backing field of its own. Reading or writing adViewListener reads or writes
     * onTvGoodsClick, so the two always hold the same lambda.
     */
    override var adViewListener: (AppPrefs.PrefPersonal) -> Unit
        get() = onTvGoodsClick
        set(value) { onTvGoodsClick = value }
    /**
     * Handed to PersonalCardViewHolder when one is created.
     */
    var onPersonalItemClick: (AppPrefs.PrefPersonal) -> Unit = NoOpPersonalItemClick
    var onTvGoodsClick: (AppPrefs.PrefPersonal) -> Unit = NoOpTvGoodsClick
    /**
     * Consumed only by the viewModel initializer, so its value at that single moment is the one
     * StreamingCardAdapter keeps.
     */
    var onItemClick: (MainPageStreamingInfoResult.VideoCard.TvInfo?) -> Unit = NoOpItemClick

    /**
     * Built once, on first access from either submitStreamingCards or creating a StreamingCards holder.
     * clickListener and onItemClick are read at that moment, so assigning onItemClick later never
     * reaches the StreamingCardAdapter.
     */
    val viewModel by lazy {
        // Every StreamingColumnViewHolder receives this same instance, so all of them show
        // whatever list submitStreamingCards submitted last.
        StreamingCardAdapter(clickListener, onItemClick)
    }

    /**
     * Each default is a singleton object implementing the function type. Callbacks are therefore
     * never null, and invoking one before it is assigned is a silent no-op.
     */
    companion object {
        private object NoOpMyTrackClick : () -> Unit {
            override fun invoke() { }
        }

        private object NoOpTrackItemClick : () -> Unit {
            override fun invoke() { }
        }

        private object NoOpTrackTabClick : () -> Unit {
            override fun invoke() { }
        }

        private object NoOpHotTrackTabSelected : (Int) -> Unit {
            override fun invoke(p1: Int) { }
        }

        private object NoOpPersonalItemClick : (AppPrefs.PrefPersonal) -> Unit {
            override fun invoke(p1: AppPrefs.PrefPersonal) { }
        }

        private object NoOpTvGoodsClick : (AppPrefs.PrefPersonal) -> Unit {
            override fun invoke(p1: AppPrefs.PrefPersonal) { }
        }

        private object NoOpItemClick : (MainPageStreamingInfoResult.VideoCard.TvInfo?) -> Unit {
            override fun invoke(info: MainPageStreamingInfoResult.VideoCard.TvInfo?) { }
        }

        private object NoOpStreamingCardsShown : () -> Unit {
            override fun invoke() { }
        }

        private object NoOpStreamingCardsHidden : () -> Unit {
            override fun invoke() { }
        }

        private object NoOpStreamingCardsRefresh : () -> Unit {
            override fun invoke() { }
        }
    }

    // 以位置安全地取出對應的 Wrapper（失敗回 null）
    fun findTvGoodsWrapper(holder: VideoCardViewHolder): TvGoodsWrapper? {
        // bindingAdapterPosition is NO_POSITION while the holder is not bound to an item of this
        // adapter. The safe cast also yields null when the item at that position is not a
        // TvGoodsWrapper, so callers only need one null check.
        val p = holder.bindingAdapterPosition
        if (p == RecyclerView.NO_POSITION) return null
        return getItem(p) as? TvGoodsWrapper
    }

    /**
     * Same lookup as findTvGoodsWrapper, but for live cards. It returns null on NO_POSITION or
     * when the item is not a TvLiveWrapper.
     */
    fun findTvLiveWrapper(holder: VideoCardViewHolder2): TvLiveWrapper? {
        val p = holder.bindingAdapterPosition
        if (p == RecyclerView.NO_POSITION) return null
        return getItem(p) as? TvLiveWrapper
    }

    /**
     * Counterpart of onViewDetachedFromWindow: state saved into playingVideoRef on detach is
     * restored here, and stream refresh stopped on detach is restarted. Holder types not listed
     * get no attach handling in this method.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        when (holder) {
            is PersonalGoodsHolder -> holder.restoreRecyclerViewState(playingVideoRef)
            is StreamingColumnViewHolder -> holder.refreshStreamInfo()
        }
    }

    /**
     * A live card's video is stopped only if the holder still resolves to a TvLiveWrapper.
     * PersonalGoodsHolder writes its state into the adapter-wide playingVideoRef for the next
     * attach to read.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*>) {
        when (holder) {
            is VideoCardViewHolder2 -> {
                // 透過位置確認有資料，再停止
                findTvLiveWrapper(holder) ?: return
                // Reached only after findTvLiveWrapper returned non-null. When the holder has no
                // position, the method returns before this call.
                holder.stopVideo()
            }
            is PersonalGoodsHolder -> holder.saveRecyclerViewState(playingVideoRef)
            is StreamingColumnViewHolder -> holder.stopStreamInfoRefresh()
        }
    }

    /**
     * If the lazy viewModel does not exist yet, this call creates it, capturing clickListener and
     * onItemClick as they are right now.
     */
    fun submitStreamingCards(list: List<LimitProvider>) {
        viewModel.submitList(list)
    }

    /**
     * Full bind. Each branch uses a hard cast, so an item whose wrapper class does not match its
     * holder throws ClassCastException instead of being skipped. Holders not listed fall through
     * to the base adapter.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is LiveScrollHolder -> holder.bindItem(position, getItem(position) as HomePageItemWrapper)
            is VideoCardViewHolder -> holder.bindItem(position, getItem(position) as TvGoodsWrapper)
            is VideoCardViewHolder2 -> holder.bindVideo(position, getItem(position) as TvLiveWrapper)
            is AdBannerHolder -> holder.bind(position, getItem(position) as TvAdWrapper)
            is TwoCardHolder -> holder.bindTwoCard(position, getItem(position) as ContentInfoWrapper)
            is GoodsCardViewHolder2 -> holder.bindItems(position, getItem(position) as HomePageItemWrapper)
            is TrackListViewHolder -> holder.bind(position, getItem(position) as HeaderTabsWrapper)
            is PersonalCardViewHolder -> holder.bindCard(position, getItem(position) as HomePageItemWrapper)
            is PersonalGoodsHolder -> holder.bind(position, getItem(position) as HomePageItemWrapper)
            is TrackViewHolder -> {
                holder.onBind(position, getItem(position) as TrackWrapper)
            }
            is JaldaLiaViewHolder -> {
                holder.bindList(position, getItem(position) as JaldaLiaList)
            }
            is EdmWebViewHolder -> holder.bindData(position, getItem(position) as ColumnEdmItem)
            is AdGoodsViewHolder -> holder.bindAdItem(position, getItem(position) as HomePageItemWrapper)
            is StreamingColumnViewHolder -> holder.bindStream(position, getItem(position) as HomePageTimestampWrapper)
            is BigCardGroupViewHolder -> holder.bindData(position, getItem(position) as HomePageItemWrapper)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Partial bind. Only payloads[0] is examined and any further entries are ignored. The expected
     * type differs per holder: strings such as "connect", "true" or "false"; Booleans; a
     * HomePageWrapper; or "setHeaderToDefault". A non-empty payload for a holder not listed below
     * does nothing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // An empty payload list means a full rebind, which the base class routes to the
            // two-argument onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        when (holder) {
            is PriceCutViewHolder,
            is EverybodyBuyHolder,
            is EverybodySearchViewHolder,
            is HotSaleCardHolder,
            is BrandNewArrivalCardHolder,
            is GoodsListViewHolder,
            is BigCardGroupViewHolder -> {
                // These holders let the base adapter interpret their payloads.
                super.onBindViewHolder(holder, position, payloads)
            }
            is StreamingColumnViewHolder -> {
                // "connect" only triggers playback. Any other payload rebinds the whole stream
                // column from the current HomePageTimestampWrapper.
                if (payloads[0] == "connect") {
                    holder.playCenteredIfVisible()
                } else {
                    holder.bindStream(position, getItem(position) as HomePageTimestampWrapper)
                }
            }
            is VideoCardViewHolder2 -> {
                // The payload is ignored while the holder has no position or its item is not a
                // TvLiveWrapper.
                findTvLiveWrapper(holder) ?: return
                // The comparison is against the String "false". A Boolean false payload does not
                // equal it, so nothing stops.
                if (payloads[0] == "false") holder.stopVideo()
            }
            is VideoCardViewHolder -> {
                // 取出對應的 TvGoodsWrapper
                val wrapper: TvGoodsWrapper = findTvGoodsWrapper(holder) ?: return
                // For a TvGoods card, the String "true" rebuilds it as a TvLiveWrapper and hands
                // it to goodsListener. Any other payload is ignored.
                if (payloads[0] == "true") {
                    // A null video-goods list becomes empty, so the wrapper built below never
                    // carries null.
                    val videoGoods = wrapper.contentInfo.videoGoods ?: emptyList()

                    // A missing action is replaced by a default-constructed ActionResult.
                    val action = wrapper.contentInfo.action ?: ActionResult()

                    // The three trailing empty strings fill the remaining TvLiveWrapper
                    // constructor arguments.
                    goodsListener.invoke(
                        TvLiveWrapper(
                            wrapper.title,
                            wrapper.adPriceStrings,
                            wrapper.liveUrl,
                            videoGoods,
                            action, "", "", ""
                        )
                    )
                }
            }
            is GoodsCardViewHolder2 -> {
                // Only Boolean true starts loading. Every other value, including the String
                // "true", stops it.
                if (payloads[0] == true) holder.startLoading()
                else holder.stopLoading()
            }
            is TrackViewHolder -> {
                // A Boolean toggles the shimmer. Any other payload is treated as a HomePageWrapper
                // carrying fresh track data.
                when (payloads[0]) {
                    true -> holder.showShimmer()
                    false -> holder.stopShimmer()
                    else -> {
                        // A payload that is not a HomePageWrapper fails the cast. The exception is
                        // caught and printed, so the bind pass continues with the holder
                        // unchanged.
                        try {
                            val wrapper = payloads[0] as HomePageWrapper
                            holder.refreshTrackData(wrapper)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            is JaldaLiaViewHolder -> {
                // Same Boolean-or-wrapper scheme as TrackViewHolder, except that new data is bound
                // while keeping the list's scroll position.
                when (payloads[0]) {
                    true -> holder.showShimmer()
                    false -> holder.stopShimmer()
                    else -> {
                        // A wrong payload type is caught and printed here, leaving the holder as
                        // it was.
                        try {
                            val wrapper = payloads[0] as HomePageWrapper
                            holder.bindListPreservingScroll(wrapper)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            is TrackListViewHolder -> {
                // Only "setHeaderToDefault" has an effect. Any other payload leaves the tab header
                // untouched.
                when (payloads[0]) {
                    "setHeaderToDefault" -> {
                        holder.reloadImages()
                    }
                }
            }
        }
    }

    /**
     * Conditions are checked top to bottom and the first match wins. Listeners and
     * recycledViewPool come from the base adapter. Unmatched codes go to the base adapter's
     * onCreateViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when {
            // Both scroll-live variants share one layout and one holder class.
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.ScrollLive)
                    || viewType == ColumnTypeUtils.getColumnCode(HomePageType.ScrollLiveNoPadding) -> {
                val itemView = LayoutInflater.from(parent.context).run {
                    inflate(R.layout.lay_v2_livecardview_nopedding_recyclelayout, parent, false)
                }
                LiveScrollHolder(
                    recycledViewPool,
                    clickListener,
                    stringListener,
                    itemView
                )
            }
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.TvGoods) -> {
                val itemViewBinding = LayoutInflater.from(parent.context)
                    .run { TvGoodsItemBinding.inflate(this, parent, false) }

                VideoCardViewHolder(
                    contentInfoListener,
                    goodsListener,
                    clickListener,
                    itemViewBinding
                )
            }
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.TvLive) -> {
                VideoCardViewHolder2(
                    goodsLayoutListener,
                    intListener,
                    clickListener,
                    LiveTvItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.TvAd) -> {
                AdBannerHolder(
                    clickListener,
                    TvAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            // The page type passed in is looked up from the numeric viewType converted to its
            // string form.
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.Limit) -> {
                TwoCardHolder(
                    HomePageType.lookup.findByCode(viewType.toString()),
                    contentInfoListener,
                    clickListener,
                    stringListener, when {
                        // Cached two-card views are reused before inflating. pop removes the view,
                        // so each cached view goes to exactly one holder.
                        cachedTwoCardViews.isEmpty() -> LayoutInflater.from(parent.context)
                            .inflate(R.layout.lay_v2_home_twocard_item, parent, false)
                        else -> cachedTwoCardViews.pop()
                    }
                )
            }
            // HotTrack, MyTrack and JaldaLia inflate the same layout; only the holder class
            // differs.
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.HotTrack) -> {
                // Receives onTrackTabClick as it is at creation time.
                GoodsCardViewHolder2(
                    clickListener,
                    onTrackTabClick,
                    stringListener,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_v2_recyclelayout_home_track, parent, false)
                )
            }
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.MyTrack) -> {
                // The three track callbacks are captured here. Changing them later does not reach
                // this holder.
                TrackViewHolder(
                    clickListener,
                    onTrackTabClick,
                    onTrackItemClick,
                    onMyTrackClick,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_v2_recyclelayout_home_track, parent, false)
                )
            }
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.JaldaLia) -> {
                JaldaLiaViewHolder(
                    clickListener,
                    onTrackTabClick,
                    onTrackItemClick,
                    onMyTrackClick,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_v2_recyclelayout_home_track, parent, false)
                )
            }
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.HotTrackTabHeader) -> {
                // onHotTrackTabSelected is wired only into this header holder.
                TrackListViewHolder(
                    onHotTrackTabSelected,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_v2_homepage_hottrack_tab_header_item, parent, false)
                )
            }
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.Personal) -> {
                PersonalCardViewHolder(
                    clickListener,
                    onPersonalItemClick,
                    stringListener,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_v2_home_personal_item, parent, false)
                )
            }
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.PersonalGoods) -> {
                PersonalGoodsHolder(
                    clickListener,
                    stringListener,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_v2_home_personal_goods, parent, false)
                )
            }
            // Compared as a literal rather than through ColumnTypeUtils. Creating this holder
            // reads edmWebViewListener, so that field must already be set.
            viewType == 1009 -> {
                // EDM WebView 欄位
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_edm_webview, parent, false)
                EdmWebViewHolder(
                    view, edmWebViewListener, stringListener
                )
            }
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.MultiGoods) -> {
                // Shares the adapter's recycledViewPool with the other holders that receive it.
                AdGoodsViewHolder(
                    recycledViewPool,
                    contentInfoListener,
                    clickListener,
                    stringListener,
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.lay_multi_goods_one_row, parent, false)
                )
            }
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.StreamingCards) -> {
                // Passing viewModel here initialises it on the first stream column if
                // submitStreamingCards has not run yet.
                StreamingColumnViewHolder(
                    StreamingCardsItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onStreamingCardsShown,
                    onStreamingCardsRefresh,
                    onStreamingCardsHidden,
                    stringListener,
                    viewModel
                )
            }
            viewType == ColumnTypeUtils.getColumnCode(HomePageType.VideoZone) -> {
                // Uses the shared recycledViewPool.
                BigCardGroupViewHolder(
                    recycledViewPool,
                    clickListener,
                    BigCardRecycleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    stringListener
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type = getItem(position).viewType
        // Limit and TwoCard items both report the TwoCard code. For example, an item whose
        // viewType is the Limit code returns the TwoCard code, so both kinds share one holder type
        // and one recycled-view pool slot. Every other item returns its own viewType.
        return if (type == ColumnTypeUtils.getColumnCode(HomePageType.TwoCard)
            || type == ColumnTypeUtils.getColumnCode(HomePageType.Limit)
        ) {
            ColumnTypeUtils.getColumnCode(HomePageType.TwoCard)
        } else {
            getItem(position).viewType
        }
    }

    fun findHotTrackTabHeaderPosition(): Int {
        // Linear scan of currentList. The inline forEachIndexed lets return exit the function at
        // the first match.
        currentList.forEachIndexed { i, wrapper ->
            if (wrapper.viewType == ColumnTypeUtils.getColumnCode(HomePageType.HotTrackTabHeader))
                return i
        }
        // -1 means no tab header is in the list.
        return -1
    }

    fun findStreamingCardsPosition(): Int {
        // Returns the index of the first stream column, or -1 when there is none.
        currentList.forEachIndexed { i, wrapper ->
            if (wrapper.viewType == ColumnTypeUtils.getColumnCode(HomePageType.StreamingCards))
                return i
        }
        return -1
    }

    fun findTvGoodsPositionByVideoUrl(videoUrl: String): Int {
        // Items with the TvGoods code that are not TvGoodsWrapper are skipped by the safe cast.
        // The first card whose liveUrl equals videoUrl wins.
        currentList.forEachIndexed { i, wrapper ->
            if (wrapper.viewType == ColumnTypeUtils.getColumnCode(HomePageType.TvGoods)) {
                val tvWrapper: TvGoodsWrapper? = wrapper as? TvGoodsWrapper
                if (tvWrapper?.liveUrl == videoUrl) return i
            }
        }
        // -1 when no TvGoods card has that URL, including when the list is empty.
        return -1
    }

    fun findTvLivePosition(): Int {
        // Returns the index of the first live card, or -1 if the list has none.
        currentList.forEachIndexed { i, wrapper ->
            if (wrapper.viewType == ColumnTypeUtils.getColumnCode(HomePageType.TvLive))
                return i
        }
        return -1
    }
}
