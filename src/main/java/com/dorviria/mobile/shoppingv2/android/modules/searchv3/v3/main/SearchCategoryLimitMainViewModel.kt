/*
 * Publishes the recent-search list for a category-limited search page. It combines the delegate's
 * keyword flow for the page's search mode with its event flow, collapses long lists, and puts a
 * classification entry first. Page parameters come from saved state, with defaults when absent.
 * Collection starts at construction and runs for the ViewModel's lifetime, and keywordAt reads
 * whatever list was last published.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.ui.SearchCommonMainViewModelApi
import com.dorviria.mobile.domain.data.model.search.KeywordResult
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageDefaults
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import search.ui.ClassificationFragment
import search.ui.RecentSearchItem
import search.ui.RecentSearchMoreItem

class SearchCategoryLimitMainViewModel(
    private val delegate: SearchCommonMainViewModelApi,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), SearchCommonMainViewModelApi by delegate {
    private val keywordsData = MutableLiveData<List<Any>>()
    val keywords: LiveData<List<Any>> get() = keywordsData
    val searchParameters: SearchPageParameters =
        savedStateHandle.get<SearchPageParameters>("search_limit_main_page_params") ?: SearchPageDefaults.DEFAULT

    /**
     * Initializers and init blocks run in source order, so this block must stay below
     * searchParameters; placed above, collectKeywords would read it before it is set.
     */
    init {
        collectKeywords()
    }

    private fun collectKeywords() {
        viewModelScope.launch {
            // combine emits nothing until both flows have emitted at least once.
            combine(
                getKeywordFlow(searchParameters.searchMode.key),
                getEventFlow(),
            ) { keywords, deleted ->
                // Collapsed lists keep the first six entries and end with the more item
                if (deleted != true && (keywords.size - 1) > 5) {
                    // A null event counts as not deleted. With 9 keywords the result is 6 plus the
                    // more item; with 6 keywords, 6 - 1 = 5 is not above 5, so the list stays as
                    // is.
                    keywords
                        .take(6)
                        .plus(RecentSearchMoreItem)
                } else {
                    keywords
                }
            }
                .map {
                    // Because of this prefix, index 0 is always the classification entry and
                    // recent items start at index 1.
                    listOf(ClassificationFragment) + it
                }
                .collect { keywordsData.value = it }
        }
    }

    fun keywordAt(index: Int) : KeywordResult? {
        // Indexes that are out of range, or that point at the classification or more entries, also
        // yield null through getOrNull and the safe cast.
        if (index == -1) {
            return null
        }
        return keywordsData.value?.getOrNull(index)
            ?.let { it as? RecentSearchItem }
            ?.keyword
    }
}
