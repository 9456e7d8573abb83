/*
 * Lets a signed-in user look up a parking fee for a car, either by tapping one of their bound cars
 * or by typing a plate in two parts and choosing a car type. On first view creation it caches the
 * inflated layout, wires listeners and requests the bound cars; the result is stored in the host
 * ParkingFeeNavigationActivity, filtered, and shown in the list. Each later view creation re-reads
 * the list from that activity. Text watchers and the car-type dialog keep the plate and car-type
 * fields in step with the screen, and refreshSearchEnabled derives searchEnabled from them. Both
 * search paths end in doCarFeeQuery, which on success navigates to the payment screen with the fee
 * data in a bundle.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.changhua.searchfragment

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
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.text.ConfirmDialogBuilder
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import app.evledor.bindcar.BindingCarAdapter
import app.dialog.LoadingDialog
import extensions.colorOf
import extensions.drawableOf
import extensions.hasValue
import extensions.stringOf
import extensions.toColor
import app.qrscan.EvleDorGaTracker
import kotlin.jvm.internal.Ref
import app.net.NoOpObserver
import message.MessageBuilder
import message.MessageShower
import screenconfig.IndexSelectionListener
import app.session.SessionManager
import timber.log.Timber
import viewext.formatString
import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.ControlBindDataParam
import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.ControlBindDataResult
import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.controlcindtype.ControlBindCarType
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.getcarfeech.CarFeeCHParam
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.getcarfeech.CarFeeCHResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.ParkingFeeNavigationActivity

class ParkingFeeCHSearchFragment : DisposableFragment() {

    private lateinit var navController: NavController
    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: BindingCarAdapter
    private lateinit var emptyArea: View
    private lateinit var carBindNewDeleteArea: View
    private lateinit var bindCarsRecycler: RecyclerView
    private lateinit var carTypeArea: View
    private lateinit var carTypeText: TextView
    private lateinit var carNumberArea: View
    private lateinit var carNumberInput1: EditText
    private lateinit var carNumberInput2: EditText
    private lateinit var carNumberCancelButton: View
    private lateinit var carNumberCancelImage: ImageView
    private lateinit var bindCarNumberRadio: RadioButton
    private lateinit var bindCarNumberText: TextView
    private lateinit var carNumberSearchButton: Button

    private var rootView: View? = null
    private var loadingDialog: LoadingDialog? = null
    private var navigationActivity: ParkingFeeNavigationActivity? = null
    private var carTypeDialog: CustomInfoDialogFragment? = null

    /**
     * Rows shown in the bound-car list. loadBindCars replaces this list and hands the new one to
     * the adapter, so the list given to the adapter constructor is only the starting one.
     */
    private var bindCars = mutableListOf<ControlBindDataResult.BindCarCH>()
    /**
     * Choices offered by the car-type dialog. A selected index is read back from this same list,
     * so the dialog and this field must stay in the same order.
     */
    private var carTypes: List<ControlBindCarType.CarType> = ControlBindCarType().carTypes

    private var toolbarTitle: String? = ""
    private var carType: String? = ""
    private var carTypeName: String? = ""
    private var carNumber1: String? = ""
    private var carNumber2: String? = ""
    private var itemType: String? = ""
    /**
     * Recomputed by refreshSearchEnabled after every plate or car-type change and read by
     * onSearchClick; a search only runs when it is true.
     */
    private var searchEnabled = false
    private var bindCarNumberChecked = true
    /**
     * Kept equal to "1" when bindCarNumberChecked is true and "0" otherwise, so the defaults here
     * must agree with each other; it is passed to setPayType on a typed-plate search.
     */
    private var bindCarNumberFlag = "1"
    /**
     * Set while an error message is on screen and cleared 2000 ms later, so repeated failed
     * searches in that window show no extra messages.
     */
    private var searchInFlight = false
    /**
     * Height of one list row, taken from the first positive value the adapter reports; it stays 0
     * until then, which blocks any list resize.
     */
    private var itemHeight = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is cached, so reading arguments, finding views, wiring listeners and
        // the network load happen only once; returning to this screen reuses the same view and its
        // typed text.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.parking_fee_ch_search, container, false)
            loadingDialog = LoadingDialog(requireContext())
            readArguments()
            initViews()
        }
        // These two run on every view creation, so the toolbar is reset and the list is rebuilt
        // from the items the activity holds at that moment.
        setupToolbar()
        // Safe on first creation only because initViews has already created the adapter that
        // loadBindCars writes to.
        loadBindCars()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every navigate call in this class uses navController, so it has to be set here before
        // any click or search result can arrive.
        navController = Navigation.findNavController(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both this and onPause close the keyboard, so it does not stay open when the user leaves
        // the screen.
        hideKeyboard()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    private fun readArguments() {
        arguments?.let { args ->
            toolbarTitle = args.getString("bundle_living_pay_parking_fee_toolbar_title_name")
            itemType = args.getString("bundle_living_pay_parking_fee_item_type")
        }
    }

    private fun initViews() {
        // Requires the host activity to be ParkingFeeNavigationActivity; any other host makes this
        // cast throw. The toolbar, the pay type and the shared bound-car list all go through it.
        navigationActivity = context as ParkingFeeNavigationActivity
        rootView?.let { v ->
            emptyArea = v.findViewById(R.id.emptyArea)
            carBindNewDeleteArea = v.findViewById(R.id.carBindNewDeleteAreaSelect)
            bindCarsRecycler = v.findViewById(R.id.recyclerIsBindCars)
            carTypeArea = v.findViewById(R.id.carTypeAreaSelect)
            carTypeText = v.findViewById(R.id.txtSelectCarType)
            carNumberArea = v.findViewById(R.id.carNumberAreaEdit)
            carNumberInput1 = v.findViewById(R.id.editCarNumberArea1)
            carNumberInput2 = v.findViewById(R.id.editCarNumberArea2)
            carNumberCancelButton = v.findViewById(R.id.btnCarNumberCancel)
            carNumberCancelImage = v.findViewById(R.id.imgCarNumberCancel)
            bindCarNumberRadio = v.findViewById(R.id.radioSetBindCarNumber)
            bindCarNumberText = v.findViewById(R.id.txtSetBindCarNumber)
            carNumberSearchButton = v.findViewById(R.id.btnCarNumberSearch)
        }
        // The order matters. The input manager must exist before hideKeyboard, listeners must be
        // bound before refreshSearchEnabled styles the button, and the adapter must exist before
        // the bound-car response calls loadBindCars.
        initInputMethod()
        bindListeners()
        bindTextWatchers()
        refreshSearchEnabled()
        setupRecyclerView()
        loadBindCarList()
    }

    private fun initInputMethod() {
        inputMethodManager =
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
    }

    private fun bindListeners() {
        emptyArea.setOnClickListener(::onEmptyAreaClick)
        carBindNewDeleteArea.setOnClickListener(::onBindCarAreaClick)
        carTypeArea.setOnClickListener(::onCarTypeAreaClick)
        carNumberArea.setOnClickListener(::onCarNumberAreaClick)
        // Starts the plate fields from whatever the inputs already hold, so the cancel button's
        // visibility matches at startup.
        carNumber1 = carNumberInput1.text.toString()
        carNumber2 = carNumberInput2.text.toString()
        updateCancelButtons()
        carNumberCancelButton.setOnClickListener(::onCancelCarNumberClick)
        bindCarNumberRadio.isChecked = bindCarNumberChecked
        bindCarNumberRadio.setOnClickListener(::onBindCarNumberToggle)
        bindCarNumberText.text =
            bindCarNumberText.formatString(
                R.string.parking_fee_set_bind_car_number,
                toolbarTitle
            )
        // This variable is captured by the listener below, so clicks on the label within 700 ms of
        // the last accepted one are ignored. For example, clicks at t=0 and t=500 toggle the radio
        // once, while a click at t=800 toggles it again.
        var lastClickTime = 0L
        bindCarNumberText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 700) {
                    lastClickTime = currentTime
                    // Sends the label tap through the radio's own click listener, so
                    // onBindCarNumberToggle keeps the flag and the check mark in step.
                    bindCarNumberRadio.performClick()
                }
            }
        })
        carNumberSearchButton.setOnClickListener(::onSearchClick)
    }

    private fun bindTextWatchers() {
        carNumberInput1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Plates are kept upper case. Typing "ab" stores "AB" in carNumber1, and the
                // setText below writes it back to the field.
                val newString = s?.toString().orEmpty().toUpperCase()
                carNumberInput1.setTextColor(context.colorOf(R.color.black))
                carNumberInput2.setTextColor(context.colorOf(R.color.black))
                carNumber1 = newString
                updateCancelButtons()
                refreshSearchEnabled()
                // When the first part reaches four characters, focus and the cursor move to the
                // end of the second input.
                if (newString.length == 4) {
                    carNumberInput2.requestFocus()
                    carNumberInput2.setSelection(carNumberInput2.text.length)
                }
                // setText here fires this watcher again. On that second pass the text already
                // equals its upper-case form, so the loop stops after one rewrite.
                if (!carNumberInput1.text.toString().equals(newString)) {
                    // Replacing the text moves the cursor, so it is put back at the end on the
                    // next line.
                    carNumberInput1.setText(Editable.Factory.getInstance().newEditable(newString))
                    carNumberInput1.setSelection(carNumberInput1.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        carNumberInput2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirrors the first watcher: upper-cases the text and clears any red error colour.
                // It has no auto-advance, because this is the last part of the plate.
                val newString = s?.toString().orEmpty().toUpperCase()

                carNumberInput1.setTextColor(context.colorOf(R.color.black))
                carNumberInput2.setTextColor(context.colorOf(R.color.black))
                carNumber2 = newString
                updateCancelButtons()
                refreshSearchEnabled()
                if (!carNumberInput2.text.toString().equals(newString)) {
                    carNumberInput2.setText(Editable.Factory.getInstance().newEditable(newString))
                    carNumberInput2.setSelection(carNumberInput2.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupToolbar() {
        navigationActivity?.updateState(toolbarTitle, true, true)
    }

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bindCarsRecycler.layoutManager = layoutManager
        adapter =
            BindingCarAdapter(
                bindCars,
                object : BindingCarAdapter.OnCarSelectListener {
                    // Querying a bound car skips plate validation and uses pay type "0". The query
                    // carries the car's own number, type and SEQ instead of the typed fields.
                    override fun onCarSelected(item: ControlBindDataResult.BindCarCH) {
                        navigationActivity?.setPayType("0")
                        val data = CarFeeCHParam.Data(
                            SessionManager.getCustNo(),
                            itemType,
                            item.carNum,
                            item.carTypeName,
                            item.carType,
                            item.SEQ
                        )
                        doCarFeeQuery(CarFeeCHParam(data, "app"))
                    }
                },
                object : BindingCarAdapter.OnHeightListener {
                    override fun onHeight(height: Int) {
                        // Only the first positive height is kept, so later reports from other rows
                        // cannot change the size used for the list.
                        if (height > 0 && itemHeight == 0) {
                            itemHeight = height
                        }
                    }
                })
        bindCarsRecycler.adapter = adapter
        // With nested scrolling off, the list is sized to hold every row through
        // scheduleRecyclerHeightUpdate instead of scrolling on its own.
        bindCarsRecycler.isNestedScrollingEnabled = false
        scheduleRecyclerHeightUpdate()
    }

    private fun loadBindCars() {
        // A fresh list is built on each call, so repeated calls never duplicate rows.
        bindCars = ArrayList()
        val favorites = getBindCarsFromActivity()
        for (i in favorites.indices) {
            // Only cars whose bindStatus is exactly "1" are listed; any other status, or a null
            // one, is skipped.
            if ("1" == favorites[i].bindStatus) {
                bindCars.add(
                    ControlBindDataResult.BindCarCH(
                        favorites[i].carNum,
                        favorites[i].carTypeName,
                        favorites[i].carType,
                        favorites[i].bindStatus,
                        favorites[i].SEQ
                    ))
            }
        }
        adapter.setItems(bindCars)
        scheduleRecyclerHeightUpdate()
    }

    private fun loadBindCarList() {
        showLoading()
        // Asks the server for the customer's bound cars for this itemType, with the fixed codes
        // "2" and "1".
        val request = ApiRequests.controlBindData(
            ControlBindDataParam(
                ControlBindDataParam.Data(
                    SessionManager.getCustNo(),
                    itemType,
                    "2",
                    "1"
                ),
                "app")
        )
        request.subscribeWith(object : NoOpObserver<ControlBindDataResult>() {
            override fun onNext(responseData: ControlBindDataResult) {
                hideLoading()
                val data = responseData.rtnData
                // A response with no rtnData shows the activity's generic API error dialog and
                // leaves the list unchanged.
                if (data == null) {
                    navigationActivity?.showApiErrorDialog()
                    return
                }
                // Only a "200" result code updates anything. Any other code just closes the
                // loading dialog.
                if (responseData.resultCode.hasValue() && responseData.resultCode == "200") {
                    val cars = data.bindCars
                    // Stores the full server list in the activity first. passFilteredBindCars then
                    // replaces it with the filtered cars, and loadBindCars reads that filtered
                    // list. Changing this order changes what the screen shows.
                    navigationActivity?.setItems(cars)
                    passFilteredBindCars()
                    loadBindCars()
                }
            }

            // A network failure only hides the loading dialog here; unlike doCarFeeQuery, it shows
            // no error dialog.
            override fun onError(ex: Throwable) {
                super.onError(ex)
                hideLoading()
            }
        }).let { this.addDisposable(it) }
    }

    private fun onSearchClick(view: View) {
        // Clears input focus and hides the keyboard before checking the plate, so the red error
        // colours and the message can be seen.
        emptyArea.performClick()
        // Only colours the inputs and shows a message; the decision to search rests on
        // searchEnabled alone.
        validateCarNumber()
        Timber.tag("CHSearch").i("是否可執行查繳: $searchEnabled")
        if (searchEnabled) {
            // The bind flag decides the pay type, "1" when the bind radio is checked. A bound-car
            // tap uses "0" instead.
            navigationActivity?.setPayType(bindCarNumberFlag)
            val data = CarFeeCHParam.Data(
                SessionManager.getCustNo(),
                itemType,
                String.format(
                    context.stringOf(R.string.parking_fee_ch_car_number_string_format),
                    carNumber1,
                    carNumber2
                ),
                carTypeName,
                carType,
                ""
            )
            doCarFeeQuery(CarFeeCHParam(data, "app"))
            // Tracking is recorded only when a query is actually sent.
            context?.let { EvleDorGaTracker.trackParkingCity(it, toolbarTitle, R.string.ga_action_query, R.string.ga_category_living_pay) }
        }
    }

    private fun onBindCarAreaClick(v: View?) {
        val bundle = Bundle()
        // Only the item type is passed to the bind-car settings screen; the toolbar title is not.
        bundle.putString("bundle_living_pay_parking_fee_item_type", itemType)
        navController.navigate(
            R.id.action_parkingFeeCHSearchFragment_to_parkingFeeCHBindCarSettingFragment,
            bundle)
    }

    private fun onEmptyAreaClick(v: View?) {
        // Does nothing when neither plate input has focus, so other handlers can call it freely as
        // a "dismiss input" step.
        if (carNumberInput1.hasFocus() || carNumberInput2.hasFocus()) {
            carNumberInput1.clearFocus()
            carNumberInput2.clearFocus()
            hideKeyboard()
        }
    }

    private fun onCarTypeAreaClick(v: View) {
        emptyArea.performClick()
        showCarTypeDialog()
    }

    private fun onCarNumberAreaClick(v: View) {
        // Tapping the plate area only acts when no input is focused. Focus goes to the first part
        // while it has fewer than two characters and to the second part otherwise; for example,
        // with "AB" already typed the second input gets focus.
        if (!carNumberInput1.hasFocus() && !carNumberInput2.hasFocus()) {
            if (carNumberInput1.text.isEmpty() || carNumberInput1.text.length < 2) {
                carNumberInput1.requestFocus()
                carNumberInput1.setSelection(carNumberInput1.text.length)
            } else {
                carNumberInput2.requestFocus()
                carNumberInput2.setSelection(carNumberInput2.text.length)
            }
            // Forces the soft keyboard open, because tapping the surrounding area does not show it
            // by itself.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    private fun onCancelCarNumberClick(v: View?) {
        carNumber1 = ""
        carNumber2 = ""
        // Clearing the text fires both text watchers, which in turn hide the cancel button and
        // grey out the search button.
        carNumberInput1.text.clear()
        carNumberInput2.text.clear()
        emptyArea.performClick()
        Timber.tag("CHSearch")
            .i("清除輸入的車牌號碼: carNum1[" + carNumber1 + "], carNum2[" + carNumber2 + "]")
    }

    private fun onBindCarNumberToggle(v: View?) {
        // The radio's own checked state is overwritten with the field, so the field stays the
        // single source of truth for the bind choice.
        bindCarNumberChecked = !bindCarNumberChecked
        bindCarNumberRadio.isChecked = bindCarNumberChecked
        bindCarNumberFlag = if (bindCarNumberChecked) "1" else "0"
        Timber.tag("CHSearch").i("CHSearch 查繳並綁定勾選: $bindCarNumberFlag")
    }

    private fun refreshSearchEnabled() {
        val len1: Int = carNumber1?.length ?: 0
        val len2: Int = carNumber2?.length ?: 0
        // Each part must have at least two characters, the two together at most seven, and a car
        // type must be chosen. For example, "ABC"+"1234" (7) passes, while "ABCD"+"1234" (8) or
        // "A"+"123" fails.
        searchEnabled = len1 >= 2 && len2 >= 2 && len1 + len2 <= 7
                && carType.hasValue() && carTypeName.hasValue()
        // The button's look uses a looser test than searchEnabled: any typed text plus a car type.
        // So a button that looks active can still lead to a validation message and no search.
        if ((carNumber1.hasValue() || carNumber2.hasValue()) && carType.hasValue() && carTypeName.hasValue()) {
            carNumberSearchButton.setTextColor("#ffffff".toColor())
            carNumberSearchButton.background = context.drawableOf(R.drawable.bg_btn_common_click)
        } else {
            carNumberSearchButton.setTextColor("#888888".toColor())
            carNumberSearchButton.background = context.drawableOf(R.drawable.bg_btn_common_not_click)
        }
    }

    private fun updateCancelButtons() {
        Timber.tag("CHSearch").i("CHSearch 車牌號輸入: $carNumber1 - $carNumber2")
        // The cancel button and its icon are shown together whenever either part of the plate has
        // text.
        if (carNumber1.isNullOrEmpty() && carNumber2.isNullOrEmpty()) {
            carNumberCancelButton.visibility = View.GONE
            carNumberCancelImage.visibility = View.GONE
        } else {
            carNumberCancelButton.visibility = View.VISIBLE
            carNumberCancelImage.visibility = View.VISIBLE
        }
    }

    private fun validateCarNumber() {
        // An empty plate shows no message; the search is still blocked, because searchEnabled
        // needs at least two characters in each part.
        if (carNumber1.isNullOrEmpty() && carNumber2.isNullOrEmpty()) {
            return
        }
        var validationError = false
        val number1 = carNumber1
        val number2 = carNumber2
        // Each broken rule turns both inputs red and sets the flag. For example, "A"+"1234" fails
        // the minimum length, and "ABCD"+"1234" fails the seven-character total.
        if (number1 != null && number1.length < 2) {
            carNumberInput1.setTextColor(context.colorOf(R.color.rad_dd2726))
            carNumberInput2.setTextColor(context.colorOf(R.color.rad_dd2726))
            validationError = true
        }
        if (number2 != null && number2.length < 2) {
            carNumberInput1.setTextColor(context.colorOf(R.color.rad_dd2726))
            carNumberInput2.setTextColor(context.colorOf(R.color.rad_dd2726))
            validationError = true
        }
        if ((number1?.length ?: 0) + (number2?.length ?: 0) > 7) {
            carNumberInput1.setTextColor(context.colorOf(R.color.rad_dd2726))
            carNumberInput2.setTextColor(context.colorOf(R.color.rad_dd2726))
            validationError = true
        }
        // Any number of broken rules still produces one message, and showErrorMessage can suppress
        // it if another is already showing.
        if (validationError) {
            showErrorMessage(context.stringOf(R.string.parking_fee_ch_car_number_error_msg))
        }
    }

    private fun doCarFeeQuery(param: CarFeeCHParam?) {
        // A null param returns before the loading dialog opens, so no dialog is left open.
        if (param == null) {
            return
        }
        showLoading()
        val request = ApiRequests.getCarFee(param)
        request.subscribeWith(object : NoOpObserver<CarFeeCHResult>() {
            override fun onNext(responseData: CarFeeCHResult) {
                hideLoading()
                val data = responseData.rtnData
                if (data == null) {
                    navigationActivity?.showApiErrorDialog()
                    return
                }
                if (responseData.resultCode.hasValue() && responseData.resultCode == "200") {
                    // Only status "0000" counts as a found fee. Any other status, including a
                    // missing one read as empty, goes to the message branch.
                    if ("0000" == data.statusCode.orEmpty()) {
                        // The typed or selected plate and type name from the request are copied
                        // into the result, so the payment screen receives them inside the
                        // Parcelable.
                        data.carNum = param.data.carNum.orEmpty()
                        data.carTypeName = param.data.carTypeName.orEmpty()
                        val bundle = Bundle()
                        bundle.putString(
                            "bundle_living_pay_parking_fee_toolbar_title_name",
                            toolbarTitle)
                        bundle.putString("bundle_living_pay_parking_fee_item_type", itemType)
                        bundle.putParcelable("bundle_living_pay_parking_fee_ch_car_fee_data", data)
                        navController.navigate(
                            R.id.action_parkingFeeCHSearchFragment_to_parkingFeeCHCarPaymentFragment,
                            bundle)
                    } else {
                        val message = data.statusMsg.orEmpty()
                        // The server's status message is shown in a dialog the user must close;
                        // with no message, the generic error dialog is shown instead.
                        if (message.isEmpty()) {
                            navigationActivity?.showApiErrorDialog()
                        } else {
                            context?.let { ctx -> ConfirmDialogBuilder(ctx).setCancelable(false).setMessage(message).addCloseButton(R.string.text_sure).show() }
                        }
                    }
                } else {
                    navigationActivity?.showApiErrorDialog()
                }
            }

            // Unlike loadBindCarList, a failed fee request always ends with the generic error
            // dialog.
            override fun onError(ex: Throwable) {
                super.onError(ex)
                hideLoading()
                navigationActivity?.showApiErrorDialog()
            }
        }).let { this.addDisposable(it) }
    }

    private fun showCarTypeDialog() {
        carTypeDialog = CustomInfoDialogFragment.newInstance(
            CustomInfoData.createCarTypeData(
                context.stringOf(R.string.parking_fee_ch_select_car_type_title),
                CustomInfoData.CreateDataType.PARKING_FEE_CAR_TYPE,
                CustomInfoData.ButtonData(
                    CustomInfoData.FooterType.NORMAL, CustomInfoData.ButtonStyle.CANCEL_BORDER,
                    getString(R.string.text_cancel), null, null),
                carTypes,
                object: IndexSelectionListener {
                    override fun onIndexSelected(index: Int) {
                        carTypeDialog?.dismiss()
                        // The tapped index is read back from carTypes, the same list given to the
                        // dialog, and the dialog is dismissed before the fields change.
                        carType = carTypes[index].carType
                        carTypeName = carTypes[index].carTypeName
                        updateCarTypeText()
                        // A new car type can enable or disable the search, so the button state is
                        // recomputed here.
                        refreshSearchEnabled()
                    }
                }))
        carTypeDialog?.show(childFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
    }

    private fun updateCarTypeText() {
        Timber.tag("CHSearch").i("CHSearch 車種選擇: carType[" + carType + "], carTypeName[" + carTypeName + "]")
        // The hint and grey colour return only when both type fields are empty; otherwise the type
        // name is shown in black.
        if (carType.isNullOrEmpty() && carTypeName.isNullOrEmpty()) {
            carTypeText.text = context.stringOf(R.string.parking_fee_ch_select_car_type_hint)
            carTypeText.setTextColor(context.colorOf(R.color.gray_500))
        } else {
            carTypeText.text = carTypeName
            carTypeText.setTextColor("#000000".toColor())
        }
    }

    private fun getBindCarsFromActivity(): List<ControlBindDataResult.BindCarCH> {
        // Keeps only BindCarCH entries from the activity's items; with no activity it returns an
        // empty list.
        return navigationActivity?.getItems()?.filterIsInstance<ControlBindDataResult.BindCarCH>() ?: arrayListOf()
    }

    private fun passFilteredBindCars() {
        // Each kept car is copied into a new BindCarCH, so the activity ends up holding new
        // objects rather than the server's.
        val filtered = ArrayList<ControlBindDataResult.BindCarCH>()
        val favorites = getBindCarsFromActivity()
        for (i in favorites.indices) {
            // Only cars with one of these bind statuses are handed back to the activity
            when (favorites[i].bindStatus) {
                "1",
                    "2",
                    "5",
                    "6",
                    "7",
                    "8" -> filtered.add(
                    ControlBindDataResult.BindCarCH(
                        favorites[i].carNum,
                        favorites[i].carTypeName,
                        favorites[i].carType,
                        favorites[i].bindStatus,
                        favorites[i].SEQ))
            }
        }
        navigationActivity?.setItems(filtered)
    }

    private fun showLoading() {
        // Safe-call, because the dialog exists only after the first onCreateView.
        loadingDialog?.show()
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
    }

    private fun hideKeyboard() {
        val v = rootView
        if (v != null) {
            // Does nothing until the view has been inflated; after that it closes the keyboard for
            // the window holding this screen.
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    private fun showErrorMessage(message: String?) {
        // While a message is showing, later calls are dropped rather than queued.
        if (searchInFlight) {
            return
        }
        message?.let { msg ->
            searchInFlight = true
            MessageShower.show(
                MessageBuilder.MessageConfig(message = msg),
                requireView())
            // The Handler is created on the calling UI thread, so the reset runs there 2000 ms
            // later and allows the next message.
            Handler().postDelayed({ resetSearchInFlight() }, 2000)
        }
    }

    private fun resetSearchInFlight() {
        searchInFlight = false
    }

    // Resizes the list to fit all bound cars once the height of one item is known
    private fun scheduleRecyclerHeightUpdate() {
        val itemCount: Int = bindCars.size
        // Skips the resize until a row height has been reported and there is at least one car,
        // because either value being zero would give a zero height.
        if (itemHeight == 0 || itemCount == 0) {
            return
        }
        val bindCarsHeight = Ref.IntRef()
        // The 300 ms delay gives the rows time to lay out. The row count is captured now, so the
        // resize uses the list size at the moment it was scheduled.
        bindCarsRecycler.postDelayed({ updateBindCarsHeight(itemCount, bindCarsHeight) }, 300)
    }

    private fun updateBindCarsHeight(itemCount: Int, bindCarsHeight: Ref.IntRef) {
        // Adds itemHeight once per car to a counter that starts at zero. For example, 3 cars with
        // itemHeight 120 give a height of 360.
        for (i in 0 until itemCount) {
            bindCarsHeight.element += itemHeight
        }
        val layoutParams = bindCarsRecycler.layoutParams
        layoutParams.height = bindCarsHeight.element
        // The layout params must be assigned back to the list for the new height to be laid out.
        bindCarsRecycler.layoutParams = layoutParams
    }
}
