/*
 * Bundles four list-screen callbacks of arities three, one, two and zero into an immutable value
 * object whose equality and hash compare all four. A second constructor takes a bit mask and swaps
 * any flagged callback for a shared no-op singleton, so callers can supply only the handlers they
 * need. Each default extends Kotlin's Lambda with its arity, casts and unboxes the Object
 * arguments in invoke, null-checks the reference arguments in a typed method that otherwise does
 * nothing, and returns Unit.
 */
package app.track;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import kotlin.Unit;

public final class ListCallbacks {

    public final Function3 onSeeAllClick;
    public final Function1 onActionClick;
    public final Function2 onLoadMore;
    public final Function0 onSwipeRefresh;

    /**
     * Every callback must be non-null; the masked constructor substitutes a default for each
     * flagged slot, while an unflagged null still fails here.
     */
    public ListCallbacks(Function3 onSeeAllClick,
                                         Function1 onActionClick,
                                         Function2 onLoadMore,
                                         Function0 onSwipeRefresh) {
        Intrinsics.checkNotNullParameter(onSeeAllClick,
                                         "onSeeAllClick");
        Intrinsics.checkNotNullParameter(onActionClick,
                                         "onActionClick");
        Intrinsics.checkNotNullParameter(onLoadMore,
                                         "onLoadMore");
        Intrinsics.checkNotNullParameter(onSwipeRefresh,
                                         "onSwipeRefresh");
        this.onSeeAllClick = onSeeAllClick;
        this.onActionClick = onActionClick;
        this.onLoadMore = onLoadMore;
        this.onSwipeRefresh = onSwipeRefresh;
    }

    // Each set mask bit replaces the matching callback with a no-op default.
    public ListCallbacks(Function3 onSeeAllClick,
                                         Function1 onActionClick,
                                         Function2 onLoadMore,
                                         Function0 onSwipeRefresh,
                                         int mask,
                                         DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 map to the four callbacks in parameter order; e.g. mask 5 replaces
        // onSeeAllClick and onLoadMore with defaults and keeps the given onActionClick and
        // onSwipeRefresh. The marker argument is not read.
        this((mask & 1) != 0 ? DefaultSeeAllClick.instance : onSeeAllClick,
             (mask & 2) != 0 ? DefaultActionClick.instance : onActionClick,
             (mask & 4) != 0 ? DefaultLoadMore.instance : onLoadMore,
             (mask & 8) != 0 ? DefaultSwipeRefresh.instance : onSwipeRefresh);
    }

    public final Function3 getOnSeeAllClick() {
        return this.onSeeAllClick;
    }

    public final Function1 getOnActionClick() {
        return this.onActionClick;
    }

    public final Function2 getOnLoadMore() {
        return this.onLoadMore;
    }

    public final Function0 getOnSwipeRefresh() {
        return this.onSwipeRefresh;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListCallbacks)) {
            return false;
        }
        ListCallbacks other = (ListCallbacks) o;
        if (!Intrinsics.areEqual(this.onSeeAllClick, other.onSeeAllClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onActionClick, other.onActionClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onLoadMore, other.onLoadMore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onSwipeRefresh, other.onSwipeRefresh)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four hashes left to right with multiplier 31, e.g. hashes 1, 2, 3 and 4 give
        // ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
        return ((this.onSeeAllClick.hashCode() * 31 + this.onActionClick.hashCode()) * 31
                + this.onLoadMore.hashCode()) * 31 + this.onSwipeRefresh.hashCode();
    }

    @Override
    public String toString() {
        return "ListCallbacks(onSeeAllClick=" + this.onSeeAllClick + ", onActionClick="
                + this.onActionClick + ", onLoadMore=" + this.onLoadMore + ", onSwipeRefresh="
                + this.onSwipeRefresh + ")";
    }

    /**
     * Shared no-op for onSeeAllClick; super(3) reports an arity of three to the Lambda base class.
     */
    public static final class DefaultSeeAllClick extends Lambda implements Function3 {
        public static final DefaultSeeAllClick instance = new DefaultSeeAllClick();

        public DefaultSeeAllClick() {
            super(3);
        }

        /**
         * Requires the two String arguments to be non-null and ignores all three values.
         */
        public final void invokeTyped(String first, String second, boolean flag) {
            Intrinsics.checkNotNullParameter(first,
                                             "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(second,
                                             "<anonymous parameter 1>");
        }

        @Override
        public Object invoke(Object first, Object second, Object flag) {
            // A non-String first or second argument throws ClassCastException, and a null flag
            // throws on unboxing before invokeTyped runs.
            invokeTyped((String) first,
                        (String) second,
                        ((Boolean) flag).booleanValue());
            // Returning Unit.INSTANCE gives callers of the generic invoke the Kotlin unit value
            // rather than null.
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared no-op for onActionClick with arity one; all it does is reject a null ActionResult.
     */
    public static final class DefaultActionClick extends Lambda implements Function1 {
        public static final DefaultActionClick instance = new DefaultActionClick();

        public DefaultActionClick() {
            super(1);
        }

        public final void invokeTyped(ActionResult it) {
            Intrinsics.checkNotNullParameter(it, "it");
        }

        @Override
        public Object invoke(Object action) {
            invokeTyped((ActionResult) action);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared no-op for onLoadMore with arity two; the String key is null-checked and the page
     * number is discarded.
     */
    public static final class DefaultLoadMore extends Lambda implements Function2 {
        public static final DefaultLoadMore instance = new DefaultLoadMore();

        public DefaultLoadMore() {
            super(2);
        }

        public final void invokeTyped(String key, int page) {
            Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
        }

        @Override
        public Object invoke(Object key, Object page) {
            // The page may be any boxed Number, e.g. a Long 7 is narrowed to int 7; a null page
            // throws on unboxing.
            invokeTyped((String) key,
                        ((Number) page).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared no-op for onSwipeRefresh; having no arguments, it has nothing to check and invoke
     * just returns Unit.
     */
    public static final class DefaultSwipeRefresh extends Lambda implements Function0 {
        public static final DefaultSwipeRefresh instance = new DefaultSwipeRefresh();

        public DefaultSwipeRefresh() {
            super(0);
        }

        public final void invokeTyped() {
        }

        @Override
        public Object invoke() {
            invokeTyped();
            return Unit.INSTANCE;
        }
    }
}
