/*
 * Collects a recipient's name and phone for the red envelope flow, checks them with the server,
 * and moves on to price setting once a usable member is chosen. onCreateView binds the views,
 * installs the input listeners and fetches the recently used recipients, which a bottom sheet
 * offers for one-tap filling. Every edit to either field calls setNextStep with the result of
 * isInputFilled, which restyles and rewires the next-step button. The same edit calls
 * checkInputMasked, which sets isUsingSavedInfo only while both fields contain '*'. That flag
 * decides whether callCheckNamePhone sends the name kept from the picked recipient or the typed
 * values, and whether typed values are saved before navigating.
 */
package com.dorviria.mobile.shoppingv2.android.modules.envelope.envelopesetting.target

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import com.dorviria.mobile.domain.data.model.envelope.checkCustNamePhone.CheckNamePhoneRoot
import com.dorviria.mobile.domain.data.model.envelope.checkCustNamePhone.MatchedResult
import com.dorviria.mobile.domain.data.model.envelope.commonlyused.CommonlyUseData
import com.dorviria.mobile.domain.data.model.envelope.commonlyused.CommonlyUsedRoot
import com.dorviria.mobile.domain.data.model.envelope.param.CheckNameAndPhoneParam
import com.dorviria.mobile.domain.data.model.envelope.param.RemoveUserParam
import com.dorviria.mobile.domain.data.model.envelope.removeRecently.RemoveRecentlyUser
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.envelope.MyRedEnvelopeActivity
import com.dorviria.ui.bottomsheet.DeleteStyleBottomSheet
import com.dorviria.ui.bottomsheet.ImageRadioBottomSheetV2
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet
import app.intent.DeviceUtils
import app.text.ConfirmDialogBuilder
import app.text.DialogFactory
import util.DimensionUtil
import resources.FragmentResourceUtils
import util.ViewUtils
import app.text.format.DelimitedTextWatcher
import message.MessageBuilder
import message.MessageShower
import app.net.NoOpObserver
import app.prefs2.AppPrefs
import app.session.SessionManager
import util.UiUtils

class TargetSettingFragment : DisposableFragment() {
    private lateinit var mActivity: MyRedEnvelopeActivity
    private lateinit var inputName: EditText
    private lateinit var inputPhone: EditText
    private lateinit var commonlyUser: TextView
    private lateinit var clearName: View
    private lateinit var clearPhone: View
    private lateinit var nextStep: TextView
    /**
     * True only while both fields hold text containing '*'. In that state, any change to the name
     * clears the phone field.
     */
    private var isUsingSavedInfo = false
    /**
     * Recipients from the last successful fetch. The bottom sheet and callRemoveUser both address
     * entries by their position in this list.
     */
    private var commonlyUsedList: List<CommonlyUseData> = mutableListOf()
    /**
     * Position in commonlyUsedList of the picked recipient, or -1 when none is picked or the
     * fields stop being masked. The bottom sheet uses it to tick that row.
     */
    private var selectedIndex = -1
    private var matchedResults: List<MatchedResult> = mutableListOf()
    /**
     * Name of the picked recipient as the server returned it in recentlyName. buildCheckParam
     * sends it in place of the recentlyNameHide text shown in the field.
     */
    private var recentlyName = ""

