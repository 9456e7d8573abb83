/*
 * Draws the member-center header: an avatar and a login-state area in a top row, with a row of
 * asset buttons below. MemberMainInfo passes three composable lambdas into MemberMainInfoBlock,
 * which owns only the layout. drawAvatar, drawLoginState and virtualAsset read MainInfoData and
 * report taps to MemberCenterUiEvents. In each click handler the UI event fires first, then
 * analytics gets a label. The login area and each asset button crossfade on isLogin, so a change
 * in login state animates between the logged-in and logged-out content.
 */
package app.member.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberItemResources
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberMenuTypes.DiscountType
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberMenuTypes.ECTicketType
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberMenuTypes.MoPointsType
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberMenuTypes.PointType
import membercenter.MainInfoData
import membercenter.MemberCenterUiEvents
import app.ui.theme2.AppPalette
import ui.bounce.BouncingIndication
import ui.bounce.AutoSizeText

/**
 * Entry point for the header. It adds fixed padding, then hands the three content builders to
 * MemberMainInfoBlock, so callers never touch the layout directly.
 */
@Composable
internal fun MemberMainInfo(
    modifier: Modifier,
    mainInfoData: MainInfoData,
    uiEvents: MemberCenterUiEvents,
    analytics: (String) -> Unit
) {
    // The caller's modifier is chained after the 15dp padding, so it acts inside the padded area.
    // A background passed in, for example, would not cover the padding.
    MemberMainInfoBlock(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .padding(top = 15.dp)
            .then(modifier),
        avatar = { drawAvatar(uiEvents, analytics, mainInfoData) },
        loginState = { drawLoginState(mainInfoData, uiEvents, analytics) },
        assetBlock = { virtualAsset(mainInfoData, uiEvents, analytics) }
    )
}

/**
 * Slot layout with a 58dp circular avatar and the login state side by side, and the asset buttons
 * in a full-width row below. The avatar runs in BoxScope so it can align its children. The asset
 * block runs in RowScope so its items can use weight.
 */
@Composable
private fun MemberMainInfoBlock(
    modifier: Modifier,
    avatar: @Composable BoxScope.() -> Unit,
    loginState: @Composable () -> Unit,
    assetBlock: @Composable RowScope.() -> Unit
) {
    Column(
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(58.dp)
                    .graphicsLayer {
                        shape = CircleShape
                        clip = true
                    }
            ) {
                avatar()
            }
            Spacer(modifier = Modifier.width(9.dp))
            loginState()
        }
        // The row is fixed at 59dp with bottom alignment. Each button column asks for at least
        // 59dp, so labels line up along the bottom whatever the content height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(59.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom
        ) {
            assetBlock()
        }
    }
}

/**
 * Avatar with an edit badge. A tap anywhere in the box calls onAvatarClick and then logs a fixed
 * label.
 */
