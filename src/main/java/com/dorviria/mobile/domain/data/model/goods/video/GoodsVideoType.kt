package com.dorviria.mobile.domain.data.model.goods.video

/**
 * Kind of a video card: a goods video or an activity video. [name] is the value the API sends and
 * takes (also as the sortedAheadType of the video list request).
 */
sealed class GoodsVideoType(val name: String)

object GoodsOfVideo : GoodsVideoType("goods")

object ActivityOfVideo : GoodsVideoType("activity")
