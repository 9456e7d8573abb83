/*
 * Collects a water number split over four input boxes (one character, two, six, and a final box),
 * asks for consent, and sends a water fee query whose successful result is passed to the host
 * activity. When the view is built, it loads the customer's saved water numbers and rewrites
 * 10-character ids into a dashed form. A dialog lists these saved numbers: choosing one fills the
 * four boxes, and deleting one removes it locally and then on the backend. The consent notice is
 * fetched once, cached in AppPrefs and opened from the precaution text. Every text change in any
 * box recomputes the cancel button, the search button and the saved-number selection flags.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.waterpay

import app.qrscan.EvleDorGaTracker
import android.content.Context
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
import android.widget.Toast
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import com.dorviria.mobile.domain.data.model.BaseResult
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyInfoDeleteParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfo
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetResult
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyWater
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoParam
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoResult
import com.dorviria.mobile.domain.data.model.evledor.waterpay.WaterPaySearchParam
import com.dorviria.mobile.domain.data.model.evledor.waterpay.WaterPaySearchResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.EvleDorConsentPrecautionActivity
import app.dialog.LoadingDialog
import navigation.Navigator
import app.intent.ToastHelper
import app.net.NoOpObserver
import app.prefs2.AppPrefs
import app.session.SessionManager
import app.text.ConfirmDialogBuilder
import app.text.DimenUtils
import util.ViewUtils
import java.util.ArrayList
import java.util.Locale

/**
 * Can only be hosted by WaterPayActivity, because onCreateView casts the activity to that type and
 * the cast throws for any other host.
 */
class WaterPaySearchFragment : DisposableFragment() {
    // 由宿主 Activity 提供，用來顯示查詢結果。
    private lateinit var mActivity: WaterPayActivity

    /**
     * Root view inflated in onCreateView; because it is lateinit, any view lookup or keyboard call
     * made before onCreateView throws.
     */
    private lateinit var mView: View

    // 查詢流程共用的 loading dialog。
    private var loadingDialog: LoadingDialog? = null
    /**
     * Kept so that onDeleted can close the open dialog once the last saved number has been
     * removed.
     */
    private var commonlyNumberDialog: CustomInfoDialogFragment? = null
    /**
     * Null or empty means no notice text is held yet; fetchConsentNotice only sends a request in
     * that state, and fills the field from the response or the prefs cache.
     */
    private var noticeContent: String? = ""

    /**
     * Clicking this area clears focus from all four boxes and hides the keyboard; other handlers
     * trigger it with performClick to get the same effect.
     */
    private lateinit var emptyArea: View
    private lateinit var waterNumberAreaEdit: View
    /**
     * Obtained in setupInputClicks; onPause, onDestroyView and the search click all use it to hide
     * the keyboard, so those paths need setupInputClicks to have run.
     */
    private lateinit var imm: InputMethodManager

    // 完整水號字串會串成 A-XX-YYYYYY-Z；waterId 則是送後端查詢、不含分隔符號的字串。
    private var waterNumber: String = ""
    /**
     * Written only by updateSearchButtonState: the four boxes joined with no separator while
     * search is enabled, otherwise the empty string.
     */
    private var waterId: String = ""
    /**
     * The four boxes in order; their lengths (any, 2, 6, any) decide focus moves and whether
     * search is enabled.
     */
    private lateinit var editWaterNumberArea1: EditText
    private lateinit var editWaterNumberArea2: EditText
    private lateinit var editWaterNumberArea3: EditText
    private lateinit var editWaterNumberArea4: EditText
    /**
     * The cancel button and its icon are shown together whenever any box holds text, and are both
     * hidden when every box is empty.
     */
    private lateinit var btnCancel: View
    private lateinit var imgCancel: ImageView

    // 是否設為常用水號；預設為勾選狀態。
    private var commonlyNumberChecked = true

    // 個資同意勾選狀態，以及目前是否可再次查詢個資聲明。
    private var consentChecked = false
    /**
     * Set to false while a notice request is in flight, so a tap on the precaution text opens the
     * cached notice instead of sending a second request; each request outcome sets it back to
     * true.
     */
    private var consentRequired = true
    private lateinit var radioSetCommonlyWaterNumber: RadioButton
    private lateinit var txtSetCommonlyWaterNumber: TextView
    private lateinit var radioConsent: RadioButton
    private lateinit var txtConsent: TextView
    private lateinit var txtConsentPrecaution: TextView

    // 搜尋按鈕同時依賴輸入完整度與同意狀態。
    private var searchEnabled: Boolean = false

    //查詢水費按鈕
    private lateinit var btnWaterPaySearch: Button

    //常用水號
    private lateinit var btnCommonlyWaterNumber: TextView
    /**
     * Replaced by the backend list on fetch; its items' waterId values are rewritten in place into
     * dashed form, and their itemSelect flags mark which entry the dialog shows as chosen.
     */
    private var commonlyWaters: MutableList<CommonlyWater> = ArrayList()

