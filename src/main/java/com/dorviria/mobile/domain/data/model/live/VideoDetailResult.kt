/*
 * Holds the parsed video detail response. It combines the shared success, code, message and
 * exception fields from CommonResult with chatroom, sharing, orientation, goods, filter-word, end
 * date and playback data. All fields are nullable with defaults.
 */
package com.dorviria.mobile.domain.data.model.live

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class VideoDetailResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var chatroomName: String? = "",
    var chatroomLabel: String? = "",
    var chatroomLabelShouldScroll: Boolean? = false,
    var videoOrientation: String? = "", // 影片方向 0：直向 1：方向 2：橫向
    var shareUrl: String? = "", // 分享連結網址
    var nickName: String? = "", // 推廣大使暱稱
    var goodsInfoList: List<VideoGoods>? = null,
    var filterTextList: List<String>? = emptyList(), // 要被過濾字串
    var shareTitle: String? = "",
    var endDate: String? = "",
    var vodUrl: String? = "",
    val shareMemberStatus: Int? = FnStatus.None.value
) : CommonResult() {

    /**
     * Only the exact string "2" gives true; null, empty, "0" and "1" all return false.
     */
    fun isVideoLandscape(): Boolean {
        return videoOrientation == "2"
    }
}
