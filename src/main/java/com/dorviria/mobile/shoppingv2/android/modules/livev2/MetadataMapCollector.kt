/*
 * Collects the map flow through a MetadataMapEmitter, which turns each map into key and value
 * pairs for the given collector.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2

import com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail.LiveStreamingDetailViewModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MetadataMapCollector(
    private val source: Flow<Map<String, Any>>,
    private val gson: Gson,
    private val model: LiveStreamingDetailViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<Pair<String, Any>>) {
        // Suspends until the source flow completes.
        source.collect(MetadataMapEmitter(collector, gson, model))
    }
}
