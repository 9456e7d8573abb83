package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.changhua.carpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.request.ApiRequests
import app.dialog.LoadingDialog
import app.member.eticket.DisposableFragment
import app.net.NoOpObserver
import app.parkingfee.ui.CarFeeAdapter
import app.session.SessionManager
import app.text.ConfirmDialogBuilder
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.common.CarFee
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.getcarfeech.CarFeeCHResult
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.paycarfeech.PayCarFeeCHFinishFormat
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.paycarfeech.PayCarFeeCHParam
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.paycarfeech.PayCarFeeCHResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.ParkingFeeNavigationActivity
import util.ViewUtils

/**
 * A Changhua-type city's fees due on the plate searched (ParkingFeeCHSearchFragment hands the
 * query's answer over): the fees, each picked by its radio (CarFeeAdapter), their total, and the
 * card that pays them (number, expiry, security code). The payment's answer opens the result page
 * when it was taken ("0000"); otherwise the page tells its message.
 */
class ParkingFeeCHCarPaymentFragment : DisposableFragment() {

    private lateinit var rootView: View
    private lateinit var totalPriceText: TextView
    private lateinit var cardNumberInput: EditText
    private lateinit var expiryInput: EditText
    private lateinit var securityCodeInput: EditText
    private lateinit var payButton: Button
    private lateinit var adapter: CarFeeAdapter

