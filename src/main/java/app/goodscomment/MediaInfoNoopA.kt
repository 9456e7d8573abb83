/*
 * Accepts a MediaInfo and ignores it, because consume has an empty body.
 */
package app.goodscomment

import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo

object MediaInfoNoopA {
    fun consume(info: MediaInfo) {}
}
