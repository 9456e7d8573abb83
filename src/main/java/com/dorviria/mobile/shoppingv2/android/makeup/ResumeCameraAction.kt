/*
 * Suspend function value, run in a coroutine scope, that starts the banner item's camera with the
 * held context.
 */
package com.dorviria.mobile.shoppingv2.android.makeup

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class ResumeCameraAction(
    private val context: Context,
    private val bannerItem: BannerItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        startCamera(context, bannerItem)
    }
}
