/*
 * Returns the fully qualified class name of the goods detail view model.
 */
package goods.detail.viewmodel;

public abstract class GoodsDetailViewModelName {
    public static String getViewModelName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.goods.detail.GoodsDetailViewModel";
    }
}
