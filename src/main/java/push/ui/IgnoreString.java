/*
 * Shared one-argument callback that ignores a String and returns Unit.a; PushMainKt substitutes
 * INSTANCE for an omitted onIgnoreText.
 */
package push.ui;

import cb0.Lambda;

import bb0.Function1;

import oa0.Unit;

public final class IgnoreString extends Lambda implements Function1 {
    public static final IgnoreString INSTANCE = new IgnoreString();

    public IgnoreString() {
        super(1);
    }

    public final void invoke(String it) {}

    @Override // bb0.Function1
    public Object invoke(Object obj) {
        // Any non-null argument that is not a String throws ClassCastException.
        invoke((String) obj);
        return Unit.a;
    }
}
