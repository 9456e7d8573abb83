/*
 * Draws a 20 dp tall strip across the full width inside an animated-visibility scope, with a video
 * icon followed by the videoText of the given MediaInfo. The background is Color.a() with its
 * alpha set to 0.5, and the row centres its children vertically.
 */
package app.goodscomment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo

class VideoUploadedContent(private val info: MediaInfo) {
    @Composable
    fun AnimatedVisibilityScope.drawVideoUploaded() {
        // The row and the icon are both 20 dp tall, so the icon fills the strip's height. The
        // background is applied before the 5 dp horizontal padding, so it covers the whole width
        // while the padding only insets the icon and text.
        Row(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth()
                .background(Color.a().copy(alpha = 0.5f))
                .padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.e(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                modifier = Modifier.size(20.dp),
                painter = painterResource(id = R.drawable.icon_video_uploaded_24x24),
                contentDescription = "video Icon",
                tint = Color.h()
            )
            // Shows info.videoText exactly as stored, with no formatting or fallback here.
            Text(
                text = info.videoText,
                fontSize = 12.sp,
                color = Color.h(),
                textAlign = TextAlign.a()
            )
        }
    }
}
