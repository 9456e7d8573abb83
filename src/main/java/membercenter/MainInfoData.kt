package membercenter

import com.dorviria.mobile.domain.data.model.member.MemberCenterUiResult
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberMenuTypes

/**
 * The member centre's main info card: sign-in state, the member's name and number, the avatar's kind
 * (sex: "1" and "2" pick the mascots), the asset buttons with their amounts (uiValue by button type),
 * the loading flag and the green member badge. Until the server's answer arrives the card shows "-"
 * and the four default asset buttons. Written in Kotlin from the decompiled data class
 * MainInfoData.java, which stays out of the build as its second copy.
 */
data class MainInfoData @JvmOverloads constructor(
    val isLogin: Boolean = false,
    val sex: String = "-1",
    val userName: String = "-",
    val custNo: String = "-",
    val mainInfo: List<MemberCenterUiResult.MemberResult.MemberButton>? = listOf(
        button(MemberMenuTypes.MoPointsType.INSTANCE),
        button(MemberMenuTypes.DiscountType.INSTANCE),
        button(MemberMenuTypes.ECTicketType.INSTANCE),
        button(MemberMenuTypes.PointType.INSTANCE),
    ),
    val uiValue: Map<String, String> = emptyMap(),
    val isLoading: Boolean = true,
    val isGreenMember: Boolean = false,
)
