package app.ui.theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import com.dorviria.mobile.shoppingv2.android.app.App
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/** A palette value (a packed Compose colour) as a [Color]. */
private fun palette(value: Long): Color = Color(value.toULong())

/** A [Color] as the packed value that [MomoColors] stores. */
private fun packed(color: Color): Long = color.value.toLong()

private val surfaceColors: Colors =
    lightColors(primary = palette(MomoPalette.getPalette05()), secondary = palette(MomoPalette.getPalette05()))

private val darkColors: Colors =
    lightColors(primary = palette(MomoPalette.getPalette05()), secondary = palette(MomoPalette.getPalette05()))

private val highContrastColors: Colors =
    darkColors(primary = palette(MomoPalette.getPalette05()), secondary = palette(MomoPalette.getPalette05()))

private val lightColors: Colors =
    lightColors(primary = palette(MomoPalette.getPalette05()), secondary = palette(MomoPalette.getPalette05()))

val defaultColors: Colors = lightColors(primary = palette(MomoPalette.getPalette23()))

/** The light colour set, for content that keeps it whatever the theme (the coupon screen's dialog). */
val MomoLightColors: Colors get() = lightColors

val LocalContentColors: ProvidableCompositionLocal<MomoColors> =
    staticCompositionLocalOf { DefaultColorSetProvider.instance.invoke()!! }

val LocalTextStyle: ProvidableCompositionLocal<FontFamily> =
    staticCompositionLocalOf { DefaultTextStyleProvider.instance.invoke()!! }

val LocalThemeMode: ProvidableCompositionLocal<ColorSource> =
    compositionLocalOf { DefaultThemeModeProvider.instance.invoke()!! }

/** The colour source the theme was given; the same local as [LocalThemeMode]. */
val LocalColorSource: ProvidableCompositionLocal<ColorSource> get() = LocalThemeMode

// Bits set in the mask take MomoColors' defaults for onSurface, background and onBackground.
private val defaultTextStyles = MomoColors(
    packed(Color.White), 0, MomoPalette.getPalette10(), packed(Color.White), MomoPalette.getPalette22(),
    MomoPalette.getPalette08(), 0, 0, packed(Color.White), MomoPalette.getPalette08(), MomoPalette.getPalette08(), 194, null
)

private val lightTextStyles = MomoColors(
    packed(Color.White), 0, MomoPalette.getPalette10(), packed(Color.White), MomoPalette.getPalette22(),
    MomoPalette.getPalette08(), 0, 0, MomoPalette.getPalette08(), packed(Color.White), MomoPalette.getPalette08(), 194, null
)

private val darkTextStyles = MomoColors(
    packed(Color.White), 0, MomoPalette.getPalette05(), packed(Color.White), MomoPalette.getPalette06(),
    packed(Color.White), 0, 0, packed(Color.White), packed(Color.White), 0, 1218, null
)

private val highContrastTextStyles = MomoColors(
    MomoPalette.getPalette05(), 0, packed(Color.Gray), packed(Color.LightGray), packed(Color.Black),
    packed(Color.White), packed(Color.Black), 0, packed(Color.White), packed(Color.LightGray), 0, 1154, null
)

/**
 * The app's theme. A Disabled source (the default) outside of inspection mode follows the app's
 * current mode. Every ColorSource subtype needs a branch in both lookups below.
 */
@Composable
fun MomoTheme(
    colorSource: ColorSource = ColorSource.Disabled.INSTANCE,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val activeSource =
        if (!LocalInspectionMode.current && colorSource == ColorSource.Disabled.INSTANCE) App.getInstance().appMode
        else colorSource
    val colors = when {
        activeSource is ColorSource.Surface2 -> darkColors
        activeSource is ColorSource.Custom || activeSource == ColorSource.Disabled.INSTANCE -> lightColors
        activeSource is ColorSource.Error -> highContrastColors
        activeSource is ColorSource.Primary -> surfaceColors
        activeSource is ColorSource.Secondary -> surfaceColors
        else -> throw NoWhenBranchMatchedException()
    }
    val appColors = when {
        activeSource is ColorSource.Surface2 -> darkTextStyles
        activeSource is ColorSource.Custom || activeSource == ColorSource.Disabled.INSTANCE ->
            MomoColors(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2047, null)
        activeSource is ColorSource.Error -> highContrastTextStyles
        activeSource is ColorSource.Primary -> lightTextStyles
        activeSource is ColorSource.Secondary -> defaultTextStyles
        else -> throw NoWhenBranchMatchedException()
    }
    // Only the font scale changes: a scale above 1 is capped at 1.1, and the pixel density stays.
    val density = LocalDensity.current
    val assets = LocalContext.current.assets
    CompositionLocalProvider(
        LocalThemeMode provides activeSource,
        LocalContentColors provides appColors,
        LocalDensity provides Density(density.density, if (density.fontScale > 1.0f) 1.1f else density.fontScale),
        // The text font is the one bundled in the app's assets at fonts/eudc.ttf.
        LocalTextStyle provides FontFamily(Font("fonts/eudc.ttf", assets))
    ) {
        val controller = rememberSystemUiController()
        val resetAction = remember(controller) { ResetAction(controller) }
        SideEffect { resetAction.invoke() }
        MaterialTheme(colors, AppTypography.typography, MomoShapes.shapes, content)
    }
}
