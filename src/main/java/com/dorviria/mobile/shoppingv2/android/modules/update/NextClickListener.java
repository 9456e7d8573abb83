/*
 * Click handler for the update screen's next-time button, which leaves without updating. It
 * throttles clicks with a shared last-click timestamp, logs and resumes the pending login-back
 * action when there is one, and then triggers a back press that runs the activity's registered
 * back callback.
 */
package com.dorviria.mobile.shoppingv2.android.modules.update;

import android.view.View;

import app.action.PageType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import com.galsaro.molog.MoLogEventHelper;
import com.galsaro.molog.type.UpdateType;
import com.dorviria.mobile.domain.data.model.common.ActionResult;

import app.core.AppConfig;

import java.util.Map;

public final class NextClickListener implements View.OnClickListener {
    public final long $interval;
    public final LongRef $lastClickTime;
    public final UpdateAskingActivity this$0;

    public NextClickListener(LongRef longRef, long interval, UpdateAskingActivity updateAskingActivity) {
        this.$lastClickTime = longRef;
        this.$interval = interval;
        this.this$0 = updateAskingActivity;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Accepts a click only if more than interval ms have passed since the last accepted one:
        // with interval 700 and the last accepted click at 10,000, a click at 10,500 is ignored
        // and one at 10,701 runs.
        if (currentTimeMillis - this.$lastClickTime.element > this.$interval) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UpdateAskingActivity updateAskingActivity = this.this$0;
            if (UpdateAskingActivity.access$getLoginBackAction(updateAskingActivity) != null) {
                UpdateType updateType = UpdateType.NEXT;
                ActionResult loginBackAction = UpdateAskingActivity.access$getLoginBackAction(this.this$0);
                MoLogEventHelper.update(updateType, loginBackAction != null ? loginBackAction.getType() : null);
                Map map = AppConfig.routeMap;
                ActionResult routeAction = UpdateAskingActivity.access$getLoginBackAction(this.this$0);
                // Removes the route-map entry keyed by the action type's string form before
                // navigating; a null type makes the key the text "null".
                map.remove(String.valueOf(routeAction != null ? routeAction.getType() : null));
                UpdateAskingActivity activity = this.this$0;
                ActionResult access$getLoginBackAction = UpdateAskingActivity.access$getLoginBackAction(activity);
                String simpleName = UpdateAskingActivity.class.getSimpleName();
                Intrinsics.checkNotNullExpressionValue(simpleName, "UpdateAskingActivity::class.java.simpleName");
                PageType.Companion.navigateWithUpdateCheck(activity, access$getLoginBackAction, false, simpleName, null, null);
            }
            // Runs even without a pending action; the back press passes through the activity's
            // callback, which logs a cancel event before the screen is finished or handed to
            // default back handling.
            this.this$0.getOnBackPressedDispatcher().onBackPressed();
            this.$lastClickTime.element = currentTimeMillis;
        }
    }
}
