/*
 * Click action for the recent-transfer link. It clears focus through the captured FocusManager,
 * passing false, and only then calls the captured onRecentTransferClick.
 */
package app.coupon.transfer;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RecentTransferClickAction extends Lambda implements Function0 {
    public final FocusManager $focusManager;
    public final Function0 $onRecentTransferClick;

    public RecentTransferClickAction(FocusManager focusManager, Function0 function0) {
        super(0);
        this.$focusManager = focusManager;
        this.$onRecentTransferClick = function0;
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    public final void onClick() {
        // Running this first means focus is already cleared when the callback runs.
        this.$focusManager.clearFocus(false);
        this.$onRecentTransferClick.invoke();
    }
}
