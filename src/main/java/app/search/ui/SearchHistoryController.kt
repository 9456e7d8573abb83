/*
 * Handles search-history actions for one SearchMode: confirming and clearing the history, removing
 * a single keyword, and opening results for a tapped keyword. Each action also sends analytics
 * events. Repository calls run in a main-dispatcher scope backed by a SupervisorJob, so one
 * failing call does not cancel the others. After cancelJobs, coroutines launched in that scope
 * start cancelled, so later repository work does not run.
 */
package app.search.ui

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import app.search.SearchTrackDefaults
import app.search.inject.SearchModule
import app.search4.SearchRepository
import app.text.ActivityExt
import app.text.ConfirmDialogBuilder
import util.ViewUtils
import ads.AnalyticsTracker
import tracking.trackSubLocation
import com.dorviria.mobile.domain.data.model.search.KeywordResult
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchTrackParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SearchHistoryController(
    private val context: Context,
    private val searchRepository: SearchRepository,
    private val searchMode: SearchMode,
) {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    fun cancelJobs() {
        job.cancel()
    }

    /**
     * The dialog appears only when the context is an Activity, but the tracking event below is
     * sent either way. Clearing happens only on the positive button, using hourIdentifier as the
     * token.
     */
    fun confirmClearRecord(hourIdentifier: String) {
        (context as? Activity)?.let { ActivityExt.createDialog(it) { builder -> (builder as ConfirmDialogBuilder).apply {
            setTitle(R.string.search_record_clear_title)
            setMessage(R.string.search_record_clear)
            addDismissButton(R.string.text_cancel)
            setPositiveButton(R.string.text_sure) { _, _ ->
                scope.launch {
                    searchRepository.clearKeywordHistory(token = hourIdentifier)
                }
            }
        } }.show() }
        trackClearRecordDialogShown()
    }

    /**
     * Removes the keyword from history using its name as the token, or an empty string when the
     * name is null, then tracks the delete click.
     */
    fun saveKeyword(keyword: KeywordResult) {
        scope.launch {
            searchRepository.removeSearchKeyword(token = keyword.name.orEmpty())
        }
        trackDeleteItemClick()
    }

    /**
     * Tracks the click, saves a copy of the keyword with hour set to hourIdentifier, and opens the
     * results page. The save is launched without waiting, so navigation does not depend on it
     * finishing.
     */
    fun navigateToSearchResult(
        keyword: KeywordResult,
        hourIdentifier: String = "",
        cateType: String = "",
        limitCategoryCode: String = "",
        parameters: SearchTrackParameters? = null,
    ) {
        trackKeywordClick(keyword.name.orEmpty())

        scope.launch {
            searchRepository.saveKeyword(
                search = keyword.copy(hour = hourIdentifier)
            )
        }

        // The navigator is looked up per search mode, so different modes can open results through
        // different sources.
        val navigator = SearchModule.locator.getSourceForMode(context, searchMode)
        // Builds Result-type parameters from the keyword name and the optional category code and
        // type, falling back to SearchTrackDefaults.defaultParameters when no tracking parameters
        // are given.
        navigator.openFiveHoursSearch(
            context,
            SearchPageParameters(
                SearchOnboardingType.Result.INSTANCE,
                searchMode,
                SearchParam(
                    data = SearchParam.SearchDataParam(
                        searchValue = keyword.name.orEmpty(),
                        originalCateCode = limitCategoryCode,
                        cateType = cateType,
                    ),
                ),
                null, null, false,
                parameters ?: SearchTrackDefaults.defaultParameters,
                null, false, null, 0x3B8, null,
            ),
        )
    }

    private fun trackClearRecordDialogShown() {
        trackSubLocation(
            label = getString(R.string.ev_loc_search),
            bar = getString(R.string.search_record),
            subCat = Pair(null, getString(R.string.ev_goods_delete)),
        )
    }

    private fun trackDeleteItemClick() {
        trackSubLocation(
            label = getString(R.string.ev_loc_search),
            bar = getString(R.string.search_record),
            subCat = Pair(null, getString(R.string.ga_label_search_record_delete_item)),
        )
    }

    private fun trackKeywordClick(keyword: String) {
        AnalyticsTracker.INSTANCE.trackSelectContentEvent(
            getString(R.string.ga_category_search),
            getString(R.string.ga_action_send),
            keyword,
        )
        trackSubLocation(
            label = getString(R.string.ev_loc_search),
            bar = getString(R.string.search_record),
            subCat = Pair(null, getString(R.string.ga_label_search_record_click_item)),
        )
    }

    /**
     * Resolves string resources against the controller's context for all tracking labels.
     */
    private fun getString(@StringRes resId: Int) = ViewUtils.getString(context, resId)
}
