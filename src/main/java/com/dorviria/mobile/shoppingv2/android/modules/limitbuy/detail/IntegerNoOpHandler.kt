/*
 * Accepts any Int, including null, and ignores it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

/**
 * 忽略傳入的數值，不做任何處理
 */
object IntegerNoOpHandler : (Int?) -> Unit {
    override fun invoke(value: Int?) {
    }
}
