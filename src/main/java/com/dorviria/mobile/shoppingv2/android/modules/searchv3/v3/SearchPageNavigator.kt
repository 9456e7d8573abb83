/*
 * Turns an ActionResult into SearchPageParameters and opens the search page through
 * Navigator.instance.openSearchPage, always passing false as the last argument. handleResult,
 * trackAction and navigateWithVoiceSearch all start from resolveSearchParam and differ only in
 * which fields they keep from the caller and which they default. handleAction passes every action
 * to PageType.handleAction. trackAction does the same only for types that isSearchResultType
 * rejects.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3

import alarm.ContextUtils
import android.content.Context
import app.action.PageType
import navigation.Navigator
import app.search.params.SearchParamBuilder
import app.search.params.SearchParameters
import app.search.share.SearchSortType
import app.search5.SearchNavigator
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchHint
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode
import app.search.SearchTrackDefaults
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType

/**
 * 搜尋頁導航器。
 *
 * 負責處理來自各種入口的搜尋跳轉邏輯，包含一般搜尋與語音搜尋，
 * 並依據 ActionResult 的類型決定開啟搜尋結果頁或交由頁面導航處理。
 */
object SearchPageNavigator : SearchNavigator {

    /**
     * 執行搜尋結果
     *
     * 從 ActionResult 解析出 [SearchParam] 後再轉換為搜尋頁的參數。
     *
     * @param context 當前的搜尋 Context。
     * @param action 來自上一頁的操作結果物件。
     * @param params 已封裝好的搜尋頁面參數，包含原始分類資訊等。
     */
    override fun handleResult(
        context: Context,
        action: ActionResult,
        params: SearchPageParameters
    ) {
        // resolveSearchParam falls back to an empty SearchParam, so the cast below cannot fail.
        val searchParameters = resolveSearchParam(action)

        // The brand code and brand-page flag come from the action, and every other field is kept
        // from params. originalCateCode is written into a copy of the resolved data, so the
        // resolved SearchParam itself stays unchanged. params.copy takes positional arguments, so
        // they must stay in the declared property order.
        val isBrandPage = searchParameters.isBrandPage
        val brandCode = searchParameters.specialGoodsType
        val searchParam = searchParameters.searchParam as SearchParam
        //Todo 這邊要保留原來的originalCateCode2嗎？
        params.copy(
            params.onboardingType, params.mode, searchParam.copy(
                data = searchParam.data.copy(
                    originalCateCode = params.originalCateCode
                )
            ),
            params.searchHint, brandCode,
            isBrandPage, params.trackParameters, params.cacheLimitSearchParams, params.isSearchByHotKeyword, params.hotKeyType
        ).let { p ->
            Navigator.instance.openSearchPage(context, p, false)
        }
    }

    override fun openSearchPage(context: Context, params: SearchPageParameters) {
        Navigator.instance.openSearchPage(context, params, false)
    }

    /**
     * 處置搜尋相關動作。
     *
     * @param context 當前的搜尋 Context
     * @param action 觸發搜尋的 Action 結果
     */
    override fun handleAction(context: Context, action: ActionResult) {
        // This passes true and the name of the context's own class. trackAction passes false and
        // looks up the enclosing activity instead.
        PageType.handleAction(
            context,
            action,
            true,
            context.javaClass.simpleName, null, null
        )
    }

