/*
 * Drives a credit-card fee inquiry form. The user picks an issuing bank, through a separate
 * activity whose chosen index is read back in onResume, or picks a saved write-off number from a
 * dialog, then types a number and an amount and ticks consent. Text watchers, the radio toggles
 * and the network callbacks all end in updateSubmitButton, which recomputes canSubmit from
 * writeOffNo, the amount field and isConsentChecked. selectedIndex, a string index into
 * writeOffList or empty, ties a saved entry to the form and is reset whenever the bank or typed
 * number stops matching it. On Next the inputs are checked locally and the fee is queried by
 * feeRefId; a successful reply navigates to the payment step with the form values in a bundle.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee

import android.content.Context
import android.os.Bundle
import android.os.Handler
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
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import app.callback.TextCallback
import app.text.ConfirmDialogBuilder
import util.ViewUtils
import kotlin.jvm.internal.Ref
import app.dialog.LoadingDialog
import message.MessageBuilder
import message.show
import app.net.NoOpObserver
import app.prefs2.AppPrefs
import app.session.SessionManager
import app.qrscan.trackEvent
import navigation.Navigator
import app.intent.ToastHelper
import com.dorviria.mobile.domain.data.model.accountNumberFormat
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyInfoDeleteParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfo
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetResult
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyWriteOffNumber
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoParam
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoResult
import com.dorviria.mobile.domain.data.model.evledor.creditcard.CreditCardFeeSearchParam
import com.dorviria.mobile.domain.data.model.evledor.creditcard.CreditCardFeeSearchResult
import com.dorviria.mobile.domain.data.model.evledor.creditcard.CreditCardIssuerResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.EvleDorConsentPrecautionActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorIssuingBankActivity
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * 信用卡費繳納
 */

class CreditCardSearchFragment : DisposableFragment() {
    /**
     * Set in onCreateView and used for every findViewById, for the keyboard's window token and as
     * the loading dialog's context.
     */
    private lateinit var mView: View //此View為一個layout底下的root
    private lateinit var btnNext: Button;//下一步btn
    /**
     * Created once in onCreateView; each request that shows it dismisses it in both onNext and
     * onError.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Gate for showMessage: while true, further messages are dropped; a delayed post clears it
     * after two seconds.
     */
    private var isToastShowing = false
    /**
     * Kept so the delete callback can close the dialog once the last saved number has been
     * removed.
     */
    private var customInfoDialog: CustomInfoDialogFragment? = null
    private lateinit var navController: NavController
    /**
     * Null until initInputMethodManager runs from setupViews; hideKeyboard skips the call while it
     * is null.
     */
    private var inputMethodManager: InputMethodManager? = null

    private lateinit var imgSelectIssuingBank: ImageView //發卡行
    private lateinit var txtSelectBank: TextView //發卡行
    private lateinit var txtHandlingFee: TextView
    private lateinit var txtHint: TextView
    private lateinit var txtCommonlyWriteOffNumber: TextView // 常用繳費代號選項
    private lateinit var handlingFeeGroup: Group // 手續費群組
    /**
     * Replaced by each issuer query; the index read in onResume is applied against this list, so
     * its order must match the list the bank page was given.
     */
    private var issuerList: MutableList<CreditCardIssuerResult.ResultData> = ArrayList()
    /**
     * Reference sent to the fee query; filled either from the chosen issuer or from a saved
     * write-off entry.
     */
    private var feeRefId: String? = ""
    private var issuingBankNickname: String? = ""
    private lateinit var edtWriteOff: EditText
    private lateinit var imgWriteOffAccountCancel: ImageView
    /**
     * Write-off number as last stored by the text watcher, with spaces removed, while the field
     * shows the formatted form. Empty keeps Next disabled.
     */
    private var writeOffNo = ""
    private lateinit var edtPaymentAmount: EditText
    private lateinit var imgPaymentAmountCancel: ImageView
    /**
     * Last amount text accepted by the amount watcher; compared with new text to stop the watcher
     * rewriting the field forever, and parsed in validateInputs.
     */
    private var paymentAmount = ""
    /**
     * Position in writeOffList of the saved entry filled into the form, kept as a string; empty
     * means none. Every reader converts it with toInt, so it must be empty or a valid index.
     */
    private var selectedIndex: String = ""
    /**
     * Saved write-off numbers from the server; each item's itemSelect flag is kept in step with
     * selectedIndex and the list is handed to the picker dialog.
     */
    private var writeOffList: MutableList<CommonlyWriteOffNumber> = ArrayList()
    /**
     * Starts checked; only forwarded to the payment step and never part of canSubmit.
     */
    private var isCommonlyCard: Boolean = true
    private lateinit var radioSetCommonlyCard: RadioButton
    private lateinit var txtSetCommonlyCard: TextView
    /**
     * seq of the saved entry last filled in; forwarded to the payment step.
     */
    private var commonlySeq: String? = ""
    private lateinit var radioConsent: RadioButton
    private lateinit var txtConsent: TextView
    /**
     * Required for canSubmit; toggled by the radio and overwritten by the notice response's type.
     */
    private var isConsentChecked: Boolean = false
    private var isNoticeReady: Boolean = true     // 同意文案未在讀取中
    private lateinit var txtConsentPrecaution: TextView
    /**
     * Consent text from the server or from AppPrefs; empty means it still has to be fetched, which
     * the throttled listener checks.
     */
    private var noticeContent: String? = ""
    /**
     * Written only in updateSubmitButton; the Next handler ignores taps while it is false but
     * still logs its tracking event.
     */
    private var canSubmit = false                 // 提交條件


