/*
 * Shows a car's parking fee bills, lets the user select up to 99 of them, and collects a bank
 * account to pay from. The account can be typed, picked from a saved-account dialog, or completed
 * with a bank chosen on a separate bank code page. The itemSelect flag on each bill is the one
 * record of selection. calculateTotalPrice reads those flags into selectedCount and
 * totalPriceText, which updatePayButtonState and submitPayment then read. selectedBankIndex links
 * the form to an entry in commonlyBanks and is cleared whenever the form stops matching that
 * entry. submitPayment either navigates to the finish screen or opens a retry dialog, which
 * re-runs the original bill search and rebuilds the list.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.kgibank

import ui.evledor.parkingfee.ParkingFeeAdapter
import app.qrscan.EvleDorGaTracker
import android.app.Activity
import android.content.Context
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import app.callback.TextCallback
import com.dorviria.mobile.domain.data.model.BaseResult
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyInfoDeleteParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyBank
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfo
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetResult
import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.controlcindtype.ControlBindCarType
import com.dorviria.mobile.domain.data.model.evledor.common.data.PayFinishData
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.BankCode
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.EvleDorBankCodeResult
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownParam
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownResult
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.kgibank.CarFeeKGPaySearchParam
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.kgibank.CarFeeKGPaySearchResult
import com.dorviria.mobile.domain.data.model.setDefaultEmpty
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.ParkingFeeNavigationActivity
import app.text.ConfirmDialogBuilder
import util.ViewUtils
import app.evledor.ui.EvleDorAccountForm
import app.dialog.LoadingDialog
import message.MessageBuilder
import message.MessageShower
import app.net.NoOpObserver
import app.prefs2.AppPrefs
import app.session.SessionManager
import navigation.Navigator
import app.intent.JsonUtils
import app.intent.ToastHelper

/**
 * Every network call here is registered through addDisposable from DisposableFragment, and each
 * one is guarded by showLoading/dismissLoading when it blocks the screen.
 */
class ParkingFeeKGCarPaymentFragment : DisposableFragment() {


    private lateinit var mView: View
    private var loadingDialog: LoadingDialog? = null
    private var customInfoDialog: CustomInfoDialogFragment? = null
    /**
     * Kept from the arguments so showRetryDialog can repeat the same bill search; when it is null,
     * confirming the retry dialog does nothing.
     */
    private var carFeeSearchParam: CarFeeKGPaySearchParam? = null
    /**
     * Null until onViewCreated runs; every navigate and popBackStack goes through a safe call, so
     * none of them happen before then.
     */
    private var navController: NavController? = null

    /**
     * Throttle flag: while it is true, further calls to showErrorToast are dropped, so a burst of
     * errors shows one message.
     */
    private var errorShowing: Boolean = false

    /**
     * A MessageBuilder is shown as given and a String is wrapped in a MessageConfig first. Any
     * other type shows nothing but still starts the 2-second block.
     */
    private fun showErrorToast(messageType: Any) {
        if (errorShowing) return
        errorShowing = true

        when (messageType) {
            is MessageBuilder -> {
                MessageShower.show(messageType, requireView())
            }

            is String -> {
                val errorConfig = MessageBuilder.MessageConfig(message = messageType)
                MessageShower.show(errorConfig, requireView())
            }
        }

        // Lifts the block 2000 ms after the first message, so a second error inside that window is
        // never shown.
        Handler().postDelayed({
            errorShowing = false
        }, 2000)
    }

    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mAdapter: ParkingFeeAdapter
    private lateinit var recyclerCarFeeBill: RecyclerView

    /**
     * Both values come from the arguments. toolbarTitle feeds the toolbar, analytics tracking and
     * payTypeName on the finish data; groupType is sent as feeRefId.
     */
    private var toolbarTitle: String? = ""
    private var groupType: String? = ""

    /**
     * Supplies the uuid, carNum and carType sent with the payment, and is replaced by a successful
     * retry search.
     */
    private var carFeeResult: CarFeeKGPaySearchResult.ResultData? = CarFeeKGPaySearchResult.ResultData()
    /**
     * Shared with the adapter; each item's itemSelect is the only record of which bills are
     * chosen.
     */
    private var carFees: MutableList<CarFeeKGPaySearchResult.CarFees>? = ArrayList()
    /**
     * Rebuilt by calculateTotalPrice from the selected bills that have a non-empty price.
     */
    private var selectedCarFees: MutableList<CarFeeKGPaySearchResult.CarFees>? = ArrayList()
    /**
     * Plain digit string of the last computed total, sent unformatted as paymentPrice.
     */
    private var totalPriceText = ""
    private var countText = ""
    /**
     * Both totals are only refreshed inside calculateTotalPrice, so it must run after any
     * itemSelect change and before either value is read.
     */
    private var totalPrice = 0 // 選取主單總金額
    private var selectedCount = 0 // 選取筆數
    /**
     * Row height in pixels, taken from the first positive measurement the adapter reports;
     * resizeBillList multiplies it by the bill count.
     */
    private var carFeeLimit = 0

