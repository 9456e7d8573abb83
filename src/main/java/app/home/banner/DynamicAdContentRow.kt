package app.home.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.goods2.HomePageItemWrapper
import coil.compose.rememberAsyncImagePainter
import com.dorviria.mobile.domain.data.model.v2.AdInfoResult
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Compose content for DynamicAdViewHolder (the Kotlin copy of the decompiled DynamicAdContent):
 * a full-width row with one equally weighted image per ad of the item; a tap on an image opens
 * that ad's action (AdClickAction).
 */
fun dynamicAdContent(t: HomePageItemWrapper, holder: DynamicAdViewHolder): @Composable () -> Unit = {
    Row(Modifier.fillMaxWidth()) {
        // The list is cast without a check. An empty list yields an empty row.
        @Suppress("UNCHECKED_CAST")
        (t.adInfoList as List<AdInfoResult>).forEach { next ->
            // Each ad remembers its own interaction source.
            val interactionSource = remember { MutableInteractionSource() }
            Image(
                painter = rememberAsyncImagePainter(next.adImage, placeholder = painterResource(R.drawable.main_page_load_default)),
                contentDescription = "",
                modifier = Modifier.weight(1f).fillMaxHeight()
                    .clickable(interactionSource, null) { AdClickAction(holder, next).performAction() }
            )
        }
    }
}
