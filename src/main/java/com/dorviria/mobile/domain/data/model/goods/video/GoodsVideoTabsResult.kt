package com.dorviria.mobile.domain.data.model.goods.video

import com.dorviria.mobile.domain.data.model.BaseResult

/**
 * @property tabs - 取得更多影音
 */
data class GoodsVideoTabsResult(
    val tabs: List<GoodsVideoTab>? = null
) : BaseResult()
