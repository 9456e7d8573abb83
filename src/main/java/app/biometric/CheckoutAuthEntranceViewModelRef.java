/*
 * Supplies the fully qualified class name of the checkout auth entrance view model.
 */
package app.biometric;

public abstract class CheckoutAuthEntranceViewModelRef {
    public static String className() {
        return "com.dorviria.mobile.shoppingv2.android.modules.auth.CheckoutAuthEntranceViewModel";
    }
}
