/*
 * Holds the fully qualified class name returned for the toolbar view model.
 */
package app.zallanor;

public abstract class ZallaNorClassNames {
    public static String toolbarViewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.zallanor.ZallaNorToolbarViewModel";
    }
}
