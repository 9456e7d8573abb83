/*
 * Has a consume function that takes a MediaInfo and does nothing with it.
 */
package app.goodscomment

import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo

object MediaInfoNoopB {
    fun consume(info: MediaInfo) {}
}
