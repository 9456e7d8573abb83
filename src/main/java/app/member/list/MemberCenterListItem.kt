package app.member.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.member.MemberMenuItem
import app.ui.theme2.AppPalette
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.member.MemberCenterUiResult.MemberResult.MemberButton
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberItemResources
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberMenuTypes
import membercenter.DraggableData
import membercenter.MemberCenterUiEvents
import membercenter.MemberCenterUiPositionedEvents
import membercenter.PreferenceData
import theme.TextAccent

/*
 * The member center list's cards (MemberCenterListItem.kt of the decompiled holders and of its
 * ComposableSingletons, MemberCenterListItemLambda1..3, which stay out of the build): written from
 * what the holders hand them and what the singletons draw.
 */

/** A section's buttons, by its key of the section order. */
private fun DraggableData.buttonsOf(key: String): List<MemberButton> = when (key) {
    MemberMenuItem.Order.key -> order
    MemberMenuItem.CustomerService.key -> customerService
    MemberMenuItem.EventArea.key -> eventArea
    MemberMenuItem.Service.key -> service
    MemberMenuItem.EvleDor.key -> evleDor
    MemberMenuItem.TrackUs.key -> trackUs
    else -> null
}.orEmpty().filterIsInstance<MemberButton>()

/** A section's title string, by its key of the section order. */
private fun sectionTitleRes(key: String): Int = when (key) {
    MemberMenuItem.Order.key -> R.string.member_section_order
    MemberMenuItem.EventArea.key -> R.string.member_section_event_area
    MemberMenuItem.Service.key -> R.string.member_section_service
    MemberMenuItem.EvleDor.key -> R.string.member_section_evledor
    MemberMenuItem.TrackUs.key -> R.string.member_section_track_us
    else -> R.string.member_section_customer_service
}

/** Renders title as a padded bold title at size 19 (the singletons' lambda-3). */
@Composable
private fun SectionTitle(title: String?) {
    Text(
        text = title ?: "",
        modifier = Modifier.padding(4.dp),
        color = AppPalette.palette11,
        fontSize = 19.sp,
        fontWeight = FontWeight.Bold,
    )
}

/** One button of a section: its icon, its title (the server's, else the type's) and its subtitle or unread count. */
@Composable
private fun MemberMenuButton(
    button: MemberButton,
    data: DraggableData,
    uiEvents: MemberCenterUiEvents,
    analytics: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val type = button.type.orEmpty()
    val title = button.title.orEmpty().ifEmpty { stringResource(MemberItemResources.getTitleResId(type)) }
    val subtitle = button.subTitle.orEmpty().ifEmpty { data.uiSubtitle?.get(type)?.toString().orEmpty() }
    val unread = (data.uiUnreadCount?.get(type) as? Number)?.toInt() ?: 0
    // Signed in, the monthly giveaway shows the member's state; signed out, its own signed-out icon.
    val icon = if (type == MemberMenuTypes.MonthlyGiveawayType.INSTANCE.key && data.isLogin) {
        MemberItemResources.getGiveawayIconResId(data.monthlyGiveawayState)
    } else MemberItemResources.getIconResId(type)
    Column(
        modifier = modifier
            .clickable {
                // A button with no action still sends a default ActionResult.
                uiEvents.onActionClick(button.action ?: ActionResult())
                analytics(title)
            }
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = type,
            modifier = Modifier.size(26.dp),
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = title, fontSize = 15.sp, color = AppPalette.palette11, maxLines = 1)
        if (unread > 0) {
            Text(text = unread.toString(), fontSize = 13.sp, color = TextAccent)
        } else if (subtitle.isNotEmpty()) {
            Text(text = subtitle, fontSize = 13.sp, color = AppPalette.palette13, maxLines = 1)
        }
    }
}

