/*
 * Declares the storage contract for Search records, watched as a flow of results; saveAddress acts
 * as an upsert keyed by name.
 */
package app.alarm.db

import app.model2.Search
import kotlinx.coroutines.flow.Flow

interface AddressDataSource {
    fun observeAddress(profileKey: String): Flow<Result<List<Search>>>

    // 先按 key 删除旧记录，再重新插入
    suspend fun saveAddress(item: Search) {
        // A null name falls back to an empty key.
        deleteAddress(item.name ?: "")
        insertAddress(item)
    }

    suspend fun insertAddress(item: Search)
    suspend fun updateAddress(item: Search)
    suspend fun deleteAddress(key: String)
    suspend fun deleteByHour(hour: String)
    suspend fun loadAddress(key: String): Search?
}
