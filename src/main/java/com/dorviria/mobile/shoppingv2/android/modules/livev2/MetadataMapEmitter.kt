/*
 * Turns each metadata map into typed pairs for a downstream collector. Every entry is logged as
 * JSON, then decoded with Gson into HighLightedGoods for the highlightedGoods key, or into
 * EventMetadata for any other key, and emitted with its key. An empty map, or one without
 * highlightedGoods, first yields an EmptyHighLightedGoods pair with an empty key.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2

import com.galsaro.molog.MoLogEventHelper
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail.LiveStreamingDetailViewModel
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.live.EmptyHighLightedGoods
import com.dorviria.mobile.domain.data.model.live.EventMetadata
import com.dorviria.mobile.domain.data.model.live.HighLightedGoods
import kotlinx.coroutines.flow.FlowCollector

class MetadataMapEmitter(
    private val downstream: FlowCollector<Pair<String, Any>>,
    private val gson: Gson,
    private val model: LiveStreamingDetailViewModel
) : FlowCollector<Map<String, Any>> {
    override suspend fun emit(value: Map<String, Any>) {
        if (value.isEmpty()) {
            downstream.emit(Pair("", EmptyHighLightedGoods))
            return
        }
        // Signal missing highlighted goods before forwarding the other entries
        if (value.containsKey("highlightedGoods").not()) {
            downstream.emit(Pair("", EmptyHighLightedGoods))
        }
        value.forEach { (key, metadata) ->
            val json = gson.toJsonTree(metadata)
            MoLogEventHelper.chatroomMetadata(model.getVideoUrl(), json.toString())
            val mapped: Any = if (key == "highlightedGoods") {
                gson.fromJson(json, HighLightedGoods::class.java)
            } else {
                gson.fromJson(json, EventMetadata::class.java)
            }
            downstream.emit(Pair(key, mapped))
        }
    }
}
