/*
 * Drives a coupon-transfer screen through Compose state: on creation it loads notices and saved
 * recipients, then lets the user either pick a saved recipient or type a name and phone number.
 * The expected order is validateInput, then checkTransfer, whose server verdict sets uiState, sets
 * submitting, or raises a one-shot multi-target popup, and then transferCoupon. Errors and server
 * messages reach the UI through uiState, and input format errors go through dialogState. A
 * recipient passed to updateTargetInfo overrides the typed fields in transferCoupon, but each
 * checkTransfer call clears it again.
 */
package com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui

import alarm.mapResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.db.BuyAlarmDao
import api.service.ShopApi
import com.dorviria.mobile.domain.data.model.coupon.CheckCouponTransferRequest
import com.dorviria.mobile.domain.data.model.coupon.CouponTransferInfoRequest
import com.dorviria.mobile.domain.data.model.coupon.CouponTransferResponse
import com.dorviria.mobile.domain.data.model.coupon.DeleteCouponTransferTargetRequest
import com.dorviria.mobile.domain.data.model.coupon.MyCouponListResult
import com.dorviria.mobile.domain.data.model.coupon.TransferCouponRequest
import com.dorviria.mobile.domain.data.model.coupon.TransferTarget
import com.dorviria.mobile.domain.data.model.coupon.TransferTargetInfo
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage
import pl.ConsumableEvent
import pl.emptyConsumableEvent
import kotlinx.coroutines.launch
import coupon.transfer.ui.PopupMultiTarget

