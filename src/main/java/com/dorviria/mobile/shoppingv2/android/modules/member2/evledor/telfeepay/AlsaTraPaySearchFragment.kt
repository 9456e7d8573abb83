/*
 * Collects a carrier firm, a phone number and a user ID for a fee search, checks them as the user
 * types, and sends the search through ApiRequests; a successful result goes to the hosting
 * AlsaTraPayActivity. onCreateView calls initViews, which loads the fixed firm list, requests
 * saved commonly used numbers, wires the text watchers, pickers and buttons, then refreshes the
 * search button and fetches the notice text. The methods share state through fields: firmCode and
 * firmName, alsaTraNumber and alsaTraUserId mirroring the two inputs, selectedCommonlyIndex for
 * the chosen saved entry, and isAgree for consent. setFirm re-runs validation when focus or clicks
 * move away, and updateSearchButtonState recomputes canSearch after each input change.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.telfeepay

import app.qrscan.trackEvent
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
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
import com.dorviria.mobile.domain.data.model.BaseResult
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyInfoDeleteParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfo
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetResult
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyTelNumber
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoParam
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoResult
import com.dorviria.mobile.domain.data.model.evledor.telfeepay.AlsaTraPaySearchParam
import com.dorviria.mobile.domain.data.model.evledor.telfeepay.AlsaTraPaySearchResult
import com.dorviria.mobile.domain.data.model.evledor.telfeepay.data.AlsaTraFirmData
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.EvleDorConsentPrecautionActivity
import app.dialog.LoadingDialog
import message.MessageBuilder
import message.MessageShower
import navigation.Navigator
import app.intent.ToastHelper
import app.net.NoOpObserver
import app.prefs2.AppPrefs
import app.session.SessionManager
import util.ViewUtils
import app.text.ConfirmDialogBuilder
import app.text.SafeExecutor
import java.util.Locale

/**
 * 通訊費查詢輸入頁，處理業者、電話號碼、身分證字號與常用號碼同步。
 */
class AlsaTraPaySearchFragment : DisposableFragment() {

    /**
     * Root view inflated in onCreateView. Every findViewById and every keyboard call through its
     * windowToken goes through it, so nothing here may run before onCreateView.
     */
    private lateinit var mView: View
    private lateinit var btnAlsaTraPaySearch: Button

    companion object {

        /**
         * A user ID shorter than this keeps canSearch false and is turned red by validateUserId,
         * e.g. 7 characters fails and 8 passes.
         */
        private const val MIN_USER_ID_LENGTH = 8

        fun newInstance(): AlsaTraPaySearchFragment = AlsaTraPaySearchFragment()
    }

    private lateinit var editAlsaTraNumber: EditText

    private lateinit var editAlsaTraUserId: EditText

    /**
     * Set in onCreateView with an unchecked `as` cast, so the fragment throws ClassCastException
     * if it is hosted by any other activity.
     */
    private lateinit var mActivity: AlsaTraPayActivity

    private lateinit var alsaTraNumberAreaEdit: View

    private lateinit var alsaTraUserIdAreaEdit: View

    private lateinit var emptyArea: View

    private lateinit var alsaTraFirmAreaSelect: View // 電信業者

    private lateinit var txtSelectAlsaTraFirm: TextView

    /**
     * Built in onCreateView, shown by searchAlsaTra, and dismissed on the search response, on
     * error, and in onDestroyView.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Assigned in bindAreaClicks, so onPause, onDestroyView and hideInputMethodManager all rely on
     * initViews having reached that step.
     */
    private lateinit var imm: InputMethodManager
    /**
     * Starts empty so that the first precaution click triggers fetchEvleDorNotice. It is later
     * filled from the notice response or from AppPrefs.
     */
    private var noticeContent: String? = "" // 注意事項內容
    private var firmName: String = "" // 業者名字
    private var firmCode: String = "" // 業者代碼
    private var alsaTraNumber: String = "" // 號碼
    private var alsaTraUserId: String = "" // 操作者ID
    /**
     * Filled once by initFirmList. The position reported by the firm dialog is an index into this
     * list.
     */
    private var firmList: MutableList<AlsaTraFirmData> = ArrayList() // 業者清單
    private lateinit var btnCommonlyTelNumber: TextView
    private lateinit var radioSetCommonlyTelNumber: RadioButton
    private lateinit var txtSetCommonlyTelNumber: TextView
    private lateinit var radioConsent: RadioButton
    private lateinit var txtConsent: TextView
    private lateinit var txtConsentPrecaution: TextView
    /**
     * Matches any string that contains at least one ASCII letter anywhere, e.g. "09A1" matches and
     * "0912" does not.
     */
    private val myNumberPattern = Regex(".*[a-zA-Z].*") // 含英文字母的 Pattern
    /**
     * Sent to the search API as "1" when true and "0" when false. The save radio toggles it.
     */
    private var saveCommonlyNumber = true // 儲存常用號碼
    private var customInfoDialog: CustomInfoDialogFragment? = null
    /**
     * Replaced by the getCommonlyInfo response and then changed in place. Entries are removed on
     * delete, and their itemSelect flags drive the dialog's selected mark.
     */
    private var commonlyNumbers: MutableList<CommonlyTelNumber> = arrayListOf()
    /**
     * Decimal index into commonlyNumbers stored as a string, with empty meaning no saved entry is
     * selected. Every reader calls toInt(), so while it is non-empty it must point at an existing
     * entry; the delete handler shifts it for that reason.
     */
    private var selectedCommonlyIndex: String = ""
    /**
     * Required by canSearch. It is toggled by radioConsent and overwritten by the notice response
     * or by a notice error.
     */
    private var isAgree = false
    /**
     * Goes false while a notice request is in flight, so a precaution click during that time opens
     * the stored notice instead of starting a second request.
     */
    private var isRequestPreCaution = true

