/*
 * Holds six shared composable lambdas for the add-or-modify track list screen. Each one is built
 * once, when the class loads, by wrapping a stateless lambda singleton with
 * ComposableLambdaKt.composableLambdaInstance under a fixed integer key. Callers read lambda2 to
 * lambda6 through the getters below and lambda1 through its public static field.
 */
package app.track;

import bb0.Function2;
import bb0.Function3;
import i1.ComposableLambdaKt;

/* compiled from: AddOrModifyTrackListScreen.kt */
public final class AddOrModifyTrackListSingletons {
    public static final AddOrModifyTrackListSingletons INSTANCE = new AddOrModifyTrackListSingletons();
    /**
     * Each key here matches the first number that the wrapped lambda passes to ComposerKt.V, so
     * changing one means changing the other. The fields are not final, so a write to one replaces
     * it for every later reader.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1159815417, false, TrackListScreenLambda1.INSTANCE);
    public static Function3 lambda2 = ComposableLambdaKt.composableLambdaInstance(-1225047710, false, TextButtonOkLambda.INSTANCE);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(1441607849, false, NetworkErrorMessageLambda.INSTANCE);
    public static Function3 lambda4 = ComposableLambdaKt.composableLambdaInstance(-453908725, false, TrackDeleteLambda.INSTANCE);
    public static Function3 lambda5 = ComposableLambdaKt.composableLambdaInstance(409861389, false, DeleteConfirmThinkLambda.INSTANCE);
    public static Function2 lambda6 = ComposableLambdaKt.composableLambdaInstance(-1893392238, false, DeleteConfirmWarnLambda.INSTANCE);

    public final Function3 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }

    public final Function3 getLambda4() {
        return lambda4;
    }

    public final Function3 getLambda5() {
        return lambda5;
    }

    public final Function2 getLambda6() {
        return lambda6;
    }
}
