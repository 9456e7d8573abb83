/*
 * Shows the result of paying a batch of fees. It reads one parcelable result from the arguments,
 * inflates one row per fee into separate success and fail lists, and fills a summary header.
 * onCreateView runs a fixed sequence: read the arguments, bind and render the views, update the
 * host activity, then call PaymentResultHandler.onPaymentSuccess. The render steps share fields,
 * so applyResultState must run before fillSummary, setListeners and updateSelectedList. The
 * success and fail counts pick one of three layouts; the user can then open or close the detail
 * list, switch between the fail and success tabs, or finish the host activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.changhua.carpaymentfinish

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.member.eticket.DisposableFragment
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.common.CarFee
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.paycarfeech.PayCarFeeCHFinishFormat
import com.dorviria.mobile.domain.data.model.setDefaultEmpty
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.ParkingFeeNavigationActivity
import payment.PaymentResultHandler
import util.ViewUtils

/**
 * All render state lives in fields that onCreateView fills from scratch, so a recreated view goes
 * through readArguments and the whole render sequence again.
 */
class ParkingFeeCHCarPaymentFinishFragment : DisposableFragment() {

    companion object

    /**
     * Set by the cast in bindViews; openNavigationPage and onFinishClick reach it through safe
     * calls, so they do nothing while it is null.
     */
    private var navigationActivity: ParkingFeeNavigationActivity? = null
    private var rootView: View? = null

    private var finishFormat: PayCarFeeCHFinishFormat? = null

    private var successTotalPriceInt = 0
    /**
     * successCount and failCount choose the branch in applyResultState; a missing result leaves
     * both at 0.
     */
    private var successCount = 0
    private var failTotalPriceInt = 0
    private var failCount = 0

    /**
     * True only for exactly one success and no failures; it stops setListeners from auto-clicking
     * the expand button, which is hidden in that case.
     */
    private var onlySuccessRows = false
    /**
     * Tracks whether listLayout is open. applyResultState presets it, and the automatic click in
     * setListeners flips it, so the preset is the opposite of what the user first sees, except in
     * the one-success case, where no click happens.
     */
    private var expanded = false

    private lateinit var payFinishStatusView: TextView
    private lateinit var payFinishPriceView: TextView
    private lateinit var contentMsgView: TextView
    private lateinit var payDateView: TextView
    private lateinit var paymentNameView: TextView
    private lateinit var carNumberView: TextView
    private lateinit var paymentTypeView: TextView
    private lateinit var listLayout: ConstraintLayout
    private lateinit var paymentDetailTitleView: TextView
    private lateinit var selectDataLayout: ConstraintLayout
    private lateinit var selectFailView: TextView
    private lateinit var selectFailLine: View
    private lateinit var selectSuccessView: TextView
    private lateinit var selectSuccessLine: View
    private lateinit var failCarFeesLayout: LinearLayout
    private lateinit var successCarFeesLayout: LinearLayout
    private lateinit var expandableButton: ConstraintLayout
    private lateinit var topLine: View
    private lateinit var expandedNameView: TextView
    private lateinit var expandedIconView: ImageView
    private lateinit var finishButton: Button

    private var paymentName: String? = ""
    private var finishTitle: String? = ""
    private var finishContentMsg: String? = ""
    private var formatSuccessTotalPrice: String? = ""
    private var formatFailTotalPrice: String? = ""
    private var payDate: String? = ""
    private var paymentNameText: String? = ""
    private var paymentCar: String? = ""
    private var paymentTypeName: String? = ""
    /**
     * Both lists start empty, and readArguments falls back to empty lists, so populateCarFeeRows
     * adds no rows when the result has none.
     */
    private var successCarFees: List<CarFee>? = arrayListOf()
    private var failCarFees: List<CarFee>? = arrayListOf()

    private var titleText: String? = ""
    private var failPriceText: String? = ""
    private var successPriceText: String? = ""

