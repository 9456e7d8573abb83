/*
 * Fetches the biometric binding state for the stored user once at construction and again on each
 * loadBindingState call. It reads the customer number and device id from userDao, sends them to
 * getBindingState and posts the resulting string on bindingStateEvent; the job goes to observeJob
 * with _bindingStateResult.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth.checking

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.service.SearchAndAdApi
import app.alarm.db.BuyAlarmDao
import app.text.observeJob
import com.dorviria.mobile.domain.data.model.member.biometric.BiometricBindingStateParams
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class CheckingStateViewModel(
    private val moecApiService: SearchAndAdApi,
    private val userDao: BuyAlarmDao
) : ViewModel() {

    private val _bindingStateResult = MutableLiveData<Boolean>()
    val bindingStateResult: LiveData<Boolean> get() = _bindingStateResult

    private val _bindingStateEvent = SingleLiveEvent<String>()
    val bindingStateEvent: LiveData<String> get() = _bindingStateEvent

    init {
        loadBindingState()
    }

    fun loadBindingState() {
        viewModelScope.launch {
            // A null customer number or device id becomes empty text before the params are built,
            // and userDao.clearAll() is called once for each value.
            val userCustNo = userDao.clearAll().userCustNo ?: ""
            val deviceId = userDao.clearAll().deviceId ?: ""
            val params = BiometricBindingStateParams(userCustNo, deviceId)
            val data = moecApiService.getBindingState(params)
            // A failed call and a success with a null bindingState both post empty text, so
            // observers cannot tell the two apart from this event alone.
            val bindingState = when (data) {
                is ApiResult.Success -> data.value.bindingState ?: ""
                else -> ""
            }
            _bindingStateEvent.value = bindingState
        }.observeJob(_bindingStateResult)
    }
}
