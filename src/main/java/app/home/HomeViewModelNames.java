/*
 * Supplies a fixed fully qualified class name as a plain string; nothing here loads that class or
 * checks that it exists.
 */
package app.home;

/**
 * HomeActivityViewModel 名稱工具類別
 */
public abstract class HomeViewModelNames {
    /**
     * 返回 HomeActivityViewModel 的類別名稱。
     */
    public static String viewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityViewModel";
    }
}
