/*
 * Holds the form state for binding a credit card to parking fees and exposes it to a screen
 * through LiveData. One ApplyCreditCardBindingParam, seeded with the session customer number, is
 * replaced by a copy on each setter, and the form-validity, checkCardFlag and car type name
 * LiveData are mapped from it. fetchBindingStatus loads the city list that updateSelectedTypes
 * indexes into, so selections only resolve to fee types after a successful load. submitCard sends
 * the current param and, on success, builds a car and city summary. Both network calls set loading
 * and error.
 */
package app.parking2

import android.text.TextUtils
import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.parking.ParkingFeeRepository
import app.session.SessionManager
import app.util.InputValidator
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.parkingfeeitemtype.ParkingFeeItemType
import com.dorviria.mobile.domain.data.model.parking.v2.ApplyCreditCardBindingParam
import com.dorviria.mobile.domain.data.model.parking.v2.BindingStatusListParam
import com.dorviria.mobile.domain.data.model.parking.v2.BindingStatusListResult
import util.ViewUtils
import kotlinx.coroutines.launch
import vehicle.VehicleType
import vehicle.VehicleTypeUtil

class CreditCardBindingViewModel(
    private val repository: ParkingFeeRepository
) : ViewModel() {


    private val _bindingStatusList = MutableLiveData<List<BindingStatusListResult.CityBindingStatus>>()
    val bindingStatusList: LiveData<List<BindingStatusListResult.CityBindingStatus>> = _bindingStatusList

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error




    /**
     * Start and end of the number range, both starting empty, so getHasEmptyNumber emits false
     * until either part has text.
     */
    private val mNumberRange = MutableLiveData<Pair<String, String>>(Pair("", ""))
    /**
     * Every setter below uses ?.copy on this value, so the initial non-null param is what lets any
     * update take effect.
     */
    private val _applyCreditCardBindingParam = MutableLiveData(ApplyCreditCardBindingParam(custNo = SessionManager.getCustNo()))

    /**
     * Holds positions in bindingStatusList, not fee type codes.
     */
    private val _selectedTypes = MutableLiveData<List<Int>>()

    private val _parkingFeeTypes = MutableLiveData<List<String>>()

    private val _cardSummary = MutableLiveData<Pair<String, String>>()
    val cardSummary: LiveData<Pair<String, String>> = _cardSummary

    fun getSelectedTypes(): List<Int>? = _selectedTypes.value

    /**
     * Emits true only when car type, car number and checkCardFlag have text and at least one fee
     * type is chosen. It is recomputed on every param replacement.
     */
    fun getIsFormValid(): LiveData<Boolean> = _applyCreditCardBindingParam.map { param ->
        ViewUtils.hasText(param.carType) &&
                ViewUtils.hasText(param.carNum) &&
                ViewUtils.hasItems(param.parkingFeeType) &&
                ViewUtils.hasText(param.checkCardFlag)
    }

    /**
     * Joins the city name of each fee type with the ideographic comma, so two selections give
     * "A、B".
     */
    fun getParkingFeeTypeText(): LiveData<String> = _parkingFeeTypes.map { list ->
        TextUtils.join(
            "、",
            list.map { ParkingFeeItemType.getParkingCityStr(it) }
        )
    }

    fun getHasCheckCardFlag(): LiveData<Boolean> = _applyCreditCardBindingParam.map { param ->
        ViewUtils.hasText(param.checkCardFlag)
    }

    fun getHasEmptyNumber(): LiveData<Boolean> = mNumberRange.map { range ->
        ViewUtils.hasText(range.first) ||
                ViewUtils.hasText(range.second)
    }

    fun getCarTypeName(): LiveData<String> = _applyCreditCardBindingParam.map { param ->
        VehicleTypeUtil.getVehicleTypeName(param.carType)
    }

    fun setCheckCardFlag(flag: String) {
        _applyCreditCardBindingParam.value = _applyCreditCardBindingParam.value?.copy(checkCardFlag = flag)
    }

    fun setCarType(type: VehicleType) {
        _applyCreditCardBindingParam.value = _applyCreditCardBindingParam.value?.copy(carType = type.code)
    }

    fun updateCarInfo(carType: String, carNum: String) {
        _applyCreditCardBindingParam.value = _applyCreditCardBindingParam.value?.copy(
            carType = carType,
            carNum = carNum
        )
    }

    fun updateSelectedTypes(types: List<Int>) {
        _selectedTypes.value = types
        // Each index is resolved against the list loaded by fetchBindingStatus. While that list is
        // still null, each index becomes an empty string.
        val feeTypes = types.map { index ->
            _bindingStatusList.value?.get(index)?.parkingFeeType ?: ""
        }
        _parkingFeeTypes.value = feeTypes
        // The same fee type list feeds both the display text and the request param, so the two
        // stay in step.
        _applyCreditCardBindingParam.value = _applyCreditCardBindingParam.value?.copy(parkingFeeType = feeTypes)
    }

    fun updateNumberStart(num: String) {
        mNumberRange.value = mNumberRange.value?.copy(first = num)
        // Rebuilds carNum as start, dash, end from the updated range. For example, start "12" with
        // an empty end gives "12-". This replaces any carNum set by updateCarInfo.
        _applyCreditCardBindingParam.value = _applyCreditCardBindingParam.value?.let {
            it.copy(
                carNum = num + "-" + mNumberRange.value?.second
            )
        }
    }

    fun updateNumberEnd(num: String) {
        mNumberRange.value = mNumberRange.value?.copy(second = num)
        // Mirrors updateNumberStart. With start "12", end "34" gives carNum "12-34".
        _applyCreditCardBindingParam.value = _applyCreditCardBindingParam.value?.let {
            it.copy(
                carNum = mNumberRange.value?.first + "-" + num
            )
        }
    }

    fun fetchBindingStatus()= viewModelScope.launch {
        _loading.value = true
        // Queries with the current carNum, or an empty string when the param has none.
        val param = BindingStatusListParam(
            custNo = SessionManager.getCustNo(),
            carNum = _applyCreditCardBindingParam.value?.carNum ?: ""
        )

        when (val result = repository.getBindingStatusList(param)) {
            is ApiResult.Success -> {
                _loading.value = false
                _error.value = false
                // A null list in the response keeps the previously loaded list, while loading and
                // error are still cleared.
                result.data.bindingStatusList?.let {
                    _bindingStatusList.value = it
                }
            }
            is ApiResult.Failure, is ApiResult.Error -> {
                _loading.value = false
                _error.value = true
            }
            else -> Unit
        }
    }

    // Reports 0 when both parts are empty, 1 when the pair is invalid, null when valid.
    fun validateNumberRange(onInvalid: (message: Int?) -> Unit) {
        // With no range value the callback is never invoked.
        val range = mNumberRange.value ?: return
        val (first, second) = range
        if (first.isEmpty() && second.isEmpty()) {
            onInvalid(0)
            return
        }
        // Reached only when at least one part has text. InputValidator judges the pair as a whole.
        if (!InputValidator.isValidAreaCode(first, second)) {
            onInvalid(1)
            return
        }
        onInvalid(null)
    }

    fun submitCard() = viewModelScope.launch {
        _loading.value = true
        // The fallback is built from default arguments and does not carry the session customer
        // number.
        val param = _applyCreditCardBindingParam.value ?: ApplyCreditCardBindingParam()
        when (val result = repository.applyCreditCardBinding(param)) {
            is ApiResult.Success -> {
                _loading.value = false
                _error.value = false
                // Reads the param again after the call, so edits made while the request ran appear
                // in the summary.
                val currentParam = _applyCreditCardBindingParam.value
                val carTypeText = VehicleTypeUtil.getVehicleTypeName(currentParam?.carType)
                val carTxt = carTypeText + " " + (currentParam?.carNum ?: "")
                val cityTxt = currentParam?.parkingFeeType?.let { list ->
                    TextUtils.join("、", list.map { ParkingFeeItemType.getParkingCityStr(it) })
                }
                // The first part is the type name, a space and the car number, such as "Car
                // 12-34". The second part is empty when no fee types are set.
                _cardSummary.value = Pair(carTxt, cityTxt ?: "")
            }
            is ApiResult.Failure, is ApiResult.Error -> {
                _loading.value = false
                _error.value = true
            }
        }
    }
}
