/*
 * Runs an authentication flow as a navigation graph inside one activity and returns its outcome to
 * the caller as a string through an activity-result contract. onCreate applies a theme only on API
 * 26, then calls super, sets the Compose top bar content, and registers a back callback. It also
 * adds a destination listener that shows or hides the top bar and turns that callback on or off
 * for each step. The navigation controller is built lazily, so its graph is set the first time the
 * listener is added. The contract maps any result other than success with an extra to an empty
 * string.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.biometric.HiltBindingProcessActivityBase
import app.biometric.ResultExtensionsKt.finishActivityWithResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.CymeTor
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorEvents
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import com.dorviria.mobile.shoppingv2.android.databinding.ActivityCheckoutAuthBinding
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import app.text.ConfirmDialogBuilder
import app.ui.theme2.ColorSource
import app.ui.theme2.MomoTheme
import app.ui2.ViewBindingFactory
import app.ui2.requireView
import util.ViewUtils

class BindingProcessActivity : HiltBindingProcessActivityBase(R.layout.activity_checkout_auth) {

    /**
     * Top bar settings passed to CymeTor: every navigation-button flag is false, and only the
     * seventh action-button flag is true.
     */
    object PreviewParams : TopBarSettings(
        NavigationButtonSettings(false, false, false, false, false),
        ActionButtonSettings(false, false, false, false, false, false, true, false),
        null
    )

    /**
     * The binding is bound to the view found through requireView with the id root in the
     * activity's layout.
     */
    val binding: ActivityCheckoutAuthBinding by ViewBindingDelegate(
        ViewBindingFactory(ActivityCheckoutAuthBinding::class.java, { it.requireView(R.id.root) })::bind
    )

    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(
            R.id.fragmentContainerView
        ) as NavHostFragment).navController.also {
            // Because this runs inside the lazy initializer, the graph is set only once, when
            // navController is first read.
            it.setGraph(R.xml.nav_binding_process_auth)
        }
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations after finish turns off the exit transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(bundle: Bundle?) {
        // This checks for API 26 exactly, so later versions keep the default theme.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setTheme(R.style.Theme_BindingProcessFor26)
        }
        super.onCreate(bundle)
        // The title is read through .value inside the composable, so the top bar recomposes
        // whenever this state is changed.
        val topBarTitle = mutableStateOf(R.string.title_device_binding)
        binding.cymeTor.setContent {
            MomoTheme(colorSource = ColorSource.Surface2.INSTANCE) {
                // A click on the search text opens a confirmation dialog. The positive button ends
                // the activity with a null result, and the negative button only closes the dialog.
                CymeTor(
                    PreviewParams,
                    title = stringResource(topBarTitle.value),
                    events = CymeTorEvents(
                        onSearchTextClick = {
                            ConfirmDialogBuilder(this)
                                .setMessage(R.string.do_you_wanna_cancel_auth_flow)
                                .setPositiveButton(R.string.text_sure) { _, _ ->
                                    finishActivityWithResult(this, null)
                                }
                                .setNegativeButton(R.string.text_cancel) { _, _ -> }
                                .show()
                        }
                    )
                )
            }
        }
        // While this callback is enabled, Back ends the activity with a null result instead of
        // going to the previous navigation step.
        val callback = onBackPressedDispatcher.addCallback {
            finishActivityWithResult(this@BindingProcessActivity, null)
        }
        // The back callback is only active on the OTP step; the top bar is hidden on the OTP and result steps.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val topBar = binding.cymeTor
            when (destination.id) {
                R.id.otpFragment -> {
                    ViewUtils.hide(topBar)
                    callback.isEnabled = true
                }
                R.id.updateStateDialogFragment -> {
                    ViewUtils.hide(topBar)
                    callback.isEnabled = false
                }
                else -> {
                    ViewUtils.show(topBar)
                    callback.isEnabled = false
                }
            }
        }
    }

    class BindingProcessContract : ActivityResultContract<Any?, String>() {
        override fun createIntent(context: Context, input: Any?): Intent {
            // The input is ignored. The context must be an Activity or the cast throws.
            return Intent(context as Activity, BindingProcessActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String {
            // RESULT_OK with a finalBindingState extra of "abc" gives "abc". RESULT_OK with a null
            // intent or no extra gives "". Any other result code gives "".
            return if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("finalBindingState")
                ?: "" else ""
        }

        companion object
    }
}