    // 從常用水號清單選取的水號（含分隔符號）。
    private var commonlyWaterIdRaw = ""

    // 初始化常用水號按鈕，尚未取得清單時向後台查詢。
    private fun initCommonlyNumberView() {
        // The saved-number entry button stays INVISIBLE, keeping its layout space, until a
        // non-empty list is known.
        btnCommonlyWaterNumber = mView.findViewById(R.id.commonlyNumber)
        btnCommonlyWaterNumber.visibility = View.INVISIBLE
        btnCommonlyWaterNumber.setOnClickListener {
            // 先收起鍵盤，再開啟常用水號清單。
            emptyArea.performClick()
            showCommonlyNumberDialog()
        }
        // If the list is already held, for example when the view is rebuilt for the same fragment
        // instance, the button is updated from memory without a new request.
        if (commonlyWaters.isEmpty()) {
            // 清單為空時才向後台取得。
            fetchCommonlyWaterNumbers()
        } else {
            updateCommonlyNumberButton()
        }
    }

    /**
     * Requests the saved numbers of the water type for the current customer number, with "app" as
     * the channel value.
     */
    private fun fetchCommonlyWaterNumbers() {

        val param =
                CommonlyInfoGetParam(
                        CommonlyInfoGetParam.Data(
                                SessionManager.getCustNo(),
                                CommonlyInfo.USED_TYPE_WATER.value
                        ),
                        "app"
                )

        // Registered through the base class so the subscription is handled together with the
        // fragment's other disposables.
        addDisposable(
                ApiRequests.getCommonlyInfo(param)
                        .subscribeWith(
                                object : NoOpObserver<CommonlyInfoGetResult>() {

                                    override fun onError(throwable: Throwable) {
                                        super.onError(throwable)
                                        // A failed fetch leaves the entry button hidden, so no
                                        // dialog can be opened.
                                        btnCommonlyWaterNumber.visibility = View.INVISIBLE
                                    }

                                    override fun onNext(responseData: CommonlyInfoGetResult) {
                                        // A null rtnData or waterData becomes an empty list, and
                                        // updateCommonlyNumberButton then hides the button.
                                        commonlyWaters =
                                                responseData.rtnData?.waterData ?: mutableListOf()
                                        updateCommonlyNumberButton()
                                    }
                                }
                        )
        )
    }

    /**
     * Sends a delete request for the given id, which onDeleted passes as the item's seq, with the
     * water type and the customer number; by the time this runs, the local list has already
     * changed.
     */
    fun deleteCommonlyWaterNumber(id: String) {

        val param =
                CommonlyInfoDeleteParam(
                        CommonlyInfoDeleteParam.Data(
                                id,
                                CommonlyInfo.USED_TYPE_WATER.value,
                                SessionManager.getCustNo()
                        ),
                        "app"
                )

        addDisposable(
                ApiRequests.deleteCommonlyInfo(param)
                        .subscribeWith(
                                object : NoOpObserver<BaseResult>() {

                                    // The response is not used; success and failure both leave the
                                    // local list as it is.
                                    override fun onNext(responseData: BaseResult) {}
                                }
                        )
        )
    }

    /** 個資聲明查詢 */
    private fun fetchConsentNotice() {
        // Sends a request only when no notice text is held; otherwise this does nothing, and the
        // precaution click opens the cached notice instead.
        if (noticeContent.isNullOrEmpty()) {

            val param =
                    EvleDorNoticeInfoParam(
                            EvleDorNoticeInfoParam.Data(SessionManager.getCustNo()),
                            "app"
                    )
            // Cleared before subscribing so a tap during the request goes to
            // showConsentPrecaution; both callbacks restore it.
            consentRequired = false

            addDisposable(
                    ApiRequests.getEvleDorNoticeInfo(param)
                            .subscribeWith(
                                    object : NoOpObserver<EvleDorNoticeInfoResult>() {
                                        // On failure, consent is unchecked and search is disabled;
                                        // noticeContent falls back to the prefs cache, and if that
                                        // is empty, the next precaution tap sends the request
                                        // again.
                                        override fun onError(throwable: Throwable) {
                                            super.onError(throwable)
                                            consentRequired = true
                                            consentChecked = false
                                            radioConsent.isChecked = consentChecked
                                            updateSearchButtonState()
                                            noticeContent = AppPrefs.instance.evleDorNoticeInfo
                                        }

                                        // noticeType "2" checks consent; "1" and "3" uncheck it;
                                        // any other value leaves the current state untouched. The
                                        // search button is recomputed afterwards because it
                                        // depends on consentChecked.
                                        override fun onNext(responseData: EvleDorNoticeInfoResult) {
                                            consentRequired = true
                                            responseData.rtnData.let {
                                                // 依 noticeType 設定個資同意勾選狀態。
                                                when (it.noticeType) {
                                                    "1" -> {
                                                        consentChecked = false
                                                        radioConsent.isChecked = consentChecked
                                                    }
                                                    "2" -> {
                                                        consentChecked = true
                                                        radioConsent.isChecked = consentChecked
                                                    }
                                                    "3" -> {
                                                        consentChecked = false
                                                        radioConsent.isChecked = consentChecked
                                                    }
                                                }
                                            }
                                            updateSearchButtonState()
                                            // 獲取說明
                                            noticeContent =
                                                    if (responseData.rtnData.noticeContent.isNullOrEmpty())
                                                            AppPrefs.instance.evleDorNoticeInfo
                                                    else {
                                                        responseData.rtnData.noticeContent.also {
                                                            // The notice is cached in prefs.
                                                            // showConsentPrecaution and the error fallback both
                                                            // read it from prefs later.
                                                            AppPrefs.instance
                                                                    .also { prefs ->
                                                                        prefs.evleDorNoticeInfo = it ?: ""
                                                                    }
                                                        }
                                                    }
                                        }
                                    }
                            )
            )
        }
    }