    /**
     * mActivity and loadingDialog are set before initViews so that every handler wired there can
     * already use them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fillform_tel_fee_pay_search_layout, container, false)

        mActivity = activity as AlsaTraPayActivity

        loadingDialog = LoadingDialog(mView.context)

        initViews()

        return mView
    }

    /**
     * Hides the keyboard and dismisses the loading dialog so that neither outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        imm.hideSoftInputFromWindow(mView.windowToken, 0)
        loadingDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        imm.hideSoftInputFromWindow(mView.windowToken, 0)
    }

    /**
     * Observer for the delete request. The result is cast to BaseResult and then ignored. A value
     * of any other type would throw ClassCastException in onNext.
     */
    class DeleteRecentUsedCallback : NoOpObserver<Any>() {

        override fun onNext(baseResult: Any) {
            onDeleteResult(baseResult as BaseResult)
        }

        fun onDeleteResult(responseData: BaseResult) {
            // 刪除結果不需處理
        }
    }

    /** 顯示業者dialog */
    private fun showFirmDialog() {
        // The dialog lists firmList. On a pick it dismisses itself, then applies length rules
        // against the number typed under the previous firm, then switches the firm through
        // selectFirm.
        val data = CustomInfoData.createAlsaTraFirmData(
            ViewUtils.getString(context, R.string.tel_fee_pay_select_firm_dialog_title),
            CustomInfoData.CreateDataType.TEL_FEE_FIRM,
            CustomInfoData.ButtonData(
                CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.CANCEL_BORDER,
                getString(R.string.text_cancel), "", ""
            ), firmList, object : FirmSelectListener {
                override fun onFirmSelected(position: Int) {
                    customInfoDialog?.dismiss()
                    applyFirmNumberRules(position)
                    selectFirm(position)
                    // Runs after selectFirm because selectFirm updates firmCode through setFirm,
                    // and the input type is chosen from that new code.
                    updateNumberInputType(firmCode)
                }
            }
        )

        // The reference is kept so later code can dismiss the open dialog. The commonly number
        // dialog reuses the same field.
        customInfoDialog = CustomInfoDialogFragment.newInstance(data)
        customInfoDialog?.show(childFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
    }

    /** 定義業者列表 */
    private fun initFirmList() {
        // The guard stops the four entries from being added again when the view is rebuilt on the
        // same fragment instance, since firmList is a field that survives onDestroyView.
        if (firmList.isEmpty()) {
            firmList.add(AlsaTraFirmData("中華電信", "00067051"))
            firmList.add(AlsaTraFirmData("台灣大哥大", "00060053"))
            firmList.add(AlsaTraFirmData("遠傳電信", "00113052"))
            firmList.add(AlsaTraFirmData("台灣之星", "00956054"))
        }
    }

    /** 繳費電信業者下拉選單 */
    private fun bindFirmViews() {
        alsaTraFirmAreaSelect = mView.findViewById(R.id.alsaTraFirmAreaSelect)
        btnSelect = mView.findViewById(R.id.btnSelect)
        txtSelectAlsaTraFirm = mView.findViewById(R.id.txtSelectAlsaTraFirm)
        // Restores the chosen firm's label and input type when the view is rebuilt after a firm
        // was already set.
        if (firmCode.isNotEmpty() && firmName.isNotEmpty()) {
            txtSelectAlsaTraFirm.text = firmName
            txtSelectAlsaTraFirm.setTextColor(ViewUtils.parseColor("#000000"))
            updateNumberInputType(firmCode)
        }
        btnSelect.setOnClickListener {
            hideInputMethodManager()
            // The firm dialog opens only when the list has entries. The keyboard is hidden first
            // in either case.
            if (firmList.size > 0) {
                showFirmDialog()
            }
        }
        alsaTraFirmAreaSelect.setOnClickListener {
            // Taps anywhere on the firm row go through the same handler as btnSelect.
            btnSelect.performClick()
        }
    }

    /** 填入常用號碼 */
    private fun fillCommonlyNumber(commonlyNumber: CommonlyTelNumber) {
        // The caller sets selectedCommonlyIndex before calling this. Writing these texts fires the
        // watchers, which then take their selected-entry path and check the new text against this
        // same stored entry.
        editAlsaTraNumber.text = Editable.Factory.getInstance().newEditable(commonlyNumber.phoneNum ?: "")
        editAlsaTraUserId.text = Editable.Factory.getInstance().newEditable(commonlyNumber.userId ?: "")
        txtSelectAlsaTraFirm.text = commonlyNumber.ispName ?: ""
        txtSelectAlsaTraFirm.setTextColor(ViewUtils.parseColor("#000000"))
        // alsaTraNumber is set explicitly, and feeRefId is passed as the firm code so setFirm can
        // validate the filled values.
        alsaTraNumber = commonlyNumber.phoneNum ?: ""
        // If feeRefId is not one of the four known codes, setFirm falls to its else branch and
        // clears firmCode, and canSearch then stays false.
        val firmType = commonlyNumber.feeRefId ?: ""
        this.setFirm(firmType, commonlyNumber.ispName ?: "")
    }

    /** 選擇按鈕 */
    private lateinit var btnSelect: View

    /** 查詢按鈕可查詢狀態 */
    private var canSearch: Boolean = false

    /**
     * Worked cases: with firm 00067051 a number is valid at 5 to 13 characters, so "02123" passes.
     * With any other firm it needs exactly 10 characters and no letter, so "0912345678" passes and
     * "091234567A" fails. The white "can search" style uses a looser test, requiring non-empty
     * fields instead of valid lengths. The button can therefore look active while canSearch is
     * false; a tap then only runs setFirm, which shows the error.
     */
    private fun updateSearchButtonState() {

        // 號碼有效性檢查
        val numberValid = if (firmCode == "00067051") {
            alsaTraNumber.length in 5..13
        } else {
            if (alsaTraNumber.length != 10) false
            else !(myNumberPattern.matches(alsaTraNumber))
        }

        val firmValid = firmCode.isNotEmpty()

        // The firm counts only when a code is set and the label no longer shows the hint text.
        val firmTextValid = firmValid && run {
            val selectedText = txtSelectAlsaTraFirm.text.toString()
            val defaultText = ViewUtils.getString(context, R.string.tel_fee_pay_select_firm_hint)
            selectedText != defaultText
        }

        val userIdValid = alsaTraUserId.length >= MIN_USER_ID_LENGTH

        canSearch = firmTextValid && numberValid && userIdValid && isAgree

        // 欄位皆有輸入且已同意時顯示可查詢樣式
        if (firmValid && alsaTraNumber.isNotEmpty() && alsaTraUserId.isNotEmpty() && firmTextValid && isAgree) {
            btnAlsaTraPaySearch.setTextColor(ViewUtils.parseColor("#ffffff"))
            btnAlsaTraPaySearch.background = ViewUtils.getDrawable(
                context, R.drawable.bg_btn_common_click
            )
        } else {
            // 不可查詢
            btnAlsaTraPaySearch.setTextColor(ViewUtils.parseColor("#888888"))
            btnAlsaTraPaySearch.background = ViewUtils.getDrawable(
                context,R.drawable.bg_btn_common_not_click
            )
        }
    }

    /** 選取電信業者按鈕 */
    private fun selectFirm(position: Int) {
        // If a saved entry is selected and the user picks a firm whose name differs from the
        // current label, the selection and both inputs are dropped before the new firm is set.
        // Clearing the fields fires the watchers, which refresh the button, and with both fields
        // empty canSearch is false whatever the firm. In every other case the firm is simply
        // relabelled and set, and the button is refreshed directly.
        val hasSelectIndex = selectedCommonlyIndex.isNotEmpty()
        val clearRelatedData = if (hasSelectIndex) {
            val selectedFirmName = txtSelectAlsaTraFirm.text // 目前選取的業者
            val newFirmName = firmList[position].alsaTraFirmName // 準備設定的
            if (selectedFirmName != newFirmName) {
                // Unmarks the entry so the commonly number dialog no longer shows it as selected.
                commonlyNumbers[selectedCommonlyIndex.toInt()].itemSelect = false
                selectedCommonlyIndex = ""
                alsaTraNumber = ""
                alsaTraUserId = ""
                editAlsaTraNumber.text.clear()
                editAlsaTraUserId.text.clear()
                val txtFirm = txtSelectAlsaTraFirm
                txtFirm.setTextColor(ViewUtils.parseColor("#000000"))
                txtFirm.text = newFirmName
                val newFirmType = firmList[position].alsaTraFirmType ?: ""
                setFirm(newFirmType, firmList[position].alsaTraFirmName ?: "")
                true
            } else {
                false
            }
        } else {
            false
        }
        if (!clearRelatedData) {
            val txtFirm = txtSelectAlsaTraFirm
            val newFirmName = firmList[position].alsaTraFirmName
            txtFirm.setTextColor(ViewUtils.parseColor("#000000"))
            txtFirm.text = newFirmName
            val newFirmType = firmList[position].alsaTraFirmType ?: ""
            setFirm(newFirmType, firmList[position].alsaTraFirmName ?: "")
            updateSearchButtonState()
        }
    }

    /**
     * Uses imm and mView's window token, so it needs bindAreaClicks to have run.
     */
    private fun hideInputMethodManager() {
        imm.hideSoftInputFromWindow(mView.windowToken, 0)
    }

    // 清除號碼輸入
    private lateinit var btnAlsaTraNumberCancel: View

    // 清除號碼匡icon
    private lateinit var imgAlsaTraNumberCancel: ImageView

    // 清除操作者ID輸入
    private lateinit var btnAlsaTraUserIdCancel: View

    // 清除操作者ID匡icon
    private lateinit var imgAlsaTraUserIdCancel: ImageView

    /** 清除輸入鈕 */
    private fun bindCancelButtons() {
        // Each handler resets the stored value and then clears the field. The clear fires the
        // watcher with empty text. applyFirmNumberRules uses performClick on the number button to
        // reuse this reset.
        btnAlsaTraNumberCancel = mView.findViewById(R.id.btnAlsaTraNumberCancel)
        imgAlsaTraNumberCancel = mView.findViewById(R.id.imgAlsaTraNumberCancel)
        btnAlsaTraNumberCancel.setOnClickListener {
            alsaTraNumber = ""
            editAlsaTraNumber.text.clear()
        }
        btnAlsaTraUserIdCancel = mView.findViewById(R.id.btnAlsaTraUserIdCancel)
        imgAlsaTraUserIdCancel = mView.findViewById(R.id.imgAlsaTraUserIdCancel)
        btnAlsaTraUserIdCancel.setOnClickListener {
            alsaTraUserId = ""
            editAlsaTraUserId.text.clear()
        }
    }

    /** 顯示clear button */
    private fun refreshCancelButtons() {
        // Called from both watchers. The clear button and its icon show only while their field has
        // text.
        val hasNumberInput = editAlsaTraNumber.text.isNotEmpty()
        btnAlsaTraNumberCancel.visibility = if (hasNumberInput) View.VISIBLE else View.GONE
        imgAlsaTraNumberCancel.visibility = if (hasNumberInput) View.VISIBLE else View.GONE

        val hasUserIdInput = editAlsaTraUserId.text.isNotEmpty()
        btnAlsaTraUserIdCancel.visibility = if (hasUserIdInput) View.VISIBLE else View.GONE
        imgAlsaTraUserIdCancel.visibility = if (hasUserIdInput) View.VISIBLE else View.GONE
    }

    /** 號碼規則設定 */
    private fun bindInputs() {
        editAlsaTraNumber = mView.findViewById(R.id.editAlsaTraNumber)
        editAlsaTraUserId = mView.findViewById(R.id.editAlsaTraUserId)
        editAlsaTraNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            // Input is uppercased before the prefix and letter checks. The prefix checks run even
            // while a saved entry is selected. Example: "886912345678" becomes "0912345678" and is
            // written back. The write-back fires this watcher again with the new text, which takes
            // the normal path before the outer call returns.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                var number = (charSequence ?: "").toString()
                number = number.uppercase()
                editAlsaTraNumber.setTextColor(ViewUtils.getColor(context, R.color.black))

                // 國碼 886 / +886 轉為 0 開頭
                if (number.length >= 3 && number.substring(0, 3) == "886") {
                    number = number.substring(3)
                    number = "0$number"
                    alsaTraNumber = number
                    refreshCancelButtons()
                    updateSearchButtonState()
                    clearMismatchedCommonlyNumber(alsaTraNumber)
                    // The text written back passes through SafeExecutor.sanitize, and an empty
                    // string is used if that returns null.
                    val safeStr = SafeExecutor.sanitize(alsaTraNumber)
                    editAlsaTraNumber.text = Editable.Factory.getInstance().newEditable(safeStr ?: "")
                    // Moves the cursor to the end of the rewritten text so typing continues after
                    // the last character.
                    editAlsaTraNumber.setSelection(editAlsaTraNumber.text.length)
                    return
                } else if (number.length >= 4 && number.substring(0, 4) == "+886") {
                    number = number.substring(4)
                    number = "0$number"
                    alsaTraNumber = number
                    refreshCancelButtons()
                    updateSearchButtonState()
                    clearMismatchedCommonlyNumber(alsaTraNumber)
                    val safeStr = SafeExecutor.sanitize(alsaTraNumber)
                    editAlsaTraNumber.text = Editable.Factory.getInstance().newEditable(safeStr ?: "")
                    editAlsaTraNumber.setSelection(editAlsaTraNumber.text.length)
                    return
                }

                // 未選常用號碼時整理輸入的號碼
                if (selectedCommonlyIndex.isEmpty() && number.isNotEmpty()) {
                    number = number.replace(" ", "")
                    // The alsaTraNumber != number guard stops endless re-entry. Writing the text back
                    // fires this watcher again with the same string, and the second call then
                    // finds nothing to change.
                    if (alsaTraNumber != number) {
                        alsaTraNumber = number
                        val lastChar = number.substring(number.length - 1)
                        // The field is only rewritten when the last character matches
                        // myNumberPattern or the length reaches 5, 8 or 11. Otherwise the typed
                        // text stays as is, spaces included, while alsaTraNumber holds the
                        // space-free value.
                        if (myNumberPattern.matches(lastChar) || number.length == 5 || number.length == 8 || number.length == 11) {
                            val safeStr = SafeExecutor.sanitize(alsaTraNumber)
                            editAlsaTraNumber.text = Editable.Factory.getInstance().newEditable(safeStr ?: "")
                            editAlsaTraNumber.setSelection(editAlsaTraNumber.text.length)
                        }
                    }
                    // These run on every keystroke whether or not the field was rewritten, so the
                    // clear buttons and the search state follow alsaTraNumber.
                    refreshCancelButtons()
                    updateSearchButtonState()
                    clearMismatchedCommonlyNumber(alsaTraNumber)
                } else {
                    // While a commonly number is selected, alsaTraNumber follows the stored
                    // phoneNum, not the typed text. The typed text is then checked against the
                    // stored entry, and the selection is dropped if it no longer fits.
                    val selectedNumberText = if (selectedCommonlyIndex.isEmpty()) {
                        number
                    } else {
                        val selectedPhoneNum = commonlyNumbers[selectedCommonlyIndex.toInt()].phoneNum ?: ""
                        selectedPhoneNum
                    }
                    alsaTraNumber = selectedNumberText
                    refreshCancelButtons()
                    updateSearchButtonState()
                    // The typed text is checked here, not alsaTraNumber. A selection of a stored
                    // "0912345678" survives "091234" but is dropped by "0999". An empty field is
                    // contained in any string, so emptying the field keeps the selection.
                    clearMismatchedCommonlyNumber(number)
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })

        editAlsaTraUserId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            // Example: typing "a123" stores "A123" and writes it back. The write-back fires this
            // watcher again with equal text, so the inequality check stops a second rewrite.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                var userId = (charSequence ?: "").toString()
                userId = userId.uppercase(Locale.getDefault())

                alsaTraUserId = userId
                editAlsaTraUserId.setTextColor(ViewUtils.getColor(context, R.color.black))
                refreshCancelButtons()
                updateSearchButtonState()
                if (editAlsaTraUserId.text.toString() != userId) {
                    editAlsaTraUserId.text = Editable.Factory.getInstance().newEditable(userId)
                    editAlsaTraUserId.setSelection(editAlsaTraUserId.text.length)
                }

                // The user ID is checked against both the stored phoneNum and the stored userId of
                // the selected entry, so a typed ID that differs from both drops the selection.
                clearMismatchedCommonlyNumber(userId)
            }

