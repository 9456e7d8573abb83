/*
 * Shared one-argument callback that ignores its PushCategory and returns Unit.a; PushMainKt
 * substitutes INSTANCE for an omitted onCategoryClick.
 */
package push.ui;

import cb0.Lambda;

import app.push2.PushCategory;

import bb0.Function1;

import oa0.Unit;

public final class IgnoreCategory extends Lambda implements Function1 {
    public static final IgnoreCategory INSTANCE = new IgnoreCategory();

    public IgnoreCategory() {
        super(1);
    }

    public final void invoke(PushCategory it) {}

    @Override // bb0.Function1
    public Object invoke(Object obj) {
        // Any non-null argument that is not a PushCategory throws ClassCastException here.
        invoke((PushCategory) obj);
        return Unit.a;
    }
}
