/*
 * Builds the my-coupon screen: a modal bottom sheet wraps a scaffold that has a title bar, a
 * bottom navigation bar and the coupon content. The sheet state and coroutine scope are shared by
 * two callers. Tapping the rule text in the title opens the sheet, and the sheet's own dismiss
 * callback closes it. The back action finishes the hosting activity when one can be found from the
 * context, and does nothing otherwise.
 */
package app.coupon

import alarm.ContextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.coupon.transfer.CouponNoticeSheet
import app.coupon.transfer.MyCouponActivityScreen
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact
import app.ui.theme2.MomoTheme
import app.ui.theme2.primaryText
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import kotlinx.coroutines.launch

/**
 * The opt-ins cover the experimental modal sheet APIs and testTagsAsResourceId.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun MyCouponScaffold() {
    // The sheet starts hidden, so it appears only after the rule text is tapped; remember keeps
    // this state across recompositions.
    val sheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // show() and hide() suspend while the sheet animates, so click callbacks launch them in this
    // scope, which is cancelled when the composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Only the top corners are rounded because the sheet rises from the bottom edge.
    val sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    // Wrapping the whole Scaffold lets the sheet and its scrim cover both bars, not just the
    // content.
    ModalBottomSheetLayout(
        sheetContent = {
            CouponNoticeSheet(
                modifier = Modifier.fillMaxWidth(),
                onDismiss = {
                    coroutineScope.launch {
                        // Closes the sheet from inside its content, using the same state that the
                        // title text opens.
                        sheetState.hide()
                    }
                }
            )
        },
        modifier = Modifier.semantics(
            mergeDescendants = false,
        ) {
            // Exposes test tags as resource ids to UI automation for this subtree;
            // mergeDescendants = false keeps each child's semantics separate.
            testTagsAsResourceId = true
        },
        sheetShape = sheetShape,
        sheetState = sheetState
    ) {
        // The content lambda receives padding sized to the bars, so the coupon screen is not drawn
        // beneath them.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                val context = LocalContext.current
                CymeTorCompact(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(id = R.string.my_coupon),
                    onBackClick = {
                        ContextUtils.findActivity(context)?.finish()
                    },
                    currentTopBarStyle = CouponBottomBarStyle.defaultStyle,
                    titleContent = {
                        val text = stringResource(id = R.string.coupon_rule_descrption)
                        val primaryColor = MomoTheme.colors.primaryText
                        val interactionSource = remember {
                            // Remembered so one source survives recompositions; paired with the
                            // unbounded 24dp ripple, the press effect is a circle not clipped to
                            // the text bounds.
                            MutableInteractionSource()
                        }
                        Text(text = text,
                            color = primaryColor,
                            modifier = Modifier.clickable(
                                indication = ripple(bounded = false, radius = 24.dp),
                                interactionSource = interactionSource,
                                onClick = {
                                    coroutineScope.launch {
                                        // Opens the notice sheet defined in sheetContent above.
                                        sheetState.show()
                                    }
                                }
                            )
                        )
                    },
                )
            },
            bottomBar = {
                materialMomoBottomBarCompact(BottomNavItem.MemberNavItem, Modifier.navigationBarsPadding())
            },
        ) { padding ->
            MyCouponActivityScreen(Modifier.padding(padding))
        }
    }
}
