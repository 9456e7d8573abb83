/*
 * Shows the payment form for one phone-fee search result. The user picks one of the returned
 * bills, then enters an ID number, a bank from a code list and an account, or fills these from a
 * saved commonly account, and finally confirms and submits. newInstance puts the search result and
 * feeRefId into the arguments; onCreateView reads them, and initViews binds every view only when
 * at least one bill exists. The selection state (selectedIndex, selectedCommonlyIndex,
 * bankAccountId, the txtPayBank text and canPay) is shared by the text watchers, the dialogs and
 * submitPayment. A pay click runs validateInputs and then checks canPay and the timeout. It then
 * shows the confirm dialog, calls submitPayment and hands the result to the host activity's finish
 * fragment. Bank codes are cached in AppPrefs as JSON with a timestamp.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.telfeepay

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
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AlsaTraAdapter
import app.qrscan.trackEvent
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import app.callback.ActionCallback
import app.callback.TextCallback
import com.dorviria.mobile.domain.data.model.BaseResult
import com.dorviria.mobile.domain.data.model.accountNumberFormat
import com.dorviria.mobile.domain.data.model.setDefaultEmpty
import com.dorviria.mobile.domain.data.model.DataModelUtilsKt.setDefaultEmpty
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
import com.dorviria.mobile.domain.data.model.evledor.telfeepay.AlsaTraPaySearchResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity
import app.ui.divider.LineItemDecoration
import app.text.ConfirmDialogBuilder
import java.util.Locale
import app.dialog.LoadingDialog
import message.MessageBuilder
import message.MessageShower
import app.net.NoOpObserver
import app.prefs2.AppPrefs
import app.session.SessionManager
import util.ViewUtils
import navigation.Navigator
import app.intent.ToastHelper
import app.intent.JsonUtils

class AlsaTraPayItFragment : DisposableFragment() {

    /**
     * Host activity, set in onCreateView. Used to switch back to the search fragment on timeout,
     * or forward to the finish fragment after a payment.
     */
    private var activity: AlsaTraPayActivity? = null
    /**
     * Assigned first in onCreateView. onPause and onDestroy read its window token, so they rely on
     * onCreateView having run.
     */
    private lateinit var mView: View
    private var loadingDialog: LoadingDialog? = null
    private var infoDialog: CustomInfoDialogFragment? = null
    /**
     * Time the view was created. The pay click compares it with PAY_TIMEOUT_MS, and nothing here
     * resets it, so a long stay on the form forces a return to search.
     */
    private var startTimeMillis: Long = 0L
    /**
     * 5 * 60 * 1000 = 300,000 ms, an Int that is compared against a Long difference of
     * milliseconds.
     */
    private val PAY_TIMEOUT_MS = 5 * 60 * 1000 // 5 min
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, the age limit for the cached bank-code JSON checked in
     * isPayInfoExpired.
     */
    private val CACHE_VALID_MS = 60 * 60 * 1000 // 60 min
    private var searchResult = AlsaTraPaySearchResult()
    /**
     * Same list instance that AlsaTraAdapter receives, so the itemSelect flags set here are what
     * the adapter draws.
     */
    private var billList: List<AlsaTraPaySearchResult.ResultData> = arrayListOf()
    /**
     * Sent as feeRefId; it also picks which deadline title strings are shown.
     */
    private var feeRefId: String = ""
    /**
     * Index into billList of the bill shown and paid. Only updateBillDisplay writes it, and the
     * default 0 matches selectFirstBill.
     */
    private var selectedIndex: Int = 0

    // Bill info views
    private lateinit var txtAlsaTraPayTotalPrice: TextView
    private lateinit var txtAlsaTraNumberTitle: TextView
    private lateinit var txtAlsaTraNumber: TextView
    private lateinit var txtPayItDateTitle: TextView
    private lateinit var txtPayItDate: TextView
    private lateinit var txtFromDeadline: TextView

    // Bill selection
    private lateinit var recyclerAlsaTraBill: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var mAdapter: AlsaTraAdapter

    // Input areas
    private lateinit var editIDNumber: EditText
    private lateinit var editPayAccount: EditText
    private lateinit var btnPayBankSelect: View
    private lateinit var txtPayBank: TextView
    private lateinit var btnIDNumberCancel: View
    private lateinit var btnPayAccountCancel: View
    private lateinit var imgIDNumberCancel: ImageView
    private lateinit var imgPayAccountCancel: ImageView
    private lateinit var btnAlsaTraPayIt: Button
    private lateinit var btnCommonlyAccount: TextView

    // Consent
    private var consentSetCommonly = true
    private lateinit var radioConsentSetCommonlyAccount: RadioButton
    private lateinit var txtConsentSetCommonlyAccount: TextView

    // Commonly accounts
    private var commonlyBanks: MutableList<CommonlyBank> = arrayListOf()
    /**
     * Decimal string of an index into commonlyBanks, or "" when no saved account is selected.
     * Every use parses it with toInt, and removals before it must shift it down.
     */
    private var selectedCommonlyIndex: String = ""
    /**
     * Bank list last loaded from the network or cache. onBankSelected indexes it by position, so
     * it must be the list the picker was opened with.
     */
    private var bankCodes: MutableList<BankCode> = arrayListOf()
    /**
     * Account number without the spaces that the display formatting adds. A saved account may hold
     * "*" characters; the length checks then count it as 16.
     */
    private var bankAccountId: String = ""
    private var selectedBankId: String = ""

    // Other views
    private lateinit var emptyArea: View
    private lateinit var userIDNumberAreaEdit: View
    private lateinit var payAccountAreaEdit: View
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Written only by updateSubmitButton. The pay click reads it; the button colour alone does not
     * decide whether paying proceeds.
     */
    private var canPay = false

    override fun onDestroy() {
        super.onDestroy()
        // Closes the keyboard and any loading dialog so neither stays on screen after the fragment
        // goes away.
        inputMethodManager?.hideSoftInputFromWindow(mView.windowToken, 0)
        dismissLoading()
    }

    override fun onPause() {
        super.onPause()
        inputMethodManager?.hideSoftInputFromWindow(mView.windowToken, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = R.layout.fillform_tel_fee_pay_it_layout
        // Inflated before anything else because LoadingDialog and every findViewById below use
        // mView.
        mView = inflater.inflate(v, container, false)
        // The host must be a AlsaTraPayActivity, otherwise this cast throws.
        activity = getActivity() as AlsaTraPayActivity
        loadingDialog = LoadingDialog(mView.context)
        // Marks the start of the payment timeout window.
        startTimeMillis = System.currentTimeMillis()

        // Must run before initViews, which returns early when billList is empty.
        readArguments()
        initViews()

        return mView
    }

    // ========== Init ==========

    private fun readArguments() {
        arguments?.let { args ->
            searchResult = args.getParcelable("bundle_living_pay_search_tel_fee_pay_result_data")
                ?: AlsaTraPaySearchResult()
        }
        // A null rtnData gives an empty list, which makes initViews skip all view binding.
        billList = searchResult.rtnData ?: arrayListOf()
        feeRefId = arguments?.getString("tel_fee_pay_feeref_id") ?: ""
    }

    private fun initViews() {
        // With no bills nothing is bound, so no listener or watcher that touches the lateinit
        // views is ever registered.
        if (billList.isEmpty()) return

        // The first bill must be flagged before bindBillViews, because updateBillDisplay looks for
        // the flagged bill.
        selectFirstBill()
        bindBillViews()
        initBillRecycler()
        initCommonlyButton()
        // bindInputViews and bindPayButton must both run before updateSubmitButton, which reads
        // txtPayBank, editIDNumber and btnAlsaTraPayIt. The watchers added here call
        // updateClearButtons, whose views bindCancelButtons binds; this is fine because no text
        // changes until setup ends.
        bindInputViews()
        bindAreaClicks()
        bindCancelButtons()
        bindConsentViews()
        bindPayButton()
        updateSubmitButton()
    }

    private fun selectFirstBill() {
        // Index 0 exists because initViews returned early on an empty list.
        billList[0].itemSelect = true
    }

    // ========== Bill ==========

    private fun bindBillViews() {
        txtAlsaTraPayTotalPrice = mView.findViewById(R.id.txtWaterPayTotalPrice)
        txtAlsaTraNumberTitle = mView.findViewById(R.id.txtAlsaTraNumberTitle)
        txtAlsaTraNumber = mView.findViewById(R.id.txtAlsaTraNumber)
        txtPayItDateTitle = mView.findViewById(R.id.txtPayItDateTitle)
        txtPayItDate = mView.findViewById(R.id.txtPayItDate)
        txtFromDeadline = mView.findViewById(R.id.txtFromDeadline)

        // Fills the views right away from the bill selectFirstBill flagged.
        updateBillDisplay()
    }

    private fun updateBillDisplay() {
        if (billList.isEmpty()) return

        // Only an exact match with this fixed id switches both deadline titles to the alternative
        // string. Any other value, including "", uses the default string.
        val isTwm = "00060053" == feeRefId
        if (isTwm) {
            txtFromDeadline.text = ViewUtils.getString(context, R.string.tel_fee_pay_it_from_title_deadline_twm)
            txtPayItDateTitle.text = ViewUtils.getString(context, R.string.tel_fee_pay_it_from_title_deadline_twm)
        } else {
            txtFromDeadline.text = ViewUtils.getString(context, R.string.tel_fee_pay_it_from_title_deadline)
            txtPayItDateTitle.text = ViewUtils.getString(context, R.string.tel_fee_pay_it_from_title_deadline)
        }

        // Takes the first flagged bill and stops. If no bill were flagged, selectedIndex and the
        // bill views would keep their previous values.
        for (i in billList.indices) {
            if (billList[i].itemSelect) {
                selectedIndex = i
                // A null paymentPrice is passed as "" to formatPrice before being placed into the
                // price format string.
                val priceString = String.format(
                    ViewUtils.getString(context, R.string.living_pay_price_string_format),
                    setDefaultEmpty(ViewUtils.formatPrice(billList[i].paymentPrice ?: ""))
                )
                txtAlsaTraPayTotalPrice.text = priceString

                // Shows phoneNumHid, while submitPayment sends phoneNum. An empty value hides both
                // the label and the number.
                val phoneNum = billList[i].phoneNumHid
                if (phoneNum.isNullOrEmpty()) {
                    txtAlsaTraNumberTitle.visibility = View.GONE
                    txtAlsaTraNumber.visibility = View.GONE
                } else {
                    txtAlsaTraNumberTitle.visibility = View.VISIBLE
                    txtAlsaTraNumber.visibility = View.VISIBLE
                    txtAlsaTraNumber.text = phoneNum
                }

                val payExpDate = billList[i].payExpDateFmt
                // Hiding the date also hides its title, even though the title text was just set
                // above.
                if (payExpDate.isNullOrEmpty()) {
                    txtPayItDateTitle.visibility = View.GONE
                    txtPayItDate.visibility = View.GONE
                } else {
                    txtPayItDateTitle.visibility = View.VISIBLE
                    txtPayItDate.visibility = View.VISIBLE
                    txtPayItDate.text = payExpDate
                }
                break
            }
        }
    }

    private fun initBillRecycler() {
        recyclerAlsaTraBill = mView.findViewById(R.id.recyclerAlsaTraBill)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerAlsaTraBill.layoutManager = layoutManager

        recyclerAlsaTraBill.addItemDecoration(LineItemDecoration(context, false, false))

        // The listener flags the tapped bill first and then refreshes the summary views from that
        // flag.
        mAdapter = AlsaTraAdapter(billList, object : AlsaTraAdapter.OnItemSelectListener {
            override fun onItemSelected(position: Int) {
                selectBill(position)
                updateBillDisplay()
            }
        })
        recyclerAlsaTraBill.adapter = mAdapter
    }

    /**
     * Clears every flag before setting one, so exactly one bill stays flagged. A position outside
     * billList throws.
     */
    private fun selectBill(position: Int) {
        for (i in billList.indices) {
            billList[i].itemSelect = false
        }
        billList[position].itemSelect = true
        // Passes the same list instance back so the adapter redraws the new selection.
        mAdapter.updateList(billList)
    }

    // ========== Commonly accounts ==========

    private fun initCommonlyButton() {
        btnCommonlyAccount = mView.findViewById(R.id.commonlyAccount)
        // INVISIBLE rather than GONE keeps the layout space while the saved accounts load.
        btnCommonlyAccount.visibility = View.INVISIBLE
        btnCommonlyAccount.setOnClickListener {
            // Reuses the empty-area handler to drop focus, hide the keyboard and validate before
            // the dialog opens.
            emptyArea.performClick()
            showCommonlyAccountDialog()
        }
        // The list is empty on a first view creation. A recreated view on the same instance keeps
        // the loaded list and only refreshes the button.
        if (commonlyBanks.isEmpty()) {
            fetchCommonlyAccounts()
        } else {
            updateCommonlyButton()
        }
    }

    private fun fetchCommonlyAccounts() {
        // Asks for the saved accounts of the current customer, limited to the bank used type, with
        // the channel "app".
        val result = CommonlyInfoGetParam(
            CommonlyInfoGetParam
                .Data(SessionManager.getCustNo(), CommonlyInfo.USED_TYPE_BANK
                    .value),
            "app"
        )
        ApiRequests.getCommonlyInfo(result)
            .subscribeWith(object : NoOpObserver<CommonlyInfoGetResult>() {
                override fun onNext(responseData: CommonlyInfoGetResult) {
                    // A null rtnData or bankData gives an empty list, and updateCommonlyButton
                    // then hides the button.
                    commonlyBanks = responseData.rtnData?.bankData ?: arrayListOf()
                    updateCommonlyButton()
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // On failure the button stays hidden and commonlyBanks keeps whatever it held
                    // before.
                    btnCommonlyAccount.visibility = View.INVISIBLE
                }
            }).also { addDisposable(it) }
    }

    private fun updateCommonlyButton() {
        // The button is visible only while at least one saved account exists.
        if (commonlyBanks.size > 0) {
            btnCommonlyAccount.visibility = View.VISIBLE
        } else {
            btnCommonlyAccount.visibility = View.INVISIBLE
        }
    }

    private fun showCommonlyAccountDialog() {
        // Opens a dialog that lists commonlyBanks. Both callbacks find their entry by seq, not by
        // position.
        val commonlyTitle = getString(R.string.water_pay_it_commonly_account_dialog_title)
        val infoData = CustomInfoData.createCommonlyAccountData(
            commonlyTitle,
            CustomInfoData.CreateDataType.LIVING_PAY_COMMONLY_ACCOUNT,
            CustomInfoData.ButtonData(CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.CANCEL_BORDER, getString(R.string.text_cancel), "", ""),
            commonlyBanks,
            object : TextCallback {
                // This callback removes the matching account both locally and on the server. It
                // checks first whether that account is the current selection.
                override fun onSearchSelected(seq: String) {
                    var selectedPos = -1
                    // The loop has no break, so with duplicate seq values the last match wins. A
                    // null seq compares as "".
                    for (i in commonlyBanks.indices) {
                        val itemSeq = if (commonlyBanks[i].seq == null) "" else commonlyBanks[i].seq
                        if (itemSeq == seq) {
                            selectedPos = i
                        }
                    }
                    if (selectedPos == -1) return

                    // The removed account is the selected one, so the selection and both fields
                    // are cleared before the removal shifts indexes.
                    if (selectedCommonlyIndex.isNotEmpty() && selectedCommonlyIndex.toInt() == selectedPos) {
                        // Delete the selected account
                        commonlyBanks[selectedCommonlyIndex.toInt()].itemSelect = false
                        selectedCommonlyIndex = ""
                        bankAccountId = ""
                        // Clearing the fields fires both text watchers, which refresh the buttons.
                        // clearCommonlyIfMismatch does nothing there because the index is already
                        // "".
                        editIDNumber.text.clear()
                        editPayAccount.text.clear()

                        commonlyBanks.removeAt(selectedPos)
                        // The dialog closes and the button hides once the last saved account is
                        // gone.
                        if (commonlyBanks.isEmpty()) {
                            infoDialog?.dismiss()
                            btnCommonlyAccount.visibility = View.INVISIBLE
                        }
                        // The server delete follows the local removal. DeleteCommonlyObserver
                        // ignores the result, so a failed delete does not restore the entry.
                        deleteCommonlyAccount(seq)
                    } else {
                        // Adjust selection index and delete
                        if (selectedCommonlyIndex.isNotEmpty() &&
                            selectedPos < selectedCommonlyIndex.toInt() &&
                            selectedCommonlyIndex.toInt() != 0
                        ) {
                            selectedCommonlyIndex = (selectedCommonlyIndex.toInt() - 1).toString()
                        }
                        commonlyBanks.removeAt(selectedPos)
                        if (commonlyBanks.isEmpty()) {
                            infoDialog?.dismiss()
                            btnCommonlyAccount.visibility = View.INVISIBLE
                        }
                        deleteCommonlyAccount(seq)
                    }
                }

                // This callback selects the account whose seq matches. It clears every itemSelect
                // flag, flags the match and fills the form from it.
                override fun onSearchRemoved(seq: String) {
                    var selectedPos = -1
                    for (i in commonlyBanks.indices) {
                        val itemSeq = if (commonlyBanks[i].seq == null) "" else commonlyBanks[i].seq
                        if (itemSeq == seq) {
                            selectedPos = i
                        }
                        // Flags are cleared inside the search loop, so all of them are false even
                        // when no seq matches.
                        commonlyBanks[i].itemSelect = false
                    }
                    if (selectedPos == -1) return

                    // The index is set before the fields are filled, so the watchers'
                    // clearCommonlyIfMismatch compares the new text with this account and keeps it
                    // selected.
                    selectedCommonlyIndex = selectedPos.toString()
                    selectCommonlyBank(commonlyBanks[selectedPos])
                    commonlyBanks[selectedPos].itemSelect = true
                    // Needed because selectCommonlyBank assigns bankAccountId only after its
                    // setText calls, so the watchers refreshed the button with the old value.
                    updateSubmitButton()
                }
            }
        )
        // infoDialog always holds the most recently shown dialog. The saved-account dialog and the
        // pay confirmation dialog share this field.
        infoDialog = CustomInfoDialogFragment.newInstance(infoData)
        infoDialog?.show(childFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
    }

    private fun selectCommonlyBank(data: CommonlyBank) {
        // Uses the "bankId bank" text that submitPayment later splits at the first space to get
        // the bank id.
        val bankDisplayText = (data.bankId ?: "") + " " + (data.bank ?: "")
        selectedBankId = data.bankId ?: ""
        // Black text marks a chosen bank, as opposed to the default prompt text.
        txtPayBank.setTextColor(ViewUtils.parseColor("#000000"))
        txtPayBank.text = bankDisplayText
        editIDNumber.setText(Editable.Factory.getInstance().newEditable(data.userId ?: ""))
        // Setting the text while the saved index is set makes the account watcher keep the stored
        // value as is, including any "*" characters, with no reformatting.
        editPayAccount.setText(Editable.Factory.getInstance().newEditable(data.bankAccountId ?: ""))
        bankAccountId = data.bankAccountId ?: ""
    }

    private fun deleteCommonlyAccount(linkBankSeq: String) {
        // Identifies the entry by seq, with the same bank used type and customer number as the
        // fetch.
        val deleteData = CommonlyInfoDeleteParam.Data(linkBankSeq, CommonlyInfo.USED_TYPE_BANK.value, SessionManager.getCustNo())
        val result = CommonlyInfoDeleteParam(deleteData, "app")
        ApiRequests.deleteCommonlyInfo(result)
            .subscribeWith(DeleteCommonlyObserver()).also { addDisposable(it) }
    }

    // ========== Bank codes ==========

    private fun fetchBankCodes() {
        // The loading dialog is dismissed on both the success path and the error path below.
        showLoading()
        ApiRequests.getEvleDorCommonInfo()
            .subscribeWith(object : NoOpObserver<EvleDorBankCodeResult>() {
                override fun onNext(responseData: EvleDorBankCodeResult) {
                    dismissLoading()
                    bankCodes = responseData.rtnData.bankData as MutableList<BankCode>
                    // An empty response does not overwrite the cache. openBankCodeList then opens
                    // the cached list, or shows the error toast when nothing is cached.
                    if (bankCodes.isEmpty()) {
                        openBankCodeList()
                    } else {
                        // Only a non-empty response is cached and shown.
                        saveBankCodesAndOpen(responseData)
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    dismissLoading()
                    // When the request fails, a cached list is opened even if it is older than
                    // CACHE_VALID_MS.
                    if (AppPrefs.instance.getEvleDorBankCodes().isNotEmpty()) {
                        openBankCodeList()
                    } else {
                        val errorMsg = ViewUtils.getString(context, R.string.living_pay_it_bank_codes_error_massage)
                        ToastHelper.instance.showToast(context, errorMsg, Toast.LENGTH_SHORT)
                    }
                }
            }).also { addDisposable(it) }
    }

    private fun openBankCodeList() {
        // Replaces bankCodes with the cached list, so positions returned from the picker index the
        // same list that was passed to it.
        val jsonStr = AppPrefs.instance.getEvleDorBankCodes()
        if (jsonStr.isNotEmpty()) {
            // Parses the stored JSON back into the response type that saveBankCodesAndOpen
            // serialised.
            val bankCodeData = JsonUtils.getGson().fromJson(jsonStr, EvleDorBankCodeResult::class.java) as EvleDorBankCodeResult
            bankCodes = bankCodeData.rtnData.bankData as MutableList<BankCode>
            val args = Bundle().apply {
                putParcelableArrayList("bundle_living_pay_bank_codes_data", ArrayList(bankCodes))
            }
            Navigator.launchActivity(context, EvleDorBankCodeActivity::class.java, args, true)
        } else {
            val errorMsg = ViewUtils.getString(context, R.string.living_pay_it_bank_codes_error_massage)
            ToastHelper.instance.showToast(context, errorMsg, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Opens the picker with bankCodes, already set from this response. It then stores the whole
     * response as JSON together with the current time.
     */
    private fun saveBankCodesAndOpen(responseData: EvleDorBankCodeResult) {
        val args = Bundle().apply {
            putParcelableArrayList("bundle_living_pay_bank_codes_data", ArrayList(bankCodes))
        }
        Navigator.launchActivity(context, EvleDorBankCodeActivity::class.java, args, true)

        val jsonPayItData = JsonUtils.getGson().toJson(responseData)
        val timeStamp = System.currentTimeMillis()
        AppPrefs.instance.apply {
            // The old entry is cleared before the new JSON and its timestamp are written.
            clearEvleDorBankCodes()
            setEvleDorBankCodes(jsonPayItData)
            setEvleDorBankCodesTimestamp(timeStamp)
        }
    }

    private fun isPayInfoExpired(): Boolean {
        val timeStamp = AppPrefs.instance.getEvleDorBankCodesTimestamp()
        val current = System.currentTimeMillis()
        // A timestamp of 0 means nothing was saved. Otherwise the cache expires once it is
        // strictly older than 3,600,000 ms: 3,600,001 ms is expired, while exactly 3,600,000 ms is
        // still valid.
        return timeStamp == 0L || current - timeStamp > CACHE_VALID_MS
    }

    /**
     * selectedPos indexes bankCodes, which must still be the list most recently passed to
     * EvleDorBankCodeActivity.
     */
    fun onBankSelected(selectedPos: Int) {
        // Builds the same "bankId bank" text as selectCommonlyBank, so the two can be compared as
        // strings.
        val bankDisplayText = (bankCodes[selectedPos].bankId ?: "") + " " +
                (bankCodes[selectedPos].bank ?: "")
        selectedBankId = bankCodes[selectedPos].bankId ?: ""
        var isCommonlyConflict = false
        // Picking the same bank as the selected saved account keeps that account. Any other bank
        // drops it and clears both fields.
        if (selectedCommonlyIndex.isNotEmpty() && txtPayBank.text != bankDisplayText) {
            commonlyBanks[selectedCommonlyIndex.toInt()].itemSelect = false
            selectedCommonlyIndex = ""
            bankAccountId = ""
            // Clearing the fields fires the watchers, which refresh the button with empty input.
            // That is why only the path without a conflict calls updateSubmitButton itself.
            editIDNumber.text.clear()
            editPayAccount.text.clear()
            txtPayBank.setTextColor(ViewUtils.parseColor("#000000"))
            txtPayBank.text = bankDisplayText
            isCommonlyConflict = true
        }
        if (!isCommonlyConflict) {
            txtPayBank.setTextColor(ViewUtils.parseColor("#000000"))
            txtPayBank.text = bankDisplayText
            updateSubmitButton()
        }
    }

    // ========== Input areas ==========

    private fun bindInputViews() {
        editIDNumber = mView.findViewById(R.id.editIDNumber)
        editPayAccount = mView.findViewById(R.id.txtPayAccount)
        btnPayBankSelect = mView.findViewById(R.id.btnPayBankSelect)
        txtPayBank = mView.findViewById(R.id.txtPayBank)

        // Forces the ID number to upper case. For example, "a12" becomes "A12".
        editIDNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = (s ?: "").toString().uppercase(Locale.getDefault())
                // Black text removes the red error colour that validateInputs may have set.
                editIDNumber.setTextColor(ViewUtils.getColor(context, R.color.black))
                updateClearButtons()
                updateSubmitButton()

                // setText inside onTextChanged runs this watcher again. The second pass finds the
                // text already upper case, so the recursion stops after one extra call.
                if (editIDNumber.text.toString() != input) {
                    editIDNumber.setText(Editable.Factory.getInstance().newEditable(input))
                    editIDNumber.setSelection(editIDNumber.text.length)
                }
                // Text that differs from both the selected saved account's userId and its
                // bankAccountId drops that selection and clears both fields.
                clearCommonlyIfMismatch(input)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        editPayAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = (s ?: "").toString()
                editPayAccount.setSelection(editPayAccount.text.length)

                // While a saved account is selected, or when the field is empty, the text is kept
                // as typed and bankAccountId is not updated.
                if (selectedCommonlyIndex.isNotEmpty() || input.isEmpty()) {
                    editPayAccount.setTextColor(ViewUtils.getColor(context, R.color.black))
                    updateClearButtons()
                    updateSubmitButton()
                    clearCommonlyIfMismatch(input)
                } else {
                    // Strips the display spaces and compares the result with bankAccountId. The
                    // reformatting setText then re-enters this watcher, finds an equal value and
                    // stops.
                    var newInput = input.replace(" ", "")
                    if (bankAccountId != newInput) {
                        bankAccountId = newInput
                        editPayAccount.setTextColor(ViewUtils.getColor(context, R.color.black))
                        updateClearButtons()
                        updateSubmitButton()
                        clearCommonlyIfMismatch(bankAccountId)
                        // Only the display text gets the accountNumberFormat form; bankAccountId
                        // keeps the digits without spaces.
                        newInput = newInput.accountNumberFormat()
                        editPayAccount.setText(Editable.Factory.getInstance().newEditable(newInput))
                        editPayAccount.setSelection(editPayAccount.text.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        btnPayBankSelect.setOnClickListener {
            // Uses the cached list when it is non-empty and not expired; otherwise it reloads from
            // the network.
            if (AppPrefs.instance.getEvleDorBankCodes().isNotEmpty() && !isPayInfoExpired()) {
                openBankCodeList()
            } else {
                fetchBankCodes()
            }
        }
        // Tapping the bank text behaves the same as tapping the select button.
        txtPayBank.setOnClickListener { btnPayBankSelect.performClick() }
    }

    private fun bindAreaClicks() {
        // Stored for the focus, keyboard and validation handlers below, and for onPause and
        // onDestroy.
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        userIDNumberAreaEdit = mView.findViewById(R.id.userIDNumberAreaEdit)
        userIDNumberAreaEdit.setOnClickListener {
            editIDNumber.requestFocus()
            editIDNumber.setSelection(editIDNumber.text.length)
            // Tapping anywhere in the row focuses the field, moves the cursor to its end and shows
            // the keyboard.
            inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        payAccountAreaEdit = mView.findViewById(R.id.payAccountAreaEdit)
        payAccountAreaEdit.setOnClickListener {
            editPayAccount.requestFocus()
            editPayAccount.setSelection(editPayAccount.text.length)
            inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        emptyArea = mView.findViewById(R.id.emptyArea)
        // Tapping outside the fields drops focus and hides the keyboard. It validates only when
        // neither field is already red, so an error message is not repeated while one is still
        // shown.
        emptyArea.setOnClickListener {
            editIDNumber.clearFocus()
            editPayAccount.clearFocus()
            inputMethodManager?.hideSoftInputFromWindow(mView.windowToken, 0)
            if (editPayAccount.currentTextColor != ViewUtils.getColor(context, R.color.rad_dd2726) &&
                editIDNumber.currentTextColor != ViewUtils.getColor(context, R.color.rad_dd2726)
            ) {
                validateInputs()
            }
        }
    }

    private fun bindCancelButtons() {
        btnIDNumberCancel = mView.findViewById(R.id.btnIDNumberCancel)
        imgIDNumberCancel = mView.findViewById(R.id.imgIDNumberCancel)
        // Clearing the text fires the ID watcher, which refreshes the clear buttons and the pay
        // button.
        btnIDNumberCancel.setOnClickListener {
            editIDNumber.text.clear()
        }
        btnPayAccountCancel = mView.findViewById(R.id.btnPayAccountCancel)
        imgPayAccountCancel = mView.findViewById(R.id.imgPayAccountCancel)
        // bankAccountId is reset first, because the watcher's empty-input branch leaves it
        // untouched.
        btnPayAccountCancel.setOnClickListener {
            bankAccountId = ""
            editPayAccount.text.clear()
        }
    }

    private fun bindConsentViews() {
        radioConsentSetCommonlyAccount = mView.findViewById(R.id.radioConsentSetCommonlyAccount)
        txtConsentSetCommonlyAccount = mView.findViewById(R.id.txtConsentSetCommonlyAccount)
        radioConsentSetCommonlyAccount.isChecked = consentSetCommonly
        // A RadioButton cannot be unchecked by tapping it, so the flag is toggled here and written
        // back to isChecked. The label forwards its clicks to the radio.
        radioConsentSetCommonlyAccount.setOnClickListener {
            consentSetCommonly = !consentSetCommonly
            radioConsentSetCommonlyAccount.isChecked = consentSetCommonly
        }
        txtConsentSetCommonlyAccount.setOnClickListener {
            radioConsentSetCommonlyAccount.performClick()
        }
    }

    private fun bindPayButton() {
        btnAlsaTraPayIt = mView.findViewById(R.id.btnAlsaTraPayIt)
        btnAlsaTraPayIt.setOnClickListener {
            inputMethodManager?.hideSoftInputFromWindow(mView.windowToken, 0)
            // validateInputs only colours the fields and shows messages; canPay comes from the
            // last updateSubmitButton call.
            validateInputs()
            if (canPay) {
                // After 300,000 ms since the view was created, a dialog that cannot be cancelled
                // sends the user back to search instead of paying.
                if (System.currentTimeMillis() - startTimeMillis >= PAY_TIMEOUT_MS) {
                    val timeoutMsg = R.string.living_pay_payment_timeout_message
                    val dialog = context?.let { ConfirmDialogBuilder(it) }
                    dialog?.setCancelable(false)?.setMessage(timeoutMsg)?.setPositiveButton(R.string.text_sure, { _: DialogInterface?, _: Int ->
                        activity?.showSearchFragment()
                    })?.show()
                } else {
                    showPayItInfoDialog()
                }
                // The event is tracked whenever canPay is true, on both the timeout path and the
                // confirm path.
                context?.let {
                    it.trackEvent(
                        R.string.ga_living_pay_tel,
                        R.string.ga_action_pay
                    )
                }
            }
        }
    }

    // ========== Validation ==========

    private fun validateInputs() {
        var skipAlert = false
        // An ID of 1 to 7 characters is an error, while an empty ID is not flagged. skipAlert
        // suppresses the account message so only one message appears at a time.
        if (editIDNumber.text.length > 0 && editIDNumber.text.length < 8) {
            skipAlert = true
            MessageShower.show(MessageBuilder.MessageConfig(R.string.tel_fee_pay_user_id_error_msg), requireView())
            editIDNumber.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
        } else {
            editIDNumber.setTextColor(ViewUtils.getColor(context, R.color.black))
        }

        // A masked account counts as 16 characters. For example, "1234****5678" passes the
        // 9-character minimum.
        val accountLength = if (bankAccountId.contains("*")) 16 else bankAccountId.length
        if (bankAccountId.isNotEmpty() && accountLength < 9) {
            if (!skipAlert) {
                MessageShower.show(MessageBuilder.MessageConfig(R.string.living_pay_bank_account_error_msg), requireView())
            }
            editPayAccount.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
        } else {
            editPayAccount.setTextColor(ViewUtils.getColor(context, R.color.black))
        }
    }

    private fun updateSubmitButton() {
        // canPay needs a bank other than the default prompt, an ID of at least 8 characters and an
        // account of at least 9.
        val accountLength = if (bankAccountId.contains("*")) 16 else bankAccountId.length
        val defaultText = ViewUtils.getString(context, R.string.living_pay_it_pay_bank_content)
        canPay = txtPayBank.text.toString() != defaultText &&
                editIDNumber.text.length >= 8 && accountLength >= 9

        // The button styling uses a looser test: any non-empty ID and account plus a chosen bank.
        // An ID such as "1234" therefore looks active, but the click only runs validation.
        if (accountLength >= 1 && editIDNumber.text.length > 0 && txtPayBank.text.toString() != defaultText) {
            btnAlsaTraPayIt.setTextColor(ViewUtils.parseColor("#ffffff"))
            btnAlsaTraPayIt.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_click)
        } else {
            btnAlsaTraPayIt.setTextColor(ViewUtils.parseColor("#888888"))
            btnAlsaTraPayIt.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_not_click)
        }
    }

    /**
     * One check serves both watchers, so the text may match either the saved userId or the saved
     * bankAccountId. A null stored value counts as a mismatch.
     */
    private fun clearCommonlyIfMismatch(input: String) {
        if (selectedCommonlyIndex.isNotEmpty() &&
            !commonlyBanks[selectedCommonlyIndex.toInt()].userId.equals(input) &&
            !commonlyBanks[selectedCommonlyIndex.toInt()].bankAccountId.equals(input)
        ) {
            commonlyBanks[selectedCommonlyIndex.toInt()].itemSelect = false
            selectedCommonlyIndex = ""
            bankAccountId = ""
            editIDNumber.text.clear()
            editPayAccount.text.clear()
        }
    }

    private fun updateClearButtons() {
        // Each clear button and its icon are shown only while their field has text.
        if (editIDNumber.text.length > 0) {
            btnIDNumberCancel.visibility = View.VISIBLE
            imgIDNumberCancel.visibility = View.VISIBLE
        } else {
            btnIDNumberCancel.visibility = View.GONE
            imgIDNumberCancel.visibility = View.GONE
        }
        if (editPayAccount.text.length > 0) {
            btnPayAccountCancel.visibility = View.VISIBLE
            imgPayAccountCancel.visibility = View.VISIBLE
        } else {
            btnPayAccountCancel.visibility = View.GONE
            imgPayAccountCancel.visibility = View.GONE
        }
    }

    // ========== Pay Dialog & Submit ==========

    private fun buildPayItInfoList(): List<PayItInfoData> {
        // Rows for the confirmation dialog, each tagged with a payItInfoType string. The rows
        // appear in the order they are added.
        val selectedBill = billList[selectedIndex]
        val dataList = ArrayList<PayItInfoData>()

        // The price comes from the displayed, already formatted text, not from the raw
        // paymentPrice.
        val priceText = setDefaultEmpty(txtAlsaTraPayTotalPrice.text.toString())
        dataList.add(PayItInfoData(payPrice = priceText, payItInfoType = "1"))

        val firmTitle = ViewUtils.getString(context, R.string.water_pay_finish_item_title)
        val firmValue = String.format(
            ViewUtils.getString(context, R.string.living_pay_payment_tel_fee_firm_type_string_format),
            selectedBill.paymentTitle?.let { setDefaultEmpty(it) }
        )
        dataList.add(PayItInfoData(payInfoTitle = firmTitle, payTypeName = firmValue, payItInfoType = "2"))

        val telTitle = ViewUtils.getString(context, R.string.tel_fee_pay_finish_pay_it_tel_number_title)
        val telValue = selectedBill.phoneNumHid?.let { setDefaultEmpty(it) }
        dataList.add(PayItInfoData(payInfoTitle = telTitle, payItInfoType = "6", payTelNumber = telValue))

        val dateTitle = ViewUtils.getString(context, R.string.tel_fee_pay_finish_pay_it_tel_month_title)
        val dateValue = selectedBill.billDateFmt?.let { setDefaultEmpty(it) }
        dataList.add(PayItInfoData(payInfoTitle = dateTitle, payItInfoType = "7", payTelMonth = dateValue))

        val methodTitle = ViewUtils.getString(context, R.string.water_pay_finish_pay_it_type_title)
        val methodValue = ViewUtils.getString(context, R.string.living_pay_finish_pay_mode_bank_account)
        dataList.add(PayItInfoData(payInfoTitle = methodTitle, payMode = methodValue, payItInfoType = "3"))

        val bankTitle = ViewUtils.getString(context, R.string.water_pay_finish_bank_title)
        // The bank row shows the "bankId bank" text, and the account row shows bankAccountId,
        // either unformatted or masked.
        val bankValue = setDefaultEmpty(txtPayBank.text.toString())
        dataList.add(PayItInfoData(payInfoTitle = bankTitle, payBankName = bankValue, payItInfoType = "4"))

        val accountTitle = ViewUtils.getString(context, R.string.water_pay_finish_account_title)
        val accountValue = setDefaultEmpty(bankAccountId)
        dataList.add(PayItInfoData(payInfoTitle = accountTitle, payBankAccount = accountValue, payItInfoType = "5"))

        return dataList
    }

    private fun showPayItInfoDialog() {
        val title = ViewUtils.getString(context, R.string.living_pay_it_info_dialog_title)
        val infoData = CustomInfoData.createPayItInfoData(
            title,
            CustomInfoData.CreateDataType.LIVING_PAY_IT_INFO,
            CustomInfoData.ButtonData(
                CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.MOMO_COLOR,
                getString(R.string.living_pay_it_info_dialog_button), "", ""
            ),
            buildPayItInfoList(),
            object : ActionCallback {
                // Confirming sends the payment. The dialog stays open until the request ends.
                override fun onConfirm() {
                    submitPayment()
                }
            }
        )
        infoDialog = CustomInfoDialogFragment.newInstance(infoData)
        infoDialog?.show(childFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
    }

    private fun submitPayment() {
        showLoading()
        val selectedBill = billList[selectedIndex]
        val downData: EvleDorDownParam.Data
        // With a saved account selected, only its seq identifies the payer. Otherwise the typed
        // ID, the bank and the account are sent.
        if (selectedCommonlyIndex.isNotEmpty()) {
            // Each request field takes the bill field of the same name, e.g. phoneNum and
            // paymentPrice.
            downData = EvleDorDownParam.Data(
                uuid = selectedBill.uuid,
                seq = commonlyBanks[selectedCommonlyIndex.toInt()].seq,
                custNo = SessionManager.getCustNo(),
                feeRefId = feeRefId,
                phoneNum = selectedBill.phoneNum,
                billNo = selectedBill.billNo,
                billDate = selectedBill.billDate,
                payExpDate = selectedBill.payExpDate,
                paymentPrice = selectedBill.paymentPrice,
                isOften = if (consentSetCommonly) "1" else "0"
            )
        } else {
            downData = EvleDorDownParam.Data(
                uuid = selectedBill.uuid,
                custNo = SessionManager.getCustNo(),
                feeRefId = feeRefId,
                phoneNum = selectedBill.phoneNum,
                billNo = selectedBill.billNo,
                billDate = selectedBill.billDate,
                payExpDate = selectedBill.payExpDate,
                paymentPrice = selectedBill.paymentPrice,
                userId = editIDNumber.text.toString(),
                bankId = txtPayBank.text.split(" ")[0],
                bankAccountId = bankAccountId,
                isOften = if (consentSetCommonly) "1" else "0"
            )
        }

        // The request is wrapped with the channel "app", as the other requests here are.
        val payItParam = EvleDorDownParam(downData, "app")
        ApiRequests.getEvleDorDown(payItParam)
            .subscribeWith(object : NoOpObserver<EvleDorDownResult>() {
                override fun onNext(responseData: EvleDorDownResult) {
                    // On success both dialogs close, and the host activity shows the finish
                    // fragment with the trade result fields.
                    dismissLoading()
                    infoDialog?.dismiss()
                    activity?.showFinishFragment(
                        buildPayFinishData(
                            responseData.tradeResultCode,
                            responseData.tradeId,
                            responseData.tradeTime
                        )
                    )
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // On error both dialogs close and the form stays as it was, so the user can
                    // try again.
                    dismissLoading()
                    infoDialog?.dismiss()
                }
            }).also { addDisposable(it) }
    }

    private fun buildPayFinishData(tradeResultCode: String?, tradeId: String?, tradeTime: String?): PayFinishData {
        // Unlike the confirmation list, the price here is the raw paymentPrice of the selected
        // bill.
        val selectedBill = billList[selectedIndex]
        val finishData = PayFinishData(
            tradeResultCode = tradeResultCode?.let { setDefaultEmpty(it) },
            tradeId = tradeId?.let { setDefaultEmpty(it) },
            tradeTime = tradeTime?.let { setDefaultEmpty(it) },
            payTypeName = String.format(
                ViewUtils.getString(context, R.string.living_pay_payment_tel_fee_firm_type_string_format),
                selectedBill.paymentTitle?.let { setDefaultEmpty(it) }
            ),
            phoneNumber = selectedBill.phoneNumHid?.let { setDefaultEmpty(it) },
            phoneBillDate = selectedBill.billDateFmt?.let { setDefaultEmpty(it) },
            payPrice = selectedBill.paymentPrice?.let { setDefaultEmpty(it) },
            payMode = ViewUtils.getString(context, R.string.living_pay_finish_pay_mode_bank_account),
            payBankName = setDefaultEmpty(txtPayBank.text.toString()),
            payBankAccount = setDefaultEmpty(bankAccountId)
        )
        return finishData
    }

    // ========== Delete commonly observer ==========

    class DeleteCommonlyObserver : NoOpObserver<BaseResult>() {
        // The delete result is not used
        override fun onNext(responseData: BaseResult) {
        }
    }

    // ========== Helpers ==========

    private fun showLoading() {
        // Null-safe only as a guard: the dialog is created in onCreateView before any caller can
        // run.
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    companion object {
        /**
         * The keys must match readArguments, and ispId is read back as feeRefId.
         */
        fun newInstance(
            searchData: AlsaTraPaySearchResult?,
            ispId: String
        ): AlsaTraPayItFragment {
            val fragment = AlsaTraPayItFragment()
            val args = Bundle()
            args.putParcelable(
                "bundle_living_pay_search_tel_fee_pay_result_data",
                searchData
            )
            args.putString("tel_fee_pay_feeref_id", ispId)
            fragment.arguments = args
            return fragment
        }
    }
}
