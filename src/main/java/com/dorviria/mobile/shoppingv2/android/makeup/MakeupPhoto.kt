/*
 * Applies makeup effects to a still photo and shows it with a product picker and an action bar. A
 * photo path comes from the gallery picker or from uiState.makeupPhotoUri and goes to
 * processSelectedImage. That function first builds a PhotoMakeup, then a VtoApplier, loads the
 * bitmap with Glide and hands it to BitmapLoadCallback, which runs detectFace. If a face is found,
 * one is chosen and the default makeup sets are applied; if not, the no-face dialog opens. All
 * steps share one MakeupPhotoState, which holds the bitmap, the SDK objects, the image path,
 * isProcessing (used as the camera-permission flag) and isBusy (shows the settings dialog).
 */
package com.dorviria.mobile.shoppingv2.android.makeup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import coil.compose.rememberAsyncImagePainter
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchGalleryActivity
import com.renvivel.perfectlib.FaceData
import com.renvivel.perfectlib.PhotoMakeup
import com.renvivel.perfectlib.VtoApplier

import java.util.Random

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.makeup.dialog.CameraAlertDialog
import app.makeup.dialog.CancelButton
import app.makeup.dialog.MakeupAlertDialog
import app.makeup.dialog.SkuAndProductInfo
import app.makeup.dialog.confirmButton
import com.renvivel.perfectlib.SkuInfo
import logging.Logger
import permission.PermissionNames
import util.ViewUtils.hasText

@Composable
fun MakeupPhotoScreen(
    uiState: MakeupPhotoUiState,
    event: MakeupPhotoEvent,
    modifier: Modifier = Modifier
) {
    // Every lambda below reads and writes this one state object, so a flag set in a launcher
    // callback is what the dialogs and the banner read later.
    val state = rememberMakeupPhotoState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Back is always intercepted and routed to event.backToCamera, so system back never leaves this
    // screen on its own.
    BackHandler(enabled = true) { event.backToCamera() }

    // This is evaluated on each composition, and the branch below resets state.imagePath and
    // state.isProcessing from it each time.
    val permissionGranted = ContextCompat.checkSelfPermission(context, PermissionNames.camera()) ==
        PackageManager.PERMISSION_GRANTED

    // From here on, state.isProcessing acts as the camera-permission flag: taps open the gallery
    // only when it is true and otherwise request permission. With permission held, the banner
    // thumbnail follows galleryThumbnailPath, which is an empty string until the flow emits.
    if (permissionGranted) {
        state.isProcessing = true
        val photoPathState = uiState.galleryThumbnailPath.collectAsState(initial = "")
        val photoPath by remember { derivedStateOf { photoPathState.value } }
        state.imagePath = photoPath
    } else {
        state.imagePath = ""
        state.isProcessing = false
    }

    // A mapped path wins over the raw image path when it has text. Any result other than
    // RESULT_OK, including a cancelled pick, leaves through backToCamera.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the data intent is null, the result is ignored: nothing is processed and the
            // screen stays as it was.
            result.data?.let {
                val (imagePath, mapPath) = ImgSearchGalleryActivity.parseResult(it)
                val pathToUse = if (hasText(mapPath)) mapPath else imagePath
                processSelectedImage(context, uiState, event, scope, state, pathToUse)
            }
        } else {
            event.backToCamera()
        }
    }

    // Handles the system permission prompt. Granting only sets the permission flag, so the next
    // tap opens the gallery. Refusing sets isBusy, which shows CameraAlertDialog with its settings
    // option.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            state.isProcessing = true
        } else {
            state.isBusy = true
        }
    }

    // Runs once when the screen enters composition and continues only when awaitCameraPermission
    // returns true. With permission already held, uiState.makeupPhotoUri is processed as the image
    // path; otherwise the system permission request is raised.
    LaunchedEffect(Unit) {
        if (awaitCameraPermission(context, CameraCheckCallback)) {
            if (state.isProcessing) {
                processSelectedImage(context, uiState, event, scope, state, uiState.makeupPhotoUri)
            } else {
                // isProcessing can be false here only when permission was not held during the
                // first composition.
                cameraLauncher.launch(PermissionNames.camera())
            }
        }
    }

    // Opens this app's system details page, where camera permission can be granted, and hides the
    // settings dialog.
    val openSettings = {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        ContextCompat.startActivity(context, intent, null)
        state.isBusy = false
    }

    // Shown while isBusy is true. Both the settings action and dismissing clear the flag.
    CameraAlertDialog(state.isBusy, openSettings) { state.isBusy = false }

    // Dismissing passes false to showNoFaceDialog (SetTrueCallback passes true), then reopens the
    // gallery, or asks for camera permission again if it is not held.
    MakeupAlertDialog(
        show = uiState.showNoFaceDialog,
        title = stringResource(R.string.makeup_face_detect_error),
        onConfirm = {
            event.showNoFaceDialog.invoke(false)
            if (state.isProcessing) {
                // The strategy extra selects PHONE_RECYCLE in the gallery activity. Its result
                // comes back through launcher above.
                val intent = Intent(context, ImgSearchGalleryActivity::class.java).apply {
                    putExtra(
                        "intent_key_strategy_type",
                        ImgSearchGalleryActivity.SelectionStrategy.StrategyType.PHONE_RECYCLE
                    )
                }
                launcher.launch(intent)
            } else {
                cameraLauncher.launch(PermissionNames.camera())
            }
        }
    )

    // Keyed on closePurchaseDialog, so it runs on first composition and on each change. It
    // reapplies the default makeup sets and resets the flag to false.
    LaunchedEffect(uiState.closePurchaseDialog) {
        state.onEffectsLoaded(uiState.defaultMakeupSets as List<SkuInfo?>)
        // Writing false back means a later true changes the key again, so this effect runs once
        // more.
        event.closePurchaseDialog.invoke(false)
    }

    Column(modifier = modifier) {
        Box(modifier = modifier.weight(1f)) {
            // Nothing is drawn here until BitmapLoadCallback has stored a bitmap in state.
            state.bitmap?.let {
                Image(
                    bitmap = it.asImageBitmap(),
                    contentScale = ContentScale.Crop,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }

            // Drawn after the image, so it sits on top of the photo inside the Box.
            SkuAndProductInfo(uiState.makeupGoods, uiState.makeupGoodIndex, event)
        }

        // getOrNull yields null instead of throwing when makeupGoodIndex is outside makeupGoods,
        // for example index 0 of an empty list.
        val sku = uiState.makeupGoods.getOrNull(uiState.makeupGoodIndex)
        // The chosen code is reported together with the current goods index, so the event knows
        // which product to sync.
        SkuInfoList(
            sku,
            state,
            Modifier
                .height(50.dp)
                .background(colorResource(id = R.color.grey_fafafa)),
            { code ->
                event.syncGoodsTypeWithMakeupCode(uiState.makeupGoodIndex, code)
            },
            true
        )

        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.gray_ededed))
        )

        // Upload follows the same rule as the no-face dialog: open the gallery when the permission
        // flag is set, otherwise ask for permission. savePhoto passes state.bitmap, which is null
        // until a load has finished.
        PhotoMakeupBanner(
            backToCamera = { event.backToCamera() },
            uploadImg = {
                if (state.isProcessing) {
                    val intent = Intent(context, ImgSearchGalleryActivity::class.java).apply {
                        putExtra(
                            "intent_key_strategy_type",
                            ImgSearchGalleryActivity.SelectionStrategy.StrategyType.PHONE_RECYCLE
                        )
                    }
                    launcher.launch(intent)
                } else {
                    cameraLauncher.launch(PermissionNames.camera())
                }
            },
            savePhoto = { event.savePhoto(state.bitmap) },
            goShoppingCart = {
                event.onGoShoppingCart(context)
            },
            photoPath = state.imagePath,
            showShopCar = uiState.showShopCar
        )
    }
}

