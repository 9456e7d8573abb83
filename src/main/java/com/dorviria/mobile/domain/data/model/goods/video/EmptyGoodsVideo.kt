package com.dorviria.mobile.domain.data.model.goods.video

/** A video with no content, for holders that are not bound yet. */
val EMPTY_GOODS_VIDEO: GoodsVideo = GoodsVideo(id = 0L)
