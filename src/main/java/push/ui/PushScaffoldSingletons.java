/*
 * Holds the three push-scaffold lambdas as static fields. Each is built by
 * composableLambdaInstance with the same integer key its lambda class passes to traceEventStart,
 * and the getters on INSTANCE return those fields.
 */
package push.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PushScaffoldSingletons {
    public static final PushScaffoldSingletons INSTANCE = new PushScaffoldSingletons();
    /**
     * These fields are static and not final, so an assignment elsewhere would change what every
     * getter returns.
     */
    public static Function2 bodyLambda = ComposableLambdaKt.composableLambdaInstance(-1409331620, false, PushScaffoldBodyLambda.INSTANCE);
    public static Function3 cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(1487218892, false, PushScaffoldCancelButtonLambda.INSTANCE);
    public static Function3 okButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1618955830, false, PushScaffoldOkButtonLambda.INSTANCE);

    public PushScaffoldSingletons() {
    }

    public final Function2 getBodyLambda() {
        return bodyLambda;
    }

    public final Function3 getOkButtonLambda() {
        return okButtonLambda;
    }

    public final Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }
}
