package app.member.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import app.ui.theme2.MomoPalette
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The biometric switch's info tip: a popup that fades and scales in under the info icon, centred on
 * it, and says the authentication is supported on some devices only. Written in Kotlin from the
 * decompiled BiometricTipDropDownKt.java with TipAnimatedContent, TipSizeCallback and its singletons'
 * lambda (out of the build as its second copy); the bubble is drawn on a rounded shape, as
 * app/shape/BubbleShape is not in the build.
 */
@Composable
fun BiometricTipDropDown(visible: Boolean, onDismiss: () -> Unit = {}) {
    val offset = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    val transitionState = remember { MutableTransitionState(false) }
    transitionState.targetState = visible
    // The popup stays in composition while the tip is shown or still animating out.
    if (transitionState.currentState || transitionState.targetState) {
        Popup(offset = IntOffset(offset.intValue, 0), onDismissRequest = onDismiss) {
            AnimatedVisibility(
                visibleState = transitionState,
                enter = fadeIn(tween(120)) + scaleIn(tween(120)),
                exit = fadeOut(tween(240)) + scaleOut(tween(240)),
            ) {
                Box(modifier = Modifier.padding(top = 10.dp)) {
                    Surface(
                        modifier = Modifier.onSizeChanged { size ->
                            offset.intValue = -size.width / 2 + with(density) { 12.dp.roundToPx() } - 1
                        },
                        shape = RoundedCornerShape(8.dp),
                        color = Color(MomoPalette.getPalette41().toULong()),
                        elevation = 2.dp,
                    ) {
                        Text(
                            text = stringResource(R.string.support_authentication_on_some_devices),
                            modifier = Modifier.padding(horizontal = 25.dp, vertical = 10.dp),
                            color = Color(MomoPalette.getPalette42().toULong()),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}
