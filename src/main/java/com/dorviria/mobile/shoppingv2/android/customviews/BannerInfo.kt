package com.dorviria.mobile.shoppingv2.android.customviews

import com.dorviria.mobile.domain.data.model.common.AdGoodsIcon
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages

/**
 * What a goods banner (GoodsSingleRowBanner) shows: its pictures, the video link that shows the
 * play icon, whether the adult-limit cover shows, the sold-status text, the tag images, the
 * numbered top badge and the ad tag.
 */
data class BannerInfo(
    val imageUrls: List<String>,
    val vodUrl: String?,
    /** True shows the adult-limit cover over the pictures. */
    val limitImageUrl: Boolean = false,
    val soldStatus: String? = null,
    val tagImage: GoodsTagImages,
    val topBadge: TagInfo = TagInfo(),
    val adTag: AdGoodsIcon = AdGoodsIcon()
) {
    /** The badge in the top corner, e.g. a ranking number; shown only when isShow is true. */
    data class TagInfo(
        val isShow: Boolean = false,
        val content: String = ""
    )
}
