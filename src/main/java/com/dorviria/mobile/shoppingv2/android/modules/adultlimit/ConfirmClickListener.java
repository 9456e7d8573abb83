/*
 * Accepts the warning: on a debounced click it returns RESULT_OK with the launching intent, closes
 * the screen and sets static AppConfig flags.
 */
package com.dorviria.mobile.shoppingv2.android.modules.adultlimit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppConfig;

import kotlin.jvm.internal.Ref;

public final class ConfirmClickListener implements View.OnClickListener {
    public final long debounceMillis;
    public final AdultLimitActivityV2 host;
    public final Ref.LongRef lastClickTime;

    public ConfirmClickListener(Ref.LongRef longRef, long debounceMillis, AdultLimitActivityV2 adultLimitActivityV2) {
        this.lastClickTime = longRef;
        this.debounceMillis = debounceMillis;
        this.host = adultLimitActivityV2;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks within debounceMillis of the last handled one are ignored.
        if (currentTimeMillis - this.lastClickTime.element > this.debounceMillis) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // -1 is Activity.RESULT_OK, and the launching intent is sent back as the result data.
            this.host.setResult(-1, this.host.getIntent());
            this.host.finish();
            // finish() only schedules the close, so these flags are still written in this click;
            // isLogEnabled changes only when isAdult is already true.
            AppConfig.isTestMode = true;
            if (AppConfig.isAdult) {
                AppConfig.isLogEnabled = true;
            }
            // Recorded only for handled clicks, matching CloseClickListener.
            this.lastClickTime.element = currentTimeMillis;
        }
    }
}
