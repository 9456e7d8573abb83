/*
 * Holder of four final Kotlin callbacks for the rating screen: load more, back, a filter callback
 * that takes one argument and a like callback that takes one argument. The six-argument
 * constructor substitutes shared no-op singletons for each handler whose mask bit is set, then
 * delegates to the four-argument constructor. equals, hashCode and toString work like a Kotlin
 * data class over the fields, in the order onLoadMore, onBackClick, onFilterClick, onLikeClicked.
 */
package cyletor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RateEventHandlers {
    public final kotlin.jvm.functions.Function0 onBackClick;
    public final kotlin.jvm.functions.Function1 onFilterClick;
    public final kotlin.jvm.functions.Function1 onLikeClicked;
    public final kotlin.jvm.functions.Function0 onLoadMore;

    /**
     * Shared no-op Function0 used when mask bit 2 is set; super(0) records arity zero for Kotlin's
     * Lambda base.
     */
    public static final class DefaultBackClick extends Lambda implements kotlin.jvm.functions.Function0 {
        public static final DefaultBackClick INSTANCE = new DefaultBackClick();

        public DefaultBackClick() {
            super(0);
        }

        public final void noOp() {
        }

        /**
         * Returns Unit.INSTANCE because a Kotlin Function0 must produce a value even when it does
         * no work.
         */
        @Override
        public Object invoke() {
            noOp();
            return Unit.INSTANCE;
        }
    }

    /**
     * No-op Function1 used for mask bit 4; invoke casts its argument to String, so a non-String
     * value throws ClassCastException.
     */
    public static final class DefaultFilterClick extends Lambda implements kotlin.jvm.functions.Function1 {
        public static final DefaultFilterClick INSTANCE = new DefaultFilterClick();

        public DefaultFilterClick() {
            super(1);
        }

        public final void acceptText(String it) {
        }

        @Override
        public Object invoke(Object value) {
            acceptText((String) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * No-op Function1 used for mask bit 8; invoke unboxes through Number, so any numeric box is
     * accepted and a non-Number throws ClassCastException.
     */
    public static final class DefaultLikeClick extends Lambda implements kotlin.jvm.functions.Function1 {
        public static final DefaultLikeClick INSTANCE = new DefaultLikeClick();

        public DefaultLikeClick() {
            super(1);
        }

        public final void acceptCount(int count) {
        }

        @Override
        public Object invoke(Object value) {
            acceptCount(((Number) value).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Same shape as DefaultBackClick, used when mask bit 1 selects the default load-more handler.
     */
    public static final class DefaultLoadMore extends Lambda implements kotlin.jvm.functions.Function0 {
        public static final DefaultLoadMore INSTANCE = new DefaultLoadMore();

        public DefaultLoadMore() {
            super(0);
        }

        public final void noOp() {
        }

        @Override
        public Object invoke() {
            noOp();
            return Unit.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RateEventHandlers)) {
            return false;
        }
        RateEventHandlers rateEventHandlers = (RateEventHandlers) other;
        // Handlers compare with Intrinsics.areEqual, so equality depends on how each handler defines equals.
        // Lambdas without their own equals compare by identity.
        return Intrinsics.areEqual(this.onLoadMore, rateEventHandlers.onLoadMore) && Intrinsics.areEqual(this.onBackClick, rateEventHandlers.onBackClick) && Intrinsics.areEqual(this.onFilterClick, rateEventHandlers.onFilterClick) && Intrinsics.areEqual(this.onLikeClicked, rateEventHandlers.onLikeClicked);
    }

    public final kotlin.jvm.functions.Function0 getOnBackClick() {
        return this.onBackClick;
    }

    public final kotlin.jvm.functions.Function1 getOnFilterClick() {
        return this.onFilterClick;
    }

    public final kotlin.jvm.functions.Function1 getOnLikeClicked() {
        return this.onLikeClicked;
    }

    public final kotlin.jvm.functions.Function0 getOnLoadMore() {
        return this.onLoadMore;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier combination in field order: with hashes a, b, c, d the result is
        // ((a*31+b)*31+c)*31+d. Every field is dereferenced, so all four handlers must be non-null
        // for hashing.
        return (((((this.onLoadMore.hashCode() * 31) + this.onBackClick.hashCode()) * 31) + this.onFilterClick.hashCode()) * 31) + this.onLikeClicked.hashCode();
    }

    @Override
    public String toString() {
        kotlin.jvm.functions.Function0 onLoadMore = this.onLoadMore;
        kotlin.jvm.functions.Function0 onBackClick = this.onBackClick;
        kotlin.jvm.functions.Function1 onFilterClick = this.onFilterClick;
        kotlin.jvm.functions.Function1 onLikeClicked = this.onLikeClicked;
        // Prints under the label RateEvent, with each handler shown through its own toString.
        return "RateEvent(onLoadMore=" + ((Object) onLoadMore) + ", onBackClick=" + ((Object) onBackClick) + ", onFilterClick=" + ((Object) onFilterClick) + ", onLikeClicked=" + ((Object) onLikeClicked) + ")";
    }

    public RateEventHandlers(kotlin.jvm.functions.Function0 onLoadMore, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function1 onFilterClick, kotlin.jvm.functions.Function1 onLikeClicked) {
        this.onLoadMore = onLoadMore;
        this.onBackClick = onBackClick;
        this.onFilterClick = onFilterClick;
        this.onLikeClicked = onLikeClicked;
    }

    // Bits of mask select the no-op default for each handler.
    public RateEventHandlers(kotlin.jvm.functions.Function0 onLoadMore, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function1 onFilterClick, kotlin.jvm.functions.Function1 onLikeClicked, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (2 + 4) keeps the given onLoadMore and onLikeClicked but uses
        // DefaultBackClick and DefaultFilterClick. Mask 0 keeps all four arguments.
        this((mask & 1) != 0 ? DefaultLoadMore.INSTANCE : onLoadMore, (mask & 2) != 0 ? DefaultBackClick.INSTANCE : onBackClick, (mask & 4) != 0 ? DefaultFilterClick.INSTANCE : onFilterClick, (mask & 8) != 0 ? DefaultLikeClick.INSTANCE : onLikeClicked);
    }
}
