/*
 * Wraps a required non-null text as a list entry whose count() returns the fixed code held in
 * viewType.
 */
package app.recycle.step;

import kotlin.jvm.internal.Intrinsics;

import app.recycling2.CodeProvider;

public final class OrderTextItem implements CodeProvider {
    public final String text;
    public final int viewType = 2147483645;

    public OrderTextItem(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public int count() {
        return this.viewType;
    }

    public final String getText() {
        return this.text;
    }
}
