/*
 * A stateless equality test for two StreamingState values, usable wherever a two-argument
 * comparison function is expected.
 */
package app.hotsale2

import com.dorviria.mobile.shoppingv2.android.live.player.StreamingState

object StreamingStateComparator : (StreamingState, StreamingState) -> Boolean {
    // 以 equals 判断两个状态是否相同
    override fun invoke(old: StreamingState, new: StreamingState): Boolean {
        return old == new
    }
}