/** A section card whose buttons stand in rows of four under its title. */
@Composable
fun VerticalButtonCard(
    data: DraggableData,
    position: Int,
    uiEvents: MemberCenterUiEvents,
    analytics: (String) -> Unit,
    uiPositionedEvents: MemberCenterUiPositionedEvents,
    onDragStart: () -> Unit,
) {
    val key = data.sectionOrder[position] as String
    DraggableCard(
        visible = data.isLogin,
        onDragStart = onDragStart,
        onPlaced = uiPositionedEvents.onDragHandlerPositioned,
        content = { SectionTitle(stringResource(sectionTitleRes(key))) },
        footer = {
            Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                data.buttonsOf(key).chunked(4).forEach { row ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        row.forEach { button ->
                            MemberMenuButton(button, data, uiEvents, analytics, Modifier.weight(1f))
                        }
                        repeat(4 - row.size) { Spacer(modifier = Modifier.weight(1f)) }
                    }
                }
            }
        },
    )
}

/** The customer service card: its title at size 19 in bold, its buttons in one row. */
@Composable
fun HorizontalButtonCard(
    data: DraggableData,
    position: Int,
    uiEvents: MemberCenterUiEvents,
    analytics: (String) -> Unit,
    uiPositionedEvents: MemberCenterUiPositionedEvents,
    onDragStart: () -> Unit,
) {
    DraggableCard(
        visible = data.isLogin,
        onDragStart = onDragStart,
        onPlaced = uiPositionedEvents.onDragHandlerPositioned,
        content = {
            Text(
                text = stringResource(R.string.member_section_customer_service),
                color = AppPalette.palette11,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
            )
        },
        footer = {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                data.buttonsOf(data.sectionOrder[position] as String).forEach { button ->
                    MemberMenuButton(button, data, uiEvents, analytics, Modifier.weight(1f))
                }
            }
        },
    )
}

/** The announcement line; a tap hands its link to onHyperlinkClick. */
@Composable
fun AnnouncementView(modifier: Modifier, text: String, onHyperlinkClick: (String) -> Unit) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = text.isNotEmpty()) { onHyperlinkClick(text) }
            .padding(horizontal = 15.dp, vertical = 8.dp),
        color = AppPalette.palette11,
        fontSize = 13.sp,
        maxLines = 1,
    )
}

/** The green member card: its title, then each item with its check box and its wording (greenMemberInfo's item of that type). */
@Composable
fun GreenMemberCheckBoxCard(data: DraggableData, uiEvents: MemberCenterUiEvents, onDragStart: () -> Unit) {
    val info = data.greenMemberInfoRtnData
    DraggableCard(
        visible = data.isLogin,
        onDragStart = onDragStart,
        content = { SectionTitle(info.getTitle) },
        footer = {
            Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                info.list.orEmpty().forEachIndexed { index, item ->
                    val wording = data.greenMemberInfo?.list?.firstOrNull { it.getType == item.getType }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = item.getTicked, onCheckedChange = { uiEvents.onGreenMemberCheckBoxClicked(index) })
                        Text(text = wording?.getMsg ?: item.getType, fontSize = 15.sp, color = AppPalette.palette11)
                    }
                }
            }
        },
    )
}

/** The preferences card: the notification and biometric switches, then rating and (signed in) logout. */
@Composable
fun MemberCenterListItem(data: PreferenceData, uiEvents: MemberCenterUiEvents, analytics: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 7.5.dp)) {
        if (data.loggedIn) {
            NotificationPreference(
                systemNotificationEnable = data.systemNotificationEnabled,
                notificationPermissionSetting = uiEvents.onGoSysSettingsClick,
                isEnabled = data.remoteNotificationEnabled,
                onEnableCheckedChange = uiEvents.onNotificationPreferenceClick,
            )
            BiometricPreference(
                biometricEnable = data.biometricAuthenticationEnabled,
                enable = data.deviceBound,
                onCheckedChange = uiEvents.onBiometricPreferenceClick,
            )
        }
        val rateText = stringResource(R.string.member_rate_the_app)
        Text(
            text = rateText,
            modifier = Modifier.fillMaxWidth().clickable { uiEvents.onRateTheAppClick(); analytics(rateText) }.padding(15.dp),
            fontSize = 15.sp,
            color = AppPalette.palette11,
        )
        if (data.loggedIn) {
            val logoutText = stringResource(R.string.member_logout)
            Text(
                text = logoutText,
                modifier = Modifier.fillMaxWidth().clickable { uiEvents.onLogoutClick(); analytics(logoutText) }.padding(15.dp),
                fontSize = 15.sp,
                color = AppPalette.palette11,
            )
        }
    }
}
