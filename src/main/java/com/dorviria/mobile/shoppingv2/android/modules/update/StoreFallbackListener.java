/*
 * Failure callback for the update-info request: whatever the exception, it opens the store listing
 * for the fixed package name through AppLinkLauncher, using the update activity as context.
 */
package com.dorviria.mobile.shoppingv2.android.modules.update;

import app.intent.AppLinkLauncher;

import com.google.android.gms.tasks.OnFailureListener;

public final class StoreFallbackListener implements OnFailureListener {
    public final UpdateAskingActivity this$0;

    public StoreFallbackListener(UpdateAskingActivity updateAskingActivity) {
        this.this$0 = updateAskingActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        AppLinkLauncher.openPlayStore(this.this$0, "com.dorviria.mobile.shoppingv2.android");
    }
}
