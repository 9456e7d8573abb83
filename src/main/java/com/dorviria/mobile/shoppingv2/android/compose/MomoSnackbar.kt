/*
 * Shows a short feedback message with an icon in a rounded dark box that fades in, stays for 1500
 * ms, then fades out. The first overload reads the message from a BottomSheetStateHolder and
 * passes that holder's clearSnackbar as the dismiss callback. The second does the work: one shared
 * MutableTransitionState drives the visibility animation. One effect flips that state when a new
 * message arrives, and another watches it to report when the fade-out has finished.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * @param modifier modifiers
 * @param momoAppState 頁面狀態 Holder
 * @param offsetMarginToBottom 訊息與要顯示的最下方（畫面下方或 Bottom Sheet Header）間的距離
 */
@Composable
fun MomoSnackbar(
    modifier: Modifier = Modifier,
    momoAppState: BottomSheetStateHolder,
    offsetMarginToBottom: Dp = 0.dp,
) {
    // Passes a method reference, so the holder's clearSnackbar runs only after the message has
    // fully faded out.
    MomoSnackbar(
        modifier = modifier,
        type = momoAppState.snackbarInfo,
        bottomOffset = offsetMarginToBottom,
        onDismiss = momoAppState::clearSnackbar,
    )
}

/**
 * @param modifier modifiers
 * @param type 要呈現的訊息種類
 * @param bottomOffset 訊息與要顯示的最下方（畫面下方或 Bottom Sheet Header）間的距離
 * @param onDismiss 訊息完全不見的 callback
 */
@Composable
fun MomoSnackbar(
    modifier: Modifier = Modifier,
    type: FeedbackMessage,
    bottomOffset: Dp = 0.dp,
    onDismiss: () -> Unit = {},
) {
    // Starts hidden and is remembered across recompositions, so both effects below read and write
    // the same state.
    val visibleState = remember {
        MutableTransitionState(false)
    }

    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .offset {
                    // A positive y offset moves the box down. The Dp value is turned into pixels
                    // and truncated; for example, 16.dp at density 2.0 gives 32 px.
                    IntOffset(0, bottomOffset.toPx().toInt())
                },
            contentAlignment = Alignment.TopStart,
        ) {
            Surface(
                modifier = Modifier
                    .align(Alignment.Center),
                shape = RoundedCornerShape(5.dp),
                color = Color(0xBF000000),
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(type.iconResId),
                        contentDescription = "snackbar_image",
                        modifier = Modifier.size(35.dp),
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // A msgResId of 0 means there is no string resource, so the raw msg text is
                    // shown instead.
                    val txt = if (type.msgResId != 0) {
                        stringResource(type.msgResId)
                    } else {
                        type.msg
                    }
                    Text(
                        text = txt,
                        color = Color.White,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
    // Keyed on the message's uuid, so each new message cancels any running timer and restarts the
    // show-wait-hide cycle, even when the content is identical.
    LaunchedEffect(type.uuid) {
        // The empty message never makes the snackbar visible.
        if (type == FeedbackMessage.EmptyMessage.EMPTY) {
            return@LaunchedEffect
        }
        visibleState.targetState = true
        delay(1500)
        visibleState.targetState = false
    }
    // Re-runs whenever the animation starts or settles. onDismiss fires only once it has settled
    // in the hidden state, which is after the fade-out completes.
    LaunchedEffect(visibleState.isIdle) {
        if (visibleState.isIdle && !visibleState.currentState) {
            onDismiss()
        }
    }
}
