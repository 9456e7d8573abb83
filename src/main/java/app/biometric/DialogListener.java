/*
 * Single-method callback that is handed a non-null BindBiometricDialogFragment.
 */
package app.biometric;

import org.jetbrains.annotations.NotNull;

public interface DialogListener {
    void onDialogEvent(@NotNull BindBiometricDialogFragment bindBiometricDialogFragment);
}
