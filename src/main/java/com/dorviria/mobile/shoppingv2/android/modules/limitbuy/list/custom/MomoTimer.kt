/*
 * A countdown view that shows the time left as hours, minutes and seconds in three rolling text
 * fields, each scrolling up on change. startTimer cancels any earlier run and registers the view
 * as an observer of the hosting context's lifecycle, when that context is a LifecycleOwner. It
 * then ticks once a second on the main thread. When the ticks end, it shows 00:00:00 and calls the
 * finish listener. stopTimer unregisters the view and cancels the job; it runs on lifecycle
 * destroy, and on detach only inside HomeActivityV2.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.list.custom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.binding.MomoTimerViewBinding
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.yy.mobile.rollingtextview.strategy.Direction
import com.yy.mobile.rollingtextview.strategy.Strategy

class MomoTimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Inflates and attaches the layout to this view on first access, which the init block triggers
     * during construction.
     */
    private val binding: MomoTimerViewBinding by lazy {
        MomoTimerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var job: Job? = null
    private var finishListener: OnFinishListener? = null

    init {
        binding.hour.apply {
            setAnimationDuration(300L)
            setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP))
        }
        binding.minute.apply {
            setAnimationDuration(300L)
            setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP))
        }
        binding.second.apply {
            setAnimationDuration(300L)
            setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is HomeActivityV2) {
            stopTimer()
        }
    }

    interface OnFinishListener {
        fun onFinish()
    }

    fun setOnFinishListener(listener: OnFinishListener) {
        this.finishListener = listener
    }

    fun setTimerBgColor(color: Int) {
        (binding.hour.background as? GradientDrawable)?.let { drawable ->
            drawable.setColor(color)
        }

        (binding.minute.background as? GradientDrawable)?.let { drawable ->
            drawable.setColor(color)
        }

        (binding.second.background as? GradientDrawable)?.let { drawable ->
            drawable.setColor(color)
        }

        binding.colonLeft.setTextColor(color)
        binding.colonRight.setTextColor(color)
    }

    fun startTimer(endTimeMillis: Long, currentTimeMillis: Long) {
        // Keeps at most one countdown running, because a repeated call cancels the previous job
        // first.
        stopTimer()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        // When this is zero or negative, the loop runs no ticks, and the finish listener fires at
        // once.
        var remaining = endTimeMillis - currentTimeMillis

        job = CoroutineScope(Dispatchers.Main).launch {
            // Counts down once per second for the number of whole seconds left at start
            val timer = launch {
                // The tick count is fixed at start. For example, 3500 ms gives three ticks showing
                // 03, 02 and 01 seconds, and the leftover 500 ms is dropped.
                for (i in 0 until (remaining / 1000).toInt()) {
                    val totalSeconds = remaining / 1000
                    val h = (totalSeconds / 3600).toInt()
                    // For example, 3725 s gives h = 1, m = (3725 - 3600) / 60 = 2 and s = 5.
                    val m = ((totalSeconds - h * 3600) / 60).toInt()
                    val s = (totalSeconds % 60).toInt()
                    binding.hour.setText(String.format("%02d", h))
                    binding.minute.setText(String.format("%02d", m))
                    binding.second.setText(String.format("%02d", s))
                    remaining -= 1000
                    delay(1000L)
                }
            }

            // If the job is cancelled, join throws CancellationException, so the reset to zero and
            // the listener are skipped.
            timer.join()
            binding.hour.setText("00")
            binding.minute.setText("00")
            binding.second.setText("00")
            finishListener?.onFinish()
        }

    }

    fun stopTimer() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        // Cancelling the parent job also cancels the child ticking coroutine.
        job?.cancel()
    }
}
