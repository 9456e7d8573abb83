package app.point.ui;

import com.dorviria.mobile.shoppingv2.android.modules.point.PointTransferCompleteFragment;

/**
 * The points transfer's complete step casts its generated component to this type in order to inject itself.
 */
public interface PointTransferCompleteFragmentInjector {
    void injectPointTransferCompleteFragment(PointTransferCompleteFragment fragment);
}
