/*
 * Builds the makeup try-on camera screen in Compose: a live camera preview fed into the FenneRo
 * effect engine, a row of selectable SKUs, camera-flip and before/after controls, and a bottom
 * banner for gallery, capture and cart. MakeupCameraScreen remembers one FenneRoState and hands it
 * to FenneRo, SkuInfoList, switchCamera and takePicture, so the camera controller, facing and
 * fenneRo sit in one shared place. FenneRo runs a suspend chain of permission, SDK init, FenneRo
 * and VtoApplier creation before it opens the camera. startCamera opens a controller, wires its
 * preview frames into fenneRo and starts preview, and stopCamera undoes that on pause or on a
 * facing change. User actions leave through MakeupCameraEvent, and screen data arrives through
 * MakeupCameraUiState.
 */
package com.dorviria.mobile.shoppingv2.android.makeup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import camera.CameraController
import camera.Facing
import camera.Library
import camera.ResultCallback
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import coil.compose.rememberAsyncImagePainter
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchGalleryActivity
import com.renvivel.perfectlib.CameraFrame
import com.renvivel.perfectlib.CameraView
import com.renvivel.perfectlib.FenneRo
import com.renvivel.perfectlib.SkuInfo
import com.renvivel.perfectlib.VtoApplier
import app.makeup.dialog.CameraAlertDialog
import app.makeup.dialog.SkuAndProductInfo
import app.makeup.dialog.ImgAlertDialog
import app.makeup.dialog.MakeupAlertDialog
import app.makeup.dialog.SDKInitialDialog
import extensions.getDrawableCompat
import util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.PermissionNames.galleryPermission as getReadImagePermission
import timber.log.Timber
import alarm.ContextUtils
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A fixed 88dp white row with three tap targets spread by SpaceBetween: gallery on the left,
 * capture in the middle, cart on the right. Each target uses its own MutableInteractionSource with
 * no indication, so a tap shows no ripple.
 */
@Composable
fun CameraBanner(
    modifier: Modifier = Modifier,
    banner: String?,
    onPhotoMakeup: () -> Unit,
    onCaptured: () -> Unit,
    goShoppingCart: () -> Unit,
    isAcceptActionCart: Boolean = true) {
    Row(
        modifier = modifier
            .background(Color.White, RectangleShape)
            .fillMaxWidth()
            .height(88.dp)
            .padding(start = 15.dp, end = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onPhotoMakeup() }
        ) {
            // Placeholder icon until a gallery image is available
            val painter = if (banner.isNullOrEmpty()) {
                painterResource(R.drawable.makeup_upload_img)
            } else {
                rememberAsyncImagePainter(banner)
            }
            // With no banner the upload icon is drawn at 24dp. With a banner the loaded image is
            // drawn at 36dp, clipped to a circle and center-cropped.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = modifier
                    .clip(CircleShape)
                    .align(Alignment.Center)
                    .size(if (banner.isNullOrEmpty()) 24.dp else 36.dp),
                contentScale = ContentScale.Crop
            )
        }
        Box(modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onCaptured() }
        ) {
            // The 64dp ring drawable gives the capture box its size, and the 24dp camera glyph is
            // centered on top of it.
            Image(
                painter = rememberDrawablePainter(LocalContext.current.getDrawableCompat(R.drawable.makeup_camera_circle)),
                contentDescription = null,
                modifier = modifier.width(64.dp).height(64.dp)
            )
            Image(
                painter = painterResource(R.drawable.makeup_camera),
                contentDescription = null,
                modifier = modifier.align(Alignment.Center).width(24.dp).height(24.dp)
            )
        }
        if(isAcceptActionCart) {
            Box(modifier = modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { goShoppingCart() }
            ) {
                Image(
                    painter = painterResource(R.drawable.icon_cart_gray),
                    contentDescription = null,
                    modifier = modifier.size(24.dp)
                )
            }
        } else {
            // When the cart is hidden, an empty 24dp box keeps the third slot, so SpaceBetween
            // still puts the capture button in the middle.
            Box(modifier = Modifier.size(24.dp))
        }
    }
}

