/*
 * Accepts a MediaInfo argument and leaves it untouched, since consume is empty.
 */
package app.goodscomment

import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo

object MediaInfoNoopD {
    fun consume(info: MediaInfo) {}
}
