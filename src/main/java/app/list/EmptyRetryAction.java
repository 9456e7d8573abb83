/*
 * A zero-argument function singleton that does nothing and returns Unit; LoadMoreViewHolder's
 * default-argument constructor substitutes INSTANCE when no retry callback is supplied.
 */
package app.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyRetryAction extends Lambda implements Function0 {
    public static final EmptyRetryAction INSTANCE = new EmptyRetryAction();

    public EmptyRetryAction() {
        super(0);
    }

    public final void onRetry() {
    }

    @Override
    public Object invoke() {
        onRetry();
        return Unit.INSTANCE;
    }
}
