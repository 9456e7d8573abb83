/*
 * Runs a goods classification screen. It keeps one mutable GoodsDataParameter as the request,
 * sends it to GoodsRemoteDataSource and publishes replies through LiveData and SingleLiveEvent
 * fields that the view turns into adapter rows. initGoodsParameter prepares the request, and
 * loadGoodsList fetches a page into goodsListResultLive. buildGoodsListSections then turns that
 * stored result into crumbs, a category bar, a filter bar and goods cards. loadCategoryHome builds
 * main-page modules into mainListLive and may start loadMainPageData. applySearchParams resets the
 * paging fields curPage, maxPage, totalCount and listItems before a search reload, and the track
 * toggles publish edited copies of the current rows.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.IntPreference
import alarm.ApiResult
import app.common.result.ApiResultHandler.ResultCode
import app.goods2.ContentInfoWrapper
import app.goods2.GoodsInfoSection
import app.goods2.HomePageDividerWrapper
import app.goods2.HomePageEverybodySearchWrapper
import app.goods2.HomePageHeaderWrapper
import app.goods2.HomePageItemWrapper
import app.goods4.GoodsRemoteDataSource
import app.home.items.AdBannerItem
import app.home.items.BigBannerItem
import app.home.items.ColumnEdmItem
import app.home.items.HeaderItem
import app.home.items.HotKeywordItem
import app.home.items.HotVideoItem
import app.home.items.RecommendGoodsItem
import app.home.model.CategoryBarWrapperV2
import app.home.model.CrumbsListWrapper
import app.home.model.FilterBarWrapper
import app.home.model.GoodsListSearchState
import app.home.model.GoodsCardItem
import app.home.model.GoodsInfoItem
import app.home.model.GoodsInfoListWrapper
import app.home.model.TrackBrandFlagshipWrapper
import app.home.common.ColumnTypeUtils
import app.search.SearchTrackDefaults
import app.intent.JsonUtils
import app.list.LimitProvider
import app.list.PageState
import livedata.SingleLiveEvent
import app.remoteconfig.RemoteConfigManager
import app.search.share.SearchSortType
import app.session.SessionManager
import app.sync.GoodsSaleCounts
import app.sync.GoodsTrackUpdater
import app.sync.TrackResult
import util.isNotNullOrEmpty
import extensions.toSafeInt
import app.view.TrackedBrandFlagship
import search.goods.ClassificationPageType
import search.goods.ClassificationSearchParams
import search.goods.ListLayoutMode
import search.goods.SearchSortOption
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.dorviria.mobile.domain.data.model.action.ActionGoodsListResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData
import com.dorviria.mobile.domain.data.model.homepage.KeyWordForCategoryResult
import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.search.GroupFilterItem
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.domain.data.model.share.v2.ShareType
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandParam
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.domain.data.model.v2.GoodsListRequestData
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.App
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchTrackParameters
import goods.widgets.CategoryLevel
import goods.widgets.GoodsTabType
import goods2.GoodsListSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The layout type (a span count) lives in storage through getValue2 and setValue2. remoteConfig is
 * read only for the curator-recommend flag, and the sale-count and track use cases back
 * loadGoodsCodes and the goods track methods.
 */
