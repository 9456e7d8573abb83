package app.point.ui;

import com.dorviria.mobile.shoppingv2.android.modules.point.PointTransferActivity;

/**
 * PointTransferBaseActivity casts its generated component to this type in order to inject itself.
 */
public interface PointTransferActivityInjector {
    void injectPointTransferActivity(PointTransferActivity activity);
}
