/*
 * Copies the stored custNo string onto a given User through setEnCustNo.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import app.model2.User

private class ConfigApplier(private val custNo: String) {
    fun applyTo(user: User) {
        user.setEnCustNo(custNo)
    }
}
