package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.payment

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding.CreditCardInputBinding
import app.binding.SchoolPaymentBinding
import app.selsanix.SelsaNixViewModel
import app.selsanix.SelsaNixViewModelFactory
import app.text.ConfirmDialogBuilder
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking.SchoolingCheckFragment.PaymentError
import util.ViewUtils

/**
 * The school-fee payment step: shows the bill that the check found (the activity's SelsaNixViewModel
 * holds it as its result param), takes the card, and pays within the five-minute window. A paid bill
 * goes on to the result; a refused one shows why.
 */
class SchoolingPaymentFragment : Fragment(R.layout.frag_schooling_payment) {

    private val viewModel: SelsaNixViewModel by activityViewModels { SelsaNixViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bill = SchoolPaymentBinding.bind(view.findViewById(R.id.layout_payment_column))
        val card = CreditCardInputBinding.bind(view.findViewById(R.id.layout_creditcard_info))
        val pay = view.findViewById<Button>(R.id.btnConfirm)
        viewModel.resultParam.value?.let {
            bill.schoolId.text = it.schoolId
            bill.schoolName.text = it.schoolName
            bill.studentName.text = it.studentName
            bill.paymentAccount.text = it.paymentAccountId
            bill.totalPrice.text = "$" + ViewUtils.formatPrice(it.paymentTotalAmount)
        }
        viewModel.startTimer()
        card.edtCreditCardId.doAfterTextChanged { viewModel.selectCreditCardId(it.toString()) }
        card.edtValidDate.doAfterTextChanged { viewModel.setExpDate(it.toString()) }
        card.edtVerifyCode.doAfterTextChanged { viewModel.setCsCode(it.toString()) }
        viewModel.resultCompleteLive.observe(viewLifecycleOwner) { pay.isEnabled = it }
        pay.setOnClickListener {
            if (viewModel.checkPaymentTimeout()) viewModel.submitPayment()
        }
        viewModel.paymentSuccess.value = false
        viewModel.paymentSuccess.observe(viewLifecycleOwner) {
            if (it) findNavController().navigate(SchoolingPaymentNavigation.companion.toSchoolingResultAction())
        }
        viewModel.errorTypeLive.observe(viewLifecycleOwner) {
            val message = when (it) {
                PaymentError.CREDIT_CARD_FORMAT_ERROR, PaymentError.CREDIT_CARD_CSC_FORMAT_ERROR,
                PaymentError.CREDIT_CARD_AND_CSC_FORMAT_ERROR -> getString(R.string.schooling_card_format_error)
                PaymentError.CREDIT_CARD_CERTIFY_ERROR, PaymentError.CREDIT_CARD_NOT_SUPPORT_ERROR,
                PaymentError.PAYMENT_PROCESSING, PaymentError.NETWORK_ERROR_PAYMENT, PaymentError.TIME_OUT_ERROR ->
                    viewModel.getErrorMessage()
                else -> return@observe
            }
            viewModel.errorType.value = PaymentError.NONE
            ConfirmDialogBuilder(requireContext()).setMessage(message).setPositiveButton(R.string.text_ok, null).show()
        }
    }
}
