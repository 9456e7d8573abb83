package app.ui.theme2

import androidx.compose.ui.graphics.Color

/** Text of an action button on the top bar: drawn in the colour for content on the primary surface. */
val MomoColors.actionText: Color
    get() = Color(onPrimarySurface.toULong())

/** Body text on the screen's surface: drawn in the colour for content on the surface. */
val MomoColors.primaryText: Color
    get() = Color(onSurface.toULong())

/** Secondary text (dates, counts, hints) on the screen's background: the colour for content on the background. */
val MomoColors.secondaryText: Color
    get() = Color(onBackground.toULong())
