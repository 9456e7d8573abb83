/*
 * Runs typed text through a 500 ms debounce into a keyword lookup and exposes the resulting
 * suggestion lists as LiveData. setQuery is the only input.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.autocomplete

import alarm.ApiResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.search.suggestion.NormalSuggestion
import app.search.suggestion.SearchSuggestion
import app.search4.SearchRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class SearchFullSiteAutoCompleteViewModel(private val searchRepository: SearchRepository) :
    ViewModel() {

    private val queryState = MutableStateFlow("")

    /**
     * transformLatest cancels a lookup that is still running when a newer debounced query arrives,
     * so an older response cannot replace a newer one.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    val suggestions = queryState
        .debounce(500L)
        .transformLatest { query ->
            emitAll(fetchSuggestions(query))
        }.asLiveData()

    private suspend fun fetchSuggestions(query: String): Flow<List<SearchSuggestion>> = flow {
        // An empty query emits an empty list to clear the suggestions. A failed or empty response
        // emits nothing, so the previous list stays shown.
        if (query.isNotEmpty()) {
            when (val response = searchRepository.fetchSearchKeywords(query, "8")) {
                is ApiResult.Success -> {
                    val suggestions = response.data.map { NormalSuggestion(it, query) }
                    if (suggestions.isNotEmpty()) {
                        emit(suggestions)
                    }
                }
                else -> Unit
            }
        } else {
            emit(emptyList<SearchSuggestion>())
        }
    }

    fun setQuery(query: String) {
        queryState.value = query
    }
}
