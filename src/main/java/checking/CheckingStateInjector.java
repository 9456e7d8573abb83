/*
 * Injection entry point that BaseCheckingStateFragment's component must implement to fill fields.
 */
package checking;

import com.dorviria.mobile.shoppingv2.android.modules.auth.checking.CheckingStateDialogFragment;

public interface CheckingStateInjector {
    void inject(CheckingStateDialogFragment checkingStateDialogFragment);
}
