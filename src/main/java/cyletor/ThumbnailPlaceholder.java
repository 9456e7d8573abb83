/*
 * A three-argument function that goodsThumbnailTitle passes, as the shared INSTANCE, into the
 * thumbnail's modifier chain next to the showPlaceholder flag. From a scope, a Composer and a
 * changed mask, it builds a y0_2 through f0.j_2.k with 50.0f as the second argument and returns
 * it. composer.z and composer.P bracket the work.
 */
package cyletor;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import f0.c0_2;
import f0.d1_2;
import f0.y0_2;

public final class ThumbnailPlaceholder extends Lambda implements Function3 {
    public static final ThumbnailPlaceholder INSTANCE = new ThumbnailPlaceholder();

    public ThumbnailPlaceholder() {
        super(3);
    }

    public final c0_2 createPlaceholder(d1_2.b_2 placeholderScope, Composer composer, int changed) {
        Intrinsics.h(placeholderScope, "$this$placeholder");
        composer.z(-2087134860);
        if (ComposerKt.K()) {
            ComposerKt.V(-2087134860, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.cyleTor.GoodsThumbnailTitle.<anonymous>.<anonymous> (TitleTopBar.kt:107)");
        }
        y0_2 spec = f0.j_2.k(0.0f, 50.0f, null, 5, null);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
        composer.P();
        return spec;
    }

    @Override
    public Object x0(Object p1, Object p2, Object p3) {
        // x0 is the three-argument entry point, and the int flags arrive boxed as a Number.
        return createPlaceholder((d1_2.b_2) p1, (Composer) p2, ((Number) p3).intValue());
    }
}
