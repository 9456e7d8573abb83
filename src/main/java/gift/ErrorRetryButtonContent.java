/*
 * Draws the error dialog's button: a text button whose click handler is a RetryAction bound to the
 * current event holder. Its label comes from the shared GiftPagerPageSingletons content. The
 * handler is kept with the composer between draws, so the button usually receives the same lambda
 * object rather than a new one on each pass.
 */
package gift;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function0;
import bb0.Function2;

import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.ComposeUtilsKt;

import oa0.Unit;

import app.sync2.l_2;

public final class ErrorRetryButtonContent extends Lambda implements Function2 {
    public final GiftBoxEvent $giftBoxEvent;
    public final int $changed;

    public ErrorRetryButtonContent(GiftBoxEvent giftBoxEvent, int changed) {
        super(2);
        this.$giftBoxEvent = giftBoxEvent;
        this.$changed = changed;
    }

    public final void invoke(Composer composer, int flags) {
        if ((flags & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1451089993, flags, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.GiftPagerPage.<anonymous>.<anonymous> (GiftPagerPage.kt:123)");
        }
        GiftBoxEvent giftBoxEvent = this.$giftBoxEvent;
        // Remembers the click action as long as the event holder is unchanged
        composer.z(1157296644);
        boolean invalid = composer.Q(giftBoxEvent);
        Object remembered = composer.A();
        // A fresh RetryAction is made when composer.Q reports true for the event holder, or when
        // A() returns the Composer.a.a() marker. It is then written with s, so later reads of A()
        // return it.
        if (invalid || remembered == Composer.a.a()) {
            remembered = new RetryAction(giftBoxEvent);
            composer.s(remembered);
        }
        composer.P();
        // The cast value is the RetryAction written just above or on an earlier pass, and the
        // colours come from appTextButtonColors.
        l_2.c((Function0) remembered, null, false, null, null, null, null, ComposeUtilsKt.appTextButtonColors(0L, composer, 0, 1), null, GiftPagerPageSingletons.INSTANCE.buttonContent(), composer, 805306368, 382);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }
}
