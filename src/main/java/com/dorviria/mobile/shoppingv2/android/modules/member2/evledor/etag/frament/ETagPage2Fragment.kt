package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.api.request.ApiRequests
import app.binding.EtagPageBinding
import app.dialog.LoadingDialog
import app.etag.ETagPageViewModel
import app.etag.ViewModelFactory
import app.net.NoOpObserver
import app.text.ConfirmDialogBuilder
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.BankCode
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.EvleDorBankCodeResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage.EvleDorBankCodeActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.DorneLixInfo
import etag.ETagPage2FragmentArgs
import util.ViewUtils

/**
 * The eTag top-up's amount-and-account page: shows the eTag's balance and top-up bounds that page 1
 * found, takes the amount (picked from the bounds), the account (typed, with the bank picked on the
 * bank page, or a commonly used one) and the consent, and sends the top-up (ETagPageViewModel); a
 * trade that the answer counts as done opens the result page (page 3), any other answer is told here.
 */
class ETagPage2Fragment : Fragment() {

    enum class ErrorType {
        NETWORK_ERROR, BOTH_INPUT_ERROR, USER_INPUT_ERROR, ACCOUNT_INPUT_ERROR, TIME_OUT_ERROR,
        TRADE_FAIL_GENERAL, TRADE_FAIL_INADEQUATE, TRADE_FAIL_IN_PERSON, TRADE_FAIL_MONEY_EXCEED, TRADE_FAIL_QUOTA_EXCEED
    }

    private lateinit var binding: EtagPageBinding
    private lateinit var viewModel: ETagPageViewModel
    private var banks: List<BankCode> = emptyList()

