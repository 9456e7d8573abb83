/*
 * Returns one fixed, fully qualified class name as a string on every call.
 */
package app.goodscomment.upload;

public abstract class GoodsCommentViewModelNames {
    public static String viewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.allenix.GoodsCommentViewModel";
    }
}
