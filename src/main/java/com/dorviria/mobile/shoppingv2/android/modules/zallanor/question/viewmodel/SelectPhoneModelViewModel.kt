/*
 * Loads the brands and models for the chosen device type into one shared device list, then turns a
 * picked brand and model into a device-exam request whose result drives navigation. The list is
 * fetched on construction through a liveData block that feeds a MediatorLiveData. The brand and
 * model lists are both mapped from it using brandIndex, so selecting a brand re-posts the same
 * list to rerun both mappings. Mapping the brand list also records brandName, which the exam
 * request later reads. Loading state, failures and navigation reach the view through LiveData and
 * SingleLiveEvent fields.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import app.zallanor.ServiceDefaultsAlt.INSTANCE as ServiceDefaultsAlt
import app.zallanor.viewmodel.DeviceTypeState
import app.recycling.nav.SelectPhoneModelDirections

import alarm.ApiResult

import api.service.AccountServiceApi

import app.alarm.db.BuyAlarmDao

import com.dorviria.mobile.domain.data.model.zallanor.AllDeviceListParam
import com.dorviria.mobile.domain.data.model.zallanor.AllDeviceListResult
import com.dorviria.mobile.domain.data.model.zallanor.DeviceExamParam
import com.dorviria.mobile.domain.data.model.zallanor.DeviceExamResult

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import livedata.SingleLiveEvent

import shop.ui.items.PhoneBrandItem
import shop.ui.items.PhoneModelItem

class SelectPhoneModelViewModel(
    private val service: AccountServiceApi,
    private val userDao: BuyAlarmDao,
    deviceTypeStore: DeviceTypeState
) : ViewModel() {

    // --- state
    private val _loading = MutableLiveData<Boolean>()

    private val _deviceListError = SingleLiveEvent<Unit>()
    private val _deviceExamError = SingleLiveEvent<Unit>()
    /**
     * The navigation payload is either ServiceDefaultsAlt or a SelectPhoneModelDirections value,
     * so it is typed as Any.
     */
    private val _navigationEvent = SingleLiveEvent<Any>()

    /**
     * Read once at construction, so a later change to deviceTypeStore does not affect this
     * instance's requests.
     */
    val deviceType: String = deviceTypeStore.deviceType
    val loading: LiveData<Boolean>
        get() = _loading

    val deviceListError: LiveData<Unit>
        get() = _deviceListError
    val deviceExamError: LiveData<Unit>
    get() = _deviceExamError
    val navigateEvent: LiveData<Any>
        get() = _navigationEvent

    private val allDeviceList = MediatorLiveData<List<AllDeviceListResult.Device>>()
    val brandList : LiveData<List<PhoneBrandItem>>
        get() = allDeviceList.map(::transformAllDeviceListToBrandList)
    val phoneModelList: LiveData<List<PhoneModelItem>>
        get() = allDeviceList.map(::transformAllDeviceListToPhoneModelList)
    /**
     * Defaults to 0, so the first brand counts as selected before the user picks one.
     */
    var brandIndex = 0
    var brandName: String = ""
    /**
     * Stored by fetchDeviceExam so retryDeviceExam can resend the last model; null until the first
     * request.
     */
    var modelName: String? = null


    init {
        observeAllDevices()
    }

    /**
     * Success yields the devices, or an empty list when rtnData or devices is null. Any other
     * result fires the list error and also yields an empty list, so observers always receive a
     * list.
     */
    private fun fetchAllDevices(): LiveData<List<AllDeviceListResult.Device>> {
        return liveData {
            _loading.value = true
            val param = AllDeviceListParam(data = AllDeviceListParam.Data(deviceType))
            val allDevices = service.getAllDeviceBrandsAndModels(param)
            emit(allDevices)
            _loading.value = false
        }.map {
            if (it is ApiResult.Success) {
                it.data.rtnData?.devices.orEmpty()
            } else {
                _deviceListError.call()
                emptyList()
            }
        }
    }

    fun navigateToServiceDefaults() {
        _navigationEvent.value = ServiceDefaultsAlt
    }

    /**
     * Each call adds a new fetch as a source, so a retry starts another request once the mediator
     * is observed.
     */
    fun observeAllDevices() {
        allDeviceList.addSource(fetchAllDevices()) {
            allDeviceList.value = it
        }
    }

    fun retryDeviceExam() {
        modelName?.let {
            fetchDeviceExam(it)
        }
    }

    /**
     * brandName comes from the last brand-list mapping, and custNo falls back to an empty string
     * when the user has none. A success with null rtnData neither navigates nor signals an error.
     */
    fun fetchDeviceExam(modelName: String): Job = viewModelScope.launch {
            this@SelectPhoneModelViewModel.modelName = modelName
            _loading.value = true
            val user = userDao.getUser()
            val custNo = user.userCustNo ?: ""
            val param = DeviceExamParam(data = DeviceExamParam.Data(custNo, brandName, modelName))
            val deviceExams = service.getDeviceExams(param)
            _loading.value = false
            if (deviceExams is ApiResult.Success) {
                deviceExams.data.rtnData?.let {
                    _navigationEvent.value = SelectPhoneModelDirections.create(it)
                }
            } else {
                _deviceExamError.call()
            }
        }

    fun selectBrand(index: Int) {
        updateBrandIndex(index)
    }

    /**
     * Reassigning the current value makes the mediator dispatch again, so both mappings rerun with
     * the new index; e.g. index 2 marks the third brand as selected and lists that brand's models.
     */
    private fun updateBrandIndex(index: Int) {
        brandIndex = index
        // allDeviceList 改變會觸發 transform
        allDeviceList.value = allDeviceList.value
    }

    /**
     * Sets brandName as a side effect; e.g. with brandIndex 1 over three devices, only the second
     * item is marked selected and its name is stored.
     */
    fun transformAllDeviceListToBrandList(allDevices: List<AllDeviceListResult.Device>) = allDevices.mapIndexed { index, device ->
        (device.let {
            PhoneBrandItem(it.brandImageURL.orEmpty(), index == brandIndex)
        }).also {
            if (index == brandIndex) {
                brandName = device.brandName.orEmpty()
            }
        }
    }

    /**
     * An index outside the list, or a brand with null models, gives an empty list.
     */
    fun transformAllDeviceListToPhoneModelList(allDevices: List<AllDeviceListResult.Device>): List<PhoneModelItem> {
        return allDevices.getOrNull(brandIndex)
            ?.models?.map {
                PhoneModelItem(it.imageURL.orEmpty(), it.name.orEmpty())
            } ?: emptyList()
    }
}
