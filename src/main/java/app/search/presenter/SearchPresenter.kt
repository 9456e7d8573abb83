/*
 * Turns keywords, category codes and actions into SearchPageParameters and hands them to
 * SearchNavigator. The keyword entry points share one order: start saving the keyword, send the
 * keyword event through the delegated listener, then open the page. Saves run as fire-and-forget
 * coroutines on a scope the presenter owns. Once cancelJobs is called, any save launched later is
 * cancelled before its body runs.
 */
package app.search.presenter

import android.content.Context
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.search.KeywordResult
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchKeywordEventListener
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchTrackParameters
import app.action.PageType
import app.search.SearchTrackDefaults
import app.search4.SearchRepository
import app.search5.SearchNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 *
 * Manages search interactions and navigation:
 * - Search launching.
 * - Route to search result page.
 * - Keyword saving.
 * - Search event logging.
 *
 *
 * 負責管理搜尋相關的互動和導航：
 * - 啟動搜尋
 * - 跳轉到搜尋結果頁面
 * - 關鍵字儲存
 * - 搜尋事件紀錄
 */
class SearchPresenter(
    private val searchMode: SearchMode,
    private val context: Context,
    private val searchNavigator: SearchNavigator,
    sendSearchKeywordEventDelegate: SearchKeywordEventListener,
    private val searchRepository: SearchRepository
) : SearchKeywordEventListener by sendSearchKeywordEventDelegate {

    /**
     * The SupervisorJob makes sure a failing save cancels neither its sibling saves nor the scope.
     */
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Default + job)

    fun cancelJobs() {
        job.cancel()
    }

    /**
     * Opens the search result page with the given keyword and category filters.
     *
     * 以關鍵字與類別條件開啟搜尋結果頁。
     *
     * @param keyword The initial search term.
     * @param limitCategoryCode Restricts the search to a specific category code.
     * @param categoryName The name of the category being searched within.
     * @param hitCategoryCode The specific category codes that this keyword should hit.
     * @param parameters Contextual tracking data; defaults are used when null.
     */
    fun openSearchPage(
        keyword: String?,
        limitCategoryCode: String? = "",
        categoryName: String? = "",
        hitCategoryCode: String? = "",
        parameters: SearchTrackParameters?
    ) {
        // A null keyword or category code becomes an empty string. hitCategoryCode maps to
        // cateCode, and limitCategoryCode maps to originalCateCode.
        val searchParam = SearchParam(
            data = SearchParam.SearchDataParam(
                searchValue = keyword.orEmpty(),
                cateCode = hitCategoryCode.orEmpty(),
                originalCateCode = limitCategoryCode.orEmpty(),
            )
        )

        // 呼叫 Navigator 開啟搜尋結果頁
        searchNavigator.openFiveHoursSearch(
            context,
            SearchPageParameters(
                SearchOnboardingType.Result.INSTANCE, searchMode, searchParam, null, null, false,
                parameters ?: SearchTrackDefaults.getDefaultParameters(), null, false, null, 0x3B8, null,
            )
        )
    }

    /**
     * Forwards the action unchanged, so the navigator decides where it leads.
     */
    fun navigateToAction(action: ActionResult) {
        searchNavigator.handleAction(context, action)
    }

    /**
     * Only classification and search-result actions are handled here, and every other action type
     * is ignored. For example, a search-result action has its value saved as a keyword and opens
     * the result page with no category limit.
     */
    fun handleAction(action: ActionResult) {
        when (action.type) {
            PageType.Classification.code -> {
                navigateToAction(action = action)
            }
            PageType.SearchResult.code -> {
                openSearchResultPage(action = action)
            }
        }
    }

    /**
     * No hit category is passed here, so cateCode ends up empty. The save is launched without
     * waiting, so it may finish after the page has already opened.
     */
    fun searchByKeyword(
        keyword: String,
        limitCategoryCode: String = "",
        parameters: SearchTrackParameters? = null,
        categoryName: String? = ""
    ) {
        saveSearchKeyword(keyword)
        sendSearchKeywordEvent(keyword, "default")
        openSearchPage(keyword, limitCategoryCode, categoryName, parameters = parameters)
    }

    /**
     * 啟動搜尋，命中指定的類別。
     */
    fun searchByCategory(
        keyword: String,
        hitCategoryCode: String,
        limitCategoryCode: String = "",
        parameters: SearchTrackParameters? = null,
        categoryName: String? = ""
    ) {
        saveSearchKeyword(keyword)
        sendSearchKeywordEvent(keyword, "default")
        // This differs from searchByKeyword only in passing hitCategoryCode through, which fills
        // cateCode in the search parameters.
        openSearchPage(keyword, limitCategoryCode, categoryName, hitCategoryCode, parameters)
    }

    /**
     * 依 [action] 開啟搜尋結果頁，並將類別條件帶入 [SearchParam]。
     */
    fun openSearchResultPage(
        action: ActionResult,
        limitCategoryCode: String = "",
        parameters: SearchTrackParameters? = null,
        lastKeyword: String? = ""
    ) {
        // A null action value is saved as a keyword with an empty name.
        saveSearchKeyword(action.value ?: "")

        // The SearchParam here carries only the limit category, and the action itself is handed to
        // the navigator alongside it. A null parameters argument falls back to the default
        // tracking parameters.
        searchNavigator.handleResult(
            context,
            action,
            SearchPageParameters(
                SearchOnboardingType.Result.INSTANCE, searchMode,
                SearchParam(data = SearchParam.SearchDataParam(originalCateCode = limitCategoryCode)), null, null, false,
                parameters ?: SearchTrackDefaults.getDefaultParameters(), null, false, null, 0x3B8, null,
            )
        )
    }

    /**
     * 將指定的關鍵字儲存到搜尋紀錄中。
     * 於 [Dispatchers.Default] 上執行。
     */
    fun saveSearchKeyword(keyword: String) {
        // This returns at once, without waiting for the save. Several saves can run at the same
        // time on the Default dispatcher, so they may finish in any order.
        coroutineScope.launch {
            searchRepository.saveKeyword(KeywordResult(name = keyword))
        }
    }
}
