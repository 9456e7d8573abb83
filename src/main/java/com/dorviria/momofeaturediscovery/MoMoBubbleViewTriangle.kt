/*
 * Draws a filled triangular pointer whose tip faces one of four directions, and rearranges its
 * enclosing LinearLayout to match. Color and direction are read from XML attributes in init, and
 * onDraw builds a closed three-point path from the current width and height on each pass.
 * setDirection assumes the root view is a LinearLayout holding the bubble and this triangle as its
 * first two children, and swaps them for BOTTOM and RIGHT. setLayoutGravity adjusts this view's
 * LinearLayout params.
 */
package com.dorviria.momofeaturediscovery

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import d10.FenneRoPreviewDefaults

@SuppressLint("CustomViewStyleable")
class MoMoBubbleViewTriangle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * Direction codes are compared against the integer read from momo_direction, so the default
     * value 0 means TOP.
     */
    companion object {
        const val TOP = 0
        const val BOTTOM = 1
        const val RIGHT = 2
        const val LEFT = 3
    }

    private var paint: Paint = Paint()

    @ColorInt
    private var color = Color.WHITE
    private var path: Path = Path()
    private var direction: Int = 0

    init {
        this.paint.isAntiAlias = true
        this.paint.style = Paint.Style.FILL

        // When attrs is null, the defaults passed to getColor and getInt below apply.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MoMoBubbleViewTriangle, 0, 0
        )
        color = typedArray.getColor(R.styleable.MoMoBubbleViewTriangle_momo_color, Color.WHITE)
        direction = typedArray.getInt(
            R.styleable.MoMoBubbleViewTriangle_momo_direction,
            direction
        )
        // The TypedArray cannot be read after recycle, so every attribute is read before this
        // call.
        typedArray.recycle()

        paint.color = color
    }

    // Swaps the first two children so the triangle ends up after the bubble
    fun reverseChildren(linearLayout: LinearLayout) {
        // Expects at least two children, because views[1] throws with fewer. Any children past the
        // second are not re-added.
        val count = linearLayout.childCount
        val views: Array<View?> = arrayOfNulls(count)
        for (i in views.indices) {
            views[i] = linearLayout.getChildAt(i)
        }

        linearLayout.removeAllViews()

        linearLayout.addView(views[1])
        linearLayout.addView(views[0])
    }

    override fun onDraw(canvas: Canvas?) {
        // The path is reused across draws, so it is cleared first. Example for TOP with width 10
        // and height 20: the base runs from (0,20) to (10,20) and the apex is at (5,0). Halving
        // uses integer division, so a width of 11 still puts the apex at x 5.
        path.reset()
        when (direction) {
            TOP -> {
                path.moveTo(0f, height.toFloat())
                path.lineTo(width.toFloat(), height.toFloat())
                path.lineTo((width / 2).toFloat(), 0f)
            }
            BOTTOM -> {
                path.moveTo(0f, 0f)
                path.lineTo((width / 2).toFloat(), height.toFloat())
                path.lineTo(width.toFloat(), 0f)
            }
            RIGHT -> {
                path.moveTo(0f, 0f)
                path.lineTo(0f, height.toFloat())
                path.lineTo(width.toFloat(), (height / 2).toFloat())
            }
            LEFT -> {
                path.moveTo(0f, (height / 2).toFloat())
                path.lineTo(width.toFloat(), height.toFloat())
                path.lineTo(width.toFloat(), 0f)
            }
        }
        path.close()
        canvas?.drawPath(path, paint)
    }

    fun setDirection(direction: Int) {
        // The cast throws ClassCastException unless the root view is a LinearLayout.
        val view = rootView as LinearLayout
        this.direction = direction

        // For TOP only the stored direction changes.
        when (direction) {
            BOTTOM -> {
                reverseChildren(view)
                view.gravity = Gravity.BOTTOM
            }
            LEFT -> {
                view.orientation = LinearLayout.HORIZONTAL
            }
            RIGHT -> {
                reverseChildren(view)
                view.orientation = LinearLayout.HORIZONTAL
                view.gravity = Gravity.RIGHT
            }
        }
    }

    fun setLayoutGravity(gravity: Int, margin: Int = 0) {
        // The fixed sizes 10 and 20 and the margin are all converted to pixels by the same helper.
        val pixel10 = FenneRoPreviewDefaults.dimens.toPx(context, 10)
        val pixel20 = FenneRoPreviewDefaults.dimens.toPx(context, 20)
        val pixelMargin = FenneRoPreviewDefaults.dimens.toPx(context, margin)

        // The cast requires this view's parent to be a LinearLayout.
        val layoutParams = layoutParams as LinearLayout.LayoutParams
        when (gravity) {
            // Both TOP and BOTTOM set topMargin, and both size the view 10 wide by 20 tall in
            // converted units.
            Gravity.TOP, Gravity.BOTTOM -> {
                layoutParams.topMargin = pixelMargin
                layoutParams.height = pixel20
                layoutParams.width = pixel10
            }
            Gravity.LEFT -> {
                layoutParams.leftMargin = pixelMargin
            }
            Gravity.RIGHT -> {
                layoutParams.rightMargin = pixelMargin
            }
            Gravity.START -> {
                layoutParams.leftMargin = pixelMargin
            }
            Gravity.END -> {
                layoutParams.rightMargin = pixelMargin
            }
        }
        // The gravity is stored even when no branch above matches it.
        layoutParams.gravity = gravity
    }
}
