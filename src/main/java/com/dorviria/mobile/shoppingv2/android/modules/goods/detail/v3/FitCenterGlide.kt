/*
 * Adjusts an image request by applying Glide's fitCenter scaling and ignores the given size; as an
 * object, one shared instance serves every caller.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.graphics.drawable.Drawable
import androidx.compose.ui.unit.IntSize
import com.bumptech.glide.RequestBuilder

internal object FitCenterGlide : (RequestBuilder<Drawable>, IntSize) -> RequestBuilder<Drawable> {
    override fun invoke(builder: RequestBuilder<Drawable>, size: IntSize): RequestBuilder<Drawable> {
        return builder.fitCenter()
    }
}
