package app.fivehours;

import com.dorviria.mobile.shoppingv2.android.modules.fivehours.hotgoods.HotGoodsFragment;

/**
 * Called once per fragment, from HiltGalveRiaFragment.injectOnce on first attach.
 */
public interface SortListener {

    void onSortChanged(final HotGoodsFragment fragment);
}
