/*
 * Loads the five-hour delivery page as soon as the ViewModel is created and publishes it as one
 * row list through goodsList. Address and goods columns become rows. Each goods column starts a
 * sale-count fetch that rewrites its goods rows in place. When the page toggle is open, main-page
 * blocks are fetched and spliced into the same list. loadMainPage and loadSaleCounts both read the
 * current _goodsList value, copy it and publish the edited copy, so their edits depend on the
 * hour-delivery rows having been published. Track toggles report back through trackedState or
 * errorMessage.
 */
package com.dorviria.mobile.shoppingv2.android.modules.fivehours.hotgoods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.delivery.DeliveryApi
import app.fivehours.decoration.ModuleType
import app.fivehours.decoration.ToggleState
import app.goods2.ContentInfoWrapper
import app.goods2.HomePageDividerWrapper
import app.goods2.HomePageHeaderWrapper
import app.goods2.HomePageItemWrapper
import app.home.common.ColumnTypeUtils
import app.home.items.BigBannerItem
import app.home.items.ColumnEdmItem
import app.home.items.HeaderItem
import app.list.LimitProvider
import app.list.PageState
import app.session.SessionManager
import app.sync.GoodsSaleCounts
import app.sync.GoodsTrackUpdater
import app.sync.TrackResult
import alarm.ApiResult
import galveria.GalveRiaColumnItem
import galveria.GalveRiaGoodsItem
import galveria.GalveRiaGoodsTitleItem
import util.ViewUtils
import livedata.SingleLiveEvent

import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryParam
import com.dorviria.mobile.domain.data.model.galveria.HourDeliveryResult
import com.dorviria.mobile.domain.data.model.goods.FastDeliverySaleCounts
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult
import com.dorviria.mobile.domain.data.model.v2.home.MainPageResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType

import kotlinx.coroutines.launch

/**
 * 五小时达页 ViewModel。
 *
 * @param repo 五小时达 API 取得器。
 * @param trackUseCase 追蹤商品更新器。
 * @param getSaleCountUseCase 銷售量取得器。
 */
