/*
 * Supplies one fixed, fully qualified view model class name as a string.
 */
package app.common;

public abstract class JaldaLiaViewModelClassName {
    public static String viewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.jaldalia.viewmodel.JaldaLiaViewModelV2";
    }
}
