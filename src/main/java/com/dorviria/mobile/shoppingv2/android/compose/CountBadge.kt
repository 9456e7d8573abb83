package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A round count badge laid over the box it is placed in: at [alignment], moved by [offset], at
 * least [size] across, the count in white on [color] with a [borderColor] ring. A count of 0 or
 * less shows nothing; counts above 99 show "99+".
 */
@Composable
fun BoxScope.CountBadge(
    alignment: Alignment,
    size: Dp,
    textSize: TextUnit,
    offset: (Density) -> IntOffset,
    color: Color,
    borderColor: Color,
    count: Int,
) {
    if (count <= 0) return
    Box(
        modifier = Modifier
            .align(alignment)
            .offset { offset(this) }
            .defaultMinSize(minWidth = size, minHeight = size)
            .border(1.dp, borderColor, CircleShape)
            .background(color, CircleShape)
            .padding(horizontal = 3.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = if (count > 99) "99+" else count.toString(), color = Color.White, fontSize = textSize)
    }
}
