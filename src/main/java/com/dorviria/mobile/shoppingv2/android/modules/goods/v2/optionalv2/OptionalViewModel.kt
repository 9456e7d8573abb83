/*
 * Runs a screen for picking promotion goods with options. It searches promotion goods page by page
 * and builds a list of a marketing header, a filter bar, goods rows and a paging marker. It tracks
 * the spec (A/B or single), quantity and stock of the goods being chosen, then sends the chosen
 * set to the server. The selection lives in two pairs of maps. selectedMap and selectedInfoMap are
 * the working copy; a successful submitOptional copies them into selectedMapActual and
 * savedInfoMap, which addToCart sends and a failed submit restores from. optionalSelectData must
 * be set or restored before any spec, quantity or stock method runs.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import alarm.ApiResult
import api.service.SearchAndAdApi
import api.service.ShopApi
import base.BaseViewModel
import app.goods.optional.partitionInfoByGoodsCode
import app.goods.optional.partitionParametersByGoodsCode
import app.goods.optional2.OptionalInfoUtils
import app.home.model.GoodsListSearchState
import app.list.LimitProvider
import app.list.PageState
import app.net.NoOpObserver
import app.search.share.SearchSortType
import app.search.wrappers.SearchMarketingWrapper
import app.search2.SearchItem
import app.search3.SearchSortOption
import ext.addTo
import ext.safeRun
import util.convertStrToInt
import extensions.hasValue
import app.wrapper.FilterBarWrapper
import app.wrapper.GoodsItemWrapper
import goods2.GoodsListSource
import app.api.request.ApiRequests
import com.dorviria.mobile.domain.data.model.action.ActionGoodsListResult
import com.dorviria.mobile.domain.data.model.goods.AddOptionalParameter
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult
import com.dorviria.mobile.domain.data.model.goods.GoodsReceiveResult
import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult
import com.dorviria.mobile.domain.data.model.goods.OptionAlertResult
import com.dorviria.mobile.domain.data.model.goods.OptionalAddResult
import com.dorviria.mobile.domain.data.model.goods.OptionalDataParameter
import com.dorviria.mobile.domain.data.model.goods.OptionalGoodsInfoParameter
import com.dorviria.mobile.domain.data.model.goods.OptionalGoodsParameter
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult
import com.dorviria.mobile.domain.data.model.goods.OptionalResult
import com.dorviria.mobile.domain.data.model.goods.OptionalResultParameter
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult
import com.dorviria.mobile.domain.data.model.share.v2.ShareType
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.dialog.OptionalSelectData
import kotlinx.coroutines.launch
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.StockNoticeStatus
import livedata.SingleLiveEvent

/**
 * SearchAndAdApi serves the promo search and the threshold alert. ShopApi serves the
 * optional-result and add-to-cart calls. SavedStateHandle keeps optionalSelectData under the
 * "optional_data" key, and remote config picks the recommend group.
 */
