/*
 * Drives the login screen: it builds the login page address from the incoming action and handles
 * the token and customer number delivered through onResult. onResult saves both on the stored user
 * and waits until the session store holds the new token. Only after that wait does it refresh the
 * wishlist count and run the logout, logging and state-update calls. The URL, the end-of-loading
 * signal and the wishlist count reach the screen as one-shot LiveData events.
 */
package com.dorviria.mobile.shoppingv2.android.modules.login.v2

import app.action.PageType
import alarm.ApiResult
import alarm.UrlHelper
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import api.service.ShopApi
import callback.ResultCallback
import com.galsaro.molog.MoLogEventHelper
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.member.UserInfoCountParams
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.LoginStatus
import app.core.ExtraInfoKt
import app.alarm.db.BuyAlarmDao
import helper.LoginStateHelper
import app.intent.FacebookLoginHelper
import app.limitbuy3.SessionStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class LoginActivityViewModel(private val moecAppService: ShopApi, private val userDao: BuyAlarmDao) :
    ResultCallback() {

    /**
     * Holds an empty ActionResult until resolveLoginUrl replaces it with the given action or its
     * fallback.
     */
    var actionResult: ActionResult = ActionResult()
        private set

    private val _loginUrl = SingleLiveEvent<String>() // 登入頁的網址
    val loginUrl: LiveData<String> get() = _loginUrl

    /**
     * Carries no meaningful value; each emission only marks the end of an onResult job.
     */
    private val _loading = SingleLiveEvent<Any>()
    val loading2: LiveData<Any> get() = _loading

    override fun onResult(token: String, custNo: String) {
        viewModelScope.launch {
            var user = userDao.getUser()
            // Positional copy that keeps every stored field except the token, custNo and the flag
            // after enCustNo, which becomes true.
            user = user.copy(user.id, user.deviceId, user.firstOpenApp, user.gcmToken, user.fcmToken, user.gcmRegister, user.fcmRegister,
                user.isReceiverPushMsg, user.userId, token, custNo, user.enCustNo, true, user.jSessionId, user.ccGuid, user.ccSessionId)
            userDao.insertInTransaction(user)
            // The requests read the token from the session store, which mirrors the stored user a moment later.
            SessionStore.getOrCreate().state.first { it?.userToken == token }

            loadWishlistCount()
            FacebookLoginHelper.logout()
            MoLogEventHelper.login(token, custNo)
            LoginStateHelper.update("")
        }.invokeOnCompletion {
            // Fired once the login job ends, whether it succeeded or failed
            _loading.call()
        }
    }

    private val _wishlistCount = SingleLiveEvent<Int>()
    val wishlistCount: LiveData<Int> get() = _wishlistCount

    /**
     * Launches a separate child job, so onResult does not wait for this request. The count is
     * emitted only on success with resultCode "200" and a "wishlist" entry; extra info is applied
     * even without that entry.
     */
    suspend fun loadWishlistCount() = viewModelScope.launch {
        val params = UserInfoCountParams(countTypeList = "wishlist")
        val response = moecAppService.getUserInfoCount(params)
        if (response is ApiResult.Success) {
            if (response.data.success && response.data.resultCode == "200") {
                response.data.countInfo?.find { it.type == "wishlist" }?.let {
                    _wishlistCount.setValue(it.totalTrackCount)
                }
                response.data.extraInfo?.let { ExtraInfoKt.applyExtraInfo(it) }
            }
        }
    }

    suspend fun getUserInfo() = userDao.getUser()

    fun resolveLoginUrl(action: ActionResult?, webPageURLResult: WebPageURLResult?) {
        // A null action falls back to the HotTopic page type, and that fallback is what gets
        // stored.
        val actionResult = action ?: ActionResult(PageType.HotTopic.code)
        this.actionResult = actionResult
        // A null or empty visitor-buy value is treated as a member.
        val isAlien = actionResult.extraValue?.isVisitorBuy.isNullOrEmpty()

        val visitorBuy2 = if (isAlien) LoginStatus.MEMBER.code else actionResult.extraValue?.isVisitorBuy.orEmpty()
        val preUrl = actionResult.extraValue?.shoppingCartUrl.orEmpty()

        // Only the guest case appends the cart URL. It is Base64-encoded without line wrapping,
        // then URI-encoded, so its characters stay within one query parameter.
        val loginUrl = if (LoginStatus.GUEST.code == visitorBuy2) {
            "${UrlHelper.loginUrl()}&preUrl=shoppingCart.momo&appShoppingCartUrl=${Uri.encode(Base64.encodeToString(preUrl.toByteArray(), Base64.NO_WRAP))}"
        } else {
            UrlHelper.loginUrl()
        }
        _loginUrl.setValue(loginUrl)
    }
}
