package gift;

import androidx.compose.ui.Modifier;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function4;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.domain.data.model.gift.GiftResult;

import java.util.List;

import oa0.Unit;

import app.action.SideEffect;

/**
 * Composes the gift card for the row at the given index.
 */
public final class GiftItemsContent extends Lambda implements Function4 {
    public final List $gifts;
    public final GiftBoxUiState $giftBoxUiState;
    public final GiftBoxEvent $giftBoxEvent;

    public GiftItemsContent(List list, GiftBoxUiState giftBoxUiState, GiftBoxEvent giftBoxEvent) {
        super(4);
        this.$gifts = list;
        this.$giftBoxUiState = giftBoxUiState;
        this.$giftBoxEvent = giftBoxEvent;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        invoke((l0.d_2) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.a;
    }

    public final void invoke(l0.d_2 items, int index, Composer composer, int flags) {
        int dirty;
        Intrinsics.h(items, "$this$items");
        if ((flags & 14) == 0) {
            dirty = flags | (composer.Q(items) ? 4 : 2);
        } else {
            dirty = flags;
        }
        // The index is compared only when the caller gave no change information for it.
        if ((flags & 112) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // Skips when neither the row scope nor the index changed and skipping is allowed.
        if ((dirty & 731) == 146 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)");
        }
        GiftResult.Gift gift = (GiftResult.Gift) this.$gifts.get(index);
        // The card is told whether the screen is idle, read fresh on each composition.
        boolean isIdle = Intrinsics.c(this.$giftBoxUiState.getScreenLoadState(), SideEffect.IdleEffect.INSTANCE);
        // A new click action is built on every composition, capturing this row's gift and the
        // event holder.
        GiftCardKt.GiftCard(l0.d_2.b(items, Modifier.a_7, null, 1, null), isIdle, gift, new GiftClickAction(gift, this.$giftBoxEvent), composer, 512, 0);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
