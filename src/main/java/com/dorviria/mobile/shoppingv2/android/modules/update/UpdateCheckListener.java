/*
 * Decides what to do with the update info fetched after the update-now click, testing three
 * branches in order. Availability 2 with update type 1 allowed starts the in-app flow with request
 * code 1024, which onActivityResult handles; otherwise an install status of 11 completes the
 * update; otherwise availability 1 opens the store page; any other combination does nothing.
 */
package com.dorviria.mobile.shoppingv2.android.modules.update;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import app.intent.AppLinkLauncher;

import kotlin.Unit;

public final class UpdateCheckListener extends Lambda implements Function1 {
    public final UpdateAskingActivity this$0;

    public UpdateCheckListener(UpdateAskingActivity updateAskingActivity) {
        super(1);
        this.this$0 = updateAskingActivity;
    }

    public final void onUpdateInfo(AppUpdateInfo updateInfo) {
        if (updateInfo.updateAvailability() == 2 && updateInfo.isUpdateTypeAllowed(1)) {
            try {
                UpdateAskingActivity.access$getAppUpdateManager(this.this$0).startUpdateFlowForResult(updateInfo, 1, this.this$0, 1024);
            } catch (android.content.IntentSender.SendIntentException e) {
                // Passed on unchecked, as the Kotlin caller did.
                throw new RuntimeException(e);
            }
        } else if (updateInfo.installStatus() == 11) {
            UpdateAskingActivity.access$getAppUpdateManager(this.this$0).completeUpdate();
        } else if (updateInfo.updateAvailability() == 1) {
            AppLinkLauncher.openPlayStore(this.this$0, "com.dorviria.mobile.shoppingv2.android");
        }
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not an AppUpdateInfo fails the cast with ClassCastException.
        onUpdateInfo((AppUpdateInfo) o);
        return Unit.INSTANCE;
    }
}
