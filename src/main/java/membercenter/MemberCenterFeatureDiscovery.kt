package membercenter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.BarPosition
import com.dorviria.mobile.shoppingv2.android.compose.FeatureDiscoveryBubble

/**
 * The member centre's feature discovery: while the state is dragging, one bubble at a time, first
 * the drag handler's (signed in), then the card's, then the phone recycling's, each pointing at its
 * element and dismissed into the state's next step. Written in Kotlin from the decompiled
 * MemberCenterFeatureDiscoveryKt.java, which stays out of the build as its second copy; the state's
 * dismiss steps are DraggableState's onDragFinished, onMember2 and onMember3.
 */
@Composable
fun MemberCenterFeatureDiscovery(featureDiscoveryPreference: MemberCenterFeatureDiscoveryPreference, state: DraggableState) {
    if (featureDiscoveryPreference.isLogin && featureDiscoveryPreference.showDragHandler && state.isDragging) {
        // The drag-handler bubble follows the debounced flow; the other two read dragStart or dragEnd.
        val placement = state.debounceFlow.collectAsState(null).value as androidx.compose.ui.layout.LayoutCoordinates?
        FeatureDiscoveryBubble(
            R.string.member_drag_intro_title, R.string.member_drag_intro_subtitle, placement, BarPosition.BOTTOM, 0.dp,
            inverted = false, onDismiss = remember(state) { { state.onDragFinished() } },
        )
    } else if (featureDiscoveryPreference.showMocard && state.isDragging) {
        FeatureDiscoveryBubble(
            R.string.member_plcc_intro_title, R.string.member_plcc_intro_subtitle, state.dragStart, BarPosition.BOTTOM, 0.dp,
            inverted = false, onDismiss = remember(state) { { state.onMember2() } },
        )
    } else if (featureDiscoveryPreference.showZallaNor && state.isDragging) {
        FeatureDiscoveryBubble(
            R.string.member_recycling_phone_title, R.string.member_recycling_phone_subtitle, state.dragEnd, BarPosition.BOTTOM, 0.dp,
            inverted = false, onDismiss = remember(state) { { state.onMember3() } },
        )
    }
}

/** The state is created once per call site and kept across recompositions. */
@Composable
fun rememberMemberCenterFeatureDiscoveryState(onNext: (DraggableState, String) -> Unit): DraggableState =
    remember { DraggableState(onNext) }
