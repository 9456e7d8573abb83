/*
 * Delegate behind the player activity's display mode that, after each assignment, publishes
 * whether picture-in-picture is active and restyles the system bars: standard for full screen,
 * light otherwise.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video

import app.core.AppConfig
import app.text.ActivityExt
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class DisplayModeProperty(
    value: VideoDisplayMode,
    private val activity: GoodsVideoFullAndPipActivity
) : ObservableProperty<VideoDisplayMode>(value) {
    override fun afterChange(property: KProperty<*>, oldValue: VideoDisplayMode, newValue: VideoDisplayMode) {
        // Runs on every set, even when the new mode equals the old one.
        AppConfig.instance.popupShownFlow.value = newValue is VideoDisplayMode.PictureInPicture
        val root = activity.binding.root
        if (newValue is VideoDisplayMode.FullScreen)
            ActivityExt.applySystemBarsForView(activity, root)
        else
            ActivityExt.applyLightSystemBarsForView(activity, root)
    }
}
