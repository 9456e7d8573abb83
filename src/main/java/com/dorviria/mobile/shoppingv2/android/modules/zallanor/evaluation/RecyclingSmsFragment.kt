package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.recycling.RecyclingSmsFragmentArgs
import app.zallanor.viewmodel.ZallaNorViewModel
import com.dorviria.mobile.domain.data.model.zallanor.SendSmsVerifyResult
import com.dorviria.mobile.domain.data.model.zallanor.VerifyResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.ZallaNorActivity

/**
 * The trade-in's SMS check (SmsDirections, after the applicant's details): a code is sent to the applicant's
 * phone (ZallaNorViewModel.doSendSmsResult) and the code typed in is checked (doSmsVerify); once it passes, the
 * order goes on to its notes (NoteDirections). The service's answer, or its error, shows under the code.
 */
class RecyclingSmsFragment : Fragment(R.layout.frag_recycling_sms) {

    private val args: RecyclingSmsFragmentArgs by navArgs()
    private val repo = ZallaNorViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val phone = args.orderSubmitParam.data.applicant.phone.orEmpty()
        val content = view.findViewById<TextView>(R.id.tvSmsContent)
        val code = view.findViewById<EditText>(R.id.edtVerifyCode)
        view.findViewById<TextView>(R.id.tvSmsTitle).text = getString(R.string.recycling_sms_sent_to, phone)
        repo.getLoading().observe(viewLifecycleOwner) {
            val activity = activity as? ZallaNorActivity ?: return@observe
            if (it == true) activity.showLoadingDialog() else activity.dismissLoadingDialog()
        }
        repo.getSmsResult().observe(viewLifecycleOwner) {
            val result = it as SendSmsVerifyResult.ResultData
            content.text = if (result.success) getString(R.string.recycling_sms_sent) else result.errorMessage.orEmpty()
        }
        repo.getSmsFailed().observe(viewLifecycleOwner) {
            if (it == true) content.setText(R.string.recycling_retry_error_message)
        }
        repo.getVerifyResult().observe(viewLifecycleOwner) {
            val result = it as VerifyResult.ResultData
            if (result.success) {
                findNavController().navigate(NoteDirections.toRecyclingNoteFragment(args.orderSubmitParam))
            } else {
                content.text = result.errorMessage
            }
        }
        view.findViewById<View>(R.id.tvSendSms).setOnClickListener { repo.doSendSmsResult(phone, false) }
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            val typed = code.text.toString().trim()
            if (typed.isEmpty()) content.setText(R.string.recycling_sms_enter_code) else repo.doSmsVerify(phone, typed)
        }
        if (savedInstanceState == null) repo.doSendSmsResult(phone, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        repo.clearDisposables()
    }
}
