/*
 * The consume function receives a MediaInfo and returns without using it.
 */
package app.goodscomment

import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo

object MediaInfoNoopC {
    fun consume(info: MediaInfo) {}
}
