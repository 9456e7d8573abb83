package app.ui.theme2;

import b1.k_2;
import b1.m_2;

import t2.o_2;

public final class MomoTheme {
    public static final MomoTheme INSTANCE = new MomoTheme();

    /**
     * Each z must be matched by P, and each V by U under the same m_2.K() check. Keep both pairs
     * intact on every path.
     */
    public final MomoColors getColors(k_2 $composer, int $changed) {
        $composer.z(1473887186);
        if (m_2.K()) {
            m_2.V(1473887186, $changed, -1, "com.dorviria.mobile.shoppingv2.android.ui.theme.MomoTheme.<get-colors> (Theme.kt:69)");
        }
        // The cast assumes getLocalContentColors supplies a MomoColors, and anything else throws
        // ClassCastException.
        MomoColors momoColors = (MomoColors) $composer.u(MomoThemeKt.getLocalContentColors());
        if (m_2.K()) {
            m_2.U();
        }
        $composer.P();
        return momoColors;
    }

    public final o_2 getWordFontFamily(k_2 $composer, int $changed) {
        $composer.z(621798865);
        if (m_2.K()) {
            m_2.V(621798865, $changed, -1, "com.dorviria.mobile.shoppingv2.android.ui.theme.MomoTheme.<get-moWordFontFamily> (Theme.kt:73)");
        }
        o_2 fontFamily = (o_2) $composer.u(MomoThemeKt.getLocalTextStyle());
        if (m_2.K()) {
            m_2.U();
        }
        $composer.P();
        return fontFamily;
    }
}
