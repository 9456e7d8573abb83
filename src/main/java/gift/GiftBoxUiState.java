/*
 * Holds one immutable snapshot of a gift box screen: a load side effect, a list of gift data, a
 * count of new gifts and a selected tab. The constructor rejects null for the three reference
 * values through Kotlin's parameter checks, and any change is made by building a new instance with
 * copy or copy$default. Equality and hash code use all four fields.
 */
package gift;

import app.action.SideEffect;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class GiftBoxUiState {
    /**
     * The list is raw, so no element type is enforced here.
     */
    public final List giftDataList;
    /**
     * No range check, so zero or negative counts are stored as given.
     */
    public final int newGiftCount;
    public final SideEffect screenLoadState;
    public final GiftTab tab;

    public GiftBoxUiState(SideEffect screenLoadState, List giftDataList, int newGiftCount, GiftTab tab) {
        Intrinsics.checkNotNullParameter(screenLoadState, "screenLoadState");
        Intrinsics.checkNotNullParameter(giftDataList, "giftDataList");
        Intrinsics.checkNotNullParameter(tab, "tab");
        this.screenLoadState = screenLoadState;
        this.giftDataList = giftDataList;
        this.newGiftCount = newGiftCount;
        this.tab = tab;
    }

    // Each set bit in mask keeps the current value of the matching parameter.
    public static GiftBoxUiState copy$default(GiftBoxUiState state, SideEffect screenLoadState, List giftDataList, int newGiftCount, GiftTab tab, int mask, Object marker) {
        // For example, mask 10 keeps the current list and tab but takes the passed load state and
        // count.
        if ((mask & 1) != 0) {
            screenLoadState = state.screenLoadState;
        }

        if ((mask & 2) != 0) {
            giftDataList = state.giftDataList;
        }

        if ((mask & 4) != 0) {
            newGiftCount = state.newGiftCount;
        }

        if ((mask & 8) != 0) {
            tab = state.tab;
        }

        // Routing through copy repeats the null checks on the merged values.
        return state.copy(screenLoadState, giftDataList, newGiftCount, tab);
    }

    public final GiftBoxUiState copy(SideEffect screenLoadState, List giftDataList, int newGiftCount, GiftTab tab) {
        Intrinsics.checkNotNullParameter(screenLoadState, "screenLoadState");
        Intrinsics.checkNotNullParameter(giftDataList, "giftDataList");
        Intrinsics.checkNotNullParameter(tab, "tab");
        return new GiftBoxUiState(screenLoadState, giftDataList, newGiftCount, tab);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GiftBoxUiState)) {
            return false;
        } else {
            GiftBoxUiState state = (GiftBoxUiState)other;
            // Intrinsics.areEqual falls back to equals, so lists match when their elements match
            // in order.
            if (!Intrinsics.areEqual(this.screenLoadState, state.screenLoadState)) {
                return false;
            } else if (!Intrinsics.areEqual(this.giftDataList, state.giftDataList)) {
                return false;
            } else if (this.newGiftCount != state.newGiftCount) {
                return false;
            } else {
                // The tab is compared by reference rather than with equals.
                return this.tab == state.tab;
            }
        }
    }

    public final List getGiftDataList() {
        return this.giftDataList;
    }

    public final int getNewGiftCount() {
        return this.newGiftCount;
    }

    public final SideEffect getScreenLoadState() {
        return this.screenLoadState;
    }

    public final GiftTab getTab() {
        return this.tab;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with multiplier 31 in the same order equals checks them, so
        // equal states give equal hashes.
        return ((this.screenLoadState.hashCode() * 31 + this.giftDataList.hashCode()) * 31 + Integer.hashCode(this.newGiftCount)) * 31 + this.tab.hashCode();
    }

    @Override
    public String toString() {
        SideEffect screenLoadState = this.screenLoadState;
        List giftDataList = this.giftDataList;
        int newGiftCount = this.newGiftCount;
        GiftTab tab = this.tab;
        // Builds a string of the form GiftBoxUiState(screenLoadState=..., giftDataList=...,
        // newGiftCount=..., tab=...).
        return "GiftBoxUiState(screenLoadState=" + screenLoadState + ", giftDataList=" + giftDataList + ", newGiftCount=" + newGiftCount + ", tab=" + tab + ")";
    }

    // Each set bit in mask replaces the matching parameter with its default; tab has no default.
    public GiftBoxUiState(SideEffect screenLoadState, List giftDataList, int newGiftCount, GiftTab tab, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 uses SideEffect.IdleEffect.INSTANCE and a count of 0 but keeps the
        // given list.
        this((mask & 1) != 0 ? SideEffect.IdleEffect.INSTANCE : screenLoadState, (mask & 2) != 0 ? CollectionsKt.emptyList() : giftDataList, (mask & 4) != 0 ? 0 : newGiftCount, tab);
    }
}