/**
 * Hosts the CameraView, runs the SDK start-up chain once, and keeps the camera in step with the
 * host lifecycle. The state defaults to a freshly remembered FenneRoState, but MakeupCameraScreen
 * passes its own, so the capture and switch handlers act on the same fenneRo and controller.
 */
@Composable
fun FenneRo(
    modifier: Modifier,
    uiState: MakeupCameraUiState,
    event: MakeupCameraEvent,
    state: FenneRoState = rememberMakeupState()
) {
    val context = LocalContext.current
    // Created once per composition and reused, so AndroidView shows the same CameraView that
    // FenneRo was created with.
    val cameraView by remember { mutableStateOf(CameraView(context)) }

    // Order matters. Permission comes first, then the SDK's init (FenneRo.create needs it
    // finished), then FenneRo, then a VtoApplier built from it, then
    // onCreated. The camera starts, and onResumed comes last. Each await suspends until its
    // callback reports success, and a failure runs the given error handler.
    LaunchedEffect(Unit) {
        // Scaling is set on the view before FenneRo is created on it.
        cameraView.setScaleType(CameraView.ScaleType.CENTER_CROP)

        // If permission fails, the screen is left through onBackPressed instead of showing the
        // error dialog.
        awaitCameraPermission(context) {
            event.onBackPressed()
        }
        awaitSdkInit(context) {
            event.showErrorDialog(true)
        }
        val fenneRo = awaitFenneRo(cameraView) {
            event.showErrorDialog(true)
        }
        // fenneRo is stored before the camera starts, because startCameraPreview reads it from
        // state to forward frames.
        state.fenneRo = fenneRo
        state.setVtoApplier(awaitVtoApplier(fenneRo) {
            event.showErrorDialog(true)
        })
        fenneRo.onCreated()

        withContext(Dispatchers.Main) {
            startCamera(context, state)
        }

        // uiState here is the value captured when the effect first launched, because
        // LaunchedEffect(Unit) is not restarted by recomposition. So initSkuHandler runs only if
        // sdkInitial was true at that first composition.
        if (uiState.sdkInitial)
            event.initSkuHandler()

        fenneRo.onResumed()
    }

    // The camera view is in the tree only while sdkInitial is false.
    if(!uiState.sdkInitial)
        AndroidView(factory = { cameraView }, modifier = modifier)

    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner removes the old observer and adds a fresh one to the
    // new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, lifecycleEvent: Lifecycle.Event) {
                when (lifecycleEvent) {
                    // ON_RESUME restarts the camera only once fenneRo exists. The first start
                    // comes from the LaunchedEffect above, not from this observer.
                    Lifecycle.Event.ON_RESUME -> if (state.fenneRo != null) {
                        scope.launch { startCamera(context, state) }
                    }
                    // ON_PAUSE stops and releases whichever controller the state holds. A null
                    // controller, before the first start, is ignored by stopCamera.
                    Lifecycle.Event.ON_PAUSE -> stopCamera(state.cameraController)
                    else -> {}
                }
            }
        }
        lifecycle.addObserver(observer)

        onDispose { lifecycle.removeObserver(observer) }
    }
}

/**
 * The top-level screen. It keeps the shared FenneRoState, the two permission-dialog flags and the
 * banner path. It wires the camera, image-permission and gallery launchers, and stacks the camera
 * area, SKU row, divider and banner in a Column.
 */
