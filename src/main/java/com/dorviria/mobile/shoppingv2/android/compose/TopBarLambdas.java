/*
 * Gathers all 33 lambda singletons of this package into public static fields. Each field is made
 * by passing a class's INSTANCE, false and that class's ComposerKt.V key to i1.c_2.c. Fields 23
 * and 24 are typed Function3 for the receiver-taking bodies, and the rest are Function2. Only
 * fields 22 through 33 have getters; the others are read directly as static fields.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import bb0.Function2;
import bb0.Function3;

public final class TopBarLambdas {
    /**
     * INSTANCE is declared first, so it exists before the lambda fields are set. The getters are
     * instance methods, reached through it.
     */
    public static final TopBarLambdas INSTANCE = new TopBarLambdas();

    /**
     * Each initializer reads a TopBarLambdaN.INSTANCE, so initializing this class also initializes
     * each lambda class not yet initialized, in field order from 1 to 33.
     */
    public static Function2 topBarLambda1 = i1.c_2.c(-494558095, false, TopBarLambda1.INSTANCE);
    public static Function2 topBarLambda2 = i1.c_2.c(544135809, false, TopBarLambda2.INSTANCE);
    public static Function2 topBarLambda3 = i1.c_2.c(1193846108, false, TopBarLambda3.INSTANCE);
    public static Function2 topBarLambda4 = i1.c_2.c(-206030299, false, TopBarLambda4.INSTANCE);
    public static Function2 topBarLambda5 = i1.c_2.c(397415969, false, TopBarLambda5.INSTANCE);
    public static Function2 topBarLambda6 = i1.c_2.c(-1219369118, false, TopBarLambda6.INSTANCE);
    public static Function2 topBarLambda7 = i1.c_2.c(1459788794, false, TopBarLambda7.INSTANCE);
    public static Function2 topBarLambda8 = i1.c_2.c(1933598836, false, TopBarLambda8.INSTANCE);
    public static Function2 topBarLambda9 = i1.c_2.c(-1107893020, false, TopBarLambda9.INSTANCE);
    public static Function2 topBarLambda10 = i1.c_2.c(615779369, false, TopBarLambda10.INSTANCE);
    public static Function2 topBarLambda11 = i1.c_2.c(573992197, false, TopBarLambda11.INSTANCE);
    public static Function2 topBarLambda12 = i1.c_2.c(-1713550836, false, TopBarLambda12.INSTANCE);
    public static Function2 topBarLambda13 = i1.c_2.c(39988314, false, TopBarLambda13.INSTANCE);
    public static Function2 topBarLambda14 = i1.c_2.c(2141206129, false, TopBarLambda14.INSTANCE);
    public static Function2 topBarLambda15 = i1.c_2.c(-270135752, false, TopBarLambda15.INSTANCE);
    public static Function2 topBarLambda16 = i1.c_2.c(-836092504, false, TopBarLambda16.INSTANCE);
    public static Function2 topBarLambda17 = i1.c_2.c(-1969978745, false, TopBarLambda17.INSTANCE);
    public static Function2 topBarLambda18 = i1.c_2.c(-538815680, false, TopBarLambda18.INSTANCE);
    public static Function2 topBarLambda19 = i1.c_2.c(1539620306, false, TopBarLambda19.INSTANCE);
    public static Function2 topBarLambda20 = i1.c_2.c(-2111477158, false, TopBarLambda20.INSTANCE);
    public static Function2 topBarLambda21 = i1.c_2.c(-1676617569, false, TopBarLambda21.INSTANCE);
    /**
     * topBarLambda22 wraps the body that draws nothing, so callers receive a Function2 that runs
     * only its skip test and guarded ComposerKt calls.
     */
    public static Function2 topBarLambda22 = i1.c_2.c(1768405448, false, TopBarLambda22.INSTANCE);
    /**
     * The two Function3 fields wrap TopBarLambda23 and TopBarLambda24, whose Content takes a v0_2
     * receiver before the composer and flags.
     */
    public static Function3 topBarLambda23 = i1.c_2.c(-728277061, false, TopBarLambda23.INSTANCE);
    public static Function3 topBarLambda24 = i1.c_2.c(-184605958, false, TopBarLambda24.INSTANCE);
    /**
     * Fields 25 through 33 wrap the icon bodies. Field 32 is the one whose body builds its own
     * layout node around the icon.
     */
    public static Function2 topBarLambda25 = i1.c_2.c(-1244215781, false, TopBarLambda25.INSTANCE);
    public static Function2 topBarLambda26 = i1.c_2.c(-452233980, false, TopBarLambda26.INSTANCE);
    public static Function2 topBarLambda27 = i1.c_2.c(-879503709, false, TopBarLambda27.INSTANCE);
    public static Function2 topBarLambda28 = i1.c_2.c(-996654822, false, TopBarLambda28.INSTANCE);
    public static Function2 topBarLambda29 = i1.c_2.c(876990275, false, TopBarLambda29.INSTANCE);
    public static Function2 topBarLambda30 = i1.c_2.c(2026822562, false, TopBarLambda30.INSTANCE);
    public static Function2 topBarLambda31 = i1.c_2.c(31519840, false, TopBarLambda31.INSTANCE);
    public static Function2 topBarLambda32 = i1.c_2.c(1181352127, false, TopBarLambda32.INSTANCE);
    public static Function2 topBarLambda33 = i1.c_2.c(-1963782882, false, TopBarLambda33.INSTANCE);

    /**
     * The fields are public, static and not final, so each getter returns whatever value its field
     * holds at call time, including a reassigned one.
     */
    public final Function2 getTopBarLambda22() {
        return topBarLambda22;
    }

    public final Function3 getTopBarLambda23() {
        return topBarLambda23;
    }

    public final Function3 getTopBarLambda24() {
        return topBarLambda24;
    }

    public final Function2 getTopBarLambda25() {
        return topBarLambda25;
    }

    public final Function2 getTopBarLambda26() {
        return topBarLambda26;
    }

    public final Function2 getTopBarLambda27() {
        return topBarLambda27;
    }

    public final Function2 getTopBarLambda28() {
        return topBarLambda28;
    }

    public final Function2 getTopBarLambda29() {
        return topBarLambda29;
    }

    public final Function2 getTopBarLambda30() {
        return topBarLambda30;
    }

    public final Function2 getTopBarLambda31() {
        return topBarLambda31;
    }

    public final Function2 getTopBarLambda32() {
        return topBarLambda32;
    }

    public final Function2 getTopBarLambda33() {
        return topBarLambda33;
    }
}
