/*
 * Extends the base search state with the current normal-search parameters and the hot-search brand
 * and keyword filters. applySearchResult loads an incoming parameter set into searchParam and
 * copies its brand and hot-keyword filters into this view model's own lists. searchByCategory and
 * searchWithType then build follow-up parameters from that stored state and hand them to a
 * callback instead of running the search. Because the builders read whatever applySearchResult
 * last stored, it needs to run first for them to reflect the current search.
 */
package app.listener

import app.remoteconfig.RemoteConfigManager
import app.search3.SearchSortOption
import app.search4.SearchRepository
import app.session.SessionManager
import app.sync.GoodsSaleCounts
import app.sync.GoodsTrackUpdater
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType

abstract class SearchViewModel2(
    saleCountUseCase: GoodsSaleCounts,
    trackUseCase: GoodsTrackUpdater,
    repo: SearchRepository,
) : BaseSearchViewModel(saleCountUseCase, trackUseCase, repo) {

    var isHotSearch = false
    var hasHotKeywords = false
    var searchParam: SearchParam.SearchDataParam = SearchParam.SearchDataParam()
    var specialGoodsType: SpecialGoodsType = SpecialGoodsType.NONE
    val brandCodes: MutableList<String> = mutableListOf()
    val brandNames: MutableList<String> = mutableListOf()
    val hotKeywordsFilter: MutableList<GoodsDataParameter.GoodsParameterIndexInfoList> = mutableListOf()

    override val searchKeyword: String get() =
        searchParam.searchValue ?: ""

    /**
     * Each read builds a new SearchParam around the current searchParam.
     */
    override val baseSearchParam: SearchParam get() =
        SearchParam(searchParam)

    open fun getGoodsItems(): List<Any?> = goodsList

    fun searchByCategory(
        categoryCode: String,
        onSearchParamReady: (SearchParam) -> Unit
    ) {
        // The copy keeps every other filter, but restarts at page "1" and clears hour.
        val param = searchParam.copy(cateCode = categoryCode, curPage = "1", hour = "")
        onSearchParamReady(SearchParam(param))
    }

    fun searchWithType(
        searchType: String,
        categoryCode: String?,
        onSearchParamReady: (SearchParam) -> Unit
    ) {
        // Built from scratch rather than copied, so any field not passed takes the constructor
        // default. Brand lists are sent only for a hot search.
        val param = SearchParam.SearchDataParam(
            custNo = SessionManager.getCustNo(),
            searchValue = searchKeyword,
            cateCode = categoryCode.orEmpty(),
            specialGoodsType = searchParam.specialGoodsType,
            searchType = searchType,
            brandCode = if (isHotSearch) brandCodes else emptyList(),
            brandName = if (isHotSearch) brandNames else emptyList(),
            hashtagCode = searchParam.hashtagCode,
            hotKeywordsTitle = searchParam.hotKeywordsTitle,
            isHotKeyBrand = searchParam.isHotKeyBrand,
            isHotKeywords = hasHotKeywords,
            hotKeywordsFilter = hotKeywordsFilter,
            promoNo = searchParam.promoNo,
            originalCateCode = searchParam.originalCateCode,
            cateType = searchParam.cateType,
            salesSort = searchParam.salesSort,
        )
        onSearchParamReady(SearchParam(param))
    }

    fun applySearchResult(
        specialGoodsType: SpecialGoodsType,
        isHotSearch: Boolean,
        param: SearchParam?,
        data: AddressSearchData?,
        receiverSeq:String?
    ) {
        this.specialGoodsType = specialGoodsType
        this.isHotSearch = isHotSearch

        val isHotKeyBrand = param?.data?.isHotKeyBrand ?: false
        // haul is true for a hot search that did not come from a brand keyword. In that case the
        // search value becomes the only brand name, so searchValue "shoes" gives brandName
        // ["shoes"].
        val haul = isHotSearch && !isHotKeyBrand
        // apply changes the incoming param's data object itself and stores that same object. A
        // null param leaves a default SearchDataParam.
        searchParam = param?.data?.apply {
            brandName = if (haul) listOf(searchValue.orEmpty()) else brandName
            if (searchType.isNullOrEmpty()) {
                // An empty sort type defaults to the Hot code for hot searches, and to Accuracy
                // otherwise.
                searchType = if (isHotSearch) SearchSortOption.Hot.code
                else SearchSortOption.Accuracy.code
            }

            // Brand lists are refreshed only for hot searches; otherwise they keep their earlier
            // contents, which searchWithType ignores anyway.
            if (isHotSearch) {
                brandCodes.clear()
                brandNames.clear()
                brandCode?.let { brandCodes.addAll(it) }
                brandName?.let { brandNames.addAll(it) }
            }
            hasHotKeywords = isHotKeywords ?: false
            // The qualifier is needed because, inside apply, a bare hotKeywordsFilter would
            // resolve to the receiver's own property.
            this@SearchViewModel2.hotKeywordsFilter.clear()
            this@SearchViewModel2.hotKeywordsFilter.addAll(this.hotKeywordsFilter.orEmpty())

            salesSort = RemoteConfigManager.getPeriodLabel()
            promoNo = this.promoNo
            // This reads the incoming addressSearchData before the next statement replaces it, so
            // swapping the two lines would change hour.
            hour = if (addressSearchData.isFrom5HrSearch()) "five" else ""
            addressSearchData = data?.let {
                AddressSearchData(
                    receiverSeq,
                    it.postalCode,
                    it.countryName,
                    it.areaName,
                    it.inputAddress,
                    it.receiverSeq
                )
            } ?: AddressSearchData()
        } ?: SearchParam.SearchDataParam()
    }
}
