/*
 * Supplies the fully qualified class name of the home page view model.
 */
package app.home.common;

public abstract class HomePageNames {
    public static String homePageViewModelName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageViewModel";
    }
}
