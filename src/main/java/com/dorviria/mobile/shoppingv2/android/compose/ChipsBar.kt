package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme2.MomoPalette
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * One pill per label in a row. The chip at [position] is selected (palette19 fill, palette05
 * border and text); a tap reports the chip's index. While [hideCount] is true the chips shimmer as
 * placeholders.
 */
@Composable
fun ChipsBar(
    position: Int,
    onPositionChange: (Int) -> Unit,
    chips: List<String>,
    hideCount: Boolean = false,
) {
    // The same 10 dp is both the gap between chips and each chip's inner start and end padding.
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        chips.forEachIndexed { index, label ->
            val selected = index == position
            // 15 dp is half of the 30 dp chip height, so the ends form full semicircles.
            val shape = RoundedCornerShape(15.dp)
            Box(
                Modifier
                    .height(30.dp)
                    .clip(shape)
                    .placeholder(visible = hideCount, color = Color.White, highlight = PlaceholderHighlight.shimmer())
                    .background(Color((if (selected) MomoPalette.getPalette19() else MomoPalette.getPalette20()).toULong()), shape)
                    .border(1.dp, Color((if (selected) MomoPalette.getPalette05() else MomoPalette.getPalette20()).toULong()), shape)
                    .clickable { onPositionChange(index) }
                    .padding(horizontal = 10.dp)
            ) {
                Text(
                    label,
                    Modifier.align(Alignment.Center),
                    color = Color((if (selected) MomoPalette.getPalette05() else MomoPalette.getPalette11()).toULong()),
                    fontSize = 13.sp
                )
            }
        }
    }
}
