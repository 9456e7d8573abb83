package repository;

import alarm.ApiResult
import com.dorviria.mobile.domain.data.model.live.LiveIdsResponse
import com.dorviria.mobile.domain.data.model.live.LiveShareState;
import com.dorviria.mobile.shoppingv2.android.modules.livev2.PromoMechRegApi;

/**
 * Every call suspends, so it needs a coroutine. Each answer comes as an ApiResult, so callers
 * check for success.
 */
interface LiveShareApi : PromoMechRegApi {
    suspend fun fetchUserSig(userId: String): ApiResult<String>
    suspend fun fetchLiveIds(userId: String): ApiResult<LiveIdsResponse>
    suspend fun updateShareState(userId: String, state: LiveShareState, source: String?): ApiResult<Unit>
}
