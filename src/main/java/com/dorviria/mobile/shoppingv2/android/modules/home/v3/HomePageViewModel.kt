/*
 * Builds and maintains the home page's list of display items, starting from the cached column
 * layout and replacing it once loadMainPage returns fresh data. buildMainPageItems turns each
 * server column into header, body and divider items. Later calls patch that list in place: the
 * guess-you-like section, TV live card swaps, dismissed personal items and instant price updates.
 * Each patch copies mainPageLiveData's current value, edits the copy and posts it back, so every
 * one of them depends on the page having been built first. Two paged goods lists keep their own
 * offsets and state, which resetState rewinds, and the streaming cards reload on a five-minute
 * timer.
 */
package com.dorviria.mobile.shoppingv2.android.modules.home.v3

import ads.AnalyticsTracker2
import android.app.Application
import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.request.ApiRequests
import app.bottomsheet.BaseViewModel
import app.home.HomeCache
import app.home.common.ColumnTypeUtils
import com.galsaro.molog.MoLog
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData
import com.dorviria.mobile.domain.data.model.goods.mainpage.PreMainInfoResult
import com.dorviria.mobile.domain.data.model.homepage.KeyWordForCategoryResult
import com.dorviria.mobile.domain.data.model.homepage.KeywordForItem
import com.dorviria.mobile.domain.data.model.homepage.MainPageStreamingInfoParams
import com.dorviria.mobile.domain.data.model.homepage.MainPageStreamingInfoResult
import com.dorviria.mobile.domain.data.model.member.receive.ReceiveSwitch
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenParameter
import com.dorviria.mobile.domain.data.model.track.TrackListParameterV2
import com.dorviria.mobile.domain.data.model.try5g.Rtn5GInfo
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult
import com.dorviria.mobile.domain.data.model.v2.home.MainPageResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.App
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.RecommendType
import app.common.ValueChecks
import util.ViewUtils
import app.text.AppFunctionState
import app.home.items.AdBannerItem
import app.home.items.BigBannerItem
import app.home.items.ColumnEdmItem
import app.home.items.HeaderItem
import app.home.items.HotKeywordItem
import app.home.items.HotVideoItem
import app.home.items.RecommendGoodsItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.list.LimitProvider
import app.list.PageState
import alarm.ApiResult
import app.prefs2.AppPrefs
import app.common.result.ApiResultHandler
import api.service.ShopApi
import api.service.TrackListApi
import app.session.SessionManager
import app.limitbuy3.SessionStore
import goods.video.items.VideoCardItem
import app.net.NoOpObserver
import app.home.model.TvAdWrapper
import app.home.model.TvGoodsWrapper
import app.home.model.TvLiveWrapper
import app.goods2.ContentInfoWrapper
import app.goods2.GoodsInfoSection
import app.goods2.HeaderTabsWrapper
import app.goods2.HomePageDividerWrapper
import app.goods2.HomePageEverybodySearchWrapper
import app.goods2.HomePageHeaderWrapper
import app.goods2.HomePageItemWrapper
import app.goods2.HomePageTimestampWrapper
import app.goods2.JaldaLiaList
import app.goods2.TrackWrapper
import alarm.elapsedTicker
import time.Clock
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoGroupObject
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusParam
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsStatusResult
import com.dorviria.mobile.domain.data.model.v2.InstantGoodsType
import logging.Logger

/**
 * The context is cast to Application for the base class, so an Activity or other non-Application
 * context fails here with a ClassCastException.
 */
