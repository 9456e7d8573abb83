/*
 * Attaches the default loading drawable to a Glide request as its placeholder. The size argument
 * is ignored, so every request gets the same placeholder.
 */
package com.dorviria.mobile.shoppingv2.android.makeup

import android.graphics.drawable.Drawable

import androidx.compose.ui.unit.IntSize

import com.bumptech.glide.RequestBuilder
import com.dorviria.mobile.shoppingv2.android.R

object GlidePlaceholder : (
    RequestBuilder<Drawable>,
    IntSize
) -> RequestBuilder<Drawable> {
    override fun invoke(requestBuilder: RequestBuilder<Drawable>, size: IntSize): RequestBuilder<Drawable> {
        return requestBuilder.placeholder(R.drawable.main_page_load_default)
    }
}