class TransferCouponViewModel constructor(
    private val userDao: BuyAlarmDao,
    private val moecAppApiService: ShopApi
) : ViewModel() {

    /**
     * When non-null, this replaces the typed or selected recipient in transferCoupon; it is set
     * only by updateTargetInfo and reset at the start of every checkTransfer.
     */
    private var targetInfo: TransferTargetInfo? = null

    var coupon: MyCouponListResult.Coupon by mutableStateOf(MyCouponListResult.Coupon())
    val targetList = mutableStateListOf<TransferTarget>()

    var notices by mutableStateOf("")
        private set

    /**
     * Non-empty only after selectTarget picks a saved recipient; empty means the name and phone
     * were typed, which makes validateInput check the phone format.
     */
    private var targetId = ""
    var targetName by mutableStateOf("")
        private set
    var phoneNo by mutableStateOf("")
        private set

    /**
     * With structural equality, assigning a message equal to the current one does not notify
     * observers.
     */
    var dialogState: FeedbackMessage by mutableStateOf(
        FeedbackMessage.EmptyMessage.EMPTY,
        policy = structuralEqualityPolicy()
    )

    var uiState: TransferCouponMessage by mutableStateOf(TransferCouponMessage.Empty)

    var transferTarget = TransferTarget()
    /**
     * -1 means no entry of targetList is selected.
     */
    var selectedIndex by mutableStateOf(-1)

    var submitting by mutableStateOf(false)
    /**
     * Wrapped in ConsumableEvent so the popup is handled once; clearMessageDialog resets it to an
     * empty event.
     */
    var messageDialog by mutableStateOf<ConsumableEvent<PopupMultiTarget>>(emptyConsumableEvent())
        private set

    init {
        loadTransferInfo()
    }

    fun checkTransfer() {
        viewModelScope.launch {
            targetInfo = null
            moecAppApiService.checkCouponTransfer(
                CheckCouponTransferRequest(
                    TransferTarget(targetId, targetName, phoneNo)
                )
            ).mapResult {
                // A response with no rtnData still counts as success and reaches handleCheckResult
                // as CouponTransferResponse.EMPTY.
                it.rtnData?.toCouponTransferResponse()
                    ?: CouponTransferResponse.EMPTY
            }.onSuccess {
                handleCheckResult(it)
            }.onFailure {
                uiState = TransferCouponMessage.Error
            }
        }
    }

    // A typed phone number must be a 10-digit mobile number unless a saved target is selected.
    fun validateInput(): Boolean {
        // matches needs the whole string, so "0912345678" passes while "0812345678" or
        // "09123456789" fails.
        val phoneNumber = Regex("09\\d{8}")
        if (targetId.isEmpty() && !phoneNumber.matches(phoneNo)) {
            dialogState = FeedbackMessage.ErrorMessage(R.string.number_format_error_toast, "")
            return false
        }
        return true
    }

    fun clearSelection() {
        selectedIndex = -1
        // Fields are wiped only when they came from a saved recipient; typed text is kept.
        if (targetId.isNotEmpty()) {
            targetName = ""
            phoneNo = ""
            targetId = ""
        }
    }

    /**
     * With no argument this deletes the transferTarget field, so callers must set that field
     * first; the receiver returned by userDao.clearAll() supplies userCustNo.
     */
    fun deleteTransferTarget(target: TransferTarget = transferTarget) = viewModelScope.launch {
        userDao.clearAll().run {
            moecAppApiService.deleteCouponTransferTarget(
                DeleteCouponTransferTargetRequest(
                    custNo = userCustNo,
                    target = target
                )
            ).onSuccess {
                if (it.success) {
                    // Removes the first element equal to target, so it relies on TransferTarget
                    // equality; a server-side failure leaves the list unchanged.
                    targetList.remove(target)
                } else {
                    uiState = TransferCouponMessage.Error
                }
            }.onFailure {
                uiState = TransferCouponMessage.Error
            }
        }
    }

    fun loadTransferInfo() = viewModelScope.launch {
        userDao.clearAll().run {
            moecAppApiService.getCouponTransfer(
                CouponTransferInfoRequest(
                    custNo = userCustNo
                )
            ).onSuccess {
                notices = it.notices.orEmpty()
                // Appends without clearing, so calling this again after init adds the same
                // recipients a second time.
                targetList.addAll(it.targetList.orEmpty())
            }.onFailure {
                uiState = TransferCouponMessage.Error
            }
        }
    }

    fun handleCheckResult(transferResponse: CouponTransferResponse) {
        // Only "pass" sets submitting, and it does not call transferCoupon itself; any unlisted
        // result, including an empty one, changes no state.
        when (transferResponse.checkResult) {
            "pass" -> {
                submitting = true
            }
            "selfTransfer", "memberNotFound" -> {
                uiState = TransferCouponMessage.ApiMessage(transferResponse.content)
            }
            "multiTarget" -> {
                messageDialog = ConsumableEvent(
                    PopupMultiTarget(true, transferResponse.multiTargetList)
                )
            }
            else -> return
        }
    }

    fun clearMessageDialog() {
        messageDialog = emptyConsumableEvent()
    }

    fun onNameInput(text: String) {
        targetName = text
        // Emptying the name drops a saved-recipient selection, which also clears the phone and
        // targetId.
        if (text.isEmpty()) {
            clearSelection()
        }
    }

    fun onPhoneInput(text: String) {
        // Input longer than 10 characters is ignored and keeps the previous value, matching the
        // 10-digit format that validateInput expects.
        if (text.length > 10) return
        phoneNo = text
        if (text.isEmpty()) {
            clearSelection()
        }
    }

    fun selectTarget(index: Int) {
        selectedIndex = index
        // index must lie within targetList, otherwise this throws; null fields of the chosen
        // recipient become empty strings.
        targetList[index].let {
            targetName = it.name.orEmpty()
            phoneNo = it.phoneNo.orEmpty()
            targetId = it.id.orEmpty()
        }
    }

    fun updateTargetInfo(target: TransferTargetInfo) {
        targetInfo = target
    }

    fun transferCoupon() = viewModelScope.launch {
        userDao.clearAll().run {
            moecAppApiService.transferCoupon(
                TransferCouponRequest(
                    custNo = userCustNo,
                    couponNo = coupon.couponNo,
                    cpIssueSeq = coupon.cpIssueSeq,
                    couponCode = coupon.couponCode,
                    target = targetInfo?.run {
                        TransferTarget(id, name, phoneNo)
                    } ?: TransferTarget(targetId, targetName, phoneNo)
                )
            ).onSuccess {
                // A null or empty resultMessage means success, and any text is shown as a server
                // message instead.
                uiState = if (it.resultMessage.isNullOrEmpty()) {
                    TransferCouponMessage.Success
                } else {
                    TransferCouponMessage.ApiMessage(it.resultMessage.orEmpty())
                }
            }.onFailure {
                uiState = TransferCouponMessage.Error
            }
        }
    }
}
