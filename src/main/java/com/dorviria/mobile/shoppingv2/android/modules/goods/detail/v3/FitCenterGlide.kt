package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

internal object FitCenterGlide : (RequestBuilder<Drawable>, a3.o_2) -> RequestBuilder<Drawable> {
    override fun invoke(builder: RequestBuilder<Drawable>, size: a3.o_2): RequestBuilder<Drawable> {
        // The size argument is ignored; every request is scaled with fitCenter.
        return builder.fitCenter()
    }
}
