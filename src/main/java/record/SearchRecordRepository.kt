package record

import com.dorviria.mobile.domain.data.model.search.KeywordResult

/**
 * The store of the user's search keywords (the search history).
 */
interface SearchRecordRepository {

    /** Adds [keyword] to the search history. */
    suspend fun insertKeyword(keyword: KeywordResult)
}
