/*
 * Opens the main photo on click and logs the tap with the goods code from purchaseData, with
 * repeat taps throttled. The last handled time lives in a Ref.LongRef, so listeners built on the
 * same ref throttle one another.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData
import com.dorviria.mobile.shoppingv2.android.R
import kotlin.jvm.internal.Ref
import resources.FragmentResourceUtils

internal class MainPhotoClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val fragment: GoodsDetailFragment,
    private val data: GoodsInfoRtnGoodsData,
    private val purchaseData: PurchaseData
) : View.OnClickListener {
    override fun onClick(view: View) {
        val time = System.currentTimeMillis()
        // Ignores clicks that come within intervalMillis of the last handled one
        if (time - lastClickTime.element > intervalMillis) {
            GoodsDetailFragment.showMainPhoto(fragment, data)
            GoodsDetailFragment.trackClick(fragment,
                listOf(FragmentResourceUtils.getString(fragment, R.string.ev_goods_main_photo_area)),
                listOf(FragmentResourceUtils.getString(fragment, R.string.ev_goods_main_photo)
                    to FragmentResourceUtils.getString(fragment, R.string.ev_goods_main_photo_read)),
                goodsId =  purchaseData.goodsInfo.goodsCode
            )
            // The time is stored only after a handled click, so ignored taps don't push the window
            // back: with 500 ms, taps at 0, 300 and 600 fire at 0 and 600.
            lastClickTime.element = time
        }
    }
}
