/*
 * Singleton factory that returns a new PromotionSectionAdapter on every invocation.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import app.purchase.PromotionSectionAdapter

/**
 *  建立 PromotionSectionAdapter
 */
object CreateHelperFactory : () -> PromotionSectionAdapter {
    override fun invoke() = PromotionSectionAdapter()
}
