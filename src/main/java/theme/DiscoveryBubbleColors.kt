package theme

import androidx.compose.ui.graphics.Color

/** Title text of the feature-discovery bubble. */
val TitleTextColor = Color(0xFF333333)

/** The bubble's acknowledge label, in the brand accent. */
val ActionTextColor = Color(0xFFE4007F)
