/*
 * Builds a RawDataMessage of type "7" that carries the share id, and returns it as JSON using the
 * view model's Gson.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import com.dorviria.mobile.domain.data.model.live.RawDataMessage

private class SendMessageTask(
    private val shareId: String,
    private val viewModel: LiveStreamingDetailViewModel
) : Function0<String> {
    override fun invoke(): String {
        val msg = RawDataMessage(type = "7", shareId = shareId)
        return viewModel.gsonOf().toJson(msg)
    }
}
