/*
 * Holds three LayoutCoordinates callbacks for the purchase button, the track button and the cart,
 * each defaulting to a no-op singleton. onNavItemPositioned forwards a laid-out nav item's
 * coordinates to the cart callback only when the item is a BottomNavItem.CartNavItem. Equality,
 * hashing and toString all cover the three callbacks.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;

public final class MomoBottomBarUiPositions {
    /**
     * The purchase and track callbacks are only stored and returned by getters here; only the cart
     * callback is invoked, from onNavItemPositioned.
     */
    public final Function1<LayoutCoordinates, Unit> onPurchaseButtonPositioned;
    public final Function1<LayoutCoordinates, Unit> onTrackButtonPositioned;
    public final Function1<LayoutCoordinates, Unit> onCartLayoutCoordinatesChange;

    /**
     * All three callbacks must be non-null, which lets hashCode and toString use them without null
     * checks.
     */
    public MomoBottomBarUiPositions(Function1<LayoutCoordinates, Unit> onPurchaseButtonPositioned, Function1<LayoutCoordinates, Unit> onTrackButtonPositioned, Function1<LayoutCoordinates, Unit> onCartLayoutCoordinatesChange) {
        Intrinsics.checkNotNullParameter(onPurchaseButtonPositioned, "onPurchaseButtonPositioned");
        Intrinsics.checkNotNullParameter(onTrackButtonPositioned, "onTrackButtonPositioned");
        Intrinsics.checkNotNullParameter(onCartLayoutCoordinatesChange, "onCartLayoutCoordinatesChange");
        this.onPurchaseButtonPositioned = onPurchaseButtonPositioned;
        this.onTrackButtonPositioned = onTrackButtonPositioned;
        this.onCartLayoutCoordinatesChange = onCartLayoutCoordinatesChange;
    }

    /** All three callbacks are the no-op singletons. */
    public MomoBottomBarUiPositions() {
        this(EmptyPurchaseCallback.INSTANCE, EmptyTrackCallback.INSTANCE, EmptyCartCallback.INSTANCE);
    }

    /** A bottom-bar tab was laid out; the cart tab's coordinates go to the cart callback. */
    public final void onNavItemPositioned(BottomNavItem item, LayoutCoordinates coordinates) {
        // Any item that is not a CartNavItem, including null, is ignored; coordinates are passed
        // through as given.
        if (item instanceof BottomNavItem.CartNavItem) {
            this.onCartLayoutCoordinatesChange.invoke(coordinates);
        }
    }

    public final Function1<LayoutCoordinates, Unit> getOnCartLayoutCoordinatesChange() {
        return this.onCartLayoutCoordinatesChange;
    }

    public final Function1<LayoutCoordinates, Unit> getOnPurchaseButtonPositioned() {
        return this.onPurchaseButtonPositioned;
    }

    public final Function1<LayoutCoordinates, Unit> getOnTrackButtonPositioned() {
        return this.onTrackButtonPositioned;
    }

    /**
     * Bits of mask select no-op singletons: 1 for purchase, 2 for track, 4 for cart. For example, 5
     * replaces the purchase and cart callbacks and keeps onTrackButtonPositioned.
     */
    public MomoBottomBarUiPositions(Function1 onPurchaseButtonPositioned, Function1 onTrackButtonPositioned, Function1 onCartLayoutCoordinatesChange, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask 0 keeps all three arguments; mask 7 gives the same callbacks as the no-argument
        // constructor.
        this((mask & 1) != 0 ? EmptyPurchaseCallback.INSTANCE : onPurchaseButtonPositioned, (mask & 2) != 0 ? EmptyTrackCallback.INSTANCE : onTrackButtonPositioned, (mask & 4) != 0 ? EmptyCartCallback.INSTANCE : onCartLayoutCoordinatesChange);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MomoBottomBarUiPositions)) {
            return false;
        }
        MomoBottomBarUiPositions momoBottomBarUiPositions = (MomoBottomBarUiPositions) obj;
        // Two holders built by the no-argument constructor compare equal because they hold the
        // same singleton instances.
        return Intrinsics.areEqual(this.onPurchaseButtonPositioned, momoBottomBarUiPositions.onPurchaseButtonPositioned) && Intrinsics.areEqual(this.onTrackButtonPositioned, momoBottomBarUiPositions.onTrackButtonPositioned) && Intrinsics.areEqual(this.onCartLayoutCoordinatesChange, momoBottomBarUiPositions.onCartLayoutCoordinatesChange);
    }

    @Override
    public int hashCode() {
        // With callback hashes p, t and c the result is (p * 31 + t) * 31 + c, in int arithmetic
        // that may wrap.
        return (((this.onPurchaseButtonPositioned.hashCode() * 31) + this.onTrackButtonPositioned.hashCode()) * 31) + this.onCartLayoutCoordinatesChange.hashCode();
    }

    @Override
    public String toString() {
        // Each callback appears through its own toString.
        return "MomoBottomBarUiPositions(onPurchaseButtonPositioned=" + this.onPurchaseButtonPositioned + ", onTrackButtonPositioned=" + this.onTrackButtonPositioned + ", onCartLayoutCoordinatesChange=" + this.onCartLayoutCoordinatesChange + ")";
    }
}
