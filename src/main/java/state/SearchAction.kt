package state

import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam

/**
 * What the 5-hour page does once the warehouse code for the chosen address is known: wait for a
 * pending action (Loading), report that search is blocked (Error), show the category page, or run
 * a search or a category listing with the given parameters.
 */
sealed class SearchAction {
    object Loading : SearchAction()

    object Error : SearchAction()

    object Classification : SearchAction()

    data class SearchResult2(val param: GalveRiaSearchParam) : SearchAction()

    data class Classification2(val param: GalveRiaSearchParam) : SearchAction()
}
