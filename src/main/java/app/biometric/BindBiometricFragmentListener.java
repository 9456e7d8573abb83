/*
 * Single-method callback that is handed a non-null BindBiometricFragment instance.
 */
package app.biometric;

import com.dorviria.mobile.shoppingv2.android.modules.auth.BindBiometricFragment;

import org.jetbrains.annotations.NotNull;

public interface BindBiometricFragmentListener {
    void onBindBiometricFragment(@NotNull BindBiometricFragment bindBiometricFragment);
}
