/*
 * Applies keyed live events to the detail view model. Highlighted goods set the current goods code
 * and refresh the video goods list. Metadata goes to the metadata parser with its event key. An
 * empty-goods marker shows the empty state only while no goods code has been set. Any other data
 * type is ignored.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2

import com.dorviria.mobile.domain.data.model.live.EmptyHighLightedGoods
import com.dorviria.mobile.domain.data.model.live.EventMetadata
import com.dorviria.mobile.domain.data.model.live.HighLightedGoods
import kotlinx.coroutines.flow.FlowCollector
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail.LiveStreamingDetailViewModel

class GoodsEventHandler(private val model: LiveStreamingDetailViewModel) : FlowCollector<Pair<String, Any>> {
    override suspend fun emit(value: Pair<String, Any>) {
        val (eventType, data) = value
        when (data) {
            is HighLightedGoods -> {
                // A null goods code is stored as an empty string, which still counts as set and so
                // blocks the empty-goods branch later.
                model.goodsCodeLiveData().value = data.goodsCode.orEmpty()
                model.updateVideoGoods(
                    removed = false,
                    list = model.videoGoodsListLiveData().value,
                    goodsCode = data.goodsCode
                )
            }
            is EventMetadata -> model.metadataParser.updateMetadata(eventType, data)
            is EmptyHighLightedGoods -> {
                val existing = model.goodsCodeLiveData().value
                if (existing == null) {
                    model.setNoHighlightedGoods(true)
                    model.showEmptyGoods()
                }
            }
        }
    }
}
