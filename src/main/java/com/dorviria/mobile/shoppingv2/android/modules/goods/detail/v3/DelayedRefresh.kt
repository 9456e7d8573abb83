/*
 * Suspends until delayTime, measured against the current time plus AppConfig.lastSyncTime, then
 * calls onTimeReached; a time already passed triggers it at once.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import app.core.AppConfig
import kotlinx.coroutines.delay

// 等到指定時間後觸發
suspend fun GoodsDetailFragment.DelayedRefresh(delayTime: Long) {
    val diff = delayTime - (System.currentTimeMillis() + AppConfig.lastSyncTime)
    if (diff > 0) delay(diff)
    onTimeReached()
}