    // 關閉鍵盤
    private fun hideKeyboard() {
        // Uses the root view's window token, so it only works after onCreateView has set mView.
        inputMethodManager?.hideSoftInputFromWindow(mView.windowToken, 0)
    }

    // 防止連續點擊的同意聲明點擊監聽
    class ClickThrottleListener(
        private val lastClickTime: Ref.LongRef,
        private val interval: Long,
        private val fragment: CreditCardSearchFragment
    ) : View.OnClickListener {
        /**
         * A tap counts only if more than interval ms have passed since the last counted tap;
         * lastClickTime is updated only for counted taps, so ignored taps do not extend the wait.
         * Example with interval 700: taps at 1000 and 1500 run once; a tap at 1701 runs again.
         */
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime.element > interval) {
                // 文案為空且目前未在讀取時，重新讀取文案；否則開啟同意聲明頁
                if (fragment.noticeContent.isNullOrEmpty() && fragment.isNoticeReady) {
                    // Runs a fetch when no text is held and none is in flight; this tap does not
                    // open the page, so the user taps again once the text has arrived.
                    fragment.loadConsentNotice()
                } else {
                    // Also reached while a fetch is still running; openConsentPrecaution reads the
                    // stored copy in AppPrefs, not noticeContent, and shows a toast when that is
                    // empty.
                    fragment.openConsentPrecaution()
                }
                lastClickTime.element = currentTime
            }
        }
    }

    // 【同意管理】設置常用繳費代號與同意選項的點擊事件
    private fun setupConsentViews() {
        // 常用繳費代號選項 radio的的勾選
        radioSetCommonlyCard.isChecked = isCommonlyCard

        // A RadioButton does not uncheck itself on a second tap, so the flag is inverted here and
        // pushed back to the radio to allow turning it off.
        radioSetCommonlyCard.setOnClickListener {
            isCommonlyCard = !isCommonlyCard
            radioSetCommonlyCard.isChecked = isCommonlyCard
        }

        // 常用繳費代號選項 text的點擊事件
        txtSetCommonlyCard.setOnClickListener {
            // Label taps go through the radio's listener so the flag and check state stay in step.
            radioSetCommonlyCard.performClick()
        }

        // 同意代扣繳殿和扣款憑證聯 radio的勾選
        radioConsent.isChecked = isConsentChecked
        // Same manual toggle as above; Next is re-evaluated immediately because consent is part of
        // canSubmit.
        radioConsent.setOnClickListener {
            isConsentChecked = !isConsentChecked
            radioConsent.isChecked = isConsentChecked
            updateSubmitButton()
        }

        // 同意代扣繳殿和扣款憑證聯 text的點擊事件
        txtConsent.setOnClickListener {
            // Routes label taps through the radio's listener, so the flag toggle and button update
            // happen only once.
            radioConsent.performClick()
        }

        // 同意聲明text的點擊事件
        val lastClickTime = Ref.LongRef()
        // 700 ms between counted taps; the LongRef starts at 0, so the first tap counts.
        txtConsentPrecaution.setOnClickListener(ClickThrottleListener(lastClickTime, 700, this))
    }

    // 【同意管理】讀取同意文案
    private fun loadConsentNotice() {
        // 已有文案則不重新讀取
        if (!noticeContent.isNullOrEmpty()) {
            // Once some text is held the request is not repeated, so the consent state from
            // noticeType is applied only on that first successful load.
            return
        }

        // Request carries the session's customer number and the literal channel "app".
        val param = EvleDorNoticeInfoParam(EvleDorNoticeInfoParam.Data(SessionManager.getCustNo()), "app")

        // 標記：開始讀取
        isNoticeReady = false

        // isNoticeReady stays false until either callback fires, which keeps the throttled
        // listener from starting a second fetch meanwhile.
        val disp = ApiRequests.getEvleDorNoticeInfo(param).subscribeWith(object : NoOpObserver<EvleDorNoticeInfoResult>() {
            // On failure consent is forced off, so Next stays disabled, and the previously stored
            // text is used, which may be empty.
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                isNoticeReady = true
                isConsentChecked = false
                radioConsent.isChecked = isConsentChecked
                updateSubmitButton()
                noticeContent = AppPrefs.instance.evleDorNoticeInfo
            }

            override fun onNext(responseData: EvleDorNoticeInfoResult) {
                isNoticeReady = true
                // noticeType sets the initial consent: 2 pre-ticks it, 1 and 3 clear it, and any
                // other or empty value leaves the current state.
                val noticeType = responseData.rtnData.noticeType
                if (noticeType != null && noticeType != "") {
                    when (noticeType) {
                        "1" -> {
                            isConsentChecked = false
                            radioConsent.isChecked = isConsentChecked
                        }
                        "2" -> {
                            isConsentChecked = true
                            radioConsent.isChecked = isConsentChecked
                        }
                        "3" -> {
                            isConsentChecked = false
                            radioConsent.isChecked = isConsentChecked
                        }
                    }
                }

                // Runs after the type branch so canSubmit reflects the consent state just set.
                updateSubmitButton()

                // 若無文案就改讀本地存的；若有就存到本地
                val content = responseData.rtnData.noticeContent
                // Empty server text falls back to the stored copy; non-empty text replaces the
                // stored copy, so openConsentPrecaution, which reads AppPrefs, shows the newest
                // text.
                if (content.isNullOrEmpty()) {
                    noticeContent = AppPrefs.instance.evleDorNoticeInfo
                } else {
                    noticeContent = content
                    // 清除後存入新的文案
                    AppPrefs.instance.clearEvleDorNoticeInfo()
                    AppPrefs.instance.evleDorNoticeInfo = noticeContent ?: ""
                }
            }
        })

        // Handed to addDisposable, as every request in this fragment is.
        addDisposable(disp)
    }

    // 【同意管理】開啟同意聲明頁
    private fun openConsentPrecaution() {
        // Local of the same name hides the field; the stored copy is what gets passed to the
        // consent activity.
        val noticeContent = AppPrefs.instance.evleDorNoticeInfo

        if (noticeContent.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("bundle_living_pay_consent_precaution", noticeContent)
            Navigator.launchActivity(context, EvleDorConsentPrecautionActivity::class.java, bundle, true)
        } else {
            // No stored text: a short toast instead of opening the page.
            ToastHelper.instance.showToast(context, ViewUtils.getString(context, R.string.water_pay_consent_precaution_missing), Toast.LENGTH_SHORT)
        }
    }

    /**
     * Views are bound before setupViews attaches listeners and starts the consent and saved-number
     * requests. The toolbar call needs the host to be CreditCardFeeNavigationActivity, or the cast
     * in requireNavigationActivity throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.kgi_creditcard_fee_search, container, false)
        progressDialog = LoadingDialog(mView.context)

        bindViews()
        setupViews()
        setupToolbar()
        return mView
    }

    // 【view】綁定畫面元件
    private fun bindViews() {
        // Each lateinit view field is assigned here, before any listener or callback can read it.
        txtCommonlyWriteOffNumber = mView.findViewById(R.id.commonlyNumber)
        imgSelectIssuingBank = mView.findViewById(R.id.imgIssuingBankSelect)
        txtSelectBank = mView.findViewById(R.id.txtSelectBank)
        edtWriteOff = mView.findViewById(R.id.editWriteOff)
        imgWriteOffAccountCancel = mView.findViewById(R.id.imgWriteOffCancel)
        txtHandlingFee = mView.findViewById(R.id.txtHandlingFee)
        txtHint = mView.findViewById(R.id.txtHint)
        handlingFeeGroup = mView.findViewById(R.id.group_handling_fee)
        edtPaymentAmount = mView.findViewById(R.id.editPaymentPrice)
        imgPaymentAmountCancel = mView.findViewById(R.id.imgPaymentPriceCancel)
        btnNext = mView.findViewById(R.id.btnNext)

        txtConsentPrecaution = mView.findViewById(R.id.txtConsentPrecaution)
        radioSetCommonlyCard = mView.findViewById(R.id.radioSetCommonlyCardNumber)
        txtSetCommonlyCard = mView.findViewById(R.id.txtSetCommonlyCardNumber)
        radioConsent = mView.findViewById(R.id.radioConsent)
        txtConsent = mView.findViewById(R.id.txtConsent)
    }

    // 【setupViews】初始化監聽器與狀態
    private fun setupViews() {
        // Listeners first, then consent and saved-number setup; updateSubmitButton runs before the
        // consent request so the button starts disabled until the reply or the user ticks consent.
        setupListeners()
        setupConsentViews()
        setupCommonlyNumber()
        initInputMethodManager()
        updateSubmitButton() // 更新按鈕狀態
        loadConsentNotice()
    }

    // 【setupToolbar】設定標題列
    private fun setupToolbar() {
        // Sets the host's title; relies on the host type, see requireNavigationActivity.
        requireNavigationActivity().setTitleAndStatus(ViewUtils.getString(context, R.string.living_pay_name_creditcard), true, true)
    }

    // 【inputMethodManager】初始化 InputMethodManager
    private fun initInputMethodManager() {
        // The cast throws if context is null, so this must run while attached, as it does from
        // onCreateView.
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    // 【更新清除圖示】根據輸入內容顯示/隱藏清除圖示
    private fun updateClearIcons() {
        // Each clear icon is shown only while its own field has text; both watchers call this, so
        // either edit refreshes both icons.
        if (edtWriteOff.text?.isNotEmpty() == true) ViewUtils.show(imgWriteOffAccountCancel)
        else ViewUtils.hide(imgWriteOffAccountCancel)

        if (edtPaymentAmount.text?.isNotEmpty() == true) ViewUtils.show(imgPaymentAmountCancel)
        else ViewUtils.hide(imgPaymentAmountCancel)
    }

    // 【監聽器】設定點擊與輸入監聽
    private fun setupListeners() {

        // Keyboard is hidden on every tap; the fee query is sent only when canSubmit and
        // validateInputs both pass, while the tracking event is logged even for taps on a disabled
        // button.
        btnNext.setOnClickListener {
            hideKeyboard()
            if (canSubmit) {
                if (validateInputs()) {
                    searchCreditCardFee()
                }
            }
            context?.let { it.trackEvent(R.string.ga_living_pay_credit_card, R.string.ga_action_query) }
       }
        // Icon and label both start the issuer query, which on a non-empty reply opens the bank
        // list activity.
        imgSelectIssuingBank.setOnClickListener { loadIssuingBanks() }
        txtSelectBank.setOnClickListener {
            loadIssuingBanks()
        }

        // Clearing fires the text watcher, which empties writeOffNo and refreshes the button.
        imgWriteOffAccountCancel.setOnClickListener { edtWriteOff.text?.clear() }

        edtWriteOff.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            // Keeps writeOffNo space-free and rewrites the field in formatted form. setText
            // re-enters this watcher, but that pass strips spaces back to the same value, finds it
            // equal to writeOffNo and skips the rewrite, ending the loop. Example: stored 1234,
            // typing 5 gives input 12345, which differs, so the field is rewritten formatted.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 去除空格後比對
                val input = (s ?: "").toString().replace(" ", "")
                val isSame = (writeOffNo == input)
                if (!isSame) {
                    writeOffNo = input
                    // 加入空格
                    edtWriteOff.setText(Editable.Factory.getInstance().newEditable(input.accountNumberFormat()))
                    // setText resets the cursor, so it is moved to the end of the new text.
                    edtWriteOff.setSelection(edtWriteOff.text?.length ?: 0)
                }
                // Clears the red error colour set by validateInputs as soon as the user edits; the
                // call after this drops a saved selection whose number no longer matches.
                edtWriteOff.setTextColor(ViewUtils.getColor(context, R.color.black))

                // 更新清除圖示
                updateClearIcons()
                // 更新按鈕狀態
                updateSubmitButton()

                // 檢查是否是常用繳費代碼
                checkWriteOffSelection(input)
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }
        })

        imgPaymentAmountCancel.setOnClickListener { edtPaymentAmount.text?.clear() }

        // Amount watcher: same equality guard as the number watcher, plus a rule against an amount
        // of just 0.
        edtPaymentAmount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 排除只輸入 0 的情況
                if ((s?.toString() ?: "") == "0") {
                    // Only the exact text 0 is wiped, so a single typed 0 never stays; the
                    // re-entry with empty text then matches or updates paymentAmount and stops.
                    edtPaymentAmount.setText(Editable.Factory.getInstance().newEditable(""))
                    edtPaymentAmount.setSelection(0)
                } else if (paymentAmount != s.toString()) {
                    // setText with identical text re-enters once; the equality check above then
                    // stops the loop.
                    paymentAmount = s.toString()
                    edtPaymentAmount.setText(Editable.Factory.getInstance().newEditable(paymentAmount))
                    edtPaymentAmount.setSelection(paymentAmount.length)
                }
                edtPaymentAmount.setTextColor(ViewUtils.getColor(context, R.color.black))
                // 更新清除圖示
                updateClearIcons()
                // 更新按鈕狀態
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }
        })
    }

    // 【updateSubmitButton】根據輸入內容更新按鈕啟用狀態
    private fun updateSubmitButton() {
        // Next is enabled when writeOffNo and the amount field are non-empty and consent is
        // ticked. The state shows only in text colour and background; the button stays clickable
        // and its handler checks canSubmit.
        val isAllFilled = (
                // 繳費代號、繳納金額皆有填且已勾選同意
                txtSelectBank.text.length >= 0 &&
                writeOffNo.isNotEmpty() && edtPaymentAmount.text.isNotEmpty() &&
                        this.isConsentChecked
                )
        canSubmit = isAllFilled
        btnNext.setTextColor(if (canSubmit) ViewUtils.parseColor("#ffffff") else ViewUtils.parseColor("#888888")
        )
        btnNext.setBackground(if (canSubmit) ViewUtils.getDrawable(context, R.drawable.bg_btn_common_click) else ViewUtils.getDrawable(context, R.drawable.bg_btn_common_not_click))
    }

    /**
     * Checks both fields in one pass and colours each failing field red; since showMessage is
     * gated for two seconds, only the first call gets through when both fail. A number of 1 to 11
     * characters fails, 12 or more passes; an amount of 100001 fails, 100000 passes. Empty values
     * pass here because canSubmit already demands both.
     */
    private fun validateInputs(): Boolean {
        var isValid = true

        // 檢查繳費代號欄位
        if (writeOffNo.length > 0 && writeOffNo.length < 12) {
            showMessage(MessageBuilder.MessageConfig(R.string.kgi_fee_write_off_number_error))
            edtWriteOff.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            isValid = false
        } else {
            edtWriteOff.setTextColor(ViewUtils.getColor(context, R.color.black))
        }

        // 檢查繳納金額欄位
        if (paymentAmount.length > 0 && paymentAmount.toInt() > 100000) {
            showMessage(MessageBuilder.MessageConfig(R.string.kgi_fee_payment_amount_error))
            edtPaymentAmount.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            isValid = false
        } else {
            edtPaymentAmount.setTextColor(ViewUtils.getColor(context, R.color.black))
        }

        return isValid
    }

    // 【常用繳費代號】
    private fun setupCommonlyNumber() {
        // Link starts hidden and is shown only once writeOffList has entries; the list is fetched
        // only when empty, so a recreated view with a kept list skips the request.
        txtCommonlyWriteOffNumber.visibility = View.INVISIBLE
        txtCommonlyWriteOffNumber.setOnClickListener { showBindWriteOffDialog() }

        if (writeOffList.isEmpty()) {
            loadCommonlyWriteOffNumbers()
        } else {
            updateCommonlyNumberVisibility()
        }
    }

    // 【常用繳費代號】更新常用繳費代號的可見性
    private fun updateCommonlyNumberVisibility() {
        if (writeOffList.size > 0) {
            txtCommonlyWriteOffNumber.visibility = View.VISIBLE
        } else {
            txtCommonlyWriteOffNumber.visibility = View.INVISIBLE
        }
    }

    // 【常用繳費代號】載入常用繳費代號列表
    private fun loadCommonlyWriteOffNumbers() {
        // Loading dialog covers the fetch; on error the list stays as it was and only visibility
        // is refreshed.
        showProgressDialog()

        val commonlyInfoGetParam = CommonlyInfoGetParam(
            CommonlyInfoGetParam.Data(SessionManager.getCustNo(), CommonlyInfo.USED_TYPE_WRITEOFF.value), "app"
        )

        val getCommonlyInfo = ApiRequests.getCommonlyInfo(commonlyInfoGetParam)
            .subscribeWith(object : NoOpObserver<CommonlyInfoGetResult>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    dismissProgressDialog()
                    updateCommonlyNumberVisibility()
                }

                override fun onNext(responseData: CommonlyInfoGetResult) {
                    dismissProgressDialog()
                    // 成功則解析資料
                    if (ViewUtils.isNotEmpty(responseData.resultCode) && responseData.resultCode == "200") {
                        writeOffList = responseData.rtnData?.writeOffData ?: ArrayList()
                        selectedIndex = ""
                    }
                    updateCommonlyNumberVisibility()
                }
            })

        addDisposable(getCommonlyInfo)
    }

    // 【常用繳費代號】刪除常用繳費代號
    private fun deleteCommonlyWriteOffRecord(commonlyId: String) {
        val deleteParam = CommonlyInfoDeleteParam(
            CommonlyInfoDeleteParam.Data(commonlyId, CommonlyInfo.USED_TYPE_WRITEOFF.value, SessionManager.getCustNo()), "app"
        )

        // Result and error are both discarded; the caller has already removed the entry from
        // writeOffList.
        val deleteCommonly = ApiRequests.getDeleteRecentUsedType(deleteParam)
            .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer<Throwable>())

        addDisposable(deleteCommonly)
    }

    // 【常用繳費代號】檢查輸入值是否與目前選擇的常用繳費代號一致，不一致則清除選擇
    private fun checkWriteOffSelection(newText: String) {
        // Receives the space-free input. If a saved entry is selected and its number does not
        // contain the input, selection, bank label, fee group and field are reset. Containment is
        // tested, not equality: with saved 1234567890123456, deleting the last digit stays
        // selected, while changing the first digit to 9 resets.
        if (selectedIndex.isNotEmpty()) {
            val writeOffNo = writeOffList[selectedIndex.toInt()].writeOffNo
            if (writeOffNo?.contains(newText) != true) {
                txtSelectBank.text = ViewUtils.getString(context, R.string.choose_bank)
                txtSelectBank.setTextColor(ViewUtils.getColor(context, R.color.gray_500))

                handlingFeeGroup.visibility = View.GONE
                writeOffList[selectedIndex.toInt()].itemSelect = false
                selectedIndex = ""
                this.writeOffNo = ""
                // Clearing re-enters the watcher with empty input; selectedIndex is already empty,
                // so this check does not run again.
                edtWriteOff.text.clear()
            }
        }
    }

    // 【手動填入】開啟常用繳費代號列表的對話框
    private fun showBindWriteOffDialog() {
        // As the bodies show, onSearchSelected deletes a saved entry by seq and onSearchRemoved
        // selects one.
        val title: String = getString(R.string.creditcard_fee_bind_writeoff_no)

        customInfoDialog = CustomInfoDialogFragment.newInstance(
            CustomInfoData.createCommonlyWriteOffData(title,
                CustomInfoData.CreateDataType.CREDIT_CARD_COMMONLY_WRITE_OFF,
                CustomInfoData.ButtonData(CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.WHITE_COLOR,
                    getString(R.string.text_cancel), null, null),
                writeOffList,
                object : TextCallback {
                    // Finds the entry with this seq, the last match winning if seq repeats and a
                    // null seq comparing as empty; nothing happens when none matches.
                    override fun onSearchSelected(seq: String) {
                        // 刪除常用繳費代號
                        var indexFilled: Int = -1
                        writeOffList.forEachIndexed { index, item ->
                            val itemSeq = item.seq ?: ""
                            if (itemSeq == seq) indexFilled = index
                        }

                        if (indexFilled == -1) return

                        // 如果selectedIndex是自己則清空selectedIndex
                        if (selectedIndex.isNotEmpty() && selectedIndex.toInt() == indexFilled) {
                            // Deleting the filled entry drops only the selection link; the form
                            // fields keep their values.
                            writeOffList[selectedIndex.toInt()].itemSelect = false
                            selectedIndex = ""
                            writeOffList.removeAt(indexFilled)
                            if (writeOffList.isEmpty()) {
                                // When the last entry goes, the dialog is closed and the link
                                // hidden, since nothing is left to pick.
                                customInfoDialog?.dismiss()
                                txtCommonlyWriteOffNumber.visibility = View.INVISIBLE
                            }

                            // Server delete is sent by seq after the local removal.
                            deleteCommonlyWriteOffRecord(seq)
                        } else {
                            // 如果刪除的現有清單中排的位址在選單前面，則需調整排序
                            if (selectedIndex.isNotEmpty() && indexFilled < selectedIndex.toInt() && selectedIndex.toInt() != 0) {
                                // Deleting an earlier entry shifts the selection down so it still
                                // points at the same item. Example: selected 3, delete 1,
                                // selection becomes 2; deleting a later entry leaves it unchanged.
                                selectedIndex = (selectedIndex.toInt() - 1).toString()
                            }

                            writeOffList.removeAt(indexFilled)
                            if (writeOffList.isEmpty()) {
                                customInfoDialog?.dismiss()
                                txtCommonlyWriteOffNumber.visibility = View.INVISIBLE
                            }
                            deleteCommonlyWriteOffRecord(seq)
                        }
                    }

                    // Clears every itemSelect while searching, then marks only the match, so at
                    // most one entry stays selected; with no match all flags stay cleared and the
                    // form is untouched.
                    override fun onSearchRemoved(seq: String) {
                        // 點選常用繳費代號選項本身，需更新選項呈現
                        var indexFilled: Int = -1
                        writeOffList.forEachIndexed { index, item ->
                            val itemSeq = item.seq ?: ""
                            if (itemSeq == seq) indexFilled = index
                            item.itemSelect = false
                        }

                        if (indexFilled == -1) return

                        // selectedIndex is set before filling so the watcher's check, triggered by
                        // the setText inside fillCommonlyWriteOff, compares against this entry.
                        selectedIndex = indexFilled.toString()
                        writeOffList[indexFilled].itemSelect = true
                        fillCommonlyWriteOff(writeOffList[indexFilled])

                        // Needed because fillCommonlyWriteOff reassigns writeOffNo after its
                        // setText, after the watcher's own button update ran.
                        updateSubmitButton()
                    }
                }
            )
        )

        customInfoDialog?.show(parentFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
    }

    /**
     * Fills label, number, nickname, fee reference, hint and seq from a saved entry, using a
     * format string for issuer number and name; unlike fillIssuingBank it leaves txtHandlingFee
     * unchanged. writeOffNo is assigned after setText, overwriting what the watcher stored.
     */
    private fun fillCommonlyWriteOff(item: CommonlyWriteOffNumber) {

        val issuerNoAndName = String.format(
            ViewUtils.getString(context, R.string.parking_credit_card_num),
            item.issuerNo, item.issuerName
        )
        txtSelectBank.text = issuerNoAndName
        txtSelectBank.setTextColor(ViewUtils.parseColor("#000000"))

        edtWriteOff.setText(Editable.Factory.getInstance().newEditable(item.writeOffNo))
        this.writeOffNo = item.writeOffNo ?: ""
        this.issuingBankNickname = item.issuerNickname

        feeRefId = item.feeRefId
        handlingFeeGroup.visibility = View.VISIBLE
        txtHint.text = item.inputHint

        commonlySeq = item.seq

    }
    // 查詢信用卡所有發卡行
    private fun loadIssuingBanks() {

        // Each tap queries the issuer list afresh; a failure shows a toast and an empty list opens
        // nothing.
        showProgressDialog()

        val getEvleDorStatus = ApiRequests.getEvleDorStatus()
            .subscribeWith(object : NoOpObserver<CreditCardIssuerResult>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    dismissProgressDialog()
                    ToastHelper.instance.showToast(context, ViewUtils.getString(context, R.string.living_pay_it_bank_codes_error_massage), Toast.LENGTH_SHORT)
                }

                override fun onNext(responseData: CreditCardIssuerResult) {
                    dismissProgressDialog()
                    // Replaced before the bank page opens, so the index later read in onResume is
                    // applied against this order.
                    issuerList = responseData.rtnData as MutableList<CreditCardIssuerResult.ResultData>
                    if (issuerList.isNotEmpty()) {
                        showIssuingBankPage(issuerList)
                    }
                }
            })

        addDisposable(getEvleDorStatus)
    }

    /**
     * List is passed as a Parcelable ArrayList; the pick comes back through the host's
     * getIssuingBankCode, which onResume reads when this screen returns.
     */
    private fun showIssuingBankPage(issuerList: List<CreditCardIssuerResult.ResultData>) {

        val bundle = Bundle().apply {
            putParcelableArrayList("bundle_living_pay_issuing_bank_data", ArrayList(issuerList))
        }
        Navigator.launchActivity(context, EvleDorIssuingBankActivity::class.java, bundle, true)
    }

    /**
     * Runs on every onResume. A negative code or empty issuerList changes nothing. If a saved
     * entry is selected and the label differs from the issuer's number and name, the selection and
     * typed number are dropped as belonging to another bank. Example: saved entry filled, user
     * picks a different bank and returns, the label no longer matches, the number is cleared.
     */
    private fun applyIssuingBankSelection(selectedIssuingBankCode: Int) {
        val index = selectedIssuingBankCode
        if (index < 0 || issuerList.size == 0) return

        val issuerNo = issuerList.getOrNull(index)?.issuerNo ?: ""
        val issuerName = issuerList.getOrNull(index)?.issuerName ?: ""
        val issuerNoAndName = "$issuerNo $issuerName"

        if (selectedIndex.isNotEmpty()) {
            if (txtSelectBank.text != issuerNoAndName) {
                writeOffList[selectedIndex.toInt()].itemSelect = false
                selectedIndex = ""
                writeOffNo = ""
                // Clearing fires the watcher, which now sees no selection and only refreshes icons
                // and button.
                edtWriteOff.text.clear()
            }
        }

        fillIssuingBank(issuerList.getOrNull(index), issuerNoAndName)
        updateSubmitButton()
    }

    /**
     * Sets label, nickname, fee text, feeRefId and hint from the issuer and shows the fee group; a
     * null issuer leaves nickname, feeRefId and hint null.
     */
    private fun fillIssuingBank(data: CreditCardIssuerResult.ResultData?, issuerNoAndName: String) {
        txtSelectBank.text = issuerNoAndName
        txtSelectBank.setTextColor(ViewUtils.parseColor("#000000"))
        this.issuingBankNickname = data?.issuerNickname

        txtHandlingFee.text = ViewUtils.getString(context, R.string.creditcard_handling_fee)

        feeRefId = data?.feeRefId
        txtHint.text = data?.inputHint

        handlingFeeGroup.visibility = View.VISIBLE
    }

    private fun showProgressDialog() {
        progressDialog?.show()
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Throws when detached or when the host is another activity type.
     */
    private fun requireNavigationActivity(): CreditCardFeeNavigationActivity {
        return activity as CreditCardFeeNavigationActivity
    }

    /**
     * Nullable cast returns null while detached, so the error callback can skip the host call; a
     * wrong host type still throws.
     */
    private fun getNavigationActivity(): CreditCardFeeNavigationActivity? {
        return activity as CreditCardFeeNavigationActivity?
    }

    /**
     * Request carries only the customer number and feeRefId; the typed number and amount reach the
     * next screen through the bundle.
     */
    private fun searchCreditCardFee() {
        showProgressDialog()

        val creditCardFeeSearchData = CreditCardFeeSearchParam.Data(SessionManager.getCustNo(), feeRefId)
        val creditCardFeeSearchParam = CreditCardFeeSearchParam(creditCardFeeSearchData, "app")

        val creditCardFeeSearch = ApiRequests.searchCreditCardFee(creditCardFeeSearchParam)
            .subscribeWith(object : NoOpObserver<CreditCardFeeSearchResult>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    getNavigationActivity()?.showApiError()
                    dismissProgressDialog()
                }

                override fun onNext(resultData: CreditCardFeeSearchResult) {
                    dismissProgressDialog()
                    // Needs both resultCode 200 and tradeResultCode 0001; anything else, including
                    // 200 with another trade code, shows the generic error dialog.
                    if ("200" == resultData.resultCode && "0001" == resultData.tradeResultCode) {
                        val bundle = Bundle().apply {
                            // Handling fee and uuid come from the reply; the other values are the
                            // current form fields and the state set by the bank or saved-entry
                            // choice.
                            putString("bundle_living_pay_creditcard_fee_issuing_bank", txtSelectBank.text.toString())
                            putString("bundle_living_pay_creditcard_fee_issuing_bank_nickname", issuingBankNickname)
                            putString("bundle_living_pay_creditcard_fee_write_off_no", writeOffNo)
                            putString("bundle_living_pay_creditcard_fee_handling_fee", resultData.rtnData?.handlingFee)
                            putString("bundle_living_pay_creditcard_fee_payment_amount", edtPaymentAmount.text.toString())
                            putString("bundle_living_pay_creditcard_fee_refid", feeRefId)
                            putString("bundle_living_pay_payment_uuid", resultData.rtnData?.uuid)
                            putBoolean("bundle_living_pay_creditcard_fee_is_commonly_card", isCommonlyCard)
                            putString("bundle_living_pay_creditcard_fee_commonly_card_seq", commonlySeq)
                        }
                        // navController is set in onViewCreated, before any Next tap can reach
                        // here.
                        navController.navigate(R.id.action_creditCardFeeFragment_to_creditCardFeePaymentFragment, bundle)
                    } else {
                        showSearchErrorDialog()
                    }
                }
            })

        addDisposable(creditCardFeeSearch)
    }

    private fun showSearchErrorDialog() {
        // Skipped when the reply arrives after the fragment has lost its context.
        context?.let {
            ConfirmDialogBuilder(it)
                .setCancelable(true)
                .setMessage(getString(R.string.living_pay_search_error_common_message))
                .addCloseButton(R.string.text_sure)
                .show()
        }
    }

    /**
     * Re-fills a selected saved entry first, then applies the host's issuer pick, so a newly
     * picked bank that differs from the saved entry's label clears that selection. On first
     * display both are empty, so nothing changes.
     */
    override fun onResume() {
        super.onResume()
        if (selectedIndex.isNotEmpty()) {
            fillCommonlyWriteOff(writeOffList[selectedIndex.toInt()])
        }
        applyIssuingBankSelection(requireNavigationActivity().getIssuingBankCode())
    }

    /**
     * Handles a MessageBuilder or a plain String, shown on this fragment's view; while the gate is
     * closed further calls return at once, so a burst of errors shows only the first.
     */
    private fun showMessage(messageConfig: Any) {

        if (isToastShowing) return
        isToastShowing = true

        when (messageConfig) {
            is MessageBuilder -> {
                messageConfig.show(requireView())
            }
            is String -> {
                val message = MessageBuilder.MessageConfig(message = messageConfig)
                message.show(requireView())
            }
        }

        // Handler() binds to the calling thread's looper, here the main thread, and reopens the
        // gate after 2000 ms.
        Handler().postDelayed({ isToastShowing = false }, 2000)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Found from the view here, so it exists before any Next tap can navigate.
        navController = Navigation.findNavController(view)
    }
}
