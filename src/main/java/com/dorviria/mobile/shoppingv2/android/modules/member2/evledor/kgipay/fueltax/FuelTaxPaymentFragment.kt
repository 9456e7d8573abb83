/*
 * Runs the fuel-tax payment screen. It shows the bill passed in its arguments, collects a bank, an
 * account and an ID number through an EvleDorAccountForm, and submits one payment request.
 * onCreateView inflates the layout, binds the views, reads the arguments, builds the form and its
 * listener, then starts loading the user's saved bank entries. onViewCreated then supplies the
 * NavController that later callbacks use to navigate. selectedBankIndex, commonlyBanks and
 * payEnable are shared by the callbacks and decide which payload payFuelTax builds and whether a
 * click pays. paymentUuid and startPayTime are renewed after a successful re-search, which
 * restarts the five-minute payment window.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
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
import app.callback.TextCallback
import app.dialog.LoadingDialog
import navigation.Navigator
import app.intent.JsonUtils
import app.intent.ToastHelper
import app.evledor.ui.EvleDorAccountForm
import app.member.eticket.DisposableFragment
import app.net.NoOpObserver
import app.prefs2.AppPrefs
import app.qrscan.EvleDorGaTracker
import app.qrscan.trackEvent
import app.session.SessionManager
import app.text.ConfirmDialogBuilder
import app.time.Clock
import message.MessageBuilder
import message.MessageShower
import util.ViewUtils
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
import com.dorviria.mobile.domain.data.model.evledor.fueltax.FuelTaxSearchParam
import com.dorviria.mobile.domain.data.model.evledor.fueltax.FuelTaxSearchResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.kgibank.ParkingFeeKGCarPaymentFragment.ErrorDialogListener

/**
 * 燃料稅繳費頁
 */
class FuelTaxPaymentFragment : DisposableFragment() {
    // 預設無常用戶資訊
    private var selectedBankIndex: String = ""
    /**
     * Bank codes last loaded from the cache or the network. selectCommonlyBank indexes into this
     * list with the value the host activity returns, so its order must match the list sent to
     * EvleDorBankCodeActivity.
     */
    private var bankCodes: MutableList<BankCode> = ArrayList()

    // 維一不重覆的檢碼
    private var paymentUuid: String? = ""
    /**
     * Root view from onCreateView. Because it is lateinit, bindViews, showKeyboard and
     * hideKeyboard throw UninitializedPropertyAccessException if they run before inflation.
     */
    private lateinit var mView: View

    // 繳費期限
    private lateinit var txtPaymentDeadlineDate: TextView
    private lateinit var txtFuelTaxTotalAmount: TextView

    private lateinit var txtWriteOff: TextView

    // 同意設定常用戶資訊
    private var saveAccountChecked: Boolean = true
    private lateinit var txtConsentSetCommonlyAccount: TextView
    /**
     * Saved bank entries for this customer. selectedBankIndex holds a position in this list as a
     * string, with empty meaning nothing is selected. Any removal from the list must keep that
     * position aligned.
     */
    private var commonlyBanks: MutableList<CommonlyBank> = ArrayList()
    private lateinit var btnCommonlyAccount: TextView
    /**
     * The reference is kept so the dialog can be dismissed from its own callback when the last
     * saved entry is deleted.
     */
    private var commonlyAccountDialog: CustomInfoDialogFragment? = null
    private lateinit var radioConsentSetCommonlyAccount: RadioButton
    private var paymentAccountLayout: ViewGroup? = null
    private var evleDorAccountForm: EvleDorAccountForm? = null

    // 付款進度
    private var paymentLoading: LoadingDialog? = null
    private lateinit var emptyArea: View
    private lateinit var btnFuelTaxPayIt: Button

    // 鍵盤管理
    private var imm: InputMethodManager? = null
    /**
     * Start of the payment window in milliseconds. It is set in onCreateView and again after a
     * successful re-search, and onPayClick measures elapsed time from it.
     */
    private var startPayTime: Long = 0
    /**
     * Gate checked by onPayClick. It is written by the form callbacks and by updatePayButtonState.
     * The button never stops taking clicks; only its colours change with this flag.
     */
    private var payEnable = false
    /**
     * Throttle for showToast: while true, further messages are dropped until the delayed reset
     * runs.
     */
    private var isToastShow = false

    private lateinit var navController: NavController
    private var userId: String? = ""
    /**
     * Bill fields from the arguments. They are reused unchanged in both payment payloads and in
     * the re-search parameters.
     */
    private var writeOffNo: String? = ""
    private var paymentAmount: String? = ""
    private var deadLine: String? = ""
    private var verifyCode: String? = ""
    /**
     * Sent as feeRefId in every payment request, whichever payload branch is used.
     */
    private val serviceCode: String = "00002011"

