/*
 * Collects the nine TrackLegacy bodies as static fields, each built by i1.c_2.c from a numeric
 * key, false and the body's INSTANCE. The key given for each field equals the one that body hands
 * to b1.m_2.V. Callers read the wrapped functions through the getters on INSTANCE.
 */
package app.track;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Composable singleton lambdas of TrackLegacy.kt. */
public final class TrackLegacyLambdas {
    public static final TrackLegacyLambdas INSTANCE = new TrackLegacyLambdas();

    /**
     * Static initialisers run in textual order, so INSTANCE exists before lambda1. Evaluating this
     * initialiser loads TrackLegacyLambda1 and creates its INSTANCE first.
     */
    public static Function2 lambda1 = i1.c_2.c(-1163319976, false, TrackLegacyLambda1.INSTANCE);

    public static Function3 lambda2 = i1.c_2.c(1982095180, false, TrackLegacyLambda2.INSTANCE);

    public static Function3 lambda3 = i1.c_2.c(-734778889, false, TrackLegacyLambda3.INSTANCE);

    public static Function3 lambda4 = i1.c_2.c(-1766360075, false, TrackLegacyLambda4.INSTANCE);

    public static Function3 lambda5 = i1.c_2.c(-1844350346, false, TrackLegacyLambda5.INSTANCE);

    public static Function2 lambda6 = i1.c_2.c(-67186243, false, TrackLegacyLambda6.INSTANCE);

    public static Function3 lambda7 = i1.c_2.c(326306747, false, TrackLegacyLambda7.INSTANCE);

    public static Function3 lambda8 = i1.c_2.c(824863549, false, TrackLegacyLambda8.INSTANCE);

    public static Function2 lambda9 = i1.c_2.c(-1339197759, false, TrackLegacyLambda9.INSTANCE);

    /**
     * The fields are public static and not final, so each getter returns whatever was last
     * assigned, which need not be the value built at class load.
     */
    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }

    public final Function3 getLambda3() {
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

    public final Function3 getLambda7() {
        return lambda7;
    }

    public final Function3 getLambda8() {
        return lambda8;
    }

    public final Function2 getLambda9() {
        return lambda9;
    }
}
