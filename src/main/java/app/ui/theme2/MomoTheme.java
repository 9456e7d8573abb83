/*
 * Gives composables access to theme values. Each getter opens a replaceable group with a fixed
 * key, reads one composition local through $composer.consume, casts it, and closes the group
 * before returning. Trace start and end calls run only while ComposerKt.isTraceInProgress() is
 * true. The returned value is whatever the nearest provider of that local supplies.
 */
package app.ui.theme2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.text.font.FontFamily;

public final class MomoTheme {
    public static final MomoTheme INSTANCE = new MomoTheme();

    /**
     * Each z must be matched by P, and each V by U under the same ComposerKt.isTraceInProgress() check. Keep both pairs
     * intact on every path.
     */
    public final MomoColors getColors(Composer $composer, int $changed) {
        // The composer uses this fixed key to match the group across recompositions.
        $composer.startReplaceableGroup(1473887186);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1473887186, $changed, -1, "com.dorviria.mobile.shoppingv2.android.ui.theme.MomoTheme.<get-colors> (Theme.kt:69)");
        }
        MomoColors momoColors = (MomoColors) $composer.consume(MomoThemeKt.getLocalContentColors());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return momoColors;
    }

    public final FontFamily getWordFontFamily(Composer $composer, int $changed) {
        $composer.startReplaceableGroup(621798865);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(621798865, $changed, -1, "com.dorviria.mobile.shoppingv2.android.ui.theme.MomoTheme.<get-moWordFontFamily> (Theme.kt:73)");
        }
        // Consumes the local returned by getLocalTextStyle and casts the value to FontFamily.
        FontFamily fontFamily = (FontFamily) $composer.consume(MomoThemeKt.getLocalTextStyle());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return fontFamily;
    }
}
