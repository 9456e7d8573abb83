package com.dorviria.mobile.shoppingv2.android.modules.auth.checking

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import checking.BaseCheckingStateFragment
import checking.CheckingStateDialogArgs
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The identity check's binding-state step (checkStateDialogFragment on nav_checkout_auth, with
 * [CheckingStateDialogArgs]): a spinner while [CheckingStateViewModel] asks for this device's binding state, then
 * the OTP step (to_otpFragment) with that state and the check-out's message; a device that is not the member's
 * bound one ("notMatching") goes through it as a change of the bound device.
 */
class CheckingStateDialogFragment : BaseCheckingStateFragment(R.layout.frag_binding_process_checking) {

    private val args: CheckingStateDialogArgs by navArgs()
    private val viewModel: CheckingStateViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        viewModel.bindingStateEvent.observe(viewLifecycleOwner) { state ->
            findNavController().navigate(
                R.id.to_otpFragment,
                bundleOf(
                    "fromCheckout" to args.fromCheckout,
                    "bindingState" to state,
                    "checkoutInfo" to args.checkoutInfo,
                    "changeBindingDevice" to (state == "notMatching")
                )
            )
        }
    }
}
