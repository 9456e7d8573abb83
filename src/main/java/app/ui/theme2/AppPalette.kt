package app.ui.theme2

import androidx.compose.ui.graphics.Color

/** The shared palette entries as Compose colours, read from [MomoPalette]. */
object AppPalette {
    val palette7: Color get() = Color(MomoPalette.getPalette07().toULong())
    val palette11: Color get() = Color(MomoPalette.getPalette11().toULong())
    val palette13: Color get() = Color(MomoPalette.getPalette13().toULong())
    val palette18: Color get() = Color(MomoPalette.getPalette18().toULong())
    val palette20: Color get() = Color(MomoPalette.getPalette20().toULong())
    val palette40: Color get() = Color(MomoPalette.getPalette40().toULong())

    /** The member centre's version line: the palette's mid grey. */
    fun versionTextColor(): Color = palette13
}

/** Palette entries 10 and 24 as Compose colours (the coupon list's empty text and background). */
val Palette10: Color get() = Color(MomoPalette.getPalette10().toULong())
val Palette24: Color get() = Color(MomoPalette.getPalette24().toULong())
