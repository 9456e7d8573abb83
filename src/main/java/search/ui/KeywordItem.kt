package search.ui

import com.dorviria.mobile.domain.data.model.search.KeywordResult

/** A hot keyword of the search main page's list ([HotKeywordAdapter]). */
data class KeywordItem(val keyword: KeywordResult)
