/*
 * Shared do-nothing Function0 that returns Unit. The fragment uses it as the default
 * positive-button action for dialogs that need no follow-up.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
