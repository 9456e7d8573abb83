/*
 * Supplies debounced autocomplete for a category-limited search, using the originalCateCode of
 * page parameters restored from SavedStateHandle. Each query waits 500 ms, is sent to
 * fetchLimitSuggestions with that code, and the results are mapped to suggestion types by position
 * and category.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.autocomplete

import alarm.ApiResult
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.search.suggestion.BrandSuggestion
import app.search.suggestion.FullSiteSuggestion
import app.search.suggestion.LimitSuggestion
import app.search.suggestion.NormalSuggestion
import app.search.suggestion.SearchSuggestion
import app.search4.SearchRepository
import com.dorviria.mobile.domain.data.model.search.KeywordResult
import com.dorviria.mobile.domain.data.model.search.ResultList
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageDefaults
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class SearchLimitAutoCompleteViewModel(
    savedStateHandle: SavedStateHandle,
    private val searchRepository: SearchRepository
) :
    ViewModel() {
    /**
     * When the saved state has no entry under this key, searchKeyword comes from
     * SearchPageDefaults.DEFAULT.
     */
    private val pageParams = savedStateHandle.get<SearchPageParameters>(
        "search_limit_auto_complete_page_params"
    ) ?: SearchPageDefaults.DEFAULT

    private val queryState = MutableStateFlow("")

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val suggestions = queryState
        .debounce(500L)
        .transformLatest { query ->
            emitAll(createSuggestionFlow(query))
        }
        .asLiveData()

    private fun toSuggestionItems(
        list: List<ResultList>,
        keyword: String
    ): List<SearchSuggestion> {
        // Only the first two entries can become limit or full-site suggestions. A limit-category
        // entry becomes LimitSuggestion at index 0 and FullSiteSuggestion at index 1. At index 2
        // or later it falls through to the brand check, and otherwise to NormalSuggestion.
        return list.mapIndexed { index, it ->
            when {
                it.isLimitCategory() && index == 0 -> LimitSuggestion(
                    it,
                    keyword,
                    searchKeyword
                )

                it.isLimitCategory() && index == 1 -> FullSiteSuggestion(
                    it,
                    keyword,
                    searchKeyword
                )

                it.isBrandCategory() -> BrandSuggestion(it, keyword)
                else -> NormalSuggestion(it, keyword)
            }
        }
    }

    private fun createSuggestionFlow(query: String): Flow<List<SearchSuggestion>> = flow {
        // An empty query clears the list, while errors and empty results emit nothing and keep the
        // previous list.
        if (query.isNotEmpty()) {
            val response = searchRepository.fetchLimitSuggestions(query, searchKeyword)
            when (response) {
                is ApiResult.Success -> {
                    val suggestions = toSuggestionItems(response.data, query)
                    if (suggestions.isNotEmpty()) {
                        emit(suggestions)
                    }
                }

                else -> Unit
            }
        } else {
            emit(emptyList())
        }
    }

    fun setQuery(query: String) {
        queryState.value = query
    }

    /**
     * This is a getter that reads pageParams on each call. Its value serves both as the request
     * filter and inside limit and full-site suggestions.
     */
    val searchKeyword get() = pageParams.originalCateCode

    fun getPageParameters(): SearchPageParameters = pageParams

    fun saveKeyword(keyword: String) {
        // The save runs in viewModelScope, so the caller does not wait for it and it is cancelled
        // if the ViewModel is cleared first. Its result is not checked.
        viewModelScope.launch {
            searchRepository.saveKeyword(
                KeywordResult(
                    name = keyword
                )
            )
        }
    }
}
