/*
 * Suspend function value that calls switchCamera, not startCamera, for the banner item with the
 * held context.
 */
package com.dorviria.mobile.shoppingv2.android.makeup

import android.content.Context
import kotlinx.coroutines.CoroutineScope

private class StartCameraAction(
    private val context: Context,
    private val bannerItem: BannerItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        switchCamera(context, bannerItem)
    }
}
