package theme

import androidx.compose.ui.graphics.Color

/** Label and icon colour of the selected bottom-bar tab: the brand accent. */
val SelectedContentColor = Color(0xFFE4007F)

/** Label and icon colour of the other bottom-bar tabs. */
val UnselectedContentColor = Color(0xFF333333)