@Composable
fun MakeupCameraScreen(
    uiState: MakeupCameraUiState,
    event: MakeupCameraEvent,
    modifier: Modifier = Modifier
) {
    // Back is always intercepted and handed to the event, so the system default back action does
    // not run here.
    BackHandler(enabled = true) { event.onBackPressed() }
    val context = LocalContext.current
    val state = rememberMakeupState()
    val scope = rememberCoroutineScope()
    var showCameraPermissionDialog by remember { mutableStateOf(false) }
    var showImagePermissionDialog by remember { mutableStateOf(false) }
    var bannerPath by remember { mutableStateOf<String?>(null) }

    // The camera dialog flag mirrors the result: granted hides the dialog and denied shows it.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            showCameraPermissionDialog = false
        } else {
            showCameraPermissionDialog = true
        }
    }

    LaunchedEffect(Unit) {
        // Checked once on first composition. The dialog flag is raised together with the request,
        // so it is already true when the result arrives, and the launcher callback then lowers it
        // if the user grants.
        if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
            cameraPermissionLauncher.launch("android.permission.CAMERA")
            showCameraPermissionDialog = true
        }
    }

    Column {
        // Receives the init flag and its progress. The dialog's lambda leaves the screen through
        // onBackPressed.
        SDKInitialDialog(uiState.sdkInitial, uiState.sdkInitialProgress) { event.onBackPressed() }
        // Runs in the Column body, so the selected SKU list is rebuilt and pushed to the state
        // each time this Column recomposes, for example after makeupGoods or the switch changes.
        updateSelectedSkus(uiState.makeupGoods, state, uiState.beforeAfterSwitchOn)

        val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    // parseResult yields the original and the cropped path. A non-empty cropped
                    // path wins, so ("a.jpg", "") gives "a.jpg" and ("a.jpg", "c.jpg") gives
                    // "c.jpg".
                    val (imagePath, croppedPath) = ImgSearchGalleryActivity.parseResult(intent)
                    val path = if (croppedPath.isNotNullOrEmpty()) croppedPath else imagePath
                    // The photo is passed as a path with no bitmap, and then the photo makeup flow
                    // is triggered.
                    event.updateMakeupPhotoUriAndPhoto(path, null)
                    event.onPhotoMakeup()
                }
            }
        }

        // Show the latest gallery image in the banner once the image permission is granted
        if (ContextCompat.checkSelfPermission(context, getReadImagePermission()) == PackageManager.PERMISSION_GRANTED) {
            // Collection starts from an empty string. CameraBanner treats that as no image and
            // shows the upload icon until a real path arrives.
            val latestImage = uiState.galleryThumbnailPath.collectAsState(initial = "")
            val bannerImage by remember { derivedStateOf { latestImage.value } }
            // Without the read permission this block is skipped, and bannerPath keeps its last
            // value, which is null at first.
            bannerPath = bannerImage
        }

        // Granted opens the gallery activity for a result with the PHONE_RECYCLE strategy. Denied
        // raises the image-permission dialog.
        val imagePermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                val intent = Intent(context, ImgSearchGalleryActivity::class.java)
                intent.putExtra("intent_key_strategy_type", ImgSearchGalleryActivity.SelectionStrategy.StrategyType.PHONE_RECYCLE)
                galleryLauncher.launch(intent)
            } else {
                showImagePermissionDialog = true
            }
        }

        // Shown while uiState.showErrorDialog is true. Dismissing it clears the flag through the
        // event.
        MakeupAlertDialog(uiState.showErrorDialog, stringResource(R.string.makeup_func_error)) {
            event.showErrorDialog(false)
        }
        // The confirm action opens this app's system details settings page, where the permission
        // can be granted by hand. Both the confirm and the dismiss action hide the dialog.
        ImgAlertDialog(
            showImagePermissionDialog,
            {
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", context.packageName, null)
                )
                ContextCompat.startActivity(context, intent, null)
                showImagePermissionDialog = false
            }
        ) { showImagePermissionDialog = false }
        // Uses the same settings route as the image dialog, here for the camera permission.
        CameraAlertDialog(
            showCameraPermissionDialog,
            {
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", context.packageName, null)
                )
                ContextCompat.startActivity(context, intent, null)
                showCameraPermissionDialog = false
            }
        ) { showCameraPermissionDialog = false }

        // Takes the Column's remaining height, so the SKU row, divider and banner below keep their
        // fixed heights.
        Box(modifier = modifier.weight(1f)) {
            // Drawn first, so the SKU info and the controls that follow are layered on top of the
            // preview.
            FenneRo(modifier, uiState, event, state)
            if (!uiState.sdkInitial) {
                SkuAndProductInfo(uiState.makeupGoods, uiState.makeupGoodIndex, event)
                Column(modifier = modifier.align(Alignment.TopEnd)) {
                    Image(
                        painter = painterResource(R.drawable.makeup_back_camera),
                        contentDescription = null,
                        modifier = modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // switchCamera stops one controller and opens another, so it is
                                // launched on the Main dispatcher.
                                scope.launch(Dispatchers.Main) { switchCamera(context, state) }
                            }
                            .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 10.dp)
                            .width(24.dp)
                            .height(24.dp)
                    )
                    // Before/after comparison switch
                    Image(
                        painter = if (uiState.beforeAfterSwitchOn) {
                            painterResource(R.drawable.makeup_bf_switch_on)
                        } else {
                            painterResource(R.drawable.makeup_bf_switch_off)
                        },
                        contentDescription = null,
                        modifier = modifier
                            .pointerInput(uiState.beforeAfterSwitchOn) {
                                // onPress fires on pointer down, so the switch reacts before the
                                // finger is lifted. Keyed on the switch, so each press reads its current value.
                                detectTapGestures(onPress = { event.setBeforeAfterSwitch(!uiState.beforeAfterSwitchOn) })
                            }
                            .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 15.dp)
                            .width(24.dp)
                            .height(24.dp)
                    )
                }
            }
        }

        if (!uiState.sdkInitial) {
            // getOrNull turns an out-of-range makeupGoodIndex into null, which SkuInfoList renders
            // as an empty row.
            SkuInfoList(
                uiState.makeupGoods.getOrNull(uiState.makeupGoodIndex),
                state,
                Modifier.height(50.dp).background(colorResource(R.color.grey_fafafa)),
                { makeupCode -> event.syncGoodsTypeWithMakeupCode(uiState.makeupGoodIndex, makeupCode) },
                uiState.beforeAfterSwitchOn
            )
        }
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.gray_ededed))
        )
        // The capture tap goes straight to fenneRo. The gallery tap first asks for the read-image
        // permission, and the result of that request chooses between opening the gallery and
        // showing the dialog.
        CameraBanner(
            banner = bannerPath,
            onPhotoMakeup = { imagePermissionLauncher.launch(getReadImagePermission()) },
            onCaptured = { takePicture(event, state) },
            goShoppingCart = { event.onGoShoppingCart(context) },
            isAcceptActionCart = uiState.showShopCar
        )
    }
}

