package app.point.ui;

import com.dorviria.mobile.shoppingv2.android.modules.point.PointTransferInputFragment;

/**
 * The points transfer's input step casts its generated component to this type in order to inject itself.
 */
public interface PointTransferInputFragmentInjector {
    void injectPointTransferInputFragment(PointTransferInputFragment fragment);
}
