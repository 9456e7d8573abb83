/*
 * Drives a device-model selection screen. It loads every brand and model for the stored device
 * type into list items, then lets the user either pick a model or look one up by serial number.
 * Both paths end in fetchDeviceExam, which requests the exam list and emits navigation directions
 * as a one-shot event. modelToBrand is shared state: toModelItems fills it while the list is
 * mapped, and queryExamForModel reads it. loadingLiveData goes true when a request starts and
 * false when it ends or fails.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import api.service.AccountServiceApi
import com.dorviria.mobile.domain.data.model.zallanor.AllDeviceListParam
import com.dorviria.mobile.domain.data.model.zallanor.AllDeviceListResult
import com.dorviria.mobile.domain.data.model.zallanor.DeviceExamParam
import com.dorviria.mobile.domain.data.model.zallanor.GetDeviceBySerialNumberParam
import com.dorviria.mobile.domain.data.model.zallanor.GetDeviceBySerialNumberResult
import app.alarm.db.BuyAlarmDao
import app.zallanor.viewmodel.DeviceTypeState
import app.recycling.nav.SelectPhoneModelV2Directions
import shop.ui.items.PhoneModelItem
import kotlinx.coroutines.launch
import livedata.InitialValueLiveData
import livedata.SingleLiveEvent
import alarm.ApiResult
import app.util.UrlConstants

class SelectPhoneModelV2ViewModel(
    private val service: AccountServiceApi,
    private val userDao: BuyAlarmDao,
    deviceTypeStore: DeviceTypeState
) : ViewModel() {

    private val deviceType = deviceTypeStore.getDeviceType()
    // Suffix "0" marks laptops, "1" every other device type
    val clientTag = UrlConstants.clientTagPrefix() + if (deviceType == "laptop") "0" else "1"
    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    /**
     * Each read builds a new mapped LiveData, so an observer must keep the instance it subscribed
     * to. An empty string, including after clearSerialNumber, maps to false.
     */
    val serialNumberValid: LiveData<Boolean>
        get() = serialNumber.map {
            it.isNotEmpty()
        }
    private var guidelineUrl: String? = null
    /**
     * The block runs when the LiveData first becomes active. Loading is switched off only after
     * emit has delivered the response.
     */
    val deviceList: LiveData<List<PhoneModelItem>> = liveData {
        _loadingLiveData.value = true
        emit(
            service.getAllDeviceBrandsAndModels(
                AllDeviceListParam(
                    AllDeviceListParam.Data(
                        deviceType
                    )
                )
            )
        )
        _loadingLiveData.value = false
    }.map {
        when (it) {
            is ApiResult.Success -> {
                guidelineUrl = it.data.guidelineUrl
                val devices = it.data.rtnData?.devices.orEmpty()
                toModelItems(devices)
            }
            else -> emptyList<PhoneModelItem>()
        }
    }

    /**
     * Keyed by model name. If two brands share a model name, the brand that comes later in the
     * response overwrites the earlier one.
     */
    private val modelToBrand = mutableMapOf<String, String>()

    // first: whether the serial number lookup failed, second: the error message
    private val _validationResult = MutableLiveData<Pair<Boolean, String?>>()
    val validationResult: LiveData<Pair<Boolean, String?>>
        get() = _validationResult
    private val _examResult = SingleLiveEvent<NavDirections>()
    val examResult: LiveData<NavDirections>
        get() = _examResult

    fun clearSerialNumber() {
        _serialNumber.value = ""
    }

    fun setSerialNumber(serialNumber: String) {
        _serialNumber.value = serialNumber
        // Each edit clears any earlier lookup error.
        _validationResult.value = Pair(false, "")
    }

    fun lookupBySerialNumber() {
        viewModelScope.launch {
            _loadingLiveData.value = true
            val result = service.getDeviceBySerialNumber(
                GetDeviceBySerialNumberParam(
                    GetDeviceBySerialNumberParam.Data(_serialNumber.value)
                )
            )
            // On failure only the loading flag is reset. On success handleSerialLookup takes over
            // resetting it.
            if (result is ApiResult.Success) {
                handleSerialLookup(result.data)
            } else {
                _loadingLiveData.value = false
            }

        }
    }

    private suspend fun handleSerialLookup(response: GetDeviceBySerialNumberResult) {
        // isDeviceExist must be exactly true, so a null value counts as not found, and rtnData
        // must be present.
        if (response.isDeviceExist == true && response.rtnData != null) {
            val user = userDao.clearAll()
            val custNo = user.userCustNo.orEmpty()
            // A missing brand or model is sent as an empty string.
            val brand = response.rtnData?.brandName ?: ""
            val model = response.rtnData?.modelName ?: ""
            fetchDeviceExam(custNo, model, brand)
        } else {
            _loadingLiveData.value = false
            _validationResult.value = Pair(true, response.errorMsg)
        }
    }

    fun queryExamForModel(phoneModel: String) = viewModelScope.launch {
        val user = userDao.clearAll()
        val custNo = user.userCustNo.orEmpty()
        // If the list has not loaded yet, or the model was never mapped, the brand sent is empty.
        val brand = modelToBrand[phoneModel] ?: ""
        fetchDeviceExam(custNo, phoneModel, brand)
    }

    /**
     * Read only through getters and methods, so declaring it after deviceList and
     * serialNumberValid is harmless during construction.
     */
    private val _serialNumber = InitialValueLiveData("")
    val serialNumber: LiveData<String>
        get() = _serialNumber

    private suspend fun fetchDeviceExam(custNo: String, model: String, brand: String) {
        val examResponse = service.getDeviceExams(
            DeviceExamParam(
                DeviceExamParam.Data(custNo, brand, model)
            )
        )
        // A failed call, or a success with null rtnData, emits nothing, but loading is still
        // switched off below.
        when (examResponse) {
            is ApiResult.Success -> {
                examResponse.data.rtnData?.let {
                    _examResult.value = SelectPhoneModelV2Directions.create(it)
                }
            }
            else -> {}
        }
        _loadingLiveData.value = false
    }

    /**
     * Flattens brands into one list that keeps brand order. For example, brand A with models X and
     * Y plus brand B with Z gives items X, Y, Z and the mappings X→A, Y→A, Z→B. A model with a
     * null name becomes an item with an empty name and is left out of modelToBrand.
     */
    private fun toModelItems(devices: List<AllDeviceListResult.Device>): List<PhoneModelItem> {
        val modelItems = mutableListOf<PhoneModelItem>()
        for (device in devices) {
            val models = device.models.orEmpty()
            models.forEach {
                it.name?.let { modelName ->
                    modelToBrand.put(modelName, device.brandName.orEmpty())
                }
            }
            val mm = models.map { PhoneModelItem(it.imageURL.orEmpty(), it.name.orEmpty()) }
            modelItems.addAll(mm)
        }
        return modelItems
    }

}
