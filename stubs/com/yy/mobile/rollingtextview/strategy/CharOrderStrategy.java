// Stand-in for the unpublished RollingText library: the strategy type RollingTextView takes.
package com.yy.mobile.rollingtextview.strategy;

public interface CharOrderStrategy {
}
