package app.point.ui;

import com.dorviria.mobile.shoppingv2.android.modules.point.PointHistoryFragment;

/**
 * PointHistoryBaseFragment casts its generated component to this type in order to inject itself.
 */
public interface PointHistoryFragmentInjector {
    void injectPointHistoryFragment(PointHistoryFragment fragment);
}
