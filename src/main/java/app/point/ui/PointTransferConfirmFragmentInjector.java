package app.point.ui;

import com.dorviria.mobile.shoppingv2.android.modules.point.PointTransferConfirmFragment;

/**
 * The points transfer's confirm step casts its generated component to this type in order to inject itself.
 */
public interface PointTransferConfirmFragmentInjector {
    void injectPointTransferConfirmFragment(PointTransferConfirmFragment fragment);
}
