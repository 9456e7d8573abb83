package app.coupon.transfer

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** Rounded rectangle with a half-circle notch cut into the middle of each side. */
class TicketShape(private val cornerRadius: Dp, private val notchRadius: Dp) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Both radii resolve to pixels against this size and density.
        val corner = CornerSize(cornerRadius).toPx(size, density)
        val notch = CornerSize(notchRadius).toPx(size, density)
        val w = size.width
        val h = size.height
        val path = Path()
        // The outline runs clockwise from the top-left corner. Each notch sweeps -180 degrees, so
        // it curves into the shape, centered on the side edge at half height.
        path.arcTo(Rect(0f, 0f, corner * 2, corner * 2), 180f, 90f, false)
        path.lineTo(w - corner, 0f)
        path.arcTo(Rect(w - corner * 2, 0f, w, corner * 2), 270f, 90f, false)
        path.lineTo(w, h / 2 - notch)
        path.arcTo(Rect(w - notch, h / 2 - notch, w + notch, h / 2 + notch), 270f, -180f, false)
        path.lineTo(w, h - corner)
        path.arcTo(Rect(w - corner * 2, h - corner * 2, w, h), 0f, 90f, false)
        path.lineTo(corner, h)
        path.arcTo(Rect(0f, h - corner * 2, corner * 2, h), 90f, 90f, false)
        path.lineTo(0f, h / 2 + notch)
        path.arcTo(Rect(-notch, h / 2 - notch, notch, h / 2 + notch), 90f, -180f, false)
        path.lineTo(0f, corner)
        path.close()
        return Outline.Generic(path)
    }
}
