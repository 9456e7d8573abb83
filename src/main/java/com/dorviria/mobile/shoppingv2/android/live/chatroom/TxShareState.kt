/*
 * Holds one share status. Gson reads and writes it through LiveShareStateIntTypeAdapter instead of
 * its default reflective mapping.
 */
package com.dorviria.mobile.shoppingv2.android.live.chatroom

import androidx.annotation.Keep
import com.dorviria.mobile.domain.data.model.live.LiveShareState
import com.dorviria.mobile.domain.data.model.live.LiveShareStateIntTypeAdapter
import com.google.gson.annotations.JsonAdapter

@Keep
data class TxShareState(
    @JsonAdapter(LiveShareStateIntTypeAdapter::class)
    val status: LiveShareState
)