    override fun trackAction(context: Context, action: ActionResult) {
        // Any other type, including null, goes to PageType with the activity's class name, or an
        // empty name when no activity is found.
        val isSearch = isSearchResultType(action.type)
        if (!isSearch) {
            PageType
                .handleAction(
                    context,
                    action, false,
                    ContextUtils.findActivity(context)?.javaClass?.simpleName ?: "", null, null
                )
            return
        }
        val searchParameters = resolveSearchParam(action)

        val isBrandPage = searchParameters.isBrandPage
        val brandCode = searchParameters.specialGoodsType
        val searchParam = searchParameters.searchParam as SearchParam
        val isBrandCategory = searchParameters.isBrandCategory
        // An empty or null originalCateCode takes priority over the brand flag. An empty code with
        // isBrandCategory true gives FullSite, while a non-empty code with the same flag gives
        // BrandCategoryLimit.
        val searchMode = when {
            searchParam.data.originalCateCode.isNullOrEmpty() -> SearchMode.FullSite.INSTANCE
            isBrandCategory -> SearchMode.BrandCategoryLimit.INSTANCE
            else -> SearchMode.NormalCategoryLimit.INSTANCE
        }

        val hotWord = action.extraValue?.isSearchByHotKeyword ?: false
        val hotWordType = action.extraValue?.hotKeyType ?: ""
        // Unlike handleResult, nothing is inherited from an earlier page. The hint and cache-limit
        // strings start empty, and tracking uses the defaults.
        val p = SearchPageParameters(
            SearchOnboardingType.Result.INSTANCE,
            searchMode,
            searchParam, SearchHint("", ""),
            brandCode,
            isBrandPage, SearchTrackDefaults.getDefaultParameters(), SearchPageParameters.CacheLimitSearchParameters("", "", ""),
            hotWord,
            hotWordType
        )

        Navigator.instance.openSearchPage(context, p, false)
    }

    override fun openFiveHoursSearch(context: Context, params: SearchPageParameters) {
        // This writes the session customer number into the caller's own params object before the
        // page opens.
        params.searchParam.data.custNo = SessionManager.getCustNo()
        Navigator.instance.openSearchPage(context, params, false)
    }

    fun resolveSearchParam(result: ActionResult): SearchParameters {
        // 從 ActionResult 解析出搜尋參數
        val searchParameters = SearchParamBuilder.buildSearchParam(
            result,
            SearchParam::class.java
        )
        val isBrandPage = searchParameters.isBrandPage
        val brandCode = searchParameters.specialGoodsType
        // A builder result that is not a SearchParam is replaced with a new default one, so
        // callers can cast the returned value safely.
        val searchParam = searchParameters.searchParam as? SearchParam ?: SearchParam()
        val isBrandCategory = searchParameters.isBrandCategory
        // A null isHotKeywords counts as false, and an existing searchType is never overwritten.
        if (searchParam.data.isHotKeywords == true && searchParam.data.searchType.isNullOrEmpty()) {
            // 熱門關鍵字搜尋且未指定 searchType 時，預設為熱門排序
            searchParam.data.searchType = SearchSortType.Hot.code
        }
        return SearchParameters(
            isBrandPage,
            brandCode,
            searchParam,
            isBrandCategory
        )
    }

    fun isSearchResultType(type: Int?): Boolean {
        return type != null &&
            (type == PageType.SearchResult.code || type == PageType.HotKeywordHashTag.code)
    }

    /**
     * 以語音搜尋結果導航到搜尋結果頁
     */
    fun navigateWithVoiceSearch(
        context: Context,
        action: ActionResult,
        searchMode: SearchMode,
        voiceRawDataJson: String
    ) {
        // The mode comes from the caller instead of being derived from originalCateCode. The
        // brand-page and hot-keyword flags are always false.
        val searchParameters = resolveSearchParam(action)

        val brandCode = searchParameters.specialGoodsType
        val searchParam = searchParameters.searchParam as SearchParam
        // 僅在有語音原始資料時才帶入語音搜尋參數
        if (voiceRawDataJson.isNotEmpty()) {
            searchParam.data.voiceSearchRtnJSON = voiceRawDataJson
            searchParam.data.platform = "21"
        }
        val params = SearchPageParameters(
            SearchOnboardingType.Result.INSTANCE,
            searchMode,
            searchParam, SearchHint("", ""),
            brandCode, false, SearchTrackDefaults.getDefaultParameters(), SearchPageParameters.CacheLimitSearchParameters("", "", ""), false, ""
        )
        Navigator.instance.openSearchPage(context, params, false)
    }
}
