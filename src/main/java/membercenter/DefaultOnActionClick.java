package membercenter;

import bb0.Function1;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

import oa0.Unit;

/**
 * Shared no-op default for onActionClick.
 */
public final class DefaultOnActionClick extends Lambda implements Function1 {
    public static final DefaultOnActionClick INSTANCE = new DefaultOnActionClick();

    public DefaultOnActionClick() {
    super(1);
}

           public final void handle(ActionResult actionResult) {
        Intrinsics.h(actionResult, "it");
    }

           @Override
           public Object invoke(Object obj) {
        // A non-ActionResult argument throws ClassCastException before handle runs; otherwise it
        // is only passed to Intrinsics.h.
        handle((ActionResult) obj);
        return Unit.INSTANCE;
    }
}
