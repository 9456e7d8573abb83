/*
 * Holds the state of a goods search screen and turns navigation input into goods list requests and
 * search-page parameters. applyActionResult decodes an ActionResult into actionGoodsList and fills
 * goodsParameter, either by merging into a parameter passed in or by building a new one from the
 * query string in extraValue. loadGoodsList then sends goodsParameter to the repository and
 * publishes the result paired with the parameter it used. updateSearchParameters separately builds
 * a SearchPageParameters from category crumbs and the brand-mode flag, and postSearchParameters
 * publishes it. The other members are setters, getters and LiveData relays that the screen uses to
 * signal triggers, resets and load state.
 */
package search.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.goods4.GoodsRemoteDataSource
import app.intent.JsonUtils
import app.remoteconfig.RemoteConfigManager
import com.dorviria.mobile.domain.data.model.action.ActionGoodsListResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult
import com.dorviria.mobile.domain.data.model.v2.GoodsListRequestData
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchTrackParameters
import com.dorviria.mobile.domain.data.model.search.GroupFilterItem
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import common.tryOrNull
import extensions.hasValue
import extensions.toSafeInt
import goods.widgets.CategoryLevel
import goods.widgets.GoodsTabType
import alarm.ApiResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URLDecoder
import java.util.LinkedList
import java.util.Locale

/**
 * remoteConfig defaults to the Firebase singleton and is read only in loadGoodsList to choose
 * recommendGroup. Every post and set method here writes LiveData.value, so callers must be on the
 * main thread.
 */
