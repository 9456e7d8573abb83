/*
 * Singleton factory that returns a new SetGoodsSectionAdapter on every invocation.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import app.goods.detail2.SetGoodsSectionAdapter

/**
 *  建立 SetGoodsSectionAdapter
 */
object CreateTrackerFactory : () -> SetGoodsSectionAdapter {
    override fun invoke() = SetGoodsSectionAdapter()
}
