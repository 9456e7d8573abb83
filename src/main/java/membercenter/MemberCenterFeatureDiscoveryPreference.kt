package membercenter

/**
 * Which feature discovery bubbles the member has still to see (the drag handler's, the card's, the
 * phone recycling's). Written in Kotlin from the decompiled data class
 * MemberCenterFeatureDiscoveryPreference.java, which stays out of the build as its second copy.
 */
data class MemberCenterFeatureDiscoveryPreference(
    val isLogin: Boolean = false,
    val showDragHandler: Boolean = false,
    val showMocard: Boolean = false,
    val showZallaNor: Boolean = false,
)
