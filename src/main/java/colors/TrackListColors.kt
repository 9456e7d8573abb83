package colors

import androidx.compose.ui.graphics.Color

// Text and control colours of the wish list's list-name card (written from AddOrModifyTrackListCard's use):
// body text, secondary text (the counter and the notice), the field's placeholder and clear icon, a disabled
// button's background, and the delete action's text.
val primaryTextColor = Color(0xFF212121)
val secondaryTextColor = Color(0xFF757575)
val placeholderColor = Color(0xFFBDBDBD)
val disabledButtonColor = Color(0xFFE0E0E0)
val deleteTextColor = Color(0xFFD32F2F)
