/*
 * Adapts a plain function into an observer, passing each emitted common goods result straight to
 * it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult
import app.net.NoOpObserver

class CommonResultCallback(
    private val callback: (GoodsInfoCommonResult) -> Unit
) : NoOpObserver<GoodsInfoCommonResult>() {
    override fun onNext(t: GoodsInfoCommonResult) {
        handleCommonResult(t)
    }
    /**
     * This method is public, so a result can be handed over without going through the observer.
     */
    fun handleCommonResult(t: GoodsInfoCommonResult) {
        callback.invoke(t)
    }
}
