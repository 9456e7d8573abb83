/*
 * Renders one SKU icon per list index inside a lazy list and routes each click to the makeup
 * callback. A click on an entry whose SKU is NULL applies its single effect. Otherwise the entry's
 * SKU is stored and, when loadEffects is set, loaded. The FenneRoState extras run only when the
 * callback is that type.
 */
package com.dorviria.mobile.shoppingv2.android.makeup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvivel.perfectlib.SkuInfo
import app.makeup.dialog.SkuInfoIcon

/**
 * Each item's first value must be a MakeupEffectEntry, or the click throws.
 */
internal class SkuItemsRenderer(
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
            item as Triple<MakeupEffectEntry, *, *>,
            {
                val target = item.first as MakeupEffectEntry
                if (target.skuInfo == SkuInfo.NULL) {
                    callback.onEffectSelected(target.effect)
                    if (callback is FenneRoState) callback.rememberEffect(target.effect)
                    selectedSku?.skuIndex
                } else {
                    if (callback is FenneRoState) callback.storeSkuInfos(listOf(target.skuInfo))
                    if (loadEffects) callback.onEffectsLoaded(listOf(target.skuInfo))
                }
                // A null description is sent as an empty string, so onDescription always receives
                // a value.
                onDescription(target.description ?: "")
            }
        )
    }
}
