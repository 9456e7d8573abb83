package repository;

import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.RestoreGiveawayParams;

/**
 * #聊天室# #跳轉參數#
 *
 * @param ids                封裝目前列表的所有ID
 * @param filterTextList     封裝目前列表的所有過濾字
 * @param filterNicknameList 封裝目前列表的所有過濾暱稱
 * @param currentIndex       當前顯示ID的Index
 */
data class LivePagerParams(
    val ids: List<String>,
    val filterTextList: List<String>,
    val filterNicknameList: List<String>,
    val quickRspdMsg: List<String>,
    val currentIndex: Int,
    val isShowEndedAlert: Boolean,
    val liveListUrl: String,
    val restoreGiveawayParams: RestoreGiveawayParams?,
    val sharerParams: AnchorInfo
)
