package com.dorviria.mobile.shoppingv2.android.makeup

import android.graphics.Bitmap
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel

/**
 * Registers the camera route. The event is built once per entry; the cart callback ignores its
 * Context and opens the purchase sheet, and no thumbnail updater is given.
 */
fun NavGraphBuilder.makeupCameraScreen(
    makeupViewModel: MakeupViewModel,
    onNavigateToMakeupCaptureScreen: () -> Unit,
    onNavigateToMakeupPhotoScreen: () -> Unit,
    onCloseMakeup: () -> Unit,
    showPurchaseDialog: () -> Unit
) {
    composable(MakeupRoute.MAKEUP_CAMERA.route) {
        val event = remember {
            MakeupCameraEvent(
                onNavigateToMakeupCaptureScreen, onNavigateToMakeupPhotoScreen, { _ -> showPurchaseDialog() }, onCloseMakeup,
                { bitmap: Bitmap -> makeupViewModel.setGoodsImage(bitmap) }, { makeupViewModel.loadSkuHandler() },
                { }, { show: Boolean -> makeupViewModel.setFilterEnabled(show) }, { _: String -> },
                { on: Boolean -> makeupViewModel.setDisabledFlag(on) }
            )
        }
        // The three base-class hooks are set again on every pass.
        event.syncGoodsTypeWithMakeupCode = { index: Any?, code: Any? -> makeupViewModel.selectMakeupCode(index as Int, code as String) }
        event.updateMakeupGoodIndex = { index: Any? -> makeupViewModel.highlightProduct(index as Int) }
        event.updateMakeupPhotoUriAndPhoto = { uri: Any?, bitmap: Any? -> makeupViewModel.setMakeupPhoto(uri as String, bitmap as Bitmap?) }
        MakeupCameraScreen(makeupViewModel.makeupState, event)
    }
}

fun NavController.navigateToMakeupCamera(navOptions: NavOptions? = null) {
    navigate(MakeupRoute.MAKEUP_CAMERA.route, navOptions)
}

/** Registers the capture route: the captured picture over the goods name, back and save. */
fun NavGraphBuilder.makeupCaptureScreen(
    makeupViewModel: MakeupViewModel,
    onNavigateToMakeupCameraScreen: () -> Unit,
    savePhoto: (Bitmap) -> Unit
) {
    composable(MakeupRoute.MAKEUP_CAPTURE.route) {
        val event = remember { MakeupCaptureEvent(onNavigateToMakeupCameraScreen) { bitmap: Bitmap -> savePhoto(bitmap) } }
        MakeupCaptureScreen(makeupViewModel.goodsInfoState, event)
    }
}

fun NavController.navigateToMakeupCapture(navOptions: NavOptions? = null) {
    navigate(MakeupRoute.MAKEUP_CAPTURE.route, navOptions)
}

/**
 * Registers the photo route. The event is built once per entry (its cart slot opens the purchase
 * sheet); the three base-class hooks are set again on every pass.
 */
fun NavGraphBuilder.makeupPhotoScreen(
    makeupViewModel: MakeupViewModel,
    onNavigateToMakeupCameraScreen: () -> Unit,
    savePhoto: (Bitmap?) -> Unit,
    showPurchaseDialog: () -> Unit
) {
    composable(MakeupRoute.MAKEUP_PHOTO.route) {
        val event = remember {
            MakeupPhotoEvent(
                onNavigateToMakeupCameraScreen, BackToCameraAction(showPurchaseDialog), SavePhotoAction(savePhoto),
                ClosePurchaseDialogRef(makeupViewModel), ShowNoFaceDialogRef(makeupViewModel), UpdateThumbNailCallback.INSTANCE
            )
        }
        event.syncGoodsTypeWithMakeupCode = { index: Any?, code: Any? -> makeupViewModel.selectMakeupCode(index as Int, code as String) }
        event.updateMakeupGoodIndex = { index: Any? -> makeupViewModel.highlightProduct(index as Int) }
        event.updateMakeupPhotoUriAndPhoto = UpdateMakeupPhotoRef(makeupViewModel)
        MakeupPhotoScreen(makeupViewModel.productListState, event)
    }
}

fun NavController.navigateToMakeupPhoto(navOptions: NavOptions? = null) {
    navigate(MakeupRoute.MAKEUP_PHOTO.route, navOptions)
}
