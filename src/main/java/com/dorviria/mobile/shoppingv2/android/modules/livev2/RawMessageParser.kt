/*
 * Decodes the stored JSON string into a RawDataMessage, using a new Gson instance on each call.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2

import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.live.RawDataMessage
import kotlinx.coroutines.CoroutineScope

class RawMessageParser(private val raw: String) {
    suspend operator fun invoke(scope: CoroutineScope): RawDataMessage? {
        return Gson().fromJson(raw, RawDataMessage::class.java)
    }
}
