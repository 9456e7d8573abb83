package badge

import app.core.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * App-wide read state for the bottom bar badges: the cart badge count, the unread message count,
 * whether the member tab has something unread, and the count up to which the cart icon shakes.
 * Screens that learn new values write them here; the bar collects the flows.
 */
object ReadStateHolder {

    private val readLimit = MutableStateFlow(0)

    /** The number shown on the cart tab: the app's cart count (AppConfig.cartCountFlow, set by the web bridge's notifyApp, push and logout); 0 shows no badge. */
    @Suppress("UNCHECKED_CAST")
    val readBadgeFlow: StateFlow<Int> = AppConfig.cartCountFlow as StateFlow<Int>

    /** The number of unread messages: the member's unread Q&A count, which the member centre learns (AppConfig.notifyCountFlow). */
    @Suppress("UNCHECKED_CAST")
    val unreadCountFlow: StateFlow<Int> = AppConfig.notifyCountFlow as StateFlow<Int>

    /** True when the member tab shows its dot badge: the member centre's isUnread, which it sets on AppConfig.isLoadingFlow. */
    @Suppress("UNCHECKED_CAST")
    val hasUnreadFlow: StateFlow<Boolean> = AppConfig.isLoadingFlow as StateFlow<Boolean>

    /** The cart icon shakes while this is above the read count. */
    val readLimitFlow: StateFlow<Int> = readLimit.asStateFlow()
}
