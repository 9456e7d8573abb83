package share

import alarm.ApiResult
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam
import com.dorviria.mobile.domain.data.model.tabs.TabsQueryResult

/**
 * Suspending calls; request errors come back as ApiResult values.
 */
interface ShareRepository {
    /** The short URL, empty when the response has none. */
    suspend fun getShortShareUrl(param: ShortShareUrlParam): ApiResult<String>

    suspend fun getTabs(code: String): ApiResult<TabsQueryResult>

    suspend fun getRtbMainPage(): Any?
}