    /**
     * Must run before readBundleArguments and initViews, which write to these lateinit views and
     * would throw if they were unbound.
     */
    private fun bindViews() {
        mView.let { view ->
            // 繳費期限
            txtPaymentDeadlineDate = view.findViewById<TextView>(R.id.txtPaymentDeadlineDate)
            // 繳款金額
            txtFuelTaxTotalAmount = view.findViewById<TextView>(R.id.txtFuelTaxTotalPrice)
            txtWriteOff = view.findViewById<TextView>(R.id.txtWriteOff)
            // 常用戶資訊
            btnCommonlyAccount = view.findViewById<TextView>(R.id.commonlyAccount)
            // 付款頁
            paymentAccountLayout = view.findViewById<ViewGroup>(R.id.layoutPaymentAccount)
            // 空白頁
            emptyArea = view.findViewById<View>(R.id.emptyArea)
            // 同意設定為常用戶資訊
            radioConsentSetCommonlyAccount = view.findViewById<RadioButton>(R.id.radioConsentSetCommonlyAccount)
            txtConsentSetCommonlyAccount = view.findViewById<TextView>(R.id.txtConsentSetCommonlyAccount)

            // 下一步
            btnFuelTaxPayIt = view.findViewById(R.id.btnNext)
        }
    }

    /**
     * initPayController has already created the form, so updatePayButtonState, which runs last,
     * styles the button from the form's current inputs. If the form is null, every getter yields
     * null and the button starts disabled.
     */
    private fun initViews() {
        setupCommonlyAccount()
        initInputMethod()
        bindEmptyArea()
        setupConsentCheckbox()
        bindPayButton()
        updatePayButtonState()
    }

    /**
     * With no arguments bundle, every field keeps its initial empty string and the texts stay as
     * inflated.
     */
    private fun readBundleArguments() {
        arguments?.let { bundle ->
            userId = bundle.getString("bundle_living_pay_fuel_tax_user_id")
            writeOffNo = bundle.getString("bundle_living_pay_fuel_tax_write_off_no")
            paymentAmount = bundle.getString("bundle_living_pay_fuel_tax_payment_amount")
            // Every "/" is stripped for the request value; for example "x/y" becomes "xy". The
            // displayed deadline on the later line keeps the original text.
            deadLine = bundle.getString("bundle_living_pay_fuel_tax_dead_line")?.replace("/", "")
            verifyCode = bundle.getString("bundle_living_pay_fuel_tax_verify_code")
            paymentUuid = bundle.getString("bundle_living_pay_payment_uuid")

            // The amount is shown through the kgi_fee_string_format pattern, with "$" and the
            // price formatted by ViewUtils.formatPrice.
            txtFuelTaxTotalAmount.text = String.format(ViewUtils.getString(context, R.string.kgi_fee_string_format), "$", ViewUtils.formatPrice(paymentAmount))
            // This formatted text is what the success bundle later reads back from txtWriteOff,
            // rather than the raw writeOffNo.
            txtWriteOff.text = bundle.getString("bundle_living_pay_fuel_tax_write_off_no")?.accountNumberFormat()
            txtPaymentDeadlineDate.text = bundle.getString("bundle_living_pay_fuel_tax_dead_line")
        }
    }

