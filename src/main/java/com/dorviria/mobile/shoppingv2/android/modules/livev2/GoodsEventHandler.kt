package com.dorviria.mobile.shoppingv2.android.modules.livev2

import com.dorviria.mobile.domain.data.model.live.EmptyHighLightedGoods
import com.dorviria.mobile.domain.data.model.live.EventMetadata
import com.dorviria.mobile.domain.data.model.live.HighLightedGoods
import kotlinx.coroutines.flow.FlowCollector

/**
 * The first part of the pair is the event type. The payload's type picks the action, and other
 * payload types are ignored.
 */
class GoodsEventHandler(private val model: LiveViewModel) : FlowCollector<Pair<String, Any>> {
    override suspend fun emit(value: Pair<String, Any>) {
        val (eventType, data) = value
        when (data) {
            is HighLightedGoods -> {
                // A null goods code is published as an empty string rather than null.
                model.goodsCodeLiveData().value = data.goodsCode.orEmpty()
                model.updateVideoGoods(
                    removed = false,
                    list = model.videoGoodsListLiveData().value,
                    goodsCode = data.goodsCode
                )
            }
            is EventMetadata -> model.chatroomManager().sendEventMetadata(eventType, data)
            is EmptyHighLightedGoods -> {
                val existing = model.highlightedGoodsResult().value?.b()
                // The empty state is shown only when no highlighted result exists yet, so an
                // earlier highlight is kept.
                if (existing == null) {
                    model.setNoHighlightedGoods(true)
                    model.showEmptyGoods()
                }
            }
        }
    }
}
