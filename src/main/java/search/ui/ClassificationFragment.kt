package search.ui

/** The "search the whole site" row at the top of a category-limited search page ([ChangeToFullSiteAdapter]). */
object ClassificationFragment
