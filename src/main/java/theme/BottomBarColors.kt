package theme

import androidx.compose.ui.graphics.Color

/** Background of the app's bottom bar. */
val BarBackgroundColor = Color(0xFFFFFFFF)

/** The hairline above the bottom bar. */
val DividerColor = Color(0xFFE1E1E1)

/** Tint of the bottom bar's static (unselected) tab icons. */
val IconTintColor = Color(0xFF888888)
