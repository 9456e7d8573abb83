/*
 * Debounced click on a banner video. When SafeExecutor.isSafe holds, it sends the close-page
 * signal of GoodsVideoFullAndPipActivity, hands the fragment a PlayerStatus for this video with 0,
 * and tracks a video-play click. Otherwise it only opens the video URL through
 * AppLinkLauncher.openWebUrl.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import ads.AnalyticsTracker
import analytics3.AnalyticsTracker.TrackAction
import android.view.View
import app.intent.AppLinkLauncher
import app.text.SafeExecutor
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.GoodsDetailViewModel
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.util.PlayerStatus
import com.dorviria.mobile.shoppingv2.android.modules.goods.video.GoodsVideoFullAndPipActivity
import com.dorviria.momobannerlibrary.MoMoBanner
import extensions.string
import kotlin.jvm.internal.Ref

class PhotoVideoClickListener(
    private val lastClickTime: Ref.LongRef,
    private val interval: Long,
    private val fragment: GoodsDetailFragment,
    private val viewItem: GoodsDetailViewModel.BannerData,
    private val banner: MoMoBanner,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // Ignore clicks that arrive within the interval of the previous one
        if (currentClickTime - lastClickTime.element > interval) {
            if (SafeExecutor.isSafe) {
                // requireContext throws if the fragment is not attached, so this click must arrive
                // while the fragment is attached.
                GoodsVideoFullAndPipActivity.sendClosePage(fragment.requireContext())
                GoodsDetailFragment.handlePlayerStatus(fragment, PlayerStatus(
                    viewItem.videoUrl,
                    0,
                ))

                // Tracking sends an empty second argument and an empty list. A missing goods code
                // is sent as an empty string through orEmpty.
                AnalyticsTracker.trackSubLocation(
                    banner.string(R.string.ev_goods_page), "",
                    banner.string(R.string.ev_goods_main_photo_area),
                    banner.string(R.string.ev_goods_main_photo) to banner.string(R.string.ev_goods_main_photo_video_play),
                    emptyList(), TrackAction.BtnClick, GoodsDetailFragment.getPurchaseData(fragment)?.goodsInfo?.goodsCode.orEmpty(),
                )
            } else {
                // This branch skips the close signal, the player status and the tracking.
                AppLinkLauncher.openWebUrl(fragment.requireContext(), viewItem.videoUrl)
            }

            // The timestamp moves after either branch, so both paths start a new debounce window.
            lastClickTime.element = currentClickTime
        }
    }
}
