/*
 * Keeps the selected car type and number, loads parking-fee info and detail through
 * ParkingFeeRepository, and exposes the results as LiveData for the record screen. setCarInfo
 * stores the car and starts fetchFeeInfo, whose response buildItems flattens into the row list the
 * adapter renders. fetchFeeDetail emits its result once through a SingleLiveEvent. Both fetches
 * raise loadingData first and lower it, setting the error flag, once a Success, Failure or Error
 * arrives.
 */
package parking.args

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.list.PageState
import app.parking.ParkingFeeRepository
import app.quatanex.RecordCardWrapper
import app.quatanex.RecordItemEmptyWrapper
import app.quatanex.RecordItemWrapper
import app.quatanex.RecordTitleWrapper
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeDetailParamV2
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeDetailResultV2
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeInfoParamV2
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeInfoResultV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RecordViewModel(
    val repository: ParkingFeeRepository,
) : ViewModel() {
    /**
     * Set only by setCarInfo; until then both fetches send null car values.
     */
    private val carTypeData = MutableLiveData<String>()
    private val carNumData = MutableLiveData<String>()

    private val feeInfoData = MutableLiveData<List<Any>>()
    val feeInfoLiveData: LiveData<List<Any>> = feeInfoData
    private val loadingData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingData
    private val errorData = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<Boolean> = errorData

    private val feeDetailData : SingleLiveEvent<ParkingFeeDetailResultV2> = SingleLiveEvent()
    val feeDetailLiveData: SingleLiveEvent<ParkingFeeDetailResultV2> = feeDetailData

    /**
     * Runs on viewModelScope, so it is cancelled when the ViewModel is cleared; the returned Job
     * lets a caller wait for or cancel it.
     */
    fun fetchFeeInfo(): Job =
        viewModelScope.launch {
            loadingData.value = true
            val result =
                repository.getParkingFeeInfo(
                    ParkingFeeInfoParamV2(
                        custNo = SessionManager.getCustNo(),
                        carNum = carNumData.value,
                    ),
                )
            // Any result that is not Success, Failure or Error leaves loadingData at true.
            if (result is ApiResult.Success) {
                loadingData.value = false
                errorData.value = false
                feeInfoData.value = buildItems(result.data)
            } else if (result is ApiResult.Failure || result is ApiResult.Error) {
                loadingData.value = false
                errorData.value = true
            }
        }

    fun fetchFeeDetail(
        id: String,
        parkingFeeType: String,
    ): Job =
        viewModelScope.launch {
            loadingData.value = true
            val result =
                repository.getParkingFeeDetail(
                    ParkingFeeDetailParamV2(
                        custNo = SessionManager.getCustNo(),
                        carNum = carNumData.value,
                        carType = carTypeData.value,
                        paymentId = id,
                        parkingFeeType = parkingFeeType,
                    ),
                )
            if (result is ApiResult.Success) {
                loadingData.value = false
                errorData.value = false
                // A Success with null data stops here after loading and error are cleared, so no
                // detail event is emitted.
                feeDetailData.value = result.data ?: return@launch
            } else if (result is ApiResult.Failure || result is ApiResult.Error) {
                loadingData.value = false
                errorData.value = true
            }
        }

    /**
     * Rows always start with the car card. For example, three auto-payment entries give the card,
     * a title, three items and a trailing PageState, six rows; a null or empty list gives just the
     * card plus the empty row.
     */
    private fun buildItems(result: ParkingFeeInfoResultV2): List<Any> {
        val list = mutableListOf<Any>()
        // A null bindingInfoList becomes an empty records list.
        list.add(
            RecordCardWrapper(
                type = carTypeData.value,
                plate = carNumData.value,
                records = result.bindingInfoList.orEmpty(),
            ),
        )

        val autoPaymentList = result.autoPaymentInfoList
        if (autoPaymentList.isNullOrEmpty()) {
            list.add(RecordItemEmptyWrapper())
            return list
        }

        list.add(RecordTitleWrapper())
        autoPaymentList.forEach { list.add(RecordItemWrapper(it)) }
        // The trailing PageState is bound by the adapter's LoadMoreViewHolder.
        list.add(PageState(0, 999))
        return list
    }

    fun setCarInfo(
        carType: String,
        carNum: String,
    ) {
        // Both values are set synchronously before the fetch starts, so the coroutine reads the
        // new car.
        carTypeData.value = carType
        carNumData.value = carNum
        fetchFeeInfo()
    }
}
