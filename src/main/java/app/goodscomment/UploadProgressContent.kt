/*
 * Draws the upload overlay for one media item inside an animated-visibility scope, as a full-size
 * clickable box with centred text showing either a retry label or the uploaded percentage. The
 * click goes to a RetryClickHandler that is built from the same progress, callback and info, so
 * the label and the retry behaviour both depend on the same -1 value.
 */
package app.goodscomment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo

class UploadProgressContent(
    private val progress: Float,
    private val onRetry: (MediaInfo) -> Unit,
    private val info: MediaInfo,
) {
    @Composable
    fun AnimatedVisibilityScope.drawProgress() {
        // A click reaches the handler at any progress, but onRetry only runs when progress is
        // exactly -1.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    onClick = RetryClickHandler(progress, onRetry, info)::retryIfFailed
                )
        ) {
            // toInt truncates, so a progress of 42.9 shows as 42%.
            Text(
                modifier = Modifier.align(Alignment.Center),
                // -1 shows the retry label, otherwise the percentage uploaded
                text = if (progress == -1f) stringResource(R.string.retry_upload) else "${progress.toInt()}%",
                fontSize = 13.sp,
                color = Color.h()
            )
        }
    }
}
