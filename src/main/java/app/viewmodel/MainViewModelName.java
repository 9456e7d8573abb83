/*
 * Supplies the main view model's fully qualified class name as a constant string.
 */
package app.viewmodel;

public abstract class MainViewModelName {
    public static String getClassName(){
        return "com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MainViewModel";
    }
}