/**
 * Turns VtoApplier's callback API into a suspend call: the coroutine resumes with the applier or
 * throws the reported failure. photoMakeup must be non-null; with null, the !! throws
 * NullPointerException out of this call, and the catch in processSelectedImage logs it.
 */
suspend fun createVtoApplier(photoMakeup: PhotoMakeup?): VtoApplier =
    suspendCoroutine { cont ->
        VtoApplier.create(photoMakeup!!, object : VtoApplier.CreateCallback {
            override fun onSuccess(vtoApplier: VtoApplier) {
                cont.resume(vtoApplier)
                Logger.tag("MakeupPhoto").debug("PhotoApplier build success")
            }

            override fun onFailure(e: Throwable) {
                cont.resumeWithException(e)
            }
        })
    }

/**
 * Same callback-to-suspend bridge for PhotoMakeup. It takes no input, and its result must exist
 * before createVtoApplier can run.
 */
suspend fun createPhotoMakeup(): PhotoMakeup = suspendCoroutine { cont ->
    PhotoMakeup.create(object : PhotoMakeup.CreateCallback {
        override fun onSuccess(photoMakeup: PhotoMakeup) {
            cont.resume(photoMakeup)
            Logger.tag("MakeupPhoto").debug("PhotoMakeup build success")
        }

        override fun onFailure(e: Throwable) {
            cont.resumeWithException(e)
        }
    })
}


/**
 * With makeup null, the call does nothing and neither outcome runs. A detection failure, a null
 * list or an empty list each call onNoFace. Otherwise one face is set on makeup and the default
 * makeup sets are loaded into state.
 */