/**
 * A horizontal row of the current goods type's SKUs that scrolls to the selected one. Drawing and
 * clicks for each item go through one renderer built from the list, the effect callback and the
 * switch flag.
 */
@Composable
fun SkuInfoList(
    goodsType: MakeupSkuInfo?,
    makeupState: MakeupEffectCallback,
    modifier: Modifier,
    onSkuClicked: (String) -> Unit,
    isMakeupOn: Boolean
) {
    val listState = rememberLazyListState()
    // Keyed on the selected index, so the row animates to the new SKU whenever it changes. With no
    // goods type it targets item 0.
    LaunchedEffect(goodsType?.skuIndex ?: 0) {
        listState.animateScrollToItem(goodsType?.skuIndex ?: 0)
    }
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val skuPairs = goodsType?.skuInfoList ?: emptyList()
        // One renderer is built per list-content pass and shared by every item. Each item is drawn
        // through itemContent with its index.
        val renderer = SkuItemsRenderer(skuPairs, makeupState, goodsType, isMakeupOn, onSkuClicked)
        items(skuPairs.size) { index -> with(renderer) { itemContent(index) } }
    }
}

/**
 * Flips the state's facing: BACK becomes FRONT, and any other value becomes BACK. The camera is
 * then reopened with the new facing.
 */
fun switchCamera(context: Context, fenneRoState: FenneRoState) {
    fenneRoState.facing = if (fenneRoState.facing == Facing.BACK) Facing.FRONT else Facing.BACK
    // The old controller must be stopped and released before startCamera, because startCamera
    // overwrites state.cameraController and the old reference would be lost.
    stopCamera(fenneRoState.cameraController)
    startCamera(context, fenneRoState)
}

/**
 * Turns FenneRo.create's callback into a suspend call on the given CameraView. Success resumes
 * with the engine, and failure calls onError.
 */
private suspend fun awaitFenneRo(
    cameraView: CameraView,
    onError: () -> Unit
): FenneRo = suspendCoroutine {
    FenneRo.create(cameraView, object : FenneRo.CreateCallback {
        override fun onSuccess(cam: FenneRo) {
            it.resume(cam)
        }

        override fun onFailure(throwable: Throwable) {
            onError()
        }
    })
}

