/*
 * Runs when the coroutine waiting on a receive-switch request is cancelled and disposes that
 * request's observer, whatever the cause. invoke adapts it to Kotlin's Function1 and returns Unit.
 */
package app.member.receive;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReceiveSwitchCancelHandler extends Lambda implements Function1 {
    public final ReceiveSwitchObserver observer;

    public ReceiveSwitchCancelHandler(ReceiveSwitchObserver observer) {
        super(1);
        this.observer = observer;
    }

    public final void onCancelled(Throwable cause) {
        observer.dispose();
    }

    @Override
    public Object invoke(Object cause) {
        onCancelled((Throwable) cause);
        return Unit.INSTANCE;
    }
}
