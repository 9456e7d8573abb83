/*
 * Runs a fuel tax bill search screen inside a navigation graph. The user enters a user ID, a
 * write-off number, an amount, a payment date and an auth code, either by hand or from a QR scan
 * result, and ticks a consent box. Text watchers clean up each field and call updateSubmitButton,
 * which stores in canSubmit whether every field is filled and consent is given. onNextClicked then
 * runs validateInputs and, only if both checks pass, submitSearch. At view creation
 * fetchNoticeInfo loads the consent notice, sets the consent state from its type and keeps its
 * text in AppPrefs, where openConsentPrecaution reads it; a successful search moves to the payment
 * fragment with the entered values and the returned uuid.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.qrscan.EvleDorGaTracker
import app.qrscan.trackEvent
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import com.dorviria.mobile.domain.data.model.accountNumberFormat
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoParam
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo.EvleDorNoticeInfoResult
import com.dorviria.mobile.domain.data.model.evledor.fueltax.FuelTaxSearchParam
import com.dorviria.mobile.domain.data.model.evledor.fueltax.FuelTaxSearchResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.EvleDorConsentPrecautionActivity
import app.binding.FuelTaxSearchBinding
import app.text.ConfirmDialogBuilder
import app.dialog.LoadingDialog
import message.MessageBuilder
import message.MessageShower
import app.net.NoOpObserver
import permission.PermissionRequest
import app.prefs2.AppPrefs
import app.session.SessionManager
import util.ViewUtils
import navigation.Navigator
import app.intent.ToastHelper
import java.util.Calendar
import java.util.Locale

/**
 * Expects to be hosted by FuelTaxNavigationActivity, in a NavController graph that holds
 * action_fuelTaxFragment_to_fuelTaxPaymentFragment; the lateinit view fields are assigned in
 * bindViews before any listener is attached.
 */
class FuelTaxSearchFragment : DisposableFragment() {

    private lateinit var edtUserID: EditText
    private lateinit var imgUserIDCancel: ImageView

    private lateinit var edtWriteOff: EditText
    private lateinit var imgWriteOffAccountCancel: ImageView

    private lateinit var edtPaymentAmount: EditText
    private lateinit var imgPaymentAmountCancel: ImageView

    private lateinit var txtPaymentDateChooser: TextView
    private lateinit var txtPaymentDate: TextView

    private lateinit var edtAuthCode: EditText
    private lateinit var imgAuthCodeCancel: ImageView

    private lateinit var btnNext: Button
    private lateinit var txtConsentPrecaution: TextView
    private lateinit var radioConsent: RadioButton
    private lateinit var txtConsent: TextView

    private lateinit var navController: NavController
    private var _binding: FuelTaxSearchBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding, which is why loadingDialog and
     * bindViews come after the inflate call.
     */
    private val binding: FuelTaxSearchBinding get() = _binding!!

    // Logic Variables
    private var consentChecked = false
    /**
     * Recomputed by updateSubmitButton after every field or consent change and read by
     * onNextClicked; it only checks that each field is non-empty and consent is on, leaving length
     * and range rules to validateInputs.
     */
    private var canSubmit = false
    /**
     * Set while a message is on screen and cleared two seconds later by showMessage, so at most
     * one message appears per two seconds.
     */
    private var messageShown = false
    private var inputMethodManager: InputMethodManager? = null
    private var loadingDialog: LoadingDialog? = null

    // Date Picker Variables
    private var pickedYear: Int? = 0
    /**
     * Last date chosen in the picker, with the month zero-based as DatePickerDialog reports it; a
     * value of 0 is treated as nothing picked, and showDatePicker then uses today's value.
     */
    private var pickedMonth: Int? = 0
    private var pickedDay: Int? = 0

    // Permission Helper
    private val permissionHelper: PermissionRequest = PermissionRequest(
        R.string.camera_permissions,
        R.string.dialog_permission_camera_title,
        R.string.camera_permissions,
        listOf("android.permission.CAMERA")
    )

    /**
     * Write-off number with all spaces removed; the edit field shows it formatted, while this raw
     * value is what validation checks and the search sends.
     */
    private var writeOffNo: String = ""

    /**
     * Last amount text written back by the amount watcher; it stops the watcher from re-entering
     * endlessly and is checked against the 100000 limit in validateInputs.
     */
    private var paymentAmountValue: String = ""
    /**
     * Picked date as digits only, year then two-digit month and day, sent as the payment date in
     * the search request.
     */
    private var paymentDate: String = ""
    /**
     * Slashed label text of the picked date, kept outside the view so bindViews can restore the
     * label when the view is recreated.
     */
    private var paymentDateDigits: String = ""

