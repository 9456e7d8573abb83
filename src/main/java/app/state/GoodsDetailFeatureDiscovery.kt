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

    if (state.showTop) {
        FeatureDiscoveryBubble(
            title = R.string.goods_detail_spec_intro_title,
            subTitle = R.string.goods_detail_spec_intro_subtitle,
            coordinates = state.startCoordinates,
            barPosition = BarPosition.BOTTOM,
            barOffsetDp = 0.dp,
            isHighlight = false,
            onDismiss = state::onPurchaseButtonFeatureDiscoveryDismissed,
        )
    }

    if (state.showBottom) {
        FeatureDiscoveryBubble(
            title = R.string.goods_detail_track_title,
            subTitle = R.string.goods_detail_track_subtitle,
            coordinates = state.endCoordinates,
            barPosition = BarPosition.BOTTOM,
            barOffsetDp = 70.dp,
            clipShape = ClipShape.CIRCLE,
            isHighlight = false,
            onDismiss = state::onTrackButtonFeatureDiscoveryDismissed,
        )
    }

    // Runs only when neither bubble is showing and the makeup discovery flag is set. Keyed on
    // Unit, the effect fires once when this branch enters composition, not on every recomposition,
    // and fires again only if the branch leaves and re-enters.
    if (!state.showTop && !state.showBottom && AppPrefs.instance.isShowMakeupFeatureDiscovery) {
        LaunchedEffect(Unit) {
            state.onPurchaseButtonFeatureDiscoveryDismissed()
        }
    }
}

/**
 * Remembered without keys, so the state and the onFinish it first captured live for the whole
 * composition; a different onFinish passed later is ignored.
 */
@Composable
fun rememberGoodsDetailFeatureDiscoveryState(onFinish: () -> Unit): CoordinateState =
    remember {
        CoordinateState(
            onFinish = onFinish
        )
    }
