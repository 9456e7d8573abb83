/*
 * Registers the two TrackListChooser bodies through i1.c_2.c with their keys. Only lambda2 has a
 * getter, so lambda1 is reached by reading the static field directly.
 */
package app.track;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Composable singleton lambdas of TrackListChooser.kt. */
public final class TrackListChooserLambdas {
    public static final TrackListChooserLambdas INSTANCE = new TrackListChooserLambdas();

    public static Function2 lambda1 = i1.c_2.c(-121495165, false, TrackListChooserLambda1.INSTANCE);

    public static Function3 lambda2 = i1.c_2.c(772646934, false, TrackListChooserLambda2.INSTANCE);

    public final Function3 getLambda2() {
        return lambda2;
    }
}
