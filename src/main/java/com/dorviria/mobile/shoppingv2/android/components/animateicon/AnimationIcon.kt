/*
 * Turns a Lottie animation view into a two-state toggle icon whose state is picOn. setPicView
 * loads an icon's animation and callback, then snaps to the last frame when on or the first frame
 * when off; updatePicView changes only the state and the frame. Taps go through a throttled
 * listener that runs the callback and plays the animation only while the icon is off.
 */
package com.dorviria.mobile.shoppingv2.android.components.animateicon

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class AnimationIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    var picOn: Boolean = false
    var iconClick: () -> Unit = NoOpIconClick.instance

    fun setPicView(
        picOn: Boolean,
        iconType: IconType = IconType.VideoTrackIcon.instance,
        iconClick: () -> Unit = NoOpIconClickDefault.instance,
    ) {
        this.iconClick = iconClick
        this.picOn = picOn
        setAnimation(iconType.animationFile)
        syncProgress(this, picOn)
    }

    fun updatePicView(picOn: Boolean) {
        this.picOn = picOn
        syncProgress(this, picOn)
    }

    sealed class IconType(val label: String, val animationFile: String) {
        class VideoTrackIcon : IconType(
            "追蹤",
            "lottie_video_track.json",
        ) {
            companion object {
                val instance: VideoTrackIcon = VideoTrackIcon()
            }
        }
    }

    private class NoOpIconClick : () -> Unit {
        override fun invoke() {
            doNothing()
        }

        private fun doNothing() {
            // no-op
        }

        companion object {
            val instance: NoOpIconClick = NoOpIconClick()
        }
    }

    private class NoOpIconClickDefault : () -> Unit {
        override fun invoke() {
            doNothing()
        }

        private fun doNothing() {
            // no-op
        }

        companion object {
            val instance: NoOpIconClickDefault = NoOpIconClickDefault()
        }
    }

    init {
        setOnClickListener(ThrottledClickListener(this, 700L))
    }

    fun syncProgress(view: LottieAnimationView, isOn: Boolean) {
        // During playback the frame is left alone, so a state change made then does not jump to
        // the first or last frame.
        if (view.isAnimating) return
        if (isOn) {
            view.progress = 1.toFloat()
        } else {
            view.progress = 0f
        }
    }

    private class ThrottledClickListener(
        private val icon: AnimationIcon,
        private val intervalMs: Long,
    ) : View.OnClickListener {

        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first tap passes. After a tap at 1000 ms, a tap at
            // 1500 is dropped and one at 1800 passes. Taps made during playback also restart the
            // window.
            if (now - lastClickTime > intervalMs) {
                if (!icon.isAnimating) {
                    icon.iconClick.invoke()
                    // picOn is read after the callback has run, so a callback that switches it on
                    // skips playAnimation.
                    if (!icon.picOn) {
                        icon.playAnimation()
                    }
                }
                lastClickTime = now
            }
        }
    }
}
