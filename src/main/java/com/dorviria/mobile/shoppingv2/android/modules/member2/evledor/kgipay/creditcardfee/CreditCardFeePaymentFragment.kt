/*
 * Runs a credit-card fee payment screen: it reads the bill amounts, write-off number, refId and
 * uuid from the fragment arguments, shows the totals, and lets the user either type a bank account
 * into an EvleDorAccountForm or pick a saved account from a dialog. The bank is picked on
 * EvleDorBankCodeActivity, and onResume reads the choice back through the host navigation
 * activity. Pressing pay checks canPay, form validity and a five-minute window counted from
 * lastPayTime, then requestPayDown sends one of four payload shapes. On success the screen moves
 * to the finish fragment; any failure offers a search by refId that refreshes uuid and
 * lastPayTime. selectedIndex, a string index into commonlyBanks where empty means none, is shared
 * by the form listener, the dialog callbacks, onBankSelected and requestPayDown. onCreateView has
 * to bind views before it reads arguments into them, and it has to build the form before
 * updatePayButtonState reads from it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee

import app.text.ConfirmDialogBuilder
import app.qrscan.EvleDorGaTracker
import app.qrscan.trackEvent
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import app.callback.TextCallback
import com.dorviria.mobile.domain.data.model.BaseResult
import com.dorviria.mobile.domain.data.model.accountNumberFormat
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyInfoDeleteParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyBank
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfo
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetResult
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.BankCode
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.EvleDorBankCodeResult
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownParam
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownResult
import com.dorviria.mobile.domain.data.model.evledor.creditcard.CreditCardFeeSearchParam
import com.dorviria.mobile.domain.data.model.evledor.creditcard.CreditCardFeeSearchResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.kgibank.ParkingFeeKGCarPaymentFragment
import app.evledor.ui.EvleDorAccountForm
import navigation.Navigator
import app.intent.JsonUtils
import app.intent.ToastHelper
import app.dialog.LoadingDialog
import message.MessageBuilder
import message.MessageShower
import app.net.NoOpObserver
import app.prefs2.AppPrefs
import app.session.SessionManager
import time.Clock
import util.ViewUtils.formatPrice as formatMoney
import util.ViewUtils.getDrawable
import util.ViewUtils.hasText
import util.ViewUtils.parseColor
import util.ViewUtils.toInt as parseInteger
import util.ViewUtils.getString as resolveString

class CreditCardFeePaymentFragment : DisposableFragment() {
    private lateinit var mView: View
    private lateinit var navController: NavController

    // Loading Dialog
    private var loadingDialog: LoadingDialog? = null
    /**
     * Kept in a field so the delete callback can close the dialog once the last saved account is
     * removed.
     */
    private var customInfoDialog: CustomInfoDialogFragment? = null

    // View member
    private lateinit var txtTotalPrice: TextView
    private lateinit var txtHandlingFeeMsg: TextView
    private lateinit var txtIssuingBank: TextView
    private lateinit var txtWriteOff: TextView
    private lateinit var txtPaymentAmount: TextView
    private lateinit var txtHandlingFee: TextView

    private lateinit var btnCommonlyAccount: TextView
    /**
     * Nullable and handed as is to accountForm.bindViews, which finds the form's own views inside
     * it.
     */
    private var layoutPaymentAccount: ViewGroup? = null
    private lateinit var emptyArea: View
    private lateinit var radioConsentSetCommonlyAccount: RadioButton
    private lateinit var txtConsentSetCommonlyAccount: TextView
    private lateinit var btnCreditcardFeePayIt: Button

    /**
     * Created in setupPaymentAccountForm and left null when there is no context, so every use goes
     * through a safe call.
     */
    private var accountForm: EvleDorAccountForm? = null

    // KeyBoard
    private var inputMethodManager: InputMethodManager? = null

    /**
     * Read from the arguments and sent as isOften2, "1" or "0", in every pay payload.
     */
    private var isCommonlyCard = false

    // Var
    private var lastPayTime = 0L
    /**
     * Gate checked first by the pay button. It is written by updatePayButtonState and by two form
     * listener callbacks, so the last writer wins.
     */
    private var canPay = false
    /**
     * Set for 2000 ms after each showMessage call; messages that arrive during that time are
     * dropped.
     */
    private var isMessageShowing = false
    private var issuingBankNickname: String? = ""
    private var paymentAmount: String = ""
    private var handlingFee: String = ""
    /**
     * Sent as feeRefId only when commonlyCardSeq is empty, and always used as the key of the retry
     * search.
     */
    private var refId: String? = ""
    private var writeOffNo: String = ""
    /**
     * Identifies the payment session sent with the pay request; only a successful retry search
     * replaces it.
     */
    private var uuid: String? = ""
    /**
     * A non-empty value switches the payload to the variant that carries seq2 and leaves out
     * feeRefId and writeOffNo.
     */
    private var commonlyCardSeq = ""
    /**
     * Starts checked and is sent as isOften "1" or "0".
     */
    private var consentChecked = true
    /**
     * Saved bank accounts for the customer. The dialog callbacks remove entries from this list and
     * flip their itemSelect flags in place.
     */
    private var commonlyBanks: MutableList<CommonlyBank> = mutableListOf()
    /**
     * Index into commonlyBanks kept as a string, where "" means no saved account is selected. Each
     * use parses it again with toInt, and every removal before it has to shift it to keep it
     * pointing at the same entry.
     */
    private var selectedIndex = ""
    /**
     * Bank list last loaded from the server or the cache; onBankSelected looks up the returned
     * position in this list.
     */
    private var bankCodes = mutableListOf<BankCode>()

    /**
     * Has to run before readArguments, which writes into these lateinit views, or an access would
     * throw.
     */
    private fun bindViews() {
        txtTotalPrice = mView.findViewById(R.id.txtCreditCardFeeTotalPrice)
        txtHandlingFeeMsg = mView.findViewById(R.id.txtCreditCardFeeTotalPriceTitle)
        txtIssuingBank = mView.findViewById(R.id.txtSelectedBank)
        txtWriteOff = mView.findViewById(R.id.txtWriteOff)
        txtPaymentAmount = mView.findViewById(R.id.txtPaymentPrice)
        txtHandlingFee = mView.findViewById(R.id.txtHandlingFee)
        btnCommonlyAccount = mView.findViewById(R.id.commonlyAccount)
        layoutPaymentAccount = mView.findViewById(R.id.layoutPaymentAccount)
        emptyArea = mView.findViewById(R.id.emptyArea)
        radioConsentSetCommonlyAccount = mView.findViewById(R.id.radioConsentSetCommonlyAccount)
        txtConsentSetCommonlyAccount = mView.findViewById(R.id.txtConsentSetCommonlyAccount)
        btnCreditcardFeePayIt = mView.findViewById(R.id.btnNext)
    }

    /**
     * Fills the summary from the arguments. A missing amount or fee becomes "0", and a key stored
     * with a null value becomes "".
     */
    private fun readArguments() {
        arguments?.apply {
            paymentAmount = getString("bundle_living_pay_creditcard_fee_payment_amount", "0") ?: ""
            handlingFee = getString("bundle_living_pay_creditcard_fee_handling_fee", "0") ?: ""
            writeOffNo = getString("bundle_living_pay_creditcard_fee_write_off_no") ?: ""
            val priceFormat = resolveString(context, R.string.kgi_fee_string_format)
            // Worked example: payment "1000" plus fee "15" gives 1015, which is shown through
            // kgi_fee_string_format with "$" and the formatted price.
            val totalPrice = parseInteger(paymentAmount) + parseInteger(handlingFee)
            txtTotalPrice.text = String.format(
                priceFormat,
                "$",
                formatMoney(totalPrice.toString())
            )
            // This is a string comparison, so only the exact text "0" picks the plain title; any
            // other fee text is placed into the title that names the fee.
            if (handlingFee == "0") {
                txtHandlingFeeMsg.text = resolveString(context, R.string.creditcard_fee_total_price)
            } else {
                val formatTitle = resources.getString(R.string.creditcard_fee_total_price_with_handling_fee)
                txtHandlingFeeMsg.text = String.format(formatTitle, handlingFee)
            }
            txtIssuingBank.text = getString("bundle_living_pay_creditcard_fee_issuing_bank")
            // When the key is absent the safe call gives null and the view is left empty instead
            // of formatted.
            txtWriteOff.text = getString("bundle_living_pay_creditcard_fee_write_off_no")?.run {
                this.accountNumberFormat()
            }
            txtPaymentAmount.text = String.format(
                resolveString(context, R.string.kgi_fee_string_format),
                "$",
                formatMoney(paymentAmount)
            )
            txtHandlingFee.text = String.format(
                resolveString(context, R.string.kgi_fee_string_format),
                "$",
                handlingFee
            )

            issuingBankNickname = getString("bundle_living_pay_creditcard_fee_issuing_bank_nickname")
            refId = getString("bundle_living_pay_creditcard_fee_refid")
            // Uses the two-argument getString, so a missing key gives "" and the payload goes to
            // the refId/writeOffNo variants.
            commonlyCardSeq = getString("bundle_living_pay_creditcard_fee_commonly_card_seq", "")
            // getBoolean returns false when the key is missing.
            isCommonlyCard = getBoolean("bundle_living_pay_creditcard_fee_is_commonly_card")
            uuid = getString("bundle_living_pay_payment_uuid")
        }
    }

    /**
     * Builds the account form and routes its events into this fragment's state. Without a context
     * it returns early, and later form calls then do nothing.
     */
    private fun setupPaymentAccountForm() {
        val ctx = context ?: return
        accountForm = EvleDorAccountForm(ctx)
        accountForm?.bindViews(layoutPaymentAccount)?.apply {
            setListener(object : EvleDorAccountForm.FormListener {
                override fun onTitleClicked() {
                    showSoftInput()
                }

                override fun onError(toastType: MessageBuilder) {
                    showMessage(toastType)
                }

                // Applies the same enabled or disabled styling as updatePayButtonState and sets
                // canPay to match.
                override fun onBankSelectionValid(valid: Boolean) {
                    if (valid) {
                        btnCreditcardFeePayIt.setTextColor(parseColor("#ffffff"))
                        btnCreditcardFeePayIt.background =
                            getDrawable(this@CreditCardFeePaymentFragment.context, R.drawable.bg_btn_common_click)
                        canPay = true
                    } else {
                        btnCreditcardFeePayIt.setTextColor(parseColor("#888888"))
                        btnCreditcardFeePayIt.background =
                            getDrawable(this@CreditCardFeePaymentFragment.context, R.drawable.bg_btn_common_not_click)
                        canPay = false
                    }
                }

                // Changes only the flag, so the button's look can differ from canPay until the
                // next restyle.
                override fun onInputValidityChanged(valid: Boolean) {
                    canPay = valid
                }

                // Once a saved account is filled in, any edit that makes the text match neither
                // its userId nor its bankAccountId drops the saved selection and clears the form.
                // The user then types a new account from scratch.
                override fun onAccountTextChanged(editContent: String) {
                    if (selectedIndex.isNotEmpty() &&
                        !commonlyBanks[selectedIndex.toInt()].userId.equals(editContent) &&
                        !commonlyBanks[selectedIndex.toInt()].bankAccountId.equals(editContent)
                    ) {
                        commonlyBanks[selectedIndex.toInt()].itemSelect = false
                        selectedIndex = ""
                        accountForm?.clearInputs()
                    }
                }

                // Reuses the cached bank codes while they are non-empty and under an hour old;
                // otherwise it fetches them again.
                override fun onBankSelectRequested() {
                    if (AppPrefs.instance.evleDorBankCodes.isNotEmpty() && !isBankCodesExpired()) {
                        showBankCodePage()
                    } else {
                        requestBankCodes()
                    }
                }
            })
        }
    }

    /**
     * Runs after setupPaymentAccountForm so that updatePayButtonState, called last, reads a form
     * that already exists.
     */
    private fun setupViews() {
        setupCommonlyAccountButton()
        initInputMethodManager()
        setupEmptyAreaClick()
        setupConsentCheckbox()
        setupPayItButton()
        updatePayButtonState()
    }

    private fun setupEmptyAreaClick() {
        // Tapping outside the inputs clears focus and hides the keyboard. A field left focused
        // with an error is then validated again so its message refreshes.
        emptyArea.setOnClickListener {
            accountForm?.clearFocus()
            hideKeyboard()
            if (accountForm?.hasFocusedError() == true) {
                accountForm?.validate()
            }
        }
    }

    private fun setupConsentCheckbox() {
        radioConsentSetCommonlyAccount.isChecked = consentChecked
        // A plain RadioButton click only ever checks the button; flipping the flag and applying it
        // again turns the button into an on/off toggle.
        radioConsentSetCommonlyAccount.setOnClickListener {
            consentChecked = !consentChecked
            radioConsentSetCommonlyAccount.isChecked = consentChecked
        }
        txtConsentSetCommonlyAccount.setOnClickListener {
            // The label forwards taps to the radio button, so both share one toggle path.
            radioConsentSetCommonlyAccount.performClick()
        }
    }

    private fun setupPayItButton() {
        // The first two gates fail without any message. The time gate compares against
        // lastPayTime: with 300000 ms as the limit, a click exactly five minutes after the window
        // opened already shows the timeout dialog, whose confirm closes this screen.
        btnCreditcardFeePayIt.setOnClickListener {
            hideKeyboard()
            if (canPay) {
                if (accountForm?.validate() == true) {
                    if (Clock().millis() - lastPayTime >= 5 * 60 * 1000) {
                        showErrorDialog(
                            "",
                            getString(R.string.living_pay_payment_timeout_message),
                            object: ParkingFeeKGCarPaymentFragment.ErrorDialogListener {
                                override fun onConfirm() {
                                    navController.popBackStack()
                                }
                            }
                        )
                    } else {
                        requestPayDown()
                        // The analytics event is sent only after the request has been started, and
                        // only when a context is present.
                        context?.let {
                            it.trackEvent(
                                R.string.ga_living_pay_credit_card, R.string.ga_action_pay
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setupTitle() {
        // The title is the issuing bank nickname joined directly to the credit card label.
        getNavigationActivity()?.apply {
            setTitleAndStatus(
                String.format(
                    "%s%s",
                    issuingBankNickname,
                    resolveString(context, R.string.living_pay_name_creditcard)
                ),
                true,
                true
            )
        }
    }

    // ============ Commonly Account ============

    private fun setupCommonlyAccountButton() {
        // The button stays hidden until a non-empty saved-account list is known.
        btnCommonlyAccount.visibility = View.INVISIBLE
        btnCommonlyAccount.setOnClickListener {
            // Reuses the empty-area tap to drop focus and close the keyboard before the dialog
            // opens.
            emptyArea.performClick()
            showCommonlyAccountDialog()
        }
        // A list loaded earlier on this fragment instance is reused when the view is recreated,
        // and no new request is made.
        if (commonlyBanks.isEmpty()) {
            requestCommonlyBanks()
        } else {
            updateCommonlyAccountButton()
        }
    }

    private fun updateCommonlyAccountButton() {
        if (commonlyBanks.isNotEmpty()) {
            btnCommonlyAccount.visibility = View.VISIBLE
        } else {
            btnCommonlyAccount.visibility = View.INVISIBLE
        }
    }

    /**
     * Loads saved bank-type accounts for the session's customer. A null rtnData or bankData
     * becomes an empty list, and the button hides.
     */
    private fun requestCommonlyBanks() {
        val disposable = ApiRequests.getCommonlyInfo(
            CommonlyInfoGetParam(
                CommonlyInfoGetParam.Data(
                    SessionManager.getCustNo(),
                    CommonlyInfo.USED_TYPE_BANK.value
                ),
                "app"
            )
        ).subscribeWith(object : NoOpObserver<CommonlyInfoGetResult>() {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                btnCommonlyAccount.visibility = View.INVISIBLE
            }

            override fun onNext(result: CommonlyInfoGetResult) {
                val data = result.rtnData
                commonlyBanks = data?.bankData ?: mutableListOf()
                updateCommonlyAccountButton()
            }
        })
        addDisposable(disposable)
    }

    /**
     * The dialog lists commonlyBanks. In the callbacks, onSearchSelected deletes the entry with
     * the given seq, and onSearchRemoved selects that entry and fills the form from it.
     */
    private fun showCommonlyAccountDialog() {
        val commonlyAccountDialogTitle: String =
            getString(R.string.water_pay_it_commonly_account_dialog_title)

        val buttonData: CustomInfoData.ButtonData =
            CustomInfoData.ButtonData(
                CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.CANCEL_BORDER,
                getString(R.string.text_cancel), null, null
            )
        customInfoDialog = CustomInfoDialogFragment.newInstance(
            CustomInfoData.createCommonlyAccountData(
                commonlyAccountDialogTitle,
                CustomInfoData.CreateDataType.LIVING_PAY_COMMONLY_ACCOUNT,
                buttonData,
                commonlyBanks,
                object : TextCallback {
                    override fun onSearchSelected(seq: String) {
                        // The loop does not stop at the first match, so if two entries share a seq
                        // the last one wins. -1 means the seq is not in the list, and the callback
                        // then does nothing.
                        var selectedPos = -1
                        fun iterateBanks() {
                            for (i in 0 until commonlyBanks.size) {
                                val bankSeq = commonlyBanks[i].seq ?: ""
                                if (bankSeq == seq) selectedPos = i
                            }
                        }
                        iterateBanks()
                        if (selectedPos == -1) return

                        val isSelected = selectedIndex.isNotEmpty()
                        // Deleting the entry that is filled in: its selection and the form are
                        // cleared before removal, so selectedIndex never points past the shortened
                        // list.
                        if (isSelected && selectedPos == selectedIndex.toInt()) {
                            commonlyBanks[selectedIndex.toInt()].itemSelect = false
                            selectedIndex = ""
                            accountForm?.clearInputs()
                            commonlyBanks.removeAt(selectedPos)

                            // commonlyBanks empty case
                            if (commonlyBanks.isEmpty()) {
                                customInfoDialog?.dismiss()
                                btnCommonlyAccount.visibility = View.INVISIBLE
                            }
                            deleteCommonlyAccount(seq)
                        } else {
                            // Deleting an entry before the selected one shifts the selection down.
                            // Example: selectedIndex "3", delete position 1, new selectedIndex
                            // "2", and it still names the same account. Deleting an entry after it
                            // leaves the index unchanged.
                            if (selectedIndex.isNotEmpty()
                                && selectedPos < selectedIndex.toInt()
                                && selectedIndex.toInt() != 0
                            ) {
                                val newIndex: Int = selectedIndex.toInt() - 1
                                selectedIndex = newIndex.toString()
                            }
                            // The entry is removed locally before the delete request is sent, so
                            // the list changes whether or not the server call succeeds.
                            commonlyBanks.removeAt(selectedPos)

                            // commonlyBanks empty case
                            if (commonlyBanks.isEmpty()) {
                                customInfoDialog?.dismiss()
                                btnCommonlyAccount.visibility = View.INVISIBLE
                            }
                            deleteCommonlyAccount(seq)
                        }
                    }

                    override fun onSearchRemoved(seq: String) {
                        var commonlySelPos = -1
                        // Every entry's itemSelect is cleared in the same pass, so at most one
                        // entry ends up marked. If the seq is missing, all marks stay cleared and
                        // nothing else changes.
                        for (i in 0 until commonlyBanks.size) {
                            val bankSeq = commonlyBanks[i].seq ?: ""
                            if (bankSeq == seq) commonlySelPos = i
                            commonlyBanks[i].itemSelect = false
                        }
                        if (commonlySelPos == -1) return
                        selectedIndex = commonlySelPos.toString()
                        accountForm?.fillFromAccount(commonlyBanks[commonlySelPos])
                        commonlyBanks[commonlySelPos].itemSelect = true
                        // Filling the form does not restyle the button by itself, so the state is
                        // worked out again here.
                        updatePayButtonState()
                    }
                },
            ),
        )
        customInfoDialog?.show(
            childFragmentManager,
            CustomInfoDialogFragment::class.java.simpleName
        )
    }

    /**
     * Sends the seq together with the bank usage type and customer number; the response body is
     * ignored.
     */
    private fun deleteCommonlyAccount(seq: String?) {
        val disposable = ApiRequests.deleteCommonlyInfo(
            CommonlyInfoDeleteParam(
                CommonlyInfoDeleteParam.Data(
                    seq,
                    CommonlyInfo.USED_TYPE_BANK.value,
                    SessionManager.getCustNo()
                ),
                "app"
            )
        ).subscribeWith(object : NoOpObserver<BaseResult>() {
            override fun onNext(result: BaseResult) {
                // The deletion result is not used
            }
        })
        addDisposable(disposable)
    }

    // ============ Bank Codes ============

    private fun requestBankCodes() {
        // The loading dialog is closed in both callbacks.
        showLoading()
        val disposable = ApiRequests.getEvleDorCommonInfo()
            .subscribeWith(object : NoOpObserver<EvleDorBankCodeResult>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    dismissLoading()
                    // When the fetch fails, any cached codes are used even if they are older than
                    // an hour; only an empty cache gives the error toast.
                    if (AppPrefs.instance.evleDorBankCodes.isNotEmpty()) {
                        showBankCodePage()
                    } else {
                        ToastHelper.instance.showToast(
                            context,
                            resolveString(
                                context,
                                R.string.living_pay_it_bank_codes_error_massage
                            ),
                            Toast.LENGTH_SHORT
                        )
                    }
                }

                override fun onNext(result: EvleDorBankCodeResult) {
                    dismissLoading()
                    // An empty fresh list falls back to showBankCodePage, which reads the cache,
                    // so stale codes can still be shown.
                    bankCodes = result.rtnData.bankData as MutableList<BankCode>
                    if (bankCodes.isEmpty()) {
                        showBankCodePage()
                    } else {
                        cacheBankCodesAndOpenPage(result)
                    }
                }
            })
        addDisposable(disposable)
    }

    /**
     * Opens the bank page with the fresh list, then overwrites the cache with the whole result as
     * JSON and stamps the time. isBankCodesExpired and showBankCodePage later read that stamp and
     * cache.
     */
    private fun cacheBankCodesAndOpenPage(result: EvleDorBankCodeResult) {
        val bankCodesData = Bundle().apply {
            putParcelableArrayList(
                "bundle_living_pay_bank_codes_data",
                java.util.ArrayList(bankCodes)
            )
        }
        Navigator.launchActivity(
            context,
            EvleDorBankCodeActivity::class.java,
            bankCodesData, true
        )
        val bankCodesJson: String = JsonUtils.getGson().toJson(result)
        val prefs = AppPrefs.instance
        prefs.clearEvleDorBankCodes()
        prefs.setEvleDorBankCodes(bankCodesJson)
        prefs.setEvleDorBankCodesTimestamp(Clock().millis())
    }

    /**
     * Called from onResume with the host's stored position, or -1 when there is none. A negative
     * position or an empty bankCodes does nothing, which happens after recreation until codes are
     * loaded again.
     */
    private fun onBankSelected(bankCode: Int) {
        if (bankCode >= 0 && bankCodes.size != 0) {
            val newBankName =
                "${bankCodes.getOrNull(bankCode)?.bankId ?: ""} ${bankCodes.getOrNull(bankCode)?.bank ?: ""}"
            var isKeySet = false

            // Choosing a different bank while a saved account is filled in drops that account and
            // clears the form, then sets the new name. That branch does not restyle the button.
            if (selectedIndex.isNotEmpty()) {
                if (accountForm?.getBankName() != newBankName) {
                    commonlyBanks[selectedIndex.toInt()].itemSelect = false
                    selectedIndex = ""
                    accountForm?.clearInputs()
                    accountForm?.setBankName(newBankName)
                    isKeySet = true
                }
            }
            // Reached when no saved account is selected or the name did not change, so the button
            // state is worked out again here.
            if (!isKeySet) {
                accountForm?.setBankName(newBankName)
                updatePayButtonState()
            }
        }
    }

    // ============ Navigate ============

    private fun getNavigationActivity(): CreditCardFeeNavigationActivity? {
        // Casts the host activity; the title, the API error screen and the chosen bank code all go
        // through it.
        return activity as CreditCardFeeNavigationActivity
    }

    /**
     * Loads the cached codes into bankCodes before opening the page, so a later onBankSelected
     * position refers to the same list the page showed.
     */
    private fun showBankCodePage() {
        val codeCacheString = AppPrefs.instance.evleDorBankCodes
        if (codeCacheString.isNotEmpty()) {
            val bankCodeResult = JsonUtils.getGson().fromJson(
                codeCacheString, EvleDorBankCodeResult::class.java
            )
            bankCodes = bankCodeResult.rtnData.bankData as MutableList<BankCode>
        } else {
            ToastHelper.instance.showToast(
                context, resolveString(context, R.string.living_pay_it_bank_codes_error_massage),
                Toast.LENGTH_SHORT
            )
            // With no cache there is nothing to show, so the page is not opened.
            return
        }

        val bankCodesData = Bundle().apply {
            putParcelableArrayList(
                "bundle_living_pay_bank_codes_data",
                java.util.ArrayList(bankCodes)
            )
        }
        Navigator.launchActivity(
            context,
            EvleDorBankCodeActivity::class.java,
            bankCodesData, true
        )
    }

    // ============ Cache Utils ============

    private fun isBankCodesExpired(): Boolean {
        // A stored 0 means codes were never cached and counts as expired.
        val timestamp = AppPrefs.instance.evleDorBankCodesTimestamp
        if (timestamp == 0L) return true
        // Worked example: stored at t, checked at t + 3600001 ms, which is over 3600000, so the
        // codes are treated as expired and fetched again.
        return (Clock().millis() - timestamp > 60 * 60 * 1000)
    }

    // ============ requestPayDown ============

    private fun requestPayDown() {
        // Example: "1000" and "15" give "1015". The sum is made again here with String.toInt
        // rather than the parser readArguments uses.
        val totalAmount = "${paymentAmount.toInt() + handlingFee.toInt()}"
        var data: EvleDorDownParam.Data

        showLoading()
        val custNo = SessionManager.getCustNo()

        // Two choices give four payloads. A saved account supplies seq and its stored userId,
        // bankId and account, while a typed account takes them from the form. A non-empty
        // commonlyCardSeq adds seq2 and leaves out feeRefId and writeOffNo.
        if (selectedIndex.isNotEmpty()) {
            val bank = commonlyBanks[selectedIndex.toInt()]
            if (commonlyCardSeq.isNotEmpty()) {
                data = EvleDorDownParam.Data(
                    uuid = uuid,
                    seq = bank.seq,
                    seq2 = commonlyCardSeq,
                    custNo = custNo,
                    paymentPrice = totalAmount,
                    paymentOriPrice = paymentAmount,
                    handlingFee = handlingFee,
                    userId = bank.userId,
                    bankId = bank.bankId,
                    bankAccountId = bank.bankAccountId,
                    isOften = if (consentChecked) "1" else "0",
                    isOften2 = if (isCommonlyCard) "1" else "0"
                )
            } else {
                data = EvleDorDownParam.Data(
                    uuid = uuid,
                    seq = bank.seq,
                    custNo = custNo,
                    feeRefId = refId,
                    writeOffNo = writeOffNo,
                    paymentPrice = totalAmount,
                    paymentOriPrice = paymentAmount,
                    handlingFee = handlingFee,
                    userId = bank.userId,
                    bankId = bank.bankId,
                    bankAccountId = bank.bankAccountId,
                    isOften = if (consentChecked) "1" else "0",
                    isOften2 = if (isCommonlyCard) "1" else "0"
                )
            }
        } else {
            if (commonlyCardSeq.isNotEmpty()) {
                data = EvleDorDownParam.Data(
                    uuid = uuid,
                    seq2 = commonlyCardSeq,
                    custNo = custNo,
                    paymentPrice = totalAmount,
                    paymentOriPrice = paymentAmount,
                    handlingFee = handlingFee,
                    userId = accountForm?.getIdNumber(),
                    bankId = accountForm?.getBankName()?.split(" ")?.getOrNull(0),
                    bankAccountId = accountForm?.getRawAccount(),
                    isOften = if (consentChecked) "1" else "0",
                    isOften2 = if (isCommonlyCard) "1" else "0"
                )
            } else {
                data = EvleDorDownParam.Data(
                    uuid = uuid,
                    custNo = custNo,
                    feeRefId = refId,
                    writeOffNo = writeOffNo,
                    paymentPrice = totalAmount,
                    paymentOriPrice = paymentAmount,
                    handlingFee = handlingFee,
                    userId = accountForm?.getIdNumber(),
                    bankId = accountForm?.getBankName()?.split(" ")?.getOrNull(0),
                    bankAccountId = accountForm?.getRawAccount(),
                    isOften = if (consentChecked) "1" else "0",
                    isOften2 = if (isCommonlyCard) "1" else "0"
                )
            }
        }
        val disposable = ApiRequests.getEvleDorDown(EvleDorDownParam(data, "momoshop"))
            .subscribeWith(object : NoOpObserver<EvleDorDownResult>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    dismissLoading()
                    getNavigationActivity()?.showApiError()
                }

                override fun onNext(result: EvleDorDownResult) {
                    dismissLoading()
                    // Only resultCode "200" counts as a trade outcome. Within it, the first list
                    // of trade codes leads to the finish screen, the second list shows the server
                    // message, and any other code shows a generic trade error.
                    if (result.resultCode == "200") {
                        if (result.tradeResultCode in listOf(
                                "0001",
                                "M402",
                                "F9902",
                                "KA014"
                            )
                        ) {
                            // Sends the issuing bank and write-off number as they are shown on
                            // screen, so the write-off number is the formatted text. Amounts go as
                            // raw strings, and the account comes from the form, which can be empty
                            // when a saved account was used.
                            val navBundle = Bundle().apply {
                                putString("bundle_living_pay_trade_result_code", result.tradeResultCode)
                                putString("bundle_living_pay_trade_time", result.tradeTime)
                                putString(
                                    "bundle_living_pay_creditcard_fee_issuing_bank",
                                    txtIssuingBank.text.toString()
                                )
                                putString(
                                    "bundle_living_pay_creditcard_fee_write_off_no",
                                    txtWriteOff.text.toString()
                                )
                                putString(
                                    "bundle_living_pay_creditcard_fee_origin_price",
                                    paymentAmount
                                )
                                putString(
                                    "bundle_living_pay_creditcard_fee_handling_fee",
                                    handlingFee
                                )
                                putString(
                                    "bundle_living_pay_trade_bank_name",
                                    accountForm?.getBankName()
                                )
                                putString(
                                    "bundle_living_pay_creditcard_fee_issuing_bank_nickname",
                                    issuingBankNickname
                                )
                                putString(
                                    "bundle_living_pay_trade_account",
                                    accountForm?.getRawAccount()
                                )
                            }
                            navController.navigate(
                                R.id.action_creditCardFeePaymentFragment_to_creditCardFeePaymentFinishFragment,
                                navBundle
                            )
                        } else if (result.tradeResultCode in listOf(
                                "F4201",
                                "F4202",
                                "F4401",
                                "F4405",
                                "F4406",
                                "F4501",
                                "F4505",
                                "F4806"
                            )
                        ) {
                            // F4806 also clears the entered account
                            if (result.tradeResultCode == "F4806") {
                                (context as Activity).runOnUiThread {
                                    accountForm?.clearInputs()
                                    accountForm?.resetBankName()
                                    clearAccountFocus()
                                }
                            }
                            // A null or empty server message falls back to the common error text.
                            val errorMsg = if (result.tradeResultMsg.isNullOrEmpty()) {
                                getString(R.string.living_pay_common_api_error_content)
                            } else {
                                result.tradeResultMsg ?: ""
                            }
                            // Every failure branch goes through the retry dialog, whose confirm
                            // starts a new search rather than sending the payment again.
                            showRetrySearchDialog("", errorMsg)
                        } else {
                            // 其他 tradeResultCode
                            val errorMsg = getString(R.string.kgi_trade_error_content)
                            showRetrySearchDialog("", errorMsg)
                        }
                    } else {
                        // resultCode != "200"
                        val title = getString(R.string.living_pay_common_api_error_title)
                        val content = getString(R.string.living_pay_common_api_error_content)
                        showRetrySearchDialog(title, content)
                    }
                }
            })
        addDisposable(disposable)
    }

    /**
     * After any failed trade, confirming searches again by refId to get a fresh uuid and restart
     * the five-minute window. A failed search closes the page.
     */
    private fun showRetrySearchDialog(title: String, msg: String) {
        showErrorDialog(title, msg, object : ParkingFeeKGCarPaymentFragment.ErrorDialogListener {
            override fun onConfirm() {
                // The search is keyed by customer number and refId only.
                val data = CreditCardFeeSearchParam.Data(
                    SessionManager.getCustNo(), refId
                )
                val params = CreditCardFeeSearchParam(data, "app")
                showLoading()
                val disposable = ApiRequests.searchCreditCardFee(params)
                    .subscribeWith(object : NoOpObserver<CreditCardFeeSearchResult>() {
                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            dismissLoading()
                            val errorTitle = getString(R.string.living_pay_common_api_error_title)
                            val errorMsg = getString(R.string.living_pay_common_api_error_content)
                            showErrorDialog(errorTitle, errorMsg, object : ParkingFeeKGCarPaymentFragment.ErrorDialogListener {
                                override fun onConfirm() {
                                    navController.popBackStack()
                                }
                            })
                        }

                        override fun onNext(result: CreditCardFeeSearchResult) {
                            dismissLoading()
                            // Only this combination is a valid refresh. It sets a new uuid and
                            // restarts the five-minute window without touching the form or
                            // selection.
                            if (result.resultCode == "200" && result.tradeResultCode == "0001") {
                                uuid = result.rtnData?.uuid
                                lastPayTime = Clock().millis()
                            } else {
                                val title = getString(R.string.living_pay_search_error_common_message)
                                showErrorDialog(
                                    "",
                                    title,
                                    object : ParkingFeeKGCarPaymentFragment.ErrorDialogListener {
                                        override fun onConfirm() {
                                            navController.popBackStack()
                                        }
                                    }
                                )
                            }
                        }
                    })
                addDisposable(disposable)
            }
    })

    }

    // ============ Loading ============

    private fun showLoading() {
        // Safe calls, so nothing happens if the dialog was never created in onCreateView.
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    // ============ Keyboard ============

    private fun initInputMethodManager() {
        // Cached once during setupViews and reused by showSoftInput and hideKeyboard.
        inputMethodManager = context?.getSystemService(
            android.content.Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
    }

    private fun showSoftInput() {
        mView.let {
            // toggleSoftInput flips the keyboard, so calling it while the keyboard is open hides
            // it.
            inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    private fun hideKeyboard() {
        // Uses the root view's window token, which is why it also works from onPause and onDestroy
        // while the view still exists.
        mView.let {
            inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    private fun clearAccountFocus() {
        accountForm?.clearFocus()
        hideKeyboard()
    }

    // ============ UI Helpers ============

    private fun updatePayButtonState() {
        // Works out the button state from the form itself, not from listener flags.
        val rawAccount = accountForm?.getRawAccount() ?: ""
        // The placeholder text means no bank has been picked yet.
        val isBankSelected = accountForm?.getBankName() != resolveString(context, R.string.living_pay_it_pay_bank_content)
        // A masked account counts as 16 characters
        if ((if (rawAccount.contains("*")) 16 else rawAccount.length) >= 1
            && accountForm?.getIdNumber()?.isNotEmpty() == true
            && isBankSelected
        ) {
            canPay = true
            btnCreditcardFeePayIt.setTextColor(parseColor("#ffffff"))
            btnCreditcardFeePayIt.background = getDrawable(
                context,
                R.drawable.bg_btn_common_click
            )
        } else {
            canPay = false
            btnCreditcardFeePayIt.setTextColor(parseColor("#888888"))
            btnCreditcardFeePayIt.background = getDrawable(
                context,
                R.drawable.bg_btn_common_not_click
            )
        }
    }

    /**
     * Accepts a MessageBuilder or a String. Any other type shows nothing but still starts the 2000
     * ms block.
     */
    private fun showMessage(msg: Any) {
        if (isMessageShowing) return  // 已在顯示中，略過新的呼叫
        isMessageShowing = true
        when (msg) {
            is MessageBuilder -> {
                MessageShower.show(msg, requireView())
            }
            is String -> {
                MessageShower.show(MessageBuilder.MessageConfig(message = msg), requireView())
            }
        }
        // Posts to the current thread's looper to clear the flag after 2000 ms.
        Handler().postDelayed({
            isMessageShowing = false
        }, 2000)
    }

    /**
     * Does nothing without a context. The title is set only when it has text, and the listener
     * runs before the dialog closes.
     */
    private fun showErrorDialog(errorTitle: String, errorMsg: String, listener: ParkingFeeKGCarPaymentFragment.ErrorDialogListener?) {
        context?.let {
            val dialog = ConfirmDialogBuilder(it)
                .setCancelable(true)
                .setMessage(errorMsg)
                .setPositiveButton(R.string.text_sure) { dialog, _ ->
                    listener?.onConfirm()
                    dialog.dismiss()
                }
            if (hasText(errorTitle)) {
                dialog.setTitle(errorTitle)
            }
            dialog.show()
        }
    }

    // ============ Lifecycle ============

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned here, after onCreateView, so navigation works only from callbacks that fire
        // once the view is attached.
        navController = Navigation.findNavController(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.kgi_creditcard_fee_payment, container, false)
        loadingDialog = LoadingDialog(mView.context)
        // Opens the five-minute pay window at view creation.
        lastPayTime = Clock().millis()

        // Order matters: views are bound, arguments fill them, the form is built, then listeners
        // and button state are set up, and the title last.
        bindViews()
        readArguments()
        setupPaymentAccountForm()
        setupViews()
        setupTitle()

        return mView
    }

    override fun onResume() {
        super.onResume()
        // Picks up the bank chosen on EvleDorBankCodeActivity when this screen comes back; -1
        // means none is stored.
        val bankCode = getNavigationActivity()?.getBankCode() ?: -1
        onBankSelected(bankCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the keyboard and any open loading dialog as the fragment goes away.
        hideKeyboard()
        dismissLoading()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    companion object
}
