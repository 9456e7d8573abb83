/*
 * Wraps one single-argument click callback so it can be passed and compared as a value. The static
 * helpers work on the bare callback. checkOnButtonClick rejects null, createWithDefaults ends in
 * that same check, and the Impl methods supply equality, hashing and text for the wrapper. Two
 * wrappers are therefore equal exactly when their callbacks are equal.
 */
package membercenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MemberCenterAnalytics {
    public final Function1 onButtonClick;

    /**
     * Stores the callback as given; only checkOnButtonClick and createWithDefaults check it for
     * null.
     */
    public MemberCenterAnalytics(Function1 onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public static final MemberCenterAnalytics boxImpl(Function1 onButtonClick) {
        return new MemberCenterAnalytics(onButtonClick);
    }

    public static Function1 checkOnButtonClick(Function1 onButtonClick) {
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        return onButtonClick;
    }

    // Falls back to the no-op handler when bit 0 of mask is set.
    public static Function1 createWithDefaults(Function1 onButtonClick, int mask, DefaultConstructorMarker marker) {
        if ((mask & 1) != 0) {
            onButtonClick = NoOpClickHandler.INSTANCE;
        }

        return checkOnButtonClick(onButtonClick);
    }

    /**
     * other must itself be a wrapper: a bare Function1 equal to onButtonClick still gives false.
     */
    public static boolean equalsImpl(Function1 onButtonClick, Object other) {
        if (!(other instanceof MemberCenterAnalytics)) {
            return false;
        } else if (!Intrinsics.areEqual(onButtonClick, ((MemberCenterAnalytics)other).getOnButtonClick())) {
            return false;
        } else {
            return true;
        }
    }

    public static int hashCodeImpl(Function1 onButtonClick) {
        return onButtonClick.hashCode();
    }

    public static String toStringImpl(Function1 onButtonClick) {
        return "MemberCenterAnalytics(onButtonClick=" + onButtonClick + ")";
    }


    @Override
    public boolean equals(Object other) {
        return equalsImpl(this.onButtonClick, other);
    }

    public final Function1 getOnButtonClick() {
        return this.onButtonClick;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.onButtonClick);
    }

    @Override
    public String toString() {
        return toStringImpl(this.onButtonClick);
    }
}
