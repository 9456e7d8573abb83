/*
 * Holds the state of a top-up form: saved bank accounts loaded from the repository, an editable
 * form with user id, bank, account and a chosen amount, and top-up bounds fetched for a UUID
 * argument. The UI reads LiveData mapped from the backing fields, so each edit replaces formState
 * with a copy and the option list, summary, submit flag and balance strings all follow. Selecting
 * a saved account fills the form, and editing most fields while one is selected only clears that
 * selection. Submitting validates manual input, checks the countdown, then launches the trade
 * request and reports either a result or an ErrorType.
 */
package app.etag

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.bank.account.CommonAccount
import app.bank.account.EditAccountInfo
import app.text.StringExtKt.removeWhitespace
import app.util.InputValidator
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament.ETagPage2Fragment.ErrorType
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.UUIDArg
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.UUIDInfo
import util.ViewUtils
import dornelix.Countdown
import livedata.SingleLiveEvent
import kt.EvleDorDataSource
import kotlinx.coroutines.launch

/**
 * The countdown is reset on creation and after each successful UUID fetch, and submitRequest stops
 * once it reports expiry.
 */
class ETagPageViewModel(
    private val repository: EvleDorDataSource,
    private val timer: Countdown,
) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    private val accountList = MutableLiveData<List<CommonAccount>>()

    /**
     * The value -1 means no saved account is selected; any other value indexes accountList and
     * must shift when earlier accounts are removed.
     */
    private var selectedAccountIndex = -1
    private val formState = MutableLiveData(EditAccountInfo.Companion.empty())
    private val tradeResult = SingleLiveEvent<Any?>()
    private val errorMessage = MutableLiveData<ErrorType>()

    /**
     * The value -1 means no amount is picked, so getSelectedAmount yields 0, which FormValidator
     * rejects.
     */
    private var amountIndex = -1

    private var amounts: List<Int> = emptyList()

    private val uuidInfo = MutableLiveData<UUIDInfo>()

    /**
     * Accounts load asynchronously, so selectAccount and removeAccount return early until
     * accountList holds a value.
     */
    init {
        loadAccounts()
        timer.reset()
    }

    override fun onCleared() {
        repository.clear()
    }

    fun getAccountOptions(): LiveData<List<Pair<String, String>>> =
        accountList.map(BankOptionMapper::mapAccountOptions)

    fun getSummary(): LiveData<Triple<String, String, String>> =
        formState.map(SummaryMapper::mapSummary)

    fun getErrorMessage(): LiveData<ErrorType> = errorMessage

    fun isSubmitEnabled(): LiveData<Boolean> = formState.map(FormValidator::isFormValid)

    fun getLoading(): LiveData<Boolean> = loading

    fun getAmounts(): List<Int> = amounts

    fun getSelectedAccountIndex(): Int = selectedAccountIndex

    fun getSelectedAmount(): Int = if (amountIndex == -1) 0 else amounts[amountIndex]

    fun getAmountIndex(): Int = amountIndex

    fun getBalanceInfo(): LiveData<Triple<String, String, String>> =
        uuidInfo.map(BalanceInfoMapper::mapBalanceInfo)

    /**
     * Steps by 100 from min, with min included and max included only when it lies on a step:
     * 500..1000 gives six entries ending at 1000, while 500..950 ends at 900, and min above max
     * gives an empty list.
     */
    fun buildAmounts(min: Int, max: Int) {
        val amounts = mutableListOf<Int>()
        for (amount in min..max step 100) {
            amounts.add(amount)
        }
        this.amounts = amounts
    }

    fun applyUuidInfo(data: UUIDInfo) {
        this.uuidInfo.value = data
        // The amount options are rebuilt from the new bounds; amountIndex is kept while it still fits.
        buildAmounts(data.lowerBound, data.upperBound)
        // Resetting through setAmountIndex(-1) also writes 0 into the form, which disables submit.
        // For example, index 7 against new bounds that yield five options is dropped.
        if (amountIndex >= amounts.size) setAmountIndex(-1)
    }

    fun selectBank(bankId: String, bankName: String) {
        // While a saved account is selected, the first call only clears the selection and this
        // bank choice is discarded.
        if (clearSelectionIfSelected()) return
        formState.value = formState.value?.run { copy(editUserId, bankId, bankName, editBankAccount, editDepositMoney) }
    }

    fun setBankAccount(bankAccount: String) {
        if (clearSelectionIfSelected()) return
        formState.value = formState.value?.run { copy(editUserId, editBankId, editBankName, bankAccount, editDepositMoney) }
    }

    /**
     * Unlike the other setters, this keeps any selected saved account, because the amount is not
     * part of a saved account.
     */
    fun setAmount(amount: Int) {
        formState.value = formState.value?.run { copy(editUserId, editBankId, editBankName, editBankAccount, amount) }
    }

    fun setUserId(userId: String) {
        if (clearSelectionIfSelected()) return
        formState.value = formState.value?.run { copy(userId, editBankId, editBankName, editBankAccount, editDepositMoney) }
    }

    fun hasSelection(): Boolean = selectedAccountIndex != -1

    // Editing a field while a saved account is selected only drops the selection.
    fun clearSelectionIfSelected(): Boolean {
        if (hasSelection()) {
            resetSelection()
            return true
        }
        return false
    }

    fun getResult(): SingleLiveEvent<Any?> = tradeResult

    /**
     * Loading is cleared before the result is inspected, and result types other than success and
     * network error are ignored.
     */
    fun fetchUuidInfo(uuidArg: UUIDArg) = viewModelScope.launch {
        loading.value = true
        val result = repository.getEtagTopUpInfo(uuidArg.carPlate, uuidArg.userId, uuidArg.isCommon, uuidArg.seq)
        loading.value = false
        when (result) {
            is ApiResult.Success -> {
                uuidInfo.value = result.data
                timer.reset()
            }
            is ApiResult.NetworkError -> errorMessage.value = ErrorType.NETWORK_ERROR
            else -> {}
        }
    }

    /**
     * The selection is always reset first, which blanks the user id and account. The bank id and
     * name are then blanked, so all four text fields end up empty.
     */
    fun clearBankFields() {
        resetSelection()
        formState.value = formState.value?.run { copy(editUserId, "", "", editBankAccount, editDepositMoney) }
    }

    fun clearBankAccount() {
        if (clearSelectionIfSelected()) return
        formState.value = formState.value?.run { copy(editUserId, editBankId, editBankName, "", editDepositMoney) }
    }

    fun clearBankId() {
        if (clearSelectionIfSelected()) return
        formState.value = formState.value?.run { copy("", editBankId, editBankName, editBankAccount, editDepositMoney) }
    }

    /**
     * The index is not bounds-checked, so the caller must pass a position in the current list. The
     * deposit amount is kept.
     */
    fun selectAccount(index: Int) {
        val accounts = accountList.value ?: return
        selectedAccountIndex = index
        val account = accounts[index]
        formState.value = formState.value?.run {
            copy(account.userId, account.bankId, account.bankName, account.bankAccount, editDepositMoney)
        }
    }

    /**
     * The user id and account are blanked, but the bank id and name stay as they were.
     */
    fun resetSelection() {
        selectedAccountIndex = -1
        formState.value = formState.value?.run { copy("", editBankId, editBankName, "", editDepositMoney) }
    }

    fun setAmountIndex(index: Int) {
        amountIndex = index
        setAmount(getSelectedAmount())
    }

    /**
     * The repository deletion is requested before the local list changes. If index 3 is selected
     * and index 1 is removed, the selection moves to 2 so it still points at the same account.
     */
    fun removeAccount(index: Int) {
        val list = accountList.value?.toMutableList() ?: return
        repository.deleteBankInfo(list[index].seq)
        list.removeAt(index)
        accountList.value = list
        if (index == selectedAccountIndex) {
            resetSelection()
        } else if (index < selectedAccountIndex) {
            selectedAccountIndex--
        }
    }

    /**
     * Any non-success result becomes an empty list, so observers still receive a value.
     */
    fun loadAccounts() = viewModelScope.launch {
        loading.value = true
        val result = repository.getBankInfo()
        loading.value = false
        accountList.value = if (result is ApiResult.Success) result.data else emptyList()
    }

    object FormValidator {
        /**
         * Only the bank name is checked here, not the bank id, and an amount of 0 means no amount
         * was picked.
         */
        fun isFormValid(input: EditAccountInfo): Boolean {
            return input.editUserId.isNotEmpty()
                    && input.editBankName.isNotEmpty()
                    && input.editBankAccount.isNotEmpty()
                    && input.editDepositMoney != 0
        }
    }

    object BalanceInfoMapper {
        fun mapBalanceInfo(uuidInfo: UUIDInfo?): Triple<String, String, String> {
            return Triple(
                ViewUtils.addThousandsNumber(uuidInfo?.balance.toString()),
                ViewUtils.addThousandsNumber(uuidInfo?.lowerBound.toString()),
                ViewUtils.addThousandsNumber(uuidInfo?.upperBound.toString())
            )
        }
    }

    object BankOptionMapper {
        /**
         * Each option pairs userCode with the bank code, label and account number joined by
         * spaces. For example, "A", "B" and "C" become "A B C".
         */
        fun mapAccountOptions(accounts: List<CommonAccount>): List<Pair<String, String>> {
            return accounts.map { account ->
                account.userCode to "${account.bankCode} ${account.bankLabel} ${account.accountNumber}"
            }
        }
    }

    object SummaryMapper {
        fun mapSummary(input: EditAccountInfo): Triple<String, String, String> {
            // The label is empty only when both parts are empty. A code of "" with a label of "X"
            // gives " X".
            val bankLabel = if (input.editBankCode.isEmpty() && input.editBankLabel.isEmpty()) "" else "${input.editBankCode} ${input.editBankLabel}"
            return Triple(input.editUserCode, bankLabel, input.editAccountNumber)
        }
    }

    /**
     * The method returns silently when the form or the UUID info is absent. Whitespace is removed
     * before validation, and the stripped values are what get sent.
     */
    fun submitRequest(carPlate: String, common: Boolean) {
        val form = formState.value ?: return
        val info = uuidInfo.value ?: return
        val uuid = info.component1()
        val amount = info.component5()
        val userId = removeWhitespace(form.editUserId)
        val bankAccount = removeWhitespace(form.editBankAccount)

        // A selected saved account skips input validation entirely.
        if (!hasSelection()) {
            val useIdError = !InputValidator.isValidUserId(userId)
            val accountError = !InputValidator.isValidAccount(bankAccount)
            // A combined error is reported before either single error, so only one message is set.
            when {
                useIdError && accountError -> {
                    errorMessage.value = ErrorType.BOTH_INPUT_ERROR
                    return
                }
                useIdError -> {
                    errorMessage.value = ErrorType.USER_INPUT_ERROR
                    return
                }
                accountError -> {
                    errorMessage.value = ErrorType.ACCOUNT_INPUT_ERROR
                    return
                }
            }
        }

        // The timeout is checked after input validation, so an input error takes priority over
        // expiry.
        if (timer.isExpired()) {
            errorMessage.value = ErrorType.TIME_OUT_ERROR
            return
        }
        sendTradeRequest(uuid, userId, bankAccount, carPlate, common, amount)
    }

    /**
     * The total sent is amount plus depositMoney. For example, an info amount of 2000 and a form
     * deposit of 500 send "2500", then "500" and "2000" as separate fields.
     */
    fun sendTradeRequest(uuid: String, userId: String, bankAccount: String, carPlate: String, common: Boolean, amount: Int) = viewModelScope.launch {
        val form = formState.value ?: return@launch
        val bankId = form.editBankId
        val depositMoney = form.editDepositMoney
        val list = accountList.value ?: return@launch
        // The selection is read when the coroutine runs, and an empty seq marks a manually entered
        // account.
        val seq = if (hasSelection()) list[selectedAccountIndex].seq else ""

        loading.value = true
        val result = repository.evleDorDown(
            uuid,
            (amount + depositMoney).toString(),
            depositMoney.toString(),
            amount.toString(),
            seq,
            userId,
            bankId,
            bankAccount,
            common,
            carPlate
        )
        loading.value = false

        when (result) {
            is ApiResult.Success -> {
                tradeResult.value = result.data
            }
            is ApiResult.Failure -> {
                // Failure codes missing from errorCodes fall back to TRADE_FAIL_GENERAL.
                errorMessage.value = errorCodes[result.code] ?: ErrorType.TRADE_FAIL_GENERAL
            }
            is ApiResult.NetworkError -> {
                errorMessage.value = ErrorType.NETWORK_ERROR
            }
        }
    }

    /**
     * Maps server failure codes to specific ErrorType values, read only by sendTradeRequest.
     */
    private val errorCodes = mapOf(
        "F4505" to ErrorType.TRADE_FAIL_INADEQUATE,
        "F4806" to ErrorType.TRADE_FAIL_IN_PERSON,
        "F4201" to ErrorType.TRADE_FAIL_MONEY_EXCEED,
        "F4202" to ErrorType.TRADE_FAIL_QUOTA_EXCEED
    )
}
