/*
 * Shows one water bill picked on an earlier search screen, collects a customer ID, a bank and an
 * account number (typed in or filled from a saved account), and submits the payment. The bill
 * arrives as a fragment argument; the typed or picked values are kept in payAccount, bankId and
 * selectedCommonlyIndex; updatePayButtonState turns them into canPay, which decides whether
 * onPayClicked opens the confirmation dialog and then requestPayment. The result is handed to the
 * host WaterPayActivity's finish screen. Bank codes are cached in AppPrefs with a timestamp and
 * reused for up to an hour, and saved accounts are loaded once per fragment instance and can be
 * deleted from the picker dialog.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.waterpay

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import app.callback.ActionCallback
import app.callback.TextCallback
import com.dorviria.mobile.domain.data.model.BaseResult
import com.dorviria.mobile.domain.data.model.accountNumberFormat
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyInfoDeleteParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyBank
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfo
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetResult
import com.dorviria.mobile.domain.data.model.evledor.common.data.PayFinishData
import com.dorviria.mobile.domain.data.model.evledor.common.data.PayItInfoData
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.BankCode
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.EvleDorBankCodeResult
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownParam
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownResult
import com.dorviria.mobile.domain.data.model.evledor.waterpay.WaterPaySearchResult
import com.dorviria.mobile.domain.data.model.setDefaultEmpty
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity
import app.text.ConfirmDialogBuilder
import navigation.Navigator
import app.intent.JsonUtils
import app.intent.ToastHelper
import app.dialog.LoadingDialog
import message.MessageBuilder
import message.MessageShower
import app.net.NoOpObserver
import app.prefs2.AppPrefs
import app.session.SessionManager
import app.qrscan.EvleDorGaTracker
import util.ViewUtils
import java.util.ArrayList
import java.util.Locale

/**
 * Every network subscription below is registered with the inherited addDisposable, so its lifetime
 * is tied to this fragment rather than to the caller.
 */
class WaterPayItFragment : DisposableFragment() {

