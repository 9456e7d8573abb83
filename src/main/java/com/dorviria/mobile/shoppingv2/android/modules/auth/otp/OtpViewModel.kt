/*
 * Runs an OTP identity check screen. initialize stores the fragment arguments, derives the action
 * and title, and requests a code at once. sendOtp picks the push or SMS channel and countdown
 * length, then calls the API with the customer number and device id read from userDao, and starts
 * a per-second countdown only when the send succeeds. verifyOtp submits the entered code over the
 * channel that the last send chose. Results, loading flags and countdown ticks reach the UI
 * through LiveData.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.otp

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alarm.ApiResult
import api.service.SearchAndAdApi
import app.alarm.db.BuyAlarmDao
import app.intent.NotificationHelper2
import com.dorviria.mobile.domain.data.model.member.biometric.SendAuthOtpParams
import com.dorviria.mobile.domain.data.model.member.biometric.SendAuthOtpResult
import com.dorviria.mobile.domain.data.model.member.biometric.VerifyAuthOtpParams
import com.dorviria.mobile.domain.data.model.member.biometric.VerifyAuthOtpResult
import com.dorviria.mobile.shoppingv2.android.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import otp.OtpFragmentArgs

class OtpViewModel(
    private val moecApiService: SearchAndAdApi,
    private val userDao : BuyAlarmDao
) : ViewModel() {

    private var countDownJob: Job? = null
    /**
     * Set only by initialize, which must run before isBindingFlow or a push-channel sendOtp;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var args: OtpFragmentArgs

    private val title = MutableLiveData<Int>()
    private var action: String = ""
    fun initialize(otpFragmentArgs: OtpFragmentArgs) {
        // setAction runs first because sendOtp reads action to choose the channel, and args is
        // assigned before sendOtp because a push send reads args.checkoutInfo.
        setAction(otpFragmentArgs.bindingState)
        args = otpFragmentArgs
        sendOtp()
    }

    /**
     * 從結帳中進入身份驗證只有首次綁定及解綁後重新綁定需出現
     * bindingState
     * “unbind”: 解綁中
     * "notMatching": 與後台資料不符合
     * changeBindingDevice: 是否為換綁裝置
     */
    fun isBindingFlow(): Boolean {
        // && binds tighter than ||. From checkout, "unbind" always counts, but "notMatching"
        // counts only with changeBindingDevice; outside checkout either action counts. Example:
        // fromCheckout true, action "notMatching", changeBindingDevice false gives false.
        return args.fromCheckout && (action == "unbind" || action == "notMatching" && args.changeBindingDevice)
            || !args.fromCheckout && (action == "unbind" || action == "notMatching")
    }

    /** MARK: - API Service */
    /**
     * 從結帳中進入身份驗證需發送OTP驗證碼
     * channel: sms(簡訊) push(推播)
     */
    private var channel: String = "sms"
    private val loading = SingleLiveEvent<Boolean>()
    val loadingLiveData: LiveData<Boolean>
        get() = loading
    private val sendOtpResult = SingleLiveEvent<SendAuthOtpResult.Data>()
    val sendOtpResultLiveData: LiveData<SendAuthOtpResult.Data>
        get() = sendOtpResult
    /**
     * Overwritten by each sendOtp (60 for push, 120 for SMS) and read once when a countdown
     * starts.
     */
    private var countdownSeconds = 120

    private val verifyResult = SingleLiveEvent<VerifyAuthOtpResult.Data>()
    val verifyResultLiveData: LiveData<VerifyAuthOtpResult.Data>
        get() = verifyResult

    /**
     * Holds (finished, minutes, seconds): ticks post (false, m, s) and the end posts (true, -1,
     * -1).
     */
    private val countdownText = MutableLiveData<Triple<Boolean, Int, Int>>()
    val countdownTextLiveData: LiveData<Triple<Boolean, Int, Int>>
        get() = countdownText

    fun getTitle(): LiveData<Int> {
        return title
    }

    private fun startCountdown() {
        cancelCountdown()
        val seconds = countdownSeconds
        val job = viewModelScope.launch {
            // The repeat count is read once, and a local counter is then decremented. From 120, the
            // first emission is (false, 1, 59) and the last is (false, 0, 0), about 120 seconds
            // later.
            var remaining = seconds
            repeat(seconds) {
                remaining--
                countdownText.value = Triple(false, remaining / 60, remaining % 60)
                delay(1000)
            }
        }
        countDownJob = job
        // The handler runs on normal completion and on cancellation, but only the current
        // countdown posts the finished state Triple(true, -1, -1).
        job.invokeOnCompletion { if (countDownJob === job) countdownText.value = Triple(true, -1, -1) }
    }

    private fun cancelCountdown() {
        countDownJob?.cancel()
    }

    private fun setAction(action: String) {
        this.action = action
        // Any other action, including the empty default, gets the user-identify title.
        title.value = if (action == "unbind" || action == "notMatching") R.string.title_device_binding else R.string.title_user_identify
    }

    fun sendOtp(noPush: Boolean = false, resend: Boolean = true) = viewModelScope.launch {
        loading.value = true
        // Push is used only when noPush is false, the action is not a binding one, and
        // notifications are enabled. Example: action "" with notifications on gives push and 60
        // seconds.
        if (!noPush && action != "unbind" && action != "notMatching" && NotificationHelper2.isNotificationEnabled()) {
            channel = "push"
            countdownSeconds = 60
        } else {
            channel = "sms"
            countdownSeconds = 120
        }
        val result = moecApiService.sendAuthOtp(
            SendAuthOtpParams(
                userDao.clearAll().userCustNo.orEmpty(),
                userDao.clearAll().deviceId.orEmpty(),
                Build.MODEL,
                channel,
                if (channel == "push") args.checkoutInfo else "",
                resend
            )
        )
        // A failed call still posts an empty Data, so observers always get a reply. The countdown
        // starts only when success is exactly true, not when it is null or false.
        if (result is ApiResult.Success) {
            val rtn = result.data.rtnData
            if (rtn.success == true) {
                startCountdown()
            }
            sendOtpResult.value = rtn
        } else {
            sendOtpResult.value = SendAuthOtpResult.Data()
        }
        loading.value = false
    }

    fun verifyOtp(password: String) = viewModelScope.launch {
        loading.value = true
        // channel is whatever the most recent sendOtp chose, so verification uses the same channel
        // the code was sent on.
        val result = moecApiService.verifyAuthOtp(
            VerifyAuthOtpParams(
                userDao.clearAll().userCustNo.orEmpty(),
                password,
                channel
            )
        )
        verifyResult.value = if (result is ApiResult.Success) result.data.rtnData else VerifyAuthOtpResult.Data()
        loading.value = false
    }

}
