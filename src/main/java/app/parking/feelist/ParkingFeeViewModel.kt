/*
 * Loads the customer's parking fee auto payment list from ParkingFeeRepository and exposes it as
 * LiveData for the screen, along with loading, error, empty and member check flags.
 * fetchParkingFees turns a successful result into ParkingFeeWrapper items through toFeeWrappers,
 * whose viewType later picks the card in ParkingFeeAdapter. deleteBinding removes a car's binding,
 * reports the outcome through deleteSuccessLiveData, and reloads the list after a success. Both
 * requests use the customer number from SessionManager and run in viewModelScope, so they stop
 * when the ViewModel is cleared.
 */
package app.parking.feelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alarm.ApiResult
import livedata.SingleLiveEvent
import app.parking.ParkingFeeRepository
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.parking.v2.DeleteBindingParam
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeListParamV2
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeListResultV2
import kotlinx.coroutines.launch
import vehicle.ApplyStatus

class ParkingFeeViewModel(
    val repository: ParkingFeeRepository,
) : ViewModel() {

    private val autoPaymentState = MutableLiveData<List<ParkingFeeWrapper>>()
    val autoPaymentLiveData: LiveData<List<ParkingFeeWrapper>> get() = autoPaymentState

    private val errorState = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<Boolean> get() = errorState

    private val loadingState = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> get() = loadingState

    private val emptyState = MutableLiveData<Boolean>()
    val emptyLiveData: LiveData<Boolean> get() = emptyState

    private val memberDataCheckState = MutableLiveData<Boolean>()
    val memberDataCheckLiveData: LiveData<Boolean> get() = memberDataCheckState

    private val deleteSuccessEvent = SingleLiveEvent<Boolean>()
    val deleteSuccessLiveData: LiveData<Boolean> get() = deleteSuccessEvent


    /**
     * Loading is set before the coroutine starts. On success it is cleared and then set again by
     * the refresh that follows, so observers may see it go false and then true.
     */
    fun deleteBinding(carNum: String, parkingFeeTypes: List<String>) {
        loadingState.value = true
        val param = DeleteBindingParam(
            SessionManager.getCustNo(),
            carNum,
            parkingFeeTypes
        )
        viewModelScope.launch {
            when (val result = repository.deleteBinding(param)) {
                is ApiResult.Success -> {
                    loadingState.value = false
                    deleteSuccessEvent.value = true
                    fetchParkingFees()
                }

                is ApiResult.Error, is ApiResult.Failure -> {
                    loadingState.value = false
                    deleteSuccessEvent.value = false
                }
            }
        }
    }

    /**
     * Returns the launched Job. errorState is cleared at the start, so a retry hides an earlier
     * error while it loads.
     */
    fun fetchParkingFees() = viewModelScope.launch {
        loadingState.value = true
        errorState.value = false
        val param = ParkingFeeListParamV2(SessionManager.getCustNo())
        when (val result = repository.getParkingFeeList(param)) {
            is ApiResult.Success -> {
                loadingState.value = false
                errorState.value = false
                // Without the member check flag the rest of the result is ignored
                memberDataCheckState.value = result.data.isMemberDataCheck ?: return@launch
                val autoPaymentList = result.data.autoPaymentList
                // On a null or empty list only emptyState changes, and autoPaymentState keeps the
                // last list it held.
                if (autoPaymentList.isNullOrEmpty()) {
                    emptyState.value = true
                } else {
                    emptyState.value = false
                    autoPaymentState.value = toFeeWrappers(autoPaymentList)
                }
            }

            is ApiResult.Error, is ApiResult.Failure -> {
                loadingState.value = false
                errorState.value = true
            }

            else -> {}
        }
    }

    /**
     * A null list gives an empty result. Otherwise each payment keeps its order and becomes one
     * wrapper. A null status counts as an empty string, and a null bindingStatus counts as no
     * statuses. For example, statuses [s, ApplyStatus.Failure.code] give Int.MAX_VALUE - 1, while
     * statuses without that code, or none at all, give Int.MAX_VALUE.
     */
    fun toFeeWrappers(autoPaymentList: List<ParkingFeeListResultV2.AutoPayment>?) : List<ParkingFeeWrapper>{
        val items = mutableListOf<ParkingFeeWrapper>()
        val customItems =
                autoPaymentList?.map { item ->
                    val bindingStatuses =
                        item.bindingStatus?.map { it.status.orEmpty() } ?: emptyList()

                    if (bindingStatuses.contains(ApplyStatus.Failure.code)) {
                        ParkingFeeWrapper(viewType = Int.MAX_VALUE - 1, item = item)
                    } else {
                        ParkingFeeWrapper(viewType = Int.MAX_VALUE, item = item)
                    }
                }
        customItems?.let { items.addAll(it) }
        return items

    }
}
