package theme

import app.ui.theme2.ColorSource

/**
 * Named theme modes as read from LocalThemeMode.
 */
object ThemeMode {

    /** The light theme: the surface colour source, on which the status bar takes dark icons. */
    @JvmField
    val Light: ColorSource = ColorSource.Surface2.INSTANCE
}
