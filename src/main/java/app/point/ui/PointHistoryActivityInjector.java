package app.point.ui;

import com.dorviria.mobile.shoppingv2.android.modules.point.PointHistoryActivity;

/**
 * PointHistoryBaseActivity casts its generated component to this type in order to inject itself.
 */
public interface PointHistoryActivityInjector {
    void injectPointHistoryActivity(PointHistoryActivity activity);
}
