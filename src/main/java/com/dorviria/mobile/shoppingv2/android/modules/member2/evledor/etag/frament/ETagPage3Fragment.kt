package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.DorneLixFinishBinding3
import app.binding.ETagFinishPageBinding
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.DorneLixInfo
import dornelix.DorneLixDisplay

/**
 * The eTag top-up's result page (page 3 of nav_etag), opened by page 2 with the trade's
 * DorneLixInfo ("dorneLixInfo", ETagPage2Directions): the status (DorneLixDisplay: done for "0001",
 * else not confirmed), the total with the fee, and one line a detail of the trade; its button
 * closes the top-up.
 */
class ETagPage3Fragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ETagFinishPageBinding.inflate(inflater, container, false)
        val display = DorneLixDisplay(requireArguments().getParcelable<DorneLixInfo>("dorneLixInfo") ?: DorneLixInfo())
        val context = inflater.context
        binding.payTypeTitleText.text = display.payTypeName
        binding.headerLayout.apply {
            ivDorneLixFinishIcon.setImageResource(display.resultIconRes)
            tvDorneLixFinishStatus.setText(display.statusTextRes)
            tvDorneLixFinishStatus.setTextColor(ContextCompat.getColor(context, display.resultTextColor))
            tvDorneLixFinishPrice.text = display.totalPriceDisplay
            tvDorneLixFinishHandlingFee.text = display.handlingFeeDisplay
            tvDorneLixFinishInfo.setText(display.resultMessageRes)
            tvDorneLixFinishInfo.setTextColor(ContextCompat.getColor(context, display.resultColor))
        }
        line(binding.payLayout, R.string.etag_pay_type, display.payTypeName)
        line(binding.plateNoLayout, R.string.etag_pate_no_title, display.plateNoDisplay)
        line(binding.paymentPriceLayout, R.string.etag_payment_price, display.payPriceDisplay)
        binding.handlingFeeLayout.title.setText(R.string.etag_handling_fee_title)
        binding.handlingFeeLayout.content.text = display.handlingFeeDisplay
        line(binding.payDateLayout, R.string.etag_pay_trade_time_title, display.tradeTime)
        val modes = context.resources.getStringArray(R.array.etag_pay_modes)
        line(binding.payModeLayout, R.string.etag_pay_mode, modes.getOrNull((display.payMode.toIntOrNull() ?: 0) - 1).orEmpty())
        line(binding.payBankLayout, R.string.etag_pay_bank, display.bankNameDisplay)
        binding.payBankAccountLayout.title.setText(R.string.etag_pay_bank_account)
        binding.payBankAccountLayout.content.text = display.bankAccount
        binding.payButton.setOnClickListener { activity?.finish() }
        return binding.root
    }

    private fun line(line: DorneLixFinishBinding3, title: Int, content: String) {
        line.titleText.setText(title)
        line.contentText.text = content
    }
}