    /** The bank page answers 1013 with the position of the bank picked in the list it was given. */
    private val bankPage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val bank = banks.getOrNull(result.data?.getIntExtra("intent_living_pay_select_bank_code_key", -1) ?: -1)
        if (result.resultCode == 1013 && bank != null) viewModel.selectBank(bank.bankId.orEmpty(), bank.bank.orEmpty())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EtagPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this, ViewModelFactory())[ETagPageViewModel::class.java]
        val args = ETagPage2FragmentArgs.fromBundle(requireArguments())
        val top = binding.includeTop
        val bottom = binding.includeBottom
        val loading = LoadingDialog(requireContext())
        top.tvCarNumber.text = args.uuidArg.carPlate
        top.tvFee.text = getString(R.string.etag_page_2_fee_template, args.uuidInfo.handlingFee.toString())
        viewModel.getBalanceInfo().observe(viewLifecycleOwner) { (balance, low, high) ->
            top.tvBalance.text = getString(R.string.etag_page_2_account_balance, balance, low, high)
            top.tvLowBound.text = low
            top.tvHighBound.text = high
        }
        viewModel.getSummary().observe(viewLifecycleOwner) { (userId, bank, account) ->
            if (bottom.editUserId.text.toString() != userId) bottom.editUserId.setText(userId)
            bottom.tvBankInfo.text = bank
            if (bottom.editBankAccount.text.toString() != account) bottom.editBankAccount.setText(account)
        }
        viewModel.getAccountOptions().observe(viewLifecycleOwner) { options ->
            bottom.btnCommonUsed.visibility = if (options.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.isSubmitEnabled().observe(viewLifecycleOwner) { updateSubmit() }
        viewModel.getLoading().observe(viewLifecycleOwner) { if (it) loading.show() else loading.dismiss() }
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { showError(it) }
        viewModel.getResult().observe(viewLifecycleOwner) { result ->
            val (code, time) = result as Pair<*, *>
            findNavController().navigate(ETagPage2Directions.createETagPage2ToPage3Action(finishInfo(args.uuidArg.carPlate, code, time)))
        }
        viewModel.applyUuidInfo(args.uuidInfo)

        top.btnSelectMoney.setOnClickListener { pickAmount() }
        bottom.editUserId.doAfterTextChanged { if (it.toString() != viewModel.getSummary().value?.first) viewModel.setUserId(it.toString()) }
        bottom.editBankAccount.doAfterTextChanged { if (it.toString() != viewModel.getSummary().value?.third) viewModel.setBankAccount(it.toString()) }
        bottom.btnUserIdClear.setOnClickListener { viewModel.clearBankId() }
        bottom.btnAccountClear.setOnClickListener { viewModel.clearBankAccount() }
        bottom.tvBankInfo.setOnClickListener { openBankPage() }
        bottom.btnCommonUsed.setOnClickListener { pickAccount() }
        binding.cbConsent.setOnCheckedChangeListener { _, _ -> updateSubmit() }
        binding.btnDeposit.setOnClickListener { viewModel.submitRequest(args.uuidArg.carPlate, args.uuidArg.isCommon) }
    }

    /** The top-up needs the form filled (ID, bank, account, amount) and the consent. */
    private fun updateSubmit() {
        binding.btnDeposit.isEnabled = viewModel.isSubmitEnabled().value == true && binding.cbConsent.isChecked
    }

    private fun pickAmount() {
        val amounts = viewModel.getAmounts()
        AlertDialog.Builder(requireContext())
            .setItems(amounts.map { ViewUtils.addThousandsNumber(it.toString()) }.toTypedArray()) { _, which ->
                viewModel.setAmountIndex(which)
                binding.includeTop.tvSelectedMoney.text = ViewUtils.addThousandsNumber(amounts[which].toString())
            }
            .show()
    }

    private fun pickAccount() {
        val options = viewModel.getAccountOptions().value.orEmpty()
        AlertDialog.Builder(requireContext())
            .setItems(options.map { it.second }.toTypedArray()) { _, which -> viewModel.selectAccount(which) }
            .show()
    }

    /** The banks come from the stand-in's bank list; the bank page lists them and answers the one picked. */
    private fun openBankPage() {
        ApiRequests.getEvleDorCommonInfo().subscribeWith(object : NoOpObserver<EvleDorBankCodeResult>() {
            override fun onNext(responseData: EvleDorBankCodeResult) {
                banks = responseData.rtnData?.bankData.orEmpty()
                if (!isAdded || banks.isEmpty()) return
                bankPage.launch(Intent(requireContext(), EvleDorBankCodeActivity::class.java)
                    .putParcelableArrayListExtra("bundle_living_pay_bank_codes_data", ArrayList(banks)))
            }

            override fun onError(ex: Throwable) {
                super.onError(ex)
                showError(ErrorType.NETWORK_ERROR)
            }
        })
    }

    private fun finishInfo(carPlate: String, code: Any?, time: Any?): DorneLixInfo {
        val form = viewModel.getSummary().value
        return DorneLixInfo(
            tradeTime = time?.toString().orEmpty(),
            payTypeName = getString(R.string.etag_pay_type_title),
            plateNo = carPlate,
            payPrice = viewModel.getSelectedAmount().toString(),
            handlingFee = ETagPage2FragmentArgs.fromBundle(requireArguments()).uuidInfo.handlingFee.toString(),
            payMode = "3",
            payBankId = form?.second?.substringBefore(" ").orEmpty(),
            payBankName = form?.second?.substringAfter(" ").orEmpty(),
            payBankAccount = form?.third.orEmpty(),
            tradeResultCode = code?.toString().orEmpty()
        )
    }

    private fun showError(type: ErrorType) {
        val context = context ?: return
        val message = when (type) {
            ErrorType.NETWORK_ERROR -> R.string.living_pay_common_api_error_content
            ErrorType.BOTH_INPUT_ERROR, ErrorType.USER_INPUT_ERROR -> R.string.tel_fee_pay_user_id_error_msg
            ErrorType.ACCOUNT_INPUT_ERROR -> R.string.living_pay_bank_account_error_msg
            ErrorType.TIME_OUT_ERROR -> R.string.living_pay_payment_timeout_message
            ErrorType.TRADE_FAIL_GENERAL -> R.string.etag_pay_finish_error_message
            ErrorType.TRADE_FAIL_INADEQUATE -> R.string.etag_error_message_inadequate
            ErrorType.TRADE_FAIL_IN_PERSON -> R.string.etag_error_message_in_person
            ErrorType.TRADE_FAIL_MONEY_EXCEED -> R.string.etag_error_message_money_exceed
            ErrorType.TRADE_FAIL_QUOTA_EXCEED -> R.string.etag_error_message_quota_exceed
        }
        ConfirmDialogBuilder(context).setMessage(message).addCloseButton(R.string.text_ok).show()
    }
}
