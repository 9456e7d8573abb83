package theme

import androidx.compose.ui.graphics.Color
import app.ui.theme2.MomoPalette

/** Body text on the member centre's preference rows: the palette's dark grey. */
val TextPrimary: Color get() = Color(MomoPalette.getPalette11().toULong())

/** A link-like text on those rows (the push setting's "go to settings"): the brand accent. */
val TextAccent = Color(0xFFE4007F)
