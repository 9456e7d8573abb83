/*
 * Gives Java callers static access to the limit-buy repository singleton: queryFs returns its Flow
 * of Booleans for a code, removeFs and updateFs forward writes, and loadFsList reads one snapshot
 * of the item list into a callback.
 */
package app.session

import app.limitbuy3.LimitBuyRepositoryImpl
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyItemResult as LimitFsListResult
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object FsManager {

    @JvmStatic
    fun queryFs(fsCode: String): Flow<Boolean> =
        LimitBuyRepositoryImpl.getInstance().observeSearch(fsCode)

    @JvmStatic
    fun removeFs(fsCode: String) {
        LimitBuyRepositoryImpl.getInstance().setCodeState(fsCode)
    }

    @JvmStatic
    fun updateFs(fsCode: String, fsName: String, fsShowStartDate: Date) {
        LimitBuyRepositoryImpl.getInstance().publishItem(fsCode, fsName, fsShowStartDate)
    }

    @JvmStatic
    fun loadFsList(block: (List<LimitFsListResult>) -> Unit) {
        // With no dispatcher given this runs on Dispatchers.Default, so block is invoked off the
        // main thread and is not cancelled along with any screen.
        GlobalScope.launch {
            try {
                val list = LimitBuyRepositoryImpl.getInstance()
                    .observeItems()
                    .first() // 取一次快照
                block(list)
            } catch (e: Exception) {
                // 讀取或回呼失敗時略過
            }
        }
    }
}
