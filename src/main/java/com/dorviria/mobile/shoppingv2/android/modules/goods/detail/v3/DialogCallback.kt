/*
 * Forwards player events to the fragment: playing sets its video-playing flag to true, and ending
 * clears the flag before handleVideoEnded runs.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import videoplayer.VideoPlayer

class DialogCallback(private val fragment: GoodsDetailFragment) : VideoPlayer.PlayerListener {

  override fun onPlaying() {
    GoodsDetailFragment.setVideoPlaying(fragment, true)
  }

  override fun onEnded() {
    GoodsDetailFragment.setVideoPlaying(fragment, false)
    GoodsDetailFragment.handleVideoEnded(fragment)
  }
}