/**
 * Turns VtoApplier.create's callback into a suspend call built from an existing fenneRo. Success
 * resumes with the applier, and failure calls onError.
 */
private suspend fun awaitVtoApplier(
    fenneRo: FenneRo,
    onError: () -> Unit
): VtoApplier = suspendCoroutine {
    VtoApplier.create(fenneRo, object : VtoApplier.CreateCallback {
        override fun onSuccess(vtoApplier: VtoApplier) {
            it.resume(vtoApplier)
        }

        override fun onFailure(throwable: Throwable) {
            onError()
        }

    })
}

/**
 * Asks for the camera permission through CameraPermissionHelper, on the Activity found from the
 * context. Success resumes with true, and failure calls onError.
 */
internal suspend fun awaitCameraPermission(mContext: Context, onError: () -> Unit): Boolean = suspendCoroutine {
    CameraPermissionHelper.request(ContextUtils.findActivity(mContext), object : ResultCallback {
        override fun onSuccess() {
            it.resume(true)
        }

        override fun onFailure(throwable: Throwable) {
            onError()
        }
    })
}

/** Starts the makeup SDK once, configured from the try-on activity's launching intent. */
internal suspend fun awaitSdkInit(mContext: Context, onError: () -> Unit): Unit = suspendCoroutine {
    // Success resumes with Unit so the caller's next step runs, and failure goes to onError.
    SdkUtility.initSdk(ContextUtils.findActivity(mContext), object : ResultCallback {
        override fun onSuccess() {
            it.resume(Unit)
        }

        override fun onFailure(throwable: Throwable) {
            onError()
        }
    })
}

/**
 * Collects the SkuInfo of every SKU whose third element holds true, across all goods types and in
 * list order. For example, goods [[on, off], [on]] give a list of two entries.
 */
fun updateSelectedSkus(makeupGoods: List<MakeupSkuInfo>, makeupState: MakeupEffectCallback, openSDKFailed: Boolean) {
    val list = ArrayList<SkuInfo?>().apply {
        makeupGoods.forEach { parentItems ->
            parentItems.skuInfoList.forEach {
                if(it.third.value)
                    add(it.first.skuInfo)

            }
        }
    }
    // Only a FenneRoState receives the selected list. onEffectsLoaded runs only when the flag is
    // true; at the call site that flag is beforeAfterSwitchOn.
    if (makeupState is FenneRoState)
        makeupState.storeSkuInfos(list)
    if (openSDKFailed)
        makeupState.onEffectsLoaded(list)
}

/**
 * Asks for a 1280x720 preview, then forwards each non-null preview buffer to fenneRo as a
 * CameraFrame. It also tells fenneRo the camera's facing, orientation and preview size, and then
 * sets focus. Nothing happens for a null camera.
 */
fun startCameraPreview(camera: CameraController?, fenneRo: FenneRo?) {
    if (camera != null) {
        try {
            setPreviewSize(camera, 1280, 720)
            // Captured by the callback, so only the first delivered frame is flagged true and
            // every later frame is flagged false.
            var isFirstPreviewFrame = true
            camera.setPreviewCallback { buffer, controller ->
                if (buffer != null) {
                    // A missing controller, parameters or size falls back to 0 for both width and
                    // height.
                    val width = controller?.parameters?.previewSize?.width ?: 0
                    val height = controller?.parameters?.previewSize?.height ?: 0
                    val newCameraFrame = CameraFrame(buffer, width, height, isFirstPreviewFrame)
                    fenneRo?.sendCameraBuffer(newCameraFrame)
                    isFirstPreviewFrame = false
                }
            }

            val previewSize = camera.parameters?.previewSize
            val cameraInfo = camera.info
            // Missing camera info counts as not front-facing with orientation 0. A missing preview
            // size is sent as 0x0.
            fenneRo?.onCameraOpened(cameraInfo?.facing == Facing.FRONT, cameraInfo?.orientation ?: 0, previewSize?.width ?: 0, previewSize?.height ?: 0)

            setAutoFocusMode(camera)
        } catch (e: Exception) {
            // Any exception while setting the size, callback, fenneRo or focus releases the
            // camera here. startPreview is still called afterwards and catches its own error.
            camera.release()
        }
    }
}

