/*
 * Holds a footer's mutable integer state and a fixed limit, which it exposes as its view type for
 * LimitProvider. The state is read by LoadMoreViewHolder.bind, and the one-argument constructor
 * sets the limit to 999.
 */
package app.list;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageState implements LimitProvider {
    public int state;
    public final int limit;

    public PageState(int state, int limit) {
        this.state = state;
        this.limit = limit;
    }

    @Override
    public int getViewType() {
        return this.limit;
    }

    public PageState(int state) {
        this(state, 999);
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int state) {
        // State can be changed in place, so a holder shows the new value only after it is bound
        // again.
        this.state = state;
    }

    // The limit defaults to 999 when not given.
    public PageState(int state, int limit, int mask, DefaultConstructorMarker marker) {
        // The second bit of mask selects the default: with mask = 2 the limit is 999 whatever
        // limit was passed.
        this(state, (mask & 2) != 0 ? 999 : limit);
    }
}