@Composable
private fun drawAvatar(
    uiEvents: MemberCenterUiEvents,
    analytics: (String) -> Unit,
    mainInfoData: MainInfoData
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .clickable {
                uiEvents.onAvatarClick()
                analytics("頭貼")
            },
    ) {
        // The image source is a drawable picked by sex: "1" and "2" each select their own
        // drawable, and any other value, including null, uses default_photo. If loading fails, the
        // same default is shown.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(
                    when (mainInfoData.sex) {
                        "1" -> R.drawable.kiwi
                        "2" -> R.drawable.momoco
                        else -> R.drawable.default_photo
                    }
                )
                .error(R.drawable.default_photo)
                .crossfade(true)
                .build(),
            contentDescription = "avatar"
        )
        // Drawn after the avatar, so it sits on top of it, centered at the bottom.
        Image(
            painter = painterResource(id = R.drawable.edit_account),
            contentDescription = "edit_account",
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

/**
 * One button per entry in mainInfo. It is an extension on RowScope so each button can take weight
 * in the parent row.
 */
@Composable
private fun RowScope.virtualAsset(
    mainInfoData: MainInfoData,
    uiEvents: MemberCenterUiEvents,
    analytics: (String) -> Unit
) {
    // A null mainInfo draws no buttons. The index from forEachIndexed is ignored.
    mainInfoData.mainInfo?.forEachIndexed { _, button ->
        val resId = button.title.orEmpty().ifEmpty {
            stringResource(MemberItemResources.getTitleResId(button.type.orEmpty()))
        }
        val isLogin = mainInfoData.isLogin

        // weight(1f) splits the row evenly, and widthIn caps each button at 87dp; SpaceEvenly
        // spreads out any width left over. The click handler is on the Crossfade itself, so taps
        // fire in both login states.
        Crossfade(
            targetState = isLogin,
            modifier = Modifier
                .weight(1f)
                .widthIn(max = 87.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = BouncingIndication
                ) {
                    // A missing action is sent as a default ActionResult rather than skipped.
                    uiEvents.onActionClick(button.action ?: ActionResult())
                    // The four known types log fixed labels. Any other type logs its display text,
                    // which may be a localized resource string.
                    val analyticsKey = when (button.type) {
                        MoPointsType.INSTANCE.key -> "momo幣"
                        DiscountType.INSTANCE.key -> "折價券"
                        ECTicketType.INSTANCE.key -> "電子票券"
                        PointType.INSTANCE.key -> "紅利金"
                        else -> resId
                    }
                    analytics(analyticsKey)
                }
        ) {
            // it is the Crossfade's own state value, so during a transition each of the two
            // contents renders with the state it belongs to.
            if (it) {
                Column(
                    modifier = Modifier
                        .heightIn(min = 59.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Falls back to "-" when uiValue has no entry for this type, including a
                        // null type.
                        val amount = mainInfoData.uiValue.getOrDefault(button.type, "-")
                        // Animates the amount in unless it is still the "-" placeholder
                        val amountState = remember {
                            // remember has no key, so the starting state is fixed on first
                            // composition. If the amount changes later, the content does not fade
                            // in again.
                            MutableTransitionState(amount == "-").apply { targetState = true }
                        }
                        AnimatedVisibility(visibleState = amountState) {
                            AutoSizeText(amount, 17.sp, Color.White)
                        }
                        Text(
                            text = resId,
                            fontSize = 15.sp,
                            color = AppPalette.palette40,
                            maxLines = 1
                        )
                    }
                }
            } else {
                // Logged-out form: an icon and the title instead of the amount.
                Column(
                    modifier = Modifier
                        .heightIn(min = 59.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon resource comes from the type (null becomes ""). Unspecified tint
                    // keeps the drawable's own colors.
                    Icon(
                        painter = painterResource(id = MemberItemResources.getIconResId(button.type.orEmpty())),
                        contentDescription = button.type,
                        modifier = Modifier.size(26.dp),
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = resId,
                        fontSize = 15.sp,
                        color = AppPalette.palette40,
                        maxLines = 1
                    )
                }
            }
        }
    }

}

/**
 * Shows the name, an optional badge and the customer number when logged in, and register and login
 * links otherwise.
 */
@Composable
private fun drawLoginState(
    mainInfoData: MainInfoData,
    uiEvents: MemberCenterUiEvents,
    analytics: (String) -> Unit
) {
    Crossfade(targetState = mainInfoData.isLogin) {
        if (it) {
            // True in layout previews, where the info is shown at once without animation.
            val isInspection = LocalInspectionMode.current
            // Fades in once, unless already shown in previews or without a user name
            val showInfo = remember {
                MutableTransitionState(isInspection || mainInfoData.userName == "-").apply { targetState = true }
            }
            AnimatedVisibility(visibleState = showInfo, enter = fadeIn()) {
                Column {
                    Row {
                        // maxLines 1 keeps a long name from pushing the badge onto a second row.
                        Text(
                            text = mainInfoData.userName,
                            fontSize = 17.sp,
                            color = Color.White,
                            maxLines = 1
                        )
                        if (mainInfoData.isGreenMember) {
                            drawGreenMemberBadge()
                        }
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    // The customer number is formatted into the member_custom_id string resource.
                    Text(
                        text = stringResource(
                            R.string.member_custom_id,
                            mainInfoData.custNo
                        ),
                        fontSize = 13.sp,
                        color = AppPalette.palette40,
                        maxLines = 1,
                        modifier = Modifier
                            .pointerInput(Unit) {
                                // Only a long press reacts, calling onCustNoLongClick and then
                                // logging a fixed label. An ordinary tap does nothing.
                                detectTapGestures(onLongPress = {
                                    uiEvents.onCustNoLongClick()
                                    analytics("複製會員編號")
                                })
                            }
                    )
                }
            }
        } else {
            // Min intrinsic height lets the 1dp divider's fillMaxHeight match the text height
            // instead of stretching to the largest height allowed.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
            ) {
                // The localized label doubles as the analytics key, so the logged value depends on
                // the device language.
                val registerText = stringResource(R.string.member_register)
                Text(
                    text = registerText,
                    fontSize = 15.sp,
                    color = AppPalette.palette40,
                    modifier = Modifier.clickable {
                        uiEvents.onRegisterClick()
                        analytics(registerText)
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Thin vertical divider between the register and login links, with 8dp of space on
                // each side.
                Spacer(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(AppPalette.palette40)
                )
                Spacer(modifier = Modifier.width(8.dp))
                val loginText = stringResource(R.string.member_login)
                Text(
                    text = loginText,
                    fontSize = 15.sp,
                    color = AppPalette.palette40,
                    modifier = Modifier.clickable {
                        uiEvents.onLoginClick()
                        analytics(loginText)
                    }
                )
            }
        }
    }
}

/**
 * Green-member mark: a 17dp logo followed by a caption, bottom-aligned and drawn 4dp after the
 * user name.
 */
@Composable
private fun drawGreenMemberBadge() {
    Row(
        modifier = Modifier.padding(
            start = 4.dp
        ),
        verticalAlignment = Alignment.Bottom
    ) {
        // The Box exists so the icon can be centered with align.
        Box {
            Icon(
                painter = painterResource(id = R.drawable.green_member_logo),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(17.dp),
                tint = Color.Unspecified
            )
        }
        Text(
            text = stringResource(R.string.member_green_member_text),
            fontSize = 13.sp,
            color = AppPalette.palette40
        )
    }
}
