/*
 * Returns the fully qualified class name of the goods detail activity view model.
 */
package goods.detail.viewmodel;

public abstract class GoodsDetailActivityViewModelName {
    public static String getViewModelName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.goods.detail.GoodsDetailActivityViewModel";
    }
}
