package com.dorviria.mobile.shoppingv2.android.makeup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvivel.perfectlib.SkuInfo
import sku.SkuInfoIcon

/**
 * Each item's third value must be a MakeupEffectEntry, or the click throws.
 */
private class SkuItemsRenderer(
    private val items: List<Triple<*, *, *>>,
    private val callback: MakeupEffectCallback,
    private val selectedSku: MakeupSkuInfo?,
    private val loadEffects: Boolean,
    private val onDescription: (String) -> Unit,
) {
    @Composable
    fun LazyItemScope.itemContent(index: Int) {
        val item = items[index]
        SkuInfoIcon(
            item = item,
            onClick = {
                val target = item.third as MakeupEffectEntry
                if (target.skuInfo == SkuInfo.NULL) {
                    callback.onEffectSelected(target.effect)
                    if (callback is BannerItem) callback.applyEffect(target.effect)
                    selectedSku?.skuIndex
                } else {
                    if (callback is BannerItem) callback.setSkus(listOf(target.skuInfo))
                    // Effects are loaded only when loadEffects is true.
                    if (loadEffects) callback.onEffectsLoaded(listOf(target.skuInfo))
                }
                onDescription(target.description ?: "")
            }
        )
    }
}
