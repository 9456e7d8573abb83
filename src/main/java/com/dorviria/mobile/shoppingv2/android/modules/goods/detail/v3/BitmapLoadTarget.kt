/*
 * Glide target that puts each loaded bitmap into GoodsDataCache under imageKey, hands it to the
 * image state and makes the fragment's cache view visible.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import goods2.GoodsDataCache
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorviria.mobile.shoppingv2.android.compose.ImageRequestState

class BitmapLoadTarget(
    private val imageKey: String,
    private val imageState: ImageRequestState,
    private val fragment: GoodsDetailFragment
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        GoodsDataCache.putImage(imageKey, resource)
        imageState.setBitmap(resource)
        fragment.setCacheVisible(true)
    }
    /**
     * When Glide clears the load, the image state falls back to the cached image keyed by the
     * cached goods' imageUrl, if there is one, and the cache view is still made visible.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        GoodsDetailFragment.getCachedGoods(fragment)?.imageUrl?.let {
            imageState.setBitmap(GoodsDataCache.getImage(it))
        }
        fragment.setCacheVisible(true)
    }
}
