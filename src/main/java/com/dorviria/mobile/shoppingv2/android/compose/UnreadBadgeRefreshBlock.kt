/*
 * A suspend block that, for every item except the member item, resolves the bottom-bar repository
 * from the application's Hilt entry point and asks it to refresh badges.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import android.content.Context
import bottombar.BottomBarEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope

internal class UnreadBadgeRefreshBlock(
    private val item: BottomNavItem,
    private val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (item !is BottomNavItem.MemberNavItem) {
            EntryPointAccessors.fromApplication(context, BottomBarEntryPoint::class.java)
                .bottomBarRepository()
                .refreshBadges()
        }
    }
}
