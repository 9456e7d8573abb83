/*
 * Declares the injection entry point that HiltBaseActivity.inject casts its generated component to
 * and calls once.
 */
package video.list;

import com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoListActivity;

public interface GoodsVideoListActivityInjector {
    void injectActivity(GoodsVideoListActivity goodsVideoListActivity);
}
