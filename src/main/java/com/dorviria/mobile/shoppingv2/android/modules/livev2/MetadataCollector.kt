/*
 * Hands each received EventMetadata to the view model's applyMetadata, one call per emitted value.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2

import com.dorviria.mobile.domain.data.model.live.EventMetadata
import kotlinx.coroutines.flow.FlowCollector

class MetadataCollector(private val model: LiveViewModel) : FlowCollector<EventMetadata> {
    override suspend fun emit(value: EventMetadata) {
        model.applyMetadata(value)
    }
}
