/*
 * Asks the server to change this device's biometric binding state for the stored user, then
 * publishes the outcome. Each updateBindingState call launches a coroutine that reads the user
 * from the DAO, calls the API and posts a (succeeded, state) pair to result. The launched job is
 * passed to observeJob together with loadingState.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.update

import android.os.Build
import alarm.ApiResult
import api.service.SearchAndAdApi
import app.alarm.db.BuyAlarmDao
import app.common.result.ApiResultHandler
import app.prefs2.AppPrefs
import app.text.observeJob
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorviria.mobile.domain.data.model.member.biometric.UpdateBindingStateParams
import com.dorviria.mobile.domain.data.model.member.biometric.UpdateBindingStateResult
import kotlinx.coroutines.launch

class UpdateStateViewModel(private val moecApiService: SearchAndAdApi, private val userDao: BuyAlarmDao) :
    ViewModel() {

    private val loadingState = MutableLiveData<Boolean>()
    private val resultState = MutableLiveData<Pair<Boolean, String>>()

    val loading: LiveData<Boolean>
        get() = loadingState

    val result: LiveData<Pair<Boolean, String>>
        get() = resultState

    fun updateBindingState(updateState: String) {
        viewModelScope.launch {
            val accountId = userDao.getUser().userCustNo ?: ""
            val deviceId = userDao.getUser().deviceId ?: ""
            val deviceName = Build.MODEL
            val params = UpdateBindingStateParams(accountId, deviceId, deviceName, updateState)
            val apiResult: ApiResult<UpdateBindingStateResult> = moecApiService.updateBindingState(params)

            val result = when (apiResult) {
                is ApiResult.Success -> {
                    // The new state is saved locally only when the success flag is true and the
                    // result code matches the Success code.
                    if (apiResult.data.success == true && apiResult.data.resultCode == ApiResultHandler.ResultCode.Success.codeString) {
                        AppPrefs.instance.setBiometricBindingState(updateState)
                        true to updateState
                    } else {
                        false to updateState
                    }
                }
                else -> {
                    // A non-Success ApiResult reports an empty state, unlike a rejected request,
                    // which keeps the requested state.
                    false to ""
                }
            }
            // setValue is allowed here because viewModelScope runs on the main thread by default.
            resultState.value = result
        }.observeJob(loadingState)
    }
}
