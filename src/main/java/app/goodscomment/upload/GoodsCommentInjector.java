/*
 * Declares one operation that takes a GoodsCommentActivity to inject into.
 */
package app.goodscomment.upload;

import com.dorviria.mobile.shoppingv2.android.modules.allenix.GoodsCommentActivity;

public interface GoodsCommentInjector {
    void injectGoodsCommentActivity(GoodsCommentActivity activity);
}
