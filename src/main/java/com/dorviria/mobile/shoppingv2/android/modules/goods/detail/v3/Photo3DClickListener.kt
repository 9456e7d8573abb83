/*
 * Click listener for the 3D photo control. A click that passes the debounce check against the
 * stored timestamp opens the fragment's 3D view. It then tracks a photo-area event with the
 * purchase data's goods code, which may be null.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.momobannerlibrary.MoMoBanner
import extensions.string
import kotlin.jvm.internal.Ref

class Photo3DClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val fragment: GoodsDetailFragment,
    private val banner: MoMoBanner,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // Ignore clicks that arrive within the interval of the previous one
        if (currentClickTime - lastClickTime.element > interval) {
            GoodsDetailFragment.show3DView(fragment)
            GoodsDetailFragment.trackPhotoEvent(
                fragment,
                listOf(
                    banner.string(R.string.ev_goods_main_photo_area),
                ),
                listOf(
                    banner.string(R.string.ev_goods_main_photo) to banner.string(R.string.ev_goods_main_photo_3d),
                ),
                goodsCode = GoodsDetailFragment.getPurchaseData(fragment)?.goodsInfo?.goodsCode,
            )
            // The timestamp changes only on an accepted click, so rejected clicks do not extend
            // the wait. For example, with interval 500 and a stored 1000, a click at 1400 is
            // dropped and one at 1501 passes. Because this is a LongRef, every holder of the same
            // ref sees the new value.
            lastClickTime.element = currentClickTime
        }
    }
}
