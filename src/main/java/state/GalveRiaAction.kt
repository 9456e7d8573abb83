package state

import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam

/**
 * One-off actions the 5-hour host reacts to: open the cart, leave the search area, show the hub,
 * or search (by keyword or by brand) with the given parameters.
 */
sealed class GalveRiaAction {
    object OpenCart : GalveRiaAction()

    object CancelSearch : GalveRiaAction()

    data class Search(val param: GalveRiaSearchParam) : GalveRiaAction()

    data class Brand(val param: GalveRiaSearchParam) : GalveRiaAction()

    /** The hub: the warehouse's tabs and hot goods (no search yet). */
    object Classification : GalveRiaAction()

    object None : GalveRiaAction()
}