    /**
     * Needs paymentAccountLayout to be bound first. When context is null the form is never created
     * and every later evleDorAccountForm?. call does nothing.
     */
    private fun initPayController() {
        context?.let {
            evleDorAccountForm = EvleDorAccountForm(it).also { form ->
                form
                    .bindViews(paymentAccountLayout)
                    ?.setListener(
                        object : EvleDorAccountForm.FormListener {
                            override fun onTitleClicked() {
                                showKeyboard()
                            }

                            override fun onError(toastType: MessageBuilder) {
                                showToast(toastType)
                            }

                            // Styles the button the same way updatePayButtonState does, white text
                            // on the clickable background or grey text on the disabled one, and
                            // stores the result in payEnable.
                            override fun onBankSelectionValid(valid: Boolean) {
                                if (valid) {
                                    btnFuelTaxPayIt.setTextColor(ViewUtils.parseColor("#ffffff"))
                                    btnFuelTaxPayIt.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_click)
                                    payEnable = true
                                } else {
                                    btnFuelTaxPayIt.setTextColor(ViewUtils.parseColor("#888888"))
                                    btnFuelTaxPayIt.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_not_click)
                                    payEnable = false
                                }
                            }

                            // Only the flag changes here, so the button's look can differ from
                            // payEnable until the next styling call.
                            override fun onInputValidityChanged(valid: Boolean) {
                                payEnable = valid
                            }

                            // Runs on account edits while a saved entry is selected. If the text
                            // matches neither that entry's userId nor its bankAccountId, the entry
                            // is unmarked, the index cleared and the inputs wiped, so payFuelTax
                            // falls back to the typed-input branch.
                            override fun onAccountTextChanged(editContent: String) {
                                if (selectedBankIndex.isNotEmpty()) {
                                    if (!commonlyBanks[Integer.parseInt(selectedBankIndex)].userId.equals(editContent) &&
                                        !commonlyBanks[Integer.parseInt(selectedBankIndex)].bankAccountId.equals(editContent)
                                    ) {
                                        commonlyBanks[Integer.parseInt(selectedBankIndex)].itemSelect = false
                                        selectedBankIndex = ""
                                        evleDorAccountForm?.clearInputs()
                                    }
                                }
                            }

                            // The bank list is refetched when the cache is empty or isPayExpired
                            // reports it stale; otherwise it opens straight from the cache.
                            override fun onBankSelectRequested() {
                                if (AppPrefs.instance.evleDorBankCodes.isEmpty() || isPayExpired()) {
                                    fetchBankCodes()
                                } else {
                                    openBankCodeList()
                                }
                            }
                        },
                    )
            }
        }
    }

    /**
     * Returns the host activity cast to FuelTaxNavigationActivity. It is used to set the title,
     * read the chosen bank code and show API errors.
     */
    private fun getNavActivity(): FuelTaxNavigationActivity? {
        return activity as FuelTaxNavigationActivity
    }

    /**
     * Parses the cached JSON into EvleDorBankCodeResult, replaces bankCodes with its bankData, and
     * launches the list screen with a copy as a parcelable list. An empty cache only shows the
     * bank-codes error toast.
     */
    private fun openBankCodeList() {
        val bankCodeString = AppPrefs.instance.evleDorBankCodes
        if (bankCodeString.isNotEmpty()) {
            val result = JsonUtils.getGson().fromJson(bankCodeString, EvleDorBankCodeResult::class.java)
            bankCodes = result.rtnData.bankData as MutableList<BankCode>
            val intent = Bundle()
            intent.putParcelableArrayList("bundle_living_pay_bank_codes_data", ArrayList(bankCodes))
            Navigator.launchActivity(context, EvleDorBankCodeActivity::class.java, intent, true)
        } else {
            ToastHelper.instance.showToast(context, ViewUtils.getString(context, R.string.living_pay_it_bank_codes_error_massage), Toast.LENGTH_SHORT)
        }
    }

    /**
     * 3600000=> 1 小時ㄧ次
     */
    private fun isPayExpired(): Boolean {
        val lastTime = AppPrefs.instance.evleDorBankCodesTimestamp
        // True when no timestamp was saved (0) or more than 3,600,000 ms have passed. For example,
        // saved at t, a check at t+3,600,000 gives false and a check at t+3,600,001 gives true.
        return lastTime == 0L || Clock().currentTimeMillis() - lastTime > 3_600_000
    }

    /**
     * The radio starts from saveAccountChecked, which defaults to true. A tap on the label is
     * forwarded through performClick, so both paths toggle the same flag once.
     */
    private fun setupConsentCheckbox() {
        radioConsentSetCommonlyAccount.isChecked = saveAccountChecked
        radioConsentSetCommonlyAccount.setOnClickListener { onConsentCheckedChange(it) }

        txtConsentSetCommonlyAccount.setOnClickListener { onConsentTextClick(it) }
    }

    /**
     * 取得行庫代碼
     */
    private fun fetchBankCodes() {
        // 開啟動畫
        showPayLoading()
        // The loading dialog opened just above is dismissed on both the success path and the error
        // path.
        val disposable =
            ApiRequests.getEvleDorCommonInfo()
                .subscribeWith(
                    object : NoOpObserver<EvleDorBankCodeResult>() {
                        override fun onNext(responseData: EvleDorBankCodeResult) {
                            // 關閉動畫
                            dismissPayLoading()
                            // An empty list from the server falls back to openBankCodeList, which
                            // opens the cached list or shows the error toast. A non-empty list is
                            // cached and opened.
                            bankCodes = responseData.rtnData.bankData as MutableList<BankCode>
                            if (bankCodes.isNullOrEmpty()) {
                                openBankCodeList()
                            } else {
                                saveBankCodesAndOpen(responseData)
                            }
                        }

                        // On failure, a previously cached list is still shown if one exists;
                        // otherwise the user only gets the error toast.
                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            dismissPayLoading()
                            if (AppPrefs.instance.evleDorBankCodes.isNotEmpty()) {
                                openBankCodeList()
                            } else {
                                ToastHelper.instance.showToast(context, ViewUtils.getString(context, R.string.living_pay_it_bank_codes_error_massage), Toast.LENGTH_SHORT)
                            }
                        }
                    },
                )
        // Registers the subscription with DisposableFragment's addDisposable.
        addDisposable(disposable)
    }

    /**
     * 儲存行庫及開啟行庫列表
     */
    private fun saveBankCodesAndOpen(result: EvleDorBankCodeResult) {
        // The caller has already set bankCodes, so the list screen opens before the cache is
        // written. The cache is then cleared, overwritten with the re-serialised response, and
        // stamped with the current time, which restarts the one-hour window in isPayExpired.
        val intent = Bundle()
        intent.putParcelableArrayList("bundle_living_pay_bank_codes_data", ArrayList(bankCodes))
        Navigator.launchActivity(context, EvleDorBankCodeActivity::class.java, intent, true)
        val jsonString = JsonUtils.getGson().toJson(result)
        AppPrefs.instance.clearEvleDorBankCodes()
        AppPrefs.instance.evleDorBankCodes = jsonString
        AppPrefs.instance.evleDorBankCodesTimestamp = (Clock().currentTimeMillis())
    }

    /**
     * 同步缴费
     */
    private fun payFuelTax() {
        // Builds one of two payloads. With a saved entry selected, it sends that entry's seq,
        // userId, bankId and bankAccountId. Otherwise it sends the form's typed values and no seq.
        // Both send the same bill fields, uuid and isOften.
        showPayLoading()
        val data: EvleDorDownParam.Data
        if (selectedBankIndex.isNotEmpty()) {
            val seq = commonlyBanks[selectedBankIndex.toInt()].seq
            val userId = commonlyBanks[selectedBankIndex.toInt()].userId
            val bankId = commonlyBanks[selectedBankIndex.toInt()].bankId
            val bankAccountId = commonlyBanks[selectedBankIndex.toInt()].bankAccountId
            // 同意會員資料變更
            val saveAccount = if (saveAccountChecked) "1" else "0"
            data =
                EvleDorDownParam.Data(
                    uuid = paymentUuid,
                    seq = seq,
                    custNo = SessionManager.getCustNo(),
                    // 服務碼
                    feeRefId = serviceCode,
                    payExpDate = deadLine, // 繳費期限
                    paymentPrice = paymentAmount,
                    // 備註，帳單編號
                    writeOffNo = writeOffNo,
                    // 備註，計算碼
                    verifyCode = verifyCode,
                    userId = userId,
                    // 備註，交易傳入銀行代碼
                    bankId = bankId,
                    // 備註，交易傳入帳號
                    bankAccountId = bankAccountId,
                    // 備註，變更常用戶資料，0:否，1:是
                    isOften = saveAccount,
                )
        } else {
            val userId = evleDorAccountForm?.getIdNumber()
            // The bank id is the text before the first space of the displayed bank name, which
            // selectCommonlyBank formats as "id name"; for example "A12 Name" gives "A12". A null
            // name gives a null bankId.
            val bank: String? = evleDorAccountForm?.getBankName()?.split(" ")?.getOrNull(0)
            // 備註，交易傳入帳號
            val bankAccount: String? = evleDorAccountForm?.getRawAccount()
            val saveAccount = if (saveAccountChecked) "1" else "0"

            data =
                EvleDorDownParam.Data(
                    uuid = paymentUuid,
                    custNo = SessionManager.getCustNo(),
                    // 服務碼
                    feeRefId = serviceCode,
                    payExpDate = deadLine, // 繳費期限
                    paymentPrice = paymentAmount,
                    // 備註，帳單編號
                    writeOffNo = writeOffNo,
                    // 備註，計算碼
                    verifyCode = verifyCode,
                    userId = userId,
                    // 備註，交易傳入銀行代碼
                    bankId = bank,
                    // 備註，交易傳入帳號
                    bankAccountId = bankAccount,
                    // 備註，變更常用戶資料，0:否，1:是
                    isOften = saveAccount,
                )
        }
        // The response is sorted three ways. Codes in the first list go to the finish page. Codes
        // in the second list show the server's message. Any other trade code shows a generic trade
        // error.
        val disposable =
            ApiRequests.getEvleDorDown(EvleDorDownParam(data, "momoshop"))
                .subscribeWith(
                    object : NoOpObserver<EvleDorDownResult>() {
                        override fun onNext(responseData: EvleDorDownResult) {
                            // 關閉動畫
                            dismissPayLoading()
                            val successTradeResultCode =
                                listOf(
                                    "0001",
                                    "M402",
                                    "F9902",
                                    "KA014",
                                )
                            val errorTradeResultCode =
                                listOf(
                                    "F4201",
                                    "F4202",
                                    "F4401",
                                    "F4405",
                                    "F4406",
                                    "F4501",
                                    "F4505",
                                    "F4806",
                                )
                            // A resultCode other than "200" always gets the common API error title
                            // and content, whatever the trade code is.
                            if ("200" == responseData.resultCode) {
                                if (responseData.tradeResultCode in successTradeResultCode) {
                                    // The bank name and account are read back from the form at
                                    // response time, not taken from the payload. In the
                                    // saved-entry branch they are whatever fillFromAccount put
                                    // into the form.
                                    val bundle = Bundle()
                                    // 交易結果代碼
                                    bundle.putString("bundle_living_pay_trade_result_code", responseData.tradeResultCode)
                                    // 繳費時間
                                    bundle.putString("bundle_living_pay_trade_time", responseData.tradeTime)
                                    // 帳單編號
                                    bundle.putString("bundle_living_pay_fuel_tax_write_off_no", txtWriteOff.getText().toString())
                                    // 繳費行庫
                                    bundle.putString("bundle_living_pay_trade_bank_name", evleDorAccountForm?.getBankName())
                                    // 繳費帳號
                                    bundle.putString("bundle_living_pay_trade_account", evleDorAccountForm?.getRawAccount())
                                    // 繳費金額
                                    bundle.putString("bundle_living_pay_fuel_tax_payment_amount", paymentAmount)
                                    navController.navigate(R.id.action_fuelTaxPaymentFragment_to_fuelTaxPaymentFinishFragment, bundle)
                                } else if (responseData.tradeResultCode in errorTradeResultCode) {
                                    // For this one code the form is cleared, the bank name reset
                                    // and focus and keyboard dropped on the UI thread. The error
                                    // dialog below still follows, like for the other codes in that
                                    // list.
                                    if ("F4806" == responseData.tradeResultCode) {
                                        (context as Activity).runOnUiThread {
                                            evleDorAccountForm?.clearInputs()
                                            evleDorAccountForm?.resetBankName()
                                            cancelPayment()
                                        }
                                    }
                                    // The server's tradeResultMsg is preferred when it is
                                    // non-empty; otherwise the common error text is shown.
                                    val errorMessage =
                                        if (responseData.tradeResultMsg?.isNotEmpty() == true) {
                                            responseData.tradeResultMsg.orEmpty()
                                        } else {
                                            getString(R.string.living_pay_common_api_error_content)
                                        }
                                    // Every failure reached with resultCode "200" goes through
                                    // retrySearch, so confirming the dialog starts a fresh search
                                    // with the same bill fields.
                                    retrySearch("", errorMessage)
                                } else {
                                    retrySearch("", ViewUtils.getString(context, R.string.kgi_trade_error_content))
                                }
                            } else {
                                val errorTitle = ViewUtils.getString(context, R.string.living_pay_common_api_error_title)
                                val errorMessage = ViewUtils.getString(context, R.string.living_pay_common_api_error_content)
                                retrySearch(errorTitle, errorMessage)
                            }
                        }

                        // Transport errors are handed to the host activity's showApiError, with no
                        // re-search.
                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            dismissPayLoading()
                            getNavActivity()?.let {
                                it.showApiError()
                            }
                        }
                    },
                )
        addDisposable(disposable)
    }

    /**
     * Shows an error dialog whose confirm button re-runs the fuel-tax search with the stored bill
     * fields. FuelTaxSearchObserver then renews paymentUuid and startPayTime, so a later attempt
     * carries a new id and a fresh five-minute window. Dismissing the cancelable dialog without
     * confirming skips the search.
     */
    private fun retrySearch(
        errorTitle: String,
        errorMsg: String,
    ) {
        showErrorDialog(
            errorTitle,
            errorMsg,
            object : ErrorDialogListener {
                override fun onConfirm() {
                    val data =
                        FuelTaxSearchParam.Data(
                            SessionManager.getCustNo(),
                            userId,
                            writeOffNo,
                            paymentAmount,
                            deadLine,
                            verifyCode,
                        )
                    val param = FuelTaxSearchParam(data)
                    showPayLoading()
                    val disposable =
                        ApiRequests.searchFuelTax(param)
                            .subscribeWith(FuelTaxSearchObserver(this@FuelTaxPaymentFragment))
                    addDisposable(disposable)
                }
            },
        )
    }

    fun showErrorDialog(
        errorTitle: String,
        errorMsg: String,
        listener: ErrorDialogListener?,
    ) {
        // Once the fragment is detached there is no context, and the dialog is silently skipped.
        val context = context ?: return

        val builder =
            ConfirmDialogBuilder(context)
                .setCancelable(true)
                .setMessage(errorMsg)
                .setPositiveButton(
                    R.string.text_sure,
                    DialogInterface.OnClickListener { dialog, _ ->
                        listener?.onConfirm()
                        // The listener runs before the dismiss, so a navigation it triggers
                        // happens while the dialog is still showing.
                        dialog.dismiss()
                    },
                )

        // An empty title leaves the dialog with only a message, which is how most callers here use
        // it.
        if (ViewUtils.isNotEmpty(errorTitle)) {
            builder.setTitle(errorTitle)
        }

        builder.show()
    }

    private fun bindEmptyArea() {
        // Tapping the empty area runs onCancelClick, which clears focus, hides the keyboard and
        // may re-validate the form.
        emptyArea.setOnClickListener { onCancelClick(it) }
    }

    /**
     * 自訂清單
     */
    private fun setupCommonlyAccount() {
        // The saved-entry button stays hidden until a non-empty list is known. Its click runs
        // onEmptyAreaClick, which clears focus before opening the dialog.
        btnCommonlyAccount.setVisibility(View.INVISIBLE)
        btnCommonlyAccount.setOnClickListener { onEmptyAreaClick(it) }
        if (commonlyBanks.isEmpty()) {
            fetchCommonlyAccounts()
        } else {
            updateCommonlyButtonVisibility()
        }
    }

    /**
     * Requests only the bank-type saved entries for the current customer. A null rtnData becomes
     * an empty list, and any error keeps the button hidden.
     */
    private fun fetchCommonlyAccounts() {
        val param =
            CommonlyInfoGetParam(
                CommonlyInfoGetParam.Data(SessionManager.getCustNo(), CommonlyInfo.USED_TYPE_BANK.value),
                "app",
            )

        val disposable =
            ApiRequests.getCommonlyInfo(param)
                .subscribeWith(
                    object : NoOpObserver<CommonlyInfoGetResult>() {
                        override fun onNext(responseData: CommonlyInfoGetResult) {
                            commonlyBanks = responseData.rtnData?.bankData ?: ArrayList()
                            updateCommonlyButtonVisibility()
                        }

                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            btnCommonlyAccount.setVisibility(View.INVISIBLE)
                        }
                    },
                )

        addDisposable(disposable)
    }

    private fun updateCommonlyButtonVisibility() {
        if (commonlyBanks.size > 0) {
            btnCommonlyAccount.setVisibility(View.VISIBLE)
        } else {
            btnCommonlyAccount.setVisibility(View.INVISIBLE)
        }
    }

    private fun initInputMethod() {
        // If context is null the cast fails, because null is cast to the non-null
        // InputMethodManager type.
        imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private fun setActionBarTitle() {
        getNavActivity()?.setTitleAndStatus(resources.getString(R.string.fueltax_payment_title), true, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The order matters: the views must be bound before the arguments fill them, and the form
        // must exist before initViews styles the button from it.
        mView = inflater.inflate(R.layout.kgi_fuel_tax_payment, container, false)
        paymentLoading = LoadingDialog(mView.context)
        // The five-minute window in onPayClick counts from the moment the view is created.
        startPayTime = Clock().currentTimeMillis()
        bindViews()
        readBundleArguments()
        initPayController()
        initViews()
        setActionBarTitle()
        return mView
    }

    /**
     * 付款 Loading
     */
    private fun showPayLoading() {
        paymentLoading?.show()
    }

    private fun dismissPayLoading() {
        paymentLoading?.dismiss()
    }

    /**
     * Closes the keyboard and the loading dialog so neither outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
        dismissPayLoading()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // A null activity or bank code becomes -1, which selectCommonlyBank ignores.
        val bankCode = getNavActivity()?.getBankCode() ?: -1
        selectCommonlyBank(bankCode)
    }

    /**
     * 監聽自訂清單 Callback 參數
     */
    private fun showCommonlyAccountDialog() {
        // Opens the saved-entry dialog over the live commonlyBanks list. Its two callbacks edit
        // that list in place: onSearchSelected deletes an entry and onSearchRemoved selects one.
        commonlyAccountDialog =
            CustomInfoDialogFragment.newInstance(
                CustomInfoData.createCommonlyAccountData(
                    getString(R.string.water_pay_it_commonly_account_dialog_title),
                    CustomInfoData.CreateDataType.LIVING_PAY_COMMONLY_ACCOUNT,
                    CustomInfoData.ButtonData(
                        CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.CANCEL_BORDER,
                        getString(R.string.text_cancel), null, null
                    ),
                    commonlyBanks,
                    object : TextCallback {
                        // Deletes the entry whose seq matches, first from the local list and then
                        // on the server. If it was the selected entry, the selection and the
                        // inputs are cleared. If it sat before the selected entry, the index
                        // shifts down by one; for example, with "3" selected, removing position 1
                        // leaves "2".
                        override fun onSearchSelected(search: String) {
                            var targetIndex = -1

                            // 檢碼
                            for (i in commonlyBanks.indices) {
                                // The loop does not break, so with duplicate seq values the last
                                // match is the one used.
                                if (commonlyBanks[i].seq.orEmpty() == search) {
                                    targetIndex = i
                                }
                            }

                            if (targetIndex == -1) {
                                return
                            }

                            if (selectedBankIndex.isNotEmpty() && selectedBankIndex.toInt() == targetIndex) {
                                // 將前一筆為選取清除
                                commonlyBanks[selectedBankIndex.toInt()].itemSelect = false
                                selectedBankIndex = ""
                                evleDorAccountForm?.clearInputs()
                                commonlyBanks.removeAt(targetIndex)
                                // Once the last entry is gone, the dialog closes and the button
                                // hides, since there is nothing left to pick.
                                if (commonlyBanks.isEmpty()) {
                                    commonlyAccountDialog?.dismiss()
                                    btnCommonlyAccount.visibility = View.INVISIBLE
                                }
                                deleteCommonlyAccount(search)
                            } else {
                                if (selectedBankIndex.isNotEmpty() && targetIndex < selectedBankIndex.toInt() && selectedBankIndex.toInt() != 0) {
                                    selectedBankIndex = (selectedBankIndex.toInt() - 1).toString()
                                }
                                commonlyBanks.removeAt(targetIndex)
                                if (commonlyBanks.isEmpty()) {
                                    commonlyAccountDialog?.dismiss()
                                    btnCommonlyAccount.visibility = View.INVISIBLE
                                }
                                deleteCommonlyAccount(search)
                            }
                        }

                        // Selects the entry whose seq matches. Every entry is unmarked first, then
                        // the target is marked, its index stored, the form filled from it and the
                        // button state recomputed. With no match, all entries end up unmarked.
                        override fun onSearchRemoved(search: String) {
                            var targetIndex = -1

                            // 檢碼
                            for (i in commonlyBanks.indices) {
                                val bank = commonlyBanks[i]
                                if (bank.seq.orEmpty() == search) {
                                    targetIndex = i
                                }
                                bank.itemSelect = false
                            }

                            if (targetIndex == -1) {
                                return
                            }

                            selectedBankIndex = targetIndex.toString()
                            evleDorAccountForm?.fillFromAccount(commonlyBanks[targetIndex])
                            val bank = commonlyBanks[targetIndex]
                            bank.itemSelect = true

                            updatePayButtonState()
                        }
                    },
                ),
            )
        commonlyAccountDialog?.show(childFragmentManager, CustomInfoDialogFragment::class.java.getSimpleName())
    }

    /**
     * 刪除指定常用準資料
     */
    private fun deleteCommonlyAccount(seq: String) {
        // Deletes a saved entry on the server by seq, bank type and customer number. The local
        // list has already been changed, and DeleteCommonlyInfoObserver ignores the result.
        val param =
            CommonlyInfoDeleteParam(
                CommonlyInfoDeleteParam.Data(seq, CommonlyInfo.USED_TYPE_BANK.value, SessionManager.getCustNo()),
                "app",
            )

        val disposable =
            ApiRequests.getDeleteRecentUsedType(param)
                .subscribeWith(DeleteCommonlyInfoObserver())
        addDisposable(disposable)
    }

    /**
     * Its empty onNext discards the delete response, and errors go to NoOpObserver's default
     * handling.
     */
    class DeleteCommonlyInfoObserver : NoOpObserver<BaseResult>() {
        override fun onNext(responseData: BaseResult) {
        }
    }

    /**
     * Used when a re-search returns a non-success code; confirming leaves this screen.
     */
    class SearchFailDismissListener(private val fragment: FuelTaxPaymentFragment) : ErrorDialogListener {
        override fun onConfirm() {
            // 點取得先前頁面
            fragment.navController.popBackStack()
        }
    }

    /**
     * Used when a payment is attempted after the five-minute window; confirming returns to the
     * previous screen.
     */
    class PayTimeoutDismissListener(private val fragment: FuelTaxPaymentFragment) : ErrorDialogListener {
        override fun onConfirm() {
            fragment.navController.popBackStack()
        }
    }

    /**
     * Used when the re-search request itself fails; confirming leaves this screen.
     */
    class SearchErrorDismissListener(private val fragment: FuelTaxPaymentFragment) : ErrorDialogListener {
        override fun onConfirm() {
            fragment.navController.popBackStack()
        }
    }

    /**
     * Handles the re-search. Success needs resultCode "200" and tradeResultCode "0001"; it then
     * stores the new uuid, which is null when rtnData is null, and restarts the payment timer. Any
     * other result shows a dialog whose confirm pops the back stack.
     */
    class FuelTaxSearchObserver(private val fragment: FuelTaxPaymentFragment) : NoOpObserver<FuelTaxSearchResult>() {
        override fun onNext(resultData: FuelTaxSearchResult) {
            fragment.dismissPayLoading()
            val isSuccess = "200" == resultData.resultCode
            val isTradeSearchSuccess = "0001" == resultData.tradeResultCode

            if (isSuccess && isTradeSearchSuccess) {
                val data = resultData.rtnData
                fragment.paymentUuid = data?.uuid
                fragment.startPayTime = Clock().currentTimeMillis()
            } else {
                val errorMsg = fragment.getString(R.string.living_pay_search_error_common_message)
                fragment.showErrorDialog("", errorMsg, SearchFailDismissListener(fragment))
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            fragment.dismissPayLoading()
            val errorTitle = ViewUtils.getString(fragment.context, R.string.living_pay_common_api_error_title)
            val errorMsg = fragment.getString(R.string.living_pay_common_api_error_content)
            fragment.showErrorDialog(errorTitle, errorMsg, SearchErrorDismissListener(fragment))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // navController is assigned here, after onCreateView, and is used by the payment callbacks
        // and the dismiss listeners.
        this.navController = Navigation.findNavController(view)
    }

    /**
     * 設定為常用戶資訊
     */
    private fun onConsentCheckedChange(v: View) {
        // Flips the stored flag and pushes it back to the radio, so each click toggles the choice
        // rather than only setting it.
        saveAccountChecked = !saveAccountChecked
        radioConsentSetCommonlyAccount.isChecked = saveAccountChecked
    }

    private fun onConsentTextClick(v: View) {
        radioConsentSetCommonlyAccount.performClick()
    }

    /**
     * Shows a MessageBuilder as is and wraps a String into a MessageConfig. Any other type still
     * sets the throttle flag but shows nothing. A Handler bound to the calling thread's looper
     * clears the flag after 2,000 ms.
     */
    private fun showToast(toastType: Any) {
        if (isToastShow) {
            return
        }
        isToastShow = true
        if (toastType is MessageBuilder) {
            MessageShower.show(toastType, requireView())
        } else if (toastType is String) {
            val message = MessageBuilder.MessageConfig(message = toastType)
            MessageShower.show(message, requireView())
        }
        Handler().postDelayed(
            {
                isToastShow = false
            },
            2_000,
        )
    }

    private fun onEmptyAreaClick(v: View) {
        // performClick on emptyArea runs onCancelClick first, so focus and the keyboard are
        // cleared before the dialog opens.
        emptyArea.performClick()
        showCommonlyAccountDialog()
    }

    private fun showKeyboard() {
        mView.let {
            // SHOW_FORCED toggling shows the keyboard when it is hidden and can hide it when it is
            // already shown.
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    private fun hideKeyboard() {
        val view = mView
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 立即繳費
     */
    private fun bindPayButton() {
        btnFuelTaxPayIt.setOnClickListener { onPayClick(it) }
    }

    /**
     * Pays only when payEnable is set and the form validates. The window is 5*60*1,000 = 300,000
     * ms; for example, with startPayTime t, a click at t+299,999 pays and a click at t+300,000
     * shows the timeout dialog, whose confirm leaves the screen. The analytics event is sent right
     * after the request starts.
     */
    private fun onPayClick(v: View) {
        hideKeyboard()
        if (payEnable && evleDorAccountForm?.validate() == true) {
            val currentTime = Clock().currentTimeMillis()
            val elapsedTime = currentTime - startPayTime
            if (elapsedTime >= 5 * 60 * 1_000) {
                val errorMessage = getString(R.string.living_pay_payment_timeout_message)
                showErrorDialog("", errorMessage, PayTimeoutDismissListener(this))
            } else {
                payFuelTax()
                context?.let {
                    it.trackEvent(R.string.ga_living_pay_fuel_costs, R.string.ga_action_pay)
                }
            }
        }
    }

    private fun cancelPayment() {
        evleDorAccountForm?.clearFocus()
        hideKeyboard()
    }

    /**
     * The form is re-validated only when a focused field shows an error, so that error is
     * refreshed after focus is lost.
     */
    private fun onCancelClick(v: View) {
        evleDorAccountForm?.clearFocus()
        hideKeyboard()
        if (evleDorAccountForm?.hasFocusedError() == true) {
            evleDorAccountForm?.validate()
        }
    }

    /**
     * Applies the bank picked on the bank-code screen, named as "bankId bankName". If a saved
     * entry is selected and the form's bank name differs, the entry is dropped and the inputs
     * cleared before the new name is set. Otherwise only the name is set and the button restyled.
     */
    private fun selectCommonlyBank(index: Int) {
        // An index beyond the list is not rejected here; getOrNull then makes both parts empty and
        // the name becomes a single space.
        if (index < 0 || bankCodes.isEmpty()) return
        val bankId = bankCodes.getOrNull(index)?.bankId.orEmpty()
        val bankName = bankCodes.getOrNull(index)?.bank.orEmpty()
        val selectedBankName = buildString { append(bankId).append(" ").append(bankName) }

        var needReset = false

        if (selectedBankIndex.isNotEmpty()) {
            if (evleDorAccountForm?.getBankName() != selectedBankName) {
                // 將前一筆為選取清除
                commonlyBanks[selectedBankIndex.toInt()].itemSelect = false
                selectedBankIndex = ""
                evleDorAccountForm?.clearInputs()
                evleDorAccountForm?.setBankName(selectedBankName)
                needReset = true
            }
        }

        if (!needReset) {
            evleDorAccountForm?.setBankName(selectedBankName)
            updatePayButtonState()
        }
    }

    /**
     * The button is enabled when the account is non-empty, an ID number is present and the bank
     * name differs from the placeholder string. Any account containing "*" counts as 16
     * characters; for example "****1234" counts as 16, while an empty account fails.
     */
    private fun updatePayButtonState() {
        val account = evleDorAccountForm?.getRawAccount().orEmpty()
        // A masked account counts as a full-length account
        val accountLength =
            if (account.contains("*")) {
                16
            } else {
                account.length
            }
        val isAccountValid = accountLength >= 1
        val hasIdNumber = !evleDorAccountForm?.getIdNumber().isNullOrEmpty()
        val isBankNameDefault = evleDorAccountForm?.getBankName() == ViewUtils.getString(context, R.string.living_pay_it_pay_bank_content)

        if (isAccountValid && hasIdNumber && !isBankNameDefault) {
            btnFuelTaxPayIt.setTextColor(ViewUtils.parseColor("#ffffff"))
            btnFuelTaxPayIt.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_click)
            payEnable = true
        } else {
            btnFuelTaxPayIt.setTextColor(ViewUtils.parseColor("#888888"))
            btnFuelTaxPayIt.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_not_click)
            payEnable = false
        }
    }

    companion object
}
