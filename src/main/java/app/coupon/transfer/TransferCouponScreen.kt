/*
 * Builds the coupon transfer screen in Compose and connects it to TransferCouponViewModel.
 * TransferCouponActivityScreen reads the view model's fields and routes events. A multi-target
 * event opens a fragment bottom sheet for picking a target. Confirming a pick sets submitting,
 * which shows a confirm dialog whose OK calls transferCoupon. A separate alert, driven by
 * TransferCouponScreenState, shows result messages and, on Success, finishes the activity with
 * RESULT_OK. TransferCouponScreen itself holds no state and only renders the values and callbacks
 * it is given.
 */
package app.coupon.transfer

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dorviria.mobile.domain.data.model.coupon.MyCouponListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.MomoSnackbar
import com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponMessage
import com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponViewModel
import com.dorviria.ui.bottomsheet.ImageRadioBottomSheetV2
import app.ui.theme2.AppPalette
import app.ui.theme2.Palette24
import app.ui.theme2.MomoTheme
import app.ui.theme2.ColorSource
import app.ui.theme2.MomoLightColors
import alarm.ContextUtils
import pl.ConsumeEvent
import app.util.color as colorOf
import extensions.stringOf
import util.DimensionUtil
import kotlinx.coroutines.launch

/**
 * remember has no keys, so the state object is built once for this composition position; later
 * calls with a different viewModel or context keep the first instance.
 */
@Composable
fun rememberActivityScreenState(
    viewModel: TransferCouponViewModel = viewModel(),
    context: Context = LocalContext.current
): TransferCouponScreenState =
    remember {
        TransferCouponScreenState(
            viewModel = viewModel,
            context = context
        )
    }

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun TransferCouponActivityScreen(
    modifier: Modifier = Modifier,
    bottomSheetState: ModalBottomSheetState,
    viewModel: TransferCouponViewModel = viewModel()
) {
    // bottomSheetState.show() is a suspend call, so the click callback launches it in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    // Called without arguments, so it uses the default viewModel() lookup rather than the
    // viewModel parameter passed to this screen.
    val screenState = rememberActivityScreenState()

    val context = LocalContext.current
    // The controller can be null, hence the safe call when hiding the keyboard before the sheet
    // opens.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Lets the user pick one of several matching transfer targets
    ConsumeEvent(
        viewModel.messageDialog,
        viewModel::clearMessageDialog
    ) { (isShow, targetList) ->
        if (isShow) {
            // The sheet needs a FragmentManager; if the context is not an AppCompatActivity,
            // nothing is shown for this event.
            val manager = (context as? AppCompatActivity)?.supportFragmentManager ?: return@ConsumeEvent
            ImageRadioBottomSheetV2.build {
                title = context.stringOf(R.string.transfer_select_multi_target_title)
                titleColor = context.colorOf(R.color.grey_454545)
                enabled = true
                // Adds one radio item per target, in list order, so the listener's position
                // indexes straight back into targetList.
                targetList.forEach { info ->
                    addItem {
                        // The row title is the name and phoneNoHide separated by three spaces.
                        title = "${info.name}   ${info.phoneNoHide}"
                        titleSize = 15f
                        titleColor = R.color.gray_454545
                        // The resource string is used as a format pattern, with info.id filling
                        // its placeholder.
                        subTitle = context.stringOf(R.string.multi_target_customer_number).format(info.id)
                        subTitleSize = 15f
                        subTitleColor = R.color.gray_454545
                        iconRes = R.drawable.radio_momo_color_selector
                        // Tapping an item does not submit. It rebinds the sheet's bottom button,
                        // so pressing that button acts on the last tapped position. Pressing it
                        // stores that target, sets submitting to raise the confirm dialog, and
                        // closes the sheet.
                        listener = { _, position ->
                            this@build.bottomButton.listener = { dialog ->
                                viewModel.submitting = true
                                viewModel.updateTargetInfo(targetList[position])
                                dialog.dismiss()
                            }
                        }
                    }
                }
                // The sheet's extra button is labelled with text_ok. Its padding Rect takes left,
                // top, right and bottom, giving 15 horizontally and 10 vertically through
                // DimensionUtil.dp.
                cancelButton {
                    text = context.stringOf(R.string.text_ok)
                    textColor = R.color.gray_888
                    rounded = true
                    val horizontal = DimensionUtil.dp(15)
                    val vertical = DimensionUtil.dp(10)
                    padding = Rect(horizontal, vertical, horizontal, vertical)
                }
            }.show(manager, null)
        }
    }

    // The Box lets the snackbar draw over the form instead of being laid out after it.
    Box {
        // The recent-target button is shown only while viewModel.targetList is non-empty. Any
        // focus change clears the selection, whatever the Boolean focus value is.
        TransferCouponScreen(
            modifier = modifier,

            onSelectSupportName = {
                keyboardController?.hide()
                scope.launch { bottomSheetState.show() }
            },

            onNameInput = viewModel::onNameInput,
            onPhoneInput = viewModel::onPhoneInput,
            onCheckChange = { viewModel.clearSelection() },
            onCheckTransfer = {
                if (viewModel.validateInput()) {

                    // Validation data is requested only after validateInput accepts the input.
                    viewModel.checkTransfer()
                }
            },
            name = viewModel.targetName,
            phone = viewModel.phoneNo,
            targetList = viewModel.targetList.isNotEmpty(),
            notice = viewModel.notices,
            couponData = viewModel.coupon
        )
        // The negative offset of 28dp moves the snackbar by that amount relative to its default
        // bottom position.
        MomoSnackbar(
            type = viewModel.dialogState,
            bottomOffset = (-28).dp
        )
    }

    // The alert's onDismissRequest does nothing, so back presses or outside taps cannot close it;
    // only OK calls onDismissAlert.
    if (screenState.isNotIdle()) {
        MaterialTheme(colors = MomoLightColors) {
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = {
                        if (viewModel.uiState == TransferCouponMessage.Success) {
                            // If findActivity returns null, no result is set and nothing finishes,
                            // but the alert is still dismissed by the next call.
                            ContextUtils.findActivity(context)?.setResult(Activity.RESULT_OK)
                            ContextUtils.findActivity(context)?.finish()
                        }
                        screenState.onDismissAlert()
                    }) {
                        Text(text = stringResource(R.string.text_ok))
                    }
                },
                text = {
                    Text(text = screenState.getAlertMessage())
                }
            )
        }
    }

    // This dialog appears once a target is chosen from the bottom sheet. OK clears submitting
    // before calling transferCoupon, so the dialog is gone on the next recomposition. Cancel only
    // clears the flag and leaves the chosen target in place.
    if (viewModel.submitting) {
        MaterialTheme(colors = MomoLightColors) {
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.submitting = false
                        viewModel.transferCoupon()
                    }) {
                        Text(text = stringResource(R.string.text_ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { viewModel.submitting = false }) {
                        Text(text = stringResource(R.string.text_cancel))
                    }
                },
                title = { Text(text = stringResource(R.string.transfer_coupon_confirm_title)) },
                text = { Text(text = stringResource(R.string.transfer_coupon_confirm_message)) }
            )
        }
    }
}

