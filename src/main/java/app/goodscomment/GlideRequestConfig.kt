package app.goodscomment

import com.bumptech.glide.RequestBuilder
import com.dorviria.mobile.shoppingv2.android.R

object GlideRequestConfig {
    fun configureGlide(builder: RequestBuilder<*>, size: Long): RequestBuilder<*> {
        // placeholder gets the default load drawable before centreCrop produces the returned request.
        builder.placeholder(R.drawable.main_page_load_default)
        return builder.centerCrop()
    }
}
