/*
 * Drives a checkout-authentication entrance screen. Each public method launches a coroutine in
 * viewModelScope, calls one remote service and turns the ApiResult into an AuthState on
 * statusData, or into a checkoutAllowed event. refreshCheckoutAccess and loadCheckoutInfo both
 * send the customer number and device id from userDao with checkoutToken, so that token must be
 * set first. Every launched job is handed to observeJob with _updateData.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.service.AppUpdateApi
import api.service.ShopApi
import app.alarm.db.BuyAlarmDao
import app.launch.UpdateType
import app.text.observeJob
import app.update.AppUpdateResultMapper
import com.dorviria.mobile.domain.data.model.auth.CheckoutInfoParams
import com.dorviria.mobile.domain.data.model.system.AppUpdateParams
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class CheckoutAuthEntranceViewModel(
    private val nonCertificateAppCloudApiService: AppUpdateApi,
    private val moecAppApiService: ShopApi,
    private val userDao: BuyAlarmDao
) : ViewModel() {
    private val _updateData = MutableLiveData<Boolean>()
    val updateData: LiveData<Boolean> get() = _updateData
    
    private val _statusData = MutableLiveData<AuthState>()
    val statusData: LiveData<AuthState> get() = _statusData
    
    /**
     * Set only by a "200" reply in refreshCheckoutAccess, carrying that call's fromPin argument.
     */
    private val _checkoutAllowed = SingleLiveEvent<Boolean>()
    val checkoutAllowed: LiveData<Boolean> get() = _checkoutAllowed
    
    /**
     * Read fresh on each call as the authenticationKey, so assigning it between calls changes what
     * the next request sends.
     */
    var checkoutToken: String = ""

    fun checkAppUpdate() {
        viewModelScope.launch {
            val result = nonCertificateAppCloudApiService.checkAppVersion(
                AppUpdateParams(
                    platform = "ec",
                    deviceType = "0",
                    appVersion = "5.39.0"
                )
            )

            // The whole when is an expression, so exactly one state is posted through let, and any
            // non-Success ApiResult becomes Failure.
            when (result) {
                is ApiResult.Success -> {
                    val updateType = AppUpdateResultMapper(result.value).toUiModel().updateType
                    // FORCE_UPDATE yields Dismissed without reading the login flag; every other
                    // update type falls through to the login check.
                    if (updateType == UpdateType.FORCE_UPDATE) {
                        AuthState.Dismissed.instance
                    } else {
                        // Comparing with true means a null isLogin counts as logged out and yields
                        // Success; only an explicit true yields Loading.
                        if (userDao.clearAll().isLogin == true) {
                            AuthState.Loading.instance
                        } else {
                            AuthState.Success.instance
                        }
                    }
                }
                else -> AuthState.Failure.instance
            }.let { _statusData.value = it }
        }.observeJob(_updateData)
    }

    fun refreshCheckoutAccess(fromPin: Boolean = false) {
        viewModelScope.launch {
            val authInfo = userDao.clearAll()
            val result = moecAppApiService.postAuthenticationSuccess(
                CheckoutInfoParams(
                    custNo = authInfo.userCustNo,
                    deviceId = authInfo.deviceId,
                    authenticationKey = checkoutToken
                )
            )

            when (result) {
                is ApiResult.Success -> if (result.value.resultCode == "200") {
                    // The event is posted even when fromPin is false, so a default call still
                    // notifies observers; statusData stays untouched on this path.
                    _checkoutAllowed.value = fromPin
                } else {
                    // Any non-"200" code becomes Error with the server message, with null replaced
                    // by an empty message.
                    _statusData.value = AuthState.Error(result.value.resultMessage ?: "")
                }
                else -> _statusData.value = AuthState.Failure.instance
            }
        }.observeJob(_updateData)
    }

    fun loadCheckoutInfo() {
        viewModelScope.launch {
            val authInfo = userDao.clearAll()
            val result = moecAppApiService.getCheckoutInfo(
                CheckoutInfoParams(
                    custNo = authInfo.userCustNo,
                    deviceId = authInfo.deviceId,
                    authenticationKey = checkoutToken
                )
            )

            when (result) {
                is ApiResult.Success -> result.value.let { data ->
                    when {
                        // Missing checkoutInfo fields fall back to empty text, so a null imgUrl
                        // with message "m" gives IdentityVerify("", "m").
                        data.resultCode == "200" -> AuthState.IdentityVerify(
                            data.checkoutInfo?.imgUrl ?: "",
                            data.checkoutInfo?.message ?: ""
                        )
                        // "D002" maps to Empty, while any other unmatched code becomes Error with
                        // the server message.
                        data.resultCode == "D002" -> AuthState.Empty.instance
                        else -> AuthState.Error(data.resultMessage ?: "")
                    }
                }
                else -> AuthState.Failure.instance
            }.let { _statusData.value = it }
        }.observeJob(_updateData)
    }
}
