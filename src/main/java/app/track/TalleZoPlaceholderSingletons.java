/*
 * Holds the placeholder item lambda, wrapped once at class load under the key that
 * PlaceholderItemLambda also passes to ComposerKt.V, and exposes it through getLambda1.
 */
package app.track;

import bb0.Function3;
import i1.ComposableLambdaKt;

/* compiled from: TalleZoPlaceholder.kt */
public final class TalleZoPlaceholderSingletons {
    public static final TalleZoPlaceholderSingletons INSTANCE = new TalleZoPlaceholderSingletons();
    public static Function3 lambda1 = ComposableLambdaKt.composableLambdaInstance(-364050731, false, PlaceholderItemLambda.INSTANCE);

    public final Function3 getLambda1() {
        return lambda1;
    }
}
