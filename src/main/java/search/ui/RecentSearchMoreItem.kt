package search.ui

/** The "more" row under the first recent searches, which shows them all ([RecentSearchMoreAdapter]). */
object RecentSearchMoreItem
