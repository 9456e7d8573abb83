/*
 * Computes a text size in sp from a raw number by dividing it by the Q0() value of the Density
 * read from the composer. There are overloads for double and int input, and each brackets its work
 * between composer.z and composer.P using its own key.
 */
package app.compose2;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class UtilsKt {
    // Converts to sp while cancelling out the user's font scale.
    public static final long getNonScaledSp(double number, Composer composer, int changed) {
        composer.z(888143653);
        if (ComposerKt.K()) {
            ComposerKt.V(888143653, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.utils.<get-nonScaledSp> (Utils.kt:16)");
        }
        // For example, 16.0 with a Q0() of 1.25 passes 12.8 on, so the result depends on the
        // Density current at that point of composition.
        long sp = TextUnitKt.d(number / ((Density) composer.u(CompositionLocalsKt.e())).Q0());
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
        composer.P();
        return sp;
    }

    public static final long getNonScaledSp(int number, Composer composer, int changed) {
        composer.z(-1741696669);
        if (ComposerKt.K()) {
            ComposerKt.V(-1741696669, changed, -1,
                    "com.dorviria.mobile.shoppingv2.android.compose.utils.<get-nonScaledSp> (Utils.kt:12)");
        }
        long sp = TextUnitKt.e(number / ((Density) composer.u(CompositionLocalsKt.e())).Q0());
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
        composer.P();
        return sp;
    }
}