class GalveRiaViewModel(
    private val repo: DeliveryApi,
    private val trackUseCase: GoodsTrackUpdater,
    val getSaleCountUseCase: GoodsSaleCounts
) : ViewModel() {

    /** 首页頁碼。 */
    private val pageCode = "8100900000"

    /** 商品列表資料。 */
    private val _goodsList = SingleLiveEvent<List<LimitProvider>?>()
    /**
     * Every publish replaces the whole list. Readers inside this class copy the current value
     * before editing, so no published list is mutated afterwards.
     */
    val goodsList: LiveData<List<LimitProvider>?>
        get() = _goodsList

    /** 載入中。 */
    private val _loading = MutableLiveData<Boolean>()
    /**
     * Only loadHourDelivery writes this, setting it to false after either a success or a failure.
     */
    val loading: LiveData<Boolean>
        get() = _loading

    /** 切換狀態提示訊息。 */
    private val _switchMessage = MutableLiveData<String>()
    /**
     * Published only when the toggle is closed. A null server message becomes an empty string.
     */
    val switchMessage: LiveData<String>
        get() = _switchMessage

    /** 五小時達資料是否載入失敗。 */
    private val _loadFailed = MutableLiveData<Boolean>()
    /**
     * Set to false on a successful hour-delivery fetch and to true on any non-Success result.
     */
    val loadFailed: LiveData<Boolean>
        get() = _loadFailed

    /** 追蹤結果。 */
    private val _trackedState = SingleLiveEvent<Pair<Int, Boolean>?>()
    /**
     * Holds the row index and the server-confirmed tracked flag after a successful update. It
     * holds null for results that are neither Success nor Error.
     */
    val trackedState: LiveData<Pair<Int, Boolean>?>
        get() = _trackedState

    private val _switchState = MutableLiveData<Boolean>(false)
    val switchState: LiveData<Boolean>
        get() = _switchState

    /** 錯誤訊息。 */
    private var _errorMessage = SingleLiveEvent<String>()
    /**
     * Carries the error text from TrackResult.Error only.
     */
    val errorMessage: LiveData<String>
        get() = _errorMessage

    /**
     * loadMainPage is never started here. It only runs when loadHourDelivery finds the toggle
     * open.
     */
    init {
        loadHourDelivery()
    }

    override fun onCleared() {
        repo.clear()
        super.onCleared()
    }

    /**
     * The customer number is read from SessionManager on each call, so every request uses the
     * session as it is at that moment.
     */
    private fun buildDeliveryParam(): HourDeliveryParam {
        return HourDeliveryParam(
            data = HourDeliveryParam.Data(
                "five",
                    SessionManager.getCustNo()
            )
        )
    }

    /**
     * 拉取首頁內容。
     */
    fun loadMainPage() = viewModelScope.launch {
        // Only a Success result is used. Any other outcome leaves the current rows and every other
        // state unchanged.
        when (val result = repo.getPromoData(pageCode) as ApiResult<MainPageResult>) {
            is ApiResult.Success -> {
                // 動態區塊插入於第一個項目之後；尚無列表時發佈 null。
                val currentList = _goodsList.value?.toMutableList()
                // Blocks are inserted at index 1, or at index 0 when the current list is empty. The
                // main-page blocks land right after the first five-hour row.
                currentList?.let { it.addAll(minOf(1, it.size), convertMainInfoList(result.data.mainInfo)) }
                // With current rows [R0, R1, R2] and converted blocks X and Y, the list becomes
                // [R0, X, Y, R1, R2]. Converting an empty or null block list still republishes the
                // same rows.
                _goodsList.setValue(currentList)
            }
            else -> {
                // 動態區塊載入失敗，不影響主內容，不發佈任何狀態。
            }
        }
    }

    /**
     * 拉取 goods 區塊商品銷售數量。
     *
     * @param goodsCodes 商品編號清單。
     */
    private fun loadSaleCounts(
        goodsCodes: List<String>
    ) = viewModelScope.launch {
        // The map is keyed by goods code. The list is read only after the fetch returns, so rows
        // inserted meanwhile, such as main-page blocks, are kept.
        val saleCounts = getSaleCountUseCase.fetchSaleInfo(goodsCodes)
        val currentList = _goodsList.value?.toMutableList()

        // replaceAll keeps every position, so indices passed to talleZo still match. Non-goods
        // rows pass through untouched.
        currentList?.replaceAll { item ->
            applySaleCounts(saleCounts, item)
        }

        // If no list has been published yet, this publishes null.
        _goodsList.setValue(currentList)
    }

    /**
     * 套用銷售數量與評分至品項。
     *
     * @param saleCounts 銷售清單。
     * @param item 待更新品項。
     * @return 更新後的品項。
     */
    private fun applySaleCounts(
        saleCounts: Map<String, FastDeliverySaleCounts>,
        item: LimitProvider
    ): LimitProvider {
        // Only goods rows are rebuilt. Every other row is returned as the same instance.
        if (item !is GalveRiaGoodsItem) return item

        // A goods code missing from the map keeps its row unchanged, including any values from an
        // earlier fetch.
        val saleCount = saleCounts[item.goodsCode] ?: return item
        // Replaces the sales text and colour, the rating and the rating count. All other goods
        // fields are carried over by copy, and the result is wrapped in a new row object.
        val updatedGoods = item.goodsInfo.copy(
            totalSalesInfo = TotalSalesInfo(
                text = saleCount.saleCount,
                textColor = saleCount.saleCountColor
            ),
            rating = saleCount.rating,
            ratingTimes = saleCount.ratingTimes
        )

        return GalveRiaGoodsItem(updatedGoods)
    }

    /**
     * 追蹤商品。
     *
     * @param index 商品索引。
     * @param data 商品資訊。
     * @param tracked 是否追蹤。
     */
    fun talleZo(
        index: Int,
        data: GoodsInfoListResult,
        tracked: Boolean?
    ) = viewModelScope.launch {
        // A null tracked flag is sent as false, and a null goods code is sent as an empty string.
        // result.tracked is the state reported back, not necessarily the one requested.
        trackUseCase.updateTrackStatus(data.goodsCode.orEmpty(), tracked == true).let { result ->
            when (result) {
                is TrackResult.Success -> {
                    // Writing the state back onto the shared goods object keeps the row's model in
                    // step. The index lets the UI refresh just that row.
                    data.isTracked = result.tracked
                    _trackedState.setValue(index to result.tracked)
                }
                is TrackResult.Error -> {
                    _errorMessage.setValue(result.error)
                }
                else -> {
                    // Publishes null for any result other than Success or Error.
                    _trackedState.setValue(null)
                }
            }
        }
    }

    /**
     * 拉取五小時達頁面資料。
     */
    fun loadHourDelivery() = viewModelScope.launch {
        // On success the converted rows replace the whole list. A reload therefore drops earlier
        // main-page blocks and sale counts until those fetches run again.
        when (val result = repo.getHourDeliveryInfo(buildDeliveryParam()) as ApiResult<HourDeliveryResult>) {
            is ApiResult.Success -> {
                _loadFailed.setValue(false)
                val data = result.data

                // convertColumnInfos has already launched the sale-count fetches by the time this
                // publish happens.
                _goodsList.setValue(convertColumnInfos(data))

                // A null switchData or an unknown code neither fetches the main page nor shows a
                // message.
                when (data.switchData?.isSwitch) {
                    ToggleState.Open.code -> {
                        // 切換開，拉取動態主內容。
                        loadMainPage()
                    }

                    ToggleState.Close.code -> {
                        // 切換關，顯示提示訊息。
                        _switchMessage.setValue(data.switchData?.switchAlertMessage.orEmpty())
                    }
                }
            }
            else -> {
                // goodsList is left untouched, so rows from a previous successful load stay
                // visible.
                _loadFailed.setValue(true)
            }
        }

        // loadMainPage runs as its own coroutine, so loading can turn false before the main-page
        // blocks arrive.
        _loading.setValue(false)
    }

    /**
     * 轉換 MainInfoResult 列表為 LimitProvider 列表。
     *
     * @param list MainInfoResult 列表。
     * @return LimitProvider 列表。
     */
    private fun convertMainInfoList(list: List<MainInfoResult>?): List<LimitProvider> {
        // A null or empty list yields no rows.
        if (list.isNullOrEmpty()) return mutableListOf()

        val listItems = mutableListOf<LimitProvider>()

        // Each bean adds an optional header row and then its body rows, in that order. For
        // example, a TwoCard bean with headerInfo, two contentInfo entries and underSpace "1" adds
        // a header wrapper, two content rows and two dividers, five rows in all.
        for (bean in list) {
            // 新增區塊標題
            bean.headerInfo?.let {
                // A header is added only when headerInfo is non-null. BigBanner gets a HeaderItem
                // with the classification-header column code, the listed types get a
                // HomePageHeaderWrapper, and any other type, EDMWebView included, gets no header.
                when (bean.columnType) {
                    HomePageType.BigBanner.code -> {
                        listItems.add(
                            HeaderItem(
                                bean, ColumnTypeUtils.getColumnCode(
                                    HomePageType.ClassificationHeader)
                            )
                        )
                    }
                    HomePageType.BigEdm.code,       // 置頂大圖
                    HomePageType.Menu.code,         // 分類選單
                    HomePageType.ADImageGIF.code,   // AD 動圖
                    HomePageType.ADScroll.code,     // AD 滑動
                    HomePageType.HotSearch.code,    // 關鍵字搜尋
                    HomePageType.ScrollBigCardOne.code, // 大卡輪撥
                    HomePageType.TwoCard.code,      // 大卡區塊
                    HomePageType.SmallEdm.code,     // 小卡區塊
                    HomePageType.ThreeGoods.code,   // 三商品區塊
                    HomePageType.BrandEdition.code, // 品牌旗艦館
                    HomePageType.BrandZone.code,    // 品牌專區
                    HomePageType.FourGoods.code,    // 四商品區塊
                    HomePageType.ThreeSmallCard.code, // 三圖文區塊
                    HomePageType.SixBanner.code,    // 六圖滾輪
                    HomePageType.BankDiscount.code, // 銀行專區
                    HomePageType.ScrollGoods.code,  // 商品滾輪
                    HomePageType.EightWidthSlide.code, // 八商品區
                    HomePageType.DynamicADImage.code -> {
                        listItems.add(HomePageHeaderWrapper(bean))
                    }
                }
            }
            // 區塊內容
            when (bean.columnType) {
                // TwoCard and BigBanner are absent here because their bodies are built from
                // contentInfo and adInfo below.
                HomePageType.BigEdm.code,       // 置頂大圖
                HomePageType.Menu.code,         // 分類選單
                HomePageType.ADImageGIF.code,   // AD 動圖
                HomePageType.ADScroll.code,     // AD 滑動
                HomePageType.HotSearch.code,    // 關鍵字搜尋
                HomePageType.ScrollBigCardOne.code, // 大卡輪撥
                HomePageType.SmallEdm.code,     // 小卡區塊
                HomePageType.ThreeGoods.code,   // 三商品區塊
                HomePageType.BrandEdition.code, // 品牌旗艦館
                HomePageType.BrandZone.code,    // 品牌專區
                HomePageType.FourGoods.code,    // 四商品區塊
                HomePageType.ThreeSmallCard.code, // 三圖文區塊
                HomePageType.SixBanner.code,    // 六圖滾輪
                HomePageType.BankDiscount.code, // 銀行專區
                HomePageType.ScrollGoods.code,  // 商品滾輪
                HomePageType.EightWidthSlide.code, // 八商品區
                HomePageType.DynamicADImage.code -> {
                    listItems.add(HomePageItemWrapper(bean, true))
                }
            }

            // A null adInfo gives a banner row with an empty ad list.
            if (bean.columnType == HomePageType.BigBanner.code) {      // 大廣告輪播圖

                listItems.add(
                    BigBannerItem(bean.adInfo ?: listOf(), "")
                )

            } else if (bean.columnType == HomePageType.TwoCard.code) {  // 大卡區塊
                // Each content entry becomes its own row, carrying the column background colour
                // and a view type derived from the column type.
                bean.contentInfo?.let {
                    for (content in it) {
                        listItems.add(
                            ContentInfoWrapper(
                                content, bean.columnBgColor ?: "",
                                ViewUtils.getViewType(bean.columnType ?: ""), "")
                        )
                    }
                }
                // 分隔線
                listItems.add(
                    HomePageDividerWrapper(
                        0, bean.columnBgColor ?: "", -1,
                        16,
                        ColumnTypeUtils.getColumnCode(
                            HomePageType.Divider
                        )
                    )
                )

                // The extra spacer is added only when underSpace is exactly "1", and it uses the
                // page background colour.
                if (bean.underSpace == "1") { // 下方間隔項
                    listItems.add(
                        HomePageDividerWrapper(
                            R.color.main_page_bg, "",
                            -1, 16,
                            ColumnTypeUtils.getColumnCode(
                                HomePageType.Divider
                            )
                        )
                    )
                }
            } else if (bean.columnType == HomePageType.EDMWebView.code) {
                // The whole bean becomes a single row, with no header and no dividers.
                listItems.add(ColumnEdmItem(bean))
            }
        }

        return listItems
    }

    /**
     * 轉換五小時達區塊資料為 UI 項目。
     *
     * @param result 五小時達結果。
     * @return UI 項目列表。
     */
    private fun convertColumnInfos(
        result: HourDeliveryResult
    ): List<LimitProvider> {
        // Null columnInfos produce an empty list, which loadHourDelivery still publishes.
        val columnBeans = result.columnInfos ?: emptyList()
        val items = mutableListOf<LimitProvider>()

        for (bean in columnBeans) {
            // Address columns add one row each. Goods columns add a title, one row per goods item
            // and a closing PageState(0). Other types add nothing. For example, columns [Address,
            // Goods with 3 items] produce 1 + 1 + 3 + 1 = 6 rows.
            when (bean.columnType) {
                /**
                 * 地址區塊。
                 */
                ModuleType.Address.code -> {
                    items.add(GalveRiaColumnItem(bean))
                }

                /**
                 * 商品區塊。
                 */
                ModuleType.Goods.code -> {
                    // A goods column with a null goodsInfoList is skipped entirely, with no title
                    // and no fetch. A non-null empty list still adds the title and PageState and
                    // starts a fetch with no codes.
                    val goodsInfoList = bean.goodsInfoList ?: continue

                    val goodsCodes = goodsInfoList.map { goods ->
                        goods.goodsCode.orEmpty()
                    }

                    // One fetch is started per goods column. Each fetch rewrites the entire
                    // current list, applying its map to every goods row, not just this column's
                    // rows.
                    loadSaleCounts(goodsCodes)

                    /**
                     * 新增 goods 區塊標題。
                     */
                    items.add(GalveRiaGoodsTitleItem())

                    goodsInfoList.forEach { goods ->
                        items.add(GalveRiaGoodsItem(goods))
                    }

                    // A PageState(0) row closes each goods column's run of rows.
                    items.add(PageState(0))
                }

                /**
                 * 其他區塊類型目前不顯示。
                 */
                else -> Unit
            }
        }

        // Rows follow the server's column order.
        return items
    }
}