/**
 * Every argument except couponData has a default, so a caller such as the preview can render the
 * layout with the coupon alone.
 */
@Composable
fun TransferCouponScreen(
    couponData: MyCouponListResult.Coupon,
    modifier: Modifier = Modifier,
    name: String = "",
    onNameInput: (String) -> Unit = {},
    phone: String = "",
    onPhoneInput: (String) -> Unit = {},
    onCheckChange: (Boolean) -> Unit = {},
    targetList: Boolean = true,
    onSelectSupportName: () -> Unit = {},
    onCheckTransfer: () -> Unit = {},
    notice: String = ""
) {
    Column(
        modifier = modifier
            .background(Palette24)
            .fillMaxWidth()
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start
    ) {


        // Null coupon strings become empty, a null isExpiring counts as not expiring, and a null
        // canTransfer counts as enabled. The card's own transfer control is hidden and isAvailable
        // is fixed to false on this screen.
        CouponCard(
            isExpiringSoon = couponData.isExpiring == true,
            discountInfo = couponData.discountInfo.orEmpty(),
            discountThresholdTitle = couponData.discountThresholdTitle.orEmpty(),
            discountThresholdContent = couponData.discountThresholdContent.orEmpty(),
            discountBgColor = couponData.discountBgColor.orEmpty(),
            discountTxtColor = couponData.discountTxtColor.orEmpty(),
            date = couponData.date.orEmpty(),
            title = couponData.title.orEmpty(),
            warning = couponData.warning.orEmpty(),
            transferBgColor = couponData.transferBgColor.orEmpty(),
            transferBorderColor = couponData.transferBorderColor.orEmpty(),
            transferTxtColor = couponData.transferTxtColor.orEmpty(),
            applicableBgColor = couponData.applicableBgColor.orEmpty(),
            applicableBorderColor = couponData.applicableBorderColor.orEmpty(),
            applicableTxtColor = couponData.applicableTxtColor.orEmpty(),
            isTransferVisible = false,
            isAvailable = false,
            isTransferEnabled = couponData.canTransfer ?: true
        )
        // Field edits, focus changes and button clicks are forwarded unchanged to the caller's
        // callbacks.
        TransferCouponTextFieldCard(
            name = name,
            onNameChange = onNameInput,
            phone = phone,
            onPhoneChange = onPhoneInput,
            onFocusChanged = onCheckChange,
            showSuggestRecentTransferTargetButton = targetList,
            onRecentTransferClick = onSelectSupportName,
            onConfirmTransferButtonClick = onCheckTransfer
        )
        // The notice is passed with a leading newline so it starts on its own line after the
        // resource text; an empty notice still adds that line break.
        Text(
            text = stringResource(R.string.transfer_notice, "\n$notice"),
            fontSize = 13.sp,
            color = AppPalette.palette13,
            lineHeight = 25.sp
        )
    }
}

@Preview
@Composable
fun TransferCouponScreenPreview() {
    // Sample coupon for the preview; fields not set here keep the constructor defaults, so the
    // card shows, for example, canTransfer as null and thus enabled.
    val mockData = MyCouponListResult.Coupon(
        couponNo = "1",

        applicableBgColor = "#FB4343",
        applicableBorderColor = "#FB4343",
        applicableTxtColor = "#FFFFFF",

        date = "12/01 00:00~12/14",
        discountBgColor = "#FB4343",

        discountInfo = "2000元",
        discountThresholdContent = "限大家電指定",
        discountThresholdTitle = "單品滿2000元使用",
        discountTxtColor = "#FFFFFF",

        title = "23:59會員專屬美妝79折價券",

        transferBgColor = "#FFFFFF",
        transferBorderColor = "#FB4343",
        transferTxtColor = "#FB4343",

        warning = "※部分商品適用，請依商品頁顯示為主"
    )


    // The preview wraps the screen in MomoTheme with the custom color source, which supplies the
    // palette for the rendered preview.
    MomoTheme(ColorSource.Custom.INSTANCE) {
        TransferCouponScreen(
            couponData = mockData
        )
    }
}
