/*
 * Declares the injection entry point that HiltBaseFragment.inject casts its generated component to
 * and calls once.
 */
package video.list;

import com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoFragment;

public interface GoodsVideoViewInjector {
    void injectGoodsVideoFragment(GoodsVideoFragment goodsVideoFragment);
}
