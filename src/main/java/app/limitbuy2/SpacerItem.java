/*
 * Represents a blank spacer row in the limit-buy list. It carries only a height given at
 * construction and a fixed view type.
 */
package app.limitbuy2;

import dalderex.ContentLayoutProvider;

public final class SpacerItem implements ContentLayoutProvider {
    public final int height;
    public final int viewType;

    public SpacerItem(int height) {
        this.height = height;
        this.viewType = Integer.MAX_VALUE - 13;
    }

    @Override
    public int getLayoutId() {
        return this.viewType;
    }

    public final int getHeight() {
        return this.height;
    }
}
