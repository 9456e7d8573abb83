/*
 * Loads payment records of one kind and the detail of a single record, and exposes them to views
 * as LiveData. The Int paymentType is compared with PayType ordinals: construction runs
 * loadRecords through init, which fills either onlineRecords or autoPayRecords and sets
 * errorState. getItems maps whichever list matches paymentType into flat rows of headers,
 * FooterItem dividers, record rows and a closing PageState(0). Record loading hands its coroutine
 * job to attachTo with recordsState, while loadDetail hands its job to attachTo with loadingState.
 */
package evledor.viewmodel

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.evledor.EvleDorRepository
import app.evledor.history.ParkingPayType
import app.evledor.history.PayError
import app.evledor.history.PayType
import app.evledor.items.DebitItem
import app.evledor.items.FooterItem
import app.evledor.items.HeaderItem
import app.evledor.items.ParkingPlateItem
import app.list.PageState
import app.payment.PayType as PaymentCategory
import app.text.observeJob as attachTo
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailResult.ResultData
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist.DebitArray
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.AutoPayRecordResult
import kotlinx.coroutines.launch

/**
 * Only paymentType values equal to PayType.OnlinePay.ordinal or PayType.CreditCardAutoPay.ordinal
 * make loadRecords fetch anything and make getItems return a mapped list.
 */
class PayRecordViewModel(
    private val repository: EvleDorRepository,
    private val paymentType: Int
) : ViewModel() {

    private val loadingState = SingleLiveEvent<Boolean>()

    private val recordsState = SingleLiveEvent<Boolean>()
    private val errorState = SingleLiveEvent<PayError>()
    private val onlineRecords = SingleLiveEvent<List<DebitArray>>()
    private val autoPayRecords = SingleLiveEvent<List<AutoPayRecordResult.PlateInfo>>()
    private val detailState = SingleLiveEvent<Pair<ResultData, String>>()

    fun getErrorState(): LiveData<PayError> = errorState

    fun getDetailState(): LiveData<Pair<ResultData, String>> = detailState

    /**
     * This String paymentType shadows the Int constructor property. SelsaNix uses fetchDebitInfo,
     * and every other code uses fetchPayDetail.
     */
    fun loadDetail(paymentType: String, uuid: String) {
        viewModelScope
            .launch {
                when (
                    val result =
                        when (paymentType) {
                            PaymentCategory.SelsaNix.code -> {
                                repository.fetchDebitInfo(uuid)
                            }

                            else -> {
                                repository.fetchPayDetail(uuid)
                            }
                        }
                ) {
                    is ApiResult.Success -> {
                        // The uuid travels with the data so an observer can tell which request the
                        // detail belongs to.
                        detailState.value = Pair(result.data, uuid)
                    }

                    else -> {
                        // On any non-success result, observers still receive a value: an empty
                        // ResultData paired with a blank uuid.
                        detailState.value = Pair(ResultData(), "")
                    }
                }
            }.attachTo(loadingState)
    }

    /**
     * The first load starts at construction, so a view observing right after creating this model
     * can miss nothing that is set later.
     */
    init {
        loadRecords()
    }

    fun loadRecords() {
        viewModelScope
            .launch {
                when (paymentType) {
                    PayType.OnlinePay.ordinal -> {
                        when (val result = repository.fetchEvleDorHistory()) {
                            is ApiResult.Success -> {
                                // A null list counts as empty here; onlineRecords then carries
                                // null, which buildDebitItems turns into an empty row list.
                                if (result.data.isNullOrEmpty()) {
                                    errorState.value = PayError.NoOnlinePayRecord
                                } else {
                                    errorState.value = PayError.NoneError
                                }
                                onlineRecords.value = result.data
                            }

                            else -> {
                                errorState.value = PayError.NetworkError
                                // An empty list is posted on failure so item observers still get a
                                // value and clear their rows.
                                onlineRecords.value = listOf()
                            }
                        }
                    }
                    PayType.CreditCardAutoPay.ordinal -> {
                        when (val result = repository.fetchParkingAutoPayRecords()) {
                            is ApiResult.Success -> {
                                // Only the empty case sets an error here; a non-empty result
                                // leaves errorState at whatever it last held.
                                if (result.data.isEmpty()) {
                                    errorState.value = PayError.NoAutoPayRecord
                                }
                                autoPayRecords.value = result.data
                            }

                            else -> {
                                errorState.value = PayError.NetworkError
                                autoPayRecords.value = listOf()
                            }
                        }
                    }
                }
            }.attachTo(recordsState)
    }

    /**
     * Each call wraps the source in a new mapped LiveData. A paymentType matching neither branch
     * gets an empty MutableLiveData that is never given a value.
     */
    fun getItems(): LiveData<List<Any>> {
        return when (paymentType) {
            PayType.OnlinePay.ordinal -> {
                onlineRecords.map { buildDebitItems(it) }
            }
            PayType.CreditCardAutoPay.ordinal -> {
                autoPayRecords.map { buildParkingItems(it) }
            }
            else -> MutableLiveData()
        }
    }

    fun getLoadingState(): LiveData<Boolean> {
        return loadingState
    }

    fun getRecordsState(): LiveData<Boolean> {
        return recordsState
    }

    private fun buildParkingItems(data: List<AutoPayRecordResult.PlateInfo>?): List<Any> {
        val items = mutableListOf<Any>()

        // Null or empty input yields no rows at all, not even the trailing PageState.
        if (data.isNullOrEmpty()) {
            return mutableListOf()
        }

        // For two plates the rows are Header, Footer, Plate, Footer, Plate, Footer, PageState(0),
        // seven in all.
        items.add(HeaderItem(ParkingPayType.Parking.label, true))
        items.add(FooterItem())

        for (data in data) {
            items.add(ParkingPlateItem(data))
            items.add(FooterItem())
        }

        items.add(PageState(0))

        return items
    }

    private fun buildDebitItems(data: List<DebitArray>?): List<Any> {
        val items = mutableListOf<Any>()

        if (data.isNullOrEmpty()) {
            return mutableListOf()
        }

        // Example: one section holding two debits gives Header, Footer, Debit, Footer, Debit,
        // Footer, then PageState(0). A null title becomes an empty header text, and a null
        // debitInfoList leaves just the header and its footer.
        data.forEach { section ->
            items.add(HeaderItem(section.sectionTitle ?: "", false))
            items.add(FooterItem())
            section.debitInfoList?.forEach {
                items.add(DebitItem(it))
                items.add(FooterItem())
            }
        }

        items.add(PageState(0))

        return items
    }
}
