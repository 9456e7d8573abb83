/*
 * Retry callback for the error dialog button: each call invokes the event holder's
 * onInitNetworkError callback once. ErrorRetryButtonContent keeps one instance stored per event
 * holder.
 */
package gift;

import bb0.Function0;

import cb0.Lambda;

import oa0.Unit;

public final class RetryAction extends Lambda implements Function0 {
    public final GiftBoxEvent $giftBoxEvent;

    public RetryAction(GiftBoxEvent giftBoxEvent) {
        super(0);
        this.$giftBoxEvent = giftBoxEvent;
    }

    public final void retry() {
        this.$giftBoxEvent.getOnInitNetworkError().invoke();
    }

    @Override
    public Object invoke() {
        retry();
        return Unit.a;
    }
}
