/*
 * Dismisses the feature-discovery prompt by turning off both the makeup and track discovery flags
 * in the app preferences, then setting the shown state to false.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.compose.runtime.MutableState
import app.prefs2.AppPrefs

internal class DismissAction(private val state: MutableState<Boolean>) : ()-> Unit {
    override fun invoke() {
        AppPrefs.instance.apply {
            isShowMakeupFeatureDiscovery = false
            isShowTrackFeatureDiscovery = false
        }
        state.value = false
    }
}
