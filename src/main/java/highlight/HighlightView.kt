package highlight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.widget.FrameLayout

/**
 * A full-screen dim layer with a see-through hole over one area (the highlighted view), drawn in
 * the given shape. Children (the tip's texts) are drawn on top of the dim layer.
 */
@SuppressLint("ViewConstructor")
class HighlightView(context: Context) : FrameLayout(context) {

    enum class Shape {
        CIRCLE,
        RECTANGLE,
        ROUND_RECTANGLE
    }

    /** The hole, in this view's coordinates; null dims everything. */
    var hole: RectF? = null
        set(value) {
            field = value
            invalidate()
        }

    var shape: Shape = Shape.RECTANGLE
        set(value) {
            field = value
            invalidate()
        }

    var cornerRadius: Float = 8f * resources.displayMetrics.density

    var dimColor = Color.argb(0xB3, 0, 0, 0)

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        // The CLEAR hole needs an offscreen layer, or it would punch through to black.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(dimColor)
        val rect = hole ?: return
        when (shape) {
            Shape.CIRCLE -> canvas.drawCircle(
                rect.centerX(),
                rect.centerY(),
                maxOf(rect.width(), rect.height()) / 2f,
                clearPaint
            )
            Shape.RECTANGLE -> canvas.drawRect(rect, clearPaint)
            Shape.ROUND_RECTANGLE -> canvas.drawRoundRect(rect, cornerRadius, cornerRadius, clearPaint)
        }
    }
}
