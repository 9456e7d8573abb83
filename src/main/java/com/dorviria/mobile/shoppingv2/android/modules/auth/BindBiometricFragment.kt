package com.dorviria.mobile.shoppingv2.android.modules.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.biometric.HiltBiometricFragmentBase
import app.dialog.LoadingDialog
import app.text.ConfirmDialogBuilder
import com.dorviria.biometric.authenticateFragment
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.auth.update.UpdateStateViewModel

/**
 * The identity check's offer to bind biometrics (bindBiometricFragment on nav_checkout_auth, once the check-out is
 * allowed on a device that can authenticate): "bind" asks the device's biometric prompt and, when it passes, sends
 * the "bothBind" state ([UpdateStateViewModel]) and tells how it went; "next time", or a prompt that fails, closes
 * the check.
 */
class BindBiometricFragment : HiltBiometricFragmentBase(R.layout.fragment_bind_biometric) {

    private val updateStateViewModel: UpdateStateViewModel by viewModels()
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateStateViewModel.loading.observe(viewLifecycleOwner) { loadingDialog.setVisible(it) }
        updateStateViewModel.result.observe(viewLifecycleOwner) { (success, state) ->
            close(if (success && state == "bothBind") R.string.bind_biometric_success else R.string.bind_biometric_try_next_time)
        }
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            authenticateFragment(
                title = getString(R.string.ask_bind_biometric),
                onCanceled = {},
                onPasswordCanceled = { close(R.string.bind_biometric_try_next_time) },
                onErrorLockout = { close(R.string.bind_biometric_try_next_time) }
            ) {
                updateStateViewModel.updateBindingState("bothBind")
            }
        }
        view.findViewById<View>(R.id.btnNextTime).setOnClickListener { requireActivity().finishAndRemoveTask() }
    }

    /** The message, whose OK closes the check. */
    private fun close(messageId: Int) {
        ConfirmDialogBuilder(requireContext())
            .setMessage(messageId)
            .setPositiveButton(R.string.text_ok) { _, _ -> requireActivity().finishAndRemoveTask() }
            .setCancelable(false)
            .show()
    }
}
