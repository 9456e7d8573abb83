package repository;

import com.dorviria.mobile.domain.data.model.live.LiveShareState;
import com.dorviria.mobile.shoppingv2.android.modules.livev2.PromoMechRegApi;

/**
 * Every call suspends, so it needs a coroutine. Results are typed Any?, so callers must check the
 * type.
 */
interface LiveShareApi : PromoMechRegApi {
    suspend fun fetchShareInfo(liveId: String): Any?
    suspend fun fetchShareUrl(liveId: String): Any?
    suspend fun updateShareState(liveId: String, state: LiveShareState, channel: String): Any?
}
