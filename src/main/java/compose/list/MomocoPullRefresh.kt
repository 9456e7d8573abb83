/*
 * Draws a pull-to-refresh container that stacks a measured indicator (Lottie animation plus status
 * text) above the content, and moves both by the same pixel amount from the state's progress. The
 * extension modifier passes the Material pull-refresh gesture callbacks to the same state, which
 * the composable reads for refreshing and threshold status.
 */
package compose.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorviria.mobile.shoppingv2.android.R
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieConstants
import app.ui.theme2.MomoPalette

@Composable
fun MomocoPullRefresh(
    modifier: Modifier,
    pullRefreshState: MomocoPullRefreshState,
    content: @Composable () -> Unit
) {
    // Holds the measured indicator height in pixels; while it is 0, before the first measure,
    // neither the indicator nor the content is shifted.
    var pullOffset by remember { mutableIntStateOf(0) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { size ->
                pullRefreshState.height = size.height
                // The same measured height is also stored on the state, so the state and the
                // layout work from one value.
                pullOffset = size.height
            }
            .graphicsLayer {
                // At progress 0 the indicator sits one full height above the top; at progress 1 it
                // sits at the top. With height 200 and progress 0.25, translationY is -150.
                translationY = -pullOffset * (1 - pullRefreshState.progress)
            },
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.pullrefresh))
                // The animation loops forever, but only while the state reports refreshing.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.height(100.dp),
                    iterations = LottieConstants.IterateForever,
                    isPlaying = pullRefreshState.refreshing
                )
                Text(
                    text = when {
                        // Refreshing takes priority: once it is true, the refreshing text shows
                        // whether or not the threshold was reached.
                        pullRefreshState.refreshing.not() && pullRefreshState.thresholdReached.not() -> stringResource(R.string.pull_to_refresh_drag)
                        pullRefreshState.refreshing.not() && pullRefreshState.thresholdReached -> stringResource(R.string.pull_to_refresh_start_refresh)
                        else -> stringResource(R.string.pull_to_refresh_refreshing)
                    },
                    color = Color(MomoPalette.getPalette09().toULong()),
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.height(5.dp))
            }
        }
        // Content moves down by height × progress. For the example above that is 50 px, which is
        // exactly the indicator's bottom edge (-150 + 200), so the two never overlap.
        Box(modifier = Modifier
            .matchParentSize()
            .offset { IntOffset(0, (pullOffset * pullRefreshState.progress).toInt()) },
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
fun Modifier.pullRefresh(
    state: MomocoPullRefreshState,
    enabled: Boolean = true,
) = inspectable(
    inspectorInfo = debugInspectorInfo {
        name = "pullRefresh"
        properties["state"] = state
        properties["enabled"] = enabled
    }
) {
    // Release velocity is dropped because onRelease is called without it. When enabled is false,
    // the gesture modifier is turned off.
    pullRefresh({ state.onPull(it) }, { state.onRelease() }, enabled)
}
