/*
 * Click handler for the update-now button: after the same time throttle as the next-time button,
 * it logs a store event, registers the activity for install-state updates and asks the update
 * manager for update info. Success goes to UpdateCheckListener through SuccessListener; failure
 * opens the store page through StoreFallbackListener.
 */
package com.dorviria.mobile.shoppingv2.android.modules.update;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import com.galsaro.molog.MoLogEventHelper;
import com.galsaro.molog.type.UpdateType;
import com.dorviria.mobile.domain.data.model.common.ActionResult;

import com.google.android.gms.tasks.Task;

public final class StoreClickListener implements View.OnClickListener {
    public final long $interval;
    public final LongRef $lastClickTime;
    public final UpdateAskingActivity this$0;

    public StoreClickListener(LongRef longRef, long interval, UpdateAskingActivity updateAskingActivity) {
        this.$lastClickTime = longRef;
        this.$interval = interval;
        this.this$0 = updateAskingActivity;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.$lastClickTime.element > this.$interval) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            UpdateType updateType = UpdateType.STORE;
            UpdateAskingActivity updateAskingActivity = this.this$0;
            ActionResult loginBackAction = UpdateAskingActivity.access$getLoginBackAction(updateAskingActivity);
            MoLogEventHelper.update(updateType, loginBackAction != null ? loginBackAction.getType() : null);
            // Registering before the request lets handleInstallState see later install progress;
            // the activity unregisters only once the install status reaches 11.
            UpdateAskingActivity.access$getAppUpdateManager(updateAskingActivity).registerListener(updateAskingActivity);
            Task task = UpdateAskingActivity.access$getAppUpdateManager(updateAskingActivity).getAppUpdateInfo();
            UpdateCheckListener updateCheckListener = new UpdateCheckListener(updateAskingActivity);
            task.addOnSuccessListener(new SuccessListener(updateCheckListener)).addOnFailureListener(new StoreFallbackListener(updateAskingActivity));
            // Stamped as soon as the task is queued, so the throttle counts from the click, not
            // from when the update-info result arrives.
            this.$lastClickTime.element = currentTimeMillis;
        }
    }
}
