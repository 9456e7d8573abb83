/*
 * Runs the parking fee search screen. The user types or picks a saved plate, chooses a car type
 * and ticks consent, and the fee lookup result is then handed to the payment screen. onCreateView
 * inflates and wires the views only once, but it refreshes the toolbar and the saved plates every
 * time the view is created. selectedCommonlyIndex ties the editor's current input to an entry in
 * commonlyCarNumbers, and edits, type changes and deletions keep it in step. updateSearchButton
 * recomputes the searchEnabled gate after every input or consent change. The consent notice text
 * is fetched on demand and cached in AppPrefs.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.kgibank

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
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.dorviria.mobile.domain.data.model.BaseResult
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete.CommonlyInfoDeleteParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyCarNumber
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfo
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetParam
import com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget.CommonlyInfoGetResult
import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.controlcindtype.ControlBindCarType
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoParam
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoResult
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.kgibank.CarFeeKGPaySearchParam
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.kgibank.CarFeeKGPaySearchResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.EvleDorConsentPrecautionActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.ParkingFeeNavigationActivity
import app.dialog.LoadingDialog
import app.member.eticket.DisposableFragment
import navigation.Navigator
import app.intent.ToastHelper
import kotlin.jvm.internal.Ref
import message.MessageBuilder
import message.MessageShower
import app.net.NoOpObserver
import app.prefs2.AppPrefs
import app.qrscan.EvleDorGaTracker
import app.api.request.ApiRequests
import screenconfig.IndexSelectionListener
import screenconfig.TextActionListener
import app.session.SessionManager
import app.text.ConfirmDialogBuilder
import app.evledor.ui.CarNumberInput
import util.ViewUtils

class ParkingFeeKGSearchFragment : DisposableFragment() {

    private lateinit var navController: NavController
    private var rootView: View? = null
    private lateinit var emptyArea: View
    private lateinit var btnCommonlyCarNumber: TextView
    /**
     * Mirrors the last result of updateSearchButton. The button only changes colour and is never
     * disabled, so taps still arrive and the click handler checks this flag.
     */
    private var searchEnabled: Boolean = false
    private lateinit var btnCarNumberSearch: Button
    private var layoutCarInfo: ViewGroup? = null
    private var carNumberEditor: CarNumberInput? = null
    private lateinit var txtSetCommonlyCarNumber: TextView
    private lateinit var radioSetCommonlyCarNumber: RadioButton
    /**
     * Holds the consent notice text. It starts empty so that the first loadConsentNotice call
     * fetches it, and it stays empty after a failed load if nothing is cached.
     */
    private var consentContent: String? = ""
    private lateinit var txtConsentPrecaution: TextView
    /**
     * Is false while a notice request is in flight. This stops ThrottledClickListener from
     * starting a second request before the first one returns.
     */
    private var consentRequestable: Boolean = true
    private lateinit var txtConsent: TextView
    private var consentChecked: Boolean = false
    private var toolbarTitle: String? = ""
    /**
     * Sent as feeRefId in the search and passed on to the payment screen. It stays "" when the
     * argument is missing.
     */
    private var kgGroupType: String = ""
    private lateinit var radioConsent: RadioButton
    /**
     * Replaced on each successful load. It is then changed in place by deletions (removeAt) and by
     * itemSelect flag updates.
     */
    private var commonlyCarNumbers: MutableList<CommonlyCarNumber> = mutableListOf()
    /**
     * Index into commonlyCarNumbers stored as a string, where "" means no saved plate is selected.
     * Every use converts it with toInt, so it must be reset or shifted whenever the list changes.
     */
    private var selectedCommonlyIndex: String = ""
    private var loadingDialog: LoadingDialog? = null
    /**
     * Holds whichever dialog was shown last, either the car type list or the saved plate list.
     * Both dismiss through this field.
     */
    private var carTypeDialog: CustomInfoDialogFragment? = null
    /**
     * Defaults to true and is sent as isOften, "1" or "0", with every search.
     */
    private var isSaveCommonlyChecked = true
    /**
     * Set for two seconds after a message is shown. Further messages in that window are dropped.
     */
    private var toastShowing = false
    private var inputMethodManager: InputMethodManager? = null
    /**
     * The car type dialog reports a position, and that position indexes this list.
     */
    private val carTypes = ControlBindCarType().carTypes

    /**
     * Fire-and-forget observer for deletes. The local list has already been updated before the
     * request is sent, so the response changes nothing.
     */
    class DeleteRecentUsedObserver : NoOpObserver<BaseResult>() {
        override fun onNext(`object`: BaseResult) {
            handleDeleteResponse(`object` as BaseResult)
        }

        private fun handleDeleteResponse(responseData: BaseResult) {
            // The delete result is not used.
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeps the inflated view across calls. When the fragment is recreated from the back
        // stack, inflation and listener setup are skipped and the existing state is reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.parking_fee_kg_search, container, false)
            loadingDialog = LoadingDialog(requireContext())

            // Order matters. bindViews must run before initCarNumberEditor because the editor
            // binds into layoutCarInfo. setupViews comes last because it touches the bound views
            // and reads the editor.
            readArguments()
            bindViews()
            initInputMethodManager()
            initCarNumberEditor()
            setupViews()
        }

        // Both of these run on every view creation, so the title and saved plates are current
        // after returning from the next screen.
        setToolbarTitle()
        loadCommonlyCarNumbers()

        return rootView
    }

    private fun readArguments() {
        arguments?.let {
            // These are the same keys this fragment writes into the bundle on a successful search,
            // so the next screen reads them the same way.
            toolbarTitle = it.getString("bundle_living_pay_parking_fee_toolbar_title_name")
            kgGroupType = it.getString("bundle_living_pay_parking_fee_kg_group_type").orEmpty()
        }
    }

    private fun setToolbarTitle() {
        castNavigationActivity().updateState(toolbarTitle, true, true)
    }

    /**
     * The cast throws if the fragment is hosted by any other activity, or by none.
     */
    private fun castNavigationActivity(): ParkingFeeNavigationActivity {
        return activity as ParkingFeeNavigationActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before any search can be started. handleCarFeeResponse navigates through this
        // controller.
        navController = Navigation.findNavController(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the loading dialog so it does not stay on screen after the view is gone.
        dismissLoading()
        hideKeyboard()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun initInputMethodManager() {
        inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private fun initCarNumberEditor() {
        // Without a context the editor stays null, and every carNumberEditor?. call below does
        // nothing.
        if (context == null) return
        carNumberEditor = CarNumberInput(requireContext())

        carNumberEditor?.let { editor ->
            val params = editor.bindViews(layoutCarInfo)
            params?.setListener(object : CarNumberInput.CarNumberInputListener {
                override fun onFocusMoved() {
                    showKeyboard()
                }

                override fun onInputChanged() {
                    updateSearchButton()
                }

                // Acts only when a saved plate is selected. If the new first part equals
                // carNumberPart1, nothing changes. Otherwise the item's itemSelect is cleared and
                // the whole input is wiped, which also resets selectedCommonlyIndex.
                override fun onArea1Changed(editNum1: String) {
                    if (selectedCommonlyIndex.isNotEmpty()) {
                        if (carNumberEditor?.carNumberPart1 == editNum1) return
                        commonlyCarNumbers[selectedCommonlyIndex.toInt()].itemSelect = false
                        clearCarNumberInput()
                    }
                }

                // The empty-area click drops field focus and the keyboard before the dialog opens.
                override fun onCarTypeClicked() {
                    emptyArea.performClick()
                    showCarTypeDialog()
                }

                // Same rule as onArea1Changed, applied to the second part.
                override fun onArea2Changed(editNum2: String) {
                    if (selectedCommonlyIndex.isNotEmpty()) {
                        if (carNumberEditor?.carNumberPart2 == editNum2) return
                        commonlyCarNumbers[selectedCommonlyIndex.toInt()].itemSelect = false
                        clearCarNumberInput()
                    }
                }

                override fun onCancelClicked() {
                    clearCarNumberInput()
                }

                override fun onError(errorStr: String) {
                    showToast(errorStr)
                }
            })
        }
    }

    private fun setupViews() {
        setupEmptyAreaListeners()
        setupCommonlyButton()
        setupConsentListeners()
        // First paint of the button. consentChecked starts false, so the button starts greyed out.
        updateSearchButton()
        loadConsentNotice()
    }

    private fun setupCommonlyButton() {
        // Hidden but still taking layout space until updateCommonlyButton finds saved plates.
        btnCommonlyCarNumber.visibility = View.INVISIBLE
        btnCommonlyCarNumber.setOnClickListener {
            emptyArea.performClick()
            showCommonlyCarNumberDialog()
        }
    }

    private fun setupEmptyAreaListeners() {
        emptyArea.setOnClickListener {
            carNumberEditor?.clearCarNumberFocus()
            hideKeyboard()
        }

        // Focus and keyboard are always dropped. The search only starts if the gate is open and
        // the editor validates the plate. Tracking is recorded only after the search has been
        // started.
        btnCarNumberSearch.setOnClickListener {
            emptyArea.performClick()
            hideKeyboard()
            if (!searchEnabled) return@setOnClickListener
            if (carNumberEditor?.validateCarNumber() == true) {
                searchCarFee()
                context?.let {
                    EvleDorGaTracker.trackParkingCity(
                        it,
                        toolbarTitle,
                        R.string.ga_action_query,
                        R.string.ga_category_living_pay
                    )
                }
            }
        }
    }

    private fun setupConsentListeners() {
        // The field is the source of truth. Each click flips the field and then forces the radio
        // to match it, so the radio's own toggle does not matter.
        radioSetCommonlyCarNumber.isChecked = isSaveCommonlyChecked
        radioSetCommonlyCarNumber.setOnClickListener {
            isSaveCommonlyChecked = !isSaveCommonlyChecked
            radioSetCommonlyCarNumber.isChecked = isSaveCommonlyChecked
        }

        // The label forwards its taps to the radio, so both toggle the same state.
        txtSetCommonlyCarNumber.setOnClickListener {
            radioSetCommonlyCarNumber.performClick()
        }

        radioConsent.isChecked = consentChecked
        radioConsent.setOnClickListener {
            consentChecked = !consentChecked
            radioConsent.isChecked = consentChecked
            // Consent is one of the search gate conditions, so the button is recomputed here.
            updateSearchButton()
        }

        txtConsent.setOnClickListener {
            radioConsent.performClick()
        }

        // A fresh LongRef starts at 0, so the first tap always gets through the 700 ms throttle.
        txtConsentPrecaution.setOnClickListener(
            ThrottledClickListener(
                lastClickTime = Ref.LongRef(),
                intervalMillis = 700L,
                fragment = this
            )
        )
    }

    private fun showConsentPrecaution() {
        // Reads the cached copy in AppPrefs, not consentContent. loadConsentNotice keeps that
        // cache filled when the server sends text.
        val content = AppPrefs.instance.getEvleDorNoticeInfo()
        val context = context

        if (content.isNotEmpty()) {
            val bundle = Bundle().apply {
                putString("bundle_living_pay_consent_precaution", content)
            }
            Navigator.launchActivity(context, EvleDorConsentPrecautionActivity::class.java, bundle, true)
        } else {
            // With no cached notice, the user gets a short message instead of the precaution
            // screen.
            ToastHelper.instance.showToast(context, ViewUtils.getString(context, R.string.water_pay_consent_precaution_missing), 0)
        }
    }

    private fun loadCommonlyCarNumbers() {
        val param = CommonlyInfoGetParam(
            data = CommonlyInfoGetParam.Data(
                custNo = SessionManager.getCustNo(),
                usedType = CommonlyInfo.USED_TYPE_CAR.value
            ),
            host = "app"
        )
        // On a non-"200" result, the list and button are left as they were. On an error, the
        // button is only refreshed from the current list.
        addDisposable(
            ApiRequests.getCommonlyInfo(param)
                .subscribeWith(object : NoOpObserver<CommonlyInfoGetResult>() {
                    override fun onNext(`object`: CommonlyInfoGetResult) {
                        handleCommonlyCarsResponse(`object` as CommonlyInfoGetResult)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        updateCommonlyButton()
                    }

                    private fun handleCommonlyCarsResponse(responseData: CommonlyInfoGetResult) {
                        if (ViewUtils.isNotEmpty(responseData.resultCode) && responseData.resultCode == "200") {
                            // A null rtnData or carData becomes an empty list, which hides the
                            // button.
                            commonlyCarNumbers = responseData.rtnData?.carData ?: mutableListOf()
                            // The old index pointed into the replaced list, so the selection is
                            // dropped.
                            selectedCommonlyIndex = ""
                            updateCommonlyButton()
                        }
                    }
                })
        )
    }

    private fun updateCommonlyButton() {
        if (commonlyCarNumbers.size > 0) {
            btnCommonlyCarNumber.visibility = View.VISIBLE
        } else {
            btnCommonlyCarNumber.visibility = View.INVISIBLE
        }
    }

    private fun showToast(message: String?) {
        // A null message or one arriving within 2000 ms of the last shown message is ignored.
        if (toastShowing) return
        if (message == null) return
        toastShowing = true
        val config = MessageBuilder.MessageConfig(message = message)
        MessageShower.show(config, requireView())
        Handler().postDelayed({ toastShowing = false }, 2000)
    }

    /**
     * Open only when both plate parts are non-empty, their lengths total at most 7, a car type
     * code and name are set, and consent is ticked. For example, parts "ABC" and "1234" total 7
     * and pass, while "ABCD" and "1234" total 8 and fail.
     */
    private fun updateSearchButton() {
        val enabled = if (ViewUtils.isNotEmpty(carNumberEditor?.inputPart1) &&
            ViewUtils.isNotEmpty(carNumberEditor?.inputPart2)
        ) {
            val part1Length = carNumberEditor?.inputPart1?.length ?: 0
            val part2Length = carNumberEditor?.inputPart2?.length ?: 0

            when {
                part1Length < 1 || part2Length < 1 -> false
                part1Length + part2Length > 7 -> false
                else -> ViewUtils.isNotEmpty(carNumberEditor?.carType) &&
                        ViewUtils.isNotEmpty(carNumberEditor?.carTypeName) &&
                        consentChecked
            }
        } else {
            false
        }

        // Kept in a field because the click handler checks it rather than the button's state.
        searchEnabled = enabled
        val context = context

        if (enabled) {
            // Only the colours and background change. The button still receives taps.
            btnCarNumberSearch.setTextColor(ViewUtils.parseColor("#ffffff"))
            btnCarNumberSearch.setBackground(ViewUtils.getDrawable(context, R.drawable.bg_btn_common_click))
        } else {
            btnCarNumberSearch.setTextColor(ViewUtils.parseColor("#888888"))
            btnCarNumberSearch.setBackground(ViewUtils.getDrawable(context, R.drawable.bg_btn_common_not_click))
        }
    }

    /**
     * Clears the input and selection index but not the item's itemSelect flag. Callers that need
     * the flag cleared do that themselves.
     */
    private fun clearCarNumberInput() {
        carNumberEditor?.clearInput()
        emptyArea.performClick()
        selectedCommonlyIndex = ""
    }

    private fun bindViews() {
        // Runs only after inflation. If rootView were null here, the lateinit fields would stay
        // unset and later access would throw.
        rootView?.let {
            emptyArea = it.findViewById(R.id.emptyArea)
            btnCommonlyCarNumber = it.findViewById(R.id.commonlyNumber)
            layoutCarInfo = it.findViewById(R.id.layoutCarInfo)
            radioSetCommonlyCarNumber = it.findViewById(R.id.radioSetCommonlyCarNumber)
            txtSetCommonlyCarNumber = it.findViewById(R.id.txtSetCommonlyCarNumber)
            radioConsent = it.findViewById(R.id.radioConsent)
            txtConsent = it.findViewById(R.id.txtConsent)
            txtConsentPrecaution = it.findViewById(R.id.txtConsentPrecaution)
            btnCarNumberSearch = it.findViewById(R.id.btnCarNumberSearch)
        }
    }

    private fun selectCommonlyCarNumber(carNumber: CommonlyCarNumber?) {
        // A null entry, for example from getOrNull past the end, leaves the editor untouched.
        carNumber?.let { carNumberEditor?.bindCarNumber(it) }
    }

    private fun loadConsentNotice() {
        // Fetches only when no text is held. While the request runs, consentRequestable is false.
        if (consentContent.isNullOrEmpty()) {
            val param = EvleDorNoticeInfoParam(
                data = EvleDorNoticeInfoParam.Data(custNo = SessionManager.getCustNo()),
                host = "app"
            )
            consentRequestable = false
            addDisposable(
                ApiRequests.getEvleDorNoticeInfo(param)
                    .subscribeWith(object : NoOpObserver<EvleDorNoticeInfoResult>() {
                        override fun onNext(`object`: EvleDorNoticeInfoResult) {
                            handleNoticeResponse(`object` as EvleDorNoticeInfoResult)
                        }

                        // On failure, consent is unticked and the search gate is recomputed. The
                        // text falls back to the AppPrefs cache, which may itself be empty.
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            consentRequestable = true
                            consentChecked = false
                            radioConsent.isChecked = consentChecked
                            updateSearchButton()
                            consentContent = AppPrefs.instance.getEvleDorNoticeInfo()
                        }

                        private fun handleNoticeResponse(responseData: EvleDorNoticeInfoResult) {
                            consentRequestable = true

                            // noticeType "2" ticks consent, while "1" and "3" untick it. Any other
                            // value or null leaves the current state.
                            responseData.rtnData.noticeType?.let { noticeType ->
                                when (noticeType) {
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
                            updateSearchButton()

                            // An empty server text keeps the cached copy. Non-empty text replaces
                            // the cache so showConsentPrecaution displays it.
                            if (responseData.rtnData.noticeContent.isNullOrEmpty()) {
                                consentContent = AppPrefs.instance.getEvleDorNoticeInfo()
                            } else {
                                consentContent = responseData.rtnData.noticeContent
                                AppPrefs.instance.clearEvleDorNoticeInfo()
                                AppPrefs.instance.setEvleDorNoticeInfo(consentContent.orEmpty())
                            }
                        }
                    })
            )
        }
    }

    private fun showCarTypeDialog() {
        val context = context
        carTypeDialog = CustomInfoDialogFragment.newInstance(
            CustomInfoData.createCarTypeData(
                ViewUtils.getString(context, R.string.parking_fee_ch_select_car_type_title),
                CustomInfoData.CreateDataType.PARKING_FEE_CAR_TYPE,
                CustomInfoData.ButtonData(
                    CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.CANCEL_BORDER,
                    getString(R.string.text_cancel), null, null
                ),
                carTypes,
                object : IndexSelectionListener {
                    // The chosen position is converted with carTypeTransferToKG before it is
                    // stored in the editor. If a saved plate was selected, the input and selection
                    // are then wiped, since its stored type no longer matches.
                    override fun onIndexSelected(index: Int) {
                        carTypeDialog?.dismiss()
                        carNumberEditor?.setCarType(
                            ControlBindCarType.carTypeTransferToKG(carTypes[index].carType),
                            carTypes[index].carTypeName.orEmpty()
                        )
                        updateSearchButton()
                        if (selectedCommonlyIndex.isNotEmpty()) {
                            clearCarNumberInput()
                        }
                    }
                }
            )
        )
        carTypeDialog?.show(childFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
    }

    private fun showCommonlyCarNumberDialog() {
        val title = getString(R.string.parking_fee_kg_pay_commonly_number_dialog_title)
        carTypeDialog = CustomInfoDialogFragment.newInstance(
            CustomInfoData.createCommonlyCarNumberData(
                title,
                CustomInfoData.CreateDataType.PARKING_PAY_COMMONLY_CAR_NUMBER,
                CustomInfoData.ButtonData(
                    CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.WHITE_COLOR,
                    getString(R.string.text_cancel), null, null
                ),
                commonlyCarNumbers,
                object : TextActionListener {
                    // Finds the entry whose seq equals id. The loop does not stop early, so the
                    // last match wins. It clears every itemSelect flag along the way, even when no
                    // match is found.
                    override fun onFirstAction(id: String) {
                        var selectIndex = -1
                        commonlyCarNumbers.forEachIndexed { index, carNumber ->
                            if (carNumber.seq.orEmpty() == id) {
                                selectIndex = index
                            }
                            carNumber.itemSelect = false
                        }
                        if (selectIndex == -1) return
                        // Records the position and loads that plate into the editor. The search
                        // gate is then recomputed because both parts and the type may have
                        // changed.
                        selectedCommonlyIndex = selectIndex.toString()
                        selectCommonlyCarNumber(commonlyCarNumbers.getOrNull(selectIndex))
                        updateSearchButton()
                    }

                    // Deletes the entry with seq equal to id, first from the local list and then
                    // on the server.
                    override fun onSecondAction(id: String) {
                        var selectIndex = -1
                        commonlyCarNumbers.forEachIndexed { index, carNumber ->
                            if (carNumber.seq.orEmpty() == id) {
                                selectIndex = index
                            }
                        }
                        if (selectIndex == -1) return

                        // Keeps the selection pointing at the same plate after removeAt. With the
                        // selection at "3", deleting index 1 shifts it to "2", deleting index 3
                        // clears it, and deleting index 5 leaves it at "3".
                        when {
                            selectedCommonlyIndex.isNotEmpty() &&
                                    selectedCommonlyIndex.toInt() == selectIndex -> {
                                commonlyCarNumbers[selectIndex].itemSelect = false
                                selectedCommonlyIndex = ""
                            }
                            selectedCommonlyIndex.isNotEmpty() &&
                                    selectIndex < selectedCommonlyIndex.toInt() &&
                                    selectedCommonlyIndex.toInt() != 0 -> {
                                selectedCommonlyIndex = (selectedCommonlyIndex.toInt() - 1).toString()
                            }
                        }

                        commonlyCarNumbers.removeAt(selectIndex)
                        // Once the last saved plate is removed, the dialog closes and the entry
                        // button hides.
                        if (commonlyCarNumbers.isEmpty()) {
                            carTypeDialog?.dismiss()
                            btnCommonlyCarNumber.visibility = View.INVISIBLE
                        }
                        deleteCommonlyCarNumber(id)
                    }
                }
            )
        )
        carTypeDialog?.show(childFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
    }

    private fun deleteCommonlyCarNumber(seq: String) {
        // Identified by seq together with the car usage type and customer number. The result is
        // ignored by DeleteRecentUsedObserver.
        val param = CommonlyInfoDeleteParam(
            data = CommonlyInfoDeleteParam.Data(
                seq = seq,
                usedType = CommonlyInfo.USED_TYPE_CAR.value,
                custNo = SessionManager.getCustNo()
            ),
            host = "app"
        )
        addDisposable(
            ApiRequests.deleteCommonlyInfo(param).subscribeWith(DeleteRecentUsedObserver())
        )
    }

    /**
     * Ignores taps that come within intervalMillis of the last accepted tap, and ignored taps do
     * not move the clock. With 700 ms, taps at 1000, 1500 and 1800 ms pass, drop and pass, because
     * 1800 − 1000 = 800.
     */
    private class ThrottledClickListener(
        private val lastClickTime: Ref.LongRef,
        private val intervalMillis: Long,
        private val fragment: ParkingFeeKGSearchFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime.element > intervalMillis) {
                // If no text is held and no request is running, the tap only starts a fetch, and
                // the user must tap again to see the notice. Otherwise the tap opens the notice.
                if (fragment.consentContent.isNullOrEmpty() && fragment.consentRequestable) {
                    fragment.loadConsentNotice()
                } else {
                    fragment.showConsentPrecaution()
                }
                lastClickTime.element = now
            }
        }
    }

    private fun searchCarFee() {
        showLoading()

        // Sends the saved entry's values and its seq only while the selected entry still matches
        // the editor. That means its carNum equals "part1-part2", for example "ABC-1234", and its
        // carType equals the editor's. Any other input is sent as typed, without a seq.
        val data = if (selectedCommonlyIndex.isNotEmpty() &&
            commonlyCarNumbers[selectedCommonlyIndex.toInt()].carNum ==
            "${carNumberEditor?.inputPart1}-${carNumberEditor?.inputPart2}" &&
            commonlyCarNumbers[selectedCommonlyIndex.toInt()].carType == carNumberEditor?.carType
        ) {
            CarFeeKGPaySearchParam.Data(
                custNo = SessionManager.getCustNo(),
                feeRefId = kgGroupType,
                carNum = commonlyCarNumbers[selectedCommonlyIndex.toInt()].carNum,
                carType = commonlyCarNumbers[selectedCommonlyIndex.toInt()].carType,
                seq = commonlyCarNumbers[selectedCommonlyIndex.toInt()].seq,
                isOften = if (isSaveCommonlyChecked) "1" else "0"
            )
        } else {
            CarFeeKGPaySearchParam.Data(
                custNo = SessionManager.getCustNo(),
                feeRefId = kgGroupType,
                carNum = "${carNumberEditor?.inputPart1}-${carNumberEditor?.inputPart2}",
                carType = carNumberEditor?.carType,
                isOften = if (isSaveCommonlyChecked) "1" else "0"
            )
        }

        // The same object is passed on to the payment screen, so that screen sees exactly what was
        // searched.
        val carFeeParam = CarFeeKGPaySearchParam(
            data = data,
            host = "app"
        )

        addDisposable(
            ApiRequests.searchCarFeeKgi(carFeeParam)
                .subscribeWith(object : NoOpObserver<CarFeeKGPaySearchResult>() {
                    override fun onNext(`object`: CarFeeKGPaySearchResult) {
                        handleCarFeeResponse(`object` as CarFeeKGPaySearchResult)
                    }

                    // A transport failure shows the host activity's API error dialog. A
                    // server-side rejection shows showSearchError instead.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoading()
                        castNavigationActivity().showApiErrorDialog()
                    }

                    private fun handleCarFeeResponse(resultData: CarFeeKGPaySearchResult) {
                        dismissLoading()

                        // Success needs both resultCode "200" and statusCode "0001". Any other
                        // combination shows the generic search error.
                        if ("200" == resultData.resultCode && "0001" == resultData.rtnData?.statusCode) {
                            val bundle = Bundle().apply {
                                putString(
                                    "bundle_living_pay_parking_fee_toolbar_title_name",
                                    toolbarTitle
                                )
                                putString(
                                    "bundle_living_pay_parking_fee_kg_group_type",
                                    kgGroupType
                                )
                                // The request and the result both travel as Parcelables, so the
                                // payment screen needs no new lookup.
                                putParcelable("bundle_living_pay_parking_fee_ch_car_fee_param", carFeeParam)
                                putParcelable("bundle_living_pay_parking_fee_ch_car_fee_data", resultData)
                            }
                            navController.navigate(
                                R.id.action_parkingFeeKGSearchFragment_to_parkingFeeKGCarPaymentFragment,
                                bundle
                            )
                        } else {
                            showSearchError()
                        }
                    }
                })
        )
    }

    private fun showSearchError() {
        // Does nothing once the fragment is detached and has no context.
        context?.let {
            ConfirmDialogBuilder(it)
                .setCancelable(true)
                .setMessage(getString(R.string.living_pay_search_error_common_message))
                .addCloseButton(R.string.text_sure)
                .show()
        }
    }

    private fun showLoading() {
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    private fun hideKeyboard() {
        // Uses the root view's window token. It does nothing before inflation or when no input
        // manager was obtained.
        rootView?.let {
            inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Called from the editor's onFocusMoved callback.
     */
    private fun showKeyboard() {
        if (rootView == null) return
        // Shows the soft keyboard for the field that has just received focus.
        rootView?.findFocus()?.let { inputMethodManager?.showSoftInput(it, 0) }
    }

}
