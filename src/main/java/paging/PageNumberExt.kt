package paging

/** The next page number of a page sent as text: "1" gives "2"; text that is no number counts as 0. */
fun String.incrementPageNumber(): String = ((toIntOrNull() ?: 0) + 1).toString()
