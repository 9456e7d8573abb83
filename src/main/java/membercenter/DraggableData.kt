package membercenter

import app.member.MemberMenuKeys
import com.dorviria.mobile.domain.data.model.member.GreenMemberResult.GreenMemberRtnData
import com.dorviria.mobile.domain.data.model.member.MemberCenterUiResult.MemberResult
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberMenuTypes

/** A default menu button of the member centre: the type's key and its action, no title or subtitle. */
internal fun button(type: MemberMenuTypes) = MemberResult.MemberButton(type.key, "", type.result, "")

/**
 * The member centre's draggable sections: their order and each section's buttons, with the
 * subtitles, unread counts and payment switches that the member's data adds. Until the server's
 * answer arrives, each section holds its default buttons. Written in Kotlin from the decompiled data
 * class DraggableData.java, which stays out of the build as its second copy.
 */
data class DraggableData @JvmOverloads constructor(
    val isLogin: Boolean = false,
    val sectionOrder: List<String> = MemberMenuKeys.getKeys(),
    val order: List<MemberResult.MemberButton>? = listOf(
            button(MemberMenuTypes.OrderType.INSTANCE),
            button(MemberMenuTypes.RecentlyPurchasedType.INSTANCE),
            button(MemberMenuTypes.GiftBoxType.INSTANCE),
            button(MemberMenuTypes.PeriodOrderType.INSTANCE),
        ), // 訂單相關功能
    val eventArea: List<MemberResult.MemberButton>? = listOf(
            button(MemberMenuTypes.RegPromoType.INSTANCE),
            button(MemberMenuTypes.MoCardType.INSTANCE),
            button(MemberMenuTypes.InviteFriendType.INSTANCE),
            button(MemberMenuTypes.BankToPointType.INSTANCE),
            button(MemberMenuTypes.MonthlyGiveawayType.INSTANCE),
            button(MemberMenuTypes.PrizeType.INSTANCE),
            button(MemberMenuTypes.EventOverviewType.INSTANCE),
        ), // app內活動訊息區
    val msgInfoUrl: String? = "https://m.shop.example/addHtml.page?cn=1000600000&blockNo=bt_A_999_01&isDivBlock=1", // app內消息通知
    val greenMemberInfo: MemberResult.GreenMemberItem? = MemberResult.GreenMemberItem(
        "加入綠活會員", "",
        listOf(
            MemberResult.GreenMemberItem.GreenMemberListItem("promoMessage", "願意收到綠活會員活動訊息", "", ""),
            MemberResult.GreenMemberItem.GreenMemberListItem("circularPackage", "同意如有適合商品，ShopCo可使用循環袋配送，並同意配合將循環袋送至指定回收點。", "回收點", "https://aaaaaaa...."),
            MemberResult.GreenMemberItem.GreenMemberListItem("concentrated", "響應減碳生活，同意參加商品集中到貨服務，以避免多次配送，如會分批出貨，系統將在確認訂單時逐次提示客戶確認集貨意願，如未退貨，每次將回饋30元ShopCo幣。(活動至2023.10月底止)", "", "")
        ),
    ), // 綠活會員資訊
    val customerService: List<MemberResult.MemberButton>? = listOf(
            button(MemberMenuTypes.RealTimeCustomerType.INSTANCE),
            button(MemberMenuTypes.ContactUsType.INSTANCE),
            button(MemberMenuTypes.FaqType.INSTANCE),
        ), // 客戶服務資訊
    val service: List<MemberResult.MemberButton>? = listOf(
            button(MemberMenuTypes.DataChangeType.INSTANCE),
            button(MemberMenuTypes.TransferRecordsType.INSTANCE),
            button(MemberMenuTypes.ZallaNorType.INSTANCE),
            button(MemberMenuTypes.MyEnvelopeType.INSTANCE),
            button(MemberMenuTypes.DepositType.INSTANCE),
            button(MemberMenuTypes.RenreTroType.INSTANCE),
        ),
    val evleDor: List<MemberResult.MemberButton>? = listOf(
            button(MemberMenuTypes.WaterFeeType.INSTANCE),
            button(MemberMenuTypes.TelecomFeeType.INSTANCE),
            button(MemberMenuTypes.ParkingFeeType.INSTANCE),
            button(MemberMenuTypes.CreditFeeType.INSTANCE),
            button(MemberMenuTypes.FuelFeeType.INSTANCE),
            button(MemberMenuTypes.EtagAddValueType.INSTANCE),
            button(MemberMenuTypes.TuitionFeeType.INSTANCE),
            button(MemberMenuTypes.PaymentRecordType.INSTANCE),
        ), // 生活繳費資訊
    val trackUs: List<MemberResult.MemberButton>? = listOf(
            button(MemberMenuTypes.LineType.INSTANCE),
            button(MemberMenuTypes.FacebookType.INSTANCE),
            button(MemberMenuTypes.InstagramType.INSTANCE),
            button(MemberMenuTypes.MomoGroupType.INSTANCE),
        ),
    val uiSubtitle: Map<String, String> = emptyMap(),
    val uiUnreadCount: Map<String, Int> = emptyMap(),
    val monthlyGiveawayState: Boolean = false,
    val evleDorUnderMaintenance: Map<String, Boolean> = emptyMap(),
    val greenMemberInfoRtnData: GreenMemberRtnData = GreenMemberRtnData(false, "加入綠活會員", emptyList()),
)
