/*
 * Drives a school fee payment flow in two stages: a fee query built from feeInfoParam, and a card
 * payment built from resultParam. Setter methods copy the current parameter object with one field
 * changed and write it back, so the derived completeness and validity LiveData recompute on each
 * edit. Saved school IDs and saved cards come from the repository and can be picked by index,
 * which also records their SEQ in the matching parameter. Network calls run in viewModelScope and
 * publish outcomes through LiveData, while failures are turned into a PaymentError in errorType
 * and usually a message. startTimer must run before checkPaymentTimeout or resetTimer, since both
 * use the timer.
 */
package app.selsanix

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.text.trackJob
import com.dorviria.mobile.domain.data.model.accountNumberFormat
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyCreditCard
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlySchoolId
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixInfoParam
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixInfoResult
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixResultParam
import com.dorviria.mobile.domain.data.model.evledor.schooling.SelsaNixResultResult.SelsaNixPaymentResult
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking.SchoolingCheckFragment.PaymentError
import util.ViewUtils
import dornelix.Countdown
import dornelix.CountdownTimer
import kotlinx.coroutines.launch

class SelsaNixViewModel(val repository: SelsaNixRepository) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val loadingStateLive: LiveData<Boolean> = loadingState

    /**
     * Starts with isOften "1", so the often flag reads "1" until setOften changes it; it is the
     * single source of the fee query request.
     */
    private val feeInfoParam = MutableLiveData(SelsaNixInfoParam(isOften = "1"))

    private val networkErrorMessage = "網路異常連線不穩或資料傳輸異常，請稍候再試"
    private val schoolId = MutableLiveData<String>()
    val schoolIdLive: LiveData<String> = schoolId
    private val paymentAccountId = MutableLiveData<String>()

    private val paymentAmount = MutableLiveData<String>()

    fun getPaymentAmount() = paymentAmount.value ?: ""

    val schoolIdList = MutableLiveData<List<CommonlySchoolId>>()
    val schoolIdListLive: LiveData<List<CommonlySchoolId>> = schoolIdList
    val feeInfo = MutableLiveData<SelsaNixInfoResult.SchoolInfoResult>()
    val feeInfoLive: LiveData<SelsaNixInfoResult.SchoolInfoResult> = feeInfo
    /**
     * Index into schoolIdList of the chosen saved school, or -1 when none is chosen.
     */
    var selectedSchoolIndex = -1

    private val errorMessage = MutableLiveData<String>()

    fun getErrorMessage() = errorMessage.value ?: ""

    // Result codes of the fee query mapped to the error shown to the user
    private val checkErrorMap: Map<String, PaymentError> = mapOf(
        "0001" to PaymentError.BILL_NOT_FOUND_ERROR,
        "0005" to PaymentError.BILL_NOT_FOUND_ERROR,
        "0006" to PaymentError.BILL_NOT_FOUND_ERROR,
        "0008" to PaymentError.BILL_NOT_FOUND_ERROR,
        "0012" to PaymentError.BILL_NOT_FOUND_ERROR,
        "0015" to PaymentError.BILL_NOT_FOUND_ERROR,
        "0007" to PaymentError.REPEAT_PAYMENT_ERROR,
        "0013" to PaymentError.REPEAT_PAYMENT_ERROR,
        "4007" to PaymentError.REPEAT_PAYMENT_ERROR,
        "4010" to PaymentError.TAIWAN_BANK_PAYMENT_ERROR,
        "4000" to PaymentError.AMOUNT_ERROR
    )

    // Result codes of the payment mapped to the error shown to the user
    private val paymentErrorMap: Map<String, PaymentError> = mapOf(
        "0010" to PaymentError.CREDIT_CARD_CERTIFY_ERROR,
        "0004" to PaymentError.CREDIT_CARD_CERTIFY_ERROR,
        "0009" to PaymentError.CREDIT_CARD_NOT_SUPPORT_ERROR,
        "0088" to PaymentError.PAYMENT_PROCESSING
    )

    /**
     * Fetches the saved school list and the payment notice as soon as the view model is created.
     */
    init {
        loadSchoolIds()
        loadPaymentNotice()
    }

    val errorType = MutableLiveData<PaymentError>()
    val errorTypeLive: LiveData<PaymentError> = errorType
    /**
     * Read once during construction from the initial parameter, so later changes to SEQ through
     * selectSchool or clearSchoolSeq do not change it.
     */
    val seq = feeInfoParam.value?.SEQ ?: ""

    val noticeContent = MutableLiveData<String?>()
    val noticeContentLive: LiveData<String?> = noticeContent
    val progressState = MutableLiveData<Boolean>()
    val progressStateLive: LiveData<Boolean> = progressState
    val resultParam = MutableLiveData(SelsaNixResultParam())
    var selectedCardIndex = -1
    val creditCards = MutableLiveData<List<CommonlyCreditCard>>()
    val paymentSuccess = MutableLiveData<Boolean>()
    val cardNumber = MutableLiveData<String?>()
    val cardNumberLive: LiveData<String?> = cardNumber
    val expDate = MutableLiveData<String?>()
    val expDateLive: LiveData<String?> = expDate
    val csCode = MutableLiveData<String>()
    val csCodeLive: LiveData<String> = csCode
    val paymentResult = MutableLiveData<SelsaNixPaymentResult>()
    val paymentResultLive: LiveData<SelsaNixPaymentResult> = paymentResult
    val paymentQueryResult = MutableLiveData<String>()
    val paymentQueryResultLive: LiveData<String> = paymentQueryResult

    /**
     * The "0" fallback applies only when feeInfoParam holds null; otherwise the stored flag is
     * returned.
     */
    val often: String
        get() = feeInfoParam.value?.isOften ?: "0"

    /**
     * Each read of this getter builds a new mapped LiveData, so an observer must keep the instance
     * it got; true needs school ID, account ID and amount non-empty and the precaution box
     * checked.
     */
    val infoCompleteLive: LiveData<Boolean>
        get() = feeInfoParam.map {
            ViewUtils.isNotEmpty(it.schoolId) && ViewUtils.isNotEmpty(it.paymentAccountId) && ViewUtils.isNotEmpty(it.paymentAmount) && it.checkPrecaution == true
        }

    val resultCompleteLive: LiveData<Boolean>
        get() = resultParam.map {
            ViewUtils.isNotEmpty(it.cardNum) && ViewUtils.isNotEmpty(it.expDate) && ViewUtils.isNotEmpty(it.cardCsCode)
        }

    val paymentAccountValidLive: LiveData<Boolean>
        get() = feeInfoParam.map { ViewUtils.isNotEmpty(it.paymentAccountId) }
    val paymentAmountValidLive: LiveData<Boolean>
        get() = feeInfoParam.map { ViewUtils.isNotEmpty(it.paymentAmount) }
    val schoolIdValidLive: LiveData<Boolean>
        get() = feeInfoParam.map { ViewUtils.isNotEmpty(it.schoolId) }

    /**
     * Assigned only by startTimer; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timer: Countdown

    fun retryQueryFee() {
        queryFeeInfo()
    }

    fun clearSchoolSeq() {
        selectedSchoolIndex = -1
        // Blanking SEQ detaches the fee query from the saved school entry while keeping the typed
        // school ID.
        feeInfoParam.value = feeInfoParam.value?.copy(SEQ = "")
    }

    fun clearCardSeq() {
        selectedCardIndex = -1
        resultParam.value = resultParam.value?.copy(SEQ2 = "")
    }

    fun resetTimer() {
        timer.reset()
    }

    fun selectCreditCard(index: Int) {
        // The index must be within the list, since get on a List throws when it is out of range; a
        // null list makes this a no-op.
        creditCards.value?.get(index)?.let { card ->
            selectedCardIndex = index
            resultParam.value = resultParam.value?.copy(SEQ2 = card.SEQ)
            // Spaces are removed for the request, while cardNumber below keeps the card number as
            // stored for display; the three separate writes each notify resultParam observers.
            resultParam.value = resultParam.value?.copy(cardNum = card.cardNum?.replace(" ", ""))
            resultParam.value = resultParam.value?.copy(expDate = card.expDate)
            cardNumber.value = card.cardNum
            expDate.value = card.expDate
        }
    }

    fun selectSchool(index: Int) {
        schoolIdList.value?.get(index)?.let { schoolId ->
            selectedSchoolIndex = index
            // Two writes in a row, so resultParam-style observers of feeInfoParam see an update
            // with the new ID before SEQ is set.
            feeInfoParam.value = feeInfoParam.value?.copy(schoolId = schoolId.ID)
            feeInfoParam.value = feeInfoParam.value?.copy(SEQ = schoolId.SEQ)
            this.schoolId.value = schoolId.ID.orEmpty()
        }
    }

    fun setCsCode(csCode: String) {
        resultParam.value = resultParam.value?.copy(cardCsCode = csCode)
        this.csCode.value = csCode
    }

    /**
     * Only the display fields and the index are reset; cardNum, expDate and SEQ2 inside
     * resultParam keep their values.
     */
    fun clearCardSelection() {
        selectedCardIndex = -1
        cardNumber.value = ""
        expDate.value = ""
    }

    /**
     * Leaves feeInfoParam, resultParam and the card selection as they are.
     */
    fun resetState() {
        selectedSchoolIndex = -1
        loadingState.value = false
        errorType.value = PaymentError.NONE
        errorMessage.value = ""
    }

    var agreed = false

    fun setAgreedValue(value: Boolean) {
        agreed = value
    }

    fun selectCreditCardId(creditCardId: String) {
        resultParam.value = resultParam.value?.copy(cardNum = creditCardId)
        // The request keeps the raw ID, while the display value is passed through
        // accountNumberFormat.
        cardNumber.value = creditCardId.accountNumberFormat()
    }

    fun setOften(often: Boolean) {
        feeInfoParam.value = feeInfoParam.value?.copy(isOften = if (often) "1" else "0")
    }

    fun setPaymentAccountId(paymentAccountId: String) {
        this.paymentAccountId.value = paymentAccountId
        feeInfoParam.value = feeInfoParam.value?.copy(paymentAccountId = paymentAccountId)
    }

    fun setPaymentAmount(paymentAmount: String) {
        this.paymentAmount.value = paymentAmount
        feeInfoParam.value = feeInfoParam.value?.copy(paymentAmount = paymentAmount)
    }

    /**
     * Returns false with TIME_OUT_ERROR once the countdown has expired; otherwise the result
     * depends on the card format checks.
     */
    fun checkPaymentTimeout(): Boolean {
        if (timer.isExpired()) {
            errorMessage.value = "交易逾時，請重新查詢"
            errorType.value = PaymentError.TIME_OUT_ERROR
            return false
        } else {
            return validateCardInput()
        }
    }

    fun setResultParam(param: SelsaNixResultParam) {
        resultParam.value = param
    }

    /**
     * Each failed check overwrites errorType, so the last applicable one wins: a 2-digit CSC with
     * a 16-digit card gives CREDIT_CARD_CSC_FORMAT_ERROR, and a 2-digit CSC with a 15-digit card
     * ends with CREDIT_CARD_AND_CSC_FORMAT_ERROR; null fields count as length 0.
     */
    fun validateCardInput(): Boolean {
        var isValid = true
        val cscLength = resultParam.value?.cardCsCode?.length ?: 0
        val cardNumLength = resultParam.value?.cardNum?.length ?: 0

        if (cscLength != 3) {
            errorType.value = PaymentError.CREDIT_CARD_CSC_FORMAT_ERROR
            isValid = false
        }
        if (cardNumLength != 16) {
            errorType.value = PaymentError.CREDIT_CARD_FORMAT_ERROR
            isValid = false
        }
        if (cscLength != 3 && cardNumLength != 16) {
            errorType.value = PaymentError.CREDIT_CARD_AND_CSC_FORMAT_ERROR
        }
        return isValid
    }

    private fun postPaymentResultValue(result: SelsaNixPaymentResult) {
        paymentResult.value = result
    }

    fun setSchoolId(schoolId: String) {
        this.schoolId.value = schoolId
        feeInfoParam.value = feeInfoParam.value?.copy(schoolId = schoolId)
    }

    fun startTimer() {
        // Replaces any earlier timer with a fresh five-minute countdown.
        timer = CountdownTimer(5, Countdown.CountdownUnit.MINUTES)
    }

    fun setCheckPrecaution(checkPrecaution: Boolean) {
        feeInfoParam.value = feeInfoParam.value?.copy(checkPrecaution = checkPrecaution)
    }

    fun setExpDate(validDate: String) {
        resultParam.value = resultParam.value?.copy(expDate = validDate)
        expDate.value = validDate
    }

    /**
     * Checks the ID held in schoolId, filled by setSchoolId or selectSchool, and only queries when
     * it is exactly 10 characters long.
     */
    fun validateSchoolIdAndQuery() {
        if (isSchoolIdValid()) {
            queryFeeInfo()
        } else {
            errorType.value = PaymentError.SCHOOLID_FORMAT_ERROR
        }
    }

    fun isSchoolIdValid(): Boolean {
        return (schoolId.value?.length ?: 0) == 10
    }

    /**
     * Launches a coroutine and returns its Job; the index must be within the card list or get
     * throws.
     */
    fun deleteCreditCard(index: Int) = viewModelScope.launch {
        val cards = creditCards.value?.toMutableList()
        val isPlcc = cards?.get(index)?.isPLCC ?: "0"
        val seq = cards?.get(index)?.SEQ

        // If the deleted card is the one selected for payment, its SEQ2 is cleared so the payment
        // no longer points at it.
        if (seq == resultParam.value?.SEQ2) {
            clearCardSeq()
        }

        repository.querySelsaNix(seq.orEmpty(), isPlcc)
        // The removed element is taken from a copy holding the same references, so the identity
        // filter drops exactly that instance from the live list.
        val removed = cards?.removeAt(index)
        creditCards.value = creditCards.value?.filter { it !== removed }
    }

    fun deleteSchoolId(index: Int) = viewModelScope.launch {
        val schoolIds = schoolIdList.value?.toMutableList()
        val seq = schoolIds?.get(index)?.SEQ

        if (seq == feeInfoParam.value?.SEQ) {
            clearSchoolSeq()
        }

        // Same pattern as deleteCreditCard, applied to the saved school list and the fee query
        // SEQ.
        repository.cancelSelsaNix(seq.orEmpty())
        // The entry is removed locally whatever cancelSelsaNix returns.
        val removed = schoolIds?.removeAt(index)
        schoolIdList.value = schoolIdList.value?.filter { it !== removed }
    }

    fun loadSchoolIds() {
        viewModelScope.launch {
            val result = repository.fetchSelsaNixHistory()
            // Any non-success result, including a network error, leaves an empty list rather than
            // an error.
            schoolIdList.value = if (result is ApiResult.Success) {
                result.value
            } else {
                emptyList()
            }
        }.trackJob(loadingState)
    }

    fun loadPaymentNotice() {
        viewModelScope.launch {
            val result = repository.fetchSelsaNixStatus()
            // A Failure result falls into the else branch, so only network errors are reported
            // here.
            when (result) {
                is ApiResult.Success -> {
                    noticeContent.value = result.value.noticeContent
                }
                is ApiResult.NetworkError -> {
                    errorMessage.value = networkErrorMessage
                    errorType.value = PaymentError.NETWORK_ERROR_CHECK
                }
                else -> {}
            }
        }.trackJob(loadingState)
    }

    /**
     * Uses progressState instead of loadingState; every handled branch resets progressState to
     * false, and a Failure reports NETWORK_ERROR whatever its code.
     */
    fun loadCreditCards() = viewModelScope.launch {
        progressState.value = true
        val result = repository.fetchSelsaNixConfig()
        when (result) {
            is ApiResult.Success -> {
                progressState.value = false
                creditCards.value = result.value
            }
            is ApiResult.Failure -> {
                progressState.value = false
                errorMessage.value = result.message
                errorType.value = PaymentError.NETWORK_ERROR
            }
            is ApiResult.NetworkError -> {
                progressState.value = false
                errorType.value = PaymentError.NETWORK_ERROR
            }
            else -> {}
        }
    }

    fun queryPaymentResult() {
        viewModelScope.launch {
            // The UUID comes from the last successful submitPayment; without one an empty string
            // is sent.
            val uuid = paymentResult.value?.UUID.orEmpty()
            val result = repository.getSelsaNixBill(uuid)
            when (result) {
                is ApiResult.Success -> {
                    paymentQueryResult.value = result.value
                }
                is ApiResult.Failure -> {
                    errorMessage.value = result.message
                    errorType.value = PaymentError.NETWORK_ERROR
                }
                is ApiResult.NetworkError -> {
                    errorType.value = PaymentError.NETWORK_ERROR
                }
                else -> {}
            }
        }.trackJob(loadingState)
    }

    fun queryFeeInfo() {
        viewModelScope.launch {
            // When feeInfoParam holds null, no request is made and result is null, which lands in
            // the else branch.
            val result = feeInfoParam.value?.let { repository.getSelsaNixInfo(it) }
            when (result) {
                is ApiResult.Success -> {
                    feeInfo.value = result.value
                }
                is ApiResult.Failure -> {
                    errorMessage.value = result.message
                    // The server code selects the error through checkErrorMap, keeping the server
                    // message alongside it.
                    errorType.value = checkErrorMap[result.code] ?: PaymentError.NETWORK_ERROR_CHECK
                }
                is ApiResult.NetworkError -> {
                    errorMessage.value = networkErrorMessage
                    errorType.value = PaymentError.NETWORK_ERROR_CHECK
                }
                else -> {}
            }
        }.trackJob(loadingState)
    }

    /**
     * Sends resultParam as it stands; callers are expected to pass checkPaymentTimeout first,
     * since no validation happens here.
     */
    fun submitPayment() = viewModelScope.launch {
        progressState.value = true
        val result = resultParam.value?.let { repository.getSelsaNixResult(it) }
        when (result) {
            is ApiResult.Success -> {
                progressState.value = false
                paymentSuccess.value = true
                // A success with no rtnData still stores an empty result, so observers of
                // paymentResult always get a value after success.
                postPaymentResultValue(
                    result.value.rtnData ?: SelsaNixPaymentResult()
                )
            }
            is ApiResult.Failure -> {
                progressState.value = false
                errorMessage.value = result.message
                // Card certification, unsupported card and processing codes are told apart through
                // paymentErrorMap; other codes fall back to NETWORK_ERROR_PAYMENT.
                errorType.value = paymentErrorMap[result.code] ?: PaymentError.NETWORK_ERROR_PAYMENT
            }
            is ApiResult.NetworkError -> {
                progressState.value = false
                errorMessage.value = networkErrorMessage
                errorType.value = PaymentError.NETWORK_ERROR_PAYMENT
            }
            else -> {}
        }
    }
}
