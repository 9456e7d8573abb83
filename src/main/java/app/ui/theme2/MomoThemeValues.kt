package app.ui.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.font.FontFamily

/**
 * The theme's current values, read inside a MomoTheme: the colour set and the font family for
 * MoWord text. Reading them outside one gives the composition locals' defaults.
 */
object MomoTheme {
    val colors: MomoColors
        @Composable
        @ReadOnlyComposable
        get() = LocalContentColors.current

    val wordFontFamily: FontFamily
        @Composable
        @ReadOnlyComposable
        get() = LocalTextStyle.current
}
