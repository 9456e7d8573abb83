package com.dorviria.mobile.shoppingv2.android.common.ec.loadingimage

import android.os.Bundle
import app.base.BaseDrawerActivity
import app.binding.ActivityLoadingImageBinding
import app.ui.theme2.MomoTheme
import com.bumptech.glide.Glide

/**
 * Full-screen image page with a Compose top bar; the image URL and the title both come from intent
 * extras.
 */
class LoadingImageActivity : BaseDrawerActivity() {
    /**
     * Inflated on first use, so the binding is created once and every later read returns the same
     * views.
     */
    val binding: ActivityLoadingImageBinding by lazy {
        ActivityLoadingImageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before topBar is touched, because topBar is one of the views
        // inside this binding.
        setContentView(binding.root)
        val titleContent = LoadingImageTitleContent(this).content
        binding.topBar.setContent {
            MomoTheme {
                titleContent()
            }
        }
        // With no URL, or an empty one, the page shows only the top bar and the image view stays
        // as the layout left it.
        val url = intent.getStringExtra("bundle_loading_image_url")
        if (url.isNullOrEmpty()) {
            return
        }
        // Tying the request to the view lets Glide cancel it when the view's lifecycle ends.
        Glide.with(binding.loadingImage).load(url).into(binding.loadingImage)
    }
}
