/*
 * Stores, deletes and observes hourly Search rows through the app database's search DAO, as a
 * MessageDataSource. observeMessages also trims the history: every emission holding more than 30
 * rows triggers deletion of that list's last row.
 */
package localdata.hourly

import app.model2.Search
import com.dorviria.mobile.shoppingv2.android.app.App
import com.dorviria.mobile.shoppingv2.android.localdata.db.AppDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * By default, the shared AppDatabase instance for App.context is used.
 */
class HourDataRepository(val appDatabase: AppDatabase = AppDatabase.getInstance(App.context)): MessageDataSource {
    override suspend fun deleteMessageByKey(key: String) {
        appDatabase.getSearchDao().deleteByHour(key)
    }

    override suspend fun insertMessage(message: Search) {
        appDatabase.getSearchDao().saveAddress(message)
    }

    override fun observeMessages(hour: String): Flow<List<Search>>{
        // The DAO's query emits the rows themselves (its interface names them as a Result).
        @Suppress("UNCHECKED_CAST")
        return (appDatabase.getSearchDao().observeAddress(hour) as Flow<List<Search>>).onEach {
            // 超過 30 筆時移除一筆舊資料
            if (it.size > 30){
                // Only one row is removed per emission. For example, an emission of 32 rows
                // deletes just its last row, and the list passed on still holds 32.
                trimOldest(it.last())
            }
        }
    }

    override suspend fun deleteMessage(id: String) {
       appDatabase.getSearchDao().deleteAddress(id)
    }


    suspend fun trimOldest(oldest: Search){
        // The row is deleted by its name. A null name becomes an empty string, which is passed to
        // deleteAddress.
        appDatabase.getSearchDao().deleteAddress(oldest.name.orEmpty())
    }

    companion object{

    }

}