/**
 * Opens a Camera2-backed controller in the state's current facing and stores it in the state
 * before wiring it. That way, a later stopCamera on pause or on a switch reaches this controller.
 */
fun startCamera(context: Context, fenneRoState: FenneRoState) {
    val camera = CameraController.open(context, Library.CAMERA_2, fenneRoState.facing)
    fenneRoState.cameraController = camera

    startCameraPreview(camera, fenneRoState.fenneRo)

    startPreview(camera)
}

/**
 * A null controller does nothing. An exception from startPreview is logged and not rethrown.
 */
fun startPreview(camera: CameraController?) {
    try {
        camera?.startPreview()
        Timber.tag("MakeupView").d("Camera autofocus done")
    } catch (e: Exception) {
        Timber.tag("MakeupView").d("Camera startPreview error $e")
    }
}

/**
 * A null controller is ignored, so this can run on pause even before any camera has been opened.
 */
fun stopCamera(camera: CameraController?) {
    Timber.tag("MakeupView").d("Camera stopCamera")
    // The preview stops and the callback is detached before release, so no more frames go to
    // fenneRo from this controller.
    camera?.apply {
        stopPreview()
        setPreviewCallback(null)
        release()
    }
}

/**
 * Asks fenneRo for a picture with four flags and uses only the second bitmap. When that bitmap is
 * non-null, it is stored through the event and onCaptured runs. Nothing happens while fenneRo is
 * still null.
 */
private fun takePicture(event: MakeupCameraEvent, fenneRoState: FenneRoState) {
    fenneRoState.fenneRo?.apply {
        takePicture(false, false, false, true, object : FenneRo.PictureCallback {
            override fun onPictureTaken(bitmap1: Bitmap?, bitmap2: Bitmap?) {
                if (bitmap2 != null) {
                    event.updateMakeupBitmap(bitmap2)
                    event.onCaptured()
                }
                Timber.tag("MakeupView").d("Makeup Img created!!!")
            }

            override fun onFailure(throwable: Throwable) {}
        })
    }
}

/**
 * Prefers continuous-picture, falls back to auto, and otherwise leaves the mode unchanged. A null
 * camera returns at once.
 */
fun setAutoFocusMode(camera: CameraController?) {
    if (camera == null) return

    val parameters = camera.parameters
    val supportedFocusModes = parameters.supportedFocusModes
    if (supportedFocusModes.contains("continuous-picture")) {
        parameters.setFocusMode("continuous-picture")
        Timber.tag("MakeupView").d("focus mode: Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE")
    } else if (supportedFocusModes.contains("auto")) {
        parameters.setFocusMode("auto")
        Timber.tag("MakeupView").d("focus mode: Camera.Parameters.FOCUS_MODE_AUTO")
    } else {
        Timber.tag("MakeupView").d("focus mode not supported")
    }

    // The edited parameters are assigned back to the camera even when no focus mode was set.
    camera.parameters = parameters
}

/**
 * Applies width x height only if the camera lists that exact pair, and otherwise logs the current
 * size and leaves it. For example, 1280x720 against a list holding 1920x1080 and 1280x720 matches
 * the second entry and returns, while a list holding only 720x1280 does not match.
 */
@Suppress("SameParameterValue")
fun setPreviewSize(camera: CameraController?, width: Int, height: Int) {
    val parameters = camera?.parameters
    val supportedPreviewSizes = parameters?.supportedPreviewSizes
    if (supportedPreviewSizes != null) {
        // The first entry that matches both width and height is applied and ends the method.
        for (size in supportedPreviewSizes as List<CameraController.Size2>) {
            if (width == size.width && height == size.height) {
                parameters?.setPreviewSize(width, height)

                camera?.parameters = parameters

                Timber.tag("MakeupView").d("Camera supported preview size, width=$width, height=$height")
                return
            }
        }
    }

    val previewSize = parameters?.previewSize
    Timber.tag("MakeupView").d("Camera preview size, width=" + previewSize?.width + ", height=" + previewSize?.height)
}