    companion object {
        /**
         * Minimum ID length for canPay; a non-empty ID shorter than this is also painted red by
         * validateInputs.
         */
        private const val minIdNumberLength = 8

        /**
         * The bundle key must match the one readArguments uses, or the bill falls back to an empty
         * ResultData.
         */
        fun newInstance(resultData: WaterPaySearchResult.ResultData): WaterPayItFragment {
            return WaterPayItFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "bundle_living_pay_search_water_pay_result_data",
                        resultData
                    )
                }
            }
        }
    }
    /**
     * Created in onCreateView; shown by requestPayment and loadBankCodes, dismissed on each of
     * their results and again in onDestroy.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds whichever dialog was shown last, either the payment confirmation or the saved-account
     * picker; request callbacks and the picker's delete path dismiss it through this field.
     */
    private var infoDialog: CustomInfoDialogFragment? = null
    private lateinit var mView: View
    private lateinit var mActivity: WaterPayActivity
    private lateinit var mWaterPayData: WaterPaySearchResult.ResultData
    private lateinit var txtWaterPayTotalPrice: TextView
    private lateinit var txtWaterNumber: TextView
    private lateinit var txtPayItDate: TextView
    private lateinit var emptyArea: View
    private lateinit var userIDNumberAreaEdit: View
    private lateinit var payAccountAreaEdit: View
    private lateinit var imm: InputMethodManager
    private lateinit var editIDNumber: EditText
    private lateinit var editPayAccount: EditText
    private lateinit var btnPayBankSelect: View
    private lateinit var txtPayBank: TextView
    private lateinit var btnIDNumberCancel: View
    private lateinit var btnPayAccountCancel: View
    private lateinit var imgIDNumberCancel: ImageView
    private lateinit var imgPayAccountCancel: ImageView
    /**
     * Recomputed on every input change by updatePayButtonState; onPayClicked proceeds only when it
     * is true.
     */
    private var canPay = false
    private lateinit var radioConsentSetCommonlyAccount: RadioButton
    private lateinit var txtConsentSetCommonlyAccount: TextView
    private lateinit var btnWaterPayIt: Button
    private lateinit var btnCommonlyAccount: TextView
    /**
     * Account number with spaces removed, as sent in the manual-entry request; when a saved
     * account is picked it holds that entry's bankAccountId. Any value containing '*' is counted
     * as 16 characters by the length checks.
     */
    private var payAccount = ""
    /**
     * Starts true; requestPayment sends it as "1" or "0".
     */
    private var isConsentChecked = true
    /**
     * Filled by loadCommonlyAccounts; entries are also removed locally when deleted from the
     * picker.
     */
    private var commonlyBanks: MutableList<CommonlyBank> = java.util.ArrayList()
    /**
     * Index into commonlyBanks stored as a string, empty when no saved account is in use. Every
     * use calls toInt, so it must be shifted or cleared whenever an entry before it or at it is
     * removed.
     */
    private var selectedCommonlyIndex = ""
    /**
     * Positions in this list are what selectBankCode receives, so it is replaced before every
     * launch of the bank code page.
     */
    private var bankCodes: MutableList<BankCode> = java.util.ArrayList()
    /**
     * Sent only in the manual-entry request; the saved-account request sends the entry's seq
     * instead.
     */
    private var bankId = ""
    /**
     * 3600 * 1000 = 3,600,000 ms, one hour of cache age for the stored bank codes.
     */
    private val sessionTimeoutMillis = 3600 * 1000
    /**
     * 5 * 60 * 1000 = 300,000 ms, measured from openTimeMillis.
     */
    private val payTimeoutMillis = 5 * 60 * 1000
    /**
     * Set in onCreateView, so the payment timeout counts from when this form's view was built.
     */
    private var openTimeMillis: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = inflater.inflate(R.layout.fillform_water_pay_it_layout, container, false)
        // The host must be a WaterPayActivity; the cast throws otherwise, and the timeout and
        // finish paths call its methods.
        mActivity = activity as WaterPayActivity
        loadingDialog = LoadingDialog(mView.context)
        openTimeMillis = System.currentTimeMillis()
        // Must run before initViews because bindPaymentInfo reads mWaterPayData; if the fragment
        // has no arguments the lateinit stays unset and binding throws, so instances should come
        // from newInstance.
        readArguments()
        initViews()
        return mView
    }

    override fun onDestroy() {
        super.onDestroy()
        // imm is assigned in bindAreaClickListeners during initViews, so this relies on
        // onCreateView having completed.
        imm.hideSoftInputFromWindow(mView.windowToken, 0)
        dismissLoadingDialog()
    }

    override fun onPause() {
        super.onPause()
        imm.hideSoftInputFromWindow(mView.windowToken, 0)
    }

    /**
     * 初始化view
     */
    private fun initViews() {
        // Order matters: each step binds the views the later ones read, and the text watchers call
        // into views bound by bindButtonsPlaceholder, which is fine because they only fire on
        // later edits.
        bindPaymentInfo()
        showCommonlyButtonPlaceholder()
        bindInputs()
        bindAreaClickListeners()
        bindButtonsPlaceholder()
        bindConsentViews()
        bindPayButton()
        // Runs last because it reads txtPayBank, editIDNumber and btnWaterPayIt, which the earlier
        // steps bind.
        updatePayButtonState()
    }

    /**
     * 所有輸入欄位及UI
     */
    private fun bindInputs() {
        editIDNumber = mView.findViewById(R.id.editIDNumber)
        editPayAccount = mView.findViewById(R.id.txtPayAccount)
        btnPayBankSelect = mView.findViewById(R.id.btnPayBankSelect)
        txtPayBank = mView.findViewById(R.id.txtPayBank)
        editIDNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: typing "a1234567" gives formatted "A1234567".
                val formatted = (s ?: "").toString().uppercase(Locale.getDefault())
                editIDNumber.setTextColor(
                    ViewUtils.getColor(
                        context,
                        R.color.black
                    )
                )
                updateClearButtonVisibility()
                updatePayButtonState()
                // Writing the uppercased text calls this listener again; on that pass the text
                // already equals formatted, so the recursion ends after one extra call.
                if (editIDNumber.getText().toString() != formatted) {
                    editIDNumber.setText(
                        Editable.Factory.getInstance().newEditable(
                            formatted
                        )
                    )
                    editIDNumber.setSelection(editIDNumber.getText().length)
                }
                // Drops a selected saved account when the ID no longer matches that entry's userId
                // or bankAccountId.
                onAccountInputChanged(formatted)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        editPayAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = (s ?: "").toString()
                // Keeps the caret at the end on every change, including those made by setText
                // below.
                editPayAccount.setSelection(editPayAccount.getText().length)
                // Formatting applies only to manual entry; while a saved account is selected the
                // field shows bankAccountId unchanged.
                if (selectedCommonlyIndex.isEmpty() && input.length > 0) {
                    val raw = input.replace(" ", "")
                    // Writing the formatted text re-enters this listener; that pass strips spaces
                    // again, and once the result equals payAccount nothing is rewritten, which
                    // stops the loop.
                    if (payAccount != raw) {
                        payAccount = raw
                        editPayAccount.setTextColor(
                            ViewUtils.getColor(
                                context, R.color.black
                            )
                        )
                        updateClearButtonVisibility()
                        updatePayButtonState()
                        // Called with the raw value before the field is rewritten, so a selected
                        // entry is compared with the unformatted number.
                        onAccountInputChanged(payAccount)
                        val masked = raw.accountNumberFormat()
                        editPayAccount.setText(
                            Editable.Factory.getInstance().newEditable(
                                masked ?: ""
                            )
                        )
                        editPayAccount.setSelection(editPayAccount.getText().length)
                    }
                } else {
                    // Reached for empty input or while a saved account is selected; payAccount is
                    // kept in the latter case because it holds the entry's account number.
                    if (selectedCommonlyIndex.isEmpty()) {
                        payAccount = ""
                    }
                    editPayAccount.setTextColor(
                        ViewUtils.getColor(
                            context, R.color.black
                        )
                    )
                    updateClearButtonVisibility()
                    updatePayButtonState()
                    // With a saved account selected, the shown text equals the entry's
                    // bankAccountId, so the selection survives; any other text clears it.
                    onAccountInputChanged(input)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        btnPayBankSelect.setOnClickListener { onPayBankSelectClicked(it) }
        txtPayBank.setOnClickListener { onPayBankTextClicked(it) }
    }

    /**
     * 綁定繳費資訊
     */
    private fun bindPaymentInfo() {
        txtWaterPayTotalPrice = mView.findViewById(R.id.txtWaterPayTotalPrice)
        txtWaterNumber = mView.findViewById(R.id.txtWaterNumber)
        txtPayItDate = mView.findViewById(R.id.txtPayItDate)
        // The formatted price is placed into a string resource template; setDefaultEmpty supplies
        // the fallback for a missing value.
        txtWaterPayTotalPrice.setText(
            String.format(
                ViewUtils.getString(
                    context,
                    R.string.living_pay_price_string_format
                ),
                ViewUtils.formatPrice(mWaterPayData.paymentPrice).setDefaultEmpty()
            )
        )
        txtWaterNumber.setText(mWaterPayData.waterNumber?.setDefaultEmpty())
        txtPayItDate.setText(mWaterPayData.payExpDateFmt?.setDefaultEmpty())
    }

    /**
     * 綁定常用帳戶
     */
    private fun bindConsentViews() {
        radioConsentSetCommonlyAccount = mView.findViewById(R.id.radioConsentSetCommonlyAccount)
        txtConsentSetCommonlyAccount = mView.findViewById(R.id.txtConsentSetCommonlyAccount)
        // Starts checked because isConsentChecked defaults to true.
        radioConsentSetCommonlyAccount.setChecked(isConsentChecked)
        radioConsentSetCommonlyAccount.setOnClickListener { onConsentRadioClicked(it) }
        txtConsentSetCommonlyAccount.setOnClickListener { onConsentTextClicked(it) }
    }

    /**
     * 綁定清除按鈕
     */
    private fun bindButtonsPlaceholder() {
        btnIDNumberCancel = mView.findViewById(R.id.btnIDNumberCancel)
        imgIDNumberCancel = mView.findViewById(R.id.imgIDNumberCancel)
        btnIDNumberCancel.setOnClickListener { onClearIdClicked(it) }
        btnPayAccountCancel = mView.findViewById(R.id.btnPayAccountCancel)
        imgPayAccountCancel = mView.findViewById(R.id.imgPayAccountCancel)
        btnPayAccountCancel.setOnClickListener { onClearAccountClicked(it) }
    }

    /**
     * 顯示常用帳戶按鈕
     */
    private fun showCommonlyButtonPlaceholder() {
        btnCommonlyAccount = mView.findViewById(R.id.commonlyAccount)
        // INVISIBLE rather than GONE keeps the button's layout space while the list is loading or
        // empty.
        btnCommonlyAccount.setVisibility(View.INVISIBLE)
        btnCommonlyAccount.setOnClickListener { onCommonlyButtonClicked(it) }
        // The list is empty on first creation, so saved accounts are fetched; if this view is
        // rebuilt after a load, the held list is reused without a request.
        if (commonlyBanks.isEmpty()) {
            loadCommonlyAccounts()
        } else {
            showCommonlyAccountButton()
        }
    }

    private fun showCommonlyAccountButton() {
        // Shown only when at least one saved account exists; also called after
        // loadCommonlyAccounts returns.
        if (commonlyBanks.size > 0) {
            btnCommonlyAccount.setVisibility(View.VISIBLE)
        } else {
            btnCommonlyAccount.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * 繳費按鈕
     */
    private fun bindPayButton() {
        btnWaterPayIt = mView.findViewById(R.id.btnWaterPayIt)
        btnWaterPayIt.setOnClickListener { onPayClicked(it) }
    }

    /**
     * 顯示繳費按鈕狀態, 1. 灰色 2. 可點擊
     */
    private fun updatePayButtonState() {
        // 帳號含遮罩字元時視為完整長度
        val accountLength = if (payAccount.contains("*")) 16 else payAccount.length
        // canPay needs a bank chosen (label no longer equals the placeholder string), an ID of at
        // least 8 characters and an account of at least 9. Example: ID "A1234567", account
        // "123456789" and a chosen bank give true; an ID of 7 gives false.
        canPay = (txtPayBank.getText().toString()
                != ViewUtils.getString(
            context,
            R.string.living_pay_it_pay_bank_content
        )
                && editIDNumber.getText().length >= minIdNumberLength && accountLength >= 9)
        // The button's look uses looser limits than canPay, any non-empty ID and account plus a
        // bank, so it can appear active while a tap still does nothing, e.g. with a 3-character
        // ID.
        if (accountLength >= 1 && editIDNumber.getText().length > 0
            && txtPayBank.getText()
                .toString() != ViewUtils.getString(context, R.string.living_pay_it_pay_bank_content)
        ) {
            btnWaterPayIt.setTextColor(ViewUtils.parseColor("#ffffff"))
            btnWaterPayIt.setBackground(ViewUtils.getDrawable(context, R.drawable.bg_btn_common_click))
        } else {
            btnWaterPayIt.setTextColor(ViewUtils.parseColor("#888888"))
            btnWaterPayIt.setBackground(ViewUtils.getDrawable(context, R.drawable.bg_btn_common_not_click))
        }
    }

    private fun bindAreaClickListeners() {
        // Stored here and reused by onPause, onDestroy and the click handlers to show or hide the
        // keyboard.
        imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        userIDNumberAreaEdit = mView.findViewById(R.id.userIDNumberAreaEdit)
        userIDNumberAreaEdit.setOnClickListener { onUserIdAreaClicked(it) }
        payAccountAreaEdit = mView.findViewById(R.id.payAccountAreaEdit)
        payAccountAreaEdit.setOnClickListener { onPayAccountAreaClicked(it) }
        emptyArea = mView.findViewById(R.id.emptyArea)
        emptyArea.setOnClickListener { onEmptyAreaClicked(it) }
    }

    /**
     * 驗證身份證號與繳款帳號, validation
     */
    private fun validateInputs() {
        // Only shows messages and colors; it never changes canPay, and empty fields are left
        // unflagged.
        var isIDValid = true
        if (editIDNumber.getText().length > 0 && editIDNumber.getText().length < minIdNumberLength) {
            MessageShower.show(
                MessageBuilder.MessageConfig(
                    R.string.tel_fee_pay_user_id_error_msg
                ), requireView()
            )
            editIDNumber.setTextColor(
                ViewUtils.getColor(
                    context,
                    R.color.rad_dd2726
                )
            )
            isIDValid = false
        } else {
            editIDNumber.setTextColor(
                ViewUtils.getColor(
                    context,
                    R.color.black
                )
            )
        }
        // Example: an account shown as "1234******5678" counts as 16 and passes; "12345678" counts
        // as 8 and is flagged.
        var rawAccountLength = payAccount.length
        if (payAccount.contains("*")) {
            rawAccountLength = 16
        }
        if (payAccount.length > 0 && rawAccountLength < 9) {
            // Only one message is shown at a time; an ID error takes precedence over the account
            // error.
            if (isIDValid) {
                MessageShower.show(
                    MessageBuilder.MessageConfig(
                        R.string.living_pay_bank_account_error_msg
                    ), requireView()
                )
            }
            editPayAccount.setTextColor(
                ViewUtils.getColor(
                    context,
                    R.color.rad_dd2726
                )
            )
        } else {
            editPayAccount.setTextColor(
                ViewUtils.getColor(
                    context,
                    R.color.black
                )
            )
        }
    }

    /**
     * 從argument 獲取資料
     */
    private fun readArguments() {
        val args = this.arguments
        if (args != null) {
            // A missing parcelable falls back to an empty ResultData, so the labels show
            // setDefaultEmpty values instead of failing.
            mWaterPayData = args.getParcelable<WaterPaySearchResult.ResultData>(
                "bundle_living_pay_search_water_pay_result_data"
            )
                ?: WaterPaySearchResult.ResultData()
        }
    }

    private fun isSessionExpired(): Boolean {
        // A timestamp of 0 means no codes have been stored yet. Example: stored at t, checked at t
        // + 3,600,001 ms gives a difference over 3,600,000, so expired.
        val ts = AppPrefs.instance.evleDorBankCodesTimestamp
        return ts == 0L || System.currentTimeMillis() - ts > sessionTimeoutMillis
    }

    /**
     * 顯示清除textview button
     */
    private fun updateClearButtonVisibility() {
        // Each clear button and its icon follow whether their field holds any text.
        if (editIDNumber.getText().length > 0) {
            btnIDNumberCancel.setVisibility(View.VISIBLE)
            imgIDNumberCancel.setVisibility(View.VISIBLE)
        } else {
            btnIDNumberCancel.setVisibility(View.GONE)
            imgIDNumberCancel.setVisibility(View.GONE)
        }
        if (editPayAccount.getText().length > 0) {
            btnPayAccountCancel.setVisibility(View.VISIBLE)
            imgPayAccountCancel.setVisibility(View.VISIBLE)
        } else {
            btnPayAccountCancel.setVisibility(View.GONE)
            imgPayAccountCancel.setVisibility(View.GONE)
        }
    }

    private fun onUserIdAreaClicked(v: View) {
        editIDNumber.requestFocus()
        editIDNumber.setSelection(editIDNumber.getText().length)
        // SHOW_FORCED toggles the keyboard after focus moves, then the fields are checked again.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        validateInputs()
    }

    private fun onPayAccountAreaClicked(v: View) {
        editPayAccount.requestFocus()
        editPayAccount.setSelection(editPayAccount.getText().length)
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        validateInputs()
    }

    private fun onEmptyAreaClicked(v: View) {
        editIDNumber.clearFocus()
        editPayAccount.clearFocus()
        imm.hideSoftInputFromWindow(mView.windowToken, 0)
        // Validation runs only when neither field is already red, so tapping the background does
        // not repeat a message for an existing error.
        if (editPayAccount.getCurrentTextColor() != ViewUtils.getColor(
                context,
                R.color.rad_dd2726
            )
            && editIDNumber.getCurrentTextColor()
            != ViewUtils.getColor(context, R.color.rad_dd2726)
        ) {
            validateInputs()
        }
    }

    private fun onPayBankSelectClicked(v: View) {
        // Uses the cached codes only when they exist and are under an hour old; otherwise fetches
        // from the server.
        if (AppPrefs.instance.evleDorBankCodes.isNotEmpty() && !isSessionExpired()) {
            openBankCodePage()
        } else
            loadBankCodes()
    }

    private fun onPayBankTextClicked(v: View) {
        // The label forwards to the select button so both share one code path.
        btnPayBankSelect.performClick()
    }

    private fun onConsentRadioClicked(v: View) {
        // Toggled by hand because a RadioButton click can only check it, never uncheck it.
        isConsentChecked = !isConsentChecked
        radioConsentSetCommonlyAccount.setChecked(isConsentChecked)
    }

    private fun onConsentTextClicked(v: View) {
        radioConsentSetCommonlyAccount.performClick()
    }

    private fun onPayClicked(v: View) {
        imm.hideSoftInputFromWindow(mView.windowToken, 0)
        // Messages are shown before the check, but whether to proceed depends only on canPay.
        validateInputs()
        if (canPay) {
            // After five minutes since onCreateView the form is no longer submitted; the dialog's
            // only button sends the user back to the search screen.
            if (System.currentTimeMillis() - openTimeMillis >= payTimeoutMillis) {
                context?.let {
                    ConfirmDialogBuilder(it)
                        .setCancelable(false)
                        .setMessage(R.string.living_pay_payment_timeout_message)
                        .setPositiveButton(R.string.text_sure, { d, which -> onTimeoutDialogConfirm(d, which) })
                        .show()
                }
            } else {
                showPayItInfoDialog()
            }
            // The analytics event is logged whenever canPay is true, in both the timeout and the
            // normal branch.
            context?.let {
                EvleDorGaTracker.trackEvent(
                    it,
                    R.string.ga_living_pay_water,
                    R.string.ga_action_pay,
                    R.string.ga_category_living_pay
                )
            }
        }
    }

    private fun onTimeoutDialogConfirm(d: DialogInterface?, which: Int) {
        mActivity.showSearchFragment()
    }

    private fun onClearIdClicked(v: View) {
        // Clearing fires the ID watcher, which updates the clear buttons, pay state and any
        // saved-account selection.
        editIDNumber.getText().clear()
    }

    private fun onClearAccountClicked(v: View) {
        // Reset directly because the watcher keeps payAccount when a saved account is selected.
        payAccount = ""
        editPayAccount.getText().clear()
    }

    private fun onCommonlyButtonClicked(v: View) {
        // Reuses the background-tap handler to drop focus and hide the keyboard before the picker
        // opens.
        emptyArea.performClick()
        showCommonlyAccountDialog()
    }

    /**
     * 顯示繳費資訊Dialog
     */
    private fun showPayItInfoDialog() {
        val data = CustomInfoData.createPayItInfoData(
            ViewUtils.getString(
                context,
                R.string.living_pay_it_info_dialog_title
            ),
            CustomInfoData.CreateDataType.LIVING_PAY_IT_INFO,
            CustomInfoData.ButtonData(
                CustomInfoData.FooterType.NORMAL,
                CustomInfoData.ButtonStyle.MOMO_COLOR,
                getString(R.string.living_pay_it_info_dialog_button), null, null
            ),
            buildPayItInfoList(),
            object : ActionCallback {
                override fun onConfirm() {
                    // Only the dialog's confirm button sends the request; the dialog stays open
                    // until the request returns.
                    requestPayment()
                }
            }
        )
        infoDialog = CustomInfoDialogFragment.newInstance(data)
        infoDialog?.show(childFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
    }

    /**
     * 繳費資訊內容填充
     */
    private fun buildPayItInfoList(): MutableList<PayItInfoData> {
        // Five rows; each places its value in a different constructor position and pairs it with
        // the row code "1" to "5". The price row reuses the label text, already formatted by
        // bindPaymentInfo.
        val list: MutableList<PayItInfoData> = java.util.ArrayList()
        list.add(
            PayItInfoData(
                null,
                txtWaterPayTotalPrice.getText().toString().setDefaultEmpty(),
                null,
                null,
                null,
                null,
                "1",
                null,
                null
            )
        )
        list.add(
            PayItInfoData(
                ViewUtils.getString(context, R.string.water_pay_finish_item_title),
                null,
                mWaterPayData.paymentTitle?.setDefaultEmpty(),
                null,
                null,
                null,
                "2",
                null,
                null
            )
        )
        list.add(
            PayItInfoData(
                ViewUtils.getString(context, R.string.water_pay_finish_pay_it_type_title),
                null,
                null,
                ViewUtils.getString(context, R.string.living_pay_finish_pay_mode_bank_account),
                null,
                null,
                "3",
                null,
                null
            )
        )
        list.add(
            PayItInfoData(
                ViewUtils.getString(context, R.string.water_pay_finish_bank_title),
                null,
                null,
                null,
                txtPayBank.getText().toString().setDefaultEmpty(),
                null,
                "4",
                null,
                null
            )
        )
        list.add(
            PayItInfoData(
                ViewUtils.getString(context, R.string.water_pay_finish_account_title),
                null,
                null,
                null,
                null,
                payAccount.setDefaultEmpty(),
                "5",
                null,
                null
            )
        )
        return list
    }

    /**
     * 選擇常用帳號Dialog
     */
    private fun showCommonlyAccountDialog() {
        val title = getString(R.string.water_pay_it_commonly_account_dialog_title)
        val data = CustomInfoData.createCommonlyAccountData(
            title,
            CustomInfoData.CreateDataType.LIVING_PAY_COMMONLY_ACCOUNT,
            CustomInfoData.ButtonData(
                CustomInfoData.FooterType.NORMAL,
                CustomInfoData.ButtonStyle.CANCEL_BORDER,
                getString(R.string.text_cancel), null, null
            ),
            commonlyBanks,
            object : TextCallback {
                // This callback deletes the entry whose seq matches, both locally and on the
                // server.
                override fun onSearchSelected(seq: String) {
                    var selectedIndex = -1
                    run {
                        var i = 0
                        val n = commonlyBanks.size
                        // Linear scan; if several entries share a seq the last one wins, and no
                        // match leaves -1 so nothing changes.
                        while (i < n) {
                            val s = commonlyBanks[i]
                            val sSeq = s.seq ?: ""
                            if (sSeq == seq) {
                                selectedIndex = i
                            }
                            i++
                        }
                    }
                    if (selectedIndex == -1) {
                        return
                    }

                    val hasSelected =
                        selectedCommonlyIndex.isNotEmpty()
                    // Deleting the selected entry also clears the selection, payAccount and both
                    // fields, so the form falls back to manual entry.
                    if (hasSelected && selectedCommonlyIndex.toInt() == selectedIndex) {
                        commonlyBanks[selectedCommonlyIndex.toInt()].itemSelect = false
                        selectedCommonlyIndex = ""
                        payAccount = ""
                        editIDNumber.getText().clear()
                        editPayAccount.getText().clear()
                        commonlyBanks.removeAt(selectedIndex)
                        // When the last entry is removed, the picker closes and the button is
                        // hidden.
                        if (commonlyBanks.isEmpty()) {
                            infoDialog?.dismiss()
                            btnCommonlyAccount.setVisibility(View.INVISIBLE)
                        }
                        // The server call's result is ignored, so the local list already reflects
                        // the deletion even if the request fails.
                        deleteCommonlyAccount(seq)
                    } else {
                        // Removing an entry before the selected one shifts the selection down.
                        // Example: selected "3", entry 1 deleted, selection becomes "2" and still
                        // points to the same account.
                        if (selectedCommonlyIndex.isNotEmpty() && selectedIndex < selectedCommonlyIndex.toInt()
                            && selectedCommonlyIndex.toInt() != 0
                        ) {
                            selectedCommonlyIndex =
                                (selectedCommonlyIndex.toInt() - 1).toString()
                        }
                        commonlyBanks.removeAt(selectedIndex)
                        if (commonlyBanks.isEmpty()) {
                            infoDialog?.dismiss()
                            btnCommonlyAccount.setVisibility(View.INVISIBLE)
                        }
                        deleteCommonlyAccount(seq)
                    }
                }

                // This callback picks the entry whose seq matches and fills the form from it.
                override fun onSearchRemoved(seq: String) {
                    var selectedIndex = -1
                    // Every entry's itemSelect is cleared during the scan so at most one is marked
                    // afterwards.
                    for (i in commonlyBanks.indices) {
                        val b = commonlyBanks[i]
                        val s = b.seq ?: ""
                        if (s == seq) {
                            selectedIndex = i
                        }
                        b.itemSelect = false
                    }
                    if (selectedIndex == -1) {
                        return
                    }
                    // Set before the fields are filled so the watchers' onAccountInputChanged
                    // compare the new text with this entry and keep the selection.
                    selectedCommonlyIndex = selectedIndex.toString()
                    selectCommonlyBankFromDialog(commonlyBanks[selectedIndex])
                    commonlyBanks[selectedIndex].itemSelect = true
                    // Called explicitly because the watchers ran before payAccount was assigned in
                    // selectCommonlyBankFromDialog.
                    updatePayButtonState()
                }
            }
        )
        infoDialog = CustomInfoDialogFragment.newInstance(data)
        infoDialog?.show(childFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
    }

    /**
     * 請求繳費狀態, 成功: 跳轉finish page
     */
    private fun requestPayment() {
        showLoadingDialog()
        val param: EvleDorDownParam.Data
        // A saved account sends its seq and no ID, bank or account; manual entry sends the typed
        // ID, bankId and payAccount. Both send the bill's uuid, customer number, notice id,
        // expiry, price and consent flag.
        if (selectedCommonlyIndex.length > 0) {
            param = EvleDorDownParam.Data(
                mWaterPayData.uuid ?: "",
                commonlyBanks[selectedCommonlyIndex.toInt()].seq, null,
                SessionManager.getCustNo(),
                (mWaterPayData.waterNumber ?: "").replace("-", ""),
                "00513965",
                mWaterPayData.noticeId ?: "", null, null, null,
                mWaterPayData.payExpDate ?: "",
                mWaterPayData.paymentPrice ?: "",
                null, null, null, null, null, null, null,
                if (isConsentChecked) "1" else "0", null, null, null, null, ""
            )
        } else {
            param = EvleDorDownParam.Data(
                mWaterPayData.uuid ?: "", null, null,
                SessionManager.getCustNo(),
                (mWaterPayData.waterNumber ?: "").replace("-", ""),
                "00513965",
                mWaterPayData.noticeId ?: "", null, null, null,
                mWaterPayData.payExpDate ?: "",
                mWaterPayData.paymentPrice ?: "",
                null, null, null, null, editIDNumber.getText().toString(), bankId, payAccount,
                if (isConsentChecked) "1" else "0", null, null, null, null, ""
            )
        }
        val disposable = ApiRequests.getEvleDorDown(EvleDorDownParam(param, "app"))
            .subscribeWith(object : NoOpObserver<EvleDorDownResult>() {
                // On failure both dialogs close and the user stays on the filled form.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    dismissLoadingDialog()
                    if (infoDialog != null) {
                        infoDialog!!.dismiss()
                    }
                }

                // Any response that arrives moves to the finish screen; tradeResultCode is passed
                // along there rather than checked here.
                override fun onNext(o: EvleDorDownResult) {
                    dismissLoadingDialog()
                    if (infoDialog != null) {
                        infoDialog!!.dismiss()
                    }
                    mActivity.showFinishFragment(
                        buildPayFinishData(
                            o.tradeResultCode,
                            o.tradeId,
                            o.tradeTime
                        )
                    )
                }
            })
        addDisposable(disposable)
    }

    /**
     * Called from both watchers with the ID or the account, so it matches against either userId or
     * bankAccountId. On a mismatch it clears the selection first, which makes the watcher calls
     * caused by the clears below find nothing to reset.
     */
    private fun onAccountInputChanged(currentValue: String) {
        // 繳費戶號有改變清空已選常用帳戶
        if (selectedCommonlyIndex.length > 0) {
            val userId = commonlyBanks[selectedCommonlyIndex.toInt()].userId
            if (!userId.equals(currentValue)
                && !commonlyBanks[selectedCommonlyIndex.toInt()].bankAccountId.equals(currentValue)
            ) {
                commonlyBanks[selectedCommonlyIndex.toInt()].itemSelect = false
                selectedCommonlyIndex = ""
                payAccount = ""
                editIDNumber.getText().clear()
                editPayAccount.getText().clear()
            }
        }
    }

    /**
     * 查詢繳費機構代號
     */
    private fun loadBankCodes() {
        // Fetches the bank list; on success showBankCodes both opens the page and refreshes the
        // cache.
        showLoadingDialog()
        val disposable = ApiRequests.getEvleDorCommonInfo().subscribeWith(object : NoOpObserver<EvleDorBankCodeResult>() {
            override fun onError(t: Throwable) {
                super.onError(t)
                dismissLoadingDialog()
                // On failure a stale cached list, if any, is still offered; only with no cache
                // does the error toast appear.
                if (AppPrefs.instance.evleDorBankCodes.length > 0) {
                    openBankCodePage()
                } else {
                    ToastHelper.instance.showToast(
                        context,
                        ViewUtils.getString(
                            context,
                            R.string.living_pay_it_bank_codes_error_massage
                        ), 0
                    )
                }
            }

            override fun onNext(o: EvleDorBankCodeResult) {
                dismissLoadingDialog()
                bankCodes = o.rtnData.bankData as MutableList<BankCode>
                // An empty server list falls back to the cached codes through openBankCodePage.
                if (bankCodes.isEmpty()) {
                    openBankCodePage()
                } else {
                    showBankCodes(o)
                }
            }
        })
        addDisposable(disposable)
    }

    /**
     * 開啟銀行代號頁面
     */
    private fun openBankCodePage() {
        val evleDorData = AppPrefs.instance.evleDorBankCodes
        if (evleDorData.length > 0) {
            // The cache holds the full result JSON written by showBankCodes; bankCodes is
            // refreshed from it so positions returned to selectBankCode match the list handed to
            // the page.
            val gson = JsonUtils.getGson().fromJson(evleDorData, EvleDorBankCodeResult::class.java)
            bankCodes = gson.rtnData.bankData as MutableList<BankCode>
            val mArgs = Bundle()
            mArgs.putParcelableArrayList(
                "bundle_living_pay_bank_codes_data",
                ArrayList(bankCodes)
            )
            Navigator.launchActivity(
                context,
                EvleDorBankCodeActivity::class.java,
                mArgs,
                true
            )
        } else {
            ToastHelper.instance.showToast(
                context, ViewUtils.getString(
                    context, R.string.living_pay_it_bank_codes_error_massage
                ), 0
            )
        }
    }

    /**
     * The page is launched before the cache is written; the new timestamp is what isSessionExpired
     * reads.
     */
    private fun showBankCodes(evleDorBankCodeResult: EvleDorBankCodeResult) {
        val mArgs = Bundle()
        mArgs.putParcelableArrayList(
            "bundle_living_pay_bank_codes_data",
            ArrayList(bankCodes)
        )
        Navigator.launchActivity(
            context,
            EvleDorBankCodeActivity::class.java,
            mArgs,
            true
        )
        val jsonData = JsonUtils.getGson().toJson(evleDorBankCodeResult)
        // The old entry is cleared before the new JSON and timestamp are stored.
        AppPrefs.instance.clearEvleDorBankCodes()
        AppPrefs.instance.evleDorBankCodes = jsonData
        AppPrefs.instance.evleDorBankCodesTimestamp = System.currentTimeMillis()
    }

    /**
     * 選擇繳費機構代號
     */
    fun selectBankCode(position: Int) {
        val content = (bankCodes[position].bankId ?: "") + " " +
                (bankCodes[position].bank ?: "")
        // Stored before the saved-account check, so the manual-entry request always uses the
        // latest pick.
        bankId = bankCodes[position].bankId ?: ""
        // When a differing bank drops the saved selection, that helper has already set the label;
        // the cleared fields then leave canPay false.
        if (!whenSelectCommonlyBank(content)) {
            txtPayBank.setTextColor(ViewUtils.parseColor("#000000"))
            txtPayBank.setText(content)
            updatePayButtonState()
        }
    }

    /**
     * Returns true only when a saved account was in use and the new bank text differs from the
     * label; it then resets the form and sets the label itself.
     */
    private fun whenSelectCommonlyBank(content: String): Boolean {
        // 點選之前有選擇過常用帳戶，判斷活儲銀行是否與常用帳戶一致，否則清空已選常用帳戶
        if (selectedCommonlyIndex.length > 0) {
            if (txtPayBank.getText() != content) {
                commonlyBanks[selectedCommonlyIndex.toInt()].itemSelect = false
                selectedCommonlyIndex = ""
                payAccount = ""
                editIDNumber.getText().clear()
                editPayAccount.getText().clear()
                txtPayBank.setTextColor(ViewUtils.parseColor("#000000"))
                txtPayBank.setText(content)
                return true
            }
        }
        return false
    }

    /**
     * 選擇常用帳號
     */
    private fun selectCommonlyBankFromDialog(item: CommonlyBank) {
        // Builds the same "bankId bank" label format as selectBankCode, using empty strings for
        // missing parts.
        val bankAndBankID = (if (item.bankId != null) item.bankId else "") + " " +
                (if (item.bank != null) item.bank else "")
        bankId = item.bankId ?: ""
        txtPayBank.setTextColor(ViewUtils.parseColor("#000000"))
        txtPayBank.text = bankAndBankID
        // Setting these texts fires the watchers; since selectedCommonlyIndex is already set, they
        // keep the selection and skip formatting.
        editIDNumber.text = Editable.Factory.getInstance().newEditable(
            if (item.userId == null) "" else item.userId
        )
        editPayAccount.text = Editable.Factory.getInstance().newEditable(
            if (item.bankAccountId == null) "" else item.bankAccountId
        )
        // Assigned here because the account watcher does not touch payAccount while a saved
        // account is selected.
        payAccount = if (item.bankAccountId == null) "" else item.bankAccountId ?: ""
    }

    private fun buildPayFinishData(
        tradeResultCode: String?,
        tradeId: String?,
        tradeTime: String?
    ): PayFinishData {
        // Combines the server's trade fields with the bill data and the bank and account currently
        // on the form.
        return PayFinishData(
            tradeResultCode?.setDefaultEmpty(),
            null,
            tradeId?.setDefaultEmpty(),
            tradeTime?.setDefaultEmpty(),
            mWaterPayData.paymentTitle?.setDefaultEmpty(),
            mWaterPayData.waterNumber?.setDefaultEmpty(),
            null,
            null,
            mWaterPayData.paymentPrice?.setDefaultEmpty(),
            ViewUtils.getString(
                context,
                R.string.living_pay_finish_pay_mode_bank_account
            ),
            txtPayBank.getText().toString().setDefaultEmpty(),
            payAccount.setDefaultEmpty(),
            null,
            null,
            null
        )
    }

    /**
     * 查詢常用帳戶列表
     */
    private fun loadCommonlyAccounts() {
        // Requests the saved bank accounts for the logged-in customer number.
        val disposable = ApiRequests
            .getCommonlyInfo(
                CommonlyInfoGetParam(
                    CommonlyInfoGetParam.Data(
                        SessionManager.getCustNo(),
                        CommonlyInfo.USED_TYPE_BANK.value
                    ), "app"
                )
            )
            .subscribeWith(object : NoOpObserver<CommonlyInfoGetResult>() {
                override fun onError(t: Throwable) {
                    super.onError(t)
                    // A failed load leaves the button hidden and the list empty, so the next
                    // rebuilt view tries again.
                    btnCommonlyAccount.visibility = View.INVISIBLE
                }

                override fun onNext(o: CommonlyInfoGetResult) {
                    // A missing rtnData or bankData becomes an empty list, which keeps the button
                    // hidden.
                    commonlyBanks =
                        o.rtnData?.bankData ?: java.util.ArrayList()
                    showCommonlyAccountButton()
                }
            })
        addDisposable(disposable)
    }

    /**
     * 刪除常用帳戶
     *
     * @param seq 序號
     */
    private fun deleteCommonlyAccount(seq: String) {
        // Asks the server to remove the saved account with this seq for the current customer.
        val disposable = ApiRequests
            .deleteCommonlyInfo(
                CommonlyInfoDeleteParam(
                    CommonlyInfoDeleteParam.Data(
                        seq, CommonlyInfo.USED_TYPE_BANK.value,
                        SessionManager.getCustNo()
                    ), "app"
                )
            )
            .subscribeWith(object : NoOpObserver<BaseResult>() {
                override fun onNext(o: BaseResult) {
                    // 該頁面不也觸發ＵＩ改變，不甪實作
                }
            })
        addDisposable(disposable)
    }

    private fun showLoadingDialog() {
        // Does nothing if the dialog was never created.
        loadingDialog?.show()
    }

    private fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

}
