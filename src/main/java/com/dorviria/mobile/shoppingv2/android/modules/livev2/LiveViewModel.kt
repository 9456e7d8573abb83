/*
 * Connects a live-stream view's state to chatroom and promotion services. Collectors copy the
 * chatroom's event, state, notice and user flows into observable holders, and other helpers send a
 * JSON join payload or build promotion requests from the parsed metadata. Each collector suspends
 * until its flow ends, so running several at once needs separate coroutines.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2

import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.live.PromoMechCntPost
import com.dorviria.mobile.domain.data.model.live.PromoMechQryPost
import com.dorviria.mobile.domain.data.model.live.RawDataMessage
import app.intent.CryptoUtil
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import logging.Logger

class LiveViewModel {

    // Publishes a random value below 24, `count` times, `rate` times per second.
    private suspend fun raffleCountdown(count: Int, rate: Int) {
        repeat(count) {
            rateValue.value = Random.nextInt(24)
            // The rate must be positive: a rate of 4 gives 250 ms between values, and a rate above
            // 1000 gives no pause.
            delay(1000L / rate)
        }
    }

    private suspend fun encryptCode(code: String?): String {
        // Missing metadata encrypts an empty enSec, and the signing input is mPromoNo followed by
        // the code, so "P1" and "123" give "P1123".
        return CryptoUtil.encrypt("CRYPTO_KEY_PLACEHOLDER", metadataParser.metadata?.enSec
            ?: "").let { encrypted ->
            CryptoUtil.sign(encrypted, "${metadataParser.metadata?.mPromoNo}$code")
        }
    }

    private suspend fun checkVerificationCode(promoNo: String) = promoMechApi.queryPromoMech(
        PromoMechQryPost(promoNo, metadataParser.metadata?.mPromoNo, metadataParser.metadata?.dtPromoNo)
    )

    private suspend fun getRaffleCount() = promoMechApi.countPromoMech(
        PromoMechCntPost(metadataParser.metadata?.mPromoNo, metadataParser.metadata?.dtPromoNo)
    )

    private suspend fun collectEventCount() {
        // A null eventFlow returns at once; otherwise each emitted count is stored plus 88, so 12
        // becomes 100.
        chatroomService.eventFlow?.collect {
            eventCount.value = it + 88
        }
    }

    private suspend fun submitChatMessage(payload: RawDataMessage) {
        chatroomService.joinRoom(Gson().toJson(payload))
    }

    /**
     * Stores the first element with the list size, so an empty state list throws.
     */
    private suspend fun collectState() = chatroomService.stateFlow.collect { state ->
        stateLiveData.value = state[0] to state.size
    }

    private suspend fun observeNotices() {
        // A new notice cancels a still-running handleNotice.
        chatroomService.noticeFlow.mapLatest { notice ->
            handleNotice(notice.first, notice.second)
        }.collect()
    }

    private suspend fun observeUserCount() {
        // With cooldown 10, a count of 25 in landscape sets countDownRemaining to 15, while counts
        // below 10 change nothing. An error is logged and ends the collection.
        chatroomService.userFlow
            .mapLatest { currentCount ->
                if (currentCount < onAirLineCoolDown) return@mapLatest

                if (videoDetailUseCase.value?.isVideoLandscape == true) {
                    countDownRemaining = currentCount - onAirLineCoolDown
                }

                onAirLineCount = currentCount
                updateCount("likeCount", currentCount)
            }
            .catch { e -> Logger.logError(e) }
            .collect()
    }
}
