/*
 * Turns the chosen device's brand and model, the exam IDs and the customer number into an
 * order-submission request, then publishes navigation built from that request as a one-shot event.
 * deviceModelInfo and examIDs are lateinit and must be assigned before submitOrder runs, or
 * reading them throws UninitializedPropertyAccessException. resetResult overwrites the event value
 * with ServiceDefaultsAlt.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorviria.mobile.domain.data.model.zallanor.DevicePriceData
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitParam
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.DeviceModelInfo
import app.alarm.db.BuyAlarmDao
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.recycling.RecyclingDirections
import app.zallanor.ServiceDefaultsAlt.INSTANCE as ServiceDefaultsAlt

class EvaluationResultViewModel(private val userDao: BuyAlarmDao) :
    ViewModel() {

    /**
     * Read-only view typed Any because it carries either the directions from submitOrder or the
     * ServiceDefaultsAlt value.
     */
    val resultLiveData: LiveData<Any>
        get() = _resultLiveData

    private val _resultLiveData = SingleLiveEvent<Any>()

    lateinit var devicePriceData: DevicePriceData

    lateinit var deviceModelInfo: DeviceModelInfo

    lateinit var examIDs: Array<String>

    fun submitOrder() =
        viewModelScope.launch {
            val user = userDao.clearAll()
            // A null customer number is sent as an empty string rather than failing.
            val userCustNo = (user.userCustNo).orEmpty()
            val phoneBrandName = deviceModelInfo.brandName
            val phoneModelName = deviceModelInfo.modelName
            val param = OrderSubmitParam(
                OrderSubmitParam.Data(
                    custNo = userCustNo,
                    brandName = phoneBrandName,
                    modelName = phoneModelName,
                    examIDs = examIDs.toMutableList()
                )
            )
            _resultLiveData.value = RecyclingDirections.create(param)
        }


    fun resetResult() {
        _resultLiveData.value = ServiceDefaultsAlt
    }
}
