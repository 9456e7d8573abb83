/*
 * Fetches the recycling service types when services gains an observer and shows them as items. It
 * caches the raw types so that a tapped index can be mapped back to its type. Selecting a service
 * writes that service's device type to the shared DeviceTypeState, which the next screen reads,
 * and emits a navigation direction.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import app.zallanor.viewmodel.DeviceTypeState
import app.recycling.nav.SelectServicesFragmentDirections

import alarm.ApiResult

import api.service.AccountServiceApi

import com.dorviria.mobile.domain.data.model.zallanor.RecyclingServiceParam
import com.dorviria.mobile.domain.data.model.zallanor.RecyclingServiceResult

import androidx.navigation.NavDirections

import livedata.SingleLiveEvent

import shop.ui.items.ServiceItem

internal class SelectServicesViewModel(
    private val service: AccountServiceApi,
    private val deviceTypeStore: DeviceTypeState
) : ViewModel() {

    // --- state
    private val _loading = MutableLiveData<Boolean>()
    private val _navigation = SingleLiveEvent<NavDirections>()

    // --- cache
    private var serviceTypes = listOf<RecyclingServiceResult.ServiceType>()

    val loading: LiveData<Boolean>
        get() = _loading
    val navigation: LiveData<NavDirections>
        get() = _navigation

    /**
     * Any non-success result becomes an empty list without an error event.
     */
    val services: LiveData<List<ServiceItem>> = liveData {
        _loading.value = true
        emit(service.getRecyclingServices(RecyclingServiceParam()))
        _loading.value = false
    }.map {
        when (it) {
            is ApiResult.Success -> toServiceItems(it.data)
            else -> emptyList()
        }
    }

    /**
     * The index points into the cache, so this works only after services has loaded. A type other
     * than the four listed, including empty, is still stored, but no navigation is emitted.
     */
    fun onServiceSelected(index: Int) {
        val deviceType = serviceTypes[index].deviceType.orEmpty()
        deviceTypeStore.deviceType = deviceType

        when (deviceType) {
            "mobile", "tablet" -> {
                _navigation.value = SelectServicesFragmentDirections.Companion().actionSelectServicesToSelectPhoneModelFragment()
            }
            "laptop", "wearable" -> {
                _navigation.value = SelectServicesFragmentDirections.Companion().actionSelectServicesToSelectPhoneModelV2Fragment()
            }
        }
    }

    /**
     * Nulls are dropped before caching, so an item's position equals its cache position; e.g. [A,
     * null, B] gives two items, and index 1 selects B.
     */
    private fun toServiceItems(result: RecyclingServiceResult): List<ServiceItem> = with(result) {
        (serviceTypes.orEmpty()).filterNotNull().also {
            this@SelectServicesViewModel.serviceTypes = it
        }.map { type ->
            ServiceItem(
                type.imgUrl.orEmpty(),
                type.title.orEmpty(),
                type.englishTitle.orEmpty()
            )
        }
    }
}
