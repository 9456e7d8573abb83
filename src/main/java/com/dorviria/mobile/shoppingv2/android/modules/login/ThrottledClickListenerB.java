/*
 * Throttles clicks on the cancel button the same way as ThrottledClickListener. A click calls
 * OAuthViewModel.cancel only when more than intervalMillis has passed since the last accepted
 * click, tracked in a LongRef owned by the caller.
 */
package com.dorviria.mobile.shoppingv2.android.modules.login;

import android.view.View;

import kotlin.jvm.internal.Ref.LongRef;

public final class ThrottledClickListenerB implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // Strictly greater than, as in the confirm listener. A rejected click leaves lastClickTime
        // unchanged, so repeated taps cannot extend the lockout.
        if (currentTime - this.lastClickTime.element > this.intervalMillis) {
            this.fragment.getViewModel().cancel();
            this.lastClickTime.element = currentTime;
        }
    }

    public ThrottledClickListenerB(LongRef longRef, long intervalMillis, OpenIdFragment openIdFragment) {
        this.lastClickTime = longRef;
        this.intervalMillis = intervalMillis;
        this.fragment = openIdFragment;
    }

    /**
     * Starts at 0 in OpenIdFragment, so the first cancel click always passes.
     */
    public final LongRef lastClickTime;
    public final long intervalMillis;
    public final OpenIdFragment fragment;

}
