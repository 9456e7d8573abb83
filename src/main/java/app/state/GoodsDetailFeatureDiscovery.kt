/*
 * Shows a two-step feature-discovery overlay on the goods detail screen, driven by a
 * CoordinateState. The top bubble is anchored at the start coordinates and closes through
 * state.dismiss. The bottom bubble is anchored at the end coordinates and ends through
 * state.finish.
 */
package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.BarPosition
import com.dorviria.mobile.shoppingv2.android.compose.ClipShape
import com.dorviria.mobile.shoppingv2.android.compose.FeatureDiscoveryBubble
import app.prefs2.AppPrefs

@Composable
fun GoodsDetailFeatureDiscovery(state: CoordinateState) {

    if (state.isShowTop) {
        FeatureDiscoveryBubble(
            titleRes = R.string.goods_detail_spec_intro_title,
            messageRes = R.string.goods_detail_spec_intro_subtitle,
            anchor = state.getStartCoordinates(),
            trianglePosition = BarPosition.BOTTOM,
            offsetDp = 0.dp,
            onDismiss = state::dismiss,
        )
    }

    if (state.isShowBottom) {
        FeatureDiscoveryBubble(
            titleRes = R.string.goods_detail_track_title,
            messageRes = R.string.goods_detail_track_subtitle,
            anchor = state.getEndCoordinates(),
            trianglePosition = BarPosition.BOTTOM,
            offsetDp = 70.dp,
            clipShape = ClipShape.CIRCLE,
            onDismiss = state::finish,
        )
    }

    if (!state.isShowTop && !state.isShowBottom && AppPrefs.instance.isShowMakeupFeatureDiscovery) {
        // When neither bubble is showing and the preference is set, dismiss runs once while this
        // branch stays in composition, since the Unit key never changes.
        LaunchedEffect(Unit) {
            state.dismiss()
        }
    }
}

@Composable
fun rememberGoodsDetailFeatureDiscoveryState(onFinish: () -> Unit): CoordinateState =
    remember {
        CoordinateState(
            onFinish
        )
    }
