/*
 * Returns the fully qualified MarketingSearchViewModel class name as a fixed string.
 */
package marketing;

public abstract class ViewModelClassNames {
    public static String viewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingSearchViewModel";
    }
}