            override fun afterTextChanged(editable: Editable?) {
                
            }
        })
    }

    /** 如果常用號碼和目前輸入資料無法對應就清除之前選過的常用號碼 */
    private fun clearMismatchedCommonlyNumber(number: String) {
        // Keeps the selection only while the stored phoneNum or userId contains the given text as
        // a substring. Otherwise it unmarks the entry, empties both stored values and clears both
        // fields. Those clears fire the watchers again, now with no selection.
        if (selectedCommonlyIndex.isNotEmpty()) {
            val message = commonlyNumbers[selectedCommonlyIndex.toInt()].phoneNum
            if (!(message.orEmpty().contains(number) || commonlyNumbers[selectedCommonlyIndex.toInt()].userId.orEmpty().contains(
                    number
                ))
            ) {
                commonlyNumbers[selectedCommonlyIndex.toInt()].itemSelect = false
                selectedCommonlyIndex = ""
                alsaTraNumber = ""
                alsaTraUserId = ""
                editAlsaTraNumber.text.clear()
                editAlsaTraUserId.text.clear()
            }
        }
    }

    // 輸入區
    /** 點擊常用號碼以外部分 清除號碼欄位焦點和收鍵盤*/
    private fun bindAreaClicks() {
        // imm is assigned here, before the listeners below use it.
        imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        alsaTraNumberAreaEdit = mView.findViewById(R.id.alsaTraNumberAreaEdit)
        alsaTraNumberAreaEdit.setOnClickListener {
            editAlsaTraNumber.requestFocus()
            editAlsaTraNumber.setSelection(editAlsaTraNumber.text.length)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            // Re-running setFirm on a focus tap re-validates the current values, showing the error
            // message and red text for any field that fails.
            setFirm(firmCode, firmName)
        }
        alsaTraUserIdAreaEdit = mView.findViewById(R.id.alsaTraUserIdAreaEdit)
        alsaTraUserIdAreaEdit.setOnClickListener {
            editAlsaTraUserId.requestFocus()
            editAlsaTraUserId.setSelection(editAlsaTraUserId.text.length)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            setFirm(firmCode, firmName)
        }
        emptyArea = mView.findViewById(R.id.emptyArea)
        emptyArea.setOnClickListener {
            editAlsaTraNumber.clearFocus()
            editAlsaTraUserId.clearFocus()
            hideInputMethodManager()
            // When either field is already red, a tap here only drops focus and hides the
            // keyboard. setFirm is not run, so its error message is not shown again.
            if (editAlsaTraNumber.currentTextColor != ViewUtils.getColor(context, R.color.rad_dd2726)
                && editAlsaTraUserId.currentTextColor != ViewUtils.getColor(context, R.color.rad_dd2726)) {
                setFirm(firmCode, firmName)
            }
        }
    }

    // 按鈕
    private fun bindSearchButton() {
        // setFirm runs first so that invalid input gets its message. canSearch itself comes from
        // the last updateSearchButtonState, because setFirm does not recompute it. The tracking
        // event is sent only when a search actually starts.
        btnAlsaTraPaySearch = mView.findViewById(R.id.btnAlsaTraPaySearch)
        btnAlsaTraPaySearch.setOnClickListener {
            hideInputMethodManager()
            setFirm(firmCode, firmName)
            if (canSearch == true) {
                searchAlsaTra()
                context?.let{
                    it.trackEvent(
                        R.string.ga_living_pay_tel,
                        R.string.ga_action_query
                    )
                }
            }
        }
    }

    private fun showLoadingDialog() {
        loadingDialog?.show()
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * The request takes one of two forms. With no saved entry selected it sends the typed number
     * and user ID with a null reference. With a selection it sends nulls for both and uses the
     * entry's seq as the reference. Both forms carry the firm and the save flag.
     */
    private fun searchAlsaTra() {
        showLoadingDialog()
        val data: AlsaTraPaySearchParam.Data
        if (selectedCommonlyIndex.isEmpty()) {
            data = AlsaTraPaySearchParam.Data(
                SessionManager.getCustNo(),
                firmCode,
                alsaTraNumber,
                firmName,
                alsaTraUserId,
                null,
                if (saveCommonlyNumber) "1" else "0"
            )
        } else {
            val refId = commonlyNumbers[selectedCommonlyIndex.toInt()].seq
            data = AlsaTraPaySearchParam.Data(
                SessionManager.getCustNo(),
                firmCode,
                null,
                firmName,
                null,
                refId,
                if (saveCommonlyNumber) "1" else "0"
            )
        }
        addDisposable(
            ApiRequests.searchAlsaTra(
                AlsaTraPaySearchParam(data, "app")
            ).subscribeWith(
                object : NoOpObserver<Any>() {
                    override fun onNext(baseResult: Any) {
                        // The stream value is cast without checking, so any other type throws
                        // ClassCastException here.
                        onResponse(baseResult as AlsaTraPaySearchResult)
                    }

                    // On failure the loading dialog is closed and the generic search error dialog
                    // is shown.
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        dismissLoadingDialog()
                        showSearchError()
                    }

                    // isTradeSuccess shows the error dialog itself on failure, so a failed code
                    // just ends here. On success, empty rtnData shows a message. Otherwise the
                    // activity receives the result, a title made from firmName plus the fee title
                    // string, and firmCode.
                    fun onResponse(resultData: AlsaTraPaySearchResult) {
                        dismissLoadingDialog()
                        val tradeResultCode = resultData.tradeResultCode ?: ""
                        if (isTradeSuccess(tradeResultCode)) {
                            val feeData = resultData.rtnData
                            if (feeData.isNullOrEmpty()) {
                                val data = MessageBuilder.MessageConfig(R.string.living_pay_tel_fee_pay_data_empty_msg)
                                MessageShower.show(data, requireView())
                                return
                            }
                            val title = firmName + ViewUtils.getString(context, R.string.tel_fee_pay_title)
                            mActivity.showFormFragment(resultData, title, firmCode)
                        }
                    }
                })
        )
    }

    /** 檢查回應是否成功或失敗 */
    private fun isTradeSuccess(tradeResultCode: String): Boolean {
        // Only "0001" counts as success. An empty code or any other value shows the error dialog
        // as a side effect and returns false.
        return if (tradeResultCode.isNullOrEmpty() || "0001" != tradeResultCode) {
            showSearchError()
            false
        } else {
            true
        }
    }

    /** 業者號碼規則判斷 */
    private fun applyFirmNumberRules(position: Int) {
        // Runs before selectFirm, so alsaTraNumber still holds what was typed under the previous
        // firm. For any firm code other than 00067051 the length cap is 13, and a number with a
        // letter or longer than 10 is cleared. For example, "021234567890" (12 characters) is
        // cleared when switching. Firm 00067051 gets a cap of 16.
        val firmType = firmList[position].alsaTraFirmType
        if (firmType?.contains("00067051") != true) {
            editAlsaTraNumber.filters = arrayOf(InputFilter.LengthFilter(13))
            if (myNumberPattern.matches(alsaTraNumber) || alsaTraNumber.length > 10) {
                btnAlsaTraNumberCancel.performClick()
            }
        } else {
            editAlsaTraNumber.filters = arrayOf(InputFilter.LengthFilter(16))
        }
    }

    /** 號碼輸入規則 */
    private fun validateAlsaTraNumber(): Boolean {
        // The return value means "invalid". It returns true, after showing the message and turning
        // the text red, when the number is non-empty and its length is not exactly 10; "091234567"
        // (9) is one case. An empty number passes and is reset to black.
        if (alsaTraNumber.isNotEmpty()) {
            val isNotTenDigits = (alsaTraNumber.length > 10 || alsaTraNumber.length < 10)
            if (isNotTenDigits) {
                showPhoneNumberError()
                return true
            }
        }
        editAlsaTraNumber.setTextColor(ViewUtils.getColor(context, R.color.black))
        return false
    }

    /** 操作者ID輸入規則 */
    private fun validateUserId(hasValidUserId: Boolean) {
        // The flag controls only whether the message is shown; the red colour is applied either
        // way. Callers pass false right after a phone number error so that only one message
        // appears at a time. An empty ID counts as acceptable.
        if (editAlsaTraUserId.text.isNotEmpty()) {
            if (editAlsaTraUserId.text.length < MIN_USER_ID_LENGTH) {
                if (hasValidUserId) {
                    MessageShower.show(MessageBuilder.MessageConfig(R.string.tel_fee_pay_user_id_error_msg), requireView())
                }
                editAlsaTraUserId.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
                return
            }
        }
        editAlsaTraUserId.setTextColor(ViewUtils.getColor(context, R.color.black))
    }

    /**
     * For the four known codes it stores firmItem and the code and validates. Code 00067051
     * accepts numbers of 5 to 13 characters, letters included, so "0212" (4) is an error. The
     * other three codes use validateAlsaTraNumber's exact-10 rule. An unknown code clears firmCode
     * but keeps firmName. This method does not refresh canSearch.
     */
    private fun setFirm(firmType: String, firmItem: String) {
        when (firmType) {
            "00067051" -> {
                // 中華電信
                firmName = firmItem
                firmCode = "00067051"
                if (alsaTraNumber.isNotEmpty()) {
                    val isInvalidPhone = alsaTraNumber.length > 13 || alsaTraNumber.length < 5
                    if (isInvalidPhone) {
                        showPhoneNumberError()
                        validateUserId(false)
                        return
                    }
                }
                editAlsaTraNumber.setTextColor(ViewUtils.getColor(context, R.color.black))
                validateUserId(true)
                return
            }

            "00060053" -> {
                // 台灣大哥大
                firmName = firmItem
                firmCode = "00060053"
                if (validateAlsaTraNumber()) {
                    validateUserId(false)
                } else {
                    validateUserId(true)
                }
            }

            "00113052" -> {
                // 遠傳
                firmName = firmItem
                firmCode = "00113052"
                if (validateAlsaTraNumber()) {
                    validateUserId(false)
                } else {
                    validateUserId(true)
                }
            }

            "00956054" -> {
                // 台灣之星
                firmName = firmItem
                firmCode = "00956054"
                if (validateAlsaTraNumber()) {
                    validateUserId(false)
                } else {
                    validateUserId(true)
                }
            }

            else -> {
                firmCode = ""
                editAlsaTraNumber.setTextColor(ViewUtils.getColor(context, R.color.black))
                validateUserId(true)
            }
        }
    }

    /**
     * Code 00067051 gets InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD. Every other code,
     * including empty, gets TYPE_CLASS_NUMBER.
     */
    private fun updateNumberInputType(firmType: String) {
        if (firmType.isNotEmpty() && "00067051" == firmType) {
            editAlsaTraNumber.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            editAlsaTraNumber.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    /**
     * The red colour set here is what emptyArea's click handler checks before it runs setFirm
     * again.
     */
    private fun showPhoneNumberError() {
        MessageShower.show(
            MessageBuilder.MessageConfig(R.string.tel_fee_pay_phone_number_error_msg),
            requireView()
        )
        editAlsaTraNumber.setTextColor(
            ViewUtils.getColor(
                context,
                R.color.rad_dd2726
            )
        )
    }

    /** 查詢失敗原因提示彈窗*/
    private fun showSearchError() {
        // Does nothing when the fragment has no context.
        context?.let {
            ConfirmDialogBuilder(it)
                .setCancelable(true)
                .setMessage(R.string.living_pay_search_error_common_message)
                .addCloseButton(R.string.text_sure)
                .show()
        }
    }

    /**
     * Both radios are driven by fields and toggled by hand on each click, and their checked state
     * is restored from those fields when the view is rebuilt. Only the consent toggle refreshes
     * the search button, because saveCommonlyNumber does not affect canSearch.
     */
    private fun bindConsentViews() {
        radioSetCommonlyTelNumber = mView.findViewById(R.id.radioSetCommonlyTelNumber)
        txtSetCommonlyTelNumber = mView.findViewById(R.id.txtSetCommonlyTelNumber)

        radioSetCommonlyTelNumber.isChecked = saveCommonlyNumber

        radioSetCommonlyTelNumber.setOnClickListener {
            saveCommonlyNumber = !saveCommonlyNumber
            radioSetCommonlyTelNumber.isChecked = saveCommonlyNumber
        }
        txtSetCommonlyTelNumber.setOnClickListener {
            radioSetCommonlyTelNumber.performClick()
        }

        radioConsent = mView.findViewById(R.id.radioConsent)
        txtConsent = mView.findViewById(R.id.txtConsent)
        radioConsent.isChecked = isAgree
        radioConsent.setOnClickListener {
            isAgree = !isAgree
            radioConsent.isChecked = isAgree
            updateSearchButtonState()
        }
        txtConsent.setOnClickListener {
            radioConsent.performClick()
        }

        txtConsentPrecaution = mView.findViewById(R.id.txtConsentPrecaution)
        // 防止連續點擊
        var lastClickTime = 0L
        val clickIntervalTime = 700L
        txtConsentPrecaution.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    val clickTime: Long = System.currentTimeMillis()
                    if (clickTime - lastClickTime > clickIntervalTime) {
                        // A click that starts the fetch does not open the notice page, because the
                        // response handler only stores the content. A later click goes to
                        // showConsentPrecaution.
                        if (noticeContent.isNullOrEmpty() && isRequestPreCaution) {
                            fetchEvleDorNotice()
                        } else {
                            showConsentPrecaution()
                        }
                        lastClickTime = clickTime
                    }
                }
            }
        )
    }

    /** 顯示民生預金注意事項*/
    private fun showConsentPrecaution() {
        // Reads the notice from AppPrefs, not from noticeContent, and passes it to the precaution
        // activity under the bundle key below. When nothing is stored it shows a toast instead.
        val evleDorNotice = AppPrefs.instance.getEvleDorNoticeInfo()
        if (evleDorNotice.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("bundle_living_pay_consent_precaution", evleDorNotice)
            Navigator.launchActivity(
                context,
                EvleDorConsentPrecautionActivity::class.java,
                bundle,
                true
            )
        } else {
            ToastHelper.instance.showToast(
                context,
                ViewUtils.getString(context, R.string.water_pay_consent_precaution_missing),
                0
            )
        }
    }

    /**
     * Called from initViews and from the precaution link. It does nothing once noticeContent is
     * non-empty. An error resets consent to false and falls back to the stored notice. A response
     * sets consent from noticeType: "2" sets it, "1" and "3" clear it, and any other or empty
     * value leaves it unchanged.
     */
    private fun fetchEvleDorNotice() {
        if (noticeContent.isNullOrEmpty()) {
            val evleDorNoticeInfoParam =
                EvleDorNoticeInfoParam(EvleDorNoticeInfoParam.Data(SessionManager.getCustNo()), "app")
            isRequestPreCaution = false
            addDisposable(
                ApiRequests.getEvleDorNoticeInfo(evleDorNoticeInfoParam).subscribeWith(
                    object : NoOpObserver<Any>() {
                        override fun onNext(baseResult: Any) {
                            onResponse(baseResult as EvleDorNoticeInfoResult)
                        }

                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            isRequestPreCaution = true
                            isAgree = false
                            radioConsent.isChecked = isAgree
                            updateSearchButtonState()
                            noticeContent = AppPrefs.instance.getEvleDorNoticeInfo()
                        }

                        fun onResponse(responseData: EvleDorNoticeInfoResult) {
                            isRequestPreCaution = true
                            if (responseData.rtnData.noticeType.isNullOrEmpty() == false) {
                                val noticeType = responseData.rtnData.noticeType
                                when(noticeType){
                                    "2" -> {
                                        isAgree = true
                                        radioConsent.isChecked = isAgree
                                    }
                                    "1" -> {
                                        isAgree = false
                                        radioConsent.isChecked = isAgree
                                    }
                                    "3" -> {
                                        isAgree = false
                                        radioConsent.isChecked = isAgree
                                    }
                                }
                            }
                            updateSearchButtonState()
                            val responseNoticeContent = responseData.rtnData.noticeContent
                            if (responseNoticeContent.isNullOrEmpty()) {
                                noticeContent = AppPrefs.instance.getEvleDorNoticeInfo()
                            } else {
                                noticeContent = responseNoticeContent
                                // The stored notice is replaced only when the response carries
                                // content, so an empty response keeps the previous text.
                                AppPrefs.instance.clearEvleDorNoticeInfo()
                                AppPrefs.instance.setEvleDorNoticeInfo(noticeContent ?: "")
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * Selecting matches entries by seq and clears every itemSelect flag along the way; with
     * duplicate seqs the last match wins. If no entry matches, it returns with all flags cleared
     * and the selection index unchanged. The index is set before fillCommonlyNumber so that the
     * watchers take the selected path. Input type is updated after the fill because the fill sets
     * firmCode.
     */
    private fun showCommonlyNumberDialog() {
        val titleText = getString(R.string.tel_fee_pay_commonly_number_dialog_title)
        val createType = CustomInfoData.CreateDataType.TEL_FEE_PAY_COMMONLY_NUMBER
        val buttonData = CustomInfoData.ButtonData(
            CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.CANCEL_BORDER,
            getString(R.string.text_cancel), "", ""
        )
        val customInfoType = CustomInfoData.createCommonlyTelData(
            titleText, createType, buttonData, commonlyNumbers,
            object : CommonlyNumberListener {
                override fun onCommonlyNumberSelected(seq: String) {
                    var positionSelect = -1
                    for (x in commonlyNumbers.indices) {
                        val commonlyNumber = commonlyNumbers[x]
                        val commonlySeq = commonlyNumber.seq ?: ""
                        if (commonlySeq == seq) {
                            positionSelect = x
                        }
                        commonlyNumber.itemSelect = false
                    }
                    if (positionSelect == -1) return
                    selectedCommonlyIndex = "$positionSelect"
                    fillCommonlyNumber(commonlyNumbers[positionSelect])
                    updateNumberInputType(firmCode)
                    commonlyNumbers[positionSelect].itemSelect = true
                    updateSearchButtonState()
                }

                // Removes the entry locally first, then asks the server to delete it by seq. If
                // the deleted entry is the selected one, the selection and fields are cleared
                // before removeAt, so the watchers fired by those clears never read an index past
                // the shrunk list. If it lies before the selection, the index shifts down, e.g.
                // selected "3" and deleted 1 gives "2".
                override fun onCommonlyNumberDeleteRequested(seq: String) {
                    var positionDelete = -1
                    for (x in commonlyNumbers.indices) {
                        val commonlyNumber = commonlyNumbers[x]
                        val commonlySeq = commonlyNumber.seq ?: ""
                        if (commonlySeq == seq) {
                            positionDelete = x
                        }
                    }
                    if (positionDelete == -1) return
                    if (selectedCommonlyIndex.isNotEmpty() && selectedCommonlyIndex.toInt() == positionDelete) {
                        commonlyNumbers[selectedCommonlyIndex.toInt()].itemSelect = false
                        selectedCommonlyIndex = ""
                        alsaTraNumber = ""
                        alsaTraUserId = ""
                        editAlsaTraNumber.text.clear()
                        editAlsaTraUserId.text.clear()
                        commonlyNumbers.removeAt(positionDelete)
                        if (commonlyNumbers.isEmpty()) {
                            customInfoDialog?.dismiss()
                            // Once the last entry is gone, the dialog closes and the button is
                            // hidden.
                            btnCommonlyTelNumber.visibility = View.INVISIBLE
                        }
                        deleteCommonlyNumber(seq)
                    } else {
                        if (selectedCommonlyIndex.isNotEmpty() && positionDelete < selectedCommonlyIndex.toInt() && selectedCommonlyIndex.toInt() != 0) {
                            selectedCommonlyIndex = "${selectedCommonlyIndex.toInt() - 1}"
                        }
                        commonlyNumbers.removeAt(positionDelete)
                        if (commonlyNumbers.isEmpty()) {
                            customInfoDialog?.dismiss()
                            btnCommonlyTelNumber.visibility = View.INVISIBLE
                        }
                        deleteCommonlyNumber(seq)
                    }
                }
            }
        )
        customInfoDialog = CustomInfoDialogFragment.newInstance(customInfoType)
        customInfoDialog?.show(childFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
    }

    // 有常用號碼才顯示常用號碼鈕
    private fun updateCommonlyNumberVisibility() {
        // INVISIBLE hides the button but keeps its layout space.
        if (commonlyNumbers.size > 0) {
            btnCommonlyTelNumber.visibility = View.VISIBLE
        } else {
            btnCommonlyTelNumber.visibility = View.INVISIBLE
        }
    }

    /** 常用號碼 */
    private fun bindCommonlyNumberButton() {
        // The button stays hidden until the list is known. A click first runs emptyArea's handler
        // to drop focus, hide the keyboard and re-validate; emptyArea is bound later in initViews
        // but before any click can happen. The list is requested only when it is empty, so a list
        // kept across view rebuilds is reused.
        btnCommonlyTelNumber = mView.findViewById(R.id.commonlyNumber)
        btnCommonlyTelNumber.visibility = View.INVISIBLE
        btnCommonlyTelNumber.setOnClickListener {
            emptyArea.performClick()
            showCommonlyNumberDialog()
        }
        if (commonlyNumbers.isEmpty()) {
            requestCommonlyNumbers()
        } else {
            updateCommonlyNumberVisibility()
        }
    }

    /** 取得業人常用號碼*/
    private fun requestCommonlyNumbers() {
        // Replaces commonlyNumbers with the server's phoneData, or with an empty list when there
        // is none. On error the button stays hidden.
        addDisposable(
            ApiRequests.getCommonlyInfo(CommonlyInfoGetParam(CommonlyInfoGetParam.Data(SessionManager.getCustNo(), CommonlyInfo.USED_TYPE_TEL.value), "app")).subscribeWith(
                    object : NoOpObserver<Any>() {
                        override fun onNext(baseResult: Any) {
                            onResponse(baseResult as CommonlyInfoGetResult)
                        }

                        override fun onError(throwable: Throwable) {
                            super.onError(throwable)
                            btnCommonlyTelNumber.visibility = View.INVISIBLE
                        }

                        fun onResponse(responseData: CommonlyInfoGetResult) {
                            commonlyNumbers = responseData.rtnData?.phoneData ?: arrayListOf()
                            updateCommonlyNumberVisibility()
                        }
                    })
        )
    }

    /** 刪除業者常用號碼 */
    private fun deleteCommonlyNumber(feeRefId: String?) {
        // seq is sent as the reference ID together with the phone used-type and the customer
        // number. The caller has already updated the local list, and the response is ignored.
        addDisposable(
            ApiRequests.deleteCommonlyInfo(
                CommonlyInfoDeleteParam(
                    CommonlyInfoDeleteParam.Data(
                        feeRefId,
                        CommonlyInfo.USED_TYPE_TEL.value, SessionManager.getCustNo()
                    ), "app"
                )
            )
                .subscribeWith(DeleteRecentUsedCallback())
        )
    }

    /**
     * The order of these steps matters. The firm list is loaded before bindFirmViews, and the
     * inputs are bound before bindFirmViews may change the number's input type. The consent radios
     * exist before the notice response writes them. The search button is bound before
     * updateSearchButtonState styles it.
     */
    private fun initViews() {
        // 載入電信業者清單
        initFirmList()

        // 常用號碼
        bindCommonlyNumberButton()

        // 手機/市話輸入設置
        bindInputs()

        // 業者選取設置
        bindFirmViews()

        // 輸入焦點點選處理
        bindAreaClicks()

        // ClearButton設置(Icon/Text)
        bindCancelButtons()

        // 資料同意相關設置
        bindConsentViews()

        // 查詢按鈕
        bindSearchButton()

        updateSearchButtonState()

        // Runs on each view creation while noticeContent is still empty, so the notice's
        // noticeType can preset the consent radio.
        fetchEvleDorNotice()
    }

    // 選單點選
    interface FirmSelectListener {
        /**
         * position is the index into firmList of the firm the user tapped.
         */
        fun onFirmSelected(position: Int)
    }

    // 常用號碼點選刪除
    interface CommonlyNumberListener {
        /**
         * seq is matched against CommonlyTelNumber.seq to find the entry to select. The delete
         * callback below uses the same lookup.
         */
        fun onCommonlyNumberSelected(seq: String)

        // 刪除
        fun onCommonlyNumberDeleteRequested(seq: String)
    }
}
