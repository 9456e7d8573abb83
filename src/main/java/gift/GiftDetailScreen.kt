package gift

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.giftbox.navigation.GiftDetailArgs
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * Kotlin copy of GiftDetailScreenKt.java (decompiled Compose, left out of the build): the gift's detail web page, under
 * a shimmering placeholder card until the page reports it has finished.
 */
@Composable
fun GiftDetailScreen(args: GiftDetailArgs) {
    Box(modifier = Modifier.fillMaxSize()) {
        val expanded = remember { mutableStateOf(true) }
        // The web view comes first so the placeholder, added later to the same Box, is drawn above it.
        SimpleWebView(args.actionValue, remember(expanded) { { expanded.value = false } })
        if (expanded.value) {
            GiftDetailWebPlaceHolder()
        }
    }
}

/** Loading overlay: a rounded card of shimmering blocks on the theme background, inset by the window insets. */
@Composable
fun GiftDetailWebPlaceHolder() {
    Box(
        modifier = Modifier
            .background(Color(MomoTheme.colors.background.toULong()))
            .padding(horizontal = 15.dp, vertical = 12.dp)
            .padding(WindowInsets.systemBars.asPaddingValues()),
    ) {
        Card(shape = RoundedCornerShape(8.dp)) {
            Column(modifier = Modifier.padding(horizontal = 15.dp, vertical = 12.dp)) {
                Spacer(Modifier.fillMaxWidth().height(25.dp).placeholder(visible = true, highlight = PlaceholderHighlight.shimmer()))
                Spacer(Modifier.height(23.dp))
                Spacer(
                    Modifier.fillMaxWidth().height(158.dp).clip(RoundedCornerShape(8.dp))
                        .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer()),
                )
                Spacer(Modifier.height(22.dp))
                Spacer(
                    Modifier.fillMaxWidth().weight(1f).clip(RoundedCornerShape(8.dp))
                        .placeholder(visible = true, highlight = PlaceholderHighlight.shimmer()),
                )
            }
        }
    }
}

/** Hosts a MomoWebView that loads [url] and calls [onPageFinished] when a page finishes. */
@Composable
fun SimpleWebView(url: String, onPageFinished: () -> Unit) {
    AndroidView(
        factory = remember(onPageFinished) {
            { context: Context -> MomoWebView(context).apply { setOnPageFinished(PageFinishedAdapter(onPageFinished)) } }
        },
        // An alpha below 1 puts the view in its own graphics layer while keeping it almost fully opaque.
        modifier = Modifier.fillMaxSize().alpha(0.99f),
        update = remember(url) { { it: MomoWebView -> it.loadUrl(url) } },
    )
}
