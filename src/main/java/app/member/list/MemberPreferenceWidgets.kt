/*
 * Renders two settings rows for a member screen, one for push notifications and one for biometric
 * sign-in. Neither row stores the setting itself: the caller passes the current values and
 * receives requested changes through callbacks, so a tap only asks for the negated value and the
 * row redraws when new values come back. The notification row swaps between a switch layout and a
 * link-style layout depending on whether system notifications are allowed. The biometric row keeps
 * only a local flag for its info tip, which closes itself after two seconds.
 */
package app.member.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import com.dorviria.mobile.shoppingv2.android.R
import theme.TextAccent
import theme.TextPrimary

//啟用系統通知
@Composable
fun NotificationPreference(
    systemNotificationEnable: Boolean,
    notificationPermissionSetting: () -> Unit = {},
    isEnabled: Boolean,
    onEnableCheckedChange: ((Boolean) -> Unit)?
) {
    // Crossfade animates between the two layouts whenever systemNotificationEnable changes; during
    // the fade both layouts are composed at once, each reading the current parameter values.
    Crossfade(
        targetState = systemNotificationEnable,
        label = "enableSystemNotification"
    ) { enabled ->
        if (enabled) {
            // Shown when system notifications are allowed: a tap anywhere on the row requests the
            // opposite of isEnabled, so isEnabled false leads to onEnableCheckedChange(true), the
            // same value the switch would send.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = remember(
                            systemNotificationEnable,
                            onEnableCheckedChange,
                            isEnabled,
                            notificationPermissionSetting
                        ) {
                            {
                                // The click lambda is remembered with every value it captures as a
                                // key, so it is rebuilt only when one of them changes and never
                                // acts on stale values. It branches on the
                                // systemNotificationEnable parameter rather than on the crossfade
                                // state, so both layouts react the same way to a tap even
                                // mid-transition.
                                if (systemNotificationEnable) {
                                    // With a null callback this tap does nothing, and the Switch
                                    // below, given the same null, cannot be toggled either.
                                    onEnableCheckedChange?.invoke(!isEnabled)
                                } else {
                                    notificationPermissionSetting()
                                }
                            }
                        }
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Column(
                        modifier = Modifier
                            .padding(15.dp)
                            .animateContentSize()
                    ) {
                        Text(
                            text = stringResource(R.string.member_push_setting_title),
                            color = TextPrimary,
                            fontSize = 15.sp
                        )
                        AnimatedVisibility(
                            visible = systemNotificationEnable && !isEnabled
                        ) {
                        }
                    }
                    Switch(
                        checked = isEnabled,
                        onCheckedChange = onEnableCheckedChange,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                }
            )
        } else {
            // Shown when system notifications are off: instead of a switch the row ends in an
            // accent-colored navigation label, and a tap calls notificationPermissionSetting,
            // whose default does nothing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = remember(
                            systemNotificationEnable,
                            onEnableCheckedChange,
                            isEnabled,
                            notificationPermissionSetting
                        ) {
                            {
                                // Kept identical to the click logic of the other layout so taps
                                // behave the same during the crossfade; a change to one must be
                                // made in both.
                                if (systemNotificationEnable) {
                                    onEnableCheckedChange?.invoke(!isEnabled)
                                } else {
                                    notificationPermissionSetting()
                                }
                            }
                        }
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Column(
                        modifier = Modifier.padding(15.dp)
                    ) {
                        // Uses the same title string as the other layout, so only the trailing
                        // element differs when the rows fade.
                        Text(
                            text = stringResource(R.string.member_push_setting_title),
                            color = TextPrimary,
                            fontSize = 15.sp
                        )
                    }
                    Text(
                        text = stringResource(R.string.member_push_setting_navigate_title),
                        modifier = Modifier.padding(end = 15.dp),
                        color = TextAccent,
                        fontSize = 15.sp
                    )
                }
            )
        }
    }
}

//啟用生物辨識
@Composable
fun BiometricPreference(
    biometricEnable: Boolean,
    enable: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?
) {
    // A tap on the row requests the negation of biometricEnable, the value the switch displays, so
    // the row and the switch send the same request; the lambda is remembered with both captured
    // values as keys.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = remember(onCheckedChange, biometricEnable) {
                    {
                        onCheckedChange?.invoke(!biometricEnable)
                    }
                }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Column(
                modifier = Modifier.padding(15.dp)
            ) {
                Row {
                    Text(
                        text = stringResource(R.string.active_biometric_auth),
                        color = TextPrimary,
                        fontSize = 15.sp
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Column {
                        // Local UI flag owned by this row and kept across recompositions; it
                        // drives both the tip and the auto-hide timer, and resets to false if the
                        // row leaves composition.
                        val isVisible = remember { mutableStateOf(false) }
                        // The icon has its own clickable that flips the tip flag, with an
                        // unbounded ripple of 12 dp radius so the feedback is a small circle
                        // around the icon; Color.Unspecified keeps the drawable's own colors.
                        Icon(
                            painter = painterResource(R.drawable.ic_exclamation_24dp),
                            contentDescription = "biometric_info",
                            tint = Color.Unspecified,
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(
                                        radius = 12.dp,
                                        bounded = false
                                    ),
                                    onClick = {
                                        isVisible.value = !isVisible.value
                                    }
                                )
                        )
                        // Hide the info again two seconds after it was shown
                        LaunchedEffect(
                            key1 = isVisible.value,
                            block = {
                                if (isVisible.value) {
                                    // The effect restarts whenever isVisible changes, cancelling
                                    // any pending delay: opening the tip starts a fresh 2000 ms
                                    // timer, and closing it early cancels that timer.
                                    delay(2000L)
                                    // Clearing the flag relaunches the effect with false, which
                                    // ends at once without another delay.
                                    isVisible.value = false
                                }
                            }
                        )
                        // The Box anchors the tip at the top-start of the column under the icon;
                        // propagateMinConstraints false lets the tip measure at its own size.
                        Box(
                            contentAlignment = Alignment.TopStart,
                            propagateMinConstraints = false,
                            content = {
                                BiometricTipDropDown(isVisible.value) {
                                    // The dismiss callback flips the same flag, so closing the tip
                                    // this way also cancels the running timer through the effect
                                    // restart.
                                    isVisible.value = !isVisible.value
                                }
                            }
                        )
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                AnimatedVisibility(visible = enable) {
                }
            }
            Switch(
                checked = biometricEnable,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.padding(end = 8.dp)
            )
        }
    )
}