    private lateinit var txtCarPayTotalPrice: TextView
    private lateinit var txtCarFeeNumberTitle: TextView
    private lateinit var txtCarFeeNumber: TextView
    private lateinit var txtPayItDateTitle: TextView
    private lateinit var txtPayItDate: TextView
    private lateinit var txtFromDeadline: TextView
    private lateinit var emptyArea: View

    /**
     * Created in setupAccountForm; it stays null if the fragment had no context at that point, and
     * every use goes through a safe call.
     */
    private var accountForm: EvleDorAccountForm? = null

    private var layoutAccountInfo: ViewGroup? = null
    private var inputMethodManager: InputMethodManager? = null
    private lateinit var radioConsentSetCommonlyAccount: RadioButton

    private lateinit var txtConsentSetCommonlyAccount: TextView
    /**
     * Gate read by the pay button's click listener. It is written by updatePayButtonState and by
     * the form listener callbacks.
     */
    private var canPay = false
    private lateinit var btnCarFeePayIt: Button
    private lateinit var btnCommonlyAccount: TextView

    /**
     * Time the current bills were loaded, set at view creation and after a successful retry
     * search. A pay tap 5 minutes or more later shows the timeout dialog instead of paying.
     */
    private var lastTimestamp = 0L
    /**
     * Saved accounts for the customer; itemSelect marks the one currently applied to the form.
     */
    private var commonlyBanks: MutableList<CommonlyBank> = ArrayList()
    /**
     * Index into commonlyBanks kept as a string, where "" means no saved account is applied. It is
     * parsed with toInt at every use, so it must be shifted or cleared whenever an entry is
     * removed.
     */
    private var selectedBankIndex = ""
    /**
     * Filled only when the bank code page is opened from this fragment; applySelectedBank indexes
     * this list with the host activity's bankCode, so it must match the list that page was given.
     */
    private var bankCodes: MutableList<BankCode> = ArrayList()
    /**
     * Starts checked and is sent as isOften, "1" when checked and "0" otherwise.
     */
    private var consentChecked = true
    /**
     * Passed to the saved-account dialog. onSearchRemoved applies the account with the given seq
     * to the form, and onSearchSelected deletes it.
     */
    private var customListener = object : TextCallback {

        // Clears every itemSelect flag, remembers the last index whose seq matches, then fills the
        // form from that entry and marks it. Example: for seqs [A, B, C] and seq B,
        // selectedBankIndex becomes "1". When nothing matches, the flags stay cleared and the form
        // is left unchanged.
        override fun onSearchRemoved(seq: String) {
            var foundIndex = -1
            commonlyBanks.forEachIndexed { index, model ->
                if ((model.seq ?: "") == seq) {
                    foundIndex = index
                }
                model.itemSelect = false
            }
            if (foundIndex == -1) return
            // 查詢到匹配項目的seq
            selectedBankIndex = foundIndex.toString()
            accountForm?.fillFromAccount(commonlyBanks[foundIndex])
            commonlyBanks[foundIndex].itemSelect = true

            updatePayButtonState()
        }

        // Deletes the matching entry and keeps selectedBankIndex pointing at the same account.
        // Deleting the applied entry clears the selection and the form. Deleting an earlier entry
        // shifts the index down by one: selected "2" with index 0 deleted becomes "1". Deleting a
        // later entry leaves the index as it is.
        override fun onSearchSelected(seq: String) {
            var foundIndex = -1

            commonlyBanks.forEachIndexed { index, model ->
                if ((model.seq ?: "") == seq) {
                    foundIndex = index
                }
            }
            if (foundIndex == -1) return
            // 查詢到匹配項目的seq

            if (selectedBankIndex.isNotEmpty() && selectedBankIndex.toInt() == foundIndex) {
                commonlyBanks[selectedBankIndex.toInt()].itemSelect = false
                selectedBankIndex = ""
                accountForm?.clearInputs()
            } else if (selectedBankIndex.isNotEmpty()
                && foundIndex < selectedBankIndex.toInt()
                && selectedBankIndex.toInt() != 0
            ) {
                selectedBankIndex = (selectedBankIndex.toInt() - 1).toString()

            }
            // The index adjustment above was computed against the list before this removal, so the
            // two steps must stay in this order.
            commonlyBanks.removeAt(foundIndex)
            // Once the last saved account is gone, the dialog is closed and its entry button
            // hidden.
            if (commonlyBanks.isEmpty()) {
                customInfoDialog?.dismiss()
                btnCommonlyAccount.visibility = View.INVISIBLE
            }
            // The list is changed locally before the server delete, and the delete's result is not
            // used.
            deleteRecentUsedType(seq)
        }
    }

    /**
     * bindViews must run before setupAccountForm, which needs layoutAccountInfo. The form must
     * exist before setupViews, whose pay-button check reads it. The host activity's bank choice is
     * applied last, with -1 standing for no choice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.parking_fee_kg_payment_layout, container, false)
        val context = mView.context
        loadingDialog = LoadingDialog(context)
        lastTimestamp = System.currentTimeMillis()
        readArguments()
        bindViews()
        setupAccountForm()
        setupViews()
        updateToolbar()
        // The bank choice applied here is ignored until bankCodes has been loaded by opening the
        // bank code page.
        val activity = requireParkingFeeActivity()
        applySelectedBank(activity?.bankCode ?: -1)
        return mView
    }

    /**
     * Closes the keyboard and the loading dialog so neither outlives the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
        dismissLoading()
    }

    /**
     * Re-applies the host activity's bankCode on every return to this screen, so a bank chosen
     * elsewhere reaches the form.
     */
    override fun onResume() {
        super.onResume()
        val activity = requireParkingFeeActivity()
        applySelectedBank(activity?.bankCode ?: -1)
    }

