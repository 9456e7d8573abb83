package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.search.LimitSearchParameters
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.StockNoticeStatus
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchHint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import livedata.SingleLiveEvent

/**
 * State of the search screen that [SearchActivity] and its fragments share (activity-scoped): the text in the search
 * box, its hint, and how the last keyword was picked (a listed keyword, a suggestion, a recent search).
 */
@HiltViewModel
class SearchViewModel @Inject constructor() : ViewModel() {

    private val queryData = MutableStateFlow("")
    val query: StateFlow<String> get() = queryData

    private val hintData = MutableStateFlow(SearchHint("", ""))
    val hint: StateFlow<SearchHint> get() = hintData

    private val refresh = SingleLiveEvent<Unit>()
    private val reset = SingleLiveEvent<Unit>()
    private val limitSearch = SingleLiveEvent<LimitSearchParameters>()
    private val orderNotice = SingleLiveEvent<StockNoticeStatus>()
    private val advanceVisible = MutableStateFlow(false)

    /** The page asks the shown result list to share itself again (the result page's share). */
    val refreshEvent: LiveData<Unit> get() = refresh

    /** A new search starts: the shown result list goes back to its start. */
    val resetEvent: LiveData<Unit> get() = reset

    /** A search limited to a category or brand that the result list opens as a new result page. */
    val limitSearchEvent: LiveData<LimitSearchParameters> get() = limitSearch

    /** The stock-notice state that the buy sheet opened from the list shows. */
    val orderNoticeEvent: LiveData<StockNoticeStatus> get() = orderNotice

    /** Whether the result list's advance-filter panel was opened from the title bar. */
    val isAdvanceVisible: StateFlow<Boolean> get() = advanceVisible

    var isKeywordSelected = false
    var isSuggestionSelected = false
    var isFromRecentSearch = false

    /** The page's starting box text and hint. */
    fun start(parameters: SearchPageParameters) {
        hintData.value = parameters.searchHint
        queryData.value = parameters.searchParam.data.searchValue.orEmpty()
    }

    fun setQuery(text: String) {
        queryData.value = text
    }

    /** Replaces the default hint; a suggested keyword stays. */
    fun setHint(text: String) {
        hintData.value = hintData.value.copy(hintData.value.suggestionKeyword, text)
    }

    fun setAdvanceVisible(visible: Boolean) {
        advanceVisible.value = visible
    }

    fun clearSearch() {
        queryData.value = ""
    }

    /**
     * The keyword a submit searches: the typed text, or with an empty box the hint's suggested keyword
     * ([SearchHint.hasSuggestionKeyword]); null when there is neither.
     */
    fun keywordToSubmit(): String? {
        val typed = query.value.trim()
        if (typed.isNotEmpty()) return typed
        val hint = hint.value
        return if (hint.hasSuggestionKeyword()) hint.suggestionKeyword else null
    }
}