    // "1" shows the success list, "2" shows the fail list
    private var selectedStatus = "1"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root must exist before bindViews, which looks up every child view inside it.
        rootView = inflater.inflate(R.layout.parking_fee_ch_payment_finish, container, false)
        // Arguments are read first because populateCarFeeRows and applyResultState depend on the
        // lists and counts this fills.
        readArguments()
        bindViews()
        // Must follow bindViews, which sets navigationActivity; called earlier, the safe call
        // would skip the update.
        openNavigationPage()
        PaymentResultHandler.onPaymentSuccess(context)
        return rootView
    }

    private fun readArguments() {
        arguments?.apply {
            // If arguments are null, this block is skipped and the field defaults stay; if only
            // the parcelable is missing, the fields below become null, 0 or an empty list.
            finishFormat = getParcelable("bundle_living_pay_parking_fee_ch_payment_finish_data")
            paymentName = finishFormat?.paymentName
            finishTitle = finishFormat?.finishTitle
            finishContentMsg = finishFormat?.finishContentMsg

            // 成功項目
            formatSuccessTotalPrice = finishFormat?.formatSuccessTotalPrice
            successTotalPriceInt = finishFormat?.intSuccessTotalPrice ?: 0
            successCount = finishFormat?.intSuccessCarFeesCount ?: 0
            formatSuccessTotalPrice = finishFormat?.formatSuccessTotalPrice

            // 失敗項目
            formatFailTotalPrice = finishFormat?.formatFailTotalPrice
            failTotalPriceInt = finishFormat?.intFailTotalPrice ?: 0
            failCount = finishFormat?.intFailCarFeesCount ?: 0

            payDate = finishFormat?.payDate
            paymentNameText = finishFormat?.paymentName
            paymentCar = finishFormat?.paymentCar
            paymentTypeName = finishFormat?.paymentTypeName

            successCarFees = finishFormat?.successCarFees ?: arrayListOf()
            failCarFees = finishFormat?.failCarFees ?: arrayListOf()
        }
    }

    private fun bindViews() {
        // Non-null cast: hosting this fragment in any other activity throws here, before any view
        // is bound.
        navigationActivity = context as ParkingFeeNavigationActivity

        rootView?.let { rootView ->
            payFinishStatusView = rootView.findViewById(R.id.txtPayFinishStatus)
            payFinishPriceView = rootView.findViewById(R.id.txtPayFinishPrice)
            contentMsgView = rootView.findViewById(R.id.txtContentMsg)
            payDateView = rootView.findViewById(R.id.txtPayDate)
            paymentNameView = rootView.findViewById(R.id.txtPaymentName)
            carNumberView = rootView.findViewById(R.id.txtCarNumber)
            paymentTypeView = rootView.findViewById(R.id.txtPaymentType)
            listLayout = rootView.findViewById(R.id.constList)
            paymentDetailTitleView = rootView.findViewById(R.id.txtPaymentDetailTitle)
            selectDataLayout = rootView.findViewById(R.id.constSelectData)
            selectFailView = rootView.findViewById(R.id.txtSelectFail)
            selectFailLine = rootView.findViewById(R.id.viewSelectFailLine)
            selectSuccessView = rootView.findViewById(R.id.txtSelectSuccess)
            selectSuccessLine = rootView.findViewById(R.id.viewSelectSuccessLine)
            failCarFeesLayout = rootView.findViewById(R.id.linearFailCarFees)
            successCarFeesLayout = rootView.findViewById(R.id.linearSuccessCarFees)
            expandableButton = rootView.findViewById(R.id.btnExpandable)
            topLine = rootView.findViewById(R.id.viewTopLine)
            expandedNameView = rootView.findViewById(R.id.txtExpandedName)
            expandedIconView = rootView.findViewById(R.id.imgExpandedIcon)
            finishButton = rootView.findViewById(R.id.btnCarFeeCHFinish)
        }

        // Order matters. applyResultState writes titleText, the tab labels, selectedStatus,
        // expanded and onlySuccessRows, which the next three calls read. fillSummary sets the
        // closed expand label and icon before setListeners may click the list open.
        populateCarFeeRows()
        applyResultState()
        fillSummary()
        setListeners()
        updateSelectedList()
    }

    private fun populateCarFeeRows() {
        // Every row in this list is styled by its own paymentStatus: "S" gives a black price and
        // the success text, "F" a gray price and an HTML status, and any other value keeps the
        // layout defaults.
        successCarFees?.forEach { item ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.parking_fee_ch_payment_finish_item, null).apply {
                findViewById<TextView>(R.id.txtParkingDate).text = item.parkingDate?.setDefaultEmpty()
                findViewById<TextView>(R.id.txtPaymentDeadline).text = item.parkingDeadline?.setDefaultEmpty()

                findViewById<TextView>(R.id.txtPrice).run {
                    // The price goes through the shared price format string; a null carFeePrice
                    // skips formatPrice entirely.
                    text = String.format(
                        ViewUtils.getString(this@ParkingFeeCHCarPaymentFinishFragment.context, R.string.living_pay_price_string_format),
                        item.carFeePrice?.let { ViewUtils.formatPrice(it) }?.setDefaultEmpty()
                    )
                }
                when (item.paymentStatus) {
                    "S" -> {
                        findViewById<TextView>(R.id.txtPrice).setTextColor(ViewUtils.getColor(this@ParkingFeeCHCarPaymentFinishFragment.context, R.color.black))
                        findViewById<TextView>(R.id.txtPaymentStatus).text =
                            ViewUtils.getString(this@ParkingFeeCHCarPaymentFinishFragment.context, R.string.parking_fee_ch_car_payment_finish_payment_status_success)
                    }
                    "F" -> {
                        findViewById<TextView>(R.id.txtPrice).setTextColor(ViewUtils.getColor(this@ParkingFeeCHCarPaymentFinishFragment.context, R.color.gray_888888))
                        findViewById<TextView>(R.id.txtPaymentStatus).text = Html.fromHtml(
                            ViewUtils.getString(
                                this@ParkingFeeCHCarPaymentFinishFragment.context,
                                R.string.parking_fee_ch_car_payment_finish_payment_status_fail
                            )
                        )
                    }
                }
            }
            successCarFeesLayout.addView(itemView)
        }

        // Same row building as the success loop, but added to failCarFeesLayout; here the status
        // string is fetched before the branch sets it.
        failCarFees?.forEach { item ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.parking_fee_ch_payment_finish_item, null).apply {
                findViewById<TextView>(R.id.txtParkingDate).text = item.parkingDate?.setDefaultEmpty()
                findViewById<TextView>(R.id.txtPaymentDeadline).text = item.parkingDeadline?.setDefaultEmpty()

                findViewById<TextView>(R.id.txtPrice).run {
                    text = String.format(
                        ViewUtils.getString(this@ParkingFeeCHCarPaymentFinishFragment.context, R.string.living_pay_price_string_format),
                        item.carFeePrice?.let { ViewUtils.formatPrice(it) }?.setDefaultEmpty()
                    )
                }
                when (item.paymentStatus) {
                    "S" -> {
                        val status = ViewUtils.getString(this@ParkingFeeCHCarPaymentFinishFragment.context, R.string.parking_fee_ch_car_payment_finish_payment_status_success)
                        findViewById<TextView>(R.id.txtPrice).setTextColor(ViewUtils.getColor(this@ParkingFeeCHCarPaymentFinishFragment.context, R.color.black))
                        findViewById<TextView>(R.id.txtPaymentStatus).text = status
                    }
                    "F" -> {
                        val status = ViewUtils.getString(this@ParkingFeeCHCarPaymentFinishFragment.context, R.string.parking_fee_ch_car_payment_finish_payment_status_fail)
                        findViewById<TextView>(R.id.txtPrice).setTextColor(ViewUtils.getColor(this@ParkingFeeCHCarPaymentFinishFragment.context, R.color.gray_888888))
                        findViewById<TextView>(R.id.txtPaymentStatus).text = Html.fromHtml(status)
                    }
                }
            }
            failCarFeesLayout.addView(itemView)
        }
    }

    /**
     * Example: 2 successes and 1 failure take the first branch, which labels both tabs with their
     * counts and opens on the fail tab. 3 successes and 0 failures hide the list and tabs, and 1
     * success also hides the expand button. With 0 successes, no branch matches, so titleText and
     * both tab labels stay empty and tab "1" stays selected.
     */
    private fun applyResultState() {
        when {
            successCount > 0 && failCount > 0 -> {
                paymentDetailTitleView.visibility = View.GONE
                contentMsgView.visibility = View.VISIBLE
                titleText = ViewUtils.getString(context, R.string.parking_fee_ch_car_payment_finish_success_and_fail_title)
                failPriceText = String.format(
                    ViewUtils.getString(context, R.string.parking_fee_ch_car_payment_finish_payment_btn_select_data_fail),
                    failCount
                )
                successPriceText = String.format(
                    ViewUtils.getString(context, R.string.parking_fee_ch_car_payment_finish_payment_btn_select_data_success),
                    successCount
                )
                // With both kinds present, the fail tab shows first. expanded is preset to false
                // so the automatic click opens the list.
                selectedStatus = "2"
                expanded = false
            }
            successCount > 1 && failCount == 0 -> {
                listLayout.visibility = View.GONE
                selectDataLayout.visibility = View.GONE
                contentMsgView.visibility = View.GONE
                titleText = ViewUtils.getString(context, R.string.parking_fee_ch_car_payment_finish_all_success_title)
                // Preset true so the automatic click toggles it to false, which matches listLayout
                // being gone.
                expanded = true
            }
            successCount == 1 && failCount == 0 -> {
                // The expand button is hidden too, so nothing can reopen the list or bring back
                // topLine.
                topLine.visibility = View.GONE
                listLayout.visibility = View.GONE
                expandableButton.visibility = View.GONE
                contentMsgView.visibility = View.GONE
                titleText = ViewUtils.getString(context, R.string.parking_fee_ch_car_payment_finish_all_success_title)
                onlySuccessRows = true
            }
        }
    }

    /**
     * Only visibility changes: both lists stay built, so switching tabs never re-inflates rows. A
     * value other than "1" or "2" changes nothing.
     */
    private fun updateSelectedList() {
        when (selectedStatus) {
            "1" -> {
                failCarFeesLayout.visibility = View.GONE
                successCarFeesLayout.visibility = View.VISIBLE
            }
            "2" -> {
                failCarFeesLayout.visibility = View.VISIBLE
                successCarFeesLayout.visibility = View.GONE
            }
        }
    }

    private fun setListeners() {
        expandableButton.setOnClickListener { onExpandClick(it) }

        if (!onlySuccessRows) {
            // performClick runs onExpandClick, so it must come after the listener is set on the
            // line above; it flips expanded exactly once.
            expandableButton.performClick()
        }

        selectFailView.setOnClickListener { onSelectFailClick(it) }
        selectSuccessView.setOnClickListener { onSelectSuccessClick(it) }
        finishButton.setOnClickListener { onFinishClick(it) }
    }

    private fun fillSummary() {
        payFinishStatusView.text = titleText?.setDefaultEmpty()
        // The header price is always the success total, even when some fees failed.
        payFinishPriceView.text = formatSuccessTotalPrice?.setDefaultEmpty()
        // finishContentMsg is rendered as HTML; null is turned into an empty string first.
        contentMsgView.text = Html.fromHtml((finishContentMsg ?: "").setDefaultEmpty())
        payDateView.text = payDate?.setDefaultEmpty()
        paymentNameView.text = paymentNameText?.setDefaultEmpty()
        carNumberView.text = paymentCar?.setDefaultEmpty()
        paymentTypeView.text = paymentTypeName?.setDefaultEmpty()
        expandedNameView.text = ViewUtils.getString(context, R.string.parking_fee_ch_car_payment_finish_payment_btn_expandable_open)
        expandedIconView.setImageResource(R.drawable.ic_expand_more)
        // These stay empty unless the mixed-result branch of applyResultState filled them.
        selectFailView.text = failPriceText ?: ""
        selectSuccessView.text = successPriceText ?: ""
    }

    private fun openNavigationPage() {
        // paymentName comes straight from the result and is null when the parcelable was missing.
        navigationActivity?.updateState(paymentName, false, true)
    }

    /**
     * Keeps expanded, listLayout, topLine, the label and the icon in step. While the list is open,
     * topLine is INVISIBLE rather than GONE, so it still takes up its space.
     */
    private fun onExpandClick(view: View) {
        if (expanded) {
            expanded = false
            listLayout.visibility = View.GONE
            topLine.visibility = View.VISIBLE
            expandedNameView.text = ViewUtils.getString(context, R.string.parking_fee_ch_car_payment_finish_payment_btn_expandable_open)
            expandedIconView.setImageResource(R.drawable.ic_expand_more)
        } else {
            expanded = true
            listLayout.visibility = View.VISIBLE
            topLine.visibility = View.INVISIBLE
            expandedNameView.text = ViewUtils.getString(context, R.string.parking_fee_ch_car_payment_finish_payment_btn_expandable_close)
            expandedIconView.setImageResource(R.drawable.ic_expand_less)
        }
    }

    /**
     * Tab colors and underlines change only here and in onSelectSuccessClick; the guard ignores a
     * click on the tab that is already selected.
     */
    private fun onSelectFailClick(view: View) {
        if (selectedStatus != "2") {
            selectedStatus = "2"
            selectSuccessView.setTextColor(ViewUtils.getColor(context, R.color.gray_888888))
            selectSuccessLine.visibility = View.INVISIBLE
            selectFailView.setTextColor(ViewUtils.getColor(context, R.color.momo_color))
            selectFailLine.visibility = View.VISIBLE
            updateSelectedList()
        }
    }

    /**
     * Same as onSelectFailClick, but it selects "1" and shows the success list.
     */
    private fun onSelectSuccessClick(view: View) {
        if (selectedStatus != "1") {
            selectedStatus = "1"
            selectFailView.setTextColor(ViewUtils.getColor(context, R.color.gray_888888))
            selectFailLine.visibility = View.INVISIBLE
            selectSuccessView.setTextColor(ViewUtils.getColor(context, R.color.momo_color))
            selectSuccessLine.visibility = View.VISIBLE
            updateSelectedList()
        }
    }

    private fun onFinishClick(view: View) {
        // Finishes the host activity rather than popping this fragment, which closes every screen
        // that activity hosts.
        navigationActivity?.finish()
    }
}
