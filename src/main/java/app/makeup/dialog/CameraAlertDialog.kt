package app.makeup.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Asks for the camera permission while show is true and draws nothing otherwise. Back and a tap
 * outside don't close it: only its two buttons do.
 */
@Composable
fun CameraAlertDialog(show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    if (show) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onConfirm) { Text(stringResource(R.string.dialog_button_setting)) }
            },
            modifier = Modifier.size(280.dp, 155.dp),
            dismissButton = {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.dialog_permission_camera_title)) },
            text = { Text(stringResource(R.string.camera_permissions)) },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }
}
