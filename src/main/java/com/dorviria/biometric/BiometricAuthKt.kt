/*
 * Wraps BiometricAuth in four inline extension functions, two for Fragment and two for
 * FragmentActivity, that check the device before showing an authentication prompt and route the
 * prompt's numeric result codes to caller lambdas. Each function checks hasKeyguard first, then
 * isBiometricUnsupported and canAuthenticate. When a check fails, it shows a settings dialog
 * through showSettingsDialog and returns early. The plain variants build the prompt with unlock
 * mode off and, on some codes, relaunch the WithOptions variant with unlockMode true. The
 * WithOptions variants never relaunch, so that fallback goes at most one level deep.
 */
@file:JvmName("BiometricAuthKt")

package com.dorviria.biometric

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 生物辨識套件 - Fragment
 */
inline fun Fragment.authenticateFragment(
	title: String = "",
	subtitle: String = "",
	description: String = "",
	callback: ActivityResultLauncher<Intent>? = null,
	crossinline onCanceled: () -> Unit = {},
	crossinline onPasswordCanceled: () -> Unit = {},
	crossinline onErrorLockout: () -> Unit = {},
	crossinline onSucceeded: () -> Unit
) = BiometricAuth.run {
	// The keyguard check runs before any biometric check. When it fails, the passcode-lock dialog
	// is shown with onCanceled handed to it, and return@run leaves the run block so no prompt is
	// built.
	if (!hasKeyguard(requireActivity())) {
		showSettingsDialog(
			requireActivity(),
			callback,
			"使用此服務需使用手機密碼鎖來驗證身份，請立即前往設定",
			{ onCanceled() }
		)
		return@run
	}
	// A prompt is built when either isBiometricUnsupported or canAuthenticate is true. Only when
	// both are false does the else branch show the Touch ID settings dialog instead.
	if (isBiometricUnsupported(requireActivity()) || canAuthenticate(requireActivity())) {
		// Unlock mode is forced off here. Code 2002 and any code outside 2001 to 2007 match no
		// branch, so none of the caller's lambdas runs for them.
		BiometricAuth.Builder(this@authenticateFragment)
			.setTitle(title)
			.setSubtitle(subtitle)
			.setDescription(description)
			.setUnlockMode(false)
			.setCallback { code, _ ->
				when (code) {
					2001 -> onSucceeded()

					2003 -> onCanceled()

					2004 -> onErrorLockout()

					// Retries through authenticateFragmentWithOptions with unlockMode true and the
					// default empty title, subtitle and description. onPasswordCanceled becomes
					// the retry's onCanceled, so a cancel during the retry reaches
					// onPasswordCanceled, not onCanceled.
					2005 -> {
						// 改用手機解鎖驗證重試
						lifecycleScope.launch(Dispatchers.Main) {
							authenticateFragmentWithOptions(
								true,
								callback = callback,
								onCanceled = onPasswordCanceled,
								onErrorLockout = onErrorLockout
							) {
								onSucceeded()
							}
						}
					}

					// 2006 and 2007 both hand onCanceled to the dialog. They differ only in the
					// message, which names the passcode lock for 2006 and Touch ID for 2007.
					2006 -> {
						showSettingsDialog(
							requireActivity(),
							callback,
							"使用此服務需使用手機密碼鎖來驗證身份，請立即前往設定",
							{ onCanceled() }
						)
					}

					2007 -> {
						showSettingsDialog(
							requireActivity(),
							callback,
							"使用此服務需取用Touch ID來驗證身份，請立即前往設定",
							{ onCanceled() }
						)
					}
				}
			}.authenticate()
	} else {
		showSettingsDialog(
			requireActivity(),
			callback,
			"使用此服務需取用Touch ID來驗證身份，請立即前往設定",
			{ onCanceled() }
		)
	}

}

/**
 * 生物辨識套件 - Activity
 */
inline fun FragmentActivity.authenticateActivity(
	title: String = "",
	subtitle: String = "",
	description: String = "",
	callback: ActivityResultLauncher<Intent>? = null,
	crossinline onCanceled: () -> Unit = {},
	crossinline onErrorLockout: () -> Unit = {},
	crossinline onPasswordCanceled: () -> Unit = {},
	crossinline onSucceeded: () -> Unit
) = BiometricAuth.run {
	if (!hasKeyguard(this@authenticateActivity)) {
		showSettingsDialog(
			this@authenticateActivity,
			callback,
			"使用此服務需使用手機密碼鎖來驗證身份，請立即前往設定",
			{ onCanceled() }
		)
		return@run
	}
	if (isBiometricUnsupported(this@authenticateActivity) || canAuthenticate(this@authenticateActivity)) {
		// onErrorLockout and onPasswordCanceled are declared in the opposite order from
		// authenticateFragment, so callers who pass these lambdas by position bind them
		// differently in the two functions.
		BiometricAuth.Builder(this@authenticateActivity)
			.setTitle(title)
			.setSubtitle(subtitle)
			.setDescription(description)
			.setUnlockMode(false)
			.setCallback { code, _->
				when (code) {
					2001 -> onSucceeded()

					2003 -> onCanceled()

					// Unlike the Fragment variant, 2004 also retries through
					// authenticateActivityWithOptions instead of calling onErrorLockout.
					// onErrorLockout runs only if the retry itself reports 2004 or 2005.
					2004,
					2005 -> {
						// 改用手機解鎖驗證重試
						lifecycleScope.launch(Dispatchers.Main) {
							authenticateActivityWithOptions(
								true,
								callback = callback,
								onCanceled = onPasswordCanceled,
								onErrorLockout = onErrorLockout
							) {
								onSucceeded()
							}
						}
					}

					2006 -> {
						showSettingsDialog(
							this@authenticateActivity,
							callback,
							"使用此服務需使用手機密碼鎖來驗證身份，請立即前往設定",
							{ onCanceled() }
						)
					}

					2007 -> {
						showSettingsDialog(
							this@authenticateActivity,
							callback,
							"使用此服務需取用Touch ID來驗證身份，請立即前往設定",
							{ onCanceled() }
						)
					}
				}
			}.authenticate()
	} else {
		showSettingsDialog(
			this@authenticateActivity,
			callback,
			"使用此服務需取用Touch ID來驗證身份，請立即前往設定",
			{ onCanceled() }
		)
	}

}

