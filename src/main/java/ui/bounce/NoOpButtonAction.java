/*
 * Zero-argument Kotlin function that does nothing and returns Unit; PreferenceStyleButton uses the
 * shared INSTANCE when defaults bit 2 is set.
 */
package ui.bounce;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

 public final class NoOpButtonAction extends Lambda implements Function0 {
    public static final  NoOpButtonAction INSTANCE = new  NoOpButtonAction();

    public  NoOpButtonAction() {
        super(0);
    }

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        noOp();
        return Unit.INSTANCE;
    }
}
