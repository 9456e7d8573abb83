/*
 * Models a paged response of home-page video cards, where each card pairs live-player data with
 * TV-channel data. Every property is nullable but has a non-null default, so arguments left out
 * become empty strings, zero, false, empty lists or empty objects, while an explicit null stays
 * null. TvInfo gathers its three tag image URLs into a GoodsTagImages value.
 */
package com.dorviria.mobile.domain.data.model.homepage

import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.GoodsTagImages
import com.dorviria.mobile.domain.data.model.live.TVVideoGood

data class MainPageStreamingInfoResult(
    val curPage: Int? = 0,
    val resultCode: String? = "",
    val resultException: String? = "",
    val resultMessage: String? = "",
    val success: Boolean? = false,
    val totalCardCnt: Int? = 0,
    val totalPage: Int? = 0,
    val videoCards: List<VideoCard>? = listOf()
) {

    /**
     * A card's two parts default to empty instances rather than null, so callers still see both
     * when neither is passed.
     */
    data class VideoCard(
        val liveInfo: LiveInfo? = LiveInfo(),
        val tvInfo: TvInfo? = TvInfo()
    ) {

        data class LiveInfo(
            val adAction: ActionResult? = ActionResult(),
            val adImage: String? = "",
            val cardType: String? = "",
            val orientation: String? = "",
            val playerAction: ActionResult? = ActionResult(),
            val playerImage: String? = "",
            val videoID: String? = ""
        )

        data class TvInfo(
            val action: ActionResult? = ActionResult(),
            val adPriceString: List<String>? = listOf(),
            val backgroundImage: String? = "",
            val contentImage: String? = "",
            val headerImage: String? = "",
            val imgTagUrl: String? = "",
            val liveUrl: String? = "",
            val title: MoString? = MoString(),
            val videoGoods: List<TVVideoGood>? = listOf(),
            val imgLongTagUrl: String? = "",
            val imgBottomTagUrl: String? = ""
        ) {
            /**
             * This is rebuilt on every read and maps null URLs to empty strings. The arguments go
             * in the order long tag, bottom tag, then plain tag, which differs from the order the
             * fields are declared.
             */
            val getGoodsTagImages: GoodsTagImages
                get() = GoodsTagImages(
                    imgLongTagUrl ?: "",
                    imgBottomTagUrl ?: "",
                    imgTagUrl ?: ""
                )
        }
    }
}