/**
 * 生物辨識套件 - Fragment、允許使用者選擇使用解鎖驗證
 */
inline fun Fragment.authenticateFragmentWithOptions(
	unlockMode: Boolean = false,
	title: String = "",
	subtitle: String = "",
	description: String = "",
	callback: ActivityResultLauncher<Intent>? = null,
	crossinline onCanceled: () -> Unit = {},
	crossinline onErrorLockout: () -> Unit = {},
	crossinline onSucceeded: () -> Unit
) = BiometricAuth.run {
	// unlockable combines the caller's flag with device support. For example, with unlockMode
	// false on a device where isBiometricUnsupported returns true, unlockable is still true.
	val unlockable = isBiometricUnsupported(requireActivity()) || unlockMode
	if (!hasKeyguard(requireActivity())) {
		showSettingsDialog(
			requireActivity(),
			callback,
			"使用此服務需使用手機密碼鎖來驗證身份，請立即前往設定",
			{ onCanceled() }
		)
		return@run
	}
	// canAuthenticate is consulted only when biometrics are supported. An unsupported device skips
	// it and goes straight to a prompt whose unlock mode is true through unlockable.
	if (!isBiometricUnsupported(requireActivity())) {
		if (!canAuthenticate(requireActivity())) {
			showSettingsDialog(
				requireActivity(),
				callback,
				"使用此服務需取用Touch ID來驗證身份，請立即前往設定",
				{ onCanceled() }
			)
			return@run
		}
	}
	BiometricAuth.Builder(this@authenticateFragmentWithOptions)
		.setTitle(title)
		.setSubtitle(subtitle)
		.setDescription(description)
		.setUnlockMode(unlockable)
		.setCallback { code, _ ->
			when (code) {
				2001 -> onSucceeded()

				2003 -> onCanceled()

				2004 -> onErrorLockout()

				// Here 2005 ends in onErrorLockout instead of a retry. This ends the fallback
				// chain that authenticateFragment starts.
				2005 -> {
					onErrorLockout()
				}

				2006 -> {
					showSettingsDialog(
						requireActivity(),
						callback,
						"使用此服務需使用手機密碼鎖來驗證身份，請立即前往設定",
						{ onCanceled() }
					)
				}

				2007 -> {
					showSettingsDialog(
						requireActivity(),
						callback,
						"使用此服務需取用Touch ID來驗證身份，請立即前往設定",
						{ onCanceled() }
					)
				}
			}
		}.authenticate()
}

/**
 * 生物辨識套件 - Activity、允許使用者選擇使用解鎖驗證
 */
inline fun FragmentActivity.authenticateActivityWithOptions(
	unlockMode: Boolean = false,
	title: String = "",
	subtitle: String = "",
	description: String = "",
	callback: ActivityResultLauncher<Intent>? = null,
	crossinline onCanceled: () -> Unit = {},
	crossinline onErrorLockout: () -> Unit = {},
	crossinline onSucceeded: () -> Unit
) = BiometricAuth.run {
	val unlockable = isBiometricUnsupported(this@authenticateActivityWithOptions) || unlockMode
	if (!hasKeyguard(this@authenticateActivityWithOptions)) {
		showSettingsDialog(
			this@authenticateActivityWithOptions,
			callback,
			"使用此服務需使用手機密碼鎖來驗證身份，請立即前往設定",
			{ onCanceled() }
		)
		return@run
	}
	if (!isBiometricUnsupported(this@authenticateActivityWithOptions)) {
		if (!canAuthenticate(this@authenticateActivityWithOptions)) {
			showSettingsDialog(
				this@authenticateActivityWithOptions,
				callback,
				"使用此服務需取用Touch ID來驗證身份，請立即前往設定",
				{ onCanceled() }
			)
			return@run
		}
	}
	BiometricAuth.Builder(this@authenticateActivityWithOptions)
		.setTitle(title)
		.setSubtitle(subtitle)
		.setDescription(description)
		.setUnlockMode(unlockable)
		.setCallback { code, _ ->
			when (code) {
				2001 -> onSucceeded()

				2003 -> onCanceled()

				// Both codes share onErrorLockout, which gives the same outcome as the Fragment
				// variant's separate 2004 and 2005 branches.
				2004,
				2005 -> {
					onErrorLockout()
				}

				2006 -> {
					showSettingsDialog(
						this@authenticateActivityWithOptions,
						callback,
						"使用此服務需使用手機密碼鎖來驗證身份，請立即前往設定",
						{ onCanceled() }
					)
				}

				2007 -> {
					showSettingsDialog(
						this@authenticateActivityWithOptions,
						callback,
						"使用此服務需取用Touch ID來驗證身份，請立即前往設定",
						{ onCanceled() }
					)
				}
			}
		}.authenticate()
}
