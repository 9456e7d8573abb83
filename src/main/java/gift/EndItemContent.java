/*
 * Draws the footer row at the end of the gift list. It picks a footer state from the screen load
 * state held in the UI state, and takes the retry callback from the event holder.
 * LazyColumnContent adds this row only when the gift list is non-empty. Callers reach it through
 * the generic three-argument invoke, which unboxes the int flags.
 */
package gift;

import androidx.compose.ui.Modifier;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import oa0.Unit;

import app.action.SideEffect;

import compose.list.ListEndingItemKt;
import compose.list.ListFooterState;

public final class EndItemContent extends Lambda implements Function3 {
    public final GiftBoxUiState $giftBoxUiState;
    public final GiftBoxEvent $giftBoxEvent;

    public EndItemContent(GiftBoxUiState giftBoxUiState, GiftBoxEvent giftBoxEvent) {
        super(3);
        this.$giftBoxUiState = giftBoxUiState;
        this.$giftBoxEvent = giftBoxEvent;
    }

    public final void invoke(l0.d_2 item, Composer composer, int flags) {
        ListFooterState loadingState;
        int dirty;
        Intrinsics.h(item, "$this$item");
        // When the low bits of flags are clear, one bit is added: 4 if composer.Q(item) is true,
        // otherwise 2.
        if ((flags & 14) == 0) {
            dirty = flags | (composer.Q(item) ? 4 : 2);
        } else {
            dirty = flags;
        }
        // Skipping needs the pattern 18 under mask 91. For example, flags 0 with Q false gives
        // dirty 2, and 2 & 91 is 2, not 18, so the body runs.
        if ((dirty & 91) == 18 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1509821656, flags, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.GiftPagerPage.<anonymous>.<anonymous>.<anonymous> (GiftPagerPage.kt:68)");
        }
        SideEffect screenLoadState = this.$giftBoxUiState.getScreenLoadState();
        // A load-more state maps to the loading footer and a plain loading state maps to the
        // refresh footer. Every other state, including errors and idle, falls through to the end
        // footer.
        if (screenLoadState instanceof SideEffect.LoadMoreEffect) {
            loadingState = ListFooterState.LoadingState.INSTANCE;
        } else if (screenLoadState instanceof SideEffect.LoadingEffect) {
            loadingState = ListFooterState.RefreshState.INSTANCE;
        } else {
            loadingState = ListFooterState.EndState.INSTANCE;
        }
        // The retry callback is read from the event holder at draw time rather than stored in this
        // lambda.
        ListEndingItemKt.ListEndingItem(l0.d_2.b(item, Modifier.a_7, null, 1, null), loadingState, this.$giftBoxEvent.getOnRetryClick(), composer, 0, 0);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((l0.d_2) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.a;
    }
}
