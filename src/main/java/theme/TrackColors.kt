package theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the tracking-list cards.
 */
object TrackColors {

    /** Card titles and goods names. */
    val TitleBlack = Color(0xFF333333)

    /** Secondary text. */
    val Gray = Color(0xFF888888)

    /** The brand accent, for icons that take the main colour. */
    val main_color = Color(0xFFE4007F)

    /** The grey box behind the empty-list hint. */
    val Background = Color(0xFFF5F5F5)
}
