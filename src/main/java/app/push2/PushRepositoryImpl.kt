/*
 * Wraps PushApi calls for push counts, read state and history, stamping each request with the
 * customer number from userDataSource.getTitle() and platform "1". Count responses become
 * PushCategory lists through PushCategory.buildCategories, falling back to a default
 * PushCategoryCount when the server sends no data. History responses are reduced to ResultData by
 * PushHistoryMapper. INSTANCE wires one shared repository to the API service and session store.
 */
package app.push2

import alarm.ApiResult
import alarm.mapResult
import api.service.PushApi
import app.di.ApiServiceModule
import app.limitbuy3.GoodsScreenActions
import app.limitbuy3.SessionStore
import com.dorviria.mobile.domain.data.model.member.push.MsgList
import com.dorviria.mobile.domain.data.model.member.push.NotificationType
import com.dorviria.mobile.domain.data.model.member.push.PushCategoryCount
import com.dorviria.mobile.domain.data.model.member.push.PushCountParams
import com.dorviria.mobile.domain.data.model.member.push.PushHistory
import com.dorviria.mobile.domain.data.model.member.push.PushInfoParams
import com.dorviria.mobile.domain.data.model.member.push.ResultData
import com.dorviria.mobile.domain.data.model.member.push.UpdatePushStateParams
import java.util.UUID

class PushRepositoryImpl(
    private val service: PushApi,
    private val userDataSource: GoodsScreenActions,
) : PushStateRepository {
    override suspend fun loadPushCategories(): List<PushCategory> {
        val request =
            service.getPushCount(
                PushCountParams(userDataSource.getTitle()),
            )
        // Only a Success is read; a null resultData still yields categories, built from a default
        // PushCategoryCount, so callers get the category set with default counts.
        if (request is ApiResult.Success) {
            val resultData = request.data.resultData
            return if (resultData == null) {
                PushCategory.Companion.buildCategories(PushCategoryCount())
            } else {
                PushCategory.Companion.buildCategories(resultData)
            }
        }
        // Any non-Success result yields an empty list rather than an error.
        return emptyList()
    }

    override suspend fun updatePushState(
        type: NotificationType,
        status: String?,
    ): ApiResult<*> {
        // The status argument is sent as the msgId field, and the raw ApiResult is returned so the
        // caller checks the outcome itself.
        val params =
            UpdatePushStateParams(
                custNo = userDataSource.getTitle(),
                platform = "1",
                msgType = type.name,
                msgId = status,
            )
        return service.updatePushReadStatus(params)
    }

    override suspend fun updatePushCount(
        type: NotificationType,
        count: Int,
    ): ApiResult<ResultData> {
        // The count argument goes into the page field of the history request.
        val params =
            PushInfoParams(
                custNo = userDataSource.getTitle(),
                platform = "1",
                msgType = type.name,
                page = count,
            )
        // mapResult applies the mapper to a successful payload, so a history whose resultData is
        // null becomes an empty ResultData.
        return service
            .getPushHistory(params)
            .mapResult(PushHistoryMapper::toResultData)
    }

    /**
     * Builds categories from a default PushCategoryCount locally, with no server call.
     */
    override suspend fun clearPushStates(): List<PushCategory> = PushCategory.Companion.buildCategories(PushCategoryCount())

    // Ten placeholder messages with random ids, all marked as read.
    override suspend fun refreshPushCategories(): List<MsgList> =
        List(10) {
            MsgList(
                id = UUID.randomUUID().toString(),
                isCheck = true,
            )
        }

    companion object {
        @JvmField
        val INSTANCE =
            PushRepositoryImpl(
                ApiServiceModule.INSTANCE.provideShopApiService(
                    ApiServiceModule.INSTANCE.provideHttpClient(),
                    ApiServiceModule.INSTANCE.provideGsonConverterFactory(),
                ),
                SessionStore.getOrCreate(),
            )
    }

    private object PushHistoryMapper {
        fun toResultData(result: PushHistory): ResultData = result.resultData ?: ResultData()
    }
}
