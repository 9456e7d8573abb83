/*
 * Holds the state of the auto-payment card screen for one car: its type and number, the list of
 * bound credit cards, loading and load-failure flags, and a one-shot result of deleting a binding.
 * setCarInfo stores the car and triggers loadCreditCards. Both requests run in viewModelScope
 * through ParkingFeeRepository and send the customer number from SessionManager. The positions
 * passed to getParkingCityAt and deleteCreditCard index into the most recently loaded card list.
 */
package parking.binding

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.parking.ParkingFeeRepository
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.parkingfeeitemtype.ParkingFeeItemType
import com.dorviria.mobile.domain.data.model.parking.v2.AutoPaymentCreditCardsParam
import com.dorviria.mobile.domain.data.model.parking.v2.AutoPaymentCreditCardsResult
import com.dorviria.mobile.domain.data.model.parking.v2.DeleteBindingParam
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import vehicle.VehicleTypeUtil

class AutoPaymentViewModel(
    val repository: ParkingFeeRepository
) : ViewModel() {
    /**
     * Car type stays private and is read only by carDisplayText.
     */
    private val carTypeMutable = MutableLiveData<String>()
    private val carNumMutable = MutableLiveData<String>()
    val carNumLiveData: LiveData<String> = carNumMutable

    private val loadingMutable = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingMutable

    /**
     * @see [creditCardsLiveData]
     */
    private val loadFailedMutable = MutableLiveData<Boolean>()
    val loadFailedLiveData: LiveData<Boolean> = loadFailedMutable

    /**
     * @see [loadFailedLiveData]
     */
    private val creditCardsMutable = MutableLiveData<List<AutoPaymentCreditCardsResult.CreditCardList>>()
    val creditCardsLiveData: LiveData<List<AutoPaymentCreditCardsResult.CreditCardList>> = creditCardsMutable

    /**
     * @param [Pair.first] 是否刪除成功
     * @param [Pair.second] 文字:停車場縣市名稱
     */
    private val eventMutable = SingleLiveEvent<Pair<Boolean, String>>()
    val eventLiveData: LiveData<Pair<Boolean, String>> = eventMutable

    /**
     * Built on each read from the type's display name and the number, separated by a space.
     */
    val carDisplayText: String
        get() = "${VehicleTypeUtil.getVehicleTypeName(carTypeMutable.value)} ${carNumMutable.value}"

    /**
     * A position outside the loaded list throws. Before any load the list is null, and a null type
     * is passed on.
     */
    fun getParkingCityAt(position: Int): String {
        return ParkingFeeItemType.getParkingCityStr(creditCardsMutable.value?.get(position)?.parkingFeeType)
    }

    /**
     * Loading is cleared on success and also on Failure or Error. When a successful result carries
     * no card list, the previous list is left as it was.
     */
    fun loadCreditCards() = viewModelScope.launch {
        loadingMutable.value = true

        val param = AutoPaymentCreditCardsParam(
            custNo = SessionManager.getCustNo(),
            carNum = carNumMutable.value ?: ""
        )
        val result = repository.getAutoPaymentCreditCards(param)

        if (result is ApiResult.Success) {
            loadingMutable.value = false
            loadFailedMutable.value = false
            val data = result.value as AutoPaymentCreditCardsResult
            creditCardsMutable.value = data.creditCardList ?: return@launch
        } else if (result is ApiResult.Failure || result is ApiResult.Error) {
            loadingMutable.value = false
            loadFailedMutable.value = true
        }
    }

    /**
     * Reads the card at position twice, once for the request and again for the city name after
     * success, so the list is expected to stay the same in between. When no list has loaded yet,
     * the request gets an empty type.
     */
    fun deleteCreditCard(position: Int) {
        loadingMutable.value = true

        val param = DeleteBindingParam(
            custNo = SessionManager.getCustNo(),
            carNum = carNumMutable.value ?: "",
            parkingFeeTypes = listOf(creditCardsMutable.value?.get(position)?.parkingFeeType.orEmpty())
        )

        viewModelScope.launch {
            val result = repository.deleteBinding(param)

            if (result is ApiResult.Success) {
                loadingMutable.value = false
                val cityStr = ParkingFeeItemType.getParkingCityStr(creditCardsMutable.value?.get(position)?.parkingFeeType.orEmpty())
                eventMutable.value = Pair(true, cityStr)
            } else if (result is ApiResult.Failure || result is ApiResult.Error) {
                loadingMutable.value = false
                // On failure the city text is empty; observers tell the outcomes apart by the
                // Boolean.
                eventMutable.value = Pair(false, "")
            }
        }
    }

    /**
     * Both values are set before loading because the request reads carNumMutable; an unset number
     * is sent as an empty string.
     */
    fun setCarInfo(type: String, num: String) {
        carTypeMutable.value = type
        carNumMutable.value = num

        loadCreditCards()
    }
}
