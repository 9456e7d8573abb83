/*
 * When the fragment reports ready, marks it ready and turns on feature discovery if the makeup
 * flag is set; otherwise neither state changes.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.compose.runtime.MutableState
import app.prefs2.AppPrefs

internal suspend fun refreshCoroutine(
    fragment: GoodsDetailFragment,
    featureDiscoveryState: MutableState<Boolean>,
    readyState: MutableState<Boolean>
) {
    if (GoodsDetailFragment.isReady(fragment)) {
        if (AppPrefs.instance.isShowMakeupFeatureDiscovery) featureDiscoveryState.value = true
        readyState.value = true
    }
}
