/*
 * A click handler that accepts an ActionResult and does nothing with it. Its shared INSTANCE is
 * the default onActionClick of AdBannerAdapter.
 */
package app.home.adapter;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpActionHandler extends Lambda implements Function1 {
    public static final NoOpActionHandler INSTANCE = new NoOpActionHandler();

    public NoOpActionHandler() {
        // Arity 1: the lambda takes one argument.
        super(1);
    }

    public final void invoke(ActionResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object actionResult) {
        // A non-ActionResult argument fails the cast; otherwise the call returns Unit.
        invoke((ActionResult) actionResult);
        return Unit.INSTANCE;
    }
}
