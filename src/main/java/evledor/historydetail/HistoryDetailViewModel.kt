package evledor.historydetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alarm.ApiResult
import app.payment.PayType
import app.session.SessionManager
import app.text.bindJob
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.PaymentCertificateUrlParam
import kotlinx.coroutines.launch
import app.payment2.PlaceholderItem
import app.payment2.CarFeeItem
import payment.certificate.PaymentCertificateService

class HistoryDetailViewModel(private val repository: PaymentCertificateService) : ViewModel() {

    private val mutableDetailList = MutableLiveData<List<EvleDorHistoryDetailViewType>>()
    val detailList: LiveData<List<EvleDorHistoryDetailViewType>>
        get() = mutableDetailList

    private val mutableStatus = MutableLiveData<Boolean>()
    val status: LiveData<Boolean>
        get() = mutableStatus

    private val mutableCertificateUrl = MutableLiveData<String>()
    val certificateUrl: LiveData<String>
        get() = mutableCertificateUrl

    /**
     * The row order is always the header, then the rows for the payment type, then a trailing
     * PlaceholderItem unless the type is school fee. For example, AlsaTraPay with 3 tel items gives 5
     * rows, and SelsaNix with 2 items gives 3. A payment type that matches no branch yields only
     * the header and the empty row.
     */
    fun buildDetailList(data: EvleDorHistoryDetailBuilder) {
        val items = mutableListOf<EvleDorHistoryDetailViewType>()
        items.add(data.priceTitle)
        when {
            data.paymentType == PayType.AlsaTraPay.code -> items.addAll(data.telItems) //電信費
            data.paymentType == PayType.WaterPay.code -> items.addAll(data.waterItems) //台水電費
            data.paymentType == PayType.ParkingFeeCHPay.code
            -> {
                // A non-empty car fee list switches to the parkingKgItems path, with the whole
                // list folded into one CarFeeItem row. Refund rows are only added on the card
                // path.
                if (data.carFeeList.isNotEmpty()) { //停車公里費
                    items.addAll(data.parkingKgItems)
                    items.add(CarFeeItem(data.carFeeList))
                } else {
                    items.addAll(data.parkingCardItems) //停車
                    if (data.isRefund) {
                        items.addAll(data.parkingReturnItems)
                    }
                }
            }
            data.paymentType == PayType.CreditCardFeePay.code -> items.addAll(data.creditCardItems) //信用卡
            data.paymentType == PayType.FuelTaxPay.code -> items.addAll(data.fuelTaxItems) //燃材料稅
            data.paymentType == PayType.Etag.code -> items.addAll(data.etagItems) //eTag繳費交易紀錄
            data.paymentType == PayType.SelsaNix.code -> items.addAll(data.selsaNixItems) //線上繳學雜費
        }
        if (data.paymentType != PayType.SelsaNix.code) {
            items.add(PlaceholderItem())
        }
        mutableDetailList.value = items
    }

    fun fetchCertificateUrl(uuid: String) {
        viewModelScope.launch {
            val param = PaymentCertificateUrlParam(
                SessionManager.getCustNo(),
                uuid
            )
            val apiResult = repository.fetchPaymentCertificateUrl(param)
            // Failure and Error both end in the same value, so observers can't tell them apart.
            when (apiResult) {
                is ApiResult.Success -> mutableCertificateUrl.value = apiResult.data
                is ApiResult.Failure, is ApiResult.Error -> mutableCertificateUrl.value = ""
            }
        }.bindJob(mutableStatus)
    }
}
