/*
 * Lets the user bind licence plates for one county or city parking-fee service, and unbind or
 * delete plates already bound. The plate is typed in two fields and a car type is picked from a
 * dialog. Each text change and type pick updates shared fields: the two plate strings, the car
 * type, and the canBind flag. The add button and each list row build a ControlBindDataParam and
 * pass it to doControlBindData. handleResponse then inspects the reply and edits the list that the
 * host activity shares through mBindCarList, then resizes the RecyclerView to fit its rows.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.changhua.bindcarsetting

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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.ControlBindDataParam
import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.ControlBindDataResult
import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.controlcindtype.ControlBindCarType
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.ParkingFeeNavigationActivity
import app.text.ConfirmDialogBuilder
import app.dialog.LoadingDialog
import logging.Logger
import message.MessageBuilder
import message.MessageShower
import app.net.NoOpObserver
import parkingfee.ParkingFeeBindCarAdapter
import resources.FragmentResourceUtils
import screenconfig.IndexSelectionListener
import app.session.SessionManager
import util.ViewUtils
import java.util.Locale

/**
 * 彰化縣停車費 綁定車牌 頁面
 */
class ParkingFeeCHBindCarSettingFragment : DisposableFragment() {

    /** 綁定 loading dialog */
    private var loadingDialog: LoadingDialog? = null

    /** 車種選擇 dialog */
    private var dialogCarType: CustomInfoDialogFragment? = null

    /** 鍵盤控制 */
    private lateinit var mIMM: InputMethodManager

    /** 綁定車牌空間 */
    /** 車牌空間 01 */
    private lateinit var etCarNumber1: EditText
    /** 車牌空間 02 */
    private lateinit var etCarNumber2: EditText
    /** 車種選擇 */
    private lateinit var tvCarTypeSelect: TextView
    /** 新增綁定按鈕 */
    private lateinit var btnAddCarNumber: Button

    /**
     * Recomputed by updateBindButton on every text change and car-type pick; the add button sends
     * a request only when it is true, after validateCarNumbers has run.
     */
    private var canBind = false

    /** 解綁陣列 index */
    private var cancelPosition = 0

    /** 綁定項目行高 (計算 rv 高度用的) */
    private var bindingCarCardHeight = 0

    /** 綁定項目 adapter */
    private lateinit var bindingAdapter: ParkingFeeBindCarAdapter
    /**
     * Kept as a field so the same vertical manager stays attached to rvBindCarCHs, which
     * setupRecycler creates once.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    /** 訊息是否在顯示 (避免點點點跳出) */
    private var isMessageShowing = false

    /** Toolbar 標題名稱 */
    private var toolbarTitleName: String? = ""
    /** 條碼各項目的類型 (2: 彰化縣, 7: 新竹縣, 8: 新竹市, 9: 南投縣) */
    private var parkingFeeItemType: String? = ""

    /** 車種類型清單 */
    private val carTypeItemList = ControlBindCarType().carTypes

    //region 綁定使用 專區

    /** 車種類型: */
    private var carType: String? = ""
    /** 車種名稱 */
    private var carTypeName: String? = ""
    /** 車牌空間 01 內容 */
    private var inputCarNum1 = ""
    /** 車牌空間 02 內容 */
    private var inputCarNum2 = ""

    //endregion

    //region 主要的 view

    /** 空白區域 */
    private lateinit var vEmptyArea: View
    /** recyclerView 的 layout */
    private lateinit var layRecycler: LinearLayout
    /** 綁訂車牌(彰化縣停車費) */
    private lateinit var rvBindCarCHs: RecyclerView
    /** 綁訂車牌(彰化縣停車費) Title */
    private lateinit var tvBindCarCHsTitle: TextView
    /** line4 */
    private lateinit var line4: View
    /** 車種選擇 layout */
    private lateinit var vCarType: View
    /** 新增車牌輸入 layout */
    private lateinit var vCarNumber: View
    /** 車牌 取消按鈕 layout */
    private lateinit var vCarNumberCancel: View
    /** 車牌 取消按鈕 */
    private lateinit var imgCarNumberCancelButton: ImageView
    /** 描述 */
    private lateinit var tvDescription: TextView

    //endregion

    /** rootView */
    private var mView: View? = null
    /** Activity */
    private var activity: ParkingFeeNavigationActivity? = null
    /** 綁定車牌清單 (取自 Activity, 無則為新的空清單) */
    private val mBindCarList: MutableList<ControlBindDataResult.BindCarCH>
        get() = activity?.getItems() as? MutableList<ControlBindDataResult.BindCarCH> ?: mutableListOf()

