/*
 * Draws a bar whose filled width animates toward progress/max of the view's width, with a
 * "progress/max" label drawn inside its right end. Setting progress starts a ValueAnimator, which
 * writes animatedWidth and invalidates; onDraw then paints the drawable and the label from that
 * width. Set max before progress, because while max is 0 the accepted range 1..max is empty and
 * progress is ignored.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dorviria.mobile.shoppingv2.android.R
import util.ViewUtils

class QuestionnaireProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textPaint = Paint().apply {
        textSize = resources.getDimension(R.dimen.limit_progress_text)
        color = ContextCompat.getColor(context, R.color.white)
        isAntiAlias = true
    }

    private val progressDrawable = ContextCompat.getDrawable(context, R.drawable.pb_phone_recycling_question)
    private val m300Drawable = ContextCompat.getDrawable(context, R.drawable.pb_phone_recycling_question_max)

    /**
     * Switches to the max drawable only when progress equals max exactly.
     */
    private val drawable
        get() = if (progress == max) m300Drawable else progressDrawable

    private val Text
        get() = "$progress/$max"

    private val textBounds = Rect()

    /**
     * Measures the label into the shared Rect and widens it by 5dp on each side. It is measured
     * again on every read.
     */
    private val TextBounds: Rect
        get() {
            textPaint.getTextBounds(Text, 0, Text.length, textBounds)
            textBounds.inset(-ViewUtils.dp(5), 0)
            return textBounds
        }

    private var animatedWidth = 0

    private var lastWidth = 0


    var progress = 0
        set(value) {
            // Values outside 1..max are dropped. For an accepted value the animation starts before
            // the field changes.
            if (value in 1..max) {
                animateProgressTo(value)
                field = value
            }
        }
    var max = 0
        set(value) {
            if (value > 0) {
                field = value
            }
        }


    fun ValueAnimator.attachUpdateListener(onUpdate: (Int) -> Unit) = apply {
        addUpdateListener {
            onUpdate(it.animatedValue as Int)
        }
    }

    fun Canvas.drawProgressDrawable() {
        drawable?.apply {
            setBounds(0, 0, animatedWidth, height)
        }.also {
            it?.draw(this)
        }
    }

    fun Canvas.drawProgressText(text: String) {
        // The label bounds are widened by 10dp in all, so x works out to animatedWidth - textWidth
        // - 5dp and the text ends 5dp before the bar's end. Subtracting the bounds' centerY from
        // half the height centres the text vertically.
        drawText(
            text,
            (animatedWidth - TextBounds.width() + ViewUtils.dp(5)).toFloat(),
            (height / 2 - TextBounds.centerY()).toFloat(),
            textPaint
        )
    }

    fun animateProgressTo(progress: Int) {
        if (max == 0) return
        // the bar is never narrower than its label
        val width = (progress.toFloat() / max * width).toInt().let {
            if (it < TextBounds.width()) TextBounds.width() else it
        }
        ValueAnimator.ofInt(lastWidth, width).attachUpdateListener { animWidth ->
            animatedWidth = animWidth
            invalidate()
        }.start()
        // lastWidth moves to the target at once, so a later call animates from this target even
        // while this animation is still running.
        lastWidth = width
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until both max and progress are set.
        if (max == 0 || progress == 0) return
        canvas.apply {
            save()
            drawProgressDrawable()
            drawProgressText("$progress/$max")
            restore()
        }
    }
}
