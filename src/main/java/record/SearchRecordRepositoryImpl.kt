package record

import app.alarm.db.AddressDataSource
import app.model2.Search
import com.dorviria.mobile.domain.data.model.search.KeywordResult
import java.util.Date

/**
 * The search history in the app's database (AppDatabase.getSearchDao): a keyword replaces any
 * earlier record of the same keyword, stamped with the time it was searched.
 */
class SearchRecordRepositoryImpl(private val searchDao: AddressDataSource) : SearchRecordRepository {

    override suspend fun insertKeyword(keyword: KeywordResult) {
        searchDao.saveAddress(Search(null, keyword.name.orEmpty(), keyword.count.orEmpty(), Date(), keyword.hour))
    }
}
