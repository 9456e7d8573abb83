package app.ui.theme2

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The colour source of the surrounding theme, for Kotlin callers: the composition local that
 * ThemeKt holds (Custom outside AppTheme).
 */
val LocalThemeMode: ProvidableCompositionLocal<ColorSource>
    get() = ThemeKt.getLocalThemeMode()
