/*
 * The consume function takes a MediaInfo and returns immediately without reading it.
 */
package app.goodscomment

import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo

object MediaInfoNoopF {
    fun consume(info: MediaInfo) {}
}
