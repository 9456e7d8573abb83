package com.dorviria.mobile.shoppingv2.android.modules.marketing

import app.search.share.SearchSortType
import callbacks.ViewCallbacks
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam

/**
 * What the marketing search page's filter bar, advance panel and tabs report back to the page.
 * The list adapter and the filter bar's holder take it as [ViewCallbacks]: each getter there
 * hands over the callback of the same type (onBuyNow is the row toggle, onShare the advance
 * click, onHeart the close).
 */
interface SearchLayoutCallbacks : ViewCallbacks {
    /** The filter bar should show (true) or hide (false). */
    val onFilterBarVisibilityChange: (Boolean) -> Unit
    /** The search parameters were changed in the filter panel. */
    val onSearchParamChange: (BaseSearchParam) -> Unit
    /** The list layout (single or double row) button was tapped. */
    val onLayoutTypeClick: () -> Unit
    /** The advance filter dialog is opening. */
    val onAdvanceDialogOpen: () -> Unit
    /** A sort type was picked. */
    val onSortTypeClick: (SearchSortType) -> Unit
    /** The close button was tapped. */
    val onCloseClick: () -> Unit
    /** A tab was selected: whether by a tap, its position and the last tab title. */
    val onTabClick: (Boolean, Int, String) -> Unit
    /** The tab strip should scroll to the given x. */
    val onScrollToStartX: (Int) -> Unit

    override fun getOnItemClick(): Function1<*, *> = onSearchParamChange
    override fun getOnShare(): Function0<*> = onAdvanceDialogOpen
    override fun getOnHeart(): Function0<*> = onCloseClick
    override fun getOnFavorite(): Function1<*, *> = onScrollToStartX
    override fun getOnClose(): Function1<*, *> = onFilterBarVisibilityChange
    override fun getOnSubmit(): Function1<*, *> = onSortTypeClick
    override fun getOnBuyNow(): Function0<*> = onLayoutTypeClick
    override fun getOnScrollState(): Function3<*, *, *, *> = onTabClick
}
