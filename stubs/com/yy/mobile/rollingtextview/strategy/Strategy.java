// Stand-in for the unpublished RollingText library: the strategy factory this app calls.
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {
    private Strategy() {
    }

    /** Every character rolls the same way. */
    public static CharOrderStrategy SameDirectionAnimation(final Direction direction) {
        return new CharOrderStrategy() {
            @Override
            public String toString() {
                return "SameDirectionAnimation(" + direction + ")";
            }
        };
    }
}
