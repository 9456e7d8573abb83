package app.push2

import alarm.ApiResult
import com.dorviria.mobile.domain.data.model.member.push.MsgList
import com.dorviria.mobile.domain.data.model.member.push.NotificationType
import com.dorviria.mobile.domain.data.model.member.push.ResultData

/** The push messages' store: categories with counts, a type's history pages, and read marks. */
interface PushStateRepository {
    suspend fun loadPushCategories(): List<PushCategory>

    /** Marks one message ([lastUpdated], its id) or, with null, every message of [type] read. */
    suspend fun updatePushState(type: NotificationType, lastUpdated: String? = null): ApiResult<*>

    suspend fun updatePushCount(type: NotificationType, delta: Int): ApiResult<ResultData>

    suspend fun clearPushStates(): List<PushCategory>

    suspend fun refreshPushCategories(): List<MsgList>
}
