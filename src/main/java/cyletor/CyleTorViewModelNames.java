/*
 * Returns the CyleTor view model's fully qualified class name as fixed text.
 */
package cyletor;

public abstract class CyleTorViewModelNames {
    public static String viewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.cyleTor.CyleTorViewModel";
    }
}
