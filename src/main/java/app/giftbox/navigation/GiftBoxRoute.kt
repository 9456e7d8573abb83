package app.giftbox.navigation

import android.net.Uri

/**
 * The gift box's screens. routePattern is the destination route in the gift box's nav graph,
 * with the action value as the "actionValueArg" argument (read by GiftDetailArgs); buildUri gives
 * the deep link that opens the screen with that value.
 */
enum class GiftBoxRoute(val routePattern: String) {
    GIFT_BOX("gift_box?actionValueArg={actionValueArg}"),
    GIFT_SEND_DETAIL("gift_send_detail/{actionValueArg}"),
    GIFT_RECEIVE_DETAIL("gift_receive_detail/{actionValueArg}");

    /** The deep link for this route with the action value filled in, as given (no encoding). */
    fun buildUri(actionValue: String?): Uri =
        Uri.parse(DEEP_LINK_BASE + routePattern.replace("{actionValueArg}", actionValue.orEmpty()))

    companion object {
        private const val DEEP_LINK_BASE = "giftbox://app/"
    }
}
