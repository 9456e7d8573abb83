/*
 * Supplies a Kotlin Function0 whose invoke does nothing and returns Unit.INSTANCE. nextLiveInfo
 * uses the shared instance when bit 256 of defaults is set.
 */
package liveinfo;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Default click action that does nothing.
 */
public final class EmptyAction extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final EmptyAction instance = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
