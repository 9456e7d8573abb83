/*
 * Displays the outcome of a credit card fee payment, with every value read from the fragment's
 * arguments bundle. onViewCreated looks up the views, fills them in order and then passes the
 * result code to updateStatusForResultCode. That method can hide or restyle what was just filled
 * in, so it must run after every view is assigned and populated. Both the back press and the next
 * button close the hosting activity, and the title bar of CreditCardFeeNavigationActivity is set
 * last.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.dorviria.mobile.domain.data.model.accountNumberFormat
import com.dorviria.mobile.shoppingv2.android.R
import util.ViewUtils
import app.view.hide
import app.member.eticket.DisposableFragment

class CreditCardFeePaymentFinishFragment : DisposableFragment() {

    private lateinit var imgCircle: ImageView
    private lateinit var txtPayFinishStatus: TextView
    private lateinit var txtTotalPaymentAmount: TextView
    private lateinit var txtPayFinishInfo: TextView
    private lateinit var txtHandlingFeeMsg: TextView

    private lateinit var payTimeText: TextView
    private lateinit var selectedBankText: TextView
    private lateinit var writeOffNumberText: TextView
    private lateinit var paymentPriceText: TextView
    private lateinit var handlingFeeText: TextView

    private lateinit var payBankText: TextView
    private lateinit var payAccountText: TextView

    private lateinit var nextButton: Button

    /**
     * Only the codes KA014, F9902 and M402 change the screen; any other code, including the empty
     * default from getTradeResultCode, leaves the layout as onViewCreated filled it. Each branch
     * hides the total amount and the handling fee message, then sets the same timeout status and
     * info strings in the same red color. The two branches differ only in the icon drawable. All
     * the lateinit views touched here must already be assigned, or access throws.
     */
    private fun updateStatusForResultCode(resultCode: String?) {
        when (resultCode) {
            "KA014", "F9902" -> {
                txtTotalPaymentAmount.hide()
                txtHandlingFeeMsg.hide()
                imgCircle.background = ViewUtils.getDrawable(context, R.drawable.ic_exclamation_mark)
                txtPayFinishStatus.text = ViewUtils.getString(context, R.string.water_pay_finish_status_timeout)
                txtPayFinishStatus.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
                txtPayFinishInfo.text = ViewUtils.getString(context, R.string.water_pay_finish_info_error_KA014)
                txtPayFinishInfo.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            }
            "M402" -> {
                txtTotalPaymentAmount.hide()
                txtHandlingFeeMsg.hide()
                imgCircle.background = ViewUtils.getDrawable(context, R.drawable.ic_executing_mark)
                txtPayFinishStatus.text = ViewUtils.getString(context, R.string.water_pay_finish_status_timeout)
                txtPayFinishStatus.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
                txtPayFinishInfo.text = ViewUtils.getString(context, R.string.water_pay_finish_info_error_KA014)
                txtPayFinishInfo.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            }
        }
    }

    /**
     * Each getter reads one key from the arguments and falls back to an empty string when the
     * bundle or the key is missing, so the text views show blank text instead of failing on null.
     */
    private fun getTradeAccount() = arguments?.getString(KEY_TRADE_ACCOUNT) ?: ""
    private fun getIssuingBankNickname() = arguments?.getString(KEY_ISSUING_BANK_NICKNAME) ?: ""

    private fun getHandlingFee() = arguments?.getString(KEY_HANDLING_FEE) ?: ""
    private fun getOriginPrice() = arguments?.getString(KEY_ORIGINAL_PRICE) ?: ""

    private fun getIssuingBank() = arguments?.getString(KEY_ISSUING_BANK) ?: ""
    private fun getWriteOffNo() = arguments?.getString(KEY_WRITEOFF_NO) ?: ""
    private fun getTradeTime() = arguments?.getString(KEY_TRADE_TIME) ?: ""
    private fun getTradeResultCode() = arguments?.getString(KEY_TRADE_RESULT_CODE) ?: ""
    private fun getTradeBankName() = arguments?.getString(KEY_TRADE_BANK_NAME) ?: ""

    /**
     * The cast assumes the hosting activity is a CreditCardFeeNavigationActivity; any other host,
     * or no activity, makes the cast throw.
     */
    private fun getNavigationActivity() = activity as CreditCardFeeNavigationActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.kgi_creditcard_fee_payment_finish, container, false)
    }

    /**
     * The lateinit fields are assigned in this method, because any view access before that throws
     * UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.imgCircle = view.findViewById(R.id.imgCircle)
        this.txtPayFinishStatus = view.findViewById(R.id.txtPayFinishStatus)
        this.txtPayFinishInfo = view.findViewById(R.id.txtPayFinishInfo)

        // As on the payment page, an amount that is no whole number (the empty default too) counts
        // as 0. For example, price "1500" plus fee "30" gives "1530" before grouping.
        txtTotalPaymentAmount = view.findViewById<TextView>(R.id.txtPayFinishPrice).apply {

            // (原本扣款金額 + 手續費)
            text = String.format(
                ViewUtils.getString(context, R.string.kgi_fee_string_format),
                "$",
                ViewUtils.formatPrice((ViewUtils.toInt(getOriginPrice()) + ViewUtils.toInt(getHandlingFee())).toString())
            )

        }

        // The message is hidden only when the fee is exactly the string "0". An empty fee or "00"
        // still shows it, with that raw value put into the format.
        txtHandlingFeeMsg = view.findViewById<TextView>(R.id.txtHandlingFeeMsg).apply {
            // 0則不顯示
            if ("0" == getHandlingFee()) {
                visibility = View.GONE
            } else {
                val format = resources.getString(R.string.creditcard_fee_handling_fee_msg)
                text = String.format(format, getHandlingFee())
            }
        }

        payTimeText = view.findViewById<TextView>(R.id.txtPayTime).apply {
            text = getTradeTime()
        }
        selectedBankText = view.findViewById<TextView>(R.id.txtSelectedBank).apply {
            text = getIssuingBank()
        }
        writeOffNumberText = view.findViewById<TextView>(R.id.txtWriteOffNumber).apply {
            text = getWriteOffNo()
        }
        // Unlike the total, the original price and the fee below go into the format as raw bundle
        // strings, without toInt or formatPrice. So "1500" is shown exactly as stored.
        paymentPriceText = view.findViewById<TextView>(R.id.txtPaymentPrice).apply {
            text = String.format(
                ViewUtils.getString(context, R.string.kgi_fee_string_format),
                "$", getOriginPrice()
            )
        }

        handlingFeeText = view.findViewById<TextView>(R.id.txtHandlingFee).apply {
            text = String.format(
                ViewUtils.getString(context, R.string.kgi_fee_string_format),
                "$", getHandlingFee()
            )
        }

        payBankText = view.findViewById<TextView>(R.id.txtPayBank).apply {
            text = getTradeBankName()
        }
        // A missing account number reaches accountNumberFormat as an empty string.
        payAccountText = view.findViewById<TextView>(R.id.txtPayAccount).apply {
            text = getTradeAccount().accountNumberFormat()
        }


        // activity is nullable here, so a click while the fragment is detached does nothing
        // instead of throwing.
        nextButton = view.findViewById<Button>(R.id.btnNext).apply {
            setOnClickListener { activity?.finish() }
        }

        // This call comes after all the text is set, so for the handled error codes its hide calls
        // and red texts replace the values set above.
        updateStatusForResultCode(getTradeResultCode())

        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed.
        // Because it is enabled from the start, every back press while the view exists finishes
        // the activity instead of popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                getNavigationActivity().finish()
            }
        })

        // Customize the activity title bar
        getNavigationActivity().apply {
            // The title is the issuing bank nickname followed by the credit card name string. With
            // an empty nickname, only the resource string remains.
            val title = String.format("%s%s", this@CreditCardFeePaymentFinishFragment.getIssuingBankNickname(), ViewUtils.getString(this@CreditCardFeePaymentFinishFragment.context, R.string.living_pay_name_creditcard))
            setTitleAndStatus(title, false, true)
        }
    }

    companion object {
        /**
         * These keys are the only names the getters read, so whatever builds this fragment's
         * arguments must use exactly these strings; a mismatched key shows up as blank text.
         */
        private const val KEY_ISSUING_BANK = "bundle_living_pay_creditcard_fee_issuing_bank"
        private const val KEY_ISSUING_BANK_NICKNAME = "bundle_living_pay_creditcard_fee_issuing_bank_nickname"
        private const val KEY_HANDLING_FEE = "bundle_living_pay_creditcard_fee_handling_fee"
        private const val KEY_ORIGINAL_PRICE = "bundle_living_pay_creditcard_fee_origin_price"
        private const val KEY_WRITEOFF_NO = "bundle_living_pay_creditcard_fee_write_off_no"

        /**
         * The trade keys use a shorter prefix without the creditcard_fee part, unlike the keys
         * above.
         */
        private const val KEY_TRADE_ACCOUNT = "bundle_living_pay_trade_account"
        private const val KEY_TRADE_TIME = "bundle_living_pay_trade_time"
        private const val KEY_TRADE_RESULT_CODE = "bundle_living_pay_trade_result_code"
        private const val KEY_TRADE_BANK_NAME = "bundle_living_pay_trade_bank_name"
    }
}
