/*
 * A Function0 whose invoke does nothing and returns Unit.INSTANCE. One shared instance, built in
 * the static initializer, serves as a default callback.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpAction
    extends Lambda implements Function0 {
    public static final NoOpAction instance;

    public NoOpAction() {
        // 0 is the arity, since invoke takes no arguments.
        super(0);
    }

    public final void doNothing() {}

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    static {
        final NoOpAction this_ = new NoOpAction();
        instance = this_;
    }

}
