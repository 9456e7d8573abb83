package app.coupon.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.ui.theme2.MomoPalette

/**
 * The coloured band behind the top of a list (under its first card), drawn before the list so the
 * list paints over it; it scrolls up with the first item and is gone once that item is.
 */
@Composable
fun ListScrollOverlay(listState: LazyListState) {
    val scrolled by remember {
        derivedStateOf { if (listState.firstVisibleItemIndex == 0) listState.firstVisibleItemScrollOffset.toFloat() else Float.MAX_VALUE }
    }
    Box(
        Modifier
            .fillMaxWidth()
            .height(60.dp)
            .graphicsLayer { translationY = -scrolled }
            .background(Color(MomoPalette.getPalette05().toULong()))
    )
}