    private var loadingDialog: LoadingDialog? = null
    private var toolbarTitle: String? = ""
    private var itemType: String? = ""
    private var carFeeData: CarFeeCHResult.ResultData? = null
    private var carFees: MutableList<CarFee> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.parking_fee_ch_car_payment, container, false)
        loadingDialog = LoadingDialog(rootView.context)
        arguments?.let { args ->
            toolbarTitle = args.getString("bundle_living_pay_parking_fee_toolbar_title_name")
            itemType = args.getString("bundle_living_pay_parking_fee_item_type")
            carFeeData = args.getParcelable("bundle_living_pay_parking_fee_ch_car_fee_data")
        }
        // Every fee due starts picked.
        carFees = carFeeData?.carFees.orEmpty().map { it.copy(itemSelect = true) }.toMutableList()
        rootView.findViewById<TextView>(R.id.txtPayItDate).text =
            listOf(carFeeData?.carNum, carFeeData?.carTypeName).filterNot { it.isNullOrEmpty() }.joinToString(" ")
        totalPriceText = rootView.findViewById(R.id.txtWaterPayTotalPrice)
        cardNumberInput = rootView.findViewById(R.id.editCardNumber)
        expiryInput = rootView.findViewById(R.id.editEDate)
        securityCodeInput = rootView.findViewById(R.id.editSCode)
        payButton = rootView.findViewById(R.id.btnCarFeeCHPayIt)
        setupBillList()
        listOf(cardNumberInput, expiryInput, securityCodeInput).forEach { it.doAfterTextChanged { updatePayButton() } }
        payButton.setOnClickListener { pay() }
        updateTotal()
        (context as ParkingFeeNavigationActivity).updateState(toolbarTitle, true, true)
        return rootView
    }

    private fun setupBillList() {
        val list = rootView.findViewById<RecyclerView>(R.id.recyclerCarFeeBill)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = CarFeeAdapter(
            carFees,
            { position, isSelect ->
                if (position in carFees.indices) {
                    carFees[position].itemSelect = isSelect
                    adapter.updateData(position, carFees)
                    updateTotal()
                }
            },
            { }
        )
        list.adapter = adapter
    }

    private fun selectedFees(): List<CarFee> = carFees.filter { it.itemSelect == true }

    private fun totalPrice(): Int = selectedFees().sumOf { ViewUtils.toIntOrDefault(it.carFeePrice, 0) }

    private fun updateTotal() {
        totalPriceText.text = String.format(
            ViewUtils.getString(context, R.string.living_pay_price_string_format),
            ViewUtils.formatPrice(totalPrice().toString())
        )
        updatePayButton()
    }

    /** Paying needs a picked fee and the card's three fields. */
    private fun canPay(): Boolean = selectedFees().isNotEmpty()
            && listOf(cardNumberInput, expiryInput, securityCodeInput).all { it.text.isNotEmpty() }

    private fun updatePayButton() {
        val enabled = canPay()
        payButton.setTextColor(ViewUtils.parseColor(if (enabled) "#ffffff" else "#888888"))
        payButton.background = ViewUtils.getDrawable(
            context,
            if (enabled) R.drawable.bg_btn_common_click else R.drawable.bg_btn_common_not_click
        )
    }

    private fun pay() {
        if (!canPay()) return
        val navigationActivity = context as ParkingFeeNavigationActivity
        val picked = selectedFees()
        val data = PayCarFeeCHParam.Data(
            custNo = SessionManager.getCustNo(),
            feeType = itemType,
            termino = carFeeData?.termino,
            totalCount = picked.size.toString(),
            totalPrice = totalPrice().toString(),
            isOften = "0",
            isBindCar = navigationActivity.getPayType(),
            cardData = PayCarFeeCHParam.Data.CardData(
                cardNum = cardNumberInput.text.toString(),
                EDate = expiryInput.text.toString(),
                SCode = securityCodeInput.text.toString(),
                SEQ = ""
            ),
            carFees = picked
        )
        loadingDialog?.show()
        ApiRequests.payCarFee(PayCarFeeCHParam(data, "app")).subscribeWith(object : NoOpObserver<PayCarFeeCHResult>() {
            override fun onNext(responseData: PayCarFeeCHResult) {
                loadingDialog?.dismiss()
                val result = responseData.rtnData
                if (result == null || responseData.resultCode != "200") {
                    navigationActivity.showApiErrorDialog()
                } else if ("0000" == result.statusCode) {
                    val bundle = Bundle()
                    bundle.putParcelable("bundle_living_pay_parking_fee_ch_payment_finish_data", finishFormat(result))
                    Navigation.findNavController(rootView).navigate(
                        R.id.action_parkingFeeCHCarPaymentFragment_to_parkingFeeCHCarPaymentFinishFragment, bundle)
                } else if (result.statusMsg.isNullOrEmpty()) {
                    navigationActivity.showApiErrorDialog()
                } else {
                    ConfirmDialogBuilder(navigationActivity).setCancelable(false).setMessage(result.statusMsg)
                        .addCloseButton(R.string.text_sure).show()
                }
            }

            override fun onError(ex: Throwable) {
                super.onError(ex)
                loadingDialog?.dismiss()
                navigationActivity.showApiErrorDialog()
            }
        }).let { addDisposable(it) }
    }

    /** The result page's summary: the fees that the answer marks paid ("S") and failed ("F"), each with its total. */
    private fun finishFormat(result: PayCarFeeCHResult.ResultData): PayCarFeeCHFinishFormat {
        val fees = result.carFees.orEmpty()
        val success = fees.filter { it.paymentStatus == PayCarFeeCHResult.SUCCESS_TYPE }.toMutableList()
        val fail = fees.filter { it.paymentStatus == PayCarFeeCHResult.FAIL_TYPE }.toMutableList()
        val successTotal = success.sumOf { ViewUtils.toIntOrDefault(it.carFeePrice, 0) }
        val failTotal = fail.sumOf { ViewUtils.toIntOrDefault(it.carFeePrice, 0) }
        val priceFormat = ViewUtils.getString(context, R.string.living_pay_price_string_format)
        return PayCarFeeCHFinishFormat(
            finishTitle = toolbarTitle,
            finishContentMsg = result.statusMsg,
            formatSuccessTotalPrice = String.format(priceFormat, ViewUtils.formatPrice(successTotal.toString())),
            intSuccessTotalPrice = successTotal,
            intSuccessCarFeesCount = success.size,
            formatFailTotalPrice = String.format(priceFormat, ViewUtils.formatPrice(failTotal.toString())),
            intFailTotalPrice = failTotal,
            intFailCarFeesCount = fail.size,
            payDate = result.payDate,
            paymentName = toolbarTitle,
            paymentCar = carFeeData?.carNum,
            paymentTypeName = carFeeData?.carTypeName,
            successCarFees = success,
            failCarFees = fail
        )
    }
}