    /**
     * Wires form events to the pay button state, the error toast, keyboard handling and the
     * saved-account selection.
     */
    private fun setupAccountForm() {
        val context = context ?: return
        val form = EvleDorAccountForm(context)
        accountForm = form
        form.bindViews(layoutAccountInfo)?.setListener(object : EvleDorAccountForm.FormListener {
            override fun onTitleClicked() {
                showSoftInput()
            }

            override fun onError(toastType: MessageBuilder) {
                showErrorToast(toastType)
            }

            // Restyles the button and sets canPay from two checks only: at least one bill is
            // selected and the bank choice is valid.
            override fun onBankSelectionValid(valid: Boolean) {
                if (selectedCount > 0 && valid) {
                    btnCarFeePayIt.setTextColor(ViewUtils.parseColor("#ffffff"))
                    btnCarFeePayIt.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_click)
                    canPay = true
                } else {
                    btnCarFeePayIt.setTextColor(ViewUtils.parseColor("#888888"))
                    btnCarFeePayIt.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_not_click)
                    canPay = false
                }
            }

            // Updates only the canPay flag; the button's colours are left as they are.
            override fun onInputValidityChanged(isValid: Boolean) {
                canPay = isValid && selectedCount > 0
            }

            // If a saved account is applied and the typed text matches neither its userId nor its
            // bankAccountId, the saved selection is dropped and the form cleared. Without this,
            // submitPayment would send the saved account's values instead of the edited ones.
            override fun onAccountTextChanged(editContent: String) {
                if (selectedBankIndex.isNotEmpty() && !commonlyBanks[selectedBankIndex.toInt()].userId.equals(editContent)
                    && !commonlyBanks[selectedBankIndex.toInt()].bankAccountId.equals(editContent)
                ) {
                    commonlyBanks[selectedBankIndex.toInt()].itemSelect = false
                    selectedBankIndex = ""
                    accountForm?.clearInputs()
                }
            }

            // Fetches bank codes when nothing is cached or the cache is over an hour old;
            // otherwise opens the page from the cache.
            override fun onBankSelectRequested() {
                if (AppPrefs.instance.evleDorBankCodes.isEmpty() || shouldRefreshBankCodes()) {
                    requestBankCodes()
                } else {
                    openBankCodePage()
                }
            }
        })
    }

    /**
     * When there is no result parcel, carFees keeps its initial empty list and setupViews then
     * exits early.
     */
    private fun readArguments() {
        arguments?.run {
            toolbarTitle = getString("bundle_living_pay_parking_fee_toolbar_title_name")
            groupType = getString("bundle_living_pay_parking_fee_kg_group_type")
            carFeeSearchParam = getParcelable<CarFeeKGPaySearchParam>("bundle_living_pay_parking_fee_ch_car_fee_param")
            getParcelable<CarFeeKGPaySearchResult>("bundle_living_pay_parking_fee_ch_car_fee_data")?.run {
                carFeeResult = rtnData
                carFees = rtnData?.carFees ?: ArrayList()
            }
        }
    }

    private fun bindViews() {
        with(mView) {
            txtCarPayTotalPrice = findViewById(R.id.txtWaterPayTotalPrice)
            txtCarFeeNumberTitle = findViewById(R.id.txtCarFeeNumberTitle)
            txtCarFeeNumber = findViewById(R.id.txtCarFeeNumber)
            txtPayItDateTitle = findViewById(R.id.txtPayItDateTitle)
            txtPayItDate = findViewById(R.id.txtPayItDate)
            txtFromDeadline = findViewById(R.id.txtFromDeadline)
            btnCarFeePayIt = findViewById(R.id.btnCarFeePayIt)
            recyclerCarFeeBill = findViewById(R.id.recyclerCarFeeBill)
            btnCommonlyAccount = findViewById(R.id.commonlyAccount)
            layoutAccountInfo = findViewById(R.id.layoutAccountInfo)
            emptyArea = findViewById(R.id.emptyArea)
            radioConsentSetCommonlyAccount = findViewById(R.id.radioConsentSetCommonlyAccount)
            txtConsentSetCommonlyAccount = findViewById(R.id.txtConsentSetCommonlyAccount)
        }
    }

    /**
     * With no bills this returns at once, so the list, the button listeners and the input manager
     * are never set up. In that case hideKeyboard and showSoftInput do nothing. Bills are
     * preselected before the total is computed, and updatePayButtonState runs last because it
     * needs the selectedCount that the total computation sets.
     */
    private fun setupViews() {
        if (carFees?.isEmpty() == true) return
        setupBillList()
        updateCarInfo()
        setupCommonlyAccountButton()
        initInputMethodManager()
        setupEmptyAreaClick()
        setupConsentCheckbox()
        setupPayButton()
        updatePayButtonState()
    }

    private fun setupEmptyAreaClick() {
        emptyArea.setOnClickListener {
            clearFocusAndHideKeyboard()
        }
    }

    /**
     * A stored timestamp of 0 means no cache, which forces a refresh. Otherwise the cache is stale
     * after 3,600,000 ms: saved 90 minutes ago gives 5,400,000 ms, which is more than that, so it
     * refreshes.
     */
    private fun shouldRefreshBankCodes(): Boolean {
        val pref = AppPrefs.instance.evleDorBankCodesTimestamp
        val cachedTime = if (pref == 0L) 0L else pref
        return if (cachedTime == 0L) true else (System.currentTimeMillis() - cachedTime) > (1 * 60 * 60 * 1000) // 1小時
    }

    /**
     * Computing the total here also sets selectedCount for the first button check.
     */
    private fun updateCarInfo() {
        setTotalPriceText(calculateTotalPrice())
        // txtCarFeeNumber shows the converted car type, and txtPayItDate shows the car number with
        // spaces around each hyphen: "ABC-1234" becomes "ABC - 1234".
        txtCarFeeNumber.text = ControlBindCarType.carTypeNameTransferToKG(carFeeResult?.carType ?: "")
        txtPayItDate.text = carFeeResult?.carNum?.let { it.replace("-", " - ") }
    }

    /**
     * Preselects the first maxSelectableCount bills, so up to 99 are selected: with 120 bills,
     * indexes 0 to 98 are selected. Each call builds a new layout manager and adapter, which lets
     * the retry search call it again on a fresh list.
     */
    private fun setupBillList() {
        val maxCount = maxSelectableCount()
        carFees?.forEachIndexed { index, model ->
            if (index < maxCount) {
                model.itemSelect = true
            }
        }
        mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerCarFeeBill.layoutManager = mLayoutManager

        mAdapter = ParkingFeeAdapter(
            carFees ?: ArrayList(),
            object : ParkingFeeAdapter.OnItemToggleListener {
                override fun onItemToggled(
                    position: Int,
                    isSelected: Boolean
                ) {
                    // Selecting one more bill when the cap is already reached is refused and
                    // itemSelect is left unchanged. If the form shows a focused error, focus is
                    // only cleared; otherwise the limit message is shown as well.
                    if (selectedCount == maxSelectableCount() && isSelected == true) {
                        if (accountForm?.hasFocusedError() == true) {
                            clearFocusAndHideKeyboard()
                        } else {
                            val msg = String.format(
                                ViewUtils.getString(context, R.string.parking_fee_ch_car_payment_format_limit_msg),
                                maxSelectableCount()
                            )
                            showErrorToast(msg)
                            clearFocusAndHideKeyboard()
                        }
                        return
                    } else {
                        // The flag is set first, then the adapter is refreshed, the total
                        // recomputed and the button updated. updatePayButtonState depends on the
                        // selectedCount produced by calculateTotalPrice.
                        carFees?.run {
                            get(position).itemSelect = isSelected
                            mAdapter.updateItems(position, this)
                            val totalText = calculateTotalPrice()
                            setTotalPriceText(totalText)
                            updatePayButtonState()
                        }
                    }
                    clearFocusAndHideKeyboard()
                }


            },
            object : ParkingFeeAdapter.OnHeightMeasuredListener {
                override fun onHeightMeasured(height: Int) {
                    // Only the first positive height is kept, so later measurements do not change
                    // the list size.
                    if (height > 0 && carFeeLimit == 0) {
                        carFeeLimit = height
                    }
                }
            }
        )
        recyclerCarFeeBill.adapter = mAdapter
        recyclerCarFeeBill.isNestedScrollingEnabled = false
        // With nested scrolling off, the list is sized to show every row. The 300 ms delay gives
        // the adapter time to report a row height before the size is computed.
        recyclerCarFeeBill.postDelayed({
            resizeBillList()
        }, 300)
    }

    /**
     * The button stays disabled when no bill is selected, the account is empty, the ID number is
     * empty or missing, or the bank name still equals the placeholder text. An account containing
     * "*" (a masked saved account) is counted as 16 characters, so it passes the length check.
     */
    private fun updatePayButtonState() {
        val userInputFullText = accountForm?.getRawAccount() ?: ""
        val inputLength = if (userInputFullText.contains("*")) 16 else userInputFullText.length

        if (selectedCount <= 0 || inputLength < 1 || accountForm?.getIdNumber()?.isEmpty() != false || accountForm?.getBankName() == ViewUtils.getString(context, R.string.living_pay_it_pay_bank_content)) {
            btnCarFeePayIt.setTextColor(ViewUtils.parseColor("#888888"))
            btnCarFeePayIt.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_not_click)
            canPay = false
        } else {
            btnCarFeePayIt.setTextColor(ViewUtils.parseColor("#ffffff"))
            btnCarFeePayIt.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_click)
            canPay = true
        }
    }

    /**
     * Caps selection at 99: 5 bills allow 5, 150 bills allow 99.
     */
    private fun maxSelectableCount(): Int {
        return if ((carFees?.size ?: 0) > 99) 99 else carFees?.size ?: 0
    }

    /**
     * Height covers all bills, not only selected ones: a 120 px row with 4 bills gives 480 px.
     */
    private fun resizeBillList() {
        val count = carFees?.size ?: 0
        val totalHeight = carFeeLimit * count
        val laytoutParams = recyclerCarFeeBill.layoutParams
        laytoutParams.height = totalHeight
        recyclerCarFeeBill.layoutParams = laytoutParams

    }

    /**
     * The keyboard is hidden before the checks, so it closes even when payment is refused. After
     * canPay, form validation and completeness pass, a tap 300,000 ms or more after lastTimestamp
     * shows the timeout dialog, which pops back. Otherwise the payment is submitted. Analytics are
     * tracked in both cases.
     */
    private fun setupPayButton() {
        btnCarFeePayIt.setOnClickListener {
            hideKeyboard()
            if (!canPay) return@setOnClickListener
            if (accountForm?.validate() == true && accountForm?.isInputComplete() == true) {
                if ((System.currentTimeMillis() - lastTimestamp) >= (5 * 60 * 1000)) {
                    showErrorDialog(
                        "",
                        getString(R.string.living_pay_payment_timeout_message),
                        object : ErrorDialogListener {
                            override fun onConfirm() {
                                navController?.popBackStack()
                            }
                        }
                    )
                } else {
                    submitPayment()
                }
                context?.let {
                    EvleDorGaTracker.trackParkingCity(it, toolbarTitle, R.string.ga_action_pay, R.string.ga_category_living_pay)
                }
            }
        }
    }
    /**
     * The button stays hidden until saved accounts are known. A click first runs the empty area's
     * click to clear focus and hide the keyboard. An already filled list, as when onCreateView
     * runs again on the same instance, is reused without a request.
     */
    private fun setupCommonlyAccountButton() {
        btnCommonlyAccount.visibility = View.INVISIBLE
        btnCommonlyAccount.setOnClickListener {
            emptyArea.performClick()
            showCommonlyAccountDialog()
        }
        if (commonlyBanks.isEmpty()) requestCommonlyAccounts() else updateCommonlyAccountVisibility()
    }

    /**
     * Loads the customer's bank-type saved accounts and replaces commonlyBanks with them; a failed
     * request hides the button.
     */
    private fun requestCommonlyAccounts() {
        addDisposable(
            ApiRequests.getCommonlyInfo(
                CommonlyInfoGetParam(
                    CommonlyInfoGetParam.Data(
                        SessionManager.getCustNo(),
                        (CommonlyInfo.USED_TYPE_BANK.value)
                    ), "app"
                )
            )
                .subscribeWith(object : NoOpObserver<CommonlyInfoGetResult>() {
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        btnCommonlyAccount.visibility = View.INVISIBLE
                    }

                    override fun onNext(responseData: CommonlyInfoGetResult) {
                        // A missing bankData becomes an empty list, which keeps the button hidden.
                        commonlyBanks = responseData.rtnData?.bankData ?: mutableListOf()
                        updateCommonlyAccountVisibility()
                    }
                })
        )
    }

    private fun updateCommonlyAccountVisibility() {
        if (commonlyBanks.size > 0)
            btnCommonlyAccount.visibility = View.VISIBLE
        else
            btnCommonlyAccount.visibility = View.INVISIBLE
    }

    private fun deleteRecentUsedType(seq: String) {
        addDisposable(
            ApiRequests.getDeleteRecentUsedType(
                CommonlyInfoDeleteParam(
                    CommonlyInfoDeleteParam.Data(
                        seq,
                        (CommonlyInfo.USED_TYPE_BANK.value),
                        SessionManager.getCustNo()
                    ), "app"
                )
            )
                .subscribeWith(object : NoOpObserver<BaseResult>() {
                    override fun onNext(responseData: BaseResult) {
                        // 刪除結果無需處理
                    }
                })
        )
    }

    /**
     * On failure, any cached list is opened instead and a toast appears only when there is no
     * cache. On success, an empty list falls back to the cache through openBankCodePage, and a
     * non-empty list is cached and opened.
     */
    private fun requestBankCodes() {
        showLoading()
        addDisposable(
            ApiRequests.getEvleDorCommonInfo()
                .subscribeWith(object : NoOpObserver<EvleDorBankCodeResult>() {

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        dismissLoading()
                        if (AppPrefs.instance.evleDorBankCodes.isNotEmpty()) {
                            openBankCodePage()
                        } else ToastHelper.instance.showToast(
                            context, ViewUtils.getString(context, R.string.living_pay_it_bank_codes_error_massage),
                            Toast.LENGTH_SHORT
                        )
                    }

                    override fun onNext(responseData: EvleDorBankCodeResult) {
                        dismissLoading()
                        // bankCodes is replaced here so that applySelectedBank later indexes the
                        // same list the page receives.
                        bankCodes = responseData.rtnData.bankData as MutableList<BankCode>

                        if (bankCodes.isEmpty()) {
                            openBankCodePage()
                        } else {
                            saveBankCodesAndOpenPage(responseData)
                        }
                    }
                })
        )
    }

    /**
     * The saved timestamp restarts the one-hour window checked by shouldRefreshBankCodes.
     */
    private fun saveBankCodesAndOpenPage(responseData: EvleDorBankCodeResult) {
        val bankCodeBundle = Bundle().apply {
            putParcelableArrayList(
                "bundle_living_pay_bank_codes_data",
                ArrayList(bankCodes)
            )
        }
        Navigator.launchActivity(
            context,
            EvleDorBankCodeActivity::class.java,
            bankCodeBundle,
            true
        )

        // The whole response is cached as JSON so openBankCodePage can parse it back as
        // EvleDorBankCodeResult. The page is started with the fresh list before the cache is
        // written.
        val json = JsonUtils.getGson().toJson(responseData)
        AppPrefs.instance.apply {
            // The old cache is cleared before the new JSON and timestamp are written.
            clearEvleDorBankCodes()
            setEvleDorBankCodes(json)
            setEvleDorBankCodesTimestamp(System.currentTimeMillis())
        }
    }

    /**
     * Parses the cached JSON back into bankCodes, keeping the index used by applySelectedBank in
     * step with the list passed to the page. With no cache it only shows the error toast.
     */
    private fun openBankCodePage() {
        val json = AppPrefs.instance.evleDorBankCodes
        if (json.isNotEmpty()) {
            bankCodes = JsonUtils.getGson().fromJson(
                json, EvleDorBankCodeResult::class.java
            ).rtnData.bankData as MutableList<BankCode>
            Navigator.launchActivity(
                context,
                EvleDorBankCodeActivity::class.java,
                Bundle().apply {
                    putParcelableArrayList(
                        "bundle_living_pay_bank_codes_data",
                        ArrayList(bankCodes)
                    )
                },
                true
            )
        } else {
            ToastHelper.instance.showToast(
                context,
                ViewUtils.getString(context, R.string.living_pay_it_bank_codes_error_massage),
                Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * Sends the selected bills together with either the applied saved account or the form's
     * values. Only the saved-account branch sends seq. In the form branch bankId is the first
     * space-separated word of the bank name, matching the "id name" text that applySelectedBank
     * writes: "123 Some Bank" sends "123".
     */
    private fun submitPayment() {
        showLoading()

        val carFeesList = carFees?.filter { it.itemSelect == true }?.map {
            EvleDorDownParam.CarFees(
                carFeeNo = it.carFeeNo,
                carFeeType = it.carFeeType,
                carFeePrice = it.carFeePrice,
                parkingDate = it.parkingDate,
                parkingDeadline = it.parkingDeadline
            )
        } ?: ArrayList()

        val apiData: EvleDorDownParam.Data

        // A non-empty selectedBankIndex means the form still matches a saved account, since
        // onAccountTextChanged and applySelectedBank clear it on any mismatch.
        if (selectedBankIndex.isNotEmpty()) {
            val selectedBank = commonlyBanks[selectedBankIndex.toInt()]
            apiData = EvleDorDownParam.Data(
                uuid = carFeeResult?.uuid,
                seq = selectedBank.seq,
                custNo = SessionManager.getCustNo(),
                feeRefId = groupType,
                paymentPrice = totalPriceText,
                userId = selectedBank.userId,
                bankId = selectedBank.bankId,
                bankAccountId = selectedBank.bankAccountId,
                isOften = if (consentChecked) "1" else "0",
                carNum = carFeeResult?.carNum,
                carType = carFeeResult?.carType,
                carFees = carFeesList
            )
        } else {
            apiData = EvleDorDownParam.Data(
                uuid = carFeeResult?.uuid,
                custNo = SessionManager.getCustNo(),
                feeRefId = groupType,
                paymentPrice = totalPriceText,
                userId = accountForm?.getIdNumber(),
                bankId = accountForm?.getBankName()?.split(" ")?.getOrNull(0),
                bankAccountId = accountForm?.getRawAccount(),
                isOften = if (consentChecked) "1" else "0",
                carNum = carFeeResult?.carNum,
                carType = carFeeResult?.carType,
                carFees = carFeesList
            )
        }

        addDisposable(
            ApiRequests.getEvleDorDown(EvleDorDownParam(apiData, "app"))
                .subscribeWith(object : NoOpObserver<EvleDorDownResult>() {

                    // A failed request is reported through the host activity's API error dialog.
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        dismissLoading()
                        val activity = requireParkingFeeActivity()
                        activity?.showApiErrorDialog()
                    }

                    override fun onNext(responseData: EvleDorDownResult) {
                        dismissLoading()
                        // With resultCode "200", the codes in the first group go to the finish
                        // screen. The second group shows the server's message, or a generic one
                        // when it is empty, in the retry dialog. Any other code shows the
                        // parking-specific trade error. A non-200 result shows the common error
                        // title and content.
                        if ("200" == responseData.resultCode) {
                            val tradeResultCode = responseData.tradeResultCode
                            when (tradeResultCode) {
                                "0001", "M402", "F9902", "KA014" -> {
                                    val finishData = buildPayFinishData(responseData)
                                    val bundle = Bundle().apply {
                                        putParcelable("bundle_living_pay_parking_fee_kg_payment_finish_data", finishData)
                                    }
                                    navController?.navigate(R.id.action_parkingFeeKGCarPaymentFragment_to_parkingFeeKGCarPaymentFinishFragment, bundle)
                                }

                                "F4201", "F4202", "F4401", "F4405",
                                "F4406", "F4501", "F4505", "F4806" -> {
                                    // For this code only, the account inputs and bank name are
                                    // also reset on the UI thread before the retry dialog opens.
                                    if ("F4806" == responseData.tradeResultCode) {
                                        (context as Activity).runOnUiThread {
                                            accountForm?.clearInputs()
                                            accountForm?.resetBankName()
                                            clearFocusAndHideKeyboard()
                                        }
                                    }
                                    val errorMsg = responseData.tradeResultMsg.takeUnless {
                                        it.isNullOrEmpty()
                                    } ?: getString(R.string.living_pay_common_api_error_content)
                                    showRetryDialog("", errorMsg)
                                }


                                else -> {
                                    val msg = getString(R.string.parking_fee_kg_car_api_trade_error_content)
                                    showRetryDialog("", msg)
                                }
                            }
                        } else {
                            val errorTitle = getString(R.string.living_pay_common_api_error_title)
                            val errorMessage = getString(R.string.living_pay_common_api_error_content)
                            showRetryDialog(errorTitle, errorMessage)
                        }
                    }
                })
        )
    }

    /**
     * Trade fields come from the response, while the bank name and account come from the form as
     * it is now; a saved account is included because onSearchRemoved copies it into the form.
     * Bills are copied from the response into finishData.carFees, and nothing is added when that
     * list is null.
     */
    private fun buildPayFinishData(responseData: EvleDorDownResult): PayFinishData {
        val finishData = PayFinishData(
            tradeResultCode = responseData.tradeResultCode?.setDefaultEmpty(),
            tradeResultMsg = responseData.tradeResultMsg?.setDefaultEmpty(),
            tradeId = responseData.tradeId?.setDefaultEmpty(),
            tradeTime = responseData.tradeTime?.setDefaultEmpty(),
            payTypeName = toolbarTitle?.setDefaultEmpty(),
            payMode = ViewUtils.getString(context, R.string.living_pay_finish_pay_mode_bank_account),
            payBankName = accountForm?.getBankName()?.setDefaultEmpty(),
            payBankAccount = accountForm?.getRawAccount()?.setDefaultEmpty(),
            carNum = responseData.carNum?.setDefaultEmpty(),
            carType = responseData.carType?.setDefaultEmpty()
        )
        finishData.carFees?.addAll(responseData.carFees)
        return finishData

    }


    /**
     * Despite the nullable return type, the non-null cast throws unless the fragment is attached
     * to a ParkingFeeNavigationActivity, so it never returns null.
     */
    private fun requireParkingFeeActivity(): ParkingFeeNavigationActivity? {
        return activity as ParkingFeeNavigationActivity
    }

    /**
     * Confirming repeats the original search. Success needs resultCode "200" and statusCode
     * "0001". It then replaces the bills, restarts the 5-minute window, rebuilds the list with
     * fresh preselection, and recomputes the total and the button state. Any other result or a
     * failure shows a dialog that pops back.
     */
    private fun showRetryDialog(title: String, content: String) {
        showErrorDialog(title, content, object : ErrorDialogListener {
            override fun onConfirm() {
                carFeeSearchParam?.run {
                    showLoading()
                    addDisposable(
                        ApiRequests.searchCarFeeKgi(this)
                            .subscribeWith(object : NoOpObserver<CarFeeKGPaySearchResult>() {

                                override fun onError(throwable: Throwable) {
                                    super.onError(throwable)
                                    dismissLoading()
                                    val errorTitle = getString(R.string.living_pay_common_api_error_title)
                                    val errorMessage = getString(R.string.living_pay_common_api_error_content)
                                    showErrorDialog(errorTitle, errorMessage, object : ErrorDialogListener {
                                        override fun onConfirm() {
                                            navController?.popBackStack()
                                        }
                                    })
                                }

                                override fun onNext(resultData: CarFeeKGPaySearchResult) {
                                    dismissLoading()
                                    if ("200" == resultData.resultCode && "0001" == resultData.rtnData?.statusCode) {
                                        carFeeResult = resultData.rtnData
                                        carFees = resultData.rtnData?.carFees ?: ArrayList()
                                        lastTimestamp = System.currentTimeMillis()
                                        (context as Activity).runOnUiThread {
                                            setupBillList()
                                            setTotalPriceText(calculateTotalPrice())
                                            updatePayButtonState()
                                        }
                                    } else {
                                        val errorMessage = getString(R.string.living_pay_search_error_common_message)
                                        showErrorDialog(
                                            "", errorMessage,
                                            object : ErrorDialogListener {
                                                override fun onConfirm() {
                                                    navController?.popBackStack()
                                                }
                                            }
                                        )
                                    }
                                }
                            })
                    )
                }
            }
        })
    }

    /**
     * Hides the keyboard whenever the screen loses focus.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun initInputMethodManager() {
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Does nothing until initInputMethodManager has run inside setupViews.
     */
    private fun hideKeyboard() {
        val view = mView
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun clearFocusAndHideKeyboard() {
        accountForm?.clearFocus()
        hideKeyboard()
    }

    /**
     * The choice is kept in consentChecked and copied onto the radio button after every click, so
     * tapping it can uncheck it as well. The label forwards its clicks to the same listener.
     */
    private fun setupConsentCheckbox() {
        radioConsentSetCommonlyAccount.isChecked = consentChecked
        radioConsentSetCommonlyAccount.setOnClickListener {
            consentChecked = !consentChecked
            radioConsentSetCommonlyAccount.isChecked = consentChecked
        }
        txtConsentSetCommonlyAccount.setOnClickListener {
            radioConsentSetCommonlyAccount.performClick()
        }
    }

    private fun showLoading() {
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }


    /**
     * Ignores a negative code or an empty bankCodes. The name is written as "id name": entry 2 =
     * ("123", "X Bank") gives "123 X Bank", and an index past the end gives " ". If a saved
     * account is applied and the name differs, the selection and inputs are cleared before the new
     * name is set, and the button is not refreshed. In every other case the name is set and the
     * button refreshed.
     */
    private fun applySelectedBank(bankCode: Int) {
        if (bankCode < 0 || bankCodes.size == 0) {
            return
        }
        val bankId = bankCodes.getOrNull(bankCode)?.bankId ?: ""
        val bankName = bankCodes.getOrNull(bankCode)?.bank ?: ""
        val newBankName = "$bankId $bankName"
        val shouldUpdate = if (selectedBankIndex.isNotEmpty()) {
            if (accountForm?.getBankName() != newBankName) {
                commonlyBanks[selectedBankIndex.toInt()].itemSelect = false
                selectedBankIndex = ""
                accountForm?.clearInputs()
                accountForm?.setBankName(newBankName)
                true
            } else {
                false
            }
        } else {
            false
        }
        if (!shouldUpdate) {
            accountForm?.setBankName(newBankName)
            updatePayButtonState()
        }
    }


    private fun updateToolbar() {
        val activity = requireParkingFeeActivity()
        activity?.updateState(toolbarTitle, true, true)
    }

    private fun setTotalPriceText(amount: String) {
        txtCarPayTotalPrice.text = amount
    }

    /**
     * Rebuilds the selection state from the itemSelect flags, counting only bills with a non-empty
     * price. Characters other than digits and dots are removed before the price is parsed, with 0
     * as the fallback: "1,200" becomes 1200. A total of 0 or less is shown as an empty amount
     * inside the price format.
     */
    private fun calculateTotalPrice(): String {
        selectedCarFees?.clear()
        totalPrice = 0
        selectedCount = 0
        carFees?.forEach { item ->
            val price = (item.carFeePrice ?: "")
            if (item.itemSelect == true && price.isNotEmpty()) {
                selectedCarFees?.add(item)
                totalPrice += ViewUtils.toIntOrDefault(Regex("[^\\d.]").replace(price, ""), 0)
                selectedCount++
            }
        }
        countText = selectedCount.toString()
        totalPriceText = totalPrice.toString()
        val displayAmount = if (totalPrice == 0 || totalPrice < 0) "" else totalPrice.toString()

        return String.format(
            ViewUtils.getString(context, R.string.living_pay_price_string_format),
            ViewUtils.formatPrice(displayAmount).setDefaultEmpty()
        )
    }

    /**
     * Runs when the form's title is clicked; it does nothing before the input manager is
     * initialised.
     */
    private fun showSoftInput() {
        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * The nav controller is found only here, after onCreateView has built the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
    }

    /**
     * The dialog is kept in customInfoDialog so that onSearchSelected can close it once the last
     * account is deleted.
     */
    private fun showCommonlyAccountDialog() {
        val title = getString(R.string.water_pay_it_commonly_account_dialog_title)
        val customInfoData = CustomInfoData.createCommonlyAccountData(
            title,
            CustomInfoData.CreateDataType.LIVING_PAY_COMMONLY_ACCOUNT,
            CustomInfoData.ButtonData(
                CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.CANCEL_BORDER,
                getString(R.string.text_cancel), null, null
            ),
            commonlyBanks,
            customListener
        )

        customInfoDialog = CustomInfoDialogFragment.newInstance(customInfoData)
        customInfoDialog?.show(
            childFragmentManager,
            CustomInfoDialogFragment::class.java.simpleName
        )
    }


    /**
     * Single callback, run when the error dialog's confirm button is pressed.
     */
    interface ErrorDialogListener {
        fun onConfirm()
    }

    /**
     * The dialog cannot be cancelled; confirm runs the listener and then dismisses it. The title
     * is set only when it has text, and nothing is shown if the fragment has no context.
     */
    fun showErrorDialog(title: String, content: String, listener: ErrorDialogListener?) {
        context?.let { context ->
            val dialogBuilder = ConfirmDialogBuilder(context)
                .setCancelable(false)
                .setMessage(content)
                .setPositiveButton(R.string.text_sure) { dialog, _ ->
                    listener?.onConfirm()
                    dialog.dismiss()
                }
            if (ViewUtils.hasText(title)) {
                dialogBuilder.setTitle(title)
            }
            dialogBuilder.show()
        }
    }

    companion object
}
