/*
 * Shows a button whose progress view widens from zero to the button's measured width while a
 * countdown timer rewrites the first character of its label with the seconds left. startTimer
 * creates a ButtonCountDownTimer and a linear ValueAnimator together. The timer's ticks record
 * leftTime and update the text, and its onFinish calls onFinishedListener and resets width, flags
 * and animator. cancelTimer and toggleTimer pause and resume from leftTime, and becoming invisible
 * or detached cancels the run.
 */
package com.dorviria.module.base.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorviria.mobile.shoppingv2.android.R
import databinding.CustomButtonNextVideoBinding
import extensions.makeGone
import extensions.makeInvisible
import extensions.makeVisible

class ProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        CustomButtonNextVideoBinding.bind(inflate(context, R.layout.custom_button_next_video, this))
    private val animationDuration = 5000L // Animation duration in milliseconds
    private val tickInterval = 50L // Update interval in milliseconds

    /**
     * Width in pixels last applied to viewProgress, read back by getProgressWidth.
     */
    private var progressWidth = 0 // Keep reference to the progress button width
    /**
     * Set in onMeasure; before the first measure it is 0, so an animation started then runs from 0
     * to 0.
     */
    private var measuredWidth = 0 // Keep reference to the measured width of the whole button
    /**
     * Milliseconds remaining at the last tick. It is kept after cancelTimer so toggleTimer can
     * resume from it, and onFinish resets it to 0.
     */
    var leftTime: Long = 0
        private set
    private var countDownTimer: CountDownTimer? = null

    var isCounting = false
        private set
    var onFinishedListener: () -> Unit = {}
    private var animator: Animator? = null

    init {
        // Load values from XML attributes
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressButton,
            defStyleAttr,
            0
        )
        val backgroundDrawable =
            typedArray.getDrawable(R.styleable.ProgressButton_progressBackground)
        backgroundDrawable?.let { binding.viewProgress.background = backgroundDrawable }
        val iconDrawable = typedArray.getDrawable(R.styleable.ProgressButton_iconSrc)
        iconDrawable?.let { binding.ivIcon.setImageDrawable(iconDrawable) }
        // 0, which is also the default, hides the icon as gone, 1 shows it and 2 hides it but
        // keeps its space; any other value leaves the inflated visibility.
        val iconVisibility = typedArray.getInt(R.styleable.ProgressButton_iconVisibility, 0)
        when (iconVisibility) {
            0 -> binding.ivIcon.makeGone()
            1 -> binding.ivIcon.makeVisible()
            2 -> binding.ivIcon.makeInvisible()
        }

        val progressText = typedArray.getString(R.styleable.ProgressButton_progressText)
        progressText?.let { binding.tvPlay.text = progressText }

        typedArray.recycle()
    }

    fun getProgressWidth(): Int = progressWidth

    /**
     * Reassigning layoutParams makes the view lay out again, so the new width shows on the next
     * frame.
     */
    fun setProgressWidth(width: Int) {
        val layoutParams = (binding.viewProgress.layoutParams as LayoutParams)
        layoutParams.width = width
        binding.viewProgress.layoutParams = layoutParams
        progressWidth = width
    }

    fun startTimer(timeLeftInMillis: Long = animationDuration) {
        // Keeps a second timer and animator from running at the same time.
        if (isCounting) return
        countDownTimer = ButtonCountDownTimer(timeLeftInMillis, this, tickInterval).apply {
            // The animator is linear, so with a 1080 px button it adds 1080 / 5 = 216 px per
            // second over the five-second duration.
            animator = ValueAnimator.ofFloat(0f, measuredWidth.toFloat())
                .also { animator ->
                    animator.duration = animationDuration
                    animator.interpolator = LinearInterpolator()
                    animator.addUpdateListener { animator ->
                        val progress = animator.animatedValue as? Float ?: 0f
                        setProgressWidth(progress.toInt())
                    }
                }
            animator?.start()
            start()
            isCounting = true
        }
    }

    fun cancelTimer() {
        // Does nothing when idle. leftTime keeps the last tick value so a later resume continues
        // from there.
        if (!isCounting) return
        countDownTimer?.cancel()
        isCounting = false
        animator?.cancel()
    }

    fun toggleTimer() {
        if (isCounting) {
            cancelTimer()
        } else {
            // Resumes with the remaining time, or runs a full duration if no tick was recorded or
            // the last run finished.
            startTimer(if (leftTime > 0) leftTime else animationDuration)
        }
    }

    class ButtonCountDownTimer(
        timeLeftInMillis: Long,
        private val button: ProgressButton,
        countDownInterval: Long
    ) : CountDownTimer(timeLeftInMillis, countDownInterval) {

        /**
         * The listener runs before the reset, so inside it isCounting is still true and leftTime
         * still holds the last tick.
         */
        override fun onFinish() {

            button.onFinishedListener()

            // Reset
            button.apply {
                leftTime = 0
                setProgressWidth(0)
                isCounting = false
                countDownTimer = null
                // Cancel the animator when the timer finishes
                animator?.cancel()
            }
        }

        override fun onTick(startProgress: Long) {

            // Calculate the left time
            button.leftTime = startProgress

            // Update the counter
            val newText = ((startProgress + 1000) / 1000).toInt()
            // Only the first character is replaced: with 1800 ms left a label "3 sec" becomes "2
            // sec".
            val oldText = button.binding.tvPlay.text.drop(1)

            button.binding.tvPlay.text = "$newText$oldText"
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Store the measured width of the whole button
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = getMeasuredWidth()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Only INVISIBLE cancels here; GONE does not take this branch.
        if (visibility == View.INVISIBLE) {
            cancelTimer()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the timer so it does not keep calling back into a view that has left the window.
        cancelTimer()
        super.onDetachedFromWindow()
    }

    companion object
}
