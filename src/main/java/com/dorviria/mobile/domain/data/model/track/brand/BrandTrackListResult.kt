/*
 * Holds a response listing tracked brands, their totals and a notice, along with the four status
 * fields overridden from CommonResult. Every property is nullable but has a default, so
 * constructing it with no arguments gives empty strings, zero counts, an empty list and an empty
 * Notice.
 */
package com.dorviria.mobile.domain.data.model.track.brand

import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class BrandTrackListResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",

    val totalBrandCount: Int? = 0,
    val totalTrackCountWithGoods: Int? = 0,
    val brandsTrackList: List<BrandInfo>? = emptyList(),
    val notice: Notice? = Notice()

) : CommonResult() {

    /**
     * One brand entry, where brandStatus and isBrandPage are string flags defaulting to "0" and
     * "1" and moreAction defaults to an empty ActionResult.
     */
    data class BrandInfo(
        val brandName: MoString? = MoString(),
        val brandIcon: String? = "",
        val brandCode: String? = "",
        val cateCode: String? = "",
        val trackingMessage: String? = "",
        val isPining: Boolean? = false,
        val brandStatus: String? = "0",
        val isBrandPage: String? = "1",
        val noGoodsMessage:String? = "",
        val moreAction: ActionResult? = ActionResult(),
    )

    /**
     * Notice text plus separate labels for the pinned and unpinned icon states.
     */
    data class Notice(
        val title: String? = "",
        val content: String? = "",
        val pinnedIconText: String? = "",
        val unpinIconText: String? = "",
    )
}
