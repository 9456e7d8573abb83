/*
 * Debounced click on the main photo area. It opens the gallery with the goods image URLs, the type
 * names and the photo banner's current page, then tracks a photo-area click with the goods code.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.momobannerlibrary.MoMoBanner
import extensions.string
import kotlin.jvm.internal.Ref

class PhotoAreaClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val fragment: GoodsDetailFragment,
    private val banner: MoMoBanner,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // Ignore clicks that arrive within the interval of the previous one
        if (currentClickTime - lastClickTime.element > interval) {
            // Missing purchase data or goods info gives empty lists here, so updateGallery still
            // runs and receives empty lists.
            val list = GoodsDetailFragment.getPurchaseData(fragment)?.goodsInfo?.imgTypeUrlArray ?: emptyList()
            val images = GoodsDetailFragment.getPurchaseData(fragment)?.typeNameList ?: emptyList()

            GoodsDetailFragment.updateGallery(
                fragment,
                list,
                images,
                GoodsDetailFragment.getPhotoBanner(fragment).getCurrentItem()
            )

            // Unlike the 3D listener, the tracked pair has null as its first element and the
            // main-photo label second.
            GoodsDetailFragment.trackPhotoEvent(
                fragment,
                listOf(
                    banner.string(R.string.ev_goods_main_photo_area),
                ),
                listOf(
                    null to banner.string(R.string.ev_goods_main_photo),
                ),
                goodsCode = GoodsDetailFragment.getPurchaseData(fragment)?.goodsInfo?.goodsCode,
            )
            // As with the 3D control, only accepted clicks move the shared timestamp.
            lastClickTime.element = currentClickTime
        }
    }
}
