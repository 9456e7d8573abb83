package cyletor;

import cb0.h_2;
import cb0.q_2;
import cb0.r_2;

import oa0.v_2;

/**
 * Holds the four callbacks for the rating screen. Equality and hashing cover all four handlers.
 */
public final class RateEventHandlers {
    public final bb0.a_2 onBackClick;
    public final bb0.l_2 onFilterClick;
    public final bb0.l_2 onLikeClicked;
    public final bb0.a_2 onLoadMore;

    /**
     * Shared no-op default. Because each default is a single instance, two RateEventHandlers that
     * both fall back to it compare equal.
     */
    public static final class DefaultBackClick extends r_2 implements bb0.a_2 {
        public static final DefaultBackClick INSTANCE = new DefaultBackClick();

        public DefaultBackClick() {
            super(0);
        }

        public final void noOp() {
        }

        @Override
        public Object invoke() {
            noOp();
            return v_2.a;
        }
    }

    public static final class DefaultFilterClick extends r_2 implements bb0.l_2 {
        public static final DefaultFilterClick INSTANCE = new DefaultFilterClick();

        public DefaultFilterClick() {
            super(1);
        }

        public final void acceptText(String it) {
        }

        /**
         * The argument must be a String, or the cast throws ClassCastException.
         */
        @Override
        public Object invoke(Object value) {
            acceptText((String) value);
            return v_2.a;
        }
    }

    public static final class DefaultLikeClick extends r_2 implements bb0.l_2 {
        public static final DefaultLikeClick INSTANCE = new DefaultLikeClick();

        public DefaultLikeClick() {
            super(1);
        }

        public final void acceptCount(int count) {
        }

        @Override
        public Object invoke(Object value) {
            // The argument must be a Number, and intValue truncates any fraction.
            acceptCount(((Number) value).intValue());
            return v_2.a;
        }
    }

    public static final class DefaultLoadMore extends r_2 implements bb0.a_2 {
        public static final DefaultLoadMore INSTANCE = new DefaultLoadMore();

        public DefaultLoadMore() {
            super(0);
        }

        public final void noOp() {
        }

        @Override
        public Object invoke() {
            noOp();
            return v_2.a;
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
        // Handlers compare with q_2.c, so equality depends on how each handler defines equals.
        // Lambdas without their own equals compare by identity.
        return q_2.c(this.onLoadMore, rateEventHandlers.onLoadMore) && q_2.c(this.onBackClick, rateEventHandlers.onBackClick) && q_2.c(this.onFilterClick, rateEventHandlers.onFilterClick) && q_2.c(this.onLikeClicked, rateEventHandlers.onLikeClicked);
    }

    public final bb0.a_2 getOnBackClick() {
        return this.onBackClick;
    }

    public final bb0.l_2 getOnFilterClick() {
        return this.onFilterClick;
    }

    public final bb0.l_2 getOnLikeClicked() {
        return this.onLikeClicked;
    }

    public final bb0.a_2 getOnLoadMore() {
        return this.onLoadMore;
    }

    @Override
    public int hashCode() {
        // The fields are combined in the same order as in equals: onLoadMore, onBackClick,
        // onFilterClick, onLikeClicked.
        return (((((this.onLoadMore.hashCode() * 31) + this.onBackClick.hashCode()) * 31) + this.onFilterClick.hashCode()) * 31) + this.onLikeClicked.hashCode();
    }

    @Override
    public String toString() {
        bb0.a_2 onLoadMore = this.onLoadMore;
        bb0.a_2 onBackClick = this.onBackClick;
        bb0.l_2 onFilterClick = this.onFilterClick;
        bb0.l_2 onLikeClicked = this.onLikeClicked;
        return "RateEvent(onLoadMore=" + ((Object) onLoadMore) + ", onBackClick=" + ((Object) onBackClick) + ", onFilterClick=" + ((Object) onFilterClick) + ", onLikeClicked=" + ((Object) onLikeClicked) + ")";
    }

    /**
     * Parameter order puts onLoadMore first, which differs from the field declaration order.
     * Callers passing by position must follow this order.
     */
    public RateEventHandlers(bb0.a_2 onLoadMore, bb0.a_2 onBackClick, bb0.l_2 onFilterClick, bb0.l_2 onLikeClicked) {
        this.onLoadMore = onLoadMore;
        this.onBackClick = onBackClick;
        this.onFilterClick = onFilterClick;
        this.onLikeClicked = onLikeClicked;
    }

    // Bits of mask select the no-op default for each handler.
    public RateEventHandlers(bb0.a_2 onLoadMore, bb0.a_2 onBackClick, bb0.l_2 onFilterClick, bb0.l_2 onLikeClicked, int mask, h_2 marker) {
        // Mask 1 defaults onLoadMore, 2 onBackClick, 4 onFilterClick and 8 onLikeClicked. For
        // example, mask 6 makes only back and filter no-ops.
        this((mask & 1) != 0 ? DefaultLoadMore.INSTANCE : onLoadMore, (mask & 2) != 0 ? DefaultBackClick.INSTANCE : onBackClick, (mask & 4) != 0 ? DefaultFilterClick.INSTANCE : onFilterClick, (mask & 8) != 0 ? DefaultLikeClick.INSTANCE : onLikeClicked);
    }
}
