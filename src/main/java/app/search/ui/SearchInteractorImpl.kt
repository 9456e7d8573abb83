package app.search.ui

import app.search4.SearchRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import search.ui.RecentSearchHeaderItem
import search.ui.RecentSearchItem

/**
 * The search main page's recent searches ([SearchUseCaseFactory][app.search.inject.SearchUseCaseFactory] makes one for
 * each main page's view model): a search mode's stored keywords, newest first, under their header (none when there
 * are none), and whether the user asked for all of them ([refresh], the list's "more" row).
 */
class SearchInteractorImpl(private val searchRepository: SearchRepository) : SearchCommonMainViewModelApi {
    private val showAll = MutableStateFlow(false)

    override fun refresh() {
        showAll.value = true
    }

    override fun getKeywordFlow(searchMode: String): Flow<List<Any>> =
        searchRepository.observeKeywords(searchMode).map { keywords ->
            if (keywords.isEmpty()) emptyList() else listOf<Any>(RecentSearchHeaderItem) + keywords.map(::RecentSearchItem)
        }

    override fun getEventFlow(): StateFlow<Boolean> = showAll
}