class ClassificationViewModel(
  private val getSaleCountUseCase: GoodsSaleCounts,
  private val trackUseCase: GoodsTrackUpdater,
  private val repo: GoodsRemoteDataSource,
  private val storage: IntPreference,
  private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig,
) : ViewModel() {
  /**
   * Read by buildGoodsListSections to decide whether a crumbs row is added, and by
   * isNotCategoryPage.
   */
  var isCategoryPage = false
  /**
   * Only set to true here, by applySearchParam. While it is true, loadGoodsList turns loadingLive
   * on, and its value is the second item of every error triple.
   */
  var isSearchMode = false
  /**
   * Set to true after a result is restored by loadFromReturnJson. Set back to false by the next
   * successful non-empty loadGoodsList.
   */
  var isReturnJsonLoaded = false
  /**
   * Parsed from result.maxPage in buildGoodsListSections and set to 0 by applySearchParams.
   * Compared with curPage to choose the footer state and to answer isFirstPageLoaded.
   */
  private var maxPage = 0
  /**
   * Parsed from result.totalCnt, where a missing value goes through toSafeInt. applySearchParams
   * sets it to 0.
   */
  var totalCount = 0
    private set
  /**
   * Only ever set to true, and only when the result has crumbs and its isBrandCategory text is
   * exactly "true".
   */
  var isBrandCategory = false
    private set
  var isInitialized = false

  /**
   * Set after each successful load that returns goods, taken from the result's AB-testing flag,
   * which defaults to false.
   */
  private val recommendABTestingLive = MutableLiveData<Boolean>()
  val recommendABTestingLiveData: LiveData<Boolean>
    get() = recommendABTestingLive

  /**
   * Rebuilt by updateCategoryCrumbs from the category level and the name of the first crumb.
   */
  var searchTrackParameters: SearchTrackParameters = SearchTrackDefaults.getDefaultParameters()
    private set

  /**
   * Carries the crumbs together with the code, type and numeric level of goodsParameter at the
   * moment the crumbs were set.
   */
  private val categoryCrumbsLive = MutableLiveData<ClassificationSearchParams>()
  val categoryCrumbsLiveData: LiveData<ClassificationSearchParams> = categoryCrumbsLive

  /**
   * The first item is the isLoadMore flag of the request and the second is the result.
   * getGoodsListResultOrDefault and most getters read the second item, so this field holds the
   * last result of record.
   */
  private var goodsListResultLive = MutableLiveData<Pair<Boolean, GoodsListResult>>()
  val goodsListResultLiveData: LiveData<Pair<Boolean, GoodsListResult>> = goodsListResultLive

  /**
   * Rows of category-home modules. updateGoodsInfoList rewrites it in place when the
   * guess-you-like data arrives.
   */
  private var mainListLive = MutableLiveData<List<LimitProvider>>()
  val mainListLiveData: LiveData<List<LimitProvider>> = mainListLive

  /**
   * Holds the crumbs, category bar and brand flagship rows built by buildGoodsListSections.
   */
  private var categoryListLive = MutableLiveData<List<LimitProvider>>()
  val categoryListLiveData: LiveData<List<LimitProvider>> = categoryListLive

  /**
   * Holds whatever fetchSaleCount returns, with no type narrowing.
   */
  private val saleCountLive = MutableLiveData<Any>()
  val saleCountLiveData: LiveData<Any>
    get() = saleCountLive

  private var keyWordLive = MutableLiveData<KeyWordForCategoryResult>()
  val keyWordLiveData: LiveData<KeyWordForCategoryResult> = keyWordLive

  /**
   * Holds goodsCode, tracked state and a flag. The flag is false for the local talleZoClick and
   * true after the server confirms in loadGoodsCollection.
   */
  private var goodsTrackLive = MutableLiveData<Triple<String, Boolean, Boolean>>()
  val goodsTrackLiveData: LiveData<Triple<String, Boolean, Boolean>> = goodsTrackLive

  /**
   * Carries the negation of the brand's tracked state as read before the request. It is posted on
   * success, on a non-200 reply and on failure alike.
   */
  private val brandTrackEvent = SingleLiveEvent<Boolean>()
  val brandTrackEventLiveData: LiveData<Boolean>
    get() = brandTrackEvent

  private val trackCountEvent = SingleLiveEvent<Int>()
  val trackCountLiveData: LiveData<Int>
    get() = trackCountEvent

  /**
   * Holds isLoadMore, isSearchMode, and either a server message or a ResultCode string.
   */
  private var errorLive = MutableLiveData<Triple<Boolean, Boolean, String>>()
  val errorLiveData: LiveData<Triple<Boolean, Boolean, String>> = errorLive

  private var trackErrorEvent = SingleLiveEvent<Any>()
  val trackErrorLiveData: LiveData<Any> = trackErrorEvent

  /**
   * Gets an empty string at the start of every loadGoodsList, as a start signal; the value itself
   * carries nothing.
   */
  private val requestStartLive = MutableLiveData<String>()
  val requestStartLiveData: LiveData<String> = requestStartLive

  private val brandCategoryLive = MutableLiveData<Boolean>()
  val brandCategoryLiveData: LiveData<Boolean> = brandCategoryLive

  private val shareDataLive = MutableLiveData<ShortShareUrlParam.ShortShareUrlRequestData>()
  val shareDataLiveData: LiveData<ShortShareUrlParam.ShortShareUrlRequestData> = shareDataLive

  private val loadingLive = MutableLiveData<Boolean>()
  val loadingLiveData: LiveData<Boolean> = loadingLive

  private val progressLive = MutableLiveData<Boolean>()
  val progressLiveData: LiveData<Boolean> = progressLive

  /**
   * Fired at the end of every loadGoodsList coroutine that reaches its end, whatever the response
   * was.
   */
  private val refreshEvent = SingleLiveEvent<Any>()
  val refreshEventLive: LiveData<Any> = refreshEvent

  /**
   * The request body for getGoodsData. Many methods mutate it in place, and initGoodsParameter may
   * replace it with the caller's object.
   */
  var goodsParameter = GoodsDataParameter()
    private set

  /**
   * Starts as true. Tracks isPlainGoodsParameter after init or a search, and is forced to false by
   * a category-home timeout when goods are already cached.
   */
  private val canSearchLive = MutableLiveData(true)
  val canSearchLiveData: LiveData<Boolean>
    get() = canSearchLive

  /**
   * The 1-based page number. loadGoodsList(nextPage = true) and resetToFirstPage keep it mirrored
   * as text in goodsParameter.curPage.
   */
  var curPage = 1
    private set
  /**
   * Assigned only in initGoodsParameter from goodsParameter.cateCode. Used as the category for
   * refreshGoodsInfo and getGoodsInfo.
   */
  var cateCode = ""
    private set

  /**
   * The filter bar of record. It starts as an empty placeholder and is replaced by each
   * non-activity-group buildGoodsListSections. updateFilterBarPosition and the isSpecial getters
   * read it.
   */
  private var goodsListTabInfo = FilterBarWrapper(GoodsListResult(), GoodsDataParameter(), GoodsListSource.Null)

  /**
   * Set from filterListV2 after a successful load, or directly through updateFilterList.
   */
  var filterList: List<GroupFilterItem> = emptyList()
    private set

  var isFirstLoad = true

  // Points to whichever list currently holds the brand track flagships
  var currentListLive: MutableLiveData<List<LimitProvider>> = categoryListLive
    private set

  /**
   * Recomputed by resolveGoodsListType in initGoodsParameter, and in buildGoodsListSections when
   * the level is forced. isSpecialList reads it.
   */
  private var _goodsListTypes = GoodsListSource.fromCode(GoodsListSource.Null.code)

  /**
   * Cache of main-page rows. Only buildGoodsListItemsFromMainPage fills it. While it is empty,
   * buildGoodsListSections rebuilds the category rows, and init and applySearchParams clear it
   * again.
   */
  private val listItems = mutableListOf<LimitProvider>()
  /**
   * Goods accumulated across pages. buildGoodsListFromResult appends to it, buildGoodsListSections
   * clears it first, and buildCurrentList re-renders cards from it.
   */
  private val goodsList = mutableListOf<GoodsInfoListResult>()

  var actionResult: ActionResult = ActionResult()

  /**
   * Does nothing when both arguments are null. With a null parameter it fills goodsParameter from
   * the action result; otherwise it adopts the given parameter. Both paths then recompute the list
   * type, cateCode and canSearch.
   */
  fun initGoodsParameter(parameter: GoodsDataParameter?, result: ActionGoodsListResult?) {
    if (parameter == null) {
      if (result == null) return
      // This is the same object as goodsParameter, not a copy, so every assignment below writes
      // straight into the current request.
      val newParameter = goodsParameter
      newParameter.cateCode = result.categoryCode
      newParameter.cateLevel = CategoryLevel.Unknown.label
      newParameter.isSpecialSortType = result.extraValue?.isSpecialSortType ?: false
      // A level from extraValue replaces the Unknown default set just above. A missing extraValue
      // keeps Unknown and leaves sortType as it was.
      result.extraValue?.let { extraValue ->
        newParameter.cateLevel = CategoryLevel.fromLabel(extraValue.cateLevel).label
        val urlParameter = extraValue.urlParameter ?: ""
        // Bare query strings get a placeholder host so they can be parsed as a URI
        val url = if (!urlParameter.startsWith("http://") && !urlParameter.startsWith("https://")) {
          "http://shop.example?$urlParameter"
        } else {
          urlParameter
        }
        // A missing key or a parse exception both give an empty sortType, which triggers the
        // default just below.
        val sortType = try {
          Uri.parse(url).getQueryParameter("sortType") ?: ""
        } catch (e: Exception) {
          ""
        }
        newParameter.sortType = sortType
      }
      // Only an empty, non-null sortType gets a default; a null sortType is left as null.
      if (newParameter.sortType?.isEmpty() == true) {
        resolveGoodsListType(newParameter)
        // Virtual and ComingSoon tabs default to the Recommend sort, and every other cateType
        // defaults to Hot.
        newParameter.sortType =
          if (GoodsTabType.Virtual.label != newParameter.cateType && GoodsTabType.ComingSoon.label != newParameter.cateType) {
            SearchSortOption.Hot.code
          } else {
            SearchSortOption.Recommend.code
          }
      }
      // Only small-class categories carry salesSort, taken from the remote period label.
      if (CategoryLevel.Smallclass.label == newParameter.cateLevel) {
        newParameter.salesSort = RemoteConfigManager.getPeriodLabel()
      }
      // The remote flag picks groupB when true and groupA otherwise. This is only set on the path
      // that builds its own parameter.
      newParameter.recommendGroup = if (remoteConfig.getBoolean("isNewCuratorRecommend")) "groupB" else "groupA"
    } else {
      // The caller's object keeps its recommendGroup as it is; only the special-sort flag and, for
      // small class, salesSort are updated before it becomes goodsParameter.
      parameter.isSpecialSortType = result?.extraValue?.isSpecialSortType ?: false
      if (CategoryLevel.Smallclass.label == parameter.cateLevel) {
        parameter.salesSort = RemoteConfigManager.getPeriodLabel()
      }
      goodsParameter = parameter
    }
    _goodsListTypes = resolveGoodsListType(goodsParameter)
    cateCode = goodsParameter.cateCode ?: ""
    canSearchLive.value = isPlainGoodsParameter(goodsParameter)
    // Clearing the cache makes the next buildGoodsListSections rebuild the category rows.
    listItems.clear()
  }

  /**
   * Returns a new empty list and leaves listItems untouched when result is null or infoList is
   * null or empty. Otherwise each module adds up to three parts in order: an optional header, body
   * rows, and a trailing divider. The final list also replaces the listItems cache.
   */
  private fun buildGoodsListItemsFromMainPage(
    result: GoodsListResult?,
    infoList: List<MainInfoResult>?,
  ): List<LimitProvider> {
    if (result != null && !infoList.isNullOrEmpty()) {
      val items = mutableListOf<LimitProvider>()
      // Any EDM module empties categoryListLive before the rows are built.
      if (infoList.any { it.columnType == HomePageType.EDMWebView.code }) {
        categoryListLive.value = ArrayList()
      }
      for (info in infoList) {
        // Header rows are added before the body. The branches below that drop a short module rely
        // on this order to remove the header with removeLast.
        if (info.headerInfo != null) {
          when (info.columnType) {
            HomePageType.BigBanner.code,
            HomePageType.DoubleBanner.code,
            HomePageType.RecommendGoods.code ->
              items.add(HeaderItem(info, ColumnTypeUtils.getColumnCode(HomePageType.ClassificationHeader)))

            HomePageType.HotKeyword.code,
            HomePageType.HotVideo.code,
            HomePageType.RecommendBrand.code ->
              items.add(HeaderItem(info, ColumnTypeUtils.getColumnCode(HomePageType.ClassificationDividerHeader)))

            // These two types get no header here; FilterBarHeader uses a HeaderItem as its body
            // instead.
            HomePageType.FilterBarHeader.code,
            HomePageType.GoodsFirstLook.code -> Unit

            else -> items.add(HomePageHeaderWrapper(info))
          }
        }

        when (info.columnType) {
          // Each content entry becomes its own card. Then comes a 4-sized divider in the column
          // colour, plus a 16-sized page-background divider when underSpace is "1".
          HomePageType.TwoCard.code -> {
            info.contentInfo?.forEach { content ->
              items.add(ContentInfoWrapper(content, info.columnBgColor ?: "", (info.columnType ?: "").toSafeInt(), ""))
            }
            val dividerType = HomePageType.Divider
            items.add(
              HomePageDividerWrapper(
                0, info.columnBgColor ?: "",
                -1,
                4,
                ColumnTypeUtils.getColumnCode(dividerType),
              ),
            )
            if (info.underSpace == "1") {
              items.add(
                HomePageDividerWrapper(
                  R.color.main_page_bg, "",
                  -1,
                  16,
                  ColumnTypeUtils.getColumnCode(dividerType),
                ),
              )
            }
          }

          HomePageType.FilterBarHeader.code ->
            items.add(HeaderItem(info, ColumnTypeUtils.getColumnCode(HomePageType.FilterBarHeader)))

          HomePageType.BigBanner.code -> items.add(BigBannerItem(info.adInfo ?: emptyList(), ""))

          HomePageType.DoubleBanner.code -> {
            info.adInfo?.forEachIndexed { index, adInfo ->
              items.add(AdBannerItem(adInfo, index, ""))
            }
          }

          HomePageType.HotKeyword.code -> {
            if (!info.adInfo.isNullOrEmpty()) {
              items.add(HotKeywordItem(info.adInfo.orEmpty(), ""))
            }
          }

          HomePageType.HotVideo.code -> items.add(HotVideoItem(info, ""))

          HomePageType.RecommendBrand.code -> items.add(HomePageItemWrapper(info, false))

          HomePageType.RecommendGoods.code -> {
            info.contentInfo?.forEach { content ->
              items.add(RecommendGoodsItem(content, ""))
            }
          }

          HomePageType.LiveAutoPlay.code -> Unit

          // Brand flagships go right after the EDM row, and currentListLive moves to mainListLive
          // so that brand toggles edit this list.
          HomePageType.EDMWebView.code -> {
            items.add(ColumnEdmItem(info))
            addBrandTrackFlagships(result, items)
            currentListLive = mainListLive
          }

          HomePageType.EverybodyBuy.code,
          HomePageType.PriceCutGoods.code -> {
            val contentInfo = info.contentInfo ?: emptyList()
            // A module needs at least 10 items to be shown. With 7 items, the header appended for
            // this module, if any, is removed and the module is left out.
            if (contentInfo.size >= 10) {
              items.add(HomePageItemWrapper(info, false))
            } else {
              // Drops the header added for this column
              if (info.headerInfo != null) items.removeLast()
            }
          }

          // GoodsFirstLook never got a header above, so a short module just adds nothing.
          HomePageType.GoodsFirstLook.code -> {
            val contentInfo = info.contentInfo ?: emptyList()
            if (contentInfo.size >= 10) {
              items.add(HomePageItemWrapper(info, false))
            }
          }

          HomePageType.EverybodySearch.code -> {
            val size = (info.contentInfo ?: emptyList()).size
            // The shortened list is written back into info. For example 11 items keep 11 - 11 % 3
            // = 9, while 8 items drop the module and its header.
            if (size >= 9) {
              // Keeps whole rows of three
              info.contentInfo = info.contentInfo?.subList(0, size - size % 3)
              items.add(HomePageEverybodySearchWrapper(info))
            } else {
              if (info.headerInfo != null) items.removeLast()
            }
          }

          HomePageType.HotSaleRank.code,
          HomePageType.BrandNewArrival.code -> {
            // Groups with fewer than 5 entries are removed, and the filtered list is written back
            // into info. At least 2 groups must remain, or the module and its header are dropped.
            val groups = info.contentInfoGroup?.filter { (it.contentInfo?.size ?: 0) >= 5 } ?: emptyList()
            info.contentInfoGroup = groups
            if (groups.size >= 2) {
              items.add(HomePageItemWrapper(info, false))
            } else {
              if (info.headerInfo != null) items.removeLast()
            }
          }

          else -> items.add(HomePageItemWrapper(info, false))
        }

        when (info.columnType) {
          HomePageType.BigBanner.code,
          HomePageType.DoubleBanner.code,
          HomePageType.HotKeyword.code,
          HomePageType.HotVideo.code,
          HomePageType.RecommendGoods.code -> {
            val underSpace = info.underSpace
            // A null or empty underSpace counts the same as "1" here, so any other value
            // suppresses the 15-sized divider.
            if (underSpace.isNullOrEmpty() || underSpace == "1") {
              items.add(
                HomePageDividerWrapper(
                  0, info.columnBgColor ?: "",
                  -1,
                  15,
                  ColumnTypeUtils.getColumnCode(HomePageType.Divider),
                ),
              )
            }
          }
        }
      }
      listItems.clear()
      listItems.addAll(items)
      return items
    }
    return ArrayList()
  }

  /**
   * Does nothing if mainListLive is null or has no guess-you-like HomePageItemWrapper. Otherwise
   * that row is either replaced by a GoodsInfoSection or removed, and the edited copy is
   * published.
   */
  private fun updateGoodsInfoList(data: GoodsInfoRtnData?) {
    val updatedList = mainListLive.value?.toMutableList() ?: return
    val headerIndex = updatedList.indexOfFirst {
      it is HomePageItemWrapper && it.mainInfoResult.columnType == HomePageType.GuessULikeHeader.code
    }
    if (headerIndex == -1) return
    val size = (data?.goodsInfoList ?: emptyList()).size
    // Needs at least 9 goods, trimmed to whole rows of three: 10 goods keep 9, and 8 or a null
    // result remove the section.
    if (data != null && size >= 9) {
      data.goodsInfoList = data.goodsInfoList?.subList(0, size - size % 3)
      // The arguments are evaluated before the assignment, so findGuessULikeInfo still finds the
      // old header row and passes on its MainInfoResult.
      updatedList[headerIndex] = GoodsInfoSection(
        data,
        findGuessULikeInfo(updatedList),
        ColumnTypeUtils.getColumnCode(HomePageType.GuessULikeV2),
      )
    } else {
      // Removing at headerIndex does not shift earlier items, so headerIndex - 1 still points to
      // the row above. A matching header wrapper there is removed as well.
      updatedList.removeAt(headerIndex)
      val previousIndex = headerIndex - 1
      val previous = updatedList.getOrNull(previousIndex)
      if (previous is HomePageHeaderWrapper && previous.mainInfoResult.columnType == HomePageType.GuessULikeHeader.code) {
        updatedList.removeAt(previousIndex)
      }
    }
    mainListLive.value = updatedList
  }

  /**
   * Maps Accuracy to the Recommend option and New to the New option. Any other code passes through
   * unchanged.
   */
  fun mapSortType(searchType: String): String {
    return when (searchType) {
      SearchSortType.Accuracy.code -> SearchSortOption.Recommend.code
      SearchSortType.New.code -> SearchSortOption.New.code
      else -> searchType
    }
  }

  /**
   * A missing flag in the last result counts as not restricted.
   */
  fun isAdultRestrictedValue(): Boolean = getGoodsListResultOrDefault().isAdultLimit ?: false

  /**
   * The stored value is compared with ListLayoutMode span counts, as in buildGoodsListItemsByType.
   */
  fun getLayoutType(): Int = storage.getValue2()

  /**
   * True only when search is allowed, the last result is a CategoryHome page, and the first page
   * is showing.
   */
  fun getCategoryHomeSelected(): Boolean {
    return getCanSearch() &&
      ClassificationPageType.CategoryHome.code == getGoodsListResultOrDefault().categoryType &&
      curPage == 1
  }

  // 999 is the paging footer view type
  fun updatePageState(curList: List<LimitProvider>, state: Int): List<LimitProvider> {
    // Every existing footer is removed and exactly one PageState is appended; the input list is
    // left unchanged.
    val list = curList.filter { it.viewType != 999 }.toMutableList()
    list.add(PageState(state))
    return list
  }

  /**
   * Each FilterBarWrapper row is replaced by a new one built from goodsListTabInfo rather than
   * from the row. The new one is selected at position, expanded and marked pending refresh. Other
   * rows are kept as they are.
   */
  fun updateFilterBarPosition(curList: List<LimitProvider>, position: Int): List<LimitProvider> {
    val list = mutableListOf<LimitProvider>()
    for (item in curList) {
      if (item is FilterBarWrapper) {
        val filterBar = FilterBarWrapper(
          goodsListTabInfo.result,
          goodsListTabInfo.param,
          goodsListTabInfo.goodsListType,
        )
        filterBar.selectedIndex = position
        filterBar.isFilterExpanded = true
        filterBar.isPendingRefresh = true
        list.add(filterBar)
        continue
      }
      list.add(item)
    }
    return list
  }

  fun isNotCategoryPage(): Boolean = !isCategoryPage

  fun isCateCodeStartWith12(): Boolean {
    // A null cateCode gives false.
    return goodsParameter.cateCode?.startsWith("12") ?: false
  }

  fun getGoodsListCount(): Int {
    return getGoodsInfoListFromResult().size
  }

  fun isSpecialCategory(): Boolean = goodsListTabInfo.isSpecialCategory

  fun getSearchParam(): SearchParam = getFilterState().resolvedSearchParam

  fun isNotSpecialType(): Boolean = goodsListTabInfo.isNotSpecialType

  fun isSpecialType(): Boolean = goodsListTabInfo.isSpecialType

  fun findItemByType(list: List<LimitProvider>, theme: Int): LimitProvider? {
    return list.firstOrNull { it.viewType == theme }
  }

  /**
   * A non-empty cateType wins over the level. For example, cateType set together with level
   * Smallclass still resolves to Special.
   */
  fun resolveGoodsListType(parameter: GoodsDataParameter): GoodsListSource {
    return when {
      !parameter.cateType.isNullOrEmpty() -> GoodsListSource.Special
      parameter.cateLevel == CategoryLevel.Smallclass.label -> GoodsListSource.CateGoods
      else -> GoodsListSource.Category
    }
  }

  /**
   * Appends this result's goods to goodsList without clearing it, so repeated load-more calls
   * accumulate. The returned rows cover only this result's goods.
   */
  fun buildGoodsListFromResult(result: GoodsListResult? = getGoodsListResultOrDefault()): List<LimitProvider> {
    val goodsInfoList = result?.rtnGoodsData?.goodsInfoList
    goodsList.addAll(goodsInfoList ?: emptyList())
    return buildGoodsListItemsByType(result?.categoryType, goodsInfoList ?: emptyList())
  }

  fun getGoodsListStateValue(): Boolean = goodsListTabInfo.isFilterExpanded

  fun isFirstPageLoaded(): Boolean {
    // True while curPage is below maxPage, that is, while more pages remain. After
    // applySearchParams sets maxPage to 0, it is false.
    return curPage < maxPage
  }

  /**
   * Returns an empty list, with no footer, for an empty input. Otherwise EDM entries become
   * GoodsInfoItem, and the rest become GoodsCardItem with view type 1007 for the single-row layout
   * and 1006 otherwise. Activity-group pages always use 1006.
   */
  fun buildGoodsListItemsByType(
    categoryType: String?,
    moduleItems: List<GoodsInfoListResult>,
  ): List<LimitProvider> {
    if (moduleItems.isEmpty()) return ArrayList()
    // Evaluated once from the current goodsParameter and passed to every card.
    val emptyTracked = isTop30OrVirtual
    val resultList = mutableListOf<LimitProvider>()
    moduleItems.forEachIndexed { index, item ->
      if (item.isEDM == "1") {
        resultList.add(GoodsInfoItem(item))
      } else {
        val activityGroup = ClassificationPageType.ActivityGroup
        if (categoryType == activityGroup.code) {
          resultList.add(GoodsCardItem(item, emptyTracked, index, 1006, activityGroup.code))
        } else if (storage.getValue2() == ListLayoutMode.SingleRow.spanCount) {
          resultList.add(GoodsCardItem(item, emptyTracked, index, 1007, ClassificationPageType.Null.code))
        } else {
          resultList.add(GoodsCardItem(item, emptyTracked, index, 1006, ClassificationPageType.Null.code))
        }
      }
    }
    // With curPage 2 and maxPage 3 the footer is PageState(1); with curPage 3 it is PageState(0).
    val pageItem = if (curPage >= maxPage) {
      PageState(0)
    } else {
      PageState(1)
    }
    resultList.add(pageItem)
    return resultList
  }

  fun isRecommendABTesting(): Boolean =
    goodsListResultLive.value?.second?.isRecommendABTesting ?: false

  /**
   * Needs all three: the last result is at level "1", its last crumb has a code, and the action's
   * extraValue marks isRecode.
   */
  fun isRecodeCategory(result: ActionGoodsListResult?): Boolean {
    val categoryCode =
      getGoodsListResultOrDefault().rtnGoodsData?.categoryCrumbs?.lastOrNull()?.categoryCode ?: ""
    return getGoodsListResultOrDefault().cateLevel == "1" &&
      categoryCode.isNotEmpty() &&
      result?.extraValue?.isRecode == true
  }

  suspend fun loadGoodsCodes(list: List<String>) {
    // Runs in the caller's coroutine and sets the LiveData value directly. Callers here launch it
    // in viewModelScope, so it runs on the main dispatcher.
    saleCountLive.value = getSaleCountUseCase.fetchSaleCount(list)
  }

  fun isFirstPage(): Boolean = curPage == 1

  /**
   * Returns the first guess-you-like HomePageItemWrapper's info, or an empty MainInfoResult when
   * there is none.
   */
  fun findGuessULikeInfo(currentList: List<LimitProvider>): MainInfoResult {
    return (
      currentList.firstOrNull {
        it is HomePageItemWrapper && it.mainInfoResult.columnType == HomePageType.GuessULikeHeader.code
      } as? HomePageItemWrapper
      )?.mainInfoResult ?: MainInfoResult()
  }

  fun isMoreThanTwoLoaded(): Boolean {
    // True only on page 1 when the last result holds at least 3 goods.
    return curPage == 1 && getGoodsInfoListFromResult().size >= 3
  }

  fun getCanSearch(): Boolean {
    // Before any value is set, search counts as allowed.
    return canSearchLive.value ?: true
  }

  fun loadColumnSaleCount(columnType: String, goodsCodeList: List<String>): Job = viewModelScope.launch {
    loadGoodsCodes(goodsCodeList)
  }

  fun isSpecialList(): Boolean = _goodsListTypes == GoodsListSource.Special

  // 1000/1001 are the header rows and 1004 the filter bar
  fun buildCurrentList(currentList: List<LimitProvider>): List<LimitProvider> {
    val result = mutableListOf<LimitProvider>()
    // When search is allowed, every row before the first filter bar is kept, and none are kept if
    // there is no filter bar. Otherwise only the first 1000 and 1001 rows are kept.
    val headerIndex = currentList.indexOfFirst { it.viewType == 1004 }
    if (getCanSearch()) {
      if (headerIndex >= 0 && headerIndex < currentList.size) {
        result.addAll(currentList.take(headerIndex))
      }
    } else {
      findItemByType(currentList, 1000)?.let { result.add(it) }
      findItemByType(currentList, 1001)?.let { result.add(it) }
    }
    findItemByType(currentList, 1004)?.let { item ->
      val header = item as? FilterBarWrapper
      // A FilterBarWrapper is re-created through copyWrapper; any other row with that view type is
      // reused as it is.
      result.add(header?.let { it.copyWrapper(it.result, it.param, it.goodsListType) } ?: item)
    }
    // Goods rows come from the accumulated goodsList and end with a fresh footer based on curPage
    // and maxPage.
    result.addAll(buildGoodsListItemsByType(getCategoryTypeFromResult(), goodsList))
    return result
  }

  private fun loadMainPageData(): Job = viewModelScope.launch {
    val currentList = mainListLive.value
    // Once a GoodsInfoSection is present the request is skipped, so the section is loaded at most
    // once for each list.
    if (currentList?.any { it is GoodsInfoSection } == true) return@launch
    val apiResult = repo.refreshGoodsInfo(
      GoodsInfoData(
        categoryCode = cateCode,
      ),
    )
    if (apiResult is ApiResult.Success) {
      updateGoodsInfoList(apiResult.data.rtnData)
    } else {
      // A failure passes null, which removes the guess-you-like rows from mainListLive.
      updateGoodsInfoList(null)
    }
  }

  fun resetToFirstPage() {
    curPage = 1
    // Both page fields must change together, because loadGoodsList sends the text form in the
    // request.
    goodsParameter.curPage = "1"
  }

  fun talleZoClick(goodsCode: String, isTracked: Boolean) {
    // Posts the change locally with the third flag false; no request is made here.
    goodsTrackLive.value = Triple(goodsCode, isTracked, false)
  }

  fun getContentInfoAt(currentList: List<LimitProvider>, index: Int, position: Int): ContentInfoResult? {
    val body = currentList.getOrNull(index) as? HomePageItemWrapper
    val cards = body?.contentInfoList
    if (cards != null) {
      // The position wraps around the card count. For example, with 5 cards, position 7 selects
      // card 2.
      return cards.getOrNull(position % cards.size)
    }
    return null
  }

  /**
   * Finds the first flagship wrapper in the list currentListLive points to, then finds the brand
   * in it. It asks the server for the opposite of the brand's current state. Only a success with
   * code 200 writes an edited copy of the list back.
   */
  fun toggleBrandTrack(brandCode: String): Job = viewModelScope.launch {
    val currentList = currentListLive.value ?: emptyList()
    val headerIndex = currentList.indexOfFirst { it is TrackBrandFlagshipWrapper }
    val headerInfo = currentList.getOrNull(headerIndex) as? TrackBrandFlagshipWrapper ?: return@launch
    val brandFlagships = headerInfo.brandTrackFlagships as List<TrackedBrandFlagship>
    val itemIndex = brandFlagships.indexOfFirst { it.flagship.brandCode == brandCode }
    val item = brandFlagships.getOrNull(itemIndex) ?: return@launch
    // Read once before the request; both the requested status and the new value come from this
    // snapshot.
    val tracked = item.flagship.isTracked()
    val postData = AddTrackBrandParam(
      custNo = SessionManager.getCustNo(),
      brandCode = listOf(brandCode),
      brandStatus = if (item.flagship.isTracked()) {
        AddTrackBrandParam.PostStatus.UnTrack.value
      } else {
        AddTrackBrandParam.PostStatus.Track.value
      },
    )
    val apiResult = repo.addTrackBrand(postData)
    if (apiResult is ApiResult.Success) {
      val result = apiResult.data
      if (result.isApiSuccessWithCode200) {
        brandTrackEvent.value = !tracked
        // The wrapper and its flagship list are replaced with new objects rather than edited in
        // place.
        val newItem = TrackedBrandFlagship(item.flagship.copy(isTracking = !tracked))
        val updatedFlagships = brandFlagships.toMutableList()
        updatedFlagships[itemIndex] = newItem
        val updatedHeader = headerInfo.copy(updatedFlagships)
        val total = result.totalTrackCount
        // The total count event fires only when the server returns a total.
        if (total != null) {
          trackCountEvent.value = total.toInt()
        }
        val updatedList = currentList.toMutableList()
        updatedList[headerIndex] = updatedHeader
        currentListLive.value = updatedList
      } else {
        brandTrackEvent.value = !tracked
      }
    } else {
      brandTrackEvent.value = !tracked
    }
  }

  fun getCateCodeFromResult(): String {
    return goodsListResultLive.value?.second?.cateCode ?: ""
  }

  /**
   * The page number is advanced before the request when nextPage is set. A successful reply with
   * no goods is reported as a GoodsListNotGoods error and does not change goodsListResultLive.
   * After the reply the loading and progress flags are cleared and refreshEvent fires.
   */
  fun loadGoodsList(isLoadMore: Boolean = false, nextPage: Boolean = false): Job = viewModelScope.launch {
    if (isSearchMode) {
      loadingLive.value = true
    }
    if (nextPage) {
      curPage += 1
      goodsParameter.curPage = curPage.toString()
    }
    requestStartLive.value = ""
    val apiResult = repo.getGoodsData(goodsParameter)
    if (apiResult is ApiResult.Success) {
      val result = apiResult.data
      if ((result.rtnGoodsData?.goodsInfoList ?: emptyList()).isEmpty()) {
        errorLive.value = Triple(isLoadMore, isSearchMode, ResultCode.GoodsListNotGoods.codeString)
      } else {
        filterList = result.rtnGoodsData?.filterListV2 ?: emptyList()
        // The server's special sort is copied into the request, so the next page request sends it
        // back.
        goodsParameter.specialSortType = result.specialSortType
        isReturnJsonLoaded = false
        goodsListResultLive.value = Pair(isLoadMore, result)
        recommendABTestingLive.value = result.isRecommendABTesting ?: false
        val goodsCodes = result.rtnGoodsData?.goodsInfoList?.map { it.goodsCode ?: "" }
        // Sale counts are fetched before the loading flags below are cleared, because this call
        // suspends.
        loadGoodsCodes(goodsCodes ?: emptyList())
      }
    } else if (apiResult is ApiResult.Failure) {
      // Only a Failure clears the accumulated goods; a Timeout keeps them.
      goodsList.clear()
      errorLive.value = Triple(isLoadMore, isSearchMode, apiResult.message)
    } else if (apiResult is ApiResult.Timeout) {
      errorLive.value = Triple(isLoadMore, isSearchMode, ResultCode.TimeOut.codeString)
    }
    loadingLive.value = false
    // On the first page of a category home, progress stays on, and loadCategoryHome turns it off
    // on its failure and timeout paths.
    if (!getCategoryHomeSelected()) {
      progressLive.value = false
    }
    refreshEvent.call()
  }

  fun getCateLevelFromResult(): String {
    return goodsListResultLive.value?.second?.cateLevel ?: ""
  }

  // Codes and summed price of the first three goods
  fun getFirstThreeGoodsInfo(): Triple<List<String>, Int, String> {
    val goodsCodes = mutableListOf<String>()
    var totalPrice = 0
    // Prices have commas removed, then are cut before a bracket or a space. For example "1,280
    // (x)" becomes "1280 (x)", is cut at the space before "(", and adds 1280; "990 each" adds 990.
    // The middle value of the result is always the constant 3.
    for (goods in getGoodsInfoListFromResult().take(3)) {
      goodsCodes.add(goods.goodsCode ?: "")
      val price = goods.goodsPrice?.replace(",", "")
      if (price != null) {
        totalPrice += if (price.contains("(")) {
          price.substring(0, price.indexOf("(") - 1).toSafeInt()
        } else if (price.contains(" ")) {
          price.substring(0, price.indexOf(" ")).toSafeInt()
        } else {
          price.toSafeInt()
        }
      }
    }
    return Triple(goodsCodes, 3, totalPrice.toString())
  }

  /**
   * The default searchParam is read from the filter state when the method is called. A non-empty
   * searchType is written into that object before its fields are copied.
   */
  fun applySearchParam(searchParam: BaseSearchParam? = getSearchParam(), searchType: String = "") {
    if (searchParam != null) {
      if (searchType.isNotEmpty()) {
        searchParam.data.searchType = searchType
      }
      // With a null searchParam this step is skipped, so paging is not reset and the reload keeps
      // the current page.
      applySearchParams(searchParam)
    }
    isSearchMode = true
    loadGoodsList()
  }

  /**
   * Restores a result from JSON with no page request. A null JSON string or a parse that returns
   * null changes nothing.
   */
  fun loadFromReturnJson(reqData: GoodsListRequestData) {
    val goodsReturnJson = reqData.goodsReturnJson
    if (goodsReturnJson != null) {
      val result = JsonUtils.fromJson(goodsReturnJson, GoodsListResult::class.java)
      if (result != null) {
        isReturnJsonLoaded = true
        // Published as a first load, with isLoadMore false, and sale counts are then fetched for
        // its goods.
        goodsListResultLive.value = Pair(false, result)
        progressLive.value = false
        viewModelScope.launch {
          val goodsCodes = result.rtnGoodsData?.goodsInfoList?.map { it.goodsCode ?: "" }
          loadGoodsCodes(goodsCodes ?: emptyList())
        }
      }
    }
  }

  fun trackMarcoLinks(url: String, param: MarCoEventParam, brandNo: String): Job =
    viewModelScope.launch {
      val result = repo.getGoodsCodeInfo(brandNo)
      if (result is ApiResult.Success) {
        if (result.data.linkId.isNotNullOrEmpty()) {
          // Each link id is inserted after every "link_id=" in the url. For example "a?link_id=&b"
          // with id 7 becomes "a?link_id=7&b", and one event is sent for each id.
          result.data.linkId?.forEach { linkId ->
            sendMarcoEvent(url.replace("link_id=", "link_id=$linkId"), param)
          }
        }
      }
    }

  fun getShareRequest(): ShortShareUrlParam.ShortShareUrlRequestData {
    return shareDataLive.value ?: ShortShareUrlParam.ShortShareUrlRequestData()
  }

  fun sendMarcoEvent(url: String, marCoEventParam: MarCoEventParam): Job =
    viewModelScope.launch {
      repo.sendMarCoEvent(url, marCoEventParam)
    }

  /**
   * Snapshots the current request filters for sharing. Null text fields become "" and null lists
   * become empty lists.
   */
  fun updateShareData(result: GoodsListResult) {
    val parameter = goodsParameter
    shareDataLive.value = ShortShareUrlParam.ShortShareUrlRequestData(
      type = ShareType.Classification.value,
      content = result.shareTitle ?: "",
      cateLevel = parameter.cateLevel ?: "",
      cateType = parameter.cateType ?: "",
      filterCondition = ShortShareUrlParam.FilterCondition(
        sortType = parameter.sortType ?: "",
        cateCode = parameter.cateCode ?: "",
        cp = parameter.cp ?: "",
        nam = parameter.NAM ?: "",
        prefere = parameter.prefere ?: "",
        stockYN = parameter.stockYN ?: "",
        first = parameter.first ?: "",
        superstore = parameter.superstore ?: "",
        priceS = parameter.priceS ?: "",
        priceE = parameter.priceE ?: "",
        tvshop = parameter.tvshop ?: "",
        freeze = parameter.freeze ?: "",
        video = parameter.video ?: "",
        cycle = parameter.cycle ?: "",
        cod = parameter.cod ?: "",
        superstorePay = parameter.superstorePay ?: "",
        brandName = parameter.brandName ?: emptyList(),
        brandCode = parameter.brandCode ?: emptyList(),
        brandSeriesList = parameter.brandSeriesList ?: emptyList(),
        indexInfoList = parameter.indexInfoList ?: emptyList(),
      ),
    )
  }

  fun loadCategoryHome(isLoadMore: Boolean): Job = viewModelScope.launch {
    // A null cateCode ends the coroutine without posting anything.
    val cateCode = goodsParameter.cateCode ?: return@launch
    val apiResult = repo.getGoodsRecommendation(cateCode)
    if (apiResult is ApiResult.Success) {
      // The main-page rows need a result already in goodsListResultLive; without one, mainListLive
      // becomes empty.
      val updatedList = buildGoodsListItemsFromMainPage(
        goodsListResultLive.value?.second,
        apiResult.data.mainInfo,
      )
      mainListLive.value = updatedList
      if (updatedList.any {
          it is HomePageItemWrapper && it.mainInfoResult.columnType == HomePageType.GuessULikeHeader.code
        }
      ) {
        // The guess-you-like data is requested only when a header for it was built.
        loadMainPageData()
      }
    } else if (apiResult is ApiResult.Failure) {
      errorLive.value = Triple(isLoadMore, isSearchMode, apiResult.message)
      progressLive.value = false
    } else if (apiResult is ApiResult.Timeout) {
      // On timeout with cached goods, search is turned off and the previous result is published
      // again; with no cached goods a timeout error is posted.
      if (getGoodsInfoListFromResult().isNotNullOrEmpty()) {
        canSearchLive.value = false
        goodsListResultLive.value = Pair(
          isLoadMore,
          goodsListResultLive.value?.second ?: GoodsListResult(),
        )
      } else {
        errorLive.value = Triple(isLoadMore, isSearchMode, ResultCode.TimeOut.codeString)
      }
      progressLive.value = false
    }
  }

  fun resetSortTypeIfNew() {
    // Only the New sort is switched to Recommend; any other sort is kept.
    if (SearchSortOption.New.code == goodsParameter.sortType) {
      goodsParameter.sortType = SearchSortOption.Recommend.code
    }
  }

  fun loadKeyWord(): Job = viewModelScope.launch {
    val result = repo.getGoodsInfo(
      GoodsInfoData(
        categoryCode = cateCode,
        custNo = SessionManager.getCustNo(),
      ),
    )
    // Only a success is published; failures and timeouts post nothing.
    if (result is ApiResult.Success) {
      keyWordLive.value = result.data
    }
  }

  fun setLayoutType(value: Int) {
    storage.setValue2(value)
  }

  fun removeFavorite(id: String): Job = viewModelScope.launch {
    // The result of the update is not used.
    trackUseCase.updateTrackStatus(id, false)
  }

  fun setFilterSelectedIndex(index: Int) {
    goodsListTabInfo.selectedIndex = index
  }

  /**
   * Success posts the confirmed state with the third flag true, and Failure posts its message; any
   * other TrackResult posts nothing.
   */
  fun loadGoodsCollection(goodsCode: String, shouldTrack: Boolean): Job =
    viewModelScope.launch {
      val apiResult = trackUseCase.updateTrackStatus(goodsCode, shouldTrack)
      if (apiResult is TrackResult.Success) {
        goodsTrackLive.value = Triple(goodsCode, apiResult.tracked, true)
      } else if (apiResult is TrackResult.Failure) {
        trackErrorEvent.value = apiResult.message
      }
    }

  /**
   * Copies the search fields into the current goodsParameter, and maps searchType through
   * mapSortType. cateType and cateLevel are left alone.
   */
  fun applySearchParams(searchParam: BaseSearchParam?) {
    searchParam?.data?.let { data ->
      goodsParameter.apply {
        cateCode = data.cateCode
        sortType = mapSortType(data.searchType ?: "")
        superstore = data.superstore
        first = data.first
        cp = data.cp
        tvshop = data.tvshop
        freeze = data.freeze
        brandName = data.brandName
        brandSeriesList = data.brandSeriesList
        brandCode = data.brandCode
        priceE = data.priceE
        priceS = data.priceS
        NAM = data.nam
        prefere = data.prefere
        stockYN = data.stockYN
        indexInfoList = data.indexInfoList
        curPage = "1"
        video = data.video
        cycle = data.cycle
        cod = data.cod
        superstorePay = data.superstorePay
      }
    }
    // These resets run even when searchParam or its data is null, so the next build starts from
    // page 1 with new category rows.
    canSearchLive.value = isPlainGoodsParameter(goodsParameter)
    curPage = 1
    totalCount = 0
    maxPage = 0
    listItems.clear()
  }

  /**
   * True only with no brand names, no index filters, none of the listed flags equal to "Y", and
   * both price bounds non-null and empty. A null priceS therefore makes it false.
   */
  fun isPlainGoodsParameter(parameter: GoodsDataParameter): Boolean {
    return parameter.brandName.isNullOrEmpty() &&
      parameter.indexInfoList.isNullOrEmpty() &&
      parameter.first != "Y" &&
      parameter.cp != "Y" &&
      parameter.superstore != "Y" &&
      parameter.tvshop != "Y" &&
      parameter.freeze != "Y" &&
      parameter.NAM != "Y" &&
      parameter.prefere != "Y" &&
      parameter.stockYN != "Y" &&
      parameter.priceE?.isEmpty() == true &&
      parameter.priceS?.isEmpty() == true
  }

  fun updateTrackedState(goodsCode: String, isTracked: Boolean) {
    // Changes the first matching goods object in place, so the next buildCurrentList shows the new
    // state.
    val goodsItem = goodsList.firstOrNull { it.goodsCode == goodsCode }
    goodsItem?.isTracked = isTracked
  }

  fun clearGoodsList() {
    mainListLive.value = ArrayList()
  }

  fun getGoodsListSelectedIndex(): Int {
    return goodsListTabInfo.selectedIndex
  }

  fun getFilterState(): GoodsListSearchState = goodsListTabInfo.state

  /**
   * Every card whose goods code matches is replaced by a new GoodsCardItem built from
   * goodsInfo.copy() with the new tracked state. All other rows are kept as they are.
   */
  fun updateGoodsTracked(curList: List<LimitProvider>, goodsCode: String, isTracked: Boolean): List<LimitProvider> {
    val list = mutableListOf<LimitProvider>()
    for (item in curList) {
      if (item is GoodsCardItem) {
        if (goodsCode == item.goodsInfo.goodsCode) {
          val newItem = GoodsCardItem(item.goodsInfo.copy(), item.isFirstInRow, item.position, item.viewType, item.categoryType)
          newItem.goodsInfo.isTracked = isTracked
          list.add(newItem)
          continue
        }
        list.add(item)
        continue
      }
      list.add(item)
    }
    return list
  }

  fun getCategoryTypeFromResult(): String? {
    return getGoodsListResultOrDefault().categoryType
  }

  private fun getGoodsInfoListFromResult(): List<GoodsInfoListResult> {
    return getGoodsListResultOrDefault().rtnGoodsData?.goodsInfoList ?: emptyList()
  }

  /**
   * Adds one wrapper at the end of list, and only when the result has at least one brand flagship.
   */
  fun addBrandTrackFlagships(result: GoodsListResult, list: MutableList<LimitProvider>) {
    if (result.rtnGoodsData?.brandTrackFlagships.isNotNullOrEmpty()) {
      val flagships = (result.rtnGoodsData?.brandTrackFlagships ?: emptyList())
        .map { TrackedBrandFlagship(it) }
      list.add(TrackBrandFlagshipWrapper(flagships))
    }
  }

  fun getGoodsListResultOrDefault(): GoodsListResult {
    // An empty GoodsListResult stands in when nothing has loaded, so callers need no null checks.
    return goodsListResultLive.value?.second ?: GoodsListResult()
  }

  // Top30/Virtual lists without any sort or filter applied
  val isTop30OrVirtual: Boolean
    get() {
      val param = goodsParameter
      // Any other cateType returns false at once.
      if (GoodsTabType.Top30.label != param.cateType && GoodsTabType.Virtual.label != param.cateType) return false
      // Null priceS or priceE makes this false, and so do the two price sorts.
      return SearchSortOption.PriceLowHigh.code != param.sortType &&
        SearchSortOption.PriceHighLow.code != param.sortType &&
        param.cp != "Y" &&
        param.first != "Y" &&
        param.superstore != "Y" &&
        param.tvshop != "Y" &&
        param.NAM != "Y" &&
        param.prefere != "Y" &&
        param.stockYN != "Y" &&
        param.freeze != "Y" &&
        param.priceS?.isEmpty() == true &&
        param.priceE?.isEmpty() == true &&
        param.indexInfoList.isNullOrEmpty() &&
        param.brandCode.isNullOrEmpty() &&
        param.brandName.isNullOrEmpty()
    }

  /**
   * Empty crumbs leave both crumbs state and track parameters unchanged.
   */
  fun updateCategoryCrumbs(crumbs: List<CategoryCrumbsResult>) {
    if (crumbs.isEmpty()) return
    val code = goodsParameter.cateCode ?: ""
    val type = goodsParameter.cateType ?: ""
    val levelText = goodsParameter.cateLevel ?: ""
    // An empty or null cateLevel maps to -1; other text goes through toSafeInt.
    val level = if (levelText.isEmpty()) -1 else levelText.toSafeInt()
    categoryCrumbsLive.value = ClassificationSearchParams(crumbs, code, type, level)
    searchTrackParameters = SearchTrackParameters(
      level,
      crumbs.firstOrNull()?.categoryName ?: "",
    )
  }

  fun getCategoryCrumbsResult(cateCode: String): ActionResult? {
    // Looks up the category bar list, not the crumbs, for the first entry whose code matches, and
    // returns its action.
    return getCategoryListInfo().firstOrNull {
      it.categoryCode == cateCode
    }?.action
  }

  fun updateFilterList(listV2: List<GroupFilterItem>) {
    filterList = if (listV2.isEmpty()) emptyList() else listV2
  }

  fun getCrumbsInfo(): List<CategoryCrumbsResult> {
    return getGoodsListResultOrDefault().rtnGoodsData?.categoryCrumbs ?: emptyList()
  }

  /**
   * Returns an empty list for a null result. Order matters: maxPage is set before
   * buildGoodsListFromResult picks the footer, and goodsList is cleared just before the rebuild,
   * so a new result replaces the accumulated goods.
   */
  fun buildGoodsListSections(result: GoodsListResult? = getGoodsListResultOrDefault()): List<LimitProvider> {
    val sections = mutableListOf<LimitProvider>()
    if (result != null) {
      // Entries with indexSpecialType "1" are removed from the result in place, and only when no
      // brand filter is set.
      if (goodsParameter.brandName.isNullOrEmpty()) {
        if (result.rtnGoodsData?.indexInfoList.isNotNullOrEmpty()) {
          val filtered = result.rtnGoodsData?.indexInfoList?.filter {
            it.indexSpecialType != "1"
          }
          result.rtnGoodsData?.indexInfoList = filtered
        }
      }

      if (result.isBrandCategory.isNotNullOrEmpty()) {
        if (result.rtnGoodsData?.categoryCrumbs.isNotNullOrEmpty() && "true" == result.isBrandCategory) {
          brandCategoryLive.value = true
          isBrandCategory = true
        }
      }

      // An Unknown level combined with an unknown cateType is forced to Smallclass, and the list
      // type is then resolved again from goodsParameter.
      if (CategoryLevel.Unknown.label == result.cateLevel &&
        GoodsTabType.Unknown == GoodsTabType.fromLabel(goodsParameter.cateType)
      ) {
        result.cateLevel = CategoryLevel.Smallclass.label
        _goodsListTypes = resolveGoodsListType(goodsParameter)
      }

      // The server's default layout is stored only on page 1, so later pages never override the
      // layout.
      if (curPage == 1 && result.defaultLayoutType.isNotNullOrEmpty()) {
        val type = if (result.defaultLayoutType == ListLayoutMode.SingleRow.code) {
          ListLayoutMode.SingleRow.spanCount
        } else {
          ListLayoutMode.DoubleRow.spanCount
        }
        storage.setValue2(type)
      }

      totalCount = (result.totalCnt ?: "").toSafeInt()
      maxPage = (result.maxPage ?: "").toSafeInt()

      // Because only main-page builds fill listItems, these rows are rebuilt on every call until a
      // main-page build fills the cache. Building them also points currentListLive back at
      // categoryListLive.
      if (listItems.isEmpty()) {
        val dynamicItems = mutableListOf<LimitProvider>()
        if (isCategoryPage) {
          if (result.rtnGoodsData?.categoryCrumbs.isNotNullOrEmpty()) {
            dynamicItems.add(CrumbsListWrapper(result.rtnGoodsData?.categoryCrumbs.orEmpty()))
          }
        }
        if (result.rtnGoodsData?.categoryList.isNotNullOrEmpty()) {
          dynamicItems.add(CategoryBarWrapperV2(result))
        }
        addBrandTrackFlagships(result, dynamicItems)
        categoryListLive.value = dynamicItems
        currentListLive = categoryListLive
      }

      if (result.rtnGoodsData?.top123.isNotNullOrEmpty()) {
        sections.add(GoodsInfoListWrapper(result.rtnGoodsData?.top123 ?: emptyList()))
      }

      // Activity-group pages get no filter bar.
      if (ClassificationPageType.ActivityGroup.code != result.categoryType) {
        // The special sort is applied once. After that tempSpecialSortType is non-empty, and later
        // results no longer overwrite sortType.
        if (goodsParameter.tempSpecialSortType.isNullOrEmpty() &&
          result.specialSortType.isNotNullOrEmpty()
        ) {
          goodsParameter.sortType = result.specialSortType
          goodsParameter.tempSpecialSortType = result.specialSortType
        }
        // A fresh filter bar replaces the previous one, starting at index 0, expanded and pending
        // refresh.
        goodsListTabInfo = FilterBarWrapper(result, goodsParameter, _goodsListTypes)
        goodsListTabInfo.selectedIndex = 0
        goodsListTabInfo.isFilterExpanded = true
        goodsListTabInfo.isPendingRefresh = true
        sections.add(goodsListTabInfo)
      }

      goodsList.clear()
      sections.addAll(buildGoodsListFromResult(result))
      updateShareData(result)
      // Crumbs state, share data and track parameters all follow the result that was just built.
      updateCategoryCrumbs(result.rtnGoodsData?.categoryCrumbs ?: emptyList())
    }
    return sections
  }

  fun getCategoryListInfo(): List<CategoryCrumbsResult> {
    return getGoodsListResultOrDefault().rtnGoodsData?.categoryList ?: emptyList()
  }
}
