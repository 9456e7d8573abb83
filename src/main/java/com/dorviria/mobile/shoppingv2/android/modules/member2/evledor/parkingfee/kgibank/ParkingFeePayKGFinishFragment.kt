/*
 * Shows the result screen after a parking-fee payment. It reads a PayFinishData from the fragment
 * arguments and fills in the total, time, item, plate, pay mode and a collapsible list of
 * individual fees. onCreateView drives everything: it reads the arguments, then
 * setupBackPressCallback looks up the views, fills them, applies result-code styling and registers
 * back handling, and finally the host's top bar is updated. Every binding step reads
 * payFinishData, so readArguments has to run before them. Both the back press and the pay-down
 * button close the host activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.kgibank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.member.eticket.DisposableFragment
import com.dorviria.mobile.domain.data.model.evledor.common.controlbinddata.controlcindtype.ControlBindCarType
import com.dorviria.mobile.domain.data.model.evledor.common.data.PayFinishData
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown.EvleDorDownResult
import com.dorviria.mobile.domain.data.model.setDefaultEmpty
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.ParkingFeeNavigationActivity
import app.dialog.LoadingDialog
import payment.PaymentResultHandler
import util.ViewUtils

class ParkingFeePayKGFinishFragment : DisposableFragment() {
    /**
     * Set from the fragment's context in onCreateView and used to finish the host and update its
     * top bar; the safe calls make those steps do nothing while it is null.
     */
    private var activity: ParkingFeeNavigationActivity? = null
    private lateinit var rootView: View
    private lateinit var payHelper: LoadingDialog
    /**
     * Filled from the arguments, or an empty PayFinishData when the argument is absent, so later
     * reads see null fields rather than an uninitialized property.
     */
    private lateinit var payFinishData: PayFinishData
    private lateinit var circleImage: ImageView
    private lateinit var statusText: TextView
    private lateinit var infoText: TextView
    private lateinit var priceText: TextView
    private lateinit var payTimeText: TextView
    private lateinit var payItemText: TextView
    private lateinit var carNumberText: TextView
    private lateinit var payModeText: TextView
    private lateinit var expandedNameText: TextView
    private lateinit var expandedDataLayout: LinearLayout
    private lateinit var expandedMoreText: TextView
    private lateinit var payDownButton: Button
    /**
     * Copied from payFinishData.payTypeName in readArguments and passed to the host as its title.
     */
    private var payTypeName: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        rootView = inflater.inflate(R.layout.parking_fee_kg_payment_finish, container, false)
        // The `as` cast throws ClassCastException if the fragment is attached to any other host
        // activity.
        activity = context as ParkingFeeNavigationActivity
        payHelper = LoadingDialog(rootView.context)

        // Must run before setupBackPressCallback and the result-code check, because both read
        // payFinishData.
        readArguments()
        setupBackPressCallback()
        openPayTypeScreen()

        // Only result code "0001" reports success to PaymentResultHandler; every other code skips
        // that call.
        if (payFinishData.tradeResultCode == "0001") {
            PaymentResultHandler.onPaymentSuccess(context)
        }
        return rootView
    }

    /**
     * Besides registering back handling, this runs bindViews, bindData and
     * updateStatusByResultCode in that order. Views must be looked up first, and the status
     * override must run after bindData so it can hide the price that bindData set.
     */
    private fun setupBackPressCallback() {
        bindViews()
        bindData()
        updateStatusByResultCode()

        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed. While it is active, back closes the whole activity instead of popping this
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            },
        )
    }

    private fun readArguments() {
        // The bundle key must match the one the caller used when it put the PayFinishData into the
        // arguments.
        payFinishData =
            arguments?.getParcelable<PayFinishData>("bundle_living_pay_parking_fee_kg_payment_finish_data")
                ?: PayFinishData()

        payTypeName = payFinishData.payTypeName
    }

    private fun bindViews() {
        circleImage = rootView.findViewById(R.id.imgCircle)
        statusText = rootView.findViewById(R.id.txtPayFinishStatus)
        infoText = rootView.findViewById(R.id.txtPayFinishInfo)
        priceText = rootView.findViewById(R.id.txtPayFinishPrice)
        payTimeText = rootView.findViewById(R.id.txtPayTime)
        payItemText = rootView.findViewById(R.id.txtPayItem)
        carNumberText = rootView.findViewById(R.id.txtPayCarNumber)
        payModeText = rootView.findViewById(R.id.txtPayMode)
        expandedNameText = rootView.findViewById(R.id.txtExpandedName)
        expandedDataLayout = rootView.findViewById(R.id.linearExpandedData)
        expandedMoreText = rootView.findViewById(R.id.txtExpandedMore)
        payDownButton = rootView.findViewById(R.id.btnEvleDorDown)
    }

    /**
     * Codes not listed here keep the default layout from bindData. These branches hide the price
     * and switch the status and info text to red.
     */
    private fun updateStatusByResultCode() {
        when (payFinishData.tradeResultCode) {
            "M402" -> {
                priceText.visibility = GONE
                circleImage.background = ViewUtils.getDrawable(context, R.drawable.ic_executing_mark)
                statusText.text = ViewUtils.getString(context, R.string.water_pay_finish_status_timeout)
                statusText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
                infoText.text = ViewUtils.getString(context, R.string.water_pay_finish_info_error_KA014)
                infoText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            }

            "KA014", "F9902" -> {
                // Differs from the M402 branch only in the icon; the status and info strings are
                // the same.
                priceText.visibility = GONE
                circleImage.background = ViewUtils.getDrawable(context, R.drawable.ic_exclamation_mark)
                statusText.text = ViewUtils.getString(context, R.string.water_pay_finish_status_timeout)
                statusText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
                infoText.text = ViewUtils.getString(context, R.string.water_pay_finish_info_error_KA014)
                infoText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            }
        }
    }

    private fun openPayTypeScreen() {
        // The pay type name becomes the host's top-bar title; not loading, navigation open.
        activity?.updateState(payTypeName, false, true)
    }

    private fun bindData() {
        // 交易金額
        val price =
            payFinishData.carFees?.sumOf {
                // Strips every character except digits and dots before parsing, and any fee that
                // is null or fails to parse counts as 0. For example, fees "NT$1,200" and "30"
                // become 1200 and 30, for a total of 1230.
                it.carFeePrice
                    ?.replace(Regex("[^\\d.]"), "")
                    ?.let { digits -> ViewUtils.toIntOrDefault(digits, 0) } ?: 0
            } ?: 0
        // A total of zero, which includes a missing or empty fee list, shows "--" instead of a
        // formatted amount.
        if (price > 0) {
            priceText.text =
                String.format(
                    ViewUtils.getString(context, R.string.living_pay_price_string_format),
                    (ViewUtils.formatPrice(price.toString()).setDefaultEmpty()),
                )
        } else {
            priceText.text = "--"
        }

        // 交易時間
        payTimeText.text = payFinishData.tradeTime?.setDefaultEmpty()

        // 繳費項目
        payItemText.text = payFinishData.payTypeName?.setDefaultEmpty()

        // 車牌號碼
        payFinishData.carNum?.replace("-", " - ").let { carNum ->
            carNumberText.text =
                getString(R.string.parking_fee_ch_car_string_format,
                    ControlBindCarType.carTypeNameTransferToKG(
                        payFinishData.carType ?: "",
                    ), carNum ?: "",).setDefaultEmpty()
        }

        // 繳費方式
        payModeText.text = payFinishData.payMode?.setDefaultEmpty()

        // Per-fee rows are built only when ViewUtils.hasItems accepts the list. Otherwise the
        // expand control gets no click listener.
        payFinishData.carFees?.let {
            if (ViewUtils.hasItems(it)) {
                // The fee list starts collapsed; toggleExpanded uses the layout's visibility as
                // its open or closed state.
                expandedDataLayout.visibility = GONE
                expandedNameText.visibility = GONE
                populateCarFees()
                expandedMoreText.setOnClickListener { toggleExpanded(it) }
            }
        }

        // The pay-down button closes the host activity, just like back.
        payDownButton.setOnClickListener {
            onPayDownClick(it)
        }
    }

    private fun populateCarFees() {
        // Clearing first means that calling this again rebuilds the rows instead of adding
        // duplicates.
        expandedDataLayout.removeAllViews()
        payFinishData.carFees?.forEach { fee: EvleDorDownResult.CarFee ->
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.parking_fee_kg_pay_finish_item, null)
            val txtParkingNo = view.findViewById<TextView>(R.id.txtParkingNo)
            val txtParkingDate = view.findViewById<TextView>(R.id.txtParkingDate)
            val txtPaymentDeadline = view.findViewById<TextView>(R.id.txtPaymentDeadline)
            val txtPrice = view.findViewById<TextView>(R.id.txtPrice)

            txtParkingNo.text = fee.carFeeNo?.setDefaultEmpty()
            txtParkingDate.text = fee.parkingDate?.setDefaultEmpty()
            txtPaymentDeadline.text = fee.parkingDeadline?.setDefaultEmpty()
            // Unlike the total, each row formats the raw carFeePrice string without stripping it
            // first. A null price passes null into the format string.
            txtPrice.text =
                (
                    String.format(
                        ViewUtils.getString(context, R.string.living_pay_price_string_format),
                        fee.carFeePrice?.let { price -> ViewUtils.formatPrice(price) }?.setDefaultEmpty(),
                    )
                    ).toString()
            expandedDataLayout.addView(view)
        }
    }

    private fun toggleExpanded(view: View) {
        // Shows or hides the header and rows together, then swaps the arrow icon and label so they
        // show the next action.
        if (expandedDataLayout.visibility == View.VISIBLE) {
            expandedNameText.visibility = GONE
            expandedDataLayout.visibility = GONE
            expandedMoreText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ViewUtils.getDrawable(context, R.drawable.ic_parking_fee_right_more),
                null,
            )
            expandedMoreText.text =
                getString(R.string.parking_fee_ch_car_payment_finish_payment_btn_expandable_open)
        } else {
            expandedNameText.visibility = VISIBLE
            expandedDataLayout.visibility = View.VISIBLE
            expandedMoreText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ViewUtils.getDrawable(context, R.drawable.ic_parking_fee_right_less),
                null,
            )
            expandedMoreText.text =
                getString(R.string.parking_fee_ch_car_payment_finish_payment_btn_expandable_close)
        }
    }

    /**
     * Closes the activity without reading the clicked view.
     */
    private fun onPayDownClick(view: View) {
        activity?.finish()
    }

    companion object
}
