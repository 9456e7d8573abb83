package app.coupon.transfer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme2.MomoPalette
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.clearFocusOnKeyboardDismiss

private fun paletteColor(value: Long): Color = Color(value.toULong())

/** The labels' dark grey. */
private val labelColor: Color get() = paletteColor(MomoPalette.getPalette11())

/** The recent-target link's blue. */
private val linkColor: Color get() = paletteColor(MomoPalette.getPalette23())

/**
 * Transfer form card: a title, a name row, a phone row, an optional recent-target link and a
 * confirm button, enabled only when both fields have text.
 */
@Composable
fun TransferCouponTextFieldCard(
    name: String = "",
    onNameChange: (String) -> Unit = {},
    phone: String = "",
    onPhoneChange: (String) -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
    showSuggestRecentTransferTargetButton: Boolean = true,
    onRecentTransferClick: () -> Unit = {},
    onConfirmTransferButtonClick: () -> Unit = {}
) {
    Surface(shape = RoundedCornerShape(8.dp)) {
        Column(
            modifier = Modifier.padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            Text(
                text = stringResource(R.string.transfer_textfield_title),
                color = labelColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            val enabledState = remember { mutableStateOf(true) }
            val enabled by enabledState
            val textStyle = TextStyle.Default.copy(fontSize = 15.sp)
            Row(modifier = Modifier.height(20.dp)) {
                Text(
                    text = stringResource(R.string.textfield_name),
                    modifier = Modifier.width(50.dp),
                    color = labelColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                BasicTextField(
                    value = name,
                    onValueChange = onNameChange,
                    modifier = Modifier.weight(1f).clearFocusOnKeyboardDismiss()
                        .onFocusChanged { if (it.isFocused) onFocusChanged(true) },
                    enabled = enabled,
                    textStyle = textStyle,
                    singleLine = true,
                    cursorBrush = SolidColor(MaterialTheme.colors.primary),
                    decorationBox = { innerTextField ->
                        if (name.isEmpty()) {
                            Text(
                                text = stringResource(R.string.name_textfield_hint),
                                color = paletteColor(MomoPalette.getPalette16()),
                                fontSize = 15.sp
                            )
                        }
                        innerTextField()
                    }
                )
                AnimatedVisibility(visible = name.isNotEmpty()) {
                    ClearIcon("clear_name") { onNameChange("") }
                }
                if (showSuggestRecentTransferTargetButton) {
                    val focusManager = LocalFocusManager.current
                    Spacer(modifier = Modifier.width(7.dp))
                    Text(
                        text = stringResource(R.string.recent_transfer_target),
                        modifier = Modifier.clickable {
                            focusManager.clearFocus()
                            onRecentTransferClick()
                        },
                        color = linkColor,
                        fontSize = 15.sp
                    )
                }
            }
            Divider()
            Row(modifier = Modifier.height(20.dp)) {
                Text(
                    text = stringResource(R.string.textfield_phone),
                    modifier = Modifier.width(50.dp),
                    color = labelColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                BasicTextField(
                    value = phone,
                    onValueChange = onPhoneChange,
                    modifier = Modifier.weight(1f).clearFocusOnKeyboardDismiss()
                        .onFocusChanged { if (it.isFocused) onFocusChanged(true) },
                    enabled = enabled,
                    textStyle = textStyle,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                    cursorBrush = SolidColor(MaterialTheme.colors.primary),
                    decorationBox = { innerTextField ->
                        if (phone.isEmpty()) {
                            Text(
                                text = stringResource(R.string.phone_textfield_hint),
                                color = paletteColor(MomoPalette.getPalette16()),
                                fontSize = 15.sp
                            )
                        }
                        innerTextField()
                    }
                )
                Spacer(modifier = Modifier.width(8.dp))
                AnimatedVisibility(visible = phone.isNotEmpty()) {
                    ClearIcon("clear_phone") { onPhoneChange("") }
                }
            }
            Divider()
            Crossfade(targetState = name.isNotEmpty() && phone.isNotEmpty()) { filled ->
                Button(
                    onClick = onConfirmTransferButtonClick,
                    modifier = Modifier.height(48.dp).fillMaxWidth(),
                    enabled = filled,
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                        disabledBackgroundColor = paletteColor(MomoPalette.getPalette26()),
                        disabledContentColor = paletteColor(MomoPalette.getPalette13())
                    )
                ) {
                    Text(
                        text = stringResource(R.string.confirm_transfer),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/** A row's clear button: the whole 20dp box is the tap target. */
@Composable
private fun ClearIcon(description: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false, radius = 15.dp),
            onClick = onClick
        )
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_topbar_search_clear),
            contentDescription = description,
            modifier = Modifier.size(20.dp).align(Alignment.Center),
            tint = paletteColor(MomoPalette.getPalette16())
        )
    }
}
