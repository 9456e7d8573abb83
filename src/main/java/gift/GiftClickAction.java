/*
 * Click handler for one gift card. It forwards the gift's action to the card-click callback, and
 * reports the gift through the new-gift callback when the gift is flagged new.
 */
package gift;

import bb0.Function0;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.gift.GiftResult;

import oa0.Unit;

public final class GiftClickAction extends Lambda implements Function0 {
    public final GiftResult.Gift $gift;
    public final GiftBoxEvent $giftBoxEvent;

    public GiftClickAction(GiftResult.Gift gift, GiftBoxEvent giftBoxEvent) {
        super(0);
        this.$gift = gift;
        this.$giftBoxEvent = giftBoxEvent;
    }

    public final void onClick() {
        ActionResult action = this.$gift.getAction();
        // A gift without an action skips the card callback but can still be reported as new.
        if (action != null) {
            this.$giftBoxEvent.getOnCardClick().invoke(action);
        }
        // Both callbacks can fire for a single click, always in this order: the action first, then
        // the new-gift report.
        if (Intrinsics.c(this.$gift.isNewGift(), Boolean.TRUE)) {
            this.$giftBoxEvent.getOnClickNewGift().invoke(this.$gift);
        }
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.a;
    }
}
