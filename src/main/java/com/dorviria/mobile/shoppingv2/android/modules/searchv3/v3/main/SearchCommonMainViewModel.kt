/*
 * Builds the main search page list. It starts with a marker and the hot keywords fetched from the
 * repository for the current search mode. The delegate's recent searches follow, collapsed when
 * long. Mode and page type come from saved state, with fallbacks. Selecting a keyword publishes
 * its list position and name, saves it with the mode key in its hour field, and publishes its
 * action. The lookup methods read the LiveData's current value, which stays null until an observer
 * makes asLiveData collect.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.main

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.search.ui.SearchCommonMainViewModelApi
import app.search4.SearchRepository
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.search.KeywordResult
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchCommonMainType
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import search.ui.KeywordItem
import search.ui.RecentSearchItem
import search.ui.RecentSearchMoreItem

class SearchCommonMainViewModel(
    private val repository: SearchRepository,
    private val searchRecentViewModelDelegate: SearchCommonMainViewModelApi,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), SearchCommonMainViewModelApi by searchRecentViewModelDelegate {
    private val commonMainType = savedStateHandle.get<SearchCommonMainType>("common_main_type")
        ?: SearchCommonMainType.FullSite.INSTANCE
    private val searchMode = savedStateHandle.get<SearchMode>("search_mode") ?: SearchMode.FullSite.INSTANCE
    private val selectedKeywordData = MutableLiveData<Pair<String, String>?>()
    val selectedKeyword: LiveData<Pair<String, String>?> get() = selectedKeywordData
    private val actionData = MutableLiveData<ActionResult?>()
    val action: LiveData<ActionResult?> get() = actionData

    /**
     * The flow is cold, so the fetch runs each time the combined flow is collected. On failure it
     * emits an empty list, so the marker is left out as well.
     */
    private val categoriesFlow: Flow<List<Any>> = flow {
        val result = repository.fetchHotKeywords(searchMode.key)
        emit(
            if (result is ApiResult.Success<List<KeywordResult>>) {
                // The marker takes index 0, and hot keywords follow from index 1.
                listOf<Any>(commonMainType.marker) + result.data.map { KeywordItem(it) }
            } else {
                emptyList()
            }
        )
    }

    private val keywordsData: LiveData<List<Any>?> =
        combine(
            categoriesFlow,
            getKeywordFlow(searchMode.key),
            getEventFlow(),
        ) { categories, recently, deleted ->
            if (deleted != true && (recently.size - 1) > 5) {
                categories + recently.take(6) + RecentSearchMoreItem
            } else {
                categories + recently
            }
        }.asLiveData()

    val keywords: LiveData<List<Any>?> get() = keywordsData

    /**
     * Only KeywordItem entries are searched, and the first match wins. For a list of marker, A, B
     * and then recents, B is found at 1, and 2 is returned, which is its list index. A missing
     * list or keyword gives -1.
     */
    fun indexOfKeyword(result: KeywordResult): Int {
        val data = keywordsData.value ?: return -1
        val keywords = data.filterIsInstance<KeywordItem>().map { it.keyword }
        val position = keywords.indexOf(result)
        // Positions are offset by the leading type item
        return if (position >= 0) position + 1 else position
    }

    /**
     * Only RecentSearchItem entries resolve. Hot keyword, marker, more item and out-of-range
     * indexes all give null.
     */
    fun keywordAt(index: Int): KeywordResult? {
        if (index == -1) {
            return null
        }
        return keywordsData.value?.getOrNull(index)
            ?.let { it as? RecentSearchItem }
            ?.keyword
    }

    fun selectKeyword(keyword: KeywordResult) {
        viewModelScope.launch {
            // viewModelScope starts on the main dispatcher immediately, so this value is set
            // before the save suspends. A keyword not found yields "-1", and a null name becomes
            // empty.
            selectedKeywordData.value = indexOfKeyword(keyword).toString() to (keyword.name ?: "")
            repository.saveKeyword(keyword.copy(hour = searchMode.key))
        }
        // A null action is replaced with a default ActionResult, so observers receive a value on
        // every selection.
        actionData.value = keyword.action ?: ActionResult()
    }
}
