package app.makeup.dialog

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.dorviria.mobile.shoppingv2.android.R

/**
 * A dialog whose surface holds the optional top and bottom slots above a row with the optional
 * dismiss button and the confirm button.
 */
@Composable
fun CustomInfoDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    topContent: (@Composable () -> Unit)? = null,
    bottomContent: (@Composable () -> Unit)? = null,
    confirmButton: @Composable () -> Unit,
    dismissButton: (@Composable () -> Unit)? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    properties: DialogProperties = DialogProperties()
) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(modifier = modifier, shape = shape, color = backgroundColor, contentColor = contentColor) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 10.dp)) {
                if (topContent != null) {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) { topContent() }
                }
                if (bottomContent != null) {
                    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) { bottomContent() }
                }
                Box(Modifier.fillMaxWidth()) {
                    Row(Modifier.fillMaxWidth()) {
                        dismissButton?.invoke()
                        confirmButton()
                    }
                }
            }
        }
    }
}

/** A title and a confirm button, shown only while show is true. */
@Composable
fun MakeupAlertDialog(show: Boolean, title: String, onConfirm: () -> Unit) {
    if (show) {
        CustomInfoDialog(
            onDismissRequest = {},
            topContent = {
                Text(title, Modifier.fillMaxWidth().padding(top = 30.dp), textAlign = TextAlign.Center)
            },
            confirmButton = {
                TextButton(onClick = onConfirm) {
                    Text(stringResource(R.string.confirm), Modifier.padding(top = 30.dp), color = Color.Black)
                }
            }
        )
    }
}

/**
 * A rounded bar whose filled part covers the fraction progress of the width. The value is drawn
 * as given, so one outside 0..1 draws past either end of the track.
 */
@Composable
fun ProgressBar(modifier: Modifier = Modifier, progress: Float) {
    val done = colorResource(R.color.makeup_progress)
    val track = colorResource(R.color.makeup_progress_bg)
    Canvas(modifier.padding(start = 20.dp, top = 30.dp, end = 20.dp).fillMaxWidth()) {
        val width = size.width
        drawLine(track, Offset(0f, 0f), Offset(width, 0f), 40f, StrokeCap.Round)
        drawLine(done, Offset(0f, 0f), Offset(width * progress, 0f), 40f, StrokeCap.Round)
    }
}

/**
 * The try-on's setup dialog with its progress bar, shown while show is true. Back and a tap
 * outside don't close it: only its cancel button calls onDismiss.
 */
@Composable
fun SDKInitialDialog(show: Boolean, progress: Float, onDismiss: () -> Unit) {
    if (show) {
        CustomInfoDialog(
            onDismissRequest = {},
            modifier = Modifier.size(280.dp, 155.dp),
            topContent = {
                Text(
                    stringResource(R.string.makeup_initialing),
                    Modifier.fillMaxWidth().padding(top = 30.dp),
                    textAlign = TextAlign.Center
                )
            },
            bottomContent = { ProgressBar(progress = progress) },
            confirmButton = {
                TextButton(onClick = onDismiss) {
                    Text(stringResource(R.string.cancel), Modifier.padding(top = 30.dp), color = Color.Black)
                }
            },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }
}
