/*
 * invoke casts its first argument to ActionResult and its second to String, passes both to handle,
 * and returns Unit.INSTANCE.
 */
package membercenter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

import kotlin.Unit;

/**
 * No-op default for onSocialMediaLinkClick; apart from the two Intrinsics.checkNotNullParameter calls, both arguments
 * are ignored.
 */
public final class DefaultOnSocialMediaLinkClick extends Lambda implements Function2 {
    public static final DefaultOnSocialMediaLinkClick INSTANCE = new DefaultOnSocialMediaLinkClick();

    public DefaultOnSocialMediaLinkClick() {
    // Arity 2 matches invoke(Object, Object).
    super(2);
}

           public final void handle(ActionResult actionResult, String str) {
        // The first argument is checked before the second, so when both are null the error names
        // parameter 0.
        Intrinsics.checkNotNullParameter(actionResult, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 1>");
    }

           @Override
           public Object invoke(Object obj, Object obj2) {
        handle((ActionResult) obj, (String) obj2);
        return Unit.INSTANCE;
    }
}
