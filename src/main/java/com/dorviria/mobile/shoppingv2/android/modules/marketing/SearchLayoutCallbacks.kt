package com.dorviria.mobile.shoppingv2.android.modules.marketing

import app.search.share.SearchSortType
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam

/**
 * What the marketing search page's filter bar, advance panel and tabs report back to the page.
 */
interface SearchLayoutCallbacks {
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
}
