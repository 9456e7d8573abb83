package theme

import androidx.compose.ui.graphics.Color

/** Cursor colour of the top bar's search field: the brand accent. */
val SearchCursorColor = Color(0xFFE4007F)
