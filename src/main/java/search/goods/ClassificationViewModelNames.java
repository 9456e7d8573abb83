/*
 * Returns the classification view model's fully qualified class name as a constant string.
 */
package search.goods;

public abstract class ClassificationViewModelNames {
    public static String getViewModelName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationViewModel";
    }
}
