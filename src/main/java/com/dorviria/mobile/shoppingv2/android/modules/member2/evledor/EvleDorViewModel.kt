/*
 * Builds and serves the list of payment entrances for the EvleDor home screen. On creation it
 * loads function switches from the repository and turns them into a fixed-order list of
 * EntranceData in paymentList. If an entrance type was passed in, it then opens that entry at
 * once. Later taps come through onPaymentItemSelected, and both paths share processPaymentItem,
 * which either emits a status message, fetches parking fee items first, or emits the chosen type
 * on detailMutable. Each coroutine is passed to attach together with statusMutable.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alarm.ApiResult
import app.events.NonNullMutableLiveData
import livedata.SingleLiveEvent
import app.text.CoroutineJobUtilsKt.trackBusyCompletion as attach
import com.dorviria.mobile.domain.data.model.evledor.functionswitch.FunctionSwitch
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity.EntranceData
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity.EntranceListener
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity.EntranceType
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity.StatusMessage
import kotlinx.coroutines.launch
import evledor.EvleDorDataSource

/*
* Note:
* 繳費功能使用狀態：【 1=啟用】【 0=停用】
* 下列對應 paymentType
1、停車費
2、水費
3、電信費
4、信用卡
5、燃料稅
6、ETAG
7、學費(狀態 2 時隱藏)
*/
class EvleDorViewModel(
    entranceType: EntranceType?,
    defaultList: List<EntranceData>,
    private val repository: EvleDorDataSource
) : ViewModel(), EntranceListener {
    private val statusMutable = MutableLiveData<Boolean>()
    val statusData: LiveData<Boolean>
        get() = statusMutable

    /**
     * Seeded with defaultList so the value is never null. If the switch load does not succeed,
     * this default stays and is what the entrance match and later selections read.
     */
    private val paymentList = NonNullMutableLiveData<List<EntranceData>>(defaultList)
    val paymentLiveData: LiveData<List<EntranceData>>
        get() = paymentList

    private val detailMutable = SingleLiveEvent<EntranceType>()
    val detailState: LiveData<EntranceType>
        get() = detailMutable

    private val eventMutable = SingleLiveEvent<StatusMessage>()
    val eventLiveData: LiveData<StatusMessage>
        get() = eventMutable

    init {
        attach(
                viewModelScope.launch {
                    // Only Success replaces the list; Failure and Error each leave it as it is and
                    // emit different messages.
                    when (val functionSwitches = repository.getFunctionSwitches()) {
                        is ApiResult.Success<*> -> {
                            @Suppress("UNCHECKED_CAST")
                            updatePaymentList(functionSwitches.value as List<FunctionSwitch>)
                        }
                        is ApiResult.Failure -> {
                            eventMutable.value = StatusMessage.CommonErrorMessage
                        }
                        is ApiResult.Error -> {
                            eventMutable.value = StatusMessage.SwitchErrorMessage
                        }
                    }

                    // Runs after the switch result is handled, so the match sees the rebuilt list.
                    // Every element whose type equals entranceType is processed, in list order.
                    entranceType?.let { entranceType ->
                        paymentList.value.forEach { element ->
                            if (entranceType == element.type) {
                                processPaymentItem(element)
                            }
                        }
                    }
                },
                statusMutable
        )
    }

    /**
     * Checks run in order. A disabled entry only gets its status name as a message, even when it
     * is a parking fee. An enabled parking fee needs a repository call before anything is emitted,
     * and any other enabled type is emitted straight away.
     */
    private suspend fun processPaymentItem(element: EntranceData) {

        when{
            !element.isEnable -> eventMutable.value = StatusMessage.CustomStatusMessage(element.statusName)
            element.type is EntranceType.ParkingFee -> fetchPaymentDetail()
            else -> detailMutable.value = element.type
        }

    }

    /**
     * An entry is enabled only when paymentStatus is exactly "1"; missing names become empty
     * strings.
     */
    private fun createPaymentItem(type: EntranceType, functionSwitch: FunctionSwitch): EntranceData {
        return EntranceData(
                type,
                functionSwitch.paymentName ?: "",
                functionSwitch.paymentStatusName ?: "",
                functionSwitch.paymentStatus=="1"
        )
    }


    /**
     * Success wraps the loaded items in a new ParkingFee type. Every other result, Failure or
     * Error alike, shows the common error.
     */
    private suspend fun fetchPaymentDetail() {
        when (val result = repository.getParkingFeeItems()) {
            is ApiResult.Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                detailMutable.value = EntranceType.ParkingFee(result.value as List<android.os.Parcelable>)
            }
            else -> {
                eventMutable.value = StatusMessage.CommonErrorMessage
            }
        }
    }

    /**
     * Each switch becomes a pair keyed by its paymentType. Unknown types and hidden tuition all
     * share the key "" with a null value, which toMap folds into one entry that is never read. If
     * two switches carry the same type, toMap keeps the later one.
     */
    private fun updatePaymentList(paymentItems: List<FunctionSwitch>) {
        val transformedItems = paymentItems.map { functionSwitch ->
            when (functionSwitch.paymentType) {
                "1" -> "1" to createPaymentItem(EntranceType.ParkingFee(), functionSwitch)
                "2" -> "2" to createPaymentItem(EntranceType.WaterFeeType, functionSwitch)
                "3" -> "3" to createPaymentItem(EntranceType.TelecomFeeType, functionSwitch)
                "4" -> "4" to createPaymentItem(EntranceType.CreditCardFeeType, functionSwitch)
                "5" -> "5" to createPaymentItem(EntranceType.FuelTaxFeeType, functionSwitch)
                "6" -> "6" to createPaymentItem(EntranceType.ETagFeeType, functionSwitch)
                "7" -> {
                    if (functionSwitch.paymentStatus == "2") {
                        "" to null
                    } else {
                        "7" to createPaymentItem(EntranceType.TuitionFeeType, functionSwitch)
                    }
                }
                else -> "" to null
            }
        }.toMap()

        // The fixed key order here sets display order (2, 3, 1, 4, 5, 6, 7), whatever order the
        // switches arrive in. For example, switches of type "1", type "7" with status "2", and
        // type "9" give a list holding only the "1" entry.
        paymentList.value = mutableListOf<EntranceData>().apply {
                transformedItems["2"]?.let { add(it) }
                transformedItems["3"]?.let { add(it) }
                transformedItems["1"]?.let { add(it) }
                transformedItems["4"]?.let { add(it) }
                transformedItems["5"]?.let { add(it) }
                transformedItems["6"]?.let { add(it) }
                transformedItems["7"]?.let { add(it) }
        }
    }

    /**
     * position indexes the list as currently published, so it must match what the view shows. The
     * lookup happens inside the launched coroutine.
     */
    override fun onPaymentItemSelected(position: Int) {
        attach(
                viewModelScope.launch {
                    val item = paymentList.value[position]
                    processPaymentItem(item)
                },
                statusMutable
        )
    }
}
