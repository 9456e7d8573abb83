/*
 * Has a consume function that takes a MediaInfo and performs no work.
 */
package app.goodscomment

import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo

object MediaInfoNoopE {
    fun consume(info: MediaInfo) {}
}
