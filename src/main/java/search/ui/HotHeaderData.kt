package search.ui

/** The full-site main page's header row above the hot keywords ([HotHeaderAdapter]). */
object HotHeaderData
