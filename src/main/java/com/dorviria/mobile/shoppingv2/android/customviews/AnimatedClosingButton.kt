/*
 * Draws a white ring over an image that is used up clockwise from the top as a countdown runs,
 * then calls back when the countdown ends. start animates angle from 0 to 360 over the given
 * seconds. Each frame goes through updateAngle into the angle setter, which invalidates so onDraw
 * redraws the arc. The view observes its Activity's lifecycle and cancels the animation on
 * destroy.
 */
package com.dorviria.mobile.shoppingv2.android.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import alarm.ContextUtils
import java.util.concurrent.TimeUnit

class AnimatedClosingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle), DefaultLifecycleObserver {

    /**
     * Degrees of the ring already used up, from 0 to 360 while animating.
     */
    var angle: Float = 0.toFloat()
        set(value) {
            field = value
            invalidate()
        }
    private val strokePaint: Paint
    /**
     * Holds only the animator from the latest start call, which is the one cancel stops.
     */
    private var animator: Animator? = null

    init {
        // 找到關聯的 Activity 並取得其生命週期，以便將這裡的物件當作觀察者 (Observer) 加入其生命週期內。
        // 如此當 Activity 被銷毀時，即可同步取消動畫。
        ContextUtils.findActivity(context)?.lifecycle?.addObserver(this)

        val strokePaint = Paint()
        strokePaint.strokeWidth = STROKE_WIDTH
        strokePaint.color = Color.WHITE
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeCap = Paint.Cap.ROUND
        this.strokePaint = strokePaint
    }

    private fun updateAngle(animation: ValueAnimator) {
        angle = animation.animatedValue as Float
    }

    fun cancel() {
        animator?.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Insets by half the stroke width so the 2-pixel stroke is not clipped at the edges: with
        // a 100-pixel view the oval spans 1 to 99.
        val top = STROKE_WIDTH / 2
        val left = top
        val right = width - STROKE_WIDTH / 2
        val bottom = height - STROKE_WIDTH / 2
        // Starts at angle − 90 and sweeps 360 − angle, so the arc always ends at the top. At angle
        // 90 it runs from 3 o'clock round to 12, and at 360 nothing is drawn.
        canvas.drawArc(
            left,
            top,
            right,
            bottom,
            angle - 90,
            360 - angle,
            false,
            strokePaint
        )
    }

    fun start(seconds: Int, onEnded: () -> Unit) {
        val animator = ValueAnimator.ofFloat(0.0f, 360.0f)
        // A count of 5 seconds gives a 5000 ms animation.
        animator.duration = TimeUnit.SECONDS.toMillis(seconds.toLong())
        animator.addUpdateListener(::updateAngle)
        animator.addListener(EndListener(onEnded))
        this.animator = animator

        animator.start()
    }

    /**
     * Cancelling an Animator also notifies end listeners, so onEnded can run after cancel or
     * onDestroy as well as on normal completion.
     */
    private class EndListener(private val onEnded: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
            onEnded()
        }
    }

    companion object {
        private const val STROKE_WIDTH = 2.0f
    }
}