    /**
     * 首次顯示時刷新
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is inflated and wired only once and then cached. When the fragment returns
        // from the back stack, the same view and its listeners are reused, while the title and
        // description below are refreshed on every call.
        if (mView == null) {
            mView = inflater.inflate(R.layout.parking_fee_ch_setting, container, false)
            loadingDialog = LoadingDialog(requireContext())
            // Must run before updateTitle and updateDescription, because both switch on
            // parkingFeeItemType read here.
            readArguments()
            // Also sets activity, which updateTitle needs in order to push the title to the
            // toolbar.
            initViews()
        }
        updateTitle()
        updateDescription()
        return mView
    }

    /**
     * Hides the soft keyboard when the fragment is destroyed, so it does not stay open over the
     * next screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.hideKeyboard()
    }

    /**
     * Hides the keyboard whenever the fragment is paused, for example when another screen is
     * pushed or the app goes to the background.
     */
    override fun onPause() {
        super.onPause()
        this.hideKeyboard()
    }

    //region 初始化使用

    /**
     * 初始化 field 資料
     */
    private fun readArguments() {
        // With no arguments, both fields keep their initial empty strings, so the title and
        // description fall back to their default texts. The title read here is later overwritten
        // by updateTitle.
        arguments?.let {
            toolbarTitleName = it.getString("bundle_living_pay_parking_fee_toolbar_title_name")
            parkingFeeItemType = it.getString("bundle_living_pay_parking_fee_item_type")
        }
    }

    /**
     * 初始化 views
     */
    private fun initViews() {
        // Requires the host to be ParkingFeeNavigationActivity; any other host makes this cast
        // throw ClassCastException.
        activity = context as ParkingFeeNavigationActivity
        mView?.run {
            vEmptyArea = findViewById(R.id.emptyArea)
            layRecycler = findViewById(R.id.layRecycler)
            rvBindCarCHs = findViewById(R.id.recyclerBindCars)
            tvBindCarCHsTitle = findViewById(R.id.txtBindCarCHsTitle)
            line4 = findViewById(R.id.line4)
            vCarType = findViewById(R.id.carTypeAreaSelect)
            tvCarTypeSelect = findViewById(R.id.txtSelectCarType)
            vCarNumber = findViewById(R.id.carNumberAreaEdit)
            etCarNumber1 = findViewById(R.id.editCarNumberArea1)
            etCarNumber2 = findViewById(R.id.editCarNumberArea2)
            vCarNumberCancel = findViewById(R.id.btnCarNumberCancel)
            imgCarNumberCancelButton = findViewById(R.id.imgCarNumberCancel)
            btnAddCarNumber = findViewById(R.id.btnCarNumberNewBindCar)
            tvDescription = findViewById(R.id.txtDescription)
        }
        // Order matters: every view is looked up above before the listeners, watchers and
        // visibility updates below touch them. The adapter is set up last.
        initInputMethod()
        bindActions()
        setupCarNumberWatchers()
        updateBindButton()
        // Both plate strings are empty at this point, so the clear button is hidden. The list
        // header shows only if the activity already holds bound cars.
        updateCancelAndListVisibility()
        setupRecycler()
    }

    /**
     * 不同功能別, 更新描述
     */
    private fun updateDescription() {
        // Types "2", "7", "8" and "9" insert their own area name into one shared format string.
        // Any other value, including null, gets the default text with no area name.
        val des = when (parkingFeeItemType) {
           /** 2: 彰化縣停車費 */
           "2" -> FragmentResourceUtils.getFormattedString(
                this,
                R.string.parking_fee_bind_car_setting_description,
                FragmentResourceUtils.getString(this, R.string.parking_fee_ch)
            )
            /** 7: 新竹縣停車費 */
            "7" -> FragmentResourceUtils.getFormattedString(
                this,
                R.string.parking_fee_bind_car_setting_description,
                FragmentResourceUtils.getString(this, R.string.parking_fee_hsinchu_county)
            )
            /** 8: 新竹市停車費 */
            "8" -> FragmentResourceUtils.getFormattedString(
                this,
                R.string.parking_fee_bind_car_setting_description,
                FragmentResourceUtils.getString(this, R.string.parking_fee_hsinchu_city)
            )
            /** 9: 南投縣停車費 */
            "9" -> FragmentResourceUtils.getFormattedString(
                this,
                R.string.parking_fee_bind_car_setting_description,
                FragmentResourceUtils.getString(this, R.string.parking_fee_nantou_county)
            )
            else -> FragmentResourceUtils.getString(
                this,
                R.string.parking_fee_bind_car_setting_description_default
            )
        }
        tvDescription.text = des
    }

