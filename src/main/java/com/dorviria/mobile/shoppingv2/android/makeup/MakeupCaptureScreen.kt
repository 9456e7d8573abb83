package com.dorviria.mobile.shoppingv2.android.makeup

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.makeup.dialog.CancelButton
import app.makeup.dialog.ImgAlertDialog
import app.makeup.dialog.confirmButton
import com.dorviria.mobile.shoppingv2.android.R
import permission.PermissionNames

/**
 * The captured look: the made-up picture (when there is one) over the goods name, then a row with
 * "recapture" (back to the camera, as system back does) and "save photo". Saving first asks for
 * the permission; a denial shows the dialog that leads to the app's settings page.
 */
@Composable
fun MakeupCaptureScreen(
    uiState: MakeupCaptureUiState,
    event: MakeupCaptureEvent,
    modifier: Modifier = Modifier
) {
    val permissionFlag = remember { mutableStateOf(false) }
    val context = LocalContext.current
    BackHandler(true) { event.backToCamera.invoke() }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            event.savePhoto.invoke(uiState.makeupImg.value)
        } else {
            updatePermissionFlag(permissionFlag, true)
        }
    }
    ImgAlertDialog(
        isShow = permissionFlag.value,
        onConfirm = {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.packageName, null))
            ContextCompat.startActivity(context, intent, null)
            updatePermissionFlag(permissionFlag, false)
        },
        onDismiss = { updatePermissionFlag(permissionFlag, false) }
    )
    Column(modifier = modifier) {
        val makeupImage = uiState.makeupImg.value as Bitmap?
        if (makeupImage != null) {
            Image(
                bitmap = makeupImage.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.weight(1f).fillMaxHeight(),
                contentScale = ContentScale.Crop
            )
        }
        Text(
            text = uiState.goodsName.toString(),
            modifier = Modifier.fillMaxWidth().background(Color.White).padding(10.dp, 8.dp, 10.dp, 8.dp),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        Spacer(Modifier.height(18.dp).fillMaxWidth().background(colorResource(R.color.white)))
        Row(
            modifier = Modifier.height(64.dp).background(Color.White).fillMaxWidth().padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CancelButton(stringResource(R.string.makeup_recapture), Modifier.fillMaxWidth().weight(1f)) {
                event.backToCamera.invoke()
            }
            Spacer(Modifier.width(10.dp))
            confirmButton(stringResource(R.string.makeup_save_photo), Modifier.fillMaxWidth().weight(1f)) {
                permissionLauncher.launch(PermissionNames.savePhotoPermission())
            }
        }
    }
}

/** Shows (true) or hides (false) the settings dialog; every callback goes through here. */
fun updatePermissionFlag(flag: MutableState<Boolean>, value: Boolean) {
    flag.value = value
}
