/*
 * Stateless listener that dismisses whichever dialog it is invoked with.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.content.DialogInterface

object DismissDialogAction : Function1<DialogInterface, Unit> {
    override fun invoke(p1: DialogInterface) {
        p1.dismiss()
    }
}
