/*
 * Provides helpers to check biometric and keyguard availability and to send the user to security
 * settings, plus a Builder that configures and launches an androidx BiometricPrompt. Callers set
 * text, unlock mode and a callback on the Builder, then call authenticate(), which creates the
 * prompt and shows it with the built PromptInfo. Every prompt outcome goes to that one callback as
 * a code and a message: 2001 for success, 2002 for a rejected attempt, 2003 to 2008 for known
 * errors, and any other library error code as is. Unlock mode also accepts the device credential
 * and hides the negative button.
 */
package com.dorviria.biometric

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Declares no abstract members; the class only groups the companion helpers and Builder, which are
 * used without an instance of it.
 */
abstract class BiometricAuth {

    companion object {

        /**
         * 提示前往安全性設定的對話框
         * */
        fun showSettingsDialog(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>?,
            content: String,
            onCancel: () -> Unit
        ) {
            // The dialog can't be dismissed by back or outside touch, so it closes only through a
            // button; onCancel runs only for the negative button.
            MaterialAlertDialogBuilder(
                activity,
                R.style.MoMoMaterialAlertDialogTheme
            )
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.head_setting)) { _, _ ->
                    if (launcher != null) {
                        // A supplied launcher gets the result through its own registered callback.
                        launcher.launch(
                            Intent(Settings.ACTION_SECURITY_SETTINGS)
                        )
                    } else {
                        // Without a launcher, the result comes back to the activity's
                        // onActivityResult under request code 6666, so that handler must check for
                        // this code.
                        activity.startActivityForResult(
                            Intent(Settings.ACTION_SECURITY_SETTINGS),
                            6666
                        )
                    }
                }
                .setNegativeButton(activity.getString(R.string.cancel)) { _, _ ->
                    onCancel()
                }
                .show()
        }

        /**
         * Biometric 不支援
         * */
        fun isBiometricUnsupported(context: Context): Boolean {
            // Only hardware-level failures count as unsupported; a status such as
            // BIOMETRIC_ERROR_NONE_ENROLLED returns false both here and from canAuthenticate, so
            // the two checks are not opposites.
            return when (BiometricManager.from(context)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> true
                else -> false
            }
        }

        /**
         * Biometric 可用
         * */
        fun canAuthenticate(context: Context): Boolean {
            // True only when a weak-class biometric is enrolled and ready; any other status,
            // including a security update being required, gives false.
            return BiometricManager.from(context)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        }

        /**
         *判斷是否有鍵盤鎖
         * */
        fun hasKeyguard(activity: Activity): Boolean {
            val keyguardManager =
                activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // True when the device is protected by a PIN, pattern or password.
            return keyguardManager.isDeviceSecure
        }

    }

    class Builder {

        /**
         * Exactly one of activity and fragment is set, chosen by the constructor; every branch
         * below checks activity first.
         */
        private var activity: FragmentActivity? = null
        private var fragment: Fragment? = null

        private var title: String = ""

        private var subtitle: String = ""

        private var description: String = ""

        private var unlockMode = false

        /**
         * The default does nothing, so results are dropped unless setCallback is called before
         * authenticate().
         */
        private var callback: (errorCode: Int, errorString: String) -> Unit = { _, _ -> }

        constructor(activity: FragmentActivity) {
            this.activity = activity
        }

        constructor(fragment: Fragment) {
            this.fragment = fragment
        }

        /**
         * 設定標題
         * */
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * 設定副標題
         * */
        fun setSubtitle(subTitle: String): Builder {
            this.subtitle = subTitle
            return this
        }

        /**
         * 設定描述
         * */
        fun setDescription(description: String): Builder {
            this.description = description
            return this
        }

        /**
         * 是否為解鎖模式
         * 解鎖模式時無 Negative Button
         * */
        fun setUnlockMode(isUnlockMode: Boolean): Builder {
            this.unlockMode = isUnlockMode
            return this
        }

        /**
         * 設定回調方法
         * */
        fun setCallback(function: (errorCode: Int, errorString: String) -> Unit): Builder {
            this.callback = function
            return this
        }

        fun buildPromptInfo(): BiometricPrompt.PromptInfo {
            // Resource ids for the default text, used only when the matching custom field is
            // blank.
            val displayTitle = if (unlockMode) R.string.unlock_title else R.string.biometric_title
            val displaySubtitle =
                if (unlockMode) R.string.unlock_subtitle else R.string.biometric_subtitle

            val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()

            // A blank custom title falls back to the resource; for example, a title of "  " in
            // unlock mode shows unlock_title, and an empty string is the last resort if the host
            // is null.
            val text = if (activity != null) {
                if (title.isBlank()) {
                    activity?.getString(displayTitle) ?: ""
                } else {
                    title
                }
            } else {
                if (title.isBlank()) {
                    fragment?.getString(displayTitle) ?: ""
                } else {
                    title
                }
            }

            promptInfoBuilder.run {

                setTitle(text)

                setSubtitle(
                    if (activity != null) {
                        if (subtitle.isBlank()) {
                            (activity?.getString(displaySubtitle) ?: "")
                        } else subtitle

                    } else {
                        if (subtitle.isBlank()) {
                            (fragment?.getString(displaySubtitle) ?: "")
                        } else subtitle
                    }
                )

                // Passed as is, so the empty default leaves no description.
                setDescription(description)

                // The library requires non-empty negative button text unless DEVICE_CREDENTIAL is
                // allowed; a single space meets that rule outside unlock mode, and in unlock mode
                // the device credential option replaces the button.
                if (unlockMode) setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK or BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                else setNegativeButtonText(" ")

            }

            return promptInfoBuilder.build()
        }

        /**
         * 建立 BiometricPrompt
         * 依 errorCode 轉換為自訂代碼 (2001~2008) 後,
         * 交由設定的回調方法處理
         * */
        fun createPrompt(): BiometricPrompt {
            // The prompt is tied to the host's lifecycle and runs its callbacks on the main
            // thread, so callback may touch UI directly.
            return if (activity != null) {

                BiometricPrompt(
                    activity!!,
                    ContextCompat.getMainExecutor(activity!!),
                    object : BiometricPrompt.AuthenticationCallback() {

                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)

                            // Library error codes are mapped to fixed codes; both ways of
                            // dismissing the prompt share 2003.
                            when (errorCode) {
                                BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                                BiometricPrompt.ERROR_USER_CANCELED -> {
                                    callback(
                                        2003,
                                        "The user canceled the operation"
                                    )
                                }
                                BiometricPrompt.ERROR_LOCKOUT -> {
                                    callback(
                                        2004,
                                        "This occurs after 5 failed attempts, and lasts for 30 seconds"
                                    )
                                }
                                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                                    callback(
                                        2005,
                                        "The operation was canceled because ERROR_LOCKOUT occurred too many times"
                                    )
                                }
                                BiometricPrompt.ERROR_HW_NOT_PRESENT -> {
                                    callback(
                                        2008,
                                        "The device does not have the required authentication hardware"
                                    )
                                }
                                BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                                    callback(
                                        2007,
                                        "The user does not have any biometrics enrolled"
                                    )
                                }
                                else -> {
                                    // Reached only for codes not matched above; with no PIN,
                                    // pattern or password set, these report 2006 instead of the
                                    // raw code.
                                    if (!hasKeyguard(activity!!)) {
                                        callback(
                                            2006,
                                            "The device is no keyguard"
                                        )
                                    } else {
                                        callback(errorCode, errString.toString())
                                    }
                                }
                            }
                        }

                        // Called for each rejected biometric while the prompt stays open, so 2002
                        // can arrive several times before a success or error code.
                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            callback(
                                2002,
                                "onAuthenticationFailed"
                            )
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            callback(
                                2001,
                                "onAuthenticationSucceeded"
                            )
                        }
                    }
                )
            } else {
                // Same mapping as the activity branch; the executor comes from requireActivity(),
                // which throws if the fragment is not attached.
                BiometricPrompt(
                    fragment!!,
                    ContextCompat.getMainExecutor(fragment!!.requireActivity()),
                    object : BiometricPrompt.AuthenticationCallback() {

                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)

                            when (errorCode) {
                                BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                                BiometricPrompt.ERROR_USER_CANCELED -> {
                                    callback(
                                        2003,
                                        "The user canceled the operation"
                                    )
                                }
                                BiometricPrompt.ERROR_LOCKOUT -> {
                                    callback(
                                        2004,
                                        "This occurs after 5 failed attempts, and lasts for 30 seconds"
                                    )
                                }
                                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                                    callback(
                                        2005,
                                        "The operation was canceled because ERROR_LOCKOUT occurred too many times"
                                    )
                                }
                                BiometricPrompt.ERROR_HW_NOT_PRESENT -> {
                                    callback(
                                        2008,
                                        "The device does not have the required authentication hardware"
                                    )
                                }
                                BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                                    callback(
                                        2007,
                                        "The user does not have any biometrics enrolled"
                                    )
                                }
                                else -> {
                                    // If the fragment has no activity, the let gives null, which
                                    // is not false, so the raw error code and message are passed
                                    // on instead of 2006.
                                    if (fragment?.activity?.let { hasKeyguard(it) } == false) {
                                        callback(
                                            2006,
                                            "The device is no keyguard"
                                        )
                                    } else {
                                        callback(errorCode, errString.toString())
                                    }
                                }
                            }
                        }

                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            callback(
                                2002,
                                "onAuthenticationFailed"
                            )
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            callback(
                                2001,
                                "onAuthenticationSucceeded"
                            )
                        }
                    }
                )
            }
        }

        /**
         * Builds a new prompt on every call, so setters called earlier on this Builder take effect
         * on the next authenticate().
         */
        fun authenticate() {
            createPrompt().authenticate(buildPromptInfo())
        }

    }//end Builder

}//end abstract class BiometricAuth
