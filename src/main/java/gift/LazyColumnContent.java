/*
 * Fills the gift LazyColumn. It adds one indexed item per gift, keyed through GiftKeyFunction,
 * typed by GiftContentTypeFunction and drawn by GiftItemsContent, and then, when there are gifts,
 * a single footer row drawn by EndItemContent.
 */
package gift;

import bb0.Function1;

import cb0.Intrinsics;
import cb0.Lambda;

import java.util.List;

import l0.w_2;

import oa0.Unit;

public final class LazyColumnContent extends Lambda implements Function1 {
    public final GiftBoxUiState $giftBoxUiState;
    public final GiftBoxEvent $giftBoxEvent;

    public LazyColumnContent(GiftBoxUiState giftBoxUiState, GiftBoxEvent giftBoxEvent) {
        super(1);
        this.$giftBoxUiState = giftBoxUiState;
        this.$giftBoxEvent = giftBoxEvent;
    }

    public final void invoke(w_2 LazyColumn) {
        Intrinsics.h(LazyColumn, "$this$LazyColumn");
        // The list is read once and shared by the count, key, type and content lambdas, so all
        // four see the same size for this pass.
        List itemsIndexed = this.$giftBoxUiState.getGiftDataList();
        GiftKeyFunction giftKeyFunction = GiftKeyFunction.instance;
        GiftBoxUiState giftBoxUiState = this.$giftBoxUiState;
        GiftBoxEvent giftBoxEvent = this.$giftBoxEvent;
        // The key instance is a static field that is always set, so the GiftItemAccessor is always
        // built.
        LazyColumn.c(itemsIndexed.size(), giftKeyFunction != null ? new GiftItemAccessor(giftKeyFunction, itemsIndexed) : null, new GiftContentTypeFunction(itemsIndexed), i1.c_2.c(-1091073711, true, new GiftItemsContent(itemsIndexed, giftBoxUiState, giftBoxEvent)));
        // Footer item is only added once there are gifts
        if (!this.$giftBoxUiState.getGiftDataList().isEmpty()) {
            // The footer uses "end" as both its key and its content type, which differ from the
            // integer index keys and the "gift" type of the rows.
            LazyColumn.f("end", "end", i1.c_2.c(-1509821656, true, new EndItemContent(this.$giftBoxUiState, this.$giftBoxEvent)));
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((w_2) obj);
        return Unit.a;
    }
}
