/*
 * Supplies one fixed, fully qualified view model class name as a string.
 */
package app.fivehours.address;

public abstract class ViewModelClassNames {
    public static String viewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.fivehours.addressview.FiveHourActivityViewModel";
    }
}
