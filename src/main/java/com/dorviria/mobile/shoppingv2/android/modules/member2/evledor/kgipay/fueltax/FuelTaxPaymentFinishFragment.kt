/*
 * Shows the outcome of a fuel tax payment. Every detail arrives as a string argument and is copied
 * into the inflated layout in onViewCreated. The trade result code then decides whether the layout
 * switches to a red warning state. Both the next button and the system back press end the host
 * activity. The title is also pushed to that host, which must be a FuelTaxNavigationActivity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.member.eticket.DisposableFragment
import com.dorviria.mobile.domain.data.model.accountNumberFormat
import com.dorviria.mobile.shoppingv2.android.R
import util.ViewUtils.formatPrice
import util.ViewUtils.getColor
import util.ViewUtils.getDrawable
import util.ViewUtils.getString

class FuelTaxPaymentFinishFragment : DisposableFragment() {
    private lateinit var imageCircle: ImageView
    private lateinit var statusText: TextView
    private lateinit var totalAmountText: TextView
    private lateinit var infoText: TextView
    private lateinit var writeOffNumberText: TextView
    private lateinit var tradeTimeText: TextView
    private lateinit var bankNameText: TextView
    private lateinit var accountText: TextView
    private lateinit var nextButton: Button

    /**
     * Set only in onViewCreated from the arguments, then passed straight to updateStatus.
     */
    private var resultCode = ""

    /**
     * Each getter re-reads the arguments on every access. A missing arguments bundle or a missing
     * key gives an empty string, so the views show blank text instead of failing.
     */
    private val bundleFuelTaxPaymentAmount get() = arguments?.getString("bundle_living_pay_fuel_tax_payment_amount") ?: ""
    private val bundleTradeTime2 get() = arguments?.getString("bundle_living_pay_trade_time") ?: ""
    private val bundleTradeAccount get() = arguments?.getString("bundle_living_pay_trade_account") ?: ""
    private val bundleTradeBankName get() = arguments?.getString("bundle_living_pay_trade_bank_name") ?: ""
    private val bundleWriteOffNo get() = arguments?.getString("bundle_living_pay_fuel_tax_write_off_no") ?: ""
    private val bundleTradeResultCode get() = arguments?.getString("bundle_living_pay_trade_result_code") ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.kgi_fuel_tax_payment_finish, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageCircle = view.findViewById(R.id.imgCircle)
        statusText = view.findViewById(R.id.txtPayFinishStatus)
        infoText = view.findViewById(R.id.txtPayFinishInfo)
        writeOffNumberText = view.findViewById(R.id.txtWriteOffNumber)
        writeOffNumberText.text = bundleWriteOffNo
        tradeTimeText = view.findViewById(R.id.txtTradeTime)
        tradeTimeText.text = bundleTradeTime2
        bankNameText = view.findViewById(R.id.txtPayBank)
        bankNameText.text = bundleTradeBankName
        accountText = view.findViewById(R.id.txtPayAccount)
        accountText.text = bundleTradeAccount.accountNumberFormat()
        totalAmountText = view.findViewById(R.id.txtPayFinishPrice)
        // The amount goes through formatPrice and is placed after a literal "$" in the
        // kgi_fee_string_format pattern, so that resource must take two string arguments in that
        // order.
        totalAmountText.text = String.format(getString(totalAmountText.context, R.string.kgi_fee_string_format), "$", formatPrice(bundleFuelTaxPaymentAmount))

        nextButton = view.findViewById(R.id.btnNext)
        nextButton.setOnClickListener { onFinishClick(it) }
        // updateStatus must run after all views above are bound, because it writes to imageCircle,
        // statusText, infoText and totalAmountText.
        resultCode = bundleTradeResultCode
        updateStatus(resultCode)

        // Registered against viewLifecycleOwner, so the callback is dropped when this view is
        // destroyed. While it is enabled, the back press finishes the whole host activity instead
        // of popping this fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    getFuelTaxActivity().finish()
                }
            }
        )

        getFuelTaxActivity().setTitleAndStatus(
            getString(context, R.string.fueltax_payment_title), false, true
        )
    }

    private fun onFinishClick(view: View) {
        activity?.finish()
    }

    /**
     * Only three codes change the screen. Both branches hide the amount and show the same timeout
     * status and info text in red, and differ only in the icon: an exclamation mark or an
     * executing mark. Any other code, including an empty one, leaves the layout as inflated.
     */
    private fun updateStatus(code: String?) {
        when (code) {
            "F9902", "KA014" -> {
                totalAmountText.visibility = View.GONE
                imageCircle.background = getDrawable(context, R.drawable.ic_exclamation_mark)
                statusText.text = getString(context, R.string.water_pay_finish_status_timeout)
                statusText.setTextColor(getColor(context, R.color.rad_dd2726))
                infoText.text = getString(context, R.string.water_pay_finish_info_error_KA014)
                infoText.setTextColor(getColor(context, R.color.rad_dd2726))
            }
            "M402" -> {
                totalAmountText.visibility = View.GONE
                imageCircle.background = getDrawable(context, R.drawable.ic_executing_mark)
                statusText.text = getString(context, R.string.water_pay_finish_status_timeout)
                statusText.setTextColor(getColor(context, R.color.rad_dd2726))
                infoText.text = getString(context, R.string.water_pay_finish_info_error_KA014)
                infoText.setTextColor(getColor(context, R.color.rad_dd2726))
            }
        }
    }

    /**
     * The cast is unchecked. A host of another type throws ClassCastException, and a detached
     * fragment throws on the null activity, so callers must run only while attached to a
     * FuelTaxNavigationActivity.
     */
    private fun getFuelTaxActivity() = activity as FuelTaxNavigationActivity
}