    companion object {
        /**
         * Takes no arguments; all state starts from the field defaults.
         */
        fun newInstance(): WaterPaySearchFragment {
            return WaterPaySearchFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without being attached; the fragment manager attaches the
        // returned view.
        mView = inflater.inflate(R.layout.fillform_water_pay_search_layout, container, false)
        mActivity = activity as WaterPayActivity
        // 建立查詢時使用的 loading dialog。
        loadingDialog = LoadingDialog(mView.context)

        // initViews relies on this order: updateSearchButtonState needs btnWaterPaySearch from
        // initSearchButton, and the notice callbacks touch radioConsent from initConsentViews.
        initViews()
        return mView
    }

    /** 初始化顯示 */
    private fun initViews() {
        // 初始化常用水號按鈕
        initCommonlyNumberView()

        setupWaterNumberInputs()
        setupInputClicks()
        initCancelButton()
        initConsentViews()
        initSearchButton()
        // 依目前輸入設定搜尋鈕狀態。
        updateSearchButtonState()
        // Started last so that radioConsent and the search button exist before either callback
        // updates them.
        fetchConsentNotice()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard using the view's window token before the view goes away.
        imm.hideSoftInputFromWindow(mView.windowToken, 0)
        loadingDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is also hidden whenever the fragment pauses, for example when the query
        // result or the notice screen is opened.
        imm.hideSoftInputFromWindow(mView.windowToken, 0)
    }

    /** 取得常用水號成功後，顯示常用水號按鈕 */
    private fun updateCommonlyNumberButton() {
        // An empty list hides the button; otherwise it is shown and the list ids are normalised to
        // dashed form for the dialog.
        if (commonlyWaters.isEmpty()) {
            btnCommonlyWaterNumber.visibility = View.INVISIBLE
        } else {
            btnCommonlyWaterNumber.visibility = View.VISIBLE
            // 將獲取的水號依照固定格式顯示
            formatCommonlyWaterIds(commonlyWaters)
        }
    }

    /** 將tempWaterList從後台拿來的水號格式，轉換為統一的格式 */
    private fun formatCommonlyWaterIds(tempWaterList: List<CommonlyWater>) {
        // Only ids of exactly 10 characters are split 1-2-6-1, so "ABCDEFGHIJ" becomes
        // "A-BC-DEFGHI-J". An id that is already dashed is 13 characters long and is left alone,
        // so repeated calls do not change it again. An id of any other length stays undashed, and
        // onSelected then ignores it.
        tempWaterList.indices.forEach { i ->
            // 長度為 10 碼的水號改成 A-XX-YYYYYY-Z 顯示。
            if (tempWaterList[i].waterId?.length == 10) {
                tempWaterList[i].waterId =
                        tempWaterList[i].waterId?.substring(0, 1) +
                                "-" +
                                tempWaterList[i].waterId?.substring(1, 3) +
                                "-" +
                                tempWaterList[i].waterId?.substring(3, 9) +
                                "-" +
                                tempWaterList[i].waterId?.substring(9, 10)
            }
        }
    }

    /**
     * 設定水號四段式輸入框。
     *
     * 欄位寬度隨內容調整，並在輸入達到該段長度時自動移到下一段。
     */
    private fun setupWaterNumberInputs() {
        // Each box gets its own watcher below; the watchers differ only in the dp width used and
        // the length that moves focus on.
        editWaterNumberArea1 = mView.findViewById(R.id.editWaterNumberArea1)
        editWaterNumberArea2 = mView.findViewById(R.id.editWaterNumberArea2)
        editWaterNumberArea3 = mView.findViewById(R.id.editWaterNumberArea3)
        editWaterNumberArea4 = mView.findViewById(R.id.editWaterNumberArea4)

        // 第一段輸入文字後，就把焦點移到第二段。
        editWaterNumberArea1.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {}

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                        // Upper-cases the current text with the default locale; the comparison at
                        // the end of this method writes it back when it differs.
                        val source = (s ?: "").toString().uppercase(Locale.getDefault())
                        val len = source.length

                        // The first box holds one character, so any input moves focus straight to
                        // box two, with the cursor placed at the end of its text.
                        if (len > 0) {
                            // 有輸入文字時欄位開始變寬
                            editWaterNumberArea2.requestFocus()
                            editWaterNumberArea2.setSelection(editWaterNumberArea2.text.length)
                            // 自動擴張這格的寬度
                            var param = editWaterNumberArea1.layoutParams
                            // The box widens to 20 dp when it has text and shrinks to 0 dp when
                            // empty, so an empty box takes no space in the row.
                            param.width = DimenUtils.dpToPxByXdpi(context, 20)
                            editWaterNumberArea1.layoutParams = param
                        } else if (source.isEmpty()) {
                            // 字數變成零時將寬度改回 0
                            var param = editWaterNumberArea1.layoutParams
                            param.width = DimenUtils.dpToPxByXdpi(context, 0)
                            editWaterNumberArea1.layoutParams = param
                        }
                        // The shared state is recomputed on every change, including the second
                        // call caused by the upper-case rewrite below.
                        updateCancelButtonVisibility()
                        updateSearchButtonState()
                        // Passes only this box's text, so saved-number selection flags survive
                        // only while it matches one dashed piece of the chosen saved number.
                        updateCommonlySelection(source)
                        // 將輸入內容轉為大寫。
                        if (editWaterNumberArea1.text.toString() != source) {
                            editWaterNumberArea1.setText(Editable.Factory.getInstance().newEditable(source))
                            editWaterNumberArea1.setSelection(editWaterNumberArea1.text.length)
                        }
                    }

                    override fun afterTextChanged(c: Editable?) {}
                }
        )

        // 第二段輸入滿兩個字即移到第三段。
        editWaterNumberArea2.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {}

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                        // Same upper-casing as box one; this box is 35 dp wide when it has text.
                        val source = (s ?: "").toString().uppercase(Locale.getDefault())
                        val len = source.length

                        if (len > 0) {
                            val param = editWaterNumberArea2.layoutParams
                            param.width = DimenUtils.dpToPxByXdpi(context, 35)
                            editWaterNumberArea2.layoutParams = param
                        } else if (source.isEmpty()) {
                            // 字數變成零時將寬度改回 0
                            var param = editWaterNumberArea2.layoutParams
                            param.width = DimenUtils.dpToPxByXdpi(context, 0)
                            editWaterNumberArea2.layoutParams = param
                        }
                        // Reaching two characters moves focus to box three; a shorter, non-empty
                        // value keeps focus here.
                        if (len >= 2) {
                            editWaterNumberArea3.requestFocus()
                            editWaterNumberArea3.setSelection(editWaterNumberArea3.text.length)

                            // 維持欄位寬度
                            val param = editWaterNumberArea2.layoutParams
                            param.width = DimenUtils.dpToPxByXdpi(context, 35)
                            editWaterNumberArea2.layoutParams = param
                        } else if (len == 0) {
                            // 字數變成零時將寬度改回 0
                            val param = editWaterNumberArea2.layoutParams
                            param.width = DimenUtils.dpToPxByXdpi(context, 0)
                            editWaterNumberArea2.layoutParams = param
                        }
                        updateCancelButtonVisibility()
                        updateSearchButtonState()
                        updateCommonlySelection(source)
                        if (editWaterNumberArea2.text.toString() != source) {
                            editWaterNumberArea2.setText(Editable.Factory.getInstance().newEditable(source))
                            editWaterNumberArea2.setSelection(editWaterNumberArea2.text.length)
                        }
                    }

                    override fun afterTextChanged(c: Editable?) {}
                }
        )

        // 第三段輸入滿六個字後，直接把焦點跳到第四段。
        editWaterNumberArea3.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {}

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                        // Box three is 75 dp wide when it has text.
                        val source = (s ?: "").toString().uppercase(Locale.getDefault())
                        val len = source.length
                        if (len > 0) {
                            val param = editWaterNumberArea3.layoutParams
                            param.width = DimenUtils.dpToPxByXdpi(context, 75)
                            editWaterNumberArea3.layoutParams = param
                        } else if (source.isEmpty()) {
                            // 字數變成零時將寬度改回 0
                            var param = editWaterNumberArea3.layoutParams
                            param.width = DimenUtils.dpToPxByXdpi(context, 0)
                            editWaterNumberArea3.layoutParams = param
                        }

                        // Reaching six characters moves focus to box four, with its cursor at the
                        // end.
                        if (len >= 6) {
                            editWaterNumberArea4.requestFocus()
                            editWaterNumberArea4.setSelection(editWaterNumberArea4.text.length)

                            // 維持欄位寬度
                            val param = editWaterNumberArea3.layoutParams
                            param.width = DimenUtils.dpToPxByXdpi(context, 75)
                            editWaterNumberArea3.layoutParams = param
                        } else if (len == 0) {
                            // 字數變成零時將寬度改回 0
                            val param = editWaterNumberArea3.layoutParams
                            param.width = DimenUtils.dpToPxByXdpi(context, 0)
                            editWaterNumberArea3.layoutParams = param
                        }
                        updateCancelButtonVisibility()
                        updateSearchButtonState()
                        updateCommonlySelection(source)
                        if (editWaterNumberArea3.text.toString() != source) {
                            editWaterNumberArea3.setText(Editable.Factory.getInstance().newEditable(source))
                            editWaterNumberArea3.setSelection(editWaterNumberArea3.text.length)
                        }
                    }

                    override fun afterTextChanged(c: Editable?) {}
                }
        )

        // 第四段
        editWaterNumberArea4.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {}

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                        // Box four is 20 dp wide when it has text and has no further box to move
                        // focus to.
                        val source = (s ?: "").toString().uppercase(Locale.getDefault())
                        val len = source.length
                        if (len > 0) {
                            val param = editWaterNumberArea4.layoutParams
                            param.width = DimenUtils.dpToPxByXdpi(context, 20)
                            editWaterNumberArea4.layoutParams = param
                        } else if (source.isEmpty()) {
                            // 字數變成零時將寬度改回 0
                            var param = editWaterNumberArea4.layoutParams
                            param.width = DimenUtils.dpToPxByXdpi(context, 0)
                            editWaterNumberArea4.layoutParams = param
                        }
                        // Because box four is the last to fill, this is usually the change that
                        // makes the number complete and enables search.
                        updateCancelButtonVisibility()
                        updateSearchButtonState()
                        updateCommonlySelection(source)
                        if (editWaterNumberArea4.text.toString() != source) {
                            editWaterNumberArea4.setText(Editable.Factory.getInstance().newEditable(source))
                            editWaterNumberArea4.setSelection(editWaterNumberArea4.text.length)
                        }
                    }

                    override fun afterTextChanged(c: Editable?) {}
                }
        )
    }

    private fun updateCancelButtonVisibility() {
        // Despite its name, emptyCount is the sum of all four text lengths; only a total of zero
        // hides the cancel controls.
        val emptyCount =
                editWaterNumberArea1.text.length +
                        editWaterNumberArea2.text.length +
                        editWaterNumberArea3.text.length +
                        editWaterNumberArea4.text.length
        if (emptyCount == 0) {
            btnCancel.visibility = View.GONE
            imgCancel.visibility = View.GONE
        } else {
            btnCancel.visibility = View.VISIBLE
            imgCancel.visibility = View.VISIBLE
        }
    }

    private fun setupInputClicks() {
        // 點其他地方或完成輸入，關閉鍵盤
        imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        waterNumberAreaEdit = mView.findViewById(R.id.waterNumberAreaEdit)
        // Tapping the input row focuses the first incomplete box: box one if empty, box two if
        // under 2 characters, box three if under 6, and box four otherwise. For example, "A", "BC"
        // and "" focus box three.
        waterNumberAreaEdit.setOnClickListener {
            // 點選後開啟鍵盤
            if (editWaterNumberArea1.text.isEmpty()) {
                // 協助將焦點推到第一個輸入格
                editWaterNumberArea1.requestFocus()
                editWaterNumberArea1.setSelection(editWaterNumberArea1.text.length)
            } else if (editWaterNumberArea2.text.isEmpty() || editWaterNumberArea2.text.length < 2) {
                // 再來是第二個輸入格
                editWaterNumberArea2.requestFocus()
                editWaterNumberArea2.setSelection(editWaterNumberArea2.text.length)
            } else if (editWaterNumberArea3.text.isEmpty() || editWaterNumberArea3.text.length < 6
            ) {
                // 再來是第三個輸入格
                editWaterNumberArea3.requestFocus()
                editWaterNumberArea3.setSelection(editWaterNumberArea3.text.length)
            } else {
                // 最後是第四個輸入格
                editWaterNumberArea4.requestFocus()
                editWaterNumberArea4.setSelection(editWaterNumberArea4.text.length)
            }
            // Forces the soft keyboard to show after focus has moved, since requestFocus alone
            // does not open it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
        // 點空白區域，關閉鍵盤
        emptyArea = mView.findViewById(R.id.emptyArea)
        // Clears focus from every box so no cursor remains visible, then hides the keyboard.
        emptyArea.setOnClickListener {
            editWaterNumberArea1.clearFocus()
            editWaterNumberArea2.clearFocus()
            editWaterNumberArea3.clearFocus()
            editWaterNumberArea4.clearFocus()
            imm.hideSoftInputFromWindow(mView.windowToken, 0)
        }
    }

    /** 初始化個資勾選及說明的按鈕及文字以及點擊事件 */
    private fun initConsentViews() {

        // 設定常用水號勾選
        radioSetCommonlyWaterNumber = mView.findViewById(R.id.radioSetCommonlyWaterNumber)
        txtSetCommonlyWaterNumber = mView.findViewById(R.id.txtSetCommonlyWaterNumber)
        // The button always mirrors the field; assigning isChecked from the toggled field lets a
        // second tap uncheck it, which a RadioButton does not do on its own.
        radioSetCommonlyWaterNumber.isChecked = commonlyNumberChecked
        radioSetCommonlyWaterNumber.setOnClickListener {
            commonlyNumberChecked = !commonlyNumberChecked
            radioSetCommonlyWaterNumber.isChecked = commonlyNumberChecked
        }
        // Tapping the label acts like tapping the button, so both toggle the same field.
        txtSetCommonlyWaterNumber.setOnClickListener { radioSetCommonlyWaterNumber.performClick() }

        // 個資勾選
        radioConsent = mView.findViewById(R.id.radioConsent)
        txtConsent = mView.findViewById(R.id.txtConsent)
        radioConsent.isChecked = consentChecked
        // Consent is part of the search condition, so every toggle recomputes the search button.
        radioConsent.setOnClickListener {
            // 勾選狀態改變
            consentChecked = !consentChecked
            radioConsent.isChecked = consentChecked
            // 搜尋鈕狀態改變
            updateSearchButtonState()
        }
        txtConsent.setOnClickListener { radioConsent.performClick() }
        // 個資說明
        txtConsentPrecaution = mView.findViewById(R.id.txtConsentPrecaution)
        txtConsentPrecaution.setOnClickListener(
                object : View.OnClickListener {
                    // Per-listener debounce state: taps less than 700 ms apart are ignored. For
                    // example, taps at 1000 ms and 1500 ms run only the first, because 500 is not
                    // greater than 700.
                    var lastClickTime: Long = 0
                    val SPACE_TIME: Long = 700

                    override fun onClick(v: View?) {
                        // 防止快速點擊
                        val currentTime = System.currentTimeMillis()
                        // lastClickTime starts at 0, so the first tap always passes the check.
                        if (currentTime - lastClickTime > SPACE_TIME) {
                            // 在沒有說明內容時，再次查詢後台，有就直接顯示說明頁面
                            if (noticeContent.isNullOrEmpty() && consentRequired) fetchConsentNotice(
                            ) else showConsentPrecaution()
                            lastClickTime = currentTime
                        }
                    }
                }
        )
    }

    /** 取消keypad輸入按鈕，僅用來清除所有欄位 */
    private fun initCancelButton() {
        // The button and the icon share visibility, managed by updateCancelButtonVisibility.
        btnCancel = mView.findViewById(R.id.btnCancel)
        imgCancel = mView.findViewById(R.id.imgCancel)
        btnCancel.setOnClickListener {
            // Clearing each box fires its watcher, which shrinks the box to 0 dp, disables search
            // and clears the derived water strings.
            editWaterNumberArea1.text.clear()
            editWaterNumberArea2.text.clear()
            editWaterNumberArea3.text.clear()
            editWaterNumberArea4.text.clear()
            // 模擬點擊輸入區，重新聚焦輸入格
            waterNumberAreaEdit.performClick()
            // An empty source always clears every selection flag in the saved-number list.
            updateCommonlySelection("")
        }
    }

    /** 初始化查詢按鈕 */
    private fun initSearchButton() {
        btnWaterPaySearch = mView.findViewById(R.id.btnWaterPaySearch)
        // Hides the keyboard first, even when the tap is then ignored.
        btnWaterPaySearch.setOnClickListener {
            // 點選後收起鍵盤
            imm.hideSoftInputFromWindow(mView.windowToken, 0)
            // A second guard besides isClickable: a query is only sent when search is enabled and
            // a joined waterId exists.
            if (!(searchEnabled && waterId.isNotEmpty())) return@setOnClickListener
            // 查詢水費
            searchWaterPay()
            // GA 記錄
            context?.let {
                // The tracking event is recorded once the query has been started, only while a
                // context is attached.
                EvleDorGaTracker.trackEvent(it, R.string.ga_living_pay_water, R.string.ga_action_query, R.string.ga_category_living_pay)
            }
        }
    }

    /** 啟動查詢功能 */
    private fun searchWaterPay() {
        // 搜尋中顯示 loading。
        showLoading()

        // Sends the customer number, a fixed value, the undashed waterId, and "1" or "0" depending
        // on whether the number should be saved as a frequent one.
        val param =
                WaterPaySearchParam(
                        WaterPaySearchParam.Data(
                                SessionManager.getCustNo(),
                                // 這個功能的 CUSTID 寫死
                                "00513965",
                                waterId,
                                if (commonlyNumberChecked) "1" else "0"
                        ),
                        "app"
                )
        addDisposable(
                ApiRequests.searchWaterFee(param)
                        .subscribeWith(
                                object : NoOpObserver<WaterPaySearchResult>() {
                                    // On failure, the loading dialog is closed and the common
                                    // error dialog is shown; nothing is passed to the activity.
                                    override fun onError(throwable: Throwable) {
                                        super.onError(throwable)
                                        dismissLoadingDialog()
                                        showSearchError()
                                    }

                                    override fun onNext(responseData: WaterPaySearchResult) {
                                        dismissLoadingDialog()
                                        // A null trade result code is treated as empty, which
                                        // validateCompanyCode reports as an error.
                                        if (validateCompanyCode(responseData.tradeResultCode ?: "")) {
                                            // The result is given the dashed and undashed strings
                                            // from the fields before the host activity shows it.
                                            responseData.rtnData.waterNumber = waterNumber
                                            responseData.rtnData.waterId = waterId
                                            mActivity.showPaymentResult(responseData.rtnData)
                                        }
                                    }
                                }
                        )
        )
    }

    /**
     * Returns true only for "0001". An empty code or any other code, such as "0002", shows the
     * error dialog and returns false.
     */
    private fun validateCompanyCode(code: String): Boolean {
        if (code.isEmpty()) {
            showSearchError()
            return false
        }
        return if ("0001" != code) {
            showSearchError()
            false
        } else true
    }

    /** 顯示操作錯誤時的錯誤訊息 */
    private fun showSearchError() {
        // The dialog is shown only while a context is attached; it can be cancelled and has a
        // single close button.
        context?.let {
            ConfirmDialogBuilder(it)
                    .setCancelable(true)
                    .setMessage(R.string.living_pay_search_error_common_message)
                    .addCloseButton(R.string.text_sure)
                    .show()
        }
    }

    /** 顯示個資同意聲明頁 */
    private fun showConsentPrecaution() {
        // Reads the notice from the prefs cache rather than the field, so it shows the last stored
        // text; an empty cache shows a toast instead.
        var noticeContent = AppPrefs.instance.evleDorNoticeInfo
        if (noticeContent.isNotEmpty()) {
            var bundle = Bundle()
            bundle.putString("bundle_living_pay_consent_precaution", noticeContent)
            // The notice text is passed to the consent screen under the key
            // "bundle_living_pay_consent_precaution".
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
                    Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * Enabled only when box one and box four are non-empty, box two has exactly 2 characters, box
     * three has exactly 6, and consent is checked. For example, "A", "BC", "DEFGHI" and "J" give
     * waterId "ABCDEFGHIJ" and waterNumber "A-BC-DEFGHI-J".
     */
    private fun updateSearchButtonState() {
        // 搜尋鈕狀態
        searchEnabled =
                editWaterNumberArea1.text.length > 0 &&
                        editWaterNumberArea2.text.length == 2 &&
                        editWaterNumberArea3.text.length == 6 &&
                        editWaterNumberArea4.text.length > 0 &&
                        consentChecked
        if (searchEnabled) {
            waterId =
                    "${editWaterNumberArea1.text}${editWaterNumberArea2.text}${editWaterNumberArea3.text}${editWaterNumberArea4.text}"
            waterNumber =
                    "${editWaterNumberArea1.text}-${editWaterNumberArea2.text}-${editWaterNumberArea3.text}-${editWaterNumberArea4.text}"
            btnWaterPaySearch.isClickable = true
            btnWaterPaySearch.setTextColor(ViewUtils.parseColor("#ffffff"))
            btnWaterPaySearch.background =
                    ViewUtils.getDrawable(context, R.drawable.bg_btn_common_click)
        } else {
            // searchEnabled 為 false 時也清空水號字串。
            waterId = ""
            waterNumber = ""
            btnWaterPaySearch.isClickable = false
            btnWaterPaySearch.setTextColor(ViewUtils.parseColor("#888888"))
            btnWaterPaySearch.background =
                    ViewUtils.getDrawable(context, R.drawable.bg_btn_common_not_click)
        }
    }

    //===============================================================================
    // 常用水號
    //===============================================================================

    /** 顯示常用水號 dialog */
    private fun showCommonlyNumberDialog() {
        // The dialog receives the live commonlyWaters list, so flags and removals made in the
        // listener below act on the same items the fragment holds.
        commonlyNumberDialog = CustomInfoDialogFragment.newInstance(
            CustomInfoData.createCommonlyWaterData(
                getString(R.string.water_pay_commonly_number_dialog_title),
                CustomInfoData.CreateDataType.WATER_PAY_COMMONLY_NUMBER,
                CustomInfoData.ButtonData(CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.CANCEL_BORDER,
                    getString(R.string.text_cancel), "", ""),
                commonlyWaters,
                object: CommonlyWaterSelectListener{
                    override fun onSelected(seq: String) {
                    // Every item is deselected while searching for the matching seq. If no item
                    // matches, the method returns with nothing selected.
                    var tempIsSelectedSeq = -1
                    commonlyWaters.forEachIndexed { i, water ->
                        // 找出所選 seq 的位置，並取消所有項目的選取
                        if ((water.seq ?: "") == seq) tempIsSelectedSeq = i
                        water.itemSelect = false
                    }
                    if (tempIsSelectedSeq==-1) return
                    val selectedWaterId = commonlyWaters[tempIsSelectedSeq].waterId ?: ""
                    // Only dashed ids, meaning those formatCommonlyWaterIds rewrote, are filled
                    // into the boxes; any other id leaves the boxes unchanged and nothing
                    // selected.
                    if (selectedWaterId.contains("-")) {
                        // Stored before filling so the watchers' updateCommonlySelection calls
                        // find each box value among its pieces; the item is flagged after filling,
                        // so no clearing during the fill can undo it.
                        commonlyWaterIdRaw = selectedWaterId
                        // 將常用水號填入輸入欄位
                        fillWaterNumber(commonlyWaterIdRaw)
                        // 設定list內對應seq為已選記號
                        commonlyWaters[tempIsSelectedSeq].itemSelect = true
                    }
                    }

                    // Removes only the first item whose seq matches, removing it locally before
                    // the backend call.
                    override fun onDeleted(seq: String) {
                    for (i in commonlyWaters.indices) {
                        // 逐筆比對找到指定的序號，並從結果列表中刪除
                        if ((commonlyWaters[i].seq ?: "") == seq) {
                            commonlyWaters.removeAt(i)
                            break
                        }
                    }
                    // When the last item is removed, the dialog is closed and the entry button is
                    // hidden, so an empty list cannot be opened.
                    if (commonlyWaters.isEmpty()) {
                        // 清單已無內容時，關閉常用水號dialog
                        commonlyNumberDialog?.dismiss()
                        // 收起常用水號入口鈕
                        btnCommonlyWaterNumber.visibility = View.INVISIBLE
                    }
                    // 清除後台資料
                    deleteCommonlyWaterNumber(seq)
                    }
                }
            )
        )
        // A new dialog is created and shown on each tap, tagged with the dialog class's simple
        // name.
        commonlyNumberDialog?.show(parentFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
    }

    /**
     * Callbacks from the saved-number dialog; both identify the item by its seq value.
     */
    interface CommonlyWaterSelectListener {
        /**
         * 選取常用水號時呼叫。
         * @param seq 識別所選項目的唯一標識碼
         */
        fun onSelected(seq: String)

        /**
         * 刪除常用水號時呼叫。
         * @param seq 識別所執行刪除項目的唯一標識碼
         */
        fun onDeleted(seq: String)
    }


    //===============================================================================
    // 共用方法
    //===============================================================================
    private fun updateCommonlySelection(source: String?) {
        // Selection flags are cleared unless source exactly equals one dash-separated piece of the
        // last chosen saved number. For example, with "A-BC-DEFGHI-J", typing "BC" in box two
        // keeps them, while "BD" clears them; an empty or null source always clears them.
        var clearSelection = true
        if (!source.isNullOrEmpty()) {
            commonlyWaterIdRaw.split("-").forEach {
                if (source == it) {
                    clearSelection = false
                }
                if (!clearSelection) return@forEach
            }
        }
        if (clearSelection) {
            commonlyWaters.forEach {
                it.itemSelect = false
            }
        }
    }
    private fun showLoading() {
        // Shown when a query starts and dismissed from either query callback.
        loadingDialog?.show()
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    // 將含分隔符號的水號依序填入四段輸入框。
    private fun fillWaterNumber(waterNumberRaw: String?) {
        // A null input does nothing. Pieces 0 to 3 fill boxes one to four, and each setText fires
        // that box's watcher, which moves focus and recomputes the search button. A shorter input
        // fills only the first boxes, and each piece beyond the fourth shows a format-error toast.
        waterNumberRaw?.run {
            val splitWaterNumber = this.split("-")
            splitWaterNumber.forEachIndexed { i, value ->
                when(i) {
                    0 -> editWaterNumberArea1.setText(Editable.Factory.getInstance().newEditable(value))
                    1 -> editWaterNumberArea2.setText(Editable.Factory.getInstance().newEditable(value))
                    2 -> editWaterNumberArea3.setText(Editable.Factory.getInstance().newEditable(value))
                    3 -> editWaterNumberArea4.setText(Editable.Factory.getInstance().newEditable(value))
                    else -> ToastHelper.instance.showToast(context,"資料格式異常，請手動輸入正確水號", Toast.LENGTH_SHORT)
                }
            }
        }
    }

}
