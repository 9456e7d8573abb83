package app.coupon.transfer

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath

/** Fills color behind the content, minus half-circle bites of radius 3px along the right edge. */
fun Modifier.innerTicketShape(color: Color): Modifier = drawBehind {
    val path = Path()
    path.moveTo(size.width, 0f)
    // Half circles every 8px up along the right edge, clipped out of the fill.
    var y = size.height
    while (y > 0f) {
        path.arcTo(Rect(Offset(size.width, y), 3f), 90f, 180f, true)
        y -= 8f
    }
    clipPath(path, ClipOp.Difference) {
        drawRect(color)
    }
}