    /**
     * False only while a notice request is in flight; the consent precaution click reads it so
     * that it does not start a second request.
     */
    private var noticeReady = true
    /**
     * Starts empty so the first fetchNoticeInfo call sends a request; once it holds notice text,
     * later calls do nothing.
     */
    private var noticeContent: String? = ""

    // Constants
    companion object {
        /**
         * Minimum user ID length; a non-empty ID shorter than this fails validateInputs.
         */
        private const val digitLimit = 8
    }

    // ==========================================
    // Lifecycle Methods
    // ==========================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FuelTaxSearchBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(binding.root.context)
        // bindViews must run before setupViews, since the listeners and updateSubmitButton use the
        // lateinit views it assigns.
        bindViews()
        setupViews()
        setupToolbar()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        // The listener keeps its own lastClickTime, so taps within 700 ms of the last accepted tap
        // are dropped and the permission request and scan screen are not opened twice.
        binding.layoutFuelTax.qrCodeButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 700) {
                    permissionHelper.request(this@FuelTaxSearchFragment, object : PermissionRequest.Callback {
                        override fun onGranted() {
                            // 1992 is the request code that onActivityResult matches to read the
                            // scan result.
                            FuelTaxQRCodeActivity.LAUNCHER.launchForResult(this@FuelTaxSearchFragment, 1992)
                        }
                    })
                    lastClickTime = now
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled scan or any other request code is ignored, leaving the form as it is.
        if (requestCode == 1992 && resultCode == Activity.RESULT_OK) {
            val fuelTaxData = FuelTaxQRCodeActivity.LAUNCHER.getFuelTaxData(data)
            applyQrCodeData(fuelTaxData)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwarding the result lets permissionHelper learn the outcome and call onGranted.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
        // The loading dialog is closed when the screen stops so it is not left over another
        // screen; a request still running calls dismissLoading again when it ends.
        dismissLoading()
        hideKeyboard()
    }

    // ==========================================
    // UI Initialization
    // ==========================================

    private fun bindViews() {
        // User ID
        edtUserID = binding.layoutFuelTax.userIdEdit
        imgUserIDCancel = binding.layoutFuelTax.userIdCancel

        // Write Off
        edtWriteOff = binding.layoutFuelTax.writeOffEdit
        imgWriteOffAccountCancel = binding.layoutFuelTax.writeOffCancel

        // Payment Amount
        edtPaymentAmount = binding.layoutFuelTax.paymentAmountEdit
        imgPaymentAmountCancel = binding.layoutFuelTax.paymentAmountCancel

        // Payment Date
        txtPaymentDateChooser = binding.layoutFuelTax.paymentDateTitle
        txtPaymentDate = binding.layoutFuelTax.paymentDateText
        // paymentDateDigits outlives the view, so a date picked before the view was recreated is
        // shown again instead of the hint, and the hint comparison in updateSubmitButton counts
        // the date as set.
        if (ViewUtils.isNotEmpty(paymentDateDigits)) {
            txtPaymentDate.text = paymentDateDigits
            txtPaymentDate.setTextColor(ViewUtils.getColor(context, R.color.black))
        }

        // Auth Code
        edtAuthCode = binding.layoutFuelTax.authCodeEdit
        imgAuthCodeCancel = binding.layoutFuelTax.authCodeCancel

        // Buttons & Other
        btnNext = binding.btnNext
        txtConsentPrecaution = binding.txtConsentPrecaution
        radioConsent = binding.radioConsent
        txtConsent = binding.txtConsent

        // Also called again from setupViews; this first call gives the button its disabled look
        // before any listener exists.
        updateSubmitButton()
    }

    private fun setupViews() {
        setupTextWatchers()
        initInputMethodManager()
        setupConsent()
        updateSubmitButton()
        // Requests the consent notice as soon as the views exist; its answer may set
        // consentChecked before the user touches the box.
        fetchNoticeInfo()
    }

    private fun setupTextWatchers() {
        // 下一步按鈕
        btnNext.setOnClickListener { onNextClicked() }

        // 日期選擇
        txtPaymentDateChooser.setOnClickListener { showDatePicker() }

        // UserID Logic (大寫 + 檢查)
        edtUserID.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each edit forces the ID to upper case by writing it back with setText, which
            // re-enters this watcher; the second pass finds the text already upper case and stops,
            // so typing "ab" leaves "AB" after one nested call.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s?.toString() ?: ""
                val upper = input.uppercase(Locale.getDefault())

                edtUserID.setTextColor(ViewUtils.getColor(context, R.color.black))
                updateClearIcons()
                updateSubmitButton()

                if (edtUserID.text.toString() != upper) {
                    edtUserID.setText(Editable.Factory.getInstance().newEditable(upper))
                    // Moves the cursor back to the end after the rewrite so typing continues after
                    // the last character.
                    edtUserID.setSelection(edtUserID.text?.length ?: 0)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // WriteOff Logic (格式化)
        edtWriteOff.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The text is stripped of spaces and compared with writeOffNo; on a change the raw
            // value is stored and the field is rewritten through accountNumberFormat. That rewrite
            // fires this watcher again, and as long as the formatted text strips back to the same
            // value, the equality check ends the loop.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s?.toString() ?: ""
                val newValue = input.replace(" ", "")

                val isEqual = writeOffNo == newValue

                if (!isEqual) {
                    writeOffNo = newValue
                    edtWriteOff.setText(
                        Editable.Factory.getInstance().newEditable(newValue.accountNumberFormat())
                    )
                    edtWriteOff.setSelection(edtWriteOff.text?.length ?: 0)
                }

                edtWriteOff.setTextColor(ViewUtils.getColor(context, R.color.black))
                updateClearIcons()
                updateSubmitButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Payment Amount Logic
        edtPaymentAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s?.toString() ?: ""
                // A lone 0 is cleared, so typing 0 into an empty field leaves it empty and a typed
                // amount cannot begin with that digit.
                if (input == "0") {
                    edtPaymentAmount.setText(Editable.Factory.getInstance().newEditable(""))
                    edtPaymentAmount.setSelection(0)
                } else if (paymentAmountValue != s.toString()) {
                    // Writes the text back once and caches it, so the nested watcher call sees it
                    // equal to paymentAmountValue and stops. Clearing the field also passes
                    // through here, which empties paymentAmountValue and makes validateInputs skip
                    // the limit check.
                    paymentAmountValue = s.toString()
                    edtPaymentAmount.setText(Editable.Factory.getInstance().newEditable(paymentAmountValue))
                    edtPaymentAmount.setSelection(paymentAmountValue.length)
                }
                edtPaymentAmount.setTextColor(ViewUtils.getColor(context, R.color.black))
                updateClearIcons()
                updateSubmitButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Auth Code Logic
        edtAuthCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The auth code is not rewritten; each edit only resets the error color and refreshes
            // the clear icons and the button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                edtAuthCode.setTextColor(ViewUtils.getColor(context, R.color.black))
                updateClearIcons()
                updateSubmitButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Clear Icons
        imgUserIDCancel.setOnClickListener { edtUserID.text?.clear() }
        imgWriteOffAccountCancel.setOnClickListener { edtWriteOff.text?.clear() }
        imgPaymentAmountCancel.setOnClickListener { edtPaymentAmount.text?.clear() }
        imgAuthCodeCancel.setOnClickListener { edtAuthCode.text?.clear() }
    }

    /**
     * Each clear icon is shown only while its field has text; the date label has no icon.
     */
    private fun updateClearIcons() {
        imgUserIDCancel.visibility = if (edtUserID.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        imgWriteOffAccountCancel.visibility = if (edtWriteOff.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        imgPaymentAmountCancel.visibility = if (edtPaymentAmount.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        imgAuthCodeCancel.visibility = if (edtAuthCode.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    private fun updateSubmitButton() {
        // The date counts as set once the label no longer shows the kgi_payment_date_hint string,
        // so the label text is the only date state checked here; the write-off check reads
        // writeOffNo rather than the view text.
        canSubmit = edtUserID.text.isNotEmpty() &&
                writeOffNo.isNotEmpty() &&
                edtPaymentAmount.text.isNotEmpty() &&
                txtPaymentDate.text != ViewUtils.getString(context, R.string.kgi_payment_date_hint) &&
                edtAuthCode.text.isNotEmpty() &&
                consentChecked

        // Only the look changes; the button stays clickable, and onNextClicked checks canSubmit
        // itself.
        if (canSubmit) {
            btnNext.setTextColor(ViewUtils.parseColor("#ffffff"))
            btnNext.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_click)
        } else {
            btnNext.setTextColor(ViewUtils.parseColor("#888888"))
            btnNext.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_not_click)
        }
    }

    private fun setupConsent() {
        radioConsent.isChecked = consentChecked
        radioConsent.setOnClickListener { toggleConsent() }
        txtConsent.setOnClickListener { radioConsent.performClick() }

        // With no notice text and no request in flight, a tap starts a fetch instead of opening
        // the screen, so the user has to tap again once it arrives. While a request is in flight,
        // or once text exists, the precaution screen opens. Taps within 700 ms of the last
        // accepted one are dropped.
        txtConsentPrecaution.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 700) {
                    if (noticeContent.isNullOrEmpty() && noticeReady) {
                        fetchNoticeInfo()
                    } else {
                        openConsentPrecaution()
                    }
                    lastClickTime = now
                }
            }
        })
    }

    private fun setupToolbar() {
        getNavigationActivity()?.setTitleAndStatus(
            resources.getString(R.string.fueltax_payment_title), true, true
        )
    }

    // ==========================================
    // Logic & Event Handlers
    // ==========================================

    private fun openConsentPrecaution() {
        // Reads the notice from AppPrefs, not from noticeContent; fetchNoticeInfo writes it there,
        // and an empty value shows a toast instead of the screen.
        val notice = AppPrefs.instance.evleDorNoticeInfo
        if (notice.isNotEmpty()) {
            val data = Bundle()
            data.putString("bundle_living_pay_consent_precaution", notice)
            Navigator.launchActivity(context, EvleDorConsentPrecautionActivity::class.java, data, true)
        } else {
            ToastHelper.instance.showToast(
                context,
                ViewUtils.getString(context, R.string.water_pay_consent_precaution_missing),
                0
            )
        }
    }

    /**
     * Consent lives in consentChecked and is pushed to the radio button by hand, so each tap flips
     * it and overwrites the button's own checked state.
     */
    private fun toggleConsent() {
        consentChecked = !consentChecked
        radioConsent.isChecked = consentChecked
        updateSubmitButton()
    }

    private fun onNextClicked() {
        hideKeyboard()
        // canSubmit covers empty fields and consent, and validateInputs covers lengths and the
        // amount limit; both must hold before a request is sent.
        if (canSubmit && validateInputs()) {
            submitSearch()
        }
        // The tracking event is sent on every tap, whether or not a search starts.
        context?.let { it.trackEvent(R.string.ga_living_pay_fuel_costs, R.string.ga_action_query) }
    }

    /**
     * Each failing field turns red and makes the result false, and each passing field is reset to
     * black; empty fields pass here because canSubmit already rejects them. With a 5-character
     * user ID and a 3-character auth code, only the user ID message shows, both fields turn red
     * and false is returned. With a valid ID, a short write-off number and an amount of 200000,
     * both fields turn red but showMessage lets only the first message through.
     */
    private fun validateInputs(): Boolean {
        // Only the user ID check decides whether the later checks may show their message
        val isUserIdValid: Boolean

        if (edtUserID.text.isNotEmpty() && edtUserID.text.length < digitLimit) {
            showMessage(MessageBuilder.MessageConfig(R.string.tel_fee_pay_user_id_error_msg))
            isUserIdValid = false
            edtUserID.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
        } else {
            edtUserID.setTextColor(ViewUtils.getColor(context, R.color.black))
            isUserIdValid = true
        }

        var isValid = isUserIdValid

        // The write-off number, without spaces, needs at least 16 characters.
        if (writeOffNo.isNotEmpty() && writeOffNo.length < 16) {
            if (isUserIdValid) {
                showMessage(MessageBuilder.MessageConfig(R.string.kgi_fee_write_off_number_error))
            }
            edtWriteOff.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            isValid = false
        } else {
            edtWriteOff.setTextColor(ViewUtils.getColor(context, R.color.black))
        }

        // toInt runs on the cached amount text; 100000 passes and 100001 fails.
        if (paymentAmountValue != "" && paymentAmountValue.toInt() > 100000) {
            if (isUserIdValid) {
                showMessage(MessageBuilder.MessageConfig(R.string.kgi_fee_payment_amount_error))
            }
            edtPaymentAmount.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            isValid = false
        } else {
            edtPaymentAmount.setTextColor(ViewUtils.getColor(context, R.color.black))
        }

        // The auth code needs at least 6 characters.
        if (edtAuthCode.text.isNotEmpty() && edtAuthCode.text.length < 6) {
            if (isUserIdValid) {
                showMessage(MessageBuilder.MessageConfig(R.string.kgi_fee_verify_code_error))
            }
            edtAuthCode.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            isValid = false
        } else {
            edtAuthCode.setTextColor(ViewUtils.getColor(context, R.color.black))
        }

        return isValid
    }

    /**
     * Takes Any and shows something only when it is a MessageBuilder or a String; the flag is set
     * either way and blocks further calls until the delayed reset runs.
     */
    private fun showMessage(config: Any) {
        if (!messageShown) {
            messageShown = true
            if (config is MessageBuilder) {
                MessageShower.show(config, requireView())
            } else if (config is String) {
                MessageShower.show(MessageBuilder.MessageConfig(message = config), requireView())
            }
            // The flag is cleared on a Handler after 2000 ms, so any message request within two
            // seconds of an accepted one is dropped.
            Handler().postDelayed({ messageShown = false }, 2000)
        }
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // A stored value of 0 is read as nothing picked, and the matching part of the current date
        // is used instead.
        val year = if (pickedYear == 0) calendar.get(Calendar.YEAR) else pickedYear
        val month = if (pickedMonth == 0) calendar.get(Calendar.MONTH) else pickedMonth
        val day = if (pickedDay == 0) calendar.get(Calendar.DAY_OF_MONTH) else pickedDay

        val datePickerDialog = context?.let { ctxt ->
            DatePickerDialog(
                ctxt,
                DatePickerDialog.OnDateSetListener { _, y, m, d ->
                    val monthStr = if (m + 1 < 10) "0${m + 1}" else "${m + 1}"
                    val dayStr = if (d < 10) "0$d" else "$d"
                    // The dialog counts months from zero, so m is raised by one and both parts are
                    // padded to two digits; m = 2 and d = 5 give "03" and "05", so paymentDate is
                    // the year followed by 0305 and the label shows year/03/05.
                    paymentDate = "$y$monthStr$dayStr"
                    val formattedDate = "$y/$monthStr/$dayStr"
                    txtPaymentDate.text = formattedDate
                    // The slashed text is saved so bindViews can restore the label, and
                    // updateSubmitButton then sees that the hint has been replaced.
                    paymentDateDigits = formattedDate
                    txtPaymentDate.setTextColor(ViewUtils.getColor(context, R.color.black))
                    updateSubmitButton()
                    // The pick is stored so the next dialog opens on it.
                    pickedYear = y
                    pickedMonth = m
                    pickedDay = d
                },
                year ?: 0,
                month ?: 0,
                day ?: 0
            )
        }
        datePickerDialog?.show()
    }

    private fun fetchNoticeInfo() {
        // Runs only while no notice text is held, so the API call is skipped once content has been
        // loaded.
        if (noticeContent.isNullOrEmpty()) {
            val param = EvleDorNoticeInfoParam(
                EvleDorNoticeInfoParam.Data(SessionManager.getCustNo()),
                "app"
            )

            // Set false before subscribing and back to true in both onNext and onError, so the
            // precaution click does not start a second request in the meantime.
            noticeReady = false

            val disposable = ApiRequests.getEvleDorNoticeInfo(param)
                .subscribeWith(object : NoOpObserver<EvleDorNoticeInfoResult>() {
                    override fun onNext(responseData: EvleDorNoticeInfoResult) {
                        noticeReady = true
                        if (responseData.rtnData.noticeType != null &&
                            responseData.rtnData.noticeType != ""
                        ) {
                            // Type "2" pre-checks consent, "1" and "3" clear it, and any other
                            // non-empty type leaves consentChecked as it was.
                            when (responseData.rtnData.noticeType) {
                                "1" -> { consentChecked = false; radioConsent.isChecked = consentChecked }
                                "2" -> { consentChecked = true; radioConsent.isChecked = consentChecked }
                                "3" -> { consentChecked = false; radioConsent.isChecked = consentChecked }
                            }
                        }
                        updateSubmitButton()

                        // Empty content falls back to what AppPrefs already holds; new content
                        // replaces the stored notice so openConsentPrecaution reads the latest
                        // text.
                        if (responseData.rtnData.noticeContent.isNullOrEmpty()) {
                            noticeContent = AppPrefs.instance.evleDorNoticeInfo
                        } else {
                            noticeContent = responseData.rtnData.noticeContent
                            AppPrefs.instance.clearEvleDorNoticeInfo()
                            AppPrefs.instance.evleDorNoticeInfo = noticeContent ?: ""
                        }
                    }
                    // On failure consent is cleared and any stored notice is reused, so text from
                    // an earlier successful fetch still lets the precaution screen open.
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        noticeReady = true
                        consentChecked = false
                        radioConsent.isChecked = consentChecked
                        updateSubmitButton()
                        noticeContent = AppPrefs.instance.evleDorNoticeInfo
                    }
                })
            addDisposable(disposable)
        }
    }

    private fun submitSearch() {
        // The loading dialog is dismissed in both onNext and onError, and also in onStop.
        showLoading()
        val param = FuelTaxSearchParam(
            FuelTaxSearchParam.Data(
                SessionManager.getCustNo(),
                edtUserID.text.toString(),
                writeOffNo,
                edtPaymentAmount.text.toString(),
                paymentDate,
                edtAuthCode.text.toString()
            )
        )

        // The request carries the stripped writeOffNo and the digits-only paymentDate, while the
        // payment fragment later receives the slashed label text as the deadline.
        val disposable = ApiRequests.searchFuelTax(param)
            .subscribeWith(object : NoOpObserver<FuelTaxSearchResult>() {
                override fun onNext(resultData: FuelTaxSearchResult) {
                    dismissLoading()
                    // Only a resultCode of "200" together with a tradeResultCode of "0001" counts
                    // as success; any other pair shows the common error dialog.
                    if ("200" == resultData.resultCode && "0001" == resultData.tradeResultCode) {
                        val bundle = Bundle().apply {
                            putString("bundle_living_pay_fuel_tax_user_id", edtUserID.text.toString())
                            putString("bundle_living_pay_fuel_tax_payment_amount", edtPaymentAmount.text.toString())
                            putString("bundle_living_pay_fuel_tax_write_off_no", writeOffNo)
                            putString("bundle_living_pay_fuel_tax_dead_line", txtPaymentDate.text.toString())
                            putString("bundle_living_pay_fuel_tax_verify_code", edtAuthCode.text.toString())
                            putString("bundle_living_pay_payment_uuid", resultData.rtnData?.uuid)
                        }
                        // The uuid from rtnData may be null, in which case the key is stored with
                        // a null value.
                        navController.navigate(R.id.action_fuelTaxFragment_to_fuelTaxPaymentFragment, bundle)
                    } else {
                        showErrorDialog()
                    }
                }
                // Network failures go to the host activity's showApiError rather than the error
                // dialog.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    getNavigationActivity()?.showApiError()
                    dismissLoading()
                }
            })
        addDisposable(disposable)
    }

    private fun showErrorDialog() {
        // Returns without showing anything when the fragment has no context.
        ConfirmDialogBuilder(context ?: return)
            .setCancelable(true)
            .setMessage(getString(R.string.living_pay_search_error_common_message))
            .addCloseButton(R.string.text_sure)
            .show()
    }

    /**
     * The scanned values go into the edit fields through setText, so the write-off and amount
     * watchers run and refresh writeOffNo, paymentAmountValue and the clear icons.
     */
    private fun applyQrCodeData(fuelTaxData: FuelTaxQRCodeActivity.FuelTaxData) {
        binding.layoutFuelTax.writeOffEdit.setText(fuelTaxData.noticeNo)
        binding.layoutFuelTax.paymentAmountEdit.setText(fuelTaxData.amount)
        paymentDateDigits = fuelTaxData.paymentDeadline
        paymentDate = fuelTaxData.paymentDeadline
        txtPaymentDate.setTextColor(Color.BLACK)
        // Two slashes are inserted, the second at index 7 after the first has shifted the text, so
        // an 8-digit value abcdefgh becomes abcd/ef/gh; paymentDate keeps the raw digits for the
        // request.
        if (fuelTaxData.paymentDeadline.length >= 7) {
            txtPaymentDate.text = StringBuilder(fuelTaxData.paymentDeadline)
                .insert(4, '/')
                .insert(7, '/')
        }
    }

    // ==========================================
    // Helper Methods
    // ==========================================

    private fun getNavigationActivity(): FuelTaxNavigationActivity {
        // A plain cast, which throws if the fragment is detached or hosted by another activity
        // type.
        return activity as FuelTaxNavigationActivity
    }

    private fun initInputMethodManager() {
        // Must run before hideKeyboard can do anything; while the manager is null, hideKeyboard
        // does nothing.
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Uses the root view's window token to close the keyboard whichever field in the layout has
     * focus.
     */
    private fun hideKeyboard() {
        val view = binding.root
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Called only from submitSearch; that request dismisses the dialog again in both its result
     * and error paths.
     */
    private fun showLoading() {
        loadingDialog?.show()
    }
}
