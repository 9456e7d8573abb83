/*
 * Supplies the fully qualified CheckingStateViewModel class name, which CheckingStateViewModelKeys
 * returns as a key.
 */
package checking;

public abstract class CheckingStateViewModelClassName {
    public static String getViewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.auth.checking.CheckingStateViewModel";
    }
}
