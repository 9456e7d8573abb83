/*
 * A zero-argument callback that does nothing: invoke calls the empty handle and returns
 * Unit.INSTANCE.
 */
package membercenter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DefaultOnExperimentalSheetShow extends Lambda implements Function0 {
    /**
     * Stateless, so every caller can share this instance.
     */
    public static final DefaultOnExperimentalSheetShow INSTANCE = new DefaultOnExperimentalSheetShow();

    public DefaultOnExperimentalSheetShow() {
    super(0);
}

           public final void handle() {
}

           @Override
           public Object invoke() {
        handle();
        return Unit.INSTANCE;
    }
}
