/*
 * Same adapter as GoodsDetailActionCallback: it runs the lambda on guide dismissal and ignores
 * onShow. GoodsDetailClassicTipBuilder installs this one.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import controller.GuideController
import listener.GuideListener

class GoodsDetailActionCallback2(private val action: () -> Unit) : GuideListener {

    override fun onDismiss(controller: GuideController) {
        action.invoke()
    }

    override fun onShow(controller: GuideController) {
    }
}
