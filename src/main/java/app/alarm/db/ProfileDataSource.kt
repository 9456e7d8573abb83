/*
 * Declares the storage contract for LimitBuyAlarm profiles, watched as a whole list or by key;
 * saveProfile acts as an upsert keyed by fsCode.
 */
package app.alarm.db

import app.model2.LimitBuyAlarm
import kotlinx.coroutines.flow.Flow

interface ProfileDataSource {
    suspend fun insertProfile(alert: LimitBuyAlarm)
    fun observeProfiles(): Flow<Result<List<LimitBuyAlarm>>>
    fun observeProfile(key: String): Flow<Result<LimitBuyAlarm?>>

    // 先按 key 删除旧记录，再重新插入
    suspend fun saveProfile(alert: LimitBuyAlarm) {
        // A null fsCode falls back to an empty key.
        deleteProfile(alert.fsCode ?: "")
        insertProfile(alert)
    }

    suspend fun updateProfile(alert: LimitBuyAlarm)
    suspend fun deleteProfile(key: String)
}
