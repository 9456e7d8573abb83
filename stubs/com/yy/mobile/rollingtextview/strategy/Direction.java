// Stand-in for the unpublished RollingText library: the scroll directions of a rolling strategy.
package com.yy.mobile.rollingtextview.strategy;

public enum Direction {
    SCROLL_UP,
    SCROLL_DOWN,
    SCROLL_LEFT,
    SCROLL_RIGHT
}
