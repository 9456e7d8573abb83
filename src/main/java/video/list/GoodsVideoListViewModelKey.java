/*
 * Returns the fully qualified GoodsVideoListViewModel class name as a constant string key, read by
 * GoodsVideoListViewModelQualifier.
 */
package video.list;

/**
 * 精選影音列表：檢視模型鍵值。
 */
public abstract class GoodsVideoListViewModelKey {

    /**
     * 取得受檢類別名稱。
     *
     * @return 受檢類別名稱。
     */
    public static String viewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoListViewModel";
    }
}