class HomePageViewModel(
    context: Context,
    private val moecAppApiService: ShopApi,
    private val trackListService: TrackListApi
) : BaseViewModel(context as Application) {

    companion object

    /**
     * Codes of every HomePageType; buildMainPageItems drops any column whose type string is not in
     * this list before producing any item for it.
     */
    private val columnTypes = HomePageType.values().map { it.code }
    /**
     * Handed to HeaderTabsWrapper for a hot-track column with tabs; resetState puts it back to the
     * layout id.
     */
    var hotTrackListId: Int = R.id.hotTrackList
    /**
     * Set as a side effect of buildMainPageItems whenever a HotTrack column is processed, so it
     * reflects the last built page, including the one built from cache during construction.
     */
    var hotTrackCard: HomePageItemWrapper? = null
        private set
    /**
     * Seeded synchronously from HomeCache so the page can show the last saved layout before the
     * network answers. This initializer calls buildMainPageItems, which reads columnTypes and
     * hotTrackListId and writes hotTrackCard, so those three properties must stay declared above
     * this one or they would still be uninitialized (or reset to null afterwards).
     */
    private val mainPageLiveData = MutableLiveData<List<LimitProvider>>().apply {
        value = buildMainPageItems(MainPageResult(mainInfo = HomeCache.cachedMainInfo as List<MainInfoResult>?))
    }
    val mainPage: LiveData<List<LimitProvider>>
        get() = mainPageLiveData
    /**
     * Carries the pre-main ad info together with the login state it belongs to; only loadMainPage
     * posts it.
     */
    private val loadingLiveData =
        MutableLiveData<Pair<List<PreMainInfoResult>?, HomePageFragment.LoginState>>()
    val preMainInfo: LiveData<Pair<List<PreMainInfoResult>?, HomePageFragment.LoginState>>
        get() = loadingLiveData
    private val pushStatusLiveData = MutableLiveData<String>()
    val pushStatus: LiveData<String>
        get() = pushStatusLiveData
    private val keywordLiveData = MutableLiveData<KeyWordForCategoryResult>()
    val keyword: LiveData<KeyWordForCategoryResult>
        get() = keywordLiveData
    var canLoadMore: Boolean = true
    var recommendLayoutShown = true
    /**
     * Paging state for the goods track list; loadTrackList adds into it and resetState replaces it
     * with a fresh instance in loading state.
     */
    var goodsPagerState: TrackWrapper = TrackWrapper()
        private set
    /**
     * The Boolean is the `first` flag of the load that produced the update, so observers can tell
     * an initial fill from a page appended later.
     */
    private var trackListLiveData = MutableLiveData<Pair<TrackWrapper, Boolean>>()
    val trackList: LiveData<Pair<TrackWrapper, Boolean>>
        get() = trackListLiveData
    /**
     * Row number sent as the next request's start; begins at 1 and grows by the number of goods
     * each successful page returns.
     */
    var trackListOffset: Int = 1
        private set
    /**
     * Paging state for the PelvoFen list, filled by PelvoFenCallback and posted through
     * jaldaLiaLiveData.
     */
    var trackListState: JaldaLiaList = JaldaLiaList()
        private set
    val jaldaLiaLiveData = MutableLiveData<Any>()
    val fiveGInfoLiveData = MutableLiveData<Rtn5GInfo>()
    /**
     * Starts as an empty list so observers get a value before the first load; loadMainPage clears
     * it again on each fresh page.
     */
    private val streamingCardsLiveData = MutableLiveData<List<LimitProvider>>(emptyList())
    val streamingCards: LiveData<List<LimitProvider>>
        get() = streamingCardsLiveData
    /**
     * Elapsed-realtime stamp of the last streaming load; -1 means none has finished yet, which
     * stops scheduleStreamingRefresh from starting a timer.
     */
    private var lastRefreshTime: Long = -1L
    /**
     * Holds the pending streaming-refresh coroutine so a new schedule, or cancelStreamingRefresh,
     * can cancel it.
     */
    private var trackListJob: Job? = null
    /**
     * TvGoodsWrapper items taken out by insertTvLiveWrapper, kept so refreshItem can put them
     * back.
     */
    private var streamingItems: List<LimitProvider> = emptyList()
    /**
     * The timestamp card that updateTvCard replaced with a live card; refreshItem uses it to
     * restore the original slot.
     */
    private var guessULikeTrackedItem: HomePageTimestampWrapper? = null
    var selectedTvInfo: MainPageStreamingInfoResult.VideoCard.TvInfo? = null
        private set
    /**
     * True while the page holds the live card from updateTvCard, false after insertTvLiveWrapper;
     * refreshItem chooses its restore path from this.
     */
    var streamingShown = true
        private set
    /**
     * Next page number requested by loadJaldaLiaList; PelvoFenCallback advances it and resetState
     * sets it back to 1.
     */
    var jaldaLiaPage: Int = 1
    var showRecommendGoodsLayout = true
    var keywordList: ArrayList<KeywordForItem> = ArrayList()

    /**
     * Fetches the keyword list and keeps a copy in keywordList while also posting the full result.
     */
    fun loadSearchKeywords() {
        val data = GoodsInfoData().apply {
            categoryCode = ""
            custNo = SessionManager.getCustNo()
            ccsession = (getAppContext() as App).getCcInfo().getCcSession()
            ccguid = (getAppContext() as App).getCcInfo().getCcGuid()
            jsessionid = SessionManager.getJsessionId()
        }
        getDisposables().add(ApiRequests.getGoodsInfoCached(data).subscribeWith(object :
            NoOpObserver<KeyWordForCategoryResult>() {
            override fun onNext(t: KeyWordForCategoryResult) {
                // A missing keyword array becomes an empty list, so keywordList never holds a
                // stale list from an earlier response.
                keywordList = t.data?.keywordArray ?: ArrayList()
                keywordLiveData.value = t
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                // Posts the current value again, so observers are still notified after a failure
                // and can stop waiting; the value may be null if nothing has loaded yet.
                keywordLiveData.value = keywordLiveData.value
            }
        }))
    }

    /**
     * Loads one page of the track list starting at trackListOffset. With first true each goods
     * entry is placed before the pager's last entry; otherwise it is appended and a load-more
     * entry may follow. Both outcomes post the state and call
     * HomePageFragment.setLoadingMore(true).
     */
    fun loadTrackList(first: Boolean) {
        viewModelScope.launch {
            val result = trackListService.getGoodsTrackList(
                TrackListParameterV2(
                    param = TrackListParameterV2.Param(
                        rowNum = trackListOffset,
                        appCallFrom = "homepage"
                    )
                )
            )

            // Any non-success result takes the else branch below; the offset then stays put, so
            // the same page is requested again next time.
            if (result is ApiResult.Success) {
                val talleZo = result.data.rtnData?.goods ?: emptyList()
                talleZo.forEach {
                    if (first) {
                        goodsPagerState.insertBeforeLast(it)
                    } else {
                        goodsPagerState.add(it)
                    }
                }
                val goodsCount = result.data.rtnData?.goods?.size ?: 0
                val totalGoodsCount: Int = result.data.rtnData?.totalGoodsCount ?: 0
                // A load-more entry is only added on later pages and only while this page returned
                // fewer goods than the total, e.g. 10 of 25.
                if (!first && goodsCount < totalGoodsCount) {
                    goodsPagerState.addMore()
                }
                // Once the pager holds more entries than the reported total, the surplus last
                // entry (such as the load-more entry) is dropped.
                if (goodsPagerState.items.size > totalGoodsCount) {
                    goodsPagerState.removeLast()
                }
                // Example: offset 1 and a page of 10 goods moves the offset to 11; an empty page
                // leaves it unchanged.
                trackListOffset += goodsCount
                goodsPagerState.pageIndex = trackListOffset
                goodsPagerState.totalCount = totalGoodsCount
                // hasMore is reset to false only after posting, so observers called during this
                // setValue still see the value it held before.
                trackListLiveData.value = Pair(goodsPagerState, first)
                goodsPagerState.hasMore = false
                HomePageFragment.setLoadingMore(true)
            } else {
                goodsPagerState.hasMore = true
                trackListLiveData.value = Pair(goodsPagerState, first)
                HomePageFragment.setLoadingMore(true)
            }
        }
    }

    /**
     * The status logged and passed to MoLog is the stored user's current flag, defaulting to true
     * when there is no user info, not the value being sent.
     */
    fun updateReceiveSwitch(set: Boolean) {
        timber.log.Timber.tag("PushStatus").d("push_status=%s", SessionManager.getUserInfo()?.isReceiverPushMsg ?: true)
        MoLog.setPushStatus(SessionManager.getUserInfo()?.isReceiverPushMsg ?: true)
        getDisposables().add(ApiRequests.setReceiveSwitch(set).subscribeWith(object : NoOpObserver<ReceiveSwitch>() {
            override fun onNext(t: ReceiveSwitch) {

            }

            // Only failures are reported, as the string "failed"; a successful response changes
            // nothing here.
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                pushStatusLiveData.value = "failed"
            }
        }))
    }

    /**
     * Forwards the flag to HomePageFragment.setLoadingMore and touches no push setting.
     */
    fun setPushStatus(value: Boolean) {
        HomePageFragment.setLoadingMore(value)
    }

    /**
     * Requests the PelvoFen page numbered jaldaLiaPage. apiType reaches the callback as its page
     * value, and `first` as its isLoadMore flag, which decides whether results are appended or
     * inserted.
     */
    fun loadJaldaLiaList(first: Boolean, apiType: Int) {
        getDisposables().add(
            ApiRequests.getPelvoFen(
                PelvoFenParameter(
                    custNo = SessionManager.getCustNo(),
                    nowPage = jaldaLiaPage.toString(),
                    appCallFrom = "homepage"
                )
            ).subscribeWith(PelvoFenCallback(apiType, this, first))
        )
    }

    /**
     * Requests a fresh home layout and, on success, rebuilds the whole item list, posts the
     * pre-main ad info and saves the columns to HomeCache.
     */
    fun loadMainPage(first: Boolean) {
        // The progress indicator is only raised for reloads; the first load relies on the page
        // already built from cache.
        if (!first) {
            getProgress().value = true
        }
        // Both preferences must be written before the request below, because its arguments are
        // read back from them. "customized" needs a loading session store and today's day of month
        // equal to the stored open-app day count; otherwise the banner number is cleared and
        // "normal" is used.
        AppPrefs.instance.setFullAdPremainInfoType(
            if (SessionStore.getOrCreate().isLoading() &&
                Clock().getDayOfMonth() == AppPrefs.getOpenAppDayCount()
            ) {
                "customized"
            } else {
                AppPrefs.instance.setFullAdBannerNo("")
                "normal"
            }
        )
        getDisposables().add(
            ApiRequests.getNewMainPage(
                AppPrefs.instance.getFullAdPremainInfoType(),
                AppPrefs.instance.getFullAdBannerNo()
            ).subscribeWith(object : NoOpObserver<MainPageResult>() {
                override fun onNext(t: MainPageResult) {

                    getProgress().value = false
                    // Clearing the cached recommendation makes the next loadGuessULike fetch it
                    // again for the new page.
                    HomeCache.goodsInfo = null
                    // Only the exact string "0" hides the layout; null or any other value keeps it
                    // shown.
                    showRecommendGoodsLayout = t.showRecommendGoodsLayout != "0"
                    // Chooses the ad set: an expired non-login ad date gives the stored non-login
                    // ads; otherwise a non-empty image that differs from the first stored ad's
                    // image replaces the stored non-login ads and shows them; anything else shows
                    // preMainInfoV2 as the customized state.
                    loadingLiveData.value = (if (AppPrefs.isUnloginAdDateExpired()) {
                        Pair(AppPrefs.getUnloginAdInfo(), HomePageFragment.LoginState.NON_LOGIN)
                    } else {
                        if (ValueChecks.hasText(t.getAdvImg) && t.getAdvImg != AppPrefs.getUnloginAdInfo()
                                .getOrNull(0)?.advImg
                        ) {
                            AppPrefs.saveUnloginAdInfo(t.nonRegisteredPreMainInfo ?: emptyList())
                            Pair(t.nonRegisteredPreMainInfo, HomePageFragment.LoginState.NON_LOGIN)
                        } else {
                            Pair(t.preMainInfoV2, HomePageFragment.LoginState.NORMAL_CUSTOMIZED)
                        }
                    })
                    // Cleared before the page is rebuilt, so cards from an earlier page do not
                    // stay on screen next to the new layout.
                    streamingCardsLiveData.value = emptyList()
                    mainPageLiveData.value = buildMainPageItems(t)
                    // Saves the columns so the next ViewModel instance can seed mainPageLiveData
                    // from them in its initializer.
                    HomeCache.cacheMainInfo(getAppContext(), t.mainInfo)
                }

                // A failure only hides the progress indicator; the page from cache or the previous
                // load stays as it is.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    getProgress().value = false
                }
            })
        )
    }

    /**
     * Each known column goes through up to three steps in order: an optional header, the body, and
     * a trailing divider for a few types. Some body branches undo their own header with
     * removeLast, which works only because that header was the most recently added item.
     */
    private fun buildMainPageItems(mainPageResult: MainPageResult): List<LimitProvider> {

        val mainPageItems = mutableListOf<LimitProvider>()

        // A null mainInfo yields an empty list, and with one item or fewer no trailing page state
        // is added.
        mainPageResult.mainInfo?.forEach {

            if (!columnTypes.contains(it.columnType.toString())) return@forEach

            // A column gets a header only when headerInfo is present, and the header kind depends
            // on the column type; GoodsFirstLook never has one.
            if (it.headerInfo != null) {
                when (it.columnType) {
                    HomePageType.BigBanner.code,
                    HomePageType.DoubleBanner.code,
                    HomePageType.RecommendGoods.code,
                    -> {
                        mainPageItems += HeaderItem(
                            it,
                            ColumnTypeUtils.getColumnCode(HomePageType.ClassificationHeader)
                        )
                    }

                    HomePageType.HotKeyword.code,
                    HomePageType.HotVideo.code,
                    HomePageType.RecommendBrand.code,
                    -> {
                        mainPageItems += HeaderItem(
                            it,
                            ColumnTypeUtils.getColumnCode(HomePageType.ClassificationDividerHeader)
                        )
                    }

                    // HotTrack uses a tabbed header whenever tabs are present, passing the list id
                    // and the current login state.
                    HomePageType.HotTrack.code -> {
                        mainPageItems += if (!it.headerTabs.isNullOrEmpty())
                            HeaderTabsWrapper(it, hotTrackListId, SessionManager.isLoggedIn())
                        else
                            HomePageHeaderWrapper(it)
                    }

                    HomePageType.GoodsFirstLook.code -> {
                        // No Header
                    }

                    // The header is added only with content, matching the body branch below, which
                    // only removes a header under that same condition.
                    HomePageType.EverybodySearch.code -> {
                        if (ValueChecks.hasItems(it.contentInfo)) {
                            mainPageItems += HomePageHeaderWrapper(it)
                        }
                    }

                    else -> {
                        mainPageItems += HomePageHeaderWrapper(it)
                    }
                }
            }
            // TwoCard and Limit columns turn every content entry into its own item, followed by a
            // 4-unit divider in the column colour, plus a 16-unit page-background divider when
            // underSpace is "1".
            when (it.columnType) {
                HomePageType.TwoCard.code,
                HomePageType.Limit.code,
                -> {
                    // Content entries are changed in place here, so the mdiv rewrite also changes
                    // the objects held by the caller's MainPageResult.
                    it.contentInfo?.forEachIndexed { index, contentInfo ->

                        if (it.columnType == HomePageType.Limit.code) {
                            // For Limit columns, a non-empty column-level mdiv replaces the mdiv
                            // of each entry that has an extraValue; entries without one are left
                            // as they are.
                            val ediv = it.moreAction?.extraValue?.mdiv

                            if (ValueChecks.hasText(ediv) && contentInfo.actionV2?.extraValue != null) {
                                contentInfo.actionV2?.extraValue =
                                    contentInfo.actionV2?.extraValue?.copy(
                                        mdiv = it.moreAction?.extraValue?.mdiv ?: ""
                                    )
                            }
                        }

                        // Only the first entry carries the column mdiv; the rest get an empty
                        // string, a pattern repeated by the banner and recommend-goods branches.
                        mainPageItems += ContentInfoWrapper(
                            contentInfo,
                            it.columnBgColor ?: "",
                            ViewUtils.toInt(it.columnType ?: ""),
                            if (index == 0) it.mdiv ?: "" else ""
                        )
                    }
                    mainPageItems += HomePageDividerWrapper(
                        0, it.columnBgColor ?: "", -1, 4,
                        ColumnTypeUtils.getColumnCode(HomePageType.Divider)
                    )
                    if ("1" == it.underSpace) {
                        mainPageItems += HomePageDividerWrapper(
                            R.color.main_page_bg, "", -1, 16,
                            ColumnTypeUtils.getColumnCode(HomePageType.Divider)
                        )
                    }
                }

                else -> when (it.columnType) {

                    // A Personal column appears only when it has a background image and its
                    // mdiv/endDate pair has not been dismissed; see isNewPersonalData.
                    HomePageType.Personal.code -> {
                        if (ValueChecks.hasText(it.columnBgImage)) {
                            val mdiv = it.columnBgAction?.extraValue?.mdiv ?: ""
                            val endDate = it.columnBgAction?.extraValue?.endDate ?: 0L
                            if (isNewPersonalData(mdiv, endDate)) {
                                mainPageItems += HomePageItemWrapper(it, false)
                            }
                        }
                    }

                    HomePageType.PersonalGoods.code -> {
                        if (ValueChecks.hasItems(it.contentInfo)) {
                            mainPageItems += HomePageItemWrapper(it, false)
                        }
                    }

                    // The mdiv comes from the first ad's action while endDate comes from the
                    // background action; removePersonalAdItem matches on the same two fields.
                    HomePageType.PersonalDynamicADImage.code -> {
                        val mdiv = it.adInfo?.getOrNull(0)?.action?.extraValue?.mdiv ?: ""
                        val endDate = it.columnBgAction?.extraValue?.endDate ?: 0L
                        if (isNewPersonalData(mdiv, endDate)) {
                            mainPageItems += HomePageItemWrapper(it, false)
                        }
                    }

                    HomePageType.BigBanner.code -> {

                        mainPageItems += BigBannerItem(
                            it.adInfo ?: emptyList(),
                            it.mdiv ?: ""
                        )

                    }

                    HomePageType.DoubleBanner.code -> {
                        it.adInfo?.forEachIndexed { index, adBannerInfoResult ->
                            mainPageItems += AdBannerItem(
                                adBannerInfoResult,
                                index,
                                if (index == 0) it.mdiv ?: "" else ""
                            )
                        }
                    }

                    HomePageType.EDMWebView.code -> {
                        mainPageItems += ColumnEdmItem(it)
                    }

                    // All three live types are added only when isFunctionDisabled("txLive")
                    // returns true; otherwise the column produces no body item.
                    HomePageType.LiveAutoPlay.code,
                    HomePageType.LiveAutoPlayPortrait.code,
                    HomePageType.LiveAutoPlayPortraitMini.code,
                    -> {
                        if (AppFunctionState.isFunctionDisabled("txLive")) {
                            mainPageItems += HomePageItemWrapper(it, false)
                        }
                    }


                    // A TV column becomes one ad item followed by one item per content entry;
                    // these TvGoodsWrapper items are what insertTvLiveWrapper later replaces.
                    HomePageType.TV.code -> {
                        mainPageItems += TvAdWrapper(it)
                        it.contentInfo?.forEach { out ->
                            mainPageItems += TvGoodsWrapper(out, it)
                        }
                        if ("1" == it.underSpace) {
                            mainPageItems += HomePageDividerWrapper(
                                R.color.main_page_bg, "", -1, 16,
                                ColumnTypeUtils.getColumnCode(HomePageType.Divider)
                            )
                        }
                    }

                    HomePageType.RecommendBrand.code -> {
                        mainPageItems += HomePageItemWrapper(it, false)
                    }

                    HomePageType.HotKeyword.code -> {
                        if (!it.adInfo.isNullOrEmpty()) {
                            mainPageItems += HotKeywordItem(
                                it.adInfo ?: emptyList<Any>(),
                                it.mdiv ?: ""
                            )
                        }
                    }

                    HomePageType.HotVideo.code -> {
                        mainPageItems += HotVideoItem(
                            it,
                            it.mdiv ?: ""
                        )
                    }

                    HomePageType.RecommendGoods.code -> {
                        it.contentInfo?.forEachIndexed { index, contentInfo ->
                            mainPageItems += RecommendGoodsItem(
                                contentInfo,
                                if (index == 0) it.mdiv ?: "" else ""
                            )
                        }
                    }

                    HomePageType.StreamingCards.code -> {
                        mainPageItems += HomePageTimestampWrapper(it)
                    }

                    // Fewer than 10 entries drops the column, and the removeLast call takes back
                    // the header that the earlier else header branch added for it.
                    HomePageType.EverybodyBuy.code,
                    HomePageType.PriceCutGoods.code,
                    -> {
                        val contentList = it.contentInfo ?: emptyList()
                        if (contentList.size >= 10) {
                            mainPageItems += HomePageItemWrapper(it, false)
                        }
                        else if (it.headerInfo != null) {
                            mainPageItems.removeLast()
                        }
                    }
                    HomePageType.VideoZone.code -> {
                        mainPageItems += HomePageItemWrapper(it, false)
                    }
                    // Groups with fewer than 5 entries are removed from the column itself, which
                    // then needs at least 2 remaining groups; otherwise its header is taken back.
                    // Example: groups of 6, 3 and 5 entries leave two, so the column is shown.
                    HomePageType.HotSaleRank.code,
                    HomePageType.BrandNewArrival.code,
                    -> {

                        val groupList = it.contentInfoGroup?.filter { out ->
                            (out.contentInfo?.size ?: 0) >= 5
                        } ?: emptyList()
                        it.contentInfoGroup = groupList
                        if (groupList.size >= 2) {
                            mainPageItems += HomePageItemWrapper(it, false)
                        }
                        else if (it.headerInfo != null) {
                            mainPageItems.removeLast()
                        }
                    }

                    HomePageType.GoodsFirstLook.code -> {
                        val data = it.contentInfo ?: emptyList()
                        if (data.size >= 10) {
                            mainPageItems += HomePageItemWrapper(it, false)
                        }
                    }

                    // Nine or more entries are trimmed to a multiple of three, e.g. 11 becomes 9
                    // and 14 becomes 12; fewer than nine drops the column and its header.
                    HomePageType.EverybodySearch.code -> {
                        val data = it.contentInfo ?: emptyList()
                        val size = data.size
                        if (size >= 9) {
                            it.contentInfo =
                                it.contentInfo?.subList(0, size - size % 3)
                            mainPageItems += HomePageEverybodySearchWrapper(it)
                        } else if (it.headerInfo != null && ValueChecks.hasItems(it.contentInfo)) {
                            mainPageItems.removeLast()
                        }
                    }

                    else -> {
                        mainPageItems += HomePageItemWrapper(it, false)
                    }
                }
            }
            // These five types get a 15-unit divider in the column colour unless underSpace holds
            // a value other than "1".
            when (it.columnType) {
                HomePageType.BigBanner.code,
                HomePageType.DoubleBanner.code,
                HomePageType.HotKeyword.code,
                HomePageType.HotVideo.code,
                HomePageType.RecommendGoods.code,
                -> {
                    if (it.underSpace.isNullOrEmpty() || it.underSpace == "1") {
                        mainPageItems += HomePageDividerWrapper(
                            0, it.columnBgColor ?: "", -1, 15,
                            ColumnTypeUtils.getColumnCode(HomePageType.Divider)
                        )
                    }

                }

            }

            // Captured for every HotTrack column, even one that produced no header.
            if (it.columnType == HomePageType.HotTrack.code) {
                hotTrackCard = HomePageItemWrapper(it, false)
            }
        }
        // The trailing page state is added only when there is more than one item, so an empty or
        // one-item page has no footer entry.
        if (mainPageItems.size > 1) {
            mainPageItems += PageState(3)
        }
        return mainPageItems
    }

    /**
     * Returns the launched Job; the update runs in viewModelScope and is cancelled with the
     * ViewModel.
     */
    fun loadColumnGoods(columnType: String, goodsCodeList: List<String>) =
        viewModelScope.launch {
            updateInstantGoodsStatus(columnType, goodsCodeList)
        }

    /**
     * Reads from the currently posted list. Any item other than a HomePageItemWrapper, or one with
     * an empty content list, gives null.
     */
    fun getContentAt(position: Int, index: Int): ContentInfoResult? {

        val item = mainPageLiveData.value?.getOrNull(position)
        val contentList = (item as? HomePageItemWrapper)?.contentInfoList ?: return null
        if (contentList.isEmpty()) return null
        // The index wraps around the list, e.g. index 6 in a list of 4 returns entry 2, which
        // suits endlessly looping carousels.
        return item.contentInfoList?.getOrNull(index % contentList.size) as ContentInfoResult?
    }

    /**
     * Undoes the most recent TV swap at this position, relying on the state saved by updateTvCard
     * or insertTvLiveWrapper; an invalid position changes nothing.
     */
    fun refreshItem(position: Int) {
        val mutable = mainPageLiveData.value?.toMutableList() ?: return
        val item = mutable.getOrNull(position) ?: return
        // After updateTvCard the saved timestamp card goes back into the slot; if none was saved
        // the list is posted unchanged.
        if (streamingShown) {
            guessULikeTrackedItem?.let {
                mutable[position] = it
            }
        } else {
            mutable.addAll(position, streamingItems)
            mutable.remove(item)
        }
        mainPageLiveData.value = mutable
    }

    /**
     * Schedules the next streaming reload five minutes after the last one finished, replacing any
     * pending timer.
     */
    fun scheduleStreamingRefresh() {
        // Until loadStreamingCards has completed once there is no time to measure from, so nothing
        // is scheduled.
        if (lastRefreshTime == -1L) return
        cancelStreamingRefresh()
        // Example: a load that finished 120000 ms ago gives a wait of 180000 ms. Once the period
        // has already passed, the difference is negative and delay returns at once.
        val interval = SystemClock.elapsedRealtime() - lastRefreshTime
        trackListJob = viewModelScope.launch {
            // Wait out the rest of the refresh period, then reload the streaming cards
            delay(300000L - interval)
            loadStreamingCards()
        }
    }

    /**
     * Replaces the timestamp card at index with a live card built from the chosen video; missing
     * video fields fall back to empty values.
     */
    fun updateTvCard(index: Int, video: MainPageStreamingInfoResult.VideoCard.TvInfo?) {

        // These two fields are set even if the list is missing or the slot holds no timestamp
        // card, in which case the list is left unchanged.
        selectedTvInfo = video
        streamingShown = true
        val list = mainPageLiveData.value?.toMutableList() ?: return
        // The index must be a valid position, since list[index] is not range-checked; only the
        // item type is checked.
        val card = list[index] as? HomePageTimestampWrapper ?: return
        // Saved before the swap so refreshItem can restore this card and so the live card can
        // reuse its underSpace value.
        guessULikeTrackedItem = card
        list[index] = TvLiveWrapper(
            video?.title ?: MoString(),
            video?.adPriceString ?: emptyList<Any>(),
            video?.liveUrl ?: "",
            video?.videoGoods ?: emptyList<Any>(),
            video?.action ?: ActionResult(),
            guessULikeTrackedItem?.mainInfoResult?.underSpace ?: "",
            video?.imgLongTagUrl ?: "",
            video?.imgBottomTagUrl ?: ""
        )
        mainPageLiveData.value = list
    }

    /**
     * Replaces every TV goods item with one live card placed where the first of them stood. With
     * no TV goods, the page stays unchanged but streamingShown is still false and the saved list
     * is empty.
     */
    fun insertTvLiveWrapper(wrapper: TvLiveWrapper) {
        streamingShown = false

        val list = mainPageLiveData.value?.toMutableList() ?: return
        // Stored in a field so refreshItem can put these exact items back later.
        streamingItems = list.filterIsInstance<TvGoodsWrapper>()
        if (streamingItems.isEmpty()) {
            return
        }
        // The live card is inserted before the goods are removed, so the index taken here still
        // points at the right slot.
        val tvIndex = list.indexOf(streamingItems[0])
        list.add(tvIndex, wrapper)
        list.removeAll(streamingItems)
        mainPageLiveData.value = list
    }

    /**
     * Cancels only the pending timer; a streaming load that has already started keeps running.
     */
    fun cancelStreamingRefresh() {
        trackListJob?.cancel()
    }

    /**
     * Records a dismissed personal item. An empty mdiv is ignored, and a pair already stored with
     * the same mdiv and endDate is not added twice.
     */
    fun savePersonalData(item: AppPrefs.PrefPersonal) {
        if (item.mdiv.isEmpty()) return
        val list = AppPrefs.instance.getPersonalDataList().toMutableList()
        val personalData = list.firstOrNull { it.mdiv == item.mdiv && it.endDate == item.endDate }
        if (personalData == null) {
            list.add(item)
            AppPrefs.instance.savePersonalDataList(list)
        }
    }

    /**
     * Stores the dismissal first, then removes the first page item whose background action has the
     * same mdiv and endDate; if nothing matches, only the stored record changes.
     */
    fun removePersonalItem(personalData: AppPrefs.PrefPersonal) {
        savePersonalData(personalData)
        val list = mainPageLiveData.value?.toMutableList() ?: return
        // Items other than HomePageItemWrapper give a null data, so their comparison fails and
        // they are never removed here.
        val personalItem = list.firstOrNull {
            val data = (it as? HomePageItemWrapper)?.mainInfoResult?.columnBgAction?.extraValue
            data?.mdiv == personalData.mdiv && data.endDate == personalData.endDate
        } ?: return
        list.remove(personalItem)
        mainPageLiveData.value = list
    }

    /**
     * Same as removePersonalItem, but matches the mdiv of the first ad's action together with the
     * endDate of the background action, the two keys used for PersonalDynamicADImage columns.
     */
    fun removePersonalAdItem(personalData: AppPrefs.PrefPersonal) {
        savePersonalData(personalData)
        val list = mainPageLiveData.value?.toMutableList() ?: return
        val personalAdItem = list.firstOrNull {
            val data = (it as? HomePageItemWrapper)?.mainInfoResult?.adInfo?.getOrNull(0)?.action?.extraValue
            val endDate = (it as? HomePageItemWrapper)?.mainInfoResult?.columnBgAction?.extraValue
            data?.mdiv == personalData.mdiv && endDate?.endDate == personalData.endDate
        } ?: return
        list.remove(personalAdItem)
        mainPageLiveData.value = list
    }

    /**
     * Returns true when this mdiv/endDate pair has not been dismissed; an empty mdiv always gives
     * false, so such columns are hidden.
     */
    fun isNewPersonalData(mdiv: String, endDate: Long): Boolean {
        if (mdiv.isEmpty()) return false
        val list = AppPrefs.instance.getPersonalDataList()
        // endDate is compared in seconds, so the current time is converted from milliseconds.
        val currentTime = System.currentTimeMillis() / 1000
        // Keeps only stored entries whose endDate is now or later; an entry with endDate 1000 is
        // dropped once the current second passes 1000.
        val expiredList = list.filter { it.endDate >= currentTime }

        val localList = expiredList.toMutableList()

        // Expired entries are written back only when some were actually removed, to avoid a
        // needless preferences write.
        if (localList.size != list.size) AppPrefs.instance.savePersonalDataList(localList)

        val isExist = localList.firstOrNull { it.mdiv == mdiv && it.endDate == endDate }

        return isExist == null
    }

    /**
     * Fills the guess-you-like slot from the cached recommendation when there is one; otherwise it
     * fetches one and caches it.
     */
    fun loadGuessULike() {
        val goodsInfo = HomeCache.goodsInfo
        // The cache is cleared by each successful loadMainPage, so a fresh page triggers a new
        // request here.
        if (goodsInfo != null) {
            updateGuessULikeSection(goodsInfo)
            return
        }

        val params = GoodsInfoData().apply { recommendType = RecommendType.GUESS_YOU_LIKE.value.toString() }

        getDisposables().add(ApiRequests.getGoodsInfoRecommend(params).subscribeWith(object :
            NoOpObserver<GoodsInfoCommonResult>() {
            override fun onNext(t: GoodsInfoCommonResult) {
                // handleResult decides whether the response may be used; when it returns false,
                // neither the section nor the cache is updated.
                if (!ApiResultHandler.handleResult(getAppContext(), t, false)) return
                val recommendId = t.rtnData?.recomd_id
                // The section is filled before caching, and the same object is cached afterwards,
                // so the cache holds the list as trimmed by updateGuessULikeSection.
                updateGuessULikeSection(t.rtnData)
                HomeCache.goodsInfo = t.rtnData
                // 只有（你可能也會喜歡）才需要回傳
                if (params.recommendType == RecommendType.GUESS_YOU_LIKE.value.toString()) {
                    AnalyticsTracker2.sendPath(
                        getAppContext().getString(R.string.ga_view_home),
                        recommendId
                    )
                }
            }

            // Clearing the cache on failure makes the next call request again instead of reusing
            // older data.
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                HomeCache.goodsInfo = null
            }
        }))
    }

    /**
     * Finds the guess-you-like column in the current page; without one, a default result with
     * underSpace "0" is returned.
     */
    fun getGuessULikeInfo(): MainInfoResult {
        return (mainPage.value?.firstOrNull {
            if (it is HomePageItemWrapper) {
                it.mainInfoResult.columnType == HomePageType.GuessULikeHeader.code
            } else {
                false
            }
        } as? HomePageItemWrapper)?.mainInfoResult ?: MainInfoResult(
            underSpace = "0"
        )
    }

    /**
     * A failure posts an empty Rtn5GInfo, so observers get a value in both cases.
     */
    fun load5GInfo() {
        getDisposables().add(ApiRequests.get5GInfo().subscribeWith(object : NoOpObserver<Rtn5GInfo>() {
            override fun onNext(t: Rtn5GInfo) {
                fiveGInfoLiveData.value = t
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                fiveGInfoLiveData.value = Rtn5GInfo()
            }
        }))
    }

    /**
     * Fills or removes the guess-you-like slot in the current page. Nine or more goods are needed,
     * and they are trimmed to a multiple of three; otherwise the slot and its matching header are
     * removed.
     */
    private fun updateGuessULikeSection(data: GoodsInfoRtnData?) {

        val mutable = mainPageLiveData.value?.toMutableList() ?: return

        // Only a HomePageItemWrapper whose column is GuessULikeHeader counts; with none present
        // the page is not changed.
        val index = mutable.indexOfFirst {
            (it as? HomePageItemWrapper)?.mainInfoResult?.columnType == HomePageType.GuessULikeHeader.code
        }

        if (index == -1) return

        val size = data?.goodsInfoList?.size ?: 0
        // Example: 14 goods are cut to 12 and 9 stay 9; 8 or a null data removes the slot. The
        // trim changes data in place.
        if (data != null && size >= 9) {
            data.goodsInfoList =
                data.goodsInfoList?.subList(0, (size - size % 3))
            // getGuessULikeInfo reads the posted list, which still holds the original wrapper at
            // this point, so it returns this column's own info.
            mutable[index] = GoodsInfoSection(data, getGuessULikeInfo(), ColumnTypeUtils.getColumnCode(HomePageType.GuessULikeV2))
        }
        else {
            // After removing the slot, index - 1 is the item just before it; a header wrapper
            // there for the same column is removed too, so no header is left without content.
            mutable.removeAt(index)
            //單獨存在推薦Header時，要挪除
            (mutable.getOrNull(index - 1) as? HomePageHeaderWrapper)?.mainInfoResult?.let {
                if (it.columnType == HomePageType.GuessULikeHeader.code) {
                    mutable.removeAt(index - 1)
                }
            }
        }

        mainPageLiveData.value = mutable
    }

    /**
     * Rewinds both paged lists to their first page and restores the default flags; call it before
     * a fresh load so offsets start from 1 again.
     */
    fun resetState() {
        goodsPagerState = TrackWrapper().apply { setLoading(true) }
        trackListState = JaldaLiaList().apply { setExpanded(true) }
        trackListOffset = 1
        jaldaLiaPage = 1
        hotTrackListId = R.id.hotTrackList
        recommendLayoutShown = true
        canLoadMore = true
    }

    /**
     * Loads the first page of streaming cards and then schedules the next load, so one call starts
     * a repeating five-minute cycle.
     */
    fun loadStreamingCards() = viewModelScope.launch {
        when (val result =
            moecAppApiService.getMainPageStreamingInfo(MainPageStreamingInfoParams(1))) {
            is ApiResult.Success -> {
                val response = result.data
                streamingCardsLiveData.value =
                    response.videoCards?.map {
                        VideoCardItem(it)
                    } ?: emptyList()

            }
            else -> Unit
        }
        // The timestamp is taken after the request, so the next load comes five minutes after this
        // one finished rather than after it started.
        lastRefreshTime = SystemClock.elapsedRealtime()
        scheduleStreamingRefresh()
    }

    // 更新即時商品資訊
    suspend fun updateInstantGoodsStatus(
            pageCode: String,
            goodsCodes: List<String>,
    ) {
        // Empty page codes or goods lists return before any request. Other pages' columns update
        // directly, but HotSaleRank and BrandNewArrival only change the one group whose first
        // goods code equals the first code passed, so callers send one group's codes with that
        // group's first code first.
        if (pageCode.isEmpty()) return
        if (goodsCodes.isEmpty()) return

        Logger.log("$pageCode - goodsCodes: $goodsCodes")
        val apiService = moecAppApiService
        // GoodsFirstLook and BrandNewArrival ask only for price data; every other column also asks
        // for image tags.
        val instantGoodsTypes = when (pageCode) {
            HomePageType.GoodsFirstLook.code,
            HomePageType.BrandNewArrival.code,
            -> {
                InstantGoodsType.TypePrice.typeList
            }
            else -> InstantGoodsType.TypePriceImgTag.typeList
        }
        val param = InstantGoodsStatusParam(
                columnType = pageCode,
                implementTypes = instantGoodsTypes,
                goodsCodes = goodsCodes,
        )

        val result = apiService.getInstantGoodsStatus(param)
        // Any result other than a success ends the update without touching the page.
        val newInstantGoodsResult = result as? ApiResult.Success<InstantGoodsStatusResult> ?: return


        //　針對5HR欄位特殊處理，其他欄位一般處理
        when (pageCode) {
            // These two columns keep goods in groups, so the matching group is replaced inside a
            // copied column result instead of the column's flat content list.
            HomePageType.HotSaleRank.code,
            HomePageType.BrandNewArrival.code,
            -> {
                val newList: MutableList<LimitProvider> = mainPageLiveData.value?.toMutableList() ?: return
                val targetIndex = ColumnTypeUtils.indexOfColumn(newList, HomePageType.findPage(pageCode))
                if (targetIndex == -1) return

                val targetWrapper =
                        (newList.getOrNull(targetIndex) as? HomePageItemWrapper) ?: return

                // A group matches only when its first goods code and the first requested code are
                // both non-empty and equal; no match ends the update.
                val targetContentInfoGroupIndex = targetWrapper.contentInfoGroupList
                        .indexOfFirst {
                            val targetGoodsCode = (it as ContentInfoGroupObject).contentInfo?.getOrNull(0)?.goodsCode
                            val newGoodsCode = goodsCodes.getOrNull(0)
                            !targetGoodsCode.isNullOrEmpty() &&
                            !newGoodsCode.isNullOrEmpty() &&
                                targetGoodsCode == newGoodsCode
                        }
                if (targetContentInfoGroupIndex == -1) return

                // A second copy of the current list is taken and written to; the index found in
                // the first copy is reused, so the page is expected to be unchanged in between.
                val newList2: MutableList<LimitProvider> = mainPageLiveData.value?.toMutableList() ?: return
                val targetWrapper2 =
                        (newList2.getOrNull(targetIndex) as? HomePageItemWrapper) ?: return

                val oldContentInfoGroupList: List<ContentInfoGroupObject>? =
                        targetWrapper2.mainInfoResult?.contentInfoGroup
                val oldContentInfoGroup = oldContentInfoGroupList?.getOrNull(targetContentInfoGroupIndex)
                val oldContentInfoGroupContentInfo = oldContentInfoGroup?.contentInfo
                val newContentInfoGroupContentInfo: List<ContentInfoResult>? =
                        if (oldContentInfoGroupList != null &&
                                oldContentInfoGroup != null &&
                                oldContentInfoGroupContentInfo!= null
                        ) {
                            // Goods missing from the response keep their old entry. Image tags
                            // keep their old values when the response has none, while both prices
                            // are always replaced, with an empty string when absent.
                            oldContentInfoGroupContentInfo.map { contentInfoResult ->
                                val newData = newInstantGoodsResult.value
                                        .rtnGoods
                                        ?.get(contentInfoResult.goodsCode)
                                        ?: return@map contentInfoResult
                                contentInfoResult.copy(
                                        imgTagUrl = if (!newData.imgTagUrl.isNullOrEmpty())
                                            newData.imgTagUrl.orEmpty()
                                        else contentInfoResult.imgTagUrl,
                                        adPriceString = newData.adPriceString.orEmpty(),
                                        marketPrice = newData.marketPrice.orEmpty(),
                                        imgLongTagUrl = if (!newData.imgLongTagUrl.isNullOrEmpty())
                                            newData.imgLongTagUrl.orEmpty()
                                        else
                                            contentInfoResult.getImgLongTagUrl,
                                        imgBottomTagUrl = if (!newData.imgBottomTagUrl.isNullOrEmpty())
                                            newData.imgBottomTagUrl.orEmpty()
                                        else
                                            contentInfoResult.getImgBottomTagUrl,
                                        isInstantGoodsStatus = true,
                                )
                            }
                        } else {
                            null
                        }

                val newItemWrapper = oldContentInfoGroupList
                        ?.getOrNull(targetContentInfoGroupIndex)
                        ?.copy(contentInfo = newContentInfoGroupContentInfo)
                        ?: return
                val newContentInfogroup = oldContentInfoGroupList?.toMutableList()
                        ?.also {
                            it[targetContentInfoGroupIndex] = newItemWrapper
                        }

                // The column result comes from the first snapshot's wrapper, while isFrom5Hr comes
                // from the second.
                newList2[targetIndex] = targetWrapper2.copy(
                                targetWrapper.mainInfoResult.copy(
                                        contentInfoGroup = newContentInfogroup
                                ),
                                targetWrapper2.isFrom5Hr,
                        )
                mainPageLiveData.value = newList2
            }
            // Waits 300 ms before reading the page, so a list posted just before this point is the
            // one that gets updated.
            HomePageType.EverybodySearch.code -> {
                //增加等待時間
                delay(300)


                // As above, the index comes from one copy of the list and the write goes to a
                // second copy taken right after it.
                val tempNewList: MutableList<LimitProvider> = mainPageLiveData.value?.toMutableList() ?: return
                val targetIndex = ColumnTypeUtils.indexOfColumn(tempNewList, HomePageType.EverybodySearch)

                if (targetIndex == -1) return

                val tempNewList2: MutableList<LimitProvider> = mainPageLiveData.value?.toMutableList() ?: return

                val targetWrapper =
                    (tempNewList2.getOrNull(targetIndex) as? HomePageEverybodySearchWrapper) ?: return

                val oldMainInfoResult = targetWrapper.mainInfoResult
                val oldContentInfo = oldMainInfoResult.contentInfo ?: return


                // Unlike the other columns, every matched entry here takes all three tag URLs from
                // the response, replacing existing tags with empty strings when the response has
                // none.
                val newContentInfo = oldContentInfo.map { oldContentInfo ->
                    val newContentData = newInstantGoodsResult.value.rtnGoods?.get(
                            oldContentInfo.goodsCode
                    ) ?: return@map oldContentInfo

                    oldContentInfo.copy(
                        imgTagUrl = newContentData.imgTagUrl.orEmpty(),
                         adPriceString = newContentData.adPriceString.orEmpty(),
                            marketPrice = newContentData.marketPrice.orEmpty(),
                            isInstantGoodsStatus = true,
                            imgLongTagUrl = newContentData.imgLongTagUrl.orEmpty(),
                            imgBottomTagUrl = newContentData.imgBottomTagUrl.orEmpty(),
                    )
                }


                tempNewList2[targetIndex] = targetWrapper.copy(
                        oldMainInfoResult.copy(
                                contentInfo = newContentInfo
                        )
                )

                mainPageLiveData.value = tempNewList2
            }
            // EverybodyBuy, PriceCutGoods and GoodsFirstLook share the flat-list update below; any
            // page code not handled in this when is requested but then ignored.
            HomePageType.EverybodyBuy.code -> {
                instantGoodsStatus(pageCode, newInstantGoodsResult.value)
            }

            HomePageType.PriceCutGoods.code -> {
                instantGoodsStatus(pageCode, newInstantGoodsResult.value)
            }
            HomePageType.GoodsFirstLook.code -> {
                instantGoodsStatus(pageCode, newInstantGoodsResult.value)
            }
        }
    }

    /**
     * Applies the instant data to the flat content list of the column that matches pageCode and
     * posts the copied page; a missing column, another wrapper type or null content leaves the
     * page as it is.
     */
    private fun instantGoodsStatus(
            pageCode: String,
            instantGoodsStatusResult: InstantGoodsStatusResult,
    ) {
        // The index is searched in one copy and used in a second copy read right after it, on the
        // same thread.
        val newList: MutableList<LimitProvider> = mainPageLiveData.value?.toMutableList() ?: return
        val targetIndex = ColumnTypeUtils.indexOfColumn(newList, HomePageType.findPage(pageCode))

        if (targetIndex == -1) return

        val tempNewList = mainPageLiveData.value?.toMutableList() ?: return
        val targetWrapper =
                (tempNewList.getOrNull(targetIndex) as? HomePageItemWrapper) ?: return

        val oldMainInfoResult = targetWrapper.mainInfoResult
        val oldContentInfo = oldMainInfoResult.contentInfo ?: return


        // Goods without new data keep their old entry. Every updated entry is flagged isGalveRia
        // regardless of page.
        val newContentInfo = oldContentInfo.map { oldContentInfo ->
            val newContentData = instantGoodsStatusResult.rtnGoods?.get(
                    oldContentInfo.goodsCode
            ) ?: return@map oldContentInfo

            oldContentInfo.copy(
                    imgTagUrl = if (!newContentData.imgTagUrl.isNullOrEmpty())
                        newContentData.imgTagUrl.orEmpty()
                    else oldContentInfo.imgTagUrl,
                    adPriceString = newContentData.adPriceString.orEmpty(),
                    marketPrice = newContentData.marketPrice.orEmpty(),
                    isInstantGoodsStatus = true,
                    imgLongTagUrl = if (!newContentData.imgLongTagUrl.isNullOrEmpty())
                        newContentData.imgLongTagUrl
                    else oldContentInfo.getImgLongTagUrl,
                    imgBottomTagUrl = if (!newContentData.imgBottomTagUrl.isNullOrEmpty())
                        newContentData.imgBottomTagUrl
                    else oldContentInfo.getImgBottomTagUrl,
            )
        }


        tempNewList[targetIndex] = targetWrapper.copy(
                oldMainInfoResult.copy(
                        contentInfo = newContentInfo
                ),
                targetWrapper.isFrom5Hr,
        )

        mainPageLiveData.value = tempNewList
    }

    private suspend fun periodicRefresh(start: Long) {
        elapsedTicker(600000 - start).collect {
            if (it == 0L) loadStreamingCards()
        }
    }

    /**
     * Observer for one PelvoFen page that writes its results into the owning ViewModel's
     * trackListState and jaldaLiaPage. page is the apiType from loadJaldaLiaList, and isLoadMore
     * decides between appending and inserting.
     */
    class PelvoFenCallback(
            private val page: Int,
            private val model: HomePageViewModel,
            private val isLoadMore: Boolean,
    ) : NoOpObserver<PelvoFenResult>() {
        /**
         * A failure sets the flag, posts the unchanged list state with the mode and still tells
         * the fragment that an update arrived.
         */
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            model.trackListState.setFlag(true)
            model.jaldaLiaLiveData.value = model.trackListState to isLoadMore
            HomePageFragment.setPelvoFenUpdated(true)
        }
        override fun onNext(t: PelvoFenResult) {
            onPelvoFenLoaded(t)
        }

        /**
         * Merges the goods, adds or removes the list's extra trailing entry, advances the page
         * counter only when goods arrived, and then posts the state.
         */
        private fun onPelvoFenLoaded(t: PelvoFenResult) {
            val goodsList = t.data?.goods ?: listOf()
            for (d in goodsList) {
                if (isLoadMore) {
                    model.trackListState.addJaldaLia(d)
                } else {
                    model.trackListState.insertJaldaLia(d)
                }
            }
            // A missing total counts as one page, which turns off both the default-entry and
            // removal steps below.
            val totalCount = t.data?.totalPage ?: 1
            // Page 1 of a multi-page result adds a default entry. Example: totalPage 3 on page 1
            // adds it, and jaldaLiaPage goes from 1 to 2.
            if (this.page == 1 && totalCount > 1) {
                model.trackListState.addDefault()
            }
            // Compares the page before it is incremented. Example: jaldaLiaPage 3 with totalPage 3
            // removes the last entry, then the page becomes 4.
            if (model.jaldaLiaPage == t.data?.totalPage && totalCount != 1) {
                model.trackListState.removeLast()
            }
            if (goodsList.size > 0) {
                ++model.jaldaLiaPage
            }
            model.trackListState.totalPages = t.data?.totalPage ?: 1
            model.trackListState.currentPage = model.jaldaLiaPage
            model.jaldaLiaLiveData.value = model.trackListState to isLoadMore
            // LiveData's setValue notifies active observers synchronously, so they see the flag as
            // it was before this reset.
            model.trackListState.setFlag(false)
            HomePageFragment.setPelvoFenUpdated(true)
        }

    }
}