    init {
        AppPrefs.instance
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.envelope_frag_target, container, false)
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = activity as MyRedEnvelopeActivity
        inputName = view.findViewById(R.id.fill_name)
        inputPhone = view.findViewById(R.id.fill_phone)
        commonlyUser = view.findViewById(R.id.commonly_user)
        clearName = view.findViewById(R.id.delete_name)
        clearPhone = view.findViewById(R.id.delete_phone)
        nextStep = view.findViewById(R.id.next_step_textview)
        setupListeners()
        // The fetch runs after the listeners are installed. Its only effect on the view is
        // commonlyUser's visibility, which stays as the layout sets it until the response arrives.
        callCommonlyUsed()
        return view
    }

    private fun setupListeners() {
        // Each click listener ignores taps that come within 700 ms of the last handled one
        var lastCommonlyUserClickTime = 0L
        commonlyUser.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastCommonlyUserClickTime > 700L) {
                // The sheet is rebuilt from commonlyUsedList on every open, so removals that
                // callRemoveUser applies to the list appear the next time it opens.
                DeleteStyleBottomSheet.companion.create { sheetParam -> with(sheetParam as DeleteStyleBottomSheet.Param) {
                    title = FragmentResourceUtils.getString(this@TargetSettingFragment, R.string.recently_person)
                    titleColor = FragmentResourceUtils.getColor(this@TargetSettingFragment, R.color.gray_454545)
                    commonlyUsedList.forEachIndexed { index, data ->
                        addItem { sheetItem -> with(sheetItem as DeleteStyleBottomSheet.Item) {
                            title = data.recentlyNameHide + "  " + UiUtils.formatPhone(data.recentlyPhone)
                            // selectedIndex is assigned after fillCommonlyUsed because the setText
                            // calls inside it fire the field watchers. Those watchers can reset
                            // selectedIndex to -1 through setUsingSavedInfo(false), so an earlier
                            // assignment would be lost.
                            onItemClick = { position: Any?, dialog: Any? ->
                                DeviceUtils.instance.hideKeyboard(inputName)
                                fillCommonlyUsed(commonlyUsedList[position as Int])
                                selectedIndex = position
                                (dialog as DialogInterface).dismiss()
                            }
                            // Delete only sends the request. The list and the selection change in
                            // callRemoveUser's success branch, not here.
                            onDelete = { position: Any?, _: Any? ->
                                callRemoveUser(position as Int)
                            }
                            isChecked = selectedIndex == index
                        } }
                    }
                    bottomButton = BasicBottomSheet.BottomButton(
                        BasicBottomSheet.ButtonType.CANCEL_BORDER, BasicBottomSheet.ButtonType.CANCEL_BORDER.text,
                        BasicBottomSheet.ButtonType.CANCEL_BORDER.textColor, true,
                        Rect(DimensionUtil.dp(15), DimensionUtil.dp(10), DimensionUtil.dp(15), DimensionUtil.dp(10))
                    ).apply { listener = { dialog: Any? -> (dialog as DialogInterface).dismiss() } }
                } }.show(parentFragmentManager, null)
                lastCommonlyUserClickTime = currentTimeMillis
            }
        }

        inputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val currentText = editable.toString()
                // Clearing the phone makes the phone watcher see text without '*', which drops the
                // saved state. As a result, an edited name is never paired with a saved phone.
                if (isUsingSavedInfo) {
                    inputPhone.text.clear()
                }
                if (currentText.isEmpty()) {
                    ViewUtils.hide(clearName)
                } else {
                    ViewUtils.show(clearName)
                }
                // Both checks run on every name change, so the button state and the mask flag
                // always reflect the current text.
                setNextStep(isInputFilled())
                checkInputMasked()
            }
        })

        // Input found within this string of special characters is dropped
        val forbiddenCharacters = "~!@#$^&*|"
        // The test asks whether the whole inserted text appears inside forbiddenCharacters. A
        // typed '@', or the run '#$', is therefore replaced with nothing. LengthFilter then caps
        // the name at 10 characters.
        inputName.filters = arrayOf(
            InputFilter { source, _, _, _, _, _ ->
                if (source != null && forbiddenCharacters.contains(source.toString())) {
                    return@InputFilter ""
                }
                return@InputFilter null
            },
            InputFilter.LengthFilter(10)
        )

        // The watcher is given " " as its delimiter. Spaces in the phone text are stripped
        // wherever the number is used: in setNextStep, callCheckNamePhone and buildCheckParam.
        inputPhone.addTextChangedListener(
            DelimitedTextWatcher(
                inputPhone,
                " ",
                DelimitedTextWatcher.NoOpBeforeTextChanged.INSTANCE,
                { text: Any?, _: Any?, _: Any?, _: Any? ->
                    if ((text as CharSequence?).isNullOrBlank()) {
                        ViewUtils.hide(clearPhone)
                    } else {
                        ViewUtils.show(clearPhone)
                    }
                },
                { _: Any? ->
                    setNextStep(isInputFilled())
                    checkInputMasked()
                }
            )
        )

        var lastClearNameClickTime = 0L
        clearName.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClearNameClickTime > 700L) {
                // Clearing fires the name watcher, which hides this button, disables the next step
                // and recomputes the mask flag.
                inputName.text.clear()
                lastClearNameClickTime = currentTimeMillis
            }
        }

        var lastClearPhoneClickTime = 0L
        clearPhone.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClearPhoneClickTime > 700L) {
                inputPhone.text.clear()
                lastClearPhoneClickTime = currentTimeMillis
            }
        }
    }

    /**
     * Text made only of whitespace counts as empty, so the button stays disabled for it.
     */
    private fun isInputFilled(): Boolean = !inputName.text.toString().isBlank() && !inputPhone.text.toString().isBlank()

    /**
     * The name is set before the phone. While the name watcher runs, the phone still holds the old
     * text, so the mask flag can only turn true once the phone watcher fires. The picked recipient
     * is also written to AppPrefs here, before any server check.
     */
    private fun fillCommonlyUsed(item: CommonlyUseData) {
        recentlyName = item.recentlyName
        inputName.setText(item.recentlyNameHide)
        inputPhone.setText(UiUtils.formatPhone(item.recentlyPhone))
        AppPrefs.saveEnvelopeInfo(item.recentlyNameHide, item.recentlyPhone, item.custNo)
        inputName.clearFocus()
        inputPhone.clearFocus()
    }

    /**
     * Each call installs a new listener with its own lastClickTime starting at 0. This means the
     * 700 ms throttle restarts after every keystroke.
     */
    private fun setNextStep(b: Boolean) {
        if (b) {
            nextStep.setTextColor(UiUtils.getColor(context, R.color.white))
            nextStep.setBackgroundResource(R.drawable.bg_envelope_enable_btn)
            var lastClickTime = 0L
            nextStep.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 700L) {
                    DeviceUtils.instance.hideKeyboard(inputName)
                    // Example: "0912 345 678" becomes "0912345678", which is 10 characters and
                    // starts with "09", so the check runs. "0912 34" fails the length test and
                    // shows phoneNumber_error_text instead. startsWith reads the raw text, spaces
                    // included.
                    if (inputPhone.text.toString().replace(" ", "").length >= 10 && inputPhone.text.startsWith("09")) {
                        callCheckNamePhone()
                    } else {
                        MessageShower.show(MessageBuilder.MessageConfig(R.string.phoneNumber_error_text), requireView())
                    }
                    lastClickTime = currentTimeMillis
                }
            }
        } else {
            nextStep.setTextColor(UiUtils.getColor(context, R.color.color_888))
            nextStep.setBackgroundResource(R.drawable.bg_parking_disable_btn)
            var lastClickTime = 0L
            // While disabled, the listener absorbs taps and only records their time, so tapping
            // does nothing.
            nextStep.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 700L) {
                    lastClickTime = currentTimeMillis
                }
            }
        }
    }

    private fun checkInputMasked() {
        // Both fields must contain '*'. If only one of them does, the fragment is treated as using
        // typed input.
        setUsingSavedInfo((inputPhone.text.toString().contains("*") && inputName.text.toString().contains("*")))
    }

    /**
     * Leaving saved mode also drops the selection, so the next sheet opens with no row ticked.
     */
    private fun setUsingSavedInfo(usingSavedInfo: Boolean) {
        if (!usingSavedInfo) {
            selectedIndex = -1
        }
        isUsingSavedInfo = usingSavedInfo
    }

    /**
     * Shows the activity's loading state until the request ends either way. On error, it shows a
     * confirm dialog and leaves commonlyUsedList as it was.
     */
    private fun callCommonlyUsed() {
        mActivity.showLoading()
        addDisposable(
            ApiRequests.getEnvelopeRecord(mActivity.getEnvelopeInfoParam()).subscribeWith(
                object : NoOpObserver<CommonlyUsedRoot>() {
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        mActivity.dismissLoading()
                        ConfirmDialogBuilder(requireContext())
                            .setMessageRes(R.string.member_push_switch_title)
                            .setContentRes(R.string.member_push_switch_content)
                            .addCloseButton(android.R.string.ok)
                            .show()
                    }

                    override fun onNext(responseData: CommonlyUsedRoot) {
                        mActivity.dismissLoading()
                        commonlyUsedList = responseData.rtnData
                        if (commonlyUsedList.isEmpty()) {
                            // INVISIBLE keeps the view's space in the layout while hiding it when
                            // there are no recipients.
                            commonlyUser.visibility = View.INVISIBLE
                        } else {
                            commonlyUser.visibility = View.VISIBLE
                        }
                    }
                }
            )
        )
    }

    /**
     * Sends the logged-in customer number together with the custNo of the entry at this position.
     * position must still match the list that the sheet was built from.
     */
    private fun callRemoveUser(position: Int) {
        addDisposable(
            ApiRequests.removeUser(
                RemoveUserParam(
                    RemoveUserParam.Data(
                        SessionManager.getCustNo(),
                        commonlyUsedList[position].custNo
                    )
                )
            ).subscribeWith(
                object : NoOpObserver<RemoveRecentlyUser>() {
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        ConfirmDialogBuilder(requireContext())
                            .setMessageRes(R.string.member_push_switch_title)
                            .setContentRes(R.string.member_push_switch_content)
                            .addCloseButton(android.R.string.ok)
                            .show()
                    }

                    override fun onNext(responseData: RemoveRecentlyUser) {
                        // Only a resultCode of exactly "200" counts as success. Any other code
                        // shows the same dialog as a failed request and leaves the list unchanged.
                        if (responseData.resultCode != "200") {
                            ConfirmDialogBuilder(requireContext())
                                .setMessageRes(R.string.member_push_switch_title)
                                .setContentRes(R.string.member_push_switch_content)
                                .addCloseButton(android.R.string.ok)
                                .show()
                        } else {
                            // The selection is shifted to follow the removal. With selectedIndex
                            // 3: removing 1 gives 2, removing 3 gives -1, and removing 5 leaves 3.
                            commonlyUsedList = commonlyUsedList.filterIndexed { index, _ -> index != position }
                            if (selectedIndex == position) {
                                selectedIndex = -1
                            } else if (selectedIndex > position) {
                                selectedIndex--
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Validates the name and phone with the server, then chooses among four outcomes: no match,
     * one unusable match, several matches, or one usable match.
     */
    private fun callCheckNamePhone() {
        mActivity.showLoading()
        addDisposable(
            ApiRequests.checkNameAndPhone(buildCheckParam()).subscribeWith(
                object : NoOpObserver<CheckNamePhoneRoot>() {
                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        mActivity.dismissLoading()
                        mActivity.checkNetworkOrShowError()
                    }

                    override fun onNext(result: CheckNamePhoneRoot) {
                        mActivity.dismissLoading()
                        matchedResults = result.matchedResult
                        // A null or empty match list means no member was found, so the nonmember
                        // message is built and nothing is saved.
                        if (matchedResults.isNullOrEmpty()) {
                            DialogFactory.instance.createTitledDialog(
                                context,
                                "",
                                getString(R.string.nonmember_error_text)
                            )
                            return
                        }
                        // A single match whose USABLE_CUST_NO is "0" gets the notbeself message
                        // and no navigation.
                        if (matchedResults.size == 1 && matchedResults[0].USABLE_CUST_NO == "0") {
                            DialogFactory.instance.createTitledDialog(
                                context,
                                "",
                                getString(R.string.notbeself_error_text)
                            )
                            return
                        }
                        // With several matches, the user picks one in a radio sheet. Each row
                        // shows the name, the masked phone and the member number.
                        if (matchedResults.size > 1) {
                            ImageRadioBottomSheetV2.build {
                                title = FragmentResourceUtils.getString(this@TargetSettingFragment, R.string.multiple_user_note)
                                titleColor = FragmentResourceUtils.getColor(this@TargetSettingFragment, R.color.gray_454545)
                                enabled = true
                                matchedResults.forEach { matchedResult ->
                                    addItem {
                                        title = matchedResult.CUST_NAME + "   " + matchedResult.MASKED_PHONENUMBER
                                        subTitle = "會員編號：" + matchedResult.CUST_NO
                                        titleColor = R.color.gray_454545
                                        subTitleColor = R.color.gray_454545
                                        titleSize = 15f
                                        subTitleSize = 15f
                                        iconRes = R.drawable.radio_momo_color_selector
                                        // Tapping a row rebinds the bottom button to that match,
                                        // so the button always acts on the last tapped row. Before
                                        // any row is tapped, the button keeps its own listener.
                                        listener = { _, _ ->
                                            this@build.bottomButton.listener = { dialog ->
                                                if (matchedResult.USABLE_CUST_NO == "0") {
                                                    DialogFactory.instance.createTitledDialog(
                                                        this@TargetSettingFragment.context,
                                                        "",
                                                        getString(R.string.notbeself_error_text)
                                                    )
                                                } else {
                                                    AppPrefs.saveEnvelopeInfo(
                                                        matchedResult.CUST_NAME,
                                                        matchedResult.PHONENUMBER,
                                                        matchedResult.CUST_NO
                                                    )
                                                    this@TargetSettingFragment.findNavController().navigate(
                                                        R.id.action_targetSettingFragment_to_priceSettingFragment
                                                    )
                                                }
                                                dialog.dismiss()
                                            }
                                        }
                                    }
                                    cancelButton {
                                        rounded = true
                                        text = "確認"
                                        textColor = R.color.gray_888
                                        padding = Rect(DimensionUtil.dp(15), DimensionUtil.dp(10), DimensionUtil.dp(15), DimensionUtil.dp(10))
                                    }
                                }
                            }.show(childFragmentManager, null)
                        } else {
                            // In saved mode, fillCommonlyUsed has already written the picked
                            // recipient to AppPrefs, so the code navigates without overwriting
                            // that entry.
                            if (isUsingSavedInfo) {
                                this@TargetSettingFragment.findNavController().navigate(
                                    R.id.action_targetSettingFragment_to_priceSettingFragment
                                )
                                return
                            } else {
                                // For typed input, the name is saved as entered and the phone
                                // without spaces, together with the customer number of the single
                                // match.
                                val usedName = inputName.text.toString()
                                val usedPhone = inputPhone.text.toString().replace(" ", "")
                                AppPrefs.saveEnvelopeInfo(
                                    usedName,
                                    usedPhone,
                                    matchedResults[0].CUST_NO
                                )
                            }
                            this@TargetSettingFragment.findNavController().navigate(
                                R.id.action_targetSettingFragment_to_priceSettingFragment
                            )
                        }
                    }
                }
            )
        )
    }

    /**
     * In saved mode, the name sent is recentlyName rather than the displayed text, and the phone
     * is the envelope phone read from AppPrefs. Otherwise, both values come from the fields, with
     * spaces removed from the phone.
     */
    private fun buildCheckParam(): CheckNameAndPhoneParam {
        return CheckNameAndPhoneParam(
            SessionManager.getCustNo(),
            if (isUsingSavedInfo) recentlyName else inputName.text.toString(),
            if (isUsingSavedInfo) AppPrefs.getEnvelopePhone() else inputPhone.text.toString().replace(" ", "")
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is destroyed and tells the host activity to adjust its toolbar,
        // passing this fragment's class.
        mActivity.updateToolbarForFragment(TargetSettingFragment::class.java)
    }
}