class SearchGoodsViewModel(
    private val repository: GoodsRemoteDataSource,
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
) : ViewModel() {
    /**
     * Shared by applyActionResult, which sets or builds it, and loadGoodsList, which sends it. If
     * loadGoodsList runs while this is still null, the request and the published pair each use a
     * fresh default GoodsDataParameter, and they are two separate instances.
     */
    private var goodsParameter: GoodsDataParameter? = null
    /**
     * Read only by updateSearchParameters, where it picks between the brand and normal-category
     * branches, so setBrandMode must be called before that method.
     */
    private var isBrandMode = false
    /**
     * Replaced on every non-null applyActionResult call. applyExtraValueParameters reads
     * extraValue and categoryCode from it afterwards.
     */
    private var actionGoodsList = ActionGoodsListResult()

    /**
     * Carries the response, or null on failure, together with the parameter that produced it.
     * getCateLevelValue reads its last value.
     */
    private val _goodsListLiveData = MutableLiveData<Pair<GoodsListResult?, GoodsDataParameter>>()
    val goodsListLiveData: LiveData<Pair<GoodsListResult?, GoodsDataParameter>> = _goodsListLiveData

    private val _shareUrlLiveData = MutableLiveData<ShortShareUrlResult>()
    val shareUrlLiveData: LiveData<ShortShareUrlResult> = _shareUrlLiveData

    /**
     * Set to false after every loadGoodsList call, whether the call succeeded or failed. Nothing
     * in this class sets it to true.
     */
    private val _pageResetLiveData = MutableLiveData<Boolean?>()
    val pageResetLiveData: LiveData<Boolean?> = _pageResetLiveData

    private var query: GoodsListRequestData = GoodsListRequestData()
    /**
     * Replaced only on a successful load, so a failed load leaves the previous filters visible
     * through getFilterList.
     */
    private var filterList: List<GroupFilterItem> = emptyList()

    private val _searchTriggerLiveData = MutableLiveData<Boolean>()
    private val _searchModeLiveData = MutableLiveData<String>()
    private val _resetLiveData = MutableLiveData<Boolean?>()
    private val _refreshFlagLiveData = MutableLiveData<Boolean>()
    private val _loadFinishedLiveData = MutableLiveData<Boolean>()
    /**
     * Published only by postLoadResult, always in the same call as _loadFinishedLiveData.
     */
    private val _pairLiveData = MutableLiveData<Pair<ActionGoodsListResult, GoodsDataParameter>>()

    private var searchKeyword = ""
    private val _searchParamsLiveData = MutableLiveData<SearchPageParameters>()
    /**
     * Used as the default until updateSearchParameters assigns a new value. postSearchParameters
     * publishes whatever is stored at that moment.
     */
    private var searchParameters: SearchPageParameters = SearchPageParameters(null, null, null, null, null, false, null, null, false, null, 0x3ff, null)

    fun getSearchKeyword() = searchKeyword

    fun getFilterList() = filterList

    fun getRequestData() = query

    fun getSearchParamsLiveData(): LiveData<SearchPageParameters> = _searchParamsLiveData

    fun getPairLiveData(): LiveData<Pair<ActionGoodsListResult, GoodsDataParameter>> = _pairLiveData

    /**
     * 解析查询参数字符串
     * @param queryString 查询参数字符串（例如："key1=value1&key2=value2"）
     * @return 包含解析出的参数的HashMap
     */
    private fun parseQueryString(queryString: String?): HashMap<String, Any> {
        // A null query yields an empty map. An empty string splits to a single empty element,
        // which the check below skips.
        val paramList = queryString?.split("&") ?: emptyList()

        val queryMap = HashMap<String, Any>()

        for (param in paramList) {
            if (param.isNotEmpty() && param.contains("=")) {
                // Only the first "=" separates key from value, so "a=b=c" gives key "a" with value
                // "b=c". Keys are not URL-decoded, and a repeated key keeps its last value.
                val key = param.substring(0, param.indexOf("="))
                val rawValue: Any = param.substring(param.indexOf("=") + 1, param.length)
                val value = runCatching {
                    // If decoding throws, for example on a malformed percent escape, the raw
                    // undecoded text is kept, so every value in the map is a String.
                    URLDecoder.decode(rawValue as String, "utf8")
                }.getOrDefault(rawValue)
                queryMap[key] = value
            }
        }
        return queryMap
    }

    fun getRepository() = repository

    fun getCateLevelValue(): String {
        // Returns an empty string before the first load, after a failed load (first is null), or
        // when the response has no cateLevel.
        return _goodsListLiveData.value?.first?.cateLevel ?: ""
    }

    fun getSearchModeLiveData(): LiveData<String> = _searchModeLiveData

    fun postSearchMode(mode: String) {
        _searchModeLiveData.value = mode
    }

    fun requestShortShareUrl(param: ShortShareUrlParam) = viewModelScope.launch {
        // Only a Success whose data is non-null updates shareUrlLiveData. Any other outcome leaves
        // the previous value in place.
        when (val result = repository.getShortShareUrl(param)) {
            is ApiResult.Success -> {
                result.data?.let {
                    _shareUrlLiveData.value = it
                }
            }

            is ApiResult.Error -> {
                //FIXME 失敗題示
            }

            else -> {}
        }
    }

    /**
     * 預設以推薦排序的分類類型
     */
    fun getVirtualSortTypes(): List<String> = listOf(
        GoodsTabType.Virtual.label,
        GoodsTabType.ComingSoon.label,
        GoodsTabType.Top30.label,
        GoodsTabType.New.label,
        GoodsTabType.Sale.label,
        GoodsTabType.Cphot.label
    )

    fun resetPage() {
        // Only raises the flag observed through getResetLiveData. No state in this view model is
        // cleared.
        _resetLiveData.value = true
    }

    fun isBrandMode(): Boolean = isBrandMode

    /**
     * Missing query flags become "N" in applyExtraValueParameters, while present values are kept
     * as found (already uppercased there).
     */
    private fun nullToN(code: String?) = code ?: "N"

    fun postSearchTrigger() {
        _searchTriggerLiveData.value = true
    }

    private fun truncateCategoryCode(categoryCode: String, secondSidFlag: Int): String {
        // A code shorter than the prefix length yields an empty string, which then matches no
        // crumb in updateSearchParameters.
        if (secondSidFlag > categoryCode.length) return ""
        val remainder = categoryCode.substring(0, secondSidFlag)
        // Keeps the first secondSidFlag characters and pads with '0' to ten characters. For
        // example, "1234567890" with 5 gives "1234500000", and with 2 gives "1200000000".
        return remainder.padEnd(10, '0')
    }

    // -----------------------------
    // CacheLimitSearchParameters 建立
    // -----------------------------
    private fun createSearchParameters(
        searchMode: SearchMode,
        headParam: String = "",
        tailParam: String = "",
        categoryCrumbs: List<CategoryCrumbsResult> = emptyList(),
        cateLevel: Int = -1,
        brandName: String = ""
    ): SearchPageParameters {
        // The brandName slot receives a category name from updateSearchParameters, not a brand
        // name.
        val cacheLimitParams = SearchPageParameters.CacheLimitSearchParameters(
            headParam,
            tailParam,
            brandName
        )
        // The tracking name always comes from the first crumb, whichever crumb supplied the head
        // parameter.
        val trackParams = SearchTrackParameters(
            cateLevel,
            categoryCrumbs.getOrNull(0)?.categoryName.orEmpty()
        )
        return SearchPageParameters(
            SearchOnboardingType.Main.INSTANCE, searchMode, null, null, null, false,
            trackParams, cacheLimitParams, false, null, 0x33c, null
        )
    }

    /**
     * Only stores the result in searchParameters. postSearchParameters must be called afterwards
     * to publish it. When the crumb this branch needs is missing, the method returns early and the
     * previous searchParameters stays.
     */
    fun updateSearchParameters(params: UpdateSearchParams) = with(params) {
        val categoryTree = categoryCrumbs
        val cateCode = categoryCode
        val brandCode = tailCode
        val level = categoryLevel
        val manual = isManual

        if (manual) {
            // 手動模式
            if (!isBrandMode) {
                // Levels above 1 keep a five-character prefix of the category code, and level 1 or
                // lower keeps two. The crumb whose code equals that padded prefix supplies the
                // name, or the name is empty when none matches.
                val endsSid = if (level > 1) 5 else 2
                val headParam = truncateCategoryCode(cateCode, endsSid)
                val catName = categoryTree.firstOrNull { it.categoryCode == headParam }?.categoryName.orEmpty()
                searchParameters = createSearchParameters(
                    SearchMode.NormaCategoryFullSite.INSTANCE,
                    headParam = headParam,
                    tailParam = brandCode,
                    categoryCrumbs = categoryTree,
                    cateLevel = level,
                    brandName = catName
                )
            } else if (cateCode == "2100000000") {
                // In brand mode this one category code switches to full-site search, with no head,
                // tail or crumb data.
                searchParameters = createSearchParameters(SearchMode.FullSite.INSTANCE)
            } else {
                // Brand-mode manual search uses the second crumb. With fewer than two crumbs
                // nothing is updated.
                val crumb = categoryTree.getOrNull(1) ?: return@with
                val catName2 = crumb.categoryName.orEmpty()
                val cateCode2 = crumb.categoryCode.orEmpty()
                searchParameters = createSearchParameters(
                    SearchMode.BrandCategoryFullSite.INSTANCE,
                    headParam = cateCode2,
                    tailParam = brandCode,
                    categoryCrumbs = categoryTree,
                    cateLevel = level,
                    brandName = catName2
                )
            }
        } else {
            // 自動模式
            if (isBrandMode) {
                // Automatic brand mode also uses the second crumb, but it falls back to full-site
                // search instead of returning when that crumb is missing. The tail parameter is
                // left empty.
                if (categoryTree.size > 1) {
                    val catName = categoryTree[1].categoryName.orEmpty()
                    val catCode = categoryTree[1].categoryCode.orEmpty()
                    searchParameters = createSearchParameters(
                        SearchMode.BrandCategoryFullSite.INSTANCE,
                        headParam = catCode,
                        tailParam = "",
                        categoryCrumbs = categoryTree,
                        cateLevel = level,
                        brandName = catName
                    )
                } else {
                    searchParameters = createSearchParameters(SearchMode.FullSite.INSTANCE)
                }
            } else {
                // Automatic normal mode passes the full categoryCode untruncated and names it
                // after the deepest crumb. An empty crumb list leaves searchParameters unchanged.
                val lastCrumb = categoryTree.lastOrNull() ?: return@with
                val catName = lastCrumb.categoryName.orEmpty()
                searchParameters = createSearchParameters(
                    SearchMode.NormaCategoryFullSite.INSTANCE,
                    headParam = cateCode,
                    tailParam = "",
                    categoryCrumbs = categoryTree,
                    cateLevel = level,
                    brandName = catName
                )
            }
        }
    }

    fun postSearchParameters() {
        _searchParamsLiveData.value = searchParameters
    }


    fun getSearchTriggerLiveData(): LiveData<Boolean> = _searchTriggerLiveData

    fun getResetLiveData(): LiveData<Boolean?> = _resetLiveData

    fun setSearchKeyword(word: String) {
        searchKeyword = word
    }

    fun setBrandMode(mode: Boolean) {
        isBrandMode = mode
    }

    fun setRequestData(data: GoodsListRequestData) {
        query = data
    }

    fun postRefreshFlag(value: Boolean) {
        _refreshFlagLiveData.value = value
    }

    fun getRefreshFlagLiveData(): LiveData<Boolean> = _refreshFlagLiveData

    fun getLoadFinishedLiveData(): LiveData<Boolean> = _loadFinishedLiveData

    fun postLoadResult(finished: Boolean, pair: Pair<ActionGoodsListResult, GoodsDataParameter>) {
        _loadFinishedLiveData.value = finished
        _pairLiveData.value = pair
    }

    /**
     * 是否為有效JSON字符串
     */
    private fun isJsonObject(value: String?): Boolean {
        // Null or empty input is rejected without trying a parse. Text that is valid JSON but not
        // an object, such as an array, also returns false because JSONObject rejects it.
        if (value.isNullOrEmpty()) return false
        return try {
            JSONObject(value)
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * The goodsParameter argument is stored even when it is null. If actionResult is null nothing
     * else happens and onParametersUpdated is never called. Otherwise the callback runs after
     * goodsParameter has been merged or rebuilt, so it sees the final state.
     */
    fun applyActionResult(
        goodsParameter: GoodsDataParameter?,
        actionResult: ActionResult?,
        onParametersUpdated: (ActionGoodsListResult) -> Unit
    ) {
        this.goodsParameter = goodsParameter

        // 1. 解析 actionResult 並更新 actionGoodsList
        actionResult?.let { result ->
            actionGoodsList = result.toActionGoodsList()

            // A caller-supplied parameter is merged in place: cateLevel and cateType are
            // overwritten only when extraValue has them, while cateCode and isSpecialSortType are
            // always overwritten.
            if (this.goodsParameter != null) {
                val cateLevel = actionGoodsList.extraValue?.cateLevel
                val cateType = actionGoodsList.extraValue?.specialCateType
                val urlParam = actionGoodsList.extraValue?.urlParameter
                // 2. 更新 goodsParameter
                this.goodsParameter?.apply {
                    if (cateLevel.hasValue()) this.cateLevel = cateLevel
                    if (cateType.hasValue()) this.cateType = cateType
                    cateCode = actionGoodsList.categoryCode
                    isSpecialSortType = result.extraValue?.isSpecialSortType ?: false
                    // Hot changes to Recommend when the category type is one of the virtual sort
                    // types. Otherwise a sortType from the URL query wins over the current one.
                    // For example, with cateType not virtual and urlParameter "sortType=5",
                    // sortType becomes "5".
                    val sortType = if (getVirtualSortTypes().contains(this.cateType) && this.sortType == SearchSortOption.Hot.code) {
                        SearchSortOption.Recommend.code
                    } else {
                        val urlSortType = tryOrNull { parseQueryString(urlParam)["sortType"] as String? }
                        if (urlSortType.hasValue()) urlSortType else this.sortType
                    }

                    this.sortType = sortType
                    // When the sort type is not marked special, specialSortType mirrors the
                    // sortType just chosen.
                    if (!isSpecialSortType) {
                        specialSortType = this.sortType
                    }
                }
            } else {
                // 3. 若 goodsParameter 為 null，從 extraValue 取得參數
                applyExtraValueParameters()
            }

            // 4. 回傳結果
            onParametersUpdated(actionGoodsList)
        }
    }

    /**
     * 依 actionGoodsList 的 extraValue 建立新的 goodsParameter
     */
    private fun applyExtraValueParameters() {
        // Always starts from a fresh parameter, discarding any earlier one. If urlParameter is
        // empty, only the defaults in the second apply block below are filled in.
        goodsParameter = GoodsDataParameter()
        val urlParameter = actionGoodsList.extraValue?.urlParameter
        val queryMap = runCatching { parseQueryString(urlParameter) }.getOrDefault(HashMap())

        // 取出參數值並轉為大寫
        fun upperValue(key: String): String? = (queryMap[key] as String?)?.uppercase(Locale.getDefault())

        if (urlParameter.hasValue()) {
            goodsParameter?.apply {
                sortType = queryMap["sortType"] as String? ?: ""
                cp = nullToN(upperValue("cp"))
                first = nullToN(upperValue("first"))
                superstore = nullToN(upperValue("superstore"))
                tvshop = nullToN(upperValue("tvshop"))
                freeze = nullToN(upperValue("freeze"))
                priceE = upperValue("priceE") ?: ""
                priceS = upperValue("priceS") ?: ""
                NAM = nullToN(upperValue("NAM"))
                prefere = nullToN(upperValue("prefere"))
                stockYN = nullToN(upperValue("stock"))
                video = nullToN(upperValue("_advVideo"))
                cycle = nullToN(upperValue("_advCycle"))
                cod = nullToN(upperValue("_advCod"))
                superstorePay = nullToN(upperValue("_advSuperstorePay"))
                // Assigned from the URL first, but the second apply block below overwrites it when
                // extraValue has its own cateLevel.
                cateLevel = queryMap["cateLevel"] as String?

                val mainAttrs = queryMap["_mAttL"] as String?
                val subAttrs = queryMap["_sAttL"] as String?
                val noAttrs = queryMap["_noAttL"] as String?
                if (mainAttrs.hasValue() && subAttrs.hasValue() && noAttrs.hasValue()) {
                    // An attribute filter is built only when all three lists are present and the
                    // sub and number lists have the same count. Names beyond that count are
                    // dropped. For example, _mAttL "Color,Size", _sAttL "Red##Blue,M" and _noAttL
                    // "1##2,3" give Color with values [Red, Blue] and numbers [1, 2], and Size
                    // with [M] and [3].
                    val mainList = mainAttrs?.split(",".toRegex())
                    val subList = subAttrs?.split(",".toRegex())
                    val noList = noAttrs?.split(",".toRegex())
                    if (subList?.size == noList?.size) {
                        val indexInfos = LinkedList<GoodsDataParameter.GoodsParameterIndexInfoList>()
                        mainList?.take(subList?.size ?: 0)?.forEachIndexed { index, _ ->
                            val name = mainList[index]
                            val subValues = subList?.get(index)?.split("##".toRegex())
                            val noValues = noList?.get(index)?.split("##".toRegex())
                            indexInfos.add(
                                GoodsDataParameter.GoodsParameterIndexInfoList(
                                    indexName = name,
                                    indexContent = subValues,
                                    indexContentNo = noValues
                                )
                            )
                        }
                        indexInfoList = indexInfos
                    }
                }

                val brandSeriesStr: CharSequence = queryMap["brandSeriesStr"] as String? ?: ""
                if (brandSeriesStr.isNotEmpty()) {
                    // Each comma-separated entry is a name and number joined by "##". For example,
                    // "A##1,B" gives A/1 and B with an empty number.
                    val seriesArray = brandSeriesStr.split(",".toRegex()).toTypedArray()
                    val seriesList = ArrayList<BrandSeriesListResult>()
                    for (series in seriesArray) {
                        val seriesResult = BrandSeriesListResult()
                        val parts = series.split("##".toRegex())
                        seriesResult.brandSeriesName = parts.getOrNull(0) ?: ""
                        seriesResult.brandSeriesNo = parts.getOrNull(1) ?: ""
                        seriesList.add(seriesResult)
                    }
                    brandSeriesList = seriesList
                }

                brandName = (queryMap["brandName"] as String?)?.split(",")
                brandCode = (queryMap["brandNoList"] as String?)?.split(",")
                // Small-class categories take their sales period label from RemoteConfigManager.
                // loadGoodsList repeats this check before each request.
                if (CategoryLevel.Smallclass.label == cateLevel) {
                    salesSort = RemoteConfigManager.getPeriodLabel()
                }
            }
        }

        goodsParameter?.apply {
            if (actionGoodsList.extraValue?.cateLevel.hasValue()) {
                cateLevel = actionGoodsList.extraValue?.cateLevel
            }
            if (actionGoodsList.extraValue?.specialCateType.hasValue()) {
                cateType = actionGoodsList.extraValue?.specialCateType
            }
            isSpecialSortType = actionGoodsList.extraValue?.isSpecialSortType ?: false
            // An empty sort type from the URL, or no URL at all, defaults to Recommend for virtual
            // category types and to Hot for all others.
            if (sortType.isNullOrEmpty()) {
                sortType = if (getVirtualSortTypes().any { it == cateType }) {
                    SearchSortOption.Recommend.code
                } else {
                    SearchSortOption.Hot.code
                }
            }
            cateCode = actionGoodsList.categoryCode
        }
    }

    /**
     * 將 ActionResult 轉換成來源的 ActionGoodsListResult 物件
     */
    private fun ActionResult.toActionGoodsList(): ActionGoodsListResult {
        val value: String? = value

        // Checked in order: non-JSON text containing "#", then a JSON object, then anything else.
        // For example, "123#4" gives categoryCode "123" and categoryType 4, while "123" alone
        // becomes the whole categoryCode.
        return when {
            // 若 value 不是 JSON 且含有 "#" 字元
            !isJsonObject(value) && (value ?: "").contains("#") -> {
                // 使用 split 並檢查結果的數量，避免 IndexOutOfBoundsException
                val valueList = (value ?: "").split("#")
                // Only the first two "#" fields are read. Missing fields become empty text before
                // toSafeInt converts the type.
                ActionGoodsListResult().apply {
                    categoryCode = valueList.getOrNull(0) ?: ""
                    categoryType = (valueList.getOrNull(1) ?: "").toSafeInt()
                }
            }
            // 若是 JSON 字串
            isJsonObject(value) -> {
                // 假設 value 不為 null
                JsonUtils.fromJson(value.toString(), ActionGoodsListResult::class.java)
            }
            // 其他情況直接將 value 當成 categoryCode
            else -> {
                ActionGoodsListResult().apply {
                    categoryCode = value ?: ""
                }
            }
        }.apply {
            // Whichever branch built the object, actionType becomes -1 when type is null,
            // isUseDefault defaults to true, and the ActionResult's extraValue replaces any
            // extraValue parsed from JSON.
            actionType = this@toActionGoodsList.type?.toInt() ?: -1
            isUseDefault = this@toActionGoodsList.isUseDefault ?: true
            extraValue = this@toActionGoodsList.extraValue
        }
    }

    /**
     * Each call restarts at page 1 and refreshes salesSort and recommendGroup right before the
     * request, so the flag read from remote config applies to this request.
     */
    fun loadGoodsList() = viewModelScope.launch {
        goodsParameter?.curPage = "1"

        if (CategoryLevel.Smallclass.label == goodsParameter?.cateLevel) {
            goodsParameter?.salesSort = RemoteConfigManager.getPeriodLabel()
        }
        goodsParameter?.recommendGroup =  if (remoteConfig.getBoolean("isNewCuratorRecommend")) "groupB" else "groupA"

        when(val result = repository.getGoodsData(goodsParameter ?: GoodsDataParameter())) {
            is ApiResult.Success -> {
                // Only a Success updates specialSortType and filterList. Any other result posts a
                // null response with the current parameter, so observers can tell the load failed.
                goodsParameter?.specialSortType = result.data.specialSortType
                filterList = result.data.rtnGoodsData?.filterListV2 ?: emptyList()
                _goodsListLiveData.value = result.data to (goodsParameter ?: GoodsDataParameter())
            }
            else -> _goodsListLiveData.value = null to (goodsParameter ?: GoodsDataParameter())
        }

        // Runs after either branch has posted, so observers of the page reset see it after the
        // list update.
        _pageResetLiveData.value = false
    }
}
