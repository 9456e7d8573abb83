/*
 * Declares the storage contract for GoodsHistory entries, watchable in either order; updateEntry
 * replaces an entry keyed by goodsCode.
 */
package app.alarm.db

import app.model2.GoodsHistory
import kotlinx.coroutines.flow.Flow

interface MemberDataSource {
    fun observeEntries(newestFirst: Boolean): Flow<Result<List<GoodsHistory>>>
    suspend fun saveEntry(entry: GoodsHistory)
    suspend fun deleteEntry(entry: GoodsHistory)
    suspend fun clearEntries()

    // 先按 key 删除旧记录，再重新保存
    suspend fun updateEntry(entry: GoodsHistory) {
        // A null goodsCode falls back to an empty key.
        deleteByKey(entry.goodsCode ?: "")
        saveEntry(entry)
    }

    suspend fun deleteByKey(key: String)
}