fun detectFace(
    uiState: MakeupPhotoUiState,
    state: MakeupEffectCallback,
    makeup: PhotoMakeup?,
    bitmap: Bitmap,
    onNoFace: () -> Unit
) {
    makeup?.detectFace(bitmap, object : PhotoMakeup.DetectFaceCallback {
        override fun onFailure(e: Throwable) {
            onNoFace()
            Logger.tag("MakeupPhoto").debug("Face detect error: $e")
        }

        override fun onSuccess(faceDataList: MutableList<FaceData>?) {
            if (faceDataList.isNullOrEmpty()) {
                onNoFace()
                Logger.tag("MakeupPhoto").debug("Face is not detected")
                Logger.tag("MakeupPhoto").debug("未偵測到人臉，請重新選取圖片")
            } else {
                Logger.tag("MakeupPhoto").debug("Face detected")

                // Picks a face at random: with 3 faces, nextInt(3) returns 0, 1 or 2, so getOrNull
                // always finds one. The list is non-empty in this branch, so the ?: 0 fallback is
                // not reached.
                val faceIndex = Random().nextInt(faceDataList?.size ?: 0)
                makeup.setFace(faceDataList?.getOrNull(faceIndex))
                // Called after setFace, so the face is already set when the default sets are
                // loaded.
                state.onEffectsLoaded(uiState.defaultMakeupSets as List<SkuInfo?>)
            }
        }
    })
}

/**
 * Glide loads the path into a CustomTarget, and only a ready bitmap is passed to listener.
 * Clearing does nothing, and a failed load never calls listener, so no face detection follows.
 */
fun loadBitmap(context: Context, path: String, listener: (Bitmap) -> Unit) {
    Glide.with(context).asBitmap().load(path).into(
        object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = listener(resource)
            override fun onLoadCleared(placeholder: Drawable?) = Unit
        }
    )
}

/**
 * Each call builds a new PhotoMakeup and VtoApplier and replaces the ones in state before the
 * image loads, so every picked photo starts with fresh SDK objects.
 */
private fun processSelectedImage(
    context: Context,
    uiState: MakeupPhotoUiState,
    event: MakeupPhotoEvent,
    scope: CoroutineScope,
    state: MakeupPhotoState,
    path: String
) {
    // Runs on the main thread. The suspend creators wait for the SDK callbacks without blocking
    // it.
    scope.launch(Dispatchers.Main) {
        try {
            // Order matters: createVtoApplier needs the PhotoMakeup stored here, and
            // BitmapLoadCallback later reads state.photoMakeup for face detection.
            state.photoMakeup = createPhotoMakeup()            // 建 PhotoMakeup
            val makeup = state.photoMakeup
            state.vtoApplier = createVtoApplier(makeup)       // 建 PhotoApplier
            loadBitmap(context, path, BitmapLoadCallback(state, uiState, event))
        } catch (e: Exception) {
            Logger.tag("MakeupPhoto").debug("Makeup build error: $e")
        }
    }
}
/**
 * Lays out the bottom bar: the upload/thumbnail slot, back and save buttons, and the cart slot.
 * When showShopCar is false, an empty 24dp box takes the cart's place, so the buttons keep the
 * same width.
 */
@Composable
fun PhotoMakeupBanner(
    modifier: Modifier = Modifier,
    backToCamera: () -> Unit,
    uploadImg: () -> Unit,
    savePhoto: () -> Unit,
    goShoppingCart: () -> Unit,
    photoPath: String?,
    showShopCar: Boolean
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .height(88.dp)
            .padding(start = 15.dp, end = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // indication = null turns off the ripple, but a tap still calls uploadImg.
        Box(
            modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { uploadImg() }
            )
        ) {
            // Without a picked photo the upload icon is shown, otherwise the photo itself.
            val painter = if (photoPath.isNullOrEmpty()) {
                painterResource(id = R.drawable.makeup_upload_img)
            } else {
                rememberAsyncImagePainter(photoPath)
            }
            // The upload icon is drawn at 24dp and a loaded photo at 36dp, both cropped to a
            // circle.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = modifier
                    .clip(CircleShape)
                    .align(Alignment.Center)
                    .size(if (photoPath.isNullOrEmpty()) 24.dp else 36.dp),
                contentScale = ContentScale.Crop
            )
        }
        // Both buttons take weight 1f, so they split equally the width left after the two fixed
        // slots.
        CancelButton(
            "返回相機",
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 12.dp, end = 5.dp),
            backToCamera
        )
        confirmButton(
            "儲存照片",
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 5.dp, end = 12.dp),
            { savePhoto() }
        )
        if (showShopCar) {
            Box(modifier = modifier.clickable { goShoppingCart() }) {
                Image(
                    painter = painterResource(id = R.drawable.icon_cart_gray),
                    contentDescription = null,
                    modifier = modifier.size(24.dp)
                )
            }
        } else {
            Box(modifier = modifier.size(24.dp))
        }
    }
}
