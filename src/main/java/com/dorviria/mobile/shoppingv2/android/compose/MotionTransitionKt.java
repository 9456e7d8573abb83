/*
 * Builds matching enter and exit transitions and a remembered distance for them. Each transition
 * joins a spec over durationMillis with an offset lambda, then adds a second spec timed by
 * smallOffset (35% of the duration) and remainderOffset (the rest). rememberSlideDistance turns a
 * distance, by default ChipHeight, into an int through the current Density, so a caller can pass
 * it as dimension.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

public abstract class MotionTransitionKt {
    public static final float ChipHeight = Dp.g(30);

    /**
     * The two helpers always add up to durationMillis. For 300, smallOffset is 105 and
     * remainderOffset 195; the float product is truncated, so 10 splits into 3 and 7.
     */
    public static final int remainderOffset(int durationMillis) {
        return durationMillis - smallOffset(durationMillis);
    }

    public static final int smallOffset(int durationMillis) {
        return (int) (durationMillis * 0.35F);
    }

    public static final EnterTransition slideInTransition(boolean forward, int dimension, int durationMillis) {
        final class SlideInOffset extends Lambda implements Function1 {
            /**
             * fullSize is ignored; the offset is +dimension when forward and -dimension otherwise.
             */
            public final Integer offsetFor(int fullSize) {
                return forward ? dimension : -dimension;
            }

            @Override
            public Object invoke(Object o) {
                return offsetFor(((Number) o).intValue());
            }

            public SlideInOffset() {
                super(1);
            }
        }
        // The fade starts after the first 35% of the slide.
        return EnterExitTransitionKt.K(AnimationSpecKt.m(durationMillis, 0, EasingKt.b(), 2, null), new SlideInOffset())
                .c(EnterExitTransitionKt.v(AnimationSpecKt.l(remainderOffset(durationMillis), smallOffset(durationMillis), EasingKt.d()), 0.0F, 2, null));
    }

    public static EnterTransition slideInTransition$default(boolean forward, int dimension, int durationMillis, int mask, Object marker) {
        // Bit 4 of mask stands for durationMillis, the third parameter, which then becomes 300.
        if ((mask & 4) != 0) {
            durationMillis = 300;
        }
        return slideInTransition(forward, dimension, durationMillis);
    }

    public static final ExitTransition slideOutTransition(boolean forward, int dimension, int durationMillis) {
        final class SlideOutOffset extends Lambda implements Function1 {
            /**
             * Mirrors the enter sign, so a forward pair enters from +dimension and exits toward
             * -dimension.
             */
            public final Integer offsetFor(int fullSize) {
                return forward ? -dimension : dimension;
            }

            @Override
            public Object invoke(Object o) {
                return offsetFor(((Number) o).intValue());
            }

            public SlideOutOffset() {
                super(1);
            }
        }
        // The exit's second spec gets only smallOffset and 0. For 300 that is 105 and 0, where the
        // enter side is given 195 and 105.
        return EnterExitTransitionKt.P(AnimationSpecKt.m(durationMillis, 0, EasingKt.b(), 2, null), new SlideOutOffset())
                .c(EnterExitTransitionKt.x(AnimationSpecKt.l(smallOffset(durationMillis), 0, EasingKt.a()), 0.0F, 2, null));
    }

    public static ExitTransition slideOutTransition$default(boolean forward, int dimension, int durationMillis, int mask, Object marker) {
        if ((mask & 4) != 0) {
            durationMillis = 300;
        }
        return slideOutTransition(forward, dimension, durationMillis);
    }

    public static final int rememberSlideDistance(float distance, Composer composer, int changed, int defaults) {
        composer.z(-870247151);
        // Bit 1 of defaults replaces distance with ChipHeight.
        if ((defaults & 1) != 0) {
            distance = ChipHeight;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-870247151, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.rememberSlideDistance (MotionTransition.kt:14)");
        }
        Density density = (Density) composer.u(CompositionLocalsKt.e());
        Dp boxedDistance = Dp.d(distance);
        composer.z(511388516);
        boolean densityChanged = composer.Q(density);
        boolean invalid = composer.Q(boxedDistance) | densityChanged;
        Object remembered = composer.A();
        // The conversion reruns only when density or distance changes or nothing is stored yet.
        // The stored value is then cast to Number, so density.g0 must yield one.
        if (invalid || remembered == Composer.a.a()) {
            remembered = density.g0(distance);
            composer.s(remembered);
        }
        composer.P();
        int intValue = ((Number) remembered).intValue();
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
        composer.P();
        return intValue;
    }
}
