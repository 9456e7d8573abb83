package com.dorviria.mobile.shoppingv2.android.compose

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.dorviria.mobile.shoppingv2.android.R

/**
 * A tab of the app's bottom bar, or the bar's "selected" marker for a screen. Each tab has its
 * label, its static icon, the Lottie played while it is selected and, for the cart, the shake
 * played when goods are added. Items that are never drawn as a tab (EmptyNavItem, NoneNavItem,
 * Classification, TrackNavItem) carry 0 for their resources.
 */
sealed class BottomNavItem(
    @StringRes val labelRes: Int,
    @DrawableRes val icon: Int,
    @RawRes val lottieRes: Int,
    @RawRes val shakeLottieRes: Int = 0
) {
    object HomeNavItem : BottomNavItem(R.string.bottom_home_text, R.drawable.icon_footer_home, R.raw.lottie_footer_home)

    object SaleRankingNavItem :
        BottomNavItem(R.string.bottom_nav_sale_ranking, R.drawable.icon_footer_hotsale, R.raw.lottie_footer_hotsale)

    object TracingListNavItem :
        BottomNavItem(R.string.bottom_nav_tracing_list, R.drawable.icon_footer_tracking, R.raw.lottie_footer_tracking)

    object NotificationNavItem :
        BottomNavItem(R.string.bottom_nav_notification, R.drawable.icon_footer_notification, R.raw.lottie_footer_notification)

    object CartNavItem : BottomNavItem(
        R.string.bottom_nav_cart,
        R.drawable.icon_footer_cart,
        R.raw.lottie_footer_cart,
        R.raw.lottie_footer_cart_shake
    )

    object MemberNavItem :
        BottomNavItem(R.string.bottom_nav_member, R.drawable.icon_footer_member, R.raw.lottie_footer_member)

    /** The home tab of the goods-detail and book-trail bars. */
    object GoodsHomeNavItem : BottomNavItem(R.string.bottom_home_text, R.drawable.icon_footer_home, R.raw.lottie_footer_home)

    /** The close tab of the book-trail bar. */
    object CloseNavItem : BottomNavItem(R.string.bottom_nav_close, R.drawable.icon_footer_close, 0)

    /** The goods-detail favourite ("track") item. */
    object TrackNavItem : BottomNavItem(0, 0, 0)

    /** Selected on the classification screen, where no tab is highlighted. */
    object Classification : BottomNavItem(0, 0, 0)

    /** No tab selected. */
    object EmptyNavItem : BottomNavItem(0, 0, 0)

    /** No tab; not tracked. */
    object NoneNavItem : BottomNavItem(0, 0, 0)
}
