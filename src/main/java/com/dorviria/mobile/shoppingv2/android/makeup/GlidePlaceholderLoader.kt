/*
 * Glide request step that can be passed as a plain function value. invoke forwards to
 * loadPlaceholder, which sets the default loading drawable as the placeholder for every size. It
 * returns the builder so calls can keep chaining.
 */
package com.dorviria.mobile.shoppingv2.android.makeup

import android.graphics.drawable.Drawable
import androidx.compose.ui.unit.IntSize
import com.bumptech.glide.RequestBuilder
import com.dorviria.mobile.shoppingv2.android.R

internal object GlidePlaceholderLoader : (RequestBuilder<Drawable>, IntSize) -> RequestBuilder<Drawable> {
    fun loadPlaceholder(
        requestBuilder: RequestBuilder<Drawable>,
        size: IntSize
    ): RequestBuilder<Drawable> {
        return requestBuilder.placeholder(R.drawable.main_page_load_default)
    }

    override fun invoke(
        requestBuilder: RequestBuilder<Drawable>,
        size: IntSize
    ): RequestBuilder<Drawable> {
        return loadPlaceholder(requestBuilder, size)
    }
}
