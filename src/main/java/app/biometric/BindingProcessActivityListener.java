/*
 * Single-method callback that is handed a non-null BindingProcessActivity instance.
 */
package app.biometric;

import com.dorviria.mobile.shoppingv2.android.modules.auth.BindingProcessActivity;

import org.jetbrains.annotations.NotNull;

public interface BindingProcessActivityListener {
    void onBindingProcess(@NotNull BindingProcessActivity bindingProcessActivity);
}
