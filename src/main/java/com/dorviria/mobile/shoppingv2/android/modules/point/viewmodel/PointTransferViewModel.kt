/*
 * Runs a point-transfer screen: it loads the available points, saved targets and info lines from
 * AccountServiceApi, lets the user pick or remove a target, and sends a transfer in two steps. A
 * check call comes first and a password-confirmed transfer follows. Screen state is held in
 * MutableLiveData, while one-shot outcomes such as check results, transfer results and
 * ConfirmStatus steps go through SingleLiveEvent. The order matters: confirmTransfer does nothing
 * unless a check has passed and stored transferParam. ConfirmStatus moves from Confirm after the
 * check to Complete after the transfer.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorviria.mobile.domain.data.model.point.CheckTransferParam
import com.dorviria.mobile.domain.data.model.point.CheckTransferResult
import com.dorviria.mobile.domain.data.model.point.DeleteTargetParam
import com.dorviria.mobile.domain.data.model.point.TargetData
import com.dorviria.mobile.domain.data.model.point.TransferParam
import com.dorviria.mobile.domain.data.model.point.TransferResult
import app.intent.CryptoUtil
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import livedata.bindLoading
import alarm.ApiResult
import api.service.AccountServiceApi
import app.point.viewmodel.ConfirmStatus
import util.ViewUtils

class PointTransferViewModel(private val service: AccountServiceApi) : ViewModel() {

    private val confirmEvent = SingleLiveEvent<ConfirmStatus>()
    val confirmEventLiveData: LiveData<ConfirmStatus>
        get() = confirmEvent
    private val loading = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean>
        get() = loading
    private val pointAvailable = MutableLiveData("")
    val pointAvailableLiveData: LiveData<String>
        get() = pointAvailable
    private val hasTargets = MutableLiveData(false)
    val hasTargetsLiveData: LiveData<Boolean>
        get() = hasTargets
    /**
     * A plain list, not LiveData, so observers learn of changes only through hasTargets. It is
     * replaced whole by loadTransferInfo and removeTargetAt, never changed in place.
     */
    var targets = listOf<TargetData>()
    private val infoList = MutableLiveData(listOf<String>())
    val infoListLiveData: LiveData<List<String>>
        get() = infoList
    private val selectedTarget = SingleLiveEvent<TargetData?>()
    val selectedTargetLiveData: LiveData<TargetData?>
        get() = selectedTarget
    private val checkResult = SingleLiveEvent<CheckTransferResult.RtnData?>()
    val checkResultLiveData: LiveData<CheckTransferResult.RtnData?>
        get() = checkResult
    private val transferParam = MutableLiveData<CheckTransferParam?>()
    val transferParamLiveData: LiveData<CheckTransferParam?>
        get() = transferParam
    private val detailsExpanded = MutableLiveData(false)
    val detailsExpandedLiveData: LiveData<Boolean>
        get() = detailsExpanded
    private val successResult = SingleLiveEvent<TransferResult>()
    val successResultLiveData: LiveData<TransferResult>
        get() = successResult
    private val failureResult = SingleLiveEvent<TransferResult>()
    val failureResultLiveData: LiveData<TransferResult>
        get() = failureResult
    private val amount = SingleLiveEvent<String>()
    val amountLiveData: LiveData<String>
        get() = amount
    private val canTransfer = SingleLiveEvent<Boolean>()
    val canTransferLiveData: LiveData<Boolean>
        get() = canTransfer
    private val completeEvent = SingleLiveEvent<Unit>()
    val completeLiveData: LiveData<Unit>
        get() = completeEvent

    /** The complete step's button: the activity ends with the transfer made. */
    fun onCompleteClick() {
        completeEvent.value = Unit
    }

    /**
     * Looks up the selected target by equality. For example, with targets [A, B] and B selected
     * the index is 1. It is -1 when nothing is selected or when the selected target is no longer
     * in the list.
     */
    val selectedTargetIndex: Int
        get() = selectedTarget.value?.let { targets.indexOf(it) } ?: -1

    /**
     * Sets loading around the call. Only a server checkResult equal to "pass" counts as passing.
     * Any non-success ApiResult publishes a made-up RtnData carrying the network-error code.
     */
    private fun checkTransfer(param: CheckTransferParam) = viewModelScope.launch {
        loading.value = true
        val confirm = when (val result = service.checkPointTransfer(param)) {
            is ApiResult.Success -> result.data.let {
                checkResult.value = it.rtnData
                it.rtnData?.checkResult == CHECK_RESULT_PASS
            }
            else -> {
                checkResult.value = CheckTransferResult.RtnData(CHECK_RESULT_NETWORK_ERROR)
                false
            }
        }
        loading.value = false
        // transferParam is stored only on a pass and cleared otherwise, so a failed check cannot
        // leave an older param for confirmTransfer to send.
        if (confirm) {
            transferParam.value = param
            confirmEvent.value = ConfirmStatus.Confirm
        } else {
            transferParam.value = null
        }
    }

    fun transferToTarget(target: TargetData, amount: String) = viewModelScope.launch {
        val parsedAmount = ViewUtils.parseAmount(amount)
        // parseAmount returns -1 for input it cannot read; the call then ends silently, with no
        // loading and no event.
        if (parsedAmount == -1) {
            return@launch
        }
        val param = CheckTransferParam(target, parsedAmount)
        // checkTransfer starts its own coroutine, so this outer one finishes right away.
        checkTransfer(param)
    }

    fun transferToNewTarget(name: String, phone: String, amount: String) = viewModelScope.launch {
        // This empty check runs before the selection is consulted, so name and phone must be
        // filled in even when a saved target is selected.
        if (name.isEmpty() || phone.isEmpty() || amount.isEmpty()) {
            return@launch
        }
        // A selected saved target wins over the typed name and phone, which are used only to build
        // a draft target when nothing is selected.
        val targetDraft = selectedTarget.value ?: TargetData("", name, phone)
        val parsedAmount = ViewUtils.parseAmount(amount)
        if (parsedAmount == -1) {
            return@launch
        }
        val param = CheckTransferParam(targetDraft, parsedAmount)
        checkTransfer(param)
    }

    fun clearSelectedTarget() {
        if (selectedTarget.value != null) {
            selectedTarget.value = null
        }
    }

    fun updateCanTransfer() {
        // True only once a transfer has succeeded in this ViewModel.
        canTransfer.value = successResult.value != null
    }

    fun confirmTransfer(password: String) = viewModelScope.launch {
        if (password.isEmpty()) {
            return@launch
        }

        // Without a passed check there is nothing to send, so the call ends before loading starts.
        val param = transferParam.value ?: return@launch
        loading.value = true
        // The password is encrypted with the companion key before it leaves the device; the target
        // and amount come from the checked param.
        val encryptedPassword = CryptoUtil.encrypt(PRIVATE_KEY, password)
        val transferParam = TransferParam(param.target, param.amount, encryptedPassword)
        val confirm = when (val result = service.transferPoint(transferParam)) {
            is ApiResult.Success -> result.data.let {
                // A response whose result is not "success" goes to failureResult unchanged. A
                // non-success ApiResult instead produces a TransferResult carrying only the
                // network-error code.
                if (it.result == "success") {
                    successResult.value = it
                    true
                } else {
                    failureResult.value = it
                    false
                }
            }
            else -> {
                failureResult.value = TransferResult(result = RESULT_NETWORK_ERROR)
                false
            }
        }
        loading.value = false
        if (confirm) {
            confirmEvent.value = ConfirmStatus.Complete
        }
    }

    fun removeTargetAt(position: Int) {
        // An index out of range does nothing. Targets are removed by equality, so every entry
        // equal to the chosen one goes; for example, [A, B, A] with position 0 becomes [B].
        val targetToRemove = targets.getOrNull(position) ?: return
        val newList = mutableListOf<TargetData>()
        targets.forEach {
            if (it != targetToRemove) {
                newList.add(it)
            }
        }
        targets = newList
        hasTargets.value = newList.isNotEmpty()

        // The local list and selection are updated before the server delete, so the screen changes
        // even if that call fails.
        if (selectedTarget.value == targetToRemove) {
            selectedTarget.value = null
        }

        deleteTarget(targetToRemove)
    }

    private fun deleteTarget(target: TargetData) {
        viewModelScope.launch {
            // A target with a null id is removed only locally.
            val targetId = target.id ?: return@launch
            val param = DeleteTargetParam(targetId)
            val success = when (val result = service.deletePointTransferTarget(param)) {
                is ApiResult.Success -> true
                else -> false
            }
        }.bindLoading(loading)
    }

    fun selectTargetAt(position: Int) {
        selectedTarget.value = targets.getOrNull(position)
    }

    fun loadTransferInfo() {
        viewModelScope.launch {
            when (val result = service.getPointTransfer()) {
                is ApiResult.Success -> {
                    result.data.let {
                        // Null fields from the server become an empty string or empty lists. A
                        // failed call leaves all earlier state as it was.
                        pointAvailable.value = it.pointAvailable.orEmpty()

                        it.targetList.orEmpty().let { list ->
                            targets = list
                            hasTargets.value = list.isNotEmpty()
                        }

                        it.infoList.orEmpty().let { list -> infoList.value = list }

                        // Clears a selection that has no equal in the freshly loaded list.
                        if (selectedTargetIndex == -1) {
                            selectedTarget.value = null
                        }
                    }
                }
                else -> {
                    Unit
                }
            }
        }.bindLoading(loading)
    }

    fun toggleDetailsExpanded() {
        val current = detailsExpanded.value
        // The value starts false, so each call flips it between false and true.
        detailsExpanded.value = current?.not()
    }

    fun updateAmount(amount: String) {
        this.amount.value = amount
    }

    companion object {
        /**
         * These codes are compared with, or sent in place of, server result strings. Both
         * network-error constants hold the same text.
         */
        private const val RESULT_NETWORK_ERROR = "networkError"
        private const val CHECK_RESULT_PASS = "pass"
        private const val CHECK_RESULT_NETWORK_ERROR = "networkError"

        // Key used to encrypt the transfer password
        private const val PRIVATE_KEY = "<POINT_TRANSFER_KEY>"
    }
}
