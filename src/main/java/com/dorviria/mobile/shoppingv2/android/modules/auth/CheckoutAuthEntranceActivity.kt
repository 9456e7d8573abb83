/*
 * Runs a checkout authorization screen. It reads a token from the launching intent's data URI,
 * asks the view model to check for an app update, and reacts to the view model's LiveData streams.
 * Each AuthState either shows a non-cancelable dialog whose OK button ends the task, starts
 * loadCheckoutInfo, or installs the navigation graph with a chosen start destination. A Compose
 * top bar shows a title that follows the current navigation destination through shared mutable
 * state.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.NavHostFragment
import app.ui2.ViewBindingFactory
import app.ui2.requireView
import com.dorviria.biometric.BiometricAuth
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.CymeTor
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorEvents
import com.dorviria.mobile.shoppingv2.android.databinding.ActivityCheckoutAuthBinding
import com.dorviria.module.utils.delegate.viewbinding.ActivityViewBindingDelegate
import app.biometric.CheckoutAuthDetailArgs
import app.biometric.HiltCheckoutAuthEntranceActivityBase
import topbar.TopBarType
import app.text.ConfirmDialogBuilder
import app.dialog.LoadingDialog
import app.ui.theme2.MomoTheme

class CheckoutAuthEntranceActivity :
    HiltCheckoutAuthEntranceActivityBase(R.layout.activity_checkout_auth) {

    private val binding: ActivityCheckoutAuthBinding by ActivityViewBindingDelegate(
        ViewBindingFactory(ActivityCheckoutAuthBinding::class.java) {
            it.requireView(R.id.root)
        }::bind
    )

    private val viewModel: CheckoutAuthEntranceViewModel by viewModels()

    /**
     * Lazy, so the dialog is built only on first use, once the activity exists.
     */
    private val loadingController by lazy { LoadingDialog(this) }

    private val navHostFragment by lazy {
        // The cast throws if the container holds no NavHostFragment; the lazy lookup runs only
        // once the layout is in place.
        supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
    }
    private val navController by lazy { navHostFragment.navController }

    private fun initData() {
        // A missing data URI or missing key parameter gives an empty token; for example, a URI
        // ending in ?key=abc gives abc.
        viewModel.checkoutToken = intent.data?.getQueryParameter("key").orEmpty()
        viewModel.checkAppUpdate()

        // LiveData hands the latest value to a newly registered observer, so a state set by the
        // calls above is still delivered.
        observeViewModel()
    }

    private fun initUi() {
        // Shared by the Compose title and the destination listener below; writing it recomposes
        // the top bar.
        val titleResId = mutableStateOf(R.string.checkout_auth_identity_verify)
        binding.cymeTor.setContent {
            MomoTheme {
                // Back in the top bar ends the whole task instead of popping the navigation back
                // stack.
                CymeTor(
                    TopBarType.STANDARD,
                    title = stringResource(titleResId.value),
                    events = CymeTorEvents(onBackClick = { finishAndRemoveTask() })
                )
            }
        }
        // Any destination other than the two listed falls back to the identity verification title.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            titleResId.value = when (destination.id) {
                R.id.checkoutAuthDetailFragment -> R.string.checkout_auth_identity_verify
                R.id.checkoutAuthLoginFragment -> R.string.checkout_auth_login_title
                else -> R.string.checkout_auth_identity_verify
            }
        }
    }

    private fun observeViewModel() {
        viewModel.statusData.observe(this) {
            when (it) {
                is AuthState.Dismissed -> {
                    showMessageRes(R.string.checkout_auth_force_update)
                }
                is AuthState.Success,
                is AuthState.IdentityVerify -> {
                    navigate(it)
                }
                is AuthState.Loading -> {
                    // Loading shows nothing here; it only starts loadCheckoutInfo.
                    viewModel.loadCheckoutInfo()
                }
                is AuthState.Empty -> {
                    showMessageRes(R.string.checkout_auth_custno_mismatch_error)
                }
                is AuthState.Error -> {
                    showMessageText(it.msg)
                }
                is AuthState.Failure -> {
                    showMessageRes(R.string.network_error_message)
                }
            }
        }
        viewModel.updateData.observe(this) { loadingController.setVisible(it) }
        // A dialog is shown on every emission. Sure opens biometric binding only when checkout is
        // allowed and the device can authenticate; otherwise it ends the task.
        viewModel.checkoutAllowed.observe(this) { checkoutAllowed ->
            ConfirmDialogBuilder(this)
                .setMessage(R.string.checkout_auth_success_message)
                .setPositiveButton(R.string.text_sure) { _, _ ->
                    if (checkoutAllowed && BiometricAuth.canAuthenticate(this@CheckoutAuthEntranceActivity)) {
                        navController.navigate(R.id.action_updateStateDialogFragment_to_bindBiometricFragment)
                    } else {
                        finishAndRemoveTask()
                    }
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun loadData() {
        initData()
    }

    private fun showMessageRes(@StringRes messageId: Int) {
        // Not cancelable, so OK is the only way out, and it finishes and removes the task.
        ConfirmDialogBuilder(this)
            .setMessage(messageId)
            .setCancelable(false)
            .setPositiveButton(R.string.text_ok) { di, _ ->
                di.dismiss()
                finishAndRemoveTask()
            }
            .show()
    }

    private fun showMessageText(message: String) {
        ConfirmDialogBuilder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.text_ok) { di, _ ->
                di.dismiss()
                finishAndRemoveTask()
            }
            .show()
    }

    private fun navigate(authState: AuthState) {
        when (authState) {
            is AuthState.IdentityVerify -> {
                // The bundle becomes the arguments of the graph's start destination, carrying the
                // image URL and message.
                navController.setGraph(
                    R.xml.nav_checkout_auth,
                    CheckoutAuthDetailArgs(
                        authState.imgUrl,
                        authState.message
                    ).toBundle()
                )
            }
            is AuthState.Success -> {
                // Inflating the graph by hand lets the start destination be switched to the login
                // fragment before it is installed; Success passes no arguments.
                val graph =
                    navController.navInflater.inflate(R.xml.nav_checkout_auth).apply {
                        setStartDestination(R.id.checkoutAuthLoginFragment)
                    }
                navController.graph = graph
            }
            else -> {
                // no op
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it is in effect when the base class sets
        // up its views.
        ActivityThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)

        // Loading runs first, so the observers are registered before initUi attaches the
        // destination listener.
        loadData()
        initUi()
    }

    companion object
}
