/*
 * Default onShowCrossPageToast handler that takes a FeedbackMessage and discards it.
 */
package app.track;

import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultShowCrossPageToastHandler extends Lambda implements Function1 {
    public static final DefaultShowCrossPageToastHandler INSTANCE = new DefaultShowCrossPageToastHandler();

    public DefaultShowCrossPageToastHandler() {
        super(1);
    }

    public final void handle(FeedbackMessage it) {
        // Still rejects null, so a null message fails here. invoke casts first, so an argument
        // that is not a FeedbackMessage fails with ClassCastException.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        handle((FeedbackMessage) obj);
        return Unit.INSTANCE;
    }
}
