/*
 * Implements LiveShareApi over two services. Promo registration is forwarded to PromoMechApi
 * unchanged. Signature, live id and share-state calls build parameter objects, call ShopApi, and
 * pass one of the nested mapper objects to mapResult to shape each response.
 */
package repository

import alarm.ApiResult
import alarm.mapResult
import api.service.PromoMechApi
import api.service.ShopApi
import app.core.AppConfig
import app.core.Environment2
import com.dorviria.mobile.domain.data.model.BaseResult
import com.dorviria.mobile.domain.data.model.live.LiveIdsParams
import com.dorviria.mobile.domain.data.model.live.LiveIdsResponse
import com.dorviria.mobile.domain.data.model.live.LiveIdsResponseEntity
import com.dorviria.mobile.domain.data.model.live.LiveShareState
import com.dorviria.mobile.domain.data.model.live.PromoMechRegPost
import com.dorviria.mobile.domain.data.model.live.UpdateMemberShareStateParams
import com.dorviria.mobile.domain.data.model.live.UserSigParams
import com.dorviria.mobile.domain.data.model.live.UserSigResult

class LiveRepositoryImpl(
    private val moecAppService: ShopApi,
    private val giveawayService: PromoMechApi
) : LiveShareApi {
    /**
     * The service result is returned as is, with no mapper applied.
     */
    override suspend fun submitPromoMechReg(post: PromoMechRegPost) = giveawayService.registerPromoMech(post)

    object UserSigMapper {
        // A missing signature becomes an empty string rather than null.
        fun extractSignature(result: UserSigResult): String = result.signature.orEmpty()
    }

    object LiveIdsMapper {
        fun map(response: LiveIdsResponseEntity): LiveIdsResponse = response.toLiveIdsResponse()
    }

    object BaseResultConsumer {
        /**
         * Drops the BaseResult content, so updateShareState's result carries only Unit.
         */
        fun consume(result: BaseResult) = Unit
    }

    override suspend fun fetchUserSig(userId: String): ApiResult<String> {
        val config: AppConfig = AppConfig.instance
        // The dev flag is true only in Dev while the config is not ready; for example, Dev with
        // isReady true sends dev = false.
        val isTestingEnvironment: Boolean = config.environment == Environment2.Dev && config.isReady.not()
        val params = UserSigParams(
            userId = userId,
            dev = isTestingEnvironment
        )

        return moecAppService.getTencentUserSig(params).mapResult(UserSigMapper::extractSignature)
    }

    override suspend fun fetchLiveIds(userId: String): ApiResult<LiveIdsResponse> {
        // The user id is sent as the liveID.
        val params = LiveIdsParams(
            liveID = userId
        )
        return moecAppService.getliveIDs(params).mapResult(LiveIdsMapper::map)
    }

    override suspend fun updateShareState(
        userId: String,
        state: LiveShareState,
        source: String?
    ): ApiResult<Unit> {
        // A null source is sent as an empty liveID, and the share state is sent as its value.
        val params = UpdateMemberShareStateParams(
            custNo = userId,
            shareMemberStatus = state.value,
            liveID = source.orEmpty()
        )
        return moecAppService.updateMemberShareStatus(params).mapResult(BaseResultConsumer::consume)
    }
}