class OptionalViewModel(
    private val moecApiService: SearchAndAdApi,
    private val moecAppApiService: ShopApi,
    private val savedStateHandle: SavedStateHandle,
    private val remoteConfig: FirebaseRemoteConfig
) : BaseViewModel() {

    var checkoutEnabled = true

    /**
     * Set by handleSearchResult to whether the last handled result was page 1.
     */
    var isFirstPage = false
        private set

    /**
     * Shared request body, mutated in place. applyGoodsData fills its category fields,
     * submitOptional fills the selection, and receiveGoods, addToCart and requestShortShareUrl
     * read its category values.
     */
    private val optionalDataParameter: OptionalDataParameter by lazy {
        OptionalDataParameter()
    }

    /**
     * Current search criteria. Some methods edit it in place and others replace it with copy().
     * Code holding an alias such as mSearchType only sees edits made before the next replacement.
     */
    private var searchParam = SearchParam.SearchDataParam()

    private val sortedListEvent = SingleLiveEvent<List<LimitProvider>>()

    /**
     * Placeholder until the first handled result. Each page-1 or filter result replaces it, and
     * updateFilterOptions and goodsListSearchState read the latest one.
     */
    private var filterBarWrapper: FilterBarWrapper = FilterBarWrapper(
        GoodsListResult(),
        SearchParam(),
        GoodsListSource.Null,
        SearchResult()
    )


    /**
     * Holds the rendered list. Its current value is read back to append load-more pages and to
     * reuse the marketing header.
     */
    private val goodsListData = SingleLiveEvent<List<LimitProvider>>()

    private val totalCntEvent = SingleLiveEvent<String>()

    private val optionalResultData = MutableLiveData<Pair<String, OptionalResult>>()

    private val addResultData = MutableLiveData<OptionalAddResult>()

    private val alertResultData = MutableLiveData<OptionAlertResult>()

    /**
     * Working selection keyed by goodsCode followed by goodsTypeCode, so a key such as "A1"+"02"
     * stays unique per spec. Its iteration order follows insertion order.
     */
    var selectedMap = linkedMapOf<String, OptionalGoodsParameter>()
        private set

    var selectedInfoMap = linkedMapOf<String, OptionalInfoResult>()
        private set

    /**
     * Last selection the server accepted in submitOptional. addToCart sends this map, not
     * selectedMap.
     */
    private var selectedMapActual = HashMap<String, OptionalGoodsParameter>()

    private var savedInfoMap = HashMap<String, OptionalInfoResult>()

    /**
     * -1 means no result has been handled yet, so isLastPageReached stays false until a page
     * arrives.
     */
    private var maxPage = -1

    /**
     * Next page to request. It only advances when a search result is handled, so a failed request
     * retries the same page.
     */
    private var curPage = 1

    var pageList = emptyList<Any>()

    // region - 狀態事件
    private val singleIndexEvent = SingleLiveEvent<Int>()

    private val indexChangeEvent = SingleLiveEvent<Pair<String, Int>>()

    private val selectedGoodsEvent = SingleLiveEvent<String>()

    private val quantityEvent = SingleLiveEvent<Int>()

    private val paymentEvent = SingleLiveEvent<String?>()

    private val defaultTypeEvent = SingleLiveEvent<PurchaseData.ValidationError>()

    /**
     * lateinit: reading it before it is assigned or restored throws
     * UninitializedPropertyAccessException.
     */
    lateinit var optionalSelectData: OptionalSelectData

    /**
     * Set by receiveGoods before its request. addToCart reads it, so calling addToCart first
     * throws because this field is still uninitialized.
     */
    lateinit var receiveResult: String

    private val stockStatusEvent = SingleLiveEvent<StockNoticeStatus>()

    private val stockNotifyEvent = SingleLiveEvent<GoodsInfoCommonResult>()

    // endregion

    // region - Share

    private val shareEvent = SingleLiveEvent<ShortShareUrlParam.ShortShareUrlRequestData>()

    val shareEventFlow: LiveData<ShortShareUrlParam.ShortShareUrlRequestData> = shareEvent

    /**
     * Taken from the promo data of the last successful search and sent trimmed by receiveGoods.
     */
    private var entpCode = ""

    /**
     * Title and threshold joined by a newline, e.g. "Buy 3\nSpend 999". requestShortShareUrl uses
     * it as the share content.
     */
    private var promoText = ""

    // endregion

    // region - 商品推薦面板 A/B checker

    private val recommendABTestEvent = MutableLiveData<Boolean>()

    // endregion

    fun updatePaymentDescription() {
        paymentEvent.value = optionalSelectData.paymentDescription
    }

    fun queryStockNotify(param: GoodsInfoData) {
        // The subscription is added to disposableHolder(). Only onNext is overridden here, and it
        // publishes the result to stockNotifyEvent.
        disposableHolder().add(ApiRequests.getGoodsInfoRecommend(param)
            .subscribeWith(object : NoOpObserver<GoodsInfoCommonResult>() {
                override fun onNext(result: GoodsInfoCommonResult) {
                    stockNotifyEvent.value = result
                }
            }))
    }

    fun restoreSelectedOptional() {
        // Only restores when nothing is assigned yet, so a live selection is never overwritten. If
        // the key is absent, the field stays uninitialized.
        if (!::optionalSelectData.isInitialized) {
            savedStateHandle.get<OptionalSelectData>("optional_data")?.let {
                optionalSelectData = it
            }
        }
    }

    private fun restoreSelectedMaps() {
        // With no successful submit yet, the snapshot is empty and the working maps keep their
        // unsubmitted edits.
        if (selectedMapActual.size > 0) {
            // Fresh copies, so later edits to the working maps do not touch the snapshot.
            selectedMap = LinkedHashMap(selectedMapActual)
            selectedInfoMap = LinkedHashMap(savedInfoMap)
        }
    }

    fun saveOptionalData() {
        // Must use the same key that restoreSelectedOptional reads.
        savedStateHandle["optional_data"] = optionalSelectData
    }

    fun applySearchParam(param: BaseSearchParam?) {
        // A null param changes nothing. applyFilter still runs a search afterwards.
        if(param == null)
            return

        // A null searchType becomes "", which mapSearchType passes through unchanged. The Accuracy
        // code is stored as the Curator code.
        searchParam.searchType = mapSearchType(param.data.searchType ?: "")
        // Every flag filter below is cleared, so only brand, price, index list and search type
        // carry over from param.
        searchParam.cp = ""
        searchParam.first = ""
        searchParam.superstore = ""
        searchParam.nam = ""
        searchParam.prefere = ""
        searchParam.tvshop = ""
        searchParam.freeze = ""
        searchParam.stockYN = ""
        searchParam.video = ""
        searchParam.cycle = ""
        searchParam.cod = ""
        searchParam.superstorePay = ""
        searchParam.brandCode = param.data.brandCode
        searchParam.brandName = param.data.brandName
        searchParam.priceE = param.data.priceE
        searchParam.priceS = param.data.priceS
        searchParam.indexInfoList = param.data.indexInfoList
        // Any new criteria restart paging at page 1.
        searchParam.curPage = "1"
    }


    /**
     * 選擇 A 規格
     * @param aIndex
     */
    fun onTypeAChanged(aIndex: Int) {
        // Re-selecting the current index skips every event and the quantity reset.
        if (optionalSelectData.typeAIndex == aIndex) {
            return
        }
        optionalSelectData.typeAIndex = aIndex

        // -1 為未選擇狀態
        if (optionalSelectData.typeBIndex != -1 && OptionalInfoUtils.findMatchingInfo(
                optionalSelectData.optionalInfoResult, optionalSelectData.typeAIndex, optionalSelectData.typeBIndex
            ) == null
        ) {
            optionalSelectData.typeBIndex = -1
            // aIndex must be a valid index into the A names list, or this lookup throws.
            selectedGoodsEvent.value = OptionalInfoUtils.listGoodsTypeANames(optionalSelectData.optionalInfoResult)[aIndex]
            optionalSelectData.dataChecked = true
        }

        // Sent after the possible B reset, so observers read a consistent optionalSelectData.
        indexChangeEvent.value = Pair("A", aIndex)

        // Called with no argument, so a spec change resets the quantity to 1. No quantity event
        // fires if it is already 1.
        updateQuantity()

        updateStockStatus()

        updatePaymentDescription()
    }

    /**
     * 選擇 B 規格
     * @param bIndex
     */
    fun onTypeBChanged(bIndex: Int) {
        if (optionalSelectData.typeBIndex == bIndex) {
            return
        }

        optionalSelectData.typeBIndex = bIndex

        // -1 為未選擇狀態
        if (optionalSelectData.typeAIndex != -1 && OptionalInfoUtils.findMatchingInfo(
                optionalSelectData.optionalInfoResult, optionalSelectData.typeAIndex, optionalSelectData.typeBIndex
            ) == null
        ) {
            optionalSelectData.typeAIndex = -1
            selectedGoodsEvent.value = OptionalInfoUtils.listGoodsTypeBNames(optionalSelectData.optionalInfoResult)[bIndex]
            optionalSelectData.dataChecked = true
        }

        indexChangeEvent.value = Pair("B", bIndex)

        updateQuantity()

        updateStockStatus()

        updatePaymentDescription()
    }

    /**
     * 只有一個選項
     * @param index
     */
    fun onSingleChanged(index: Int) {
        if (optionalSelectData.typeSingleIndex == index) {
            return
        }

        // Unlike the A/B handlers, this path does not refresh the payment description.
        optionalSelectData.typeSingleIndex = index

        singleIndexEvent.value = index

        updateQuantity()

        updateStockStatus()
    }

    /**
     * 商品數
     */
    fun updateQuantity(quantity: Int = 1) {
        // An equal value returns early, so no duplicate quantity event is emitted.
        if (optionalSelectData.quantity == quantity) {
            return
        }
        optionalSelectData.quantity = quantity

        quantityEvent.value = quantity
    }

    fun incrementQuantity() {
        // A null stockCount counts as 0, which blocks any increase.
        val curStock = optionalSelectData.stockCount ?: 0

        // Caps the quantity at the stock. For example, with stock 3 and quantity 3, nothing
        // happens.
        if (optionalSelectData.quantity >= curStock) {
            return
        }

        updateQuantity(optionalSelectData.quantity + 1)
    }

    fun decrementQuantity() {
        // The quantity never goes below 1.
        if (optionalSelectData.quantity <= 1) {
            return
        }

        updateQuantity(optionalSelectData.quantity - 1)
    }

    private fun isLastPageReached() : Boolean {
        // For example, with maxPage 5, handling page 5 sets curPage to 6, and 6 > 5 stops further
        // load-more calls.
        return maxPage != -1 && curPage > maxPage
    }

    private fun handleSearchResult(type: String, result: SearchResult) {
        // A result missing search data or promo data is dropped whole: paging state, list and
        // count stay unchanged.
        val list = result.rtnSearchData ?: return
        val promoResult = result.promoData ?: return

        // A missing page number counts as 0 and a missing maxPage as 1. Page 0 of 1 then gets a
        // load-more marker.
        val pageIndex = result.curPage ?: 0
        isFirstPage = (pageIndex == 1)
        maxPage = result.maxPage ?: 1
        curPage = pageIndex + 1

        val newItems = when (type) {
            "identify_load_more" -> {
                val items = mutableListOf<LimitProvider>()
                goodsListData.value?.let {
                    items.addAll(it)
                    if (items.last() is PageState) {
                        items.removeAt(items.lastIndex)
                    }
                    list.goodsInfoList?.forEach { goodsInfo ->
                        items.add(GoodsItemWrapper(goodsInfo))
                    }
                }
                items
            }

            "identify_filter_goods" -> {
                val items = mutableListOf<LimitProvider>()

                list.goodsInfoList?.forEach { goodsInfo ->
                    val wrapper = GoodsItemWrapper(goodsInfo)
                    val code = goodsInfo.goodsCode ?: ""
                    // Keys are goodsCode plus type code, so a prefix match marks a goods as
                    // selected when any of its specs is chosen. An empty code matches any key.
                    selectedMap.keys.firstOrNull {
                        it.startsWith(code)
                    }?.let {
                        wrapper.optionalInfo.isSelect = true
                    }

                    items.add(wrapper)
                }

                // Reuses the header already in the list so it is not rebuilt. Otherwise a new one
                // is made from this result's promo data.
                val promo = goodsListData.value?.firstOrNull {
                    SearchItem.layouts.marketingLayout == it.viewType
                } ?: SearchMarketingWrapper(promoResult)

                items.add(0, promo)

                // Takes a copy of searchParam, so later edits to the criteria do not reach the
                // bar's snapshot.
                filterBarWrapper = FilterBarWrapper(
                    GoodsListResult(),
                    copySearchParam(),
                    GoodsListSource.Null,
                    result
                )
                filterBarWrapper.selectedIndex = 0
                filterBarWrapper.expanded = true

                items.add(1, filterBarWrapper)
                items
            }

            "identify_goods_list" -> {
                val items = mutableListOf<LimitProvider>()

                list.goodsInfoList?.forEach { goodsInfo ->
                    val wrapper = GoodsItemWrapper(goodsInfo)
                    val code = goodsInfo.goodsCode ?: ""
                    selectedMap.keys.firstOrNull {
                        it.startsWith(code)
                    }?.let {
                        wrapper.optionalInfo.isSelect = true
                    }

                    items.add(wrapper)
                }

                val promo = goodsListData.value?.firstOrNull {
                    SearchItem.layouts.marketingLayout == it.viewType
                } ?: SearchMarketingWrapper(promoResult)

                items.add(0, promo)

                filterBarWrapper = FilterBarWrapper(
                    GoodsListResult(),
                    copySearchParam(),
                    GoodsListSource.Null,
                    result
                )
                filterBarWrapper.selectedIndex = 0
                filterBarWrapper.expanded = true

                items.add(1, filterBarWrapper)
                items
            }

            else -> mutableListOf()
        }

        // Page 2 of 5 appends PageState(1), and page 5 of 5 appends PageState(0). A page past
        // maxPage gets no marker.
        if (pageIndex < maxPage) {
            newItems.add(PageState(1)) // load more
        } else if (pageIndex == maxPage) {
            newItems.add(PageState(0)) // no more data
        }

        goodsListData.value = newItems

        totalCntEvent.value = result.totalCnt.toString()
    }

    /**
     * A new SearchParam from the current one, so the request or the bar cannot change the live
     * criteria.
     */
    fun copySearchParam(): SearchParam = SearchParam(searchParam)

    fun updateFilterOptions(selectedIndex: Int) {
        // Updates the shared wrapper first, because updateTypeList builds its replacement from
        // this field.
        filterBarWrapper.selectedIndex = selectedIndex
        val currentItems = goodsListData.value.orEmpty()
        sortedListEvent.value = updateTypeList(currentItems, selectedIndex)
    }

    /**
     * 領貨
     * @param goodsReceiveResult
     */
    fun receiveGoods(goodsReceiveResult: GoodsReceiveResult) = viewModelScope.launch {
        loadingLiveData().value = true

        // Sends the working selectedMap, not the submitted snapshot, together with the current
        // promo number and the trimmed entpCode.
        val addOptionalParam = AddOptionalParameter()
        val optionalGoodsInfoParam = OptionalGoodsInfoParameter(
            categoryCode = optionalDataParameter.cateCode,
            receiveCode = goodsReceiveResult.goodsReceiveCode,
            entpCode = entpCode.trim()
        ).apply {
            optionalGoods = selectedMap.values.toList()
            promoteNum = searchParam.promoNo
        }

        addOptionalParam.optionalGoodsInfo = optionalGoodsInfoParam

        // Stored before the request, so addToCart can use it even if the alert call fails.
        receiveResult = goodsReceiveResult.goodsReceiveCode ?: ""

        // On success only the alert result is published. On failure, loading ends and the
        // "identify_checkout" error key is emitted.
        val result = moecApiService.getThresholdAlert(addOptionalParam)
        if (result is ApiResult.Success) {
            loadingLiveData().value = false
            alertResultData.value = result.data
        } else {
            loadingLiveData().value = false
            errorEvent().value = "identify_checkout"
        }
    }

    /**
     * Sends the last accepted selection and the promote number of the last optional result. A null
     * optional result leaves promoteNum null.
     */
    fun addToCart() = viewModelScope.launch {
        val addToCartParam = AddOptionalParameter()
        val optionalGoodsInfoParam = OptionalGoodsInfoParameter(
            categoryCode = optionalDataParameter.cateCode,
            receiveCode = receiveResult,
            promoteNum = optionalResultLiveData.value?.second?.promoteNum,
            optionalGoods = selectedMapActual.values.toList()
        )

        addToCartParam.optionalGoodsInfo = optionalGoodsInfoParam

        val result = moecAppApiService.addOptional(addToCartParam)
        if (result is ApiResult.Success) {
            addResultData.value = result.data
        } else {
            errorEvent().value = "identify_checkout"
        }

    }.addTo(loadingLiveData())

    /**
     * 提交選購資訊
     */
    fun submitOptional(identifyKey: String) = viewModelScope.launch {
        loadingLiveData().value = true
        // Mutates the shared optionalDataParameter, so its selection fields stay set for later
        // requests.
        optionalDataParameter.apply {
            isSelected = "true"
            optionalGoodsInfo = OptionalGoodsInfoParameter().apply {
                optionalGoods = selectedMap.values.toList()
                promoteNum = searchParam.promoNo
            }
        }
        val optionalParam = OptionalResultParameter().apply {
            data = optionalDataParameter
        }
        val result = moecAppApiService.getOptionalResult(optionalParam)

        if (result is ApiResult.Success) {
            loadingLiveData().value = false
            // The caller's identifyKey is paired with the result so observers can tell which
            // action it answers. The snapshot is then taken from the working maps.
            optionalResultData.value = Pair(identifyKey, result.data)
            saveSelection()
        } else {
            // Rolls the working maps back to the last accepted selection before reporting the
            // error.
            restoreSelectedMaps()
            loadingLiveData().value = false
            errorEvent().value = identifyKey
        }
    }

    /**
     * A/B 示意圖
     */
    fun mutipleTypeInfo(): List<GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo> {
        // These getters return an empty list when the field is null, so callers never see null.
        return optionalSelectData.optionalInfoResult.goodsMutipleType?.goodsMutipleTypeInfo ?: emptyList()
    }

    /**
     * 倉儲調整
     */
    fun updateStockStatus() {
        stockStatusEvent.value = optionalSelectData.stockStatus
    }

    /**
     * 規格表
     */
    fun goodsTypeInfoList(): List<GoodsTypeInfoResult> {
        return optionalSelectData.optionalInfoResult.goodsTypeInfo ?: emptyList()
    }

    /**
     * 預設規格
     */
    fun selectDefaultType() : Boolean {
        // Returns true when every spec is chosen. Otherwise it emits only the first missing spec
        // and returns false.
        val unselectedList = optionalSelectData.notSelectedTypes

        if(unselectedList.isNotEmpty()) {
            defaultTypeEvent.value = unselectedList[0]
            return false
        }

        return true
    }

    /**
     * 以目前選擇的規格與數量更新已選商品
     */
    fun removeSelectedGoods() {
        // The results of the partition helpers replace both working maps before the current spec's
        // entry is rewritten.
        selectedMap = selectedMap.partitionParametersByGoodsCode(
            optionalSelectData.optionalInfoResult.goodsCode
        )

        selectedInfoMap = selectedInfoMap.partitionInfoByGoodsCode(
            optionalSelectData.optionalInfoResult.goodsCode
        )

        // Removing the key before putting it back moves the entry to the end of the insertion
        // order. Putting it onto an existing key would keep its old position.
        selectedMap.remove(optionalSelectData.optionalInfoResult.goodsCode + optionalSelectData.goodsTypeCode)
        selectedInfoMap.remove(optionalSelectData.optionalInfoResult.goodsCode + optionalSelectData.goodsTypeCode)

        selectedMap[optionalSelectData.optionalInfoResult.goodsCode + optionalSelectData.goodsTypeCode] =
            OptionalGoodsParameter().apply {
                goodsCode = optionalSelectData.optionalInfoResult.goodsCode ?: ""
                goodsTypeCode = optionalSelectData.goodsTypeCode ?: ""
                goodsNum = optionalSelectData.quantity.toString()
                // Strips "$" and "," so, for example, "$1,280" is sent as "1280". A null price
                // becomes "".
                goodsPriceDiscount = optionalSelectData.optionalInfoResult.goodsPriceDiscount?.replace("$", "")?.replace(",", "") ?: ""
            }

        selectedInfoMap[optionalSelectData.optionalInfoResult.goodsCode + optionalSelectData.goodsTypeCode] =
            optionalSelectData.optionalInfoResult
    }

    fun imgUrlList(): List<String> {
        return optionalSelectData.optionalInfoResult.imgUrl ?: emptyList()
    }

    fun applyGoodsData(
        parameter: GoodsDataParameter?,
        s: String?,
        result: ActionGoodsListResult?,
        block: (Boolean) -> Unit
    ) {
        // A new entry point restarts paging and sets the recommend group from the remote config
        // flag.
        searchParam.promoNo = s
        searchParam.curPage = "1"
        searchParam.recommendGroup = if (remoteConfig.getBoolean("isNewCuratorRecommend")) {
            "groupB"
        } else {
            "groupA"
        }

        // Copy taken after the parameter fields are written below. applySearchParam then clears
        // the flag filters, resets the page to 1, and takes brand, price, index list and search
        // type from this copy.
        searchParam.brandName = parameter?.brandName
        searchParam.priceE = parameter?.priceE
        searchParam.priceS = parameter?.priceS
        searchParam.indexInfoList = parameter?.indexInfoList

        // A non-empty searchType on parameter is only checked here, never copied. In that case the
        // current searchParam.searchType stays.
        if(parameter?.searchType.isNullOrEmpty()) {
            searchParam.searchType = SearchSortOption.Curator.code
        }

        val param = copySearchParam()

        // Applying a copy of the criteria to themselves clears the flag filters and maps the
        // Accuracy type to Curator.
        applySearchParam(param)

        // Everything below runs only with a result, and block is never invoked without one.
        if (result != null) {
            val urlParameter = result.extraValue?.urlParameter.orEmpty()
            // 補上假網址以便解析查詢參數
            val targetUrl = if (!urlParameter.startsWith("http://") && !urlParameter.startsWith("https://")) {
                "http://shop.example?$urlParameter"
            } else {
                urlParameter
            }

            // An alias, not a copy: the writes below change searchParam itself.
            val mSearchType = searchParam
            mSearchType.cateCode = ""

            safeRun {
                val uri = Uri.parse(targetUrl)
                val sortType = uri.getQueryParameter("sortType") ?: ""
                // A missing or empty sortType query parameter falls back to the Curator code.
                mSearchType.searchType = if (sortType.hasValue()) {
                    sortType
                } else {
                    SearchSortOption.Curator.code
                }
            }

            val mOptional = optionalDataParameter
            mOptional.cateCode = result.categoryCode
            mOptional.cateLevel = result.extraValue?.cateLevel
            mOptional.cateType = result.extraValue?.specialCateType
            mOptional.promoteGoodsCode = listOf()
            // The list from extraValue is used unless the url carries a promoGoodsCode, which then
            // replaces it with a single-item list.
            mOptional.promoteGoodsCode = result.extraValue?.promoGoodsCode

            safeRun {
                val uri = Uri.parse(targetUrl)
                val promoGoodsCode =
                    uri.getQueryParameter("promoGoodsCode") ?: ""
                if (promoGoodsCode.hasValue()) {
                    mOptional.promoteGoodsCode = arrayListOf(promoGoodsCode)
                }
            }

            // Tells the caller whether the category code starts with "12".
            block.invoke(result.categoryCode.startsWith("12"))
        }
    }

    fun requestShortShareUrl() {
        // Builds the share request from the stored promo text, category fields and current
        // filters. The searchType is sent as stored, without the Curator-to-Accuracy mapping.
        val shareType = ShareType.Classification.value
        val parameter = promoText

        val cateLevel = optionalDataParameter.getCateLevel
        val cateType = optionalDataParameter.getCateType
        val cateCode = optionalDataParameter.getCateCode
        val priceS = searchParam.getGetPriceS()
        val priceE = searchParam.getGetPriceE()
        val searchType = searchParam.getGetSearchType()
        val brandName = searchParam.getGetBrandName()
        val brandCode = searchParam.getGetBrandCode()
        val indexInfoList = searchParam.getGetIndexInfoList()
        val condition =
            ShortShareUrlParam.FilterCondition(
                sortType = searchType,
                cateCode = cateCode,
                priceS = priceS,
                priceE = priceE,
                brandCode = brandCode,
                brandName = brandName,
                indexInfoList = indexInfoList
            )

        shareEvent.value = ShortShareUrlParam.ShortShareUrlRequestData(
            type = shareType,
            content = parameter,
            cateLevel = cateLevel,
            cateType = cateType,
            filterCondition = condition
        )
    }

    fun changeSearchType(searchType: String) {
        // A new sort order restarts at page 1 before searching.
        curPage = 1

        // Replaces searchParam with a copy rather than editing it. Any earlier alias keeps the old
        // object.
        searchParam = searchParam.copy(searchType = mapSearchType(searchType))

        searchGoods("identify_filter_goods")
    }

    /**
     * 以篩選條件重新搜尋
     */
    fun applyFilter(param: BaseSearchParam?) {
        curPage = 1

        applySearchParam(param)

        searchGoods("identify_filter_goods")
    }

    /**
     * 商品列表搜尋
     * @param identifyKey identify_goods_list / identify_filter_goods / identify_load_more
     */
    fun searchGoods(identifyKey: String) = viewModelScope.launch {

        // Load-more stops silently on the last page, without touching loading or errors.
        if(identifyKey == "identify_load_more" && isLastPageReached())
            return@launch

        // Only full-list searches show loading, but every finished path clears it.
        if (identifyKey == "identify_goods_list" || identifyKey == "identify_filter_goods") {
            loadingLiveData().value = true
        }

        // The request page comes from curPage, so the string page in searchParam is rewritten on
        // every call.
        searchParam = searchParam.copy(curPage = curPage.toString())

        val param = copySearchParam()

        val result = moecApiService.getSearchPromoGoods(param)

        if (result is ApiResult.Success) {

            val data = result.data

            // Only resultCode "200" counts as data. Any other code emits the error key and hides
            // the recommend panel.
            if (data.resultCode == "200") {

                promoText = String.format(
                    "%s\n%s",
                    data.promoData?.title.orEmpty(),
                    data.promoData?.threshold.orEmpty()
                )

                entpCode = data.promoData?.entpCode ?: ""

                recommendABTestEvent.value = data.isRecommendABTesting ?: false

                handleSearchResult(identifyKey, data)
            } else {
                errorEvent().value = identifyKey
                recommendABTestEvent.value = false
            }

            loadingLiveData().value = false
        } else {
            if (identifyKey == "identify_load_more") {
                val page = searchParam.curPage
                // Rolls the string page back by one after a failed load-more, e.g. "3" becomes
                // "2".
                searchParam.curPage = (page?.convertStrToInt(1)?.minus(1)).toString()
            }
            loadingLiveData().value = false
            errorEvent().value = identifyKey
        }
    }

    private fun saveSelection() {
        // Called only after a successful submit. It stores copies so that later edits keep the
        // snapshot intact.
        selectedMapActual = LinkedHashMap(selectedMap)
        savedInfoMap = LinkedHashMap(selectedInfoMap)
    }

    fun goodsListSearchState() :GoodsListSearchState {
        // Before the first handled result, this returns the placeholder wrapper's options.
        return filterBarWrapper.filterOptions
    }

    fun searchParamForRequest(): BaseSearchParam {
        // Inverse of mapSearchType: the Curator code stored internally goes out as the Accuracy
        // code, and any other type passes through.
        val searchType = if (SearchSortOption.Curator.code == searchParam.searchType) {
            SearchSortType.Accuracy.code
        } else {
            searchParam.searchType
        }

        return SearchParam(searchParam.copy(searchType = searchType))
    }

    private fun mapSearchType(searchType: String): String {
        return if (SearchSortType.Accuracy.code == searchType) {
            SearchSortOption.Curator.code
        } else {
            searchType
        }
    }

    /**
     * Each filter bar is replaced by a new instance built from the current filterBarWrapper
     * fields, not from the item itself. All other items are kept by reference.
     */
    fun updateTypeList(curList: List<LimitProvider>, newIndex: Int): List<LimitProvider> {
        val newList = mutableListOf<LimitProvider>()

        curList.forEach {
            if (it is FilterBarWrapper) {
                val wrapper = FilterBarWrapper(
                    filterBarWrapper.goodsListResult,
                    filterBarWrapper.searchParam,
                    filterBarWrapper.goodsListType,
                    filterBarWrapper.searchResult
                )
                wrapper.selectedIndex = newIndex
                wrapper.expanded = true
                newList.add(wrapper)
            } else {
                newList.add(it)
            }
        }

        return newList
    }

    /**
     * Read-only views of the private events and data. The SingleLiveEvent-backed ones carry
     * one-off signals.
     */
    val alertLiveData: LiveData<OptionAlertResult>
        get() = alertResultData

    val addLiveData: LiveData<OptionalAddResult>
        get() = addResultData

    val optionalResultLiveData: LiveData<Pair<String, OptionalResult>>
        get() = optionalResultData

    val paymentLiveData: LiveData<String?>
        get() = paymentEvent

    val quantityLiveData: LiveData<Int>
        get() = quantityEvent

    val goodsListLiveData: LiveData<List<LimitProvider>>
        get() = goodsListData

    val totalCntLiveData: LiveData<String>
        get() = totalCntEvent

    val stockNotifyLiveData: LiveData<GoodsInfoCommonResult>
        get() = stockNotifyEvent

    val indexChangeLiveData: LiveData<Pair<String, Int>>
        get() = indexChangeEvent

    val selectedGoodsLiveData: LiveData<String>
        get() = selectedGoodsEvent

    val singleIndexLiveData: LiveData<Int>
        get() = singleIndexEvent

    val stockStatusLiveData: LiveData<StockNoticeStatus>
        get() = stockStatusEvent

    val recommendABTestLiveData: LiveData<Boolean>
        get() = recommendABTestEvent

    val defaultTypeLiveData: LiveData<PurchaseData.ValidationError>
        get() = defaultTypeEvent

    companion object
}
