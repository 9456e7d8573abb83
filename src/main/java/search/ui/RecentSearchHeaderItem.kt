package search.ui

/** The header row above the recent searches (its title and the clear-all button, [RecentSearchHeaderAdapter]). */
object RecentSearchHeaderItem
