/*
 * Drives a one-tap prize draw view during a live event: updateEventStatus stores the event
 * metadata and opens or closes the view, onDrawClick starts a draw only from the Reset state, and
 * drawEnvelope builds a signed request, submits it and maps the reply to a view state. The state
 * LiveData holds the current screen, while dismissEvent and failEvent fire one-shot signals for
 * the host to react to. updateEventStatus must have run before a draw, since the draw reads the
 * metadata it sets.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2.zalretia

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.intent.CryptoUtil
import app.limitbuy3.GoodsScreenActions
import com.galsaro.molog.MoLogEventHelper
import com.dorviria.mobile.domain.data.model.live.EventMetadata
import com.dorviria.mobile.domain.data.model.live.PromoMechRegPost
import com.dorviria.mobile.shoppingv2.android.modules.livev2.EncustCookieReader
import com.dorviria.mobile.shoppingv2.android.modules.livev2.PromoMechRegApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent

class ZalreTiaViewModel(
    private val repository: PromoMechRegApi,
    private val userRepo: GoodsScreenActions
) : ViewModel() {
    private val _state =
        MutableLiveData<ZalreTiaViewRenderer.ViewState>()
    val state: LiveData<ZalreTiaViewRenderer.ViewState> = _state
    private val _dismissEvent = SingleLiveEvent<Unit>()
    val dismissEvent: LiveData<Unit> = _dismissEvent
    private val _failEvent = SingleLiveEvent<Unit>()
    val failEvent: LiveData<Unit> = _failEvent

    /**
     * Read without a check in drawEnvelope, so a draw before updateEventStatus throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var metadata: EventMetadata

    /**
     * Dispatcher used for the encryption and signing work in drawEnvelope.
     */
    val scope: CoroutineDispatcher = Dispatchers.Default
    fun onDrawClick() {
        // Reset is the only state that starts a draw; Idle means a request is in flight, so taps
        // are ignored, and any other state, null included, closes the view.
        when (_state.value) {
            ZalreTiaViewRenderer.ViewState.Reset.INSTANCE -> {
                drawEnvelope()
            }
            ZalreTiaViewRenderer.ViewState.Idle.INSTANCE -> {
                // 不做任何事
                // Do nothing
            }
            else -> {
                _state.value = ZalreTiaViewRenderer.ViewState.Closed.INSTANCE
            }
        }
    }

    private fun drawEnvelope()  = viewModelScope.launch {
        // When isLoading is false the draw is abandoned: the dismiss event fires and the view
        // closes.
        if (userRepo.isLoading.not()) {
            resetState()
            return@launch
        }
        // 用戶資訊
        val userConfig = userRepo.config
        val encustNo = userConfig?.enCustNo
            .let {
                if (it.isNullOrEmpty()){
                    EncustCookieReader.getEncustCookie()
                } else {
                    it
                }
            }
        // Set before the network work so further taps land in the Idle branch of onDrawClick.
        _state.value = ZalreTiaViewRenderer.ViewState.Idle.INSTANCE
        // Encryption and signing run on the Default dispatcher; any exception is caught, and the
        // request still goes out with an empty payload.
        val encryptedPayload = runCatching {
            withContext(scope) {
               val pEsc=  CryptoUtil.encrypt("YOUR_SECRET_KEY", metadata.enSec ?:"")
                CryptoUtil.sign(pEsc, "${metadata.mPromoNo}${encustNo}")
            }
        }

        val post = PromoMechRegPost(encustNo,
            metadata.mPromoNo,
            metadata.dtPromoNo,
            null,
            encryptedPayload.getOrNull() ?: "")
        val result = repository.submitPromoMechReg(post)
        when (result) {
            is ApiResult.Success -> {
                val theData = result.data
                // Missing fields become empty strings, which match no result code and end in the
                // failure branch.
                applyDrawResult(theData.returnMsg ?:"", theData.prize ?:"")
            }
            else -> {
                _failEvent.call()
                _state.value = ZalreTiaViewRenderer.ViewState.Closed.INSTANCE
            }
        }
    }

    private fun applyDrawResult(resultCode: String, promoCode: String) {
        // Only INS carries a prize code; FULL and A map straight to fixed states.
        when (resultCode) {
            "FULL" -> _state.value =
                ZalreTiaViewRenderer.ViewState.OutOfStock.INSTANCE

            "A" -> _state.value =
                ZalreTiaViewRenderer.ViewState.AlreadyDrawn.INSTANCE

            "INS" -> applyPromoCode(promoCode)

            else -> {
                _failEvent.call()
                _state.value = ZalreTiaViewRenderer.ViewState.Closed.INSTANCE
            }
        }
    }
    private fun resetState() {
        _dismissEvent.call()
        _state.value = ZalreTiaViewRenderer.ViewState.Closed.INSTANCE
    }

    /**
     * Order matters because these are substring checks: a code containing both "D" and "C" becomes
     * money. A code matching none reports a failure and closes the view.
     */
    private fun applyPromoCode(promoCode: String) {
        when {
            promoCode.contains("Reg_none") -> {
                _state.value = ZalreTiaViewRenderer.ViewState.NotWin.INSTANCE
            }
            promoCode.contains("mo_") -> {
                _state.value = ZalreTiaViewRenderer.ViewState.MoCoin(parseMoCode(promoCode))
            }
            promoCode.contains("D") -> _state.value =
                ZalreTiaViewRenderer.ViewState.CouponMoney(parseDiscountAmount(promoCode))
            promoCode.contains("C") -> _state.value =
                ZalreTiaViewRenderer.ViewState.CouponDiscount(parseCouponDiscount(promoCode))
            else -> {
                _failEvent.call()
                _state.value = ZalreTiaViewRenderer.ViewState.Closed.INSTANCE
            }
        }

    }
    private fun parseCouponDiscount(code: String) =
        (100 - code.substringAfter("C").substringBefore("_").toInt()).let {
            if (it % 10 == 0) it / 10 else it
        }.toString()


    /**
     * D100_x yields 100, kept as text.
     */
    private fun parseDiscountAmount(code: String) =
        code.substringAfter("D").substringBefore("_")


    /**
     * mo_50-x yields 50; with no dash, everything after mo_ is returned.
     */
    private fun parseMoCode(code: String) =
        code.substringAfter("mo_").substringBefore("-")

    fun updateEventStatus(event: EventMetadata, chatroomName:String) {
        metadata = event
        // Metadata is stored on every call. on == 1 always resets the view, while on == 0 closes
        // it only from Reset, leaving a shown result or an in-flight draw untouched. Other values
        // change nothing.
        if (event.on == 1) {
            _state.value = ZalreTiaViewRenderer.ViewState.Reset.INSTANCE
            MoLogEventHelper.chatroomMetadataUiEvent(chatroomName,"紅包雨開啟")
        } else if (event.on == 0 && state.value == ZalreTiaViewRenderer.ViewState.Reset.INSTANCE) {
            _state.value = ZalreTiaViewRenderer.ViewState.Closed.INSTANCE
            MoLogEventHelper.chatroomMetadataUiEvent(chatroomName,"紅包雨關閉")
        }
    }
}
