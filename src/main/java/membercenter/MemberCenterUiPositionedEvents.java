package membercenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;

/**
 * Immutable bundle of three callbacks, each receiving a LayoutCoordinates. Fields are final and set once.
 * equals, hashCode and toString walk them in declaration order, so adding a callback means
 * updating all three methods and the mask.
 */
public final class MemberCenterUiPositionedEvents {
    public final Function1<LayoutCoordinates, Unit> onDragHandlerPositioned;
    public final Function1<LayoutCoordinates, Unit> onMoCardPositioned;
    public final Function1<LayoutCoordinates, Unit> onZallaNorPositioned;

    /**
     * Each argument goes to Intrinsics.checkNotNullParameter under its own name before any field is assigned. hashCode
     * dereferences every field, so none may be null.
     */
    public MemberCenterUiPositionedEvents(Function1<LayoutCoordinates, Unit> onDragHandlerPositioned, Function1<LayoutCoordinates, Unit> onMoCardPositioned, Function1<LayoutCoordinates, Unit> onZallaNorPositioned) {
        Intrinsics.checkNotNullParameter(onDragHandlerPositioned, "onDragHandlerPositioned");
        Intrinsics.checkNotNullParameter(onMoCardPositioned, "onMoCardPositioned");
        Intrinsics.checkNotNullParameter(onZallaNorPositioned, "onZallaNorPositioned");
        this.onDragHandlerPositioned = onDragHandlerPositioned;
        this.onMoCardPositioned = onMoCardPositioned;
        this.onZallaNorPositioned = onZallaNorPositioned;
    }

    // Each set bit of defaultsMask replaces the matching argument with its no-op default.
    public MemberCenterUiPositionedEvents(Function1 onDragHandlerPositioned, Function1 onMoCardPositioned, Function1 onZallaNorPositioned, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 selects onDragHandlerPositioned, bit 2 onMoCardPositioned and bit 4
        // onZallaNorPositioned. Mask 6 keeps only the passed drag handler callback, and mask
        // 7 defaults all three. An argument whose bit is set is never read.
        this((defaultsMask & 1) != 0 ? DefaultOnDragHandlerPositioned.INSTANCE : onDragHandlerPositioned, (defaultsMask & 2) != 0 ? DefaultOnMoCardPositioned.INSTANCE : onMoCardPositioned, (defaultsMask & 4) != 0 ? DefaultOnZallaNorPositioned.INSTANCE : onZallaNorPositioned);
    }

    public final Function1<LayoutCoordinates, Unit> getOnDragHandlerPositioned() {
        return this.onDragHandlerPositioned;
    }

    public final Function1<LayoutCoordinates, Unit> getOnMoCardPositioned() {
        return this.onMoCardPositioned;
    }

    public final Function1<LayoutCoordinates, Unit> getOnZallaNorPositioned() {
        return this.onZallaNorPositioned;
    }

    /**
     * Two bundles are equal only when all three callbacks compare equal through
     * Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberCenterUiPositionedEvents)) {
            return false;
        }
        MemberCenterUiPositionedEvents memberCenterUiPositionedEvents = (MemberCenterUiPositionedEvents) obj;
               if (!Intrinsics.areEqual(this.onDragHandlerPositioned, memberCenterUiPositionedEvents.onDragHandlerPositioned)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onMoCardPositioned, memberCenterUiPositionedEvents.onMoCardPositioned)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onZallaNorPositioned, memberCenterUiPositionedEvents.onZallaNorPositioned)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With field hashes 1, 2 and 3 this gives (1 * 31 + 2) * 31 + 3 = 1026; int overflow
        // wraps.
        return (((this.onDragHandlerPositioned.hashCode() * 31) + this.onMoCardPositioned.hashCode()) * 31) + this.onZallaNorPositioned.hashCode();
    }

    @Override
    public String toString() {
        Function1<LayoutCoordinates, Unit> onDragHandlerPositioned = this.onDragHandlerPositioned;
        Function1<LayoutCoordinates, Unit> onMoCardPositioned = this.onMoCardPositioned;
        Function1<LayoutCoordinates, Unit> onZallaNorPositioned = this.onZallaNorPositioned;
        return "MemberCenterUiPositionedEvents(onDragHandlerPositioned=" + onDragHandlerPositioned + ", onMoCardPositioned=" + onMoCardPositioned + ", onZallaNorPositioned=" + onZallaNorPositioned + ")";
    }
}
