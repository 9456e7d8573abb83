package app.home.banner

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.home.items.ColumnEdmItem
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView
import com.google.accompanist.placeholder.PlaceholderDefaults
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.color
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * Compose content of EdmWebViewHolder (the Kotlin copy of the decompiled EdmHolderContent,
 * EdmWebContent, EdmWebViewKt, HideStateAction, DismissAction and the two placeholder specs): the
 * column's EDM page in a web view under the app theme, with a shimmering placeholder until the
 * page has finished; links the page opens are routed by UrlRouteHandler.
 */
fun edmHolderContent(item: ColumnEdmItem, holder: EdmWebViewHolder): @Composable () -> Unit = {
    MomoTheme {
        EdmWebContent(item, holder)
    }
}

@Composable
private fun EdmWebContent(item: ColumnEdmItem, holder: EdmWebViewHolder) {
    // The placeholder flag is re-created whenever the URL changes, so each new page shows it again.
    var loading by remember(item.columnEdmUrl) { mutableStateOf(true) }
    val hide by rememberUpdatedState({ loading = false })
    // A ratio of 0 keeps the plain modifier and avoids dividing by zero.
    val base = if (item.columnEdmHeightRatio == 0f) Modifier else Modifier.aspectRatio(1f / item.columnEdmHeightRatio)
    Box(
        base.placeholder(
            visible = loading,
            color = PlaceholderDefaults.color(),
            highlight = PlaceholderHighlight.shimmer(infiniteRepeatable(tween(1200), RepeatMode.Restart)),
            placeholderFadeTransitionSpec = { spring(1.5f, 200f) },
            contentFadeTransitionSpec = { spring(1.5f, 200f) }
        )
    ) {
        val urlHandler = remember { UrlRouteHandler(holder) }
        EdmWebView(item.columnEdmUrl, { hide() }, { url -> urlHandler.route(url) })
    }
}

/** A MomoWebView that loads the URL and forwards the page-finished and URL-override callbacks. */
@Composable
private fun EdmWebView(url: String, onPageFinished: () -> Unit, onShouldOverrideUrlLoading: (String) -> Boolean) {
    AndroidView(
        factory = { context ->
            MomoWebView(context).apply {
                setOnPageFinished(PageFinishedHandler(onPageFinished))
                setOnShouldOverrideUrlLoading(onShouldOverrideUrlLoading)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        update = { it.loadUrl(url) }
    )
}
