package com.dorviria.mobile.shoppingv2.android.common.ec.loadingimage

import androidx.compose.runtime.Composable
import app.config.screens.DefaultScreenConfig
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact

/**
 * Top bar content for LoadingImageActivity. The activity is kept so the intent is read when the
 * bar is composed, not when the content is built.
 */
class LoadingImageTitleContent(val activity: LoadingImageActivity) {

    val content: @Composable () -> Unit = {
        // A missing title extra gives an empty title, not a hidden bar.
        val title = activity.intent.getStringExtra("bundle_loading_image_title") ?: ""
        CymeTorCompact(
            currentTopBarStyle = DefaultScreenConfig.INSTANCE,
            title = title,
        )
    }
}