    /**
     * inputMethod 初始化
     */
    private fun initInputMethod() {
        // Called from initViews inside onCreateView, when the fragment has a context; the later
        // show and hide keyboard calls rely on mIMM being set here.
        mIMM = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * 設置 actions
     */
    private fun bindActions() {
        // 空白區域: 註冊點擊事件, 隱藏鍵盤, 失去焦點
        vEmptyArea.setOnClickListener {
            // Acts only when a plate field has focus. Other listeners call performClick on this
            // view to dismiss the keyboard before doing their own work.
            if (etCarNumber1.hasFocus() || etCarNumber2.hasFocus()) {
                etCarNumber1.clearFocus()
                etCarNumber2.clearFocus()
                hideKeyboard()
            }
        }
        // 車種選擇: 註冊點擊事件
        vCarType.setOnClickListener {
            // Closes the keyboard and drops focus from the plate fields before the car-type dialog
            // opens.
            vEmptyArea.performClick()
            showCarTypeDialog()
        }
        // 新增車牌輸入框: 註冊點擊事件
        vCarNumber.setOnClickListener {
            // Fires only when neither field has focus, so tapping the area while typing does not
            // move the cursor.
            if (!etCarNumber1.hasFocus() && !etCarNumber2.hasFocus()) {
                // Chooses a field by length. For example, "A" (1 char) focuses field 1, while "AB"
                // (2 chars) jumps to field 2 with the cursor at its end.
                if ((etCarNumber1.text?.length == 0) || (etCarNumber1.text!!.length < 2)) {
                    // 第一欄未滿 2 碼時, 先輸入第一欄
                    etCarNumber1.requestFocus()
                    etCarNumber1.setSelection(etCarNumber1.text!!.length)
                } else {
                    etCarNumber2.requestFocus()
                    etCarNumber2.setSelection(etCarNumber2.text!!.length)
                }
                this.mIMM.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }

        // Syncs the cached plate strings with whatever the fields hold at setup, so the
        // clear-button visibility below starts out correct.
        inputCarNum1 = etCarNumber1.text.toString()
        inputCarNum2 = etCarNumber2.text.toString()
        this.updateCancelAndListVisibility()

        // 清除輸入按鈕: 註冊點擊事件
        vCarNumberCancel.setOnClickListener {
            // Clearing the fields below also fires the text watchers, which reset these strings
            // again and refresh the button and visibility state. The log line therefore always
            // prints empty values.
            inputCarNum1 = ""
            inputCarNum2 = ""
            etCarNumber1.text.clear()
            etCarNumber2.text.clear()
            vEmptyArea.performClick()
            Logger.tag("CHSetting").info(
                "CHSetting 清除輸入的車牌號碼: carNum1[${inputCarNum1}], carNum2[${inputCarNum2}]"
            )
        }
        //新增綁定 btn: 註冊點擊事件
        btnAddCarNumber.setOnClickListener { btnAddCarNumber ->
            vEmptyArea.performClick()
            // Validation only colours the fields red and shows a message. Whether a request is
            // sent depends on canBind, which updateBindButton last computed.
            this.validateCarNumbers()
            Logger.tag("CHSetting").info("CHSetting 是否可執行新增綁定: $canBind")
            if (canBind) {
                // The plate is built by putting the two fields into a format string resource. The
                // car type and name come from the last dialog pick.
                val mSingleBindCar = ControlBindDataParam.BindCar(
                    carNum = String.format(
                        ViewUtils.getString(context, R.string.parking_fee_ch_car_number_string_format),
                        inputCarNum1, inputCarNum2
                    ),
                    carTypeName = carTypeName,
                    carType = carType
                )
                // A new bind is sent with callType "1", and the same "1" is passed as status so
                // that handleResponse takes its add-to-list branch.
                val mSingleData = ControlBindDataParam.Data(
                    custNo = SessionManager.getCustNo(),
                    feeType = parkingFeeItemType,
                    callType = "1",
                    dataType = "1",
                    bindCar = mSingleBindCar
                )
                val mSingleParam = ControlBindDataParam(
                    data = mSingleData,
                    host = "app"
                )
                // On success, handleResponse calls carNumberAddToList with this same param to
                // insert the new row locally.
                doControlBindData(mSingleParam, "1")
            }
        }
    }

    //endregion

    /**
     * 點擊空白處時, 關閉鍵盤
     */
    private fun hideKeyboard() {
        // Does nothing before the view exists; otherwise it hides the keyboard using the root
        // view's window token.
        mView?.let {
            mIMM.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * 綁訂車牌：設置RecyclerView
     */
    private fun setupRecycler() {
        // Nested scrolling is turned off below and the height is set by hand in
        // updateRecyclerHeight, so this vertical list is sized to show all rows at once.
        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvBindCarCHs.layoutManager = linearLayoutManager

        // The adapter is given the list that mBindCarList returns at this moment. Later changes go
        // through setItems with the list read again from the activity.
        bindingAdapter = ParkingFeeBindCarAdapter(
            mBindCarList,
            object : ParkingFeeBindCarAdapter.OnBindCarSelectListener {
                // 車牌號碼事件列表
                override fun onSelect(bindingCarCH: ControlBindDataResult.BindCarCH, cancelPosition: Int) {
                    // Handles a tap on a bound row. The row's bindStatus decides which request
                    // goes out.
                    Logger.tag("CHSetting").info("點擊處理項目: bindStatus[${bindingCarCH.bindStatus}], cancelPosition[${cancelPosition}]")
                    // Saved so that handleResponse and removeBindCar, which run after the request
                    // returns, know which row to name and remove.
                    this@ParkingFeeCHBindCarSettingFragment.cancelPosition = cancelPosition
                    // Any bindStatus other than those listed gives an empty status. Such a request
                    // still goes out, but handleResponse's success branch takes no action for it.
                    val status = when(bindingCarCH.bindStatus) {
                        /** ============== 須解除綁定 */
                        "1" -> "3"
                        /** ============== 須解除綁定 */
                        /** ============== 須刪除資料 */
                        "5", "6", "7", "8" -> "4"
                        /** ============== 須刪除資料 */
                        else -> { "" }
                    }

                    // The request carries the row's own plate, type and SEQ instead of the input
                    // fields, so any half-typed plate is ignored.
                    val mSingleBindCar = ControlBindDataParam.BindCar(
                        carNum = bindingCarCH.carNum,
                        carTypeName = bindingCarCH.carTypeName,
                        carType = bindingCarCH.carType,
                    )

                    val mSingleData = ControlBindDataParam.Data(
                        custNo = SessionManager.getCustNo(),
                        feeType = parkingFeeItemType,
                        callType = status,
                        dataType = "1",
                        SEQ = bindingCarCH.SEQ,
                        bindCar = mSingleBindCar
                    )

                    val mSingleParam = ControlBindDataParam(
                        data = mSingleData,
                        host = "app"
                    )

                    // Status "3" waits for the user to confirm in a dialog that cannot be
                    // cancelled by tapping outside. Every other status is sent at once.
                    if (status == "3") {
                        val fragment = this@ParkingFeeCHBindCarSettingFragment
                        // Picks the same area name per item type as updateDescription, but inserts
                        // it into the unbind confirmation text. Unknown types show the default
                        // page title instead.
                        val dialogContent = when (parkingFeeItemType) {
                            "2" -> {
                                FragmentResourceUtils.getFormattedString(
                                    fragment,
                                    R.string.parking_fee_ch_bind_car_setting_agree_nubind_dialog_content,
                                    ViewUtils.getString(fragment.context, R.string.parking_fee_ch)
                                )
                            }
                            "7" -> {
                                FragmentResourceUtils.getFormattedString(
                                    fragment,
                                    R.string.parking_fee_ch_bind_car_setting_agree_nubind_dialog_content,
                                    ViewUtils.getString(fragment.context, R.string.parking_fee_hsinchu_county)
                                )
                            }
                            "8" -> {
                                FragmentResourceUtils.getFormattedString(
                                    fragment,
                                    R.string.parking_fee_ch_bind_car_setting_agree_nubind_dialog_content,
                                    ViewUtils.getString(fragment.context, R.string.parking_fee_hsinchu_city)
                                )
                            }
                            "9" -> {
                                FragmentResourceUtils.getFormattedString(
                                    fragment,
                                    R.string.parking_fee_ch_bind_car_setting_agree_nubind_dialog_content,
                                    ViewUtils.getString(fragment.context, R.string.parking_fee_nantou_county)
                                )
                            }
                            else -> {
                                ViewUtils.getString(fragment.context, R.string.parking_fee_control_bind_car_page_title_default)
                            }
                        }
                        // If the fragment has lost its context, no dialog is shown and no request
                        // is made.
                        fragment.context?.let {
                            ConfirmDialogBuilder(it)
                                .setCancelable(false)
                                .setMessage(dialogContent)
                                .setPositiveButton(R.string.text_unbind) { _, _ ->
                                    doControlBindData(
                                        controlBindDataParam = mSingleParam,
                                        status = status
                                    )
                                }
                                .addDismissButton(R.string.text_cancel)
                                .show()
                        }
                    } else {
                        // Covers status "4" and the empty status; no confirmation is asked.
                        doControlBindData(
                            controlBindDataParam = mSingleParam,
                            status = status
                        )
                    }
                }
            },
            object: ParkingFeeBindCarAdapter.OnItemHeightListener {
                // Keeps only the first positive height reported. For example, reports of 0, then
                // 120, then 130 leave the value at 120, and every row is assumed to share that
                // height.
                override fun onHeight(height: Int) {
                    // While this is still 0, updateRecyclerHeight returns without resizing.
                    if (height > 0 && bindingCarCardHeight == 0) {
                        bindingCarCardHeight = height
                    }
                }
            }
        )
        // The reported row height may arrive only after layout. Until then, the
        // updateRecyclerHeight call below returns early, and later list changes size the list.
        rvBindCarCHs.adapter = bindingAdapter
        // Turned off because the list is sized to its full content by updateRecyclerHeight.
        rvBindCarCHs.isNestedScrollingEnabled = false
        // Sizes the list to any bound cars that the activity already holds.
        updateRecyclerHeight()
    }

    /**
     * Title 使用
     */
    private fun updateTitle() {
        // Uses the same area mapping as updateDescription, but with the page-title format string.
        val title = when (parkingFeeItemType) {
            "2" -> {
                FragmentResourceUtils.getFormattedString(
                    this,
                    R.string.parking_fee_control_bind_car_page_title,
                    ViewUtils.getString(context, R.string.parking_fee_ch)
                )
            }
            "7" -> {
                FragmentResourceUtils.getFormattedString(
                    this,
                    R.string.parking_fee_control_bind_car_page_title,
                    ViewUtils.getString(context, R.string.parking_fee_hsinchu_county)
                )
            }
            "8" -> {
                FragmentResourceUtils.getFormattedString(
                    this,
                    R.string.parking_fee_control_bind_car_page_title,
                    ViewUtils.getString(context, R.string.parking_fee_hsinchu_city)
                )
            }
            "9" -> {
                FragmentResourceUtils.getFormattedString(
                    this,
                    R.string.parking_fee_control_bind_car_page_title,
                    ViewUtils.getString(context, R.string.parking_fee_nantou_county)
                )
            }
            else -> {
                ViewUtils.getString(context, R.string.parking_fee_control_bind_car_page_title_default)
            }
        }
        // Replaces any title read from the arguments, so the toolbar always shows the title built
        // from the item type.
        toolbarTitleName = title
        // Relies on activity, which is set in initViews; before that the title is stored but not
        // pushed to the toolbar.
        activity?.updateState(title, true, false)
    }

    /** MARK: 功能函式 =========================================================================*/

    /**
     * 車牌號碼輸入欄位的監聽器
     */
    private fun setupCarNumberWatchers() {
        // Both watchers follow the same steps: uppercase the text, reset both fields to black
        // after a validation error, cache the text, and refresh the clear button and canBind.
        etCarNumber1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Uses the default locale, so "ab12" becomes "AB12" in most locales.
                val currentText = (s ?: "").toString().uppercase(Locale.getDefault())
                etCarNumber1.setTextColor(ViewUtils.getColor(context, R.color.black))
                etCarNumber2.setTextColor(ViewUtils.getColor(context, R.color.black))
                inputCarNum1 = currentText
                updateCancelAndListVisibility()
                updateBindButton()
                // Focus jumps to the second field once field 1 reaches exactly 4 characters. For
                // example, typing the fourth character of "ABC1" moves the cursor to the end of
                // field 2.
                if (currentText.length == 4) {
                    etCarNumber2.requestFocus()
                    etCarNumber2.setSelection(etCarNumber2.text.length)
                }
                // 防押音
                if (etCarNumber1.text.toString() != currentText) {
                    // setText fires this watcher again. On that pass the text already equals the
                    // uppercase value, so the check above stops the loop. The cursor is then put
                    // back at the end.
                    etCarNumber1.setText(Editable.Factory.getInstance().newEditable(currentText))
                    etCarNumber1.setSelection(etCarNumber1.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Same as field 1's watcher, but without the focus jump.
        etCarNumber2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentText = (s ?: "").toString().uppercase(Locale.getDefault())
                etCarNumber1.setTextColor(ViewUtils.getColor(context, R.color.black))
                etCarNumber2.setTextColor(ViewUtils.getColor(context, R.color.black))
                inputCarNum2 = currentText
                updateCancelAndListVisibility()
                updateBindButton()

                // 防押音
                if (etCarNumber2.text.toString() != currentText) {
                    // Re-entry stops for the same reason as field 1: the second pass sees text
                    // already uppercase.
                    etCarNumber2.setText(Editable.Factory.getInstance().newEditable(currentText))
                    etCarNumber2.setSelection(etCarNumber2.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * 綁定車牌號碼
     */
    private fun carNumberAddToList(param: ControlBindDataParam) {
        // Builds the new row from the request that succeeded, not from the input fields, which
        // clearInputs empties below.
        val mBindCars = param.data.bindCar
        val carNumber = mBindCars?.carNum
        val carType = mBindCars?.carType
        val carTypeName = mBindCars?.carTypeName
        // The row is marked with bindStatus "2" and a SEQ of "LocalNew" until the list is next
        // loaded from the server.
        val mNewBindCar = ControlBindDataResult.BindCarCH(
            carNum = carNumber,
            carTypeName = carTypeName,
            carType = carType,
            bindStatus = "2",
            SEQ = "LocalNew"
        )
        // Inserted at index 0, so the newest plate appears first. The write goes to the activity's
        // list, which mBindCarList returns when it is available.
        mBindCarList.add(0, mNewBindCar)
        bindingAdapter.setItems(mBindCarList)
        updateRecyclerHeight()
        // The setText calls inside also fire the watchers, which clear the cached plate strings
        // and call updateCancelAndListVisibility. That shows the list header now that the list has
        // a row.
        clearInputs()
    }

    /**
     * 移除綁定車牌號碼
     */
    private fun removeBindCar() {
        // cancelPosition was set by the row tap that started this request.
        mBindCarList.removeAt(cancelPosition)
        bindingAdapter.setItems(mBindCarList)
        updateRecyclerHeight()
        // Called here because removal, unlike clearing the inputs, does not fire the text
        // watchers; it hides the header when the last row goes.
        updateCancelAndListVisibility()
    }

    /**
     * 清空 自己單位使用的變異數 與頁面
     */
    private fun clearInputs() {
        // Fires both text watchers, which reset inputCarNum1 and inputCarNum2 and grey out the add
        // button.
        etCarNumber1.setText("")
        etCarNumber2.setText("")
        carType = ""
        carTypeName = ""
        // Car type is cleared after the text. The watchers above still saw the old type, so this
        // call shows the hint, but the button colour was already set by the empty-text check.
        updateCarTypeText()
    }

    /**
     * 更新解綁按鈕、綁訂車牌列表狀態
     */
    private fun updateCancelAndListVisibility() {
        Logger.tag("CHSetting").info("CHSetting 車牌號輸入: $inputCarNum1 - $inputCarNum2")
        // The clear button shows as soon as either field has a character.
        if (inputCarNum1.isEmpty() && inputCarNum2.isEmpty()) {
            vCarNumberCancel.visibility = View.GONE
            imgCarNumberCancelButton.visibility = View.GONE
        } else {
            vCarNumberCancel.visibility = View.VISIBLE
            imgCarNumberCancelButton.visibility = View.VISIBLE
        }
        /** 如果沒有綁定以下車籍，就隱藏標題列 */
        val mResultBindList = mBindCarList.size
        Logger.tag("CHSetting").info("CHSetting 綁定資料Size: $mResultBindList")
        // The header, divider and list container are hidden together when the list is empty and
        // shown together otherwise.
        if (mResultBindList == 0) {
            tvBindCarCHsTitle.visibility = View.GONE
            line4.visibility = View.GONE
            layRecycler.visibility = View.GONE
        } else {
            tvBindCarCHsTitle.visibility = View.VISIBLE
            line4.visibility = View.VISIBLE
            layRecycler.visibility = View.VISIBLE
        }
    }

    /**
     * 更新車種類型文字
     */
    private fun updateCarTypeText() {
        Logger.tag("CHSetting").info("車種選擇: carType[${carType}], carTypeName[${carTypeName}]")
        // The hint in grey shows only when both type and name are empty; otherwise the name shows
        // in black.
        if (carType.isNullOrEmpty() && carTypeName.isNullOrEmpty()) {
            tvCarTypeSelect.text = ViewUtils.getString(context, R.string.parking_fee_ch_select_car_type_hint)
            tvCarTypeSelect.setTextColor(ViewUtils.getColor(context, R.color.gray_500))
        } else {
            tvCarTypeSelect.text = carTypeName
            tvCarTypeSelect.setTextColor(ViewUtils.parseColor("#000000"))
        }
    }

    /**
     * 驗證車牌號碼格式
     */
    private fun validateCarNumbers() {
        // With both fields empty, it returns silently without any red text or message.
        if ((inputCarNum1.isEmpty() && inputCarNum2.isEmpty())) return
        var shouldShowMsg = false

        // Each rule that fails turns both fields red. The error message shows once, however many
        // rules fail. For example, "A" + "12345" fails the minimum; "ABC" + "12345" (3 + 5 = 8)
        // fails the maximum of 7.
        val length1 = inputCarNum1.length
        if (length1 < 2) {
            shouldShowMsg = true
            etCarNumber1.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            etCarNumber2.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
        }
        val length2 = inputCarNum2.length
        if (length2 < 2) {
            shouldShowMsg = true
            etCarNumber1.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            etCarNumber2.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
        }
        if ((length1 + length2) > 7) {
            shouldShowMsg = true
            etCarNumber1.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            etCarNumber2.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
        }
        if (shouldShowMsg) {
            val vMessageCHCarNumberError = ViewUtils.getString(context, R.string.parking_fee_ch_car_number_error_msg)
            // Goes through showMessage, so it is dropped if another message appeared less than 2
            // seconds ago.
            showMessage(vMessageCHCarNumberError, MessageBuilder.MessageConfig())
        }
    }

    /**
     * 更新綁定按鈕狀態
     * - 車牌各輸入欄位最少 2 碼 (欄位1 + 欄位2最少4碼)
     * - 車牌各輸入欄位合計不得大於 7 碼
     * - 不得是 null || 空字串
     */
    private fun updateBindButton() {
        val areField1Num = inputCarNum1.length
        val areField2Num = inputCarNum2.length
        // Lengths are counted on the uppercase cached strings. For example, "AB" + "1234" (2 + 4 =
        // 6) with a type picked gives true, while "AB" + "123456" (8) gives false.
        canBind = (areField1Num >= 2) && (areField2Num >= 2) && (areField1Num + areField2Num <= 7) &&
            ViewUtils.hasText(carType) && ViewUtils.hasText(carTypeName)

        // 按鈕顏色
        if ((ViewUtils.hasText(inputCarNum1) || ViewUtils.hasText(inputCarNum2)) &&
            ViewUtils.hasText(carType) && ViewUtils.hasText(carTypeName)
        ) {
            btnAddCarNumber.setTextColor(ViewUtils.parseColor("#ffffff"))
            btnAddCarNumber.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_click)
        } else {
            btnAddCarNumber.setTextColor(ViewUtils.parseColor("#888888"))
            btnAddCarNumber.background = ViewUtils.getDrawable(context, R.drawable.bg_btn_common_not_click)
        }
    }

    /**
     * 顯示車種類型選擇對話框
     */
    private fun showCarTypeDialog() {
        // A new dialog is built on every tap and stored, so the selection callback can dismiss it.
        dialogCarType = CustomInfoDialogFragment.newInstance(
            CustomInfoData.createCarTypeData(
                ViewUtils.getString(context, R.string.parking_fee_ch_select_car_type_title),
                CustomInfoData.CreateDataType.PARKING_FEE_CAR_TYPE,
                CustomInfoData.ButtonData(
                    CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.CANCEL_BORDER,
                    getString(R.string.text_cancel), "", ""
                ),
                carTypeItemList,
                object : IndexSelectionListener {
                    // The index is taken as a position in carTypeItemList, which is the same list
                    // handed to the dialog.
                    override fun onIndexSelected(index: Int) {
                        dialogCarType?.dismiss()
                        carType = carTypeItemList[index].carType
                        carTypeName = carTypeItemList[index].carTypeName
                        updateCarTypeText()
                        // Refreshed after a pick because canBind and the button colour both depend
                        // on the car type.
                        updateBindButton()
                    }
                }
            )
        )
        dialogCarType?.show(childFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
    }

    /** 車牌控制綁定/解綁/刪除綁定 */
    private fun doControlBindData(controlBindDataParam: ControlBindDataParam, status: String) {
        // The loading dialog stays up until handleResponse or onError dismisses it.
        showLoading()
        val mControlBindDataExecute = ApiRequests.controlBindData(controlBindDataParam)
            .subscribeWith(object : NoOpObserver<ControlBindDataResult>() {
                override fun onNext(responseData: ControlBindDataResult) {
                    // The request param and status are passed through, because handleResponse
                    // needs them to decide how to change the list.
                    handleResponse(controlBindDataParam, status, responseData)
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    dismissLoading()
                    // Transport errors show the activity's generic API error dialog; the list is
                    // left as it was.
                    activity?.showApiErrorDialog()
                }
            })
        // Registered with the fragment's disposable tracking through addDisposable.
        addDisposable(mControlBindDataExecute)
    }

    /** 處理 API 回傳結果 */
    private fun handleResponse(controlBindDataParam: ControlBindDataParam, status: String, responseData: ControlBindDataResult) {
        // Dismissed first, so every path below, including the early return, leaves no spinner
        // behind.
        dismissLoading()
        val result = responseData.rtnData // API 回傳的 rtnData
        // A reply with no rtnData is treated like a transport error.
        if (result == null) {
            activity?.showApiErrorDialog()
            return
        }

        val resultCode = responseData.resultCode // 統一內層錯誤碼 200: 成功；其他: 失敗
        // Only resultCode "200" counts as an accepted call; any other value, or none, shows the
        // generic error.
        if (ViewUtils.hasText(resultCode) && resultCode == "200") {
            val statusCode = result.statusCode ?: "" // 回傳 status code
            // Only statusCode "1" counts as success; anything else goes to the failure branch
            // below.
            if (ViewUtils.hasText(statusCode) && statusCode == "1") { // 成功
                when (status) {
                    "1" -> {
                        // The server's message, if any, is shown in a dialog, and the car is added
                        // to the list either way.
                        val message = responseData.rtnData?.statusMsg ?: ""
                        if (ViewUtils.hasText(message)) {
                            context?.let {
                                ConfirmDialogBuilder(it)
                                    .setCancelable(false)
                                    .setMessage(message)
                                    .addCloseButton(R.string.text_sure)
                                    .show()
                            }
                        }
                        carNumberAddToList(controlBindDataParam)
                    }
                    "3" -> {
                        // The removed car's name and plate are read from the list before
                        // removeBindCar deletes that row.
                        val removeCar = mBindCarList[cancelPosition]
                        val message = String.format(
                            ViewUtils.getString(context, R.string.parking_fee_ch_bind_car_setting_format_remove_item_msg),
                            removeCar.carTypeName,
                            removeCar.carNum
                        )
                        showMessage(message, MessageBuilder.MessageConfig())
                        removeBindCar()
                    }
                    "4" -> {
                        // Unlike "3", the message is built from the request param, not from the
                        // list.
                        val message = makeDeleteMessage(controlBindDataParam, R.string.parking_fee_ch_car_delete_success_format_msg)
                        showMessage(message, MessageBuilder.MessageConfig())
                        removeBindCar()
                    }
                }
            } else {
                // 狀態碼非成功
                if (status == "4") {
                    // A failed delete gets a formatted error message for that car. A failed bind
                    // or unbind shows the server's statusMsg in a dialog.
                    val message = makeDeleteMessage(controlBindDataParam, R.string.parking_fee_ch_car_delete_error_format_msg)
                    showMessage(message, MessageBuilder.MessageConfig())
                } else {
                    // A missing statusMsg becomes an empty string, so the dialog still opens with
                    // an empty message.
                    val message = result.statusMsg ?: ""
                    context?.let {
                        ConfirmDialogBuilder(it)
                            .setCancelable(false)
                            .setMessage(message)
                            .addCloseButton(R.string.text_sure)
                            .show()
                    }
                }
            }
        } else {
            activity?.showApiErrorDialog()
        }
    }

    /**
     * 刪除車牌號碼的提示訊息
     */
    private fun makeDeleteMessage(controlBindDataParam: ControlBindDataParam, @StringRes msg: Int): String {
        // A null bindCar, type name or plate is replaced with an empty string, so formatting still
        // gets two arguments.
        val bindCar = controlBindDataParam.data.bindCar
        val carType = bindCar?.carTypeName ?: ""
        val carNumber = bindCar?.carNum ?: ""
        return String.format(ViewUtils.getString(context, msg), carType, carNumber)
    }

    /** ===================================================================================== */

    /**
     * 更新 recyclerView 高度
     */
    private fun updateRecyclerHeight() {
        val mItemCount = mBindCarList.size
        // Returns without resizing until a row height is known, and when the list is empty; with
        // no rows, updateCancelAndListVisibility hides the list instead.
        if (bindingCarCardHeight == 0 || mItemCount == 0) return
        // Runs 300 ms later with the item count read now. The sum equals count times row height;
        // for example, 3 rows of 120 px give 360 px.
        rvBindCarCHs.postDelayed(
            {
                var totalHeight = 0
                for (i in 0 until mItemCount) {
                    totalHeight += bindingCarCardHeight
                }
                val mLayoutParams = rvBindCarCHs.layoutParams
                mLayoutParams.height = totalHeight
                rvBindCarCHs.layoutParams = mLayoutParams
            },
            300
        )
    }

    /**
     * loading
     */
    private fun showLoading() {
        loadingDialog?.show()
    }

    /**
     * loading dismiss
     */
    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * 顯示提示訊息
     */
    private fun showMessage(message: String, messageConfig: MessageBuilder.MessageConfig) {
        if (isMessageShowing) return
        isMessageShowing = true
        // Copies the given config with the message text set, and shows it on this fragment's view;
        // requireView throws if the view is gone.
        MessageShower.show(messageConfig.copy(message = message), requireView())
        // Clears the flag after 2000 ms. Any showMessage call before then is dropped; for example,
        // a second error 1 second after the first is not shown.
        Handler().postDelayed({ isMessageShowing = false }, 2000)
    }
}
