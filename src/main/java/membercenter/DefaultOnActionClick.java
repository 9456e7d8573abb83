/*
 * A one-argument callback that does nothing: invoke casts its argument to ActionResult and hands
 * it to handle, which only checks it for null, then returns Unit.INSTANCE.
 */
package membercenter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

import kotlin.Unit;

public final class DefaultOnActionClick extends Lambda implements Function1 {
    /**
     * Holds no state, so this one instance is shared by every caller.
     */
    public static final DefaultOnActionClick INSTANCE = new DefaultOnActionClick();

    public DefaultOnActionClick() {
    // Arity 1 matches the single argument that invoke(Object) takes.
    super(1);
}

           public final void handle(ActionResult actionResult) {
        Intrinsics.checkNotNullParameter(actionResult, "it");
    }

           @Override
           public Object invoke(Object obj) {
        // A non-ActionResult argument throws ClassCastException before handle runs; otherwise it
        // is only passed to Intrinsics.checkNotNullParameter.
        handle((ActionResult) obj);
        return Unit.INSTANCE;
    }
}
