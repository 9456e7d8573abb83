/*
 * Shows the coupon transfer screen inside a modal bottom sheet that lists transfer targets.
 * Picking a target passes its index to the model and hides the sheet. Confirming stores the target
 * on the model and raises a confirmation dialog. That dialog's OK button calls
 * deleteTransferTarget, and its Cancel button only closes it.
 */
package coupon.transfer.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.coupon.transfer.TransferCouponActivityScreen
import app.coupon.transfer.transferTargetSheet
import app.ui.theme2.defaultColors
import com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TransferCouponScreen(
    model: TransferCouponViewModel = viewModel()
) {
    // hide() on the sheet state is a suspend call and the click listeners are not, so they launch
    // it in this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    // With skipHalfExpanded set to true, the sheet moves straight between hidden and fully
    // expanded.
    val sheetState = androidx.compose.material.rememberModalBottomSheetState(
        initialValue = androidx.compose.material.ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Despite its name, this flag controls the confirmation dialog, not the bottom sheet. It lives
    // only as long as the composition.
    var showSheet by remember { mutableStateOf(false) }

    // The confirm listener does not hide the sheet; it only sets the dialog flag and the model's
    // target.
    ModalBottomSheetLayout(
        sheetContent = {
            transferTargetSheet(
                modifier = Modifier.navigationBarsPadding(),
                targetSelectedListener = { index ->
                    model.selectTarget(index)
                    coroutineScope.launch { sheetState.hide() }
                },
                confirmClickListener = { target ->
                    showSheet = true
                    model.transferTarget = target
                },
                onBackButtonClicked = { coroutineScope.launch { sheetState.hide() } }
            )
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    ) {
        // The Scaffold's padding is passed to the content so it is not laid out under the top bar.
        Scaffold(
            topBar = TransferCouponComposables.getTopBarLambda()
        ) { paddingValues ->
            TransferCouponActivityScreen(
                modifier = Modifier.padding(paddingValues),
                bottomSheetState = sheetState
            )
        }

        // Confirmation dialog shown once a transfer target has been chosen
        if (showSheet) {
            MaterialTheme(colors = defaultColors) {
                // onDismissRequest does nothing, so only the two buttons can clear the flag and
                // close the dialog.
                androidx.compose.material.AlertDialog(
                    onDismissRequest = { },
                    confirmButton = {
                        androidx.compose.material.TextButton(
                            onClick = {
                                showSheet = false
                                model.deleteTransferTarget()
                            },
                            content = TransferCouponComposables.getOkButtonLambda()
                        )
                    },
                    dismissButton = {
                        androidx.compose.material.TextButton(
                            onClick = { showSheet = false },
                            content = TransferCouponComposables.getCancelButtonLambda()
                        )
                    },
                    text = TransferCouponComposables.getConfirmDeleteTitleLambda()
                )
            }
        }
    }
}
