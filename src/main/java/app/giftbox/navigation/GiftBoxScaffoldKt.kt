/*
 * Builds the gift box screen as a modal bottom sheet around a scaffold, with one navigation
 * controller driving the top bar and the body. The current back stack entry chooses the top bar
 * title and decides whether a tappable text appears that opens the sheet; the sheet's own callback
 * hides it again. Showing and hiding the sheet are suspend calls, so both run on one coroutine
 * scope remembered by this composable. The same controller is handed to the navigation host and to
 * the deep link handler for new intents, so routes opened by either path update the title here.
 */
package app.giftbox.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import alarm.ContextUtils
import app.ui.theme2.LocalContentColors
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.OnNewIntentDeepLinkHandler
import gift.GiftDescriptionSheet
import kotlinx.coroutines.launch
import topbar.TopBarStyle
import app.giftbox.navigation.GiftBoxRoute.GIFT_BOX
import app.giftbox.navigation.GiftBoxRoute.GIFT_RECEIVE_DETAIL
import app.giftbox.navigation.GiftBoxRoute.GIFT_SEND_DETAIL

@Composable
@ExperimentalMaterialApi
fun GiftBoxScaffold() {
    // The sheet starts hidden, and because skipHalfExpanded is true, show() goes straight to fully
    // expanded with no half-open stop in between.
    val modalSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
    )

    // This scope is tied to this composable's place in the composition, so a show or hide
    // animation still running is cancelled when the screen leaves.
    val scope = rememberCoroutineScope()

    ModalBottomSheetLayout(
            sheetState = modalSheetState,
            modifier = Modifier,
            sheetContent = {
                GiftDescriptionSheet(modifier = Modifier.navigationBarsPadding()
                ) {
                    // GiftDescriptionSheet invokes this trailing lambda as its close action, and
                    // it must launch a coroutine because hide() suspends until the animation ends.
                    scope.launch { modalSheetState.hide() }
                }
            },
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            content = {

                val context = LocalContext.current
                val navController = rememberNavController()
                val navBackStackEntry by navController.currentBackStackEntryAsState()


                val title = remember {
                    // Reading the delegated navBackStackEntry inside derivedStateOf makes the
                    // title recompute whenever the back stack changes, and remember keeps that
                    // single derived state across recompositions. For example, navigating to the
                    // send detail route changes the route to GIFT_SEND_DETAIL.routePattern and
                    // yields giftbox_send_title.
                    derivedStateOf {
                        // The route is the destination's pattern string, not a path with arguments
                        // filled in, so it can match the routePattern constants directly.
                        when (navBackStackEntry?.destination?.route) {
                            GIFT_BOX.routePattern           -> {
                                R.string.giftbox_title
                            }
                            GIFT_SEND_DETAIL.routePattern   -> {
                                R.string.giftbox_send_title
                            }
                            GIFT_RECEIVE_DETAIL.routePattern -> {
                                R.string.giftbox_receive_title
                            }
                            else                            -> {
                                // A null entry (before the graph has a current destination) or any
                                // route not listed above falls back to the gift box title.
                                R.string.giftbox_title
                            }
                        }
                    }
                }

                Scaffold(
                        topBar = @Composable {
                            CymeTorCompact(
                                    TopBarStyle.Default,
                                    Modifier.statusBarsPadding(),
                                    onBackClick = {
                                        if (!navController.popBackStack()) {
                                            // When popBackStack() returns false, the host activity is
                                            // finished; if findActivity returns null, the back
                                            // click has no effect.
                                            ContextUtils.findActivity(context)?.finish()
                                        }
                                    },
                                    title = stringResource(title.value),
                                    titleContent = {
                                        if (navBackStackEntry?.destination?.route == GIFT_BOX.routePattern) {
                                            // Only the gift box route shows this text, so the
                                            // sheet can be opened from the top bar on that screen
                                            // alone. The ripple is unbounded with a 24 dp radius,
                                            // and the colour is built from the theme's onSurface
                                            // value converted to the packed ULong form that Color
                                            // takes.
                                            Text(
                                                    modifier = Modifier.clickable(
                                                            interactionSource = remember { MutableInteractionSource() },
                                                            indication = ripple(bounded = false, radius = 24.dp),
                                                            onClick = {
                                                                scope.launch { modalSheetState.show() }
                                                            }),
                                                    text = stringResource(id = R.string.giftbox_top_button),
                                                    color = Color(LocalContentColors.current.onSurface.toULong())
                                            )
                                        }
                                    },
                                    showNavigation = true
                            )
                        },
                        bottomBar = {},
                        content = { innerPadding ->
                            GiftNavHost(
                                    navController = navController,
                                    modifier = Modifier.padding(innerPadding)
                            )
                        },
                )
                OnNewIntentDeepLinkHandler(navController)
            })

}
