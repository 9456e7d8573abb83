// Stand-in for com.google.accompanist:accompanist-glide (not served here): rememberGlidePainter, a picture that
// Glide loads (through the caller's request builder) as a Compose painter; it hands the loading on to Glide and the
// painting to accompanist-drawablepainter.
package com.google.accompanist.glide

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * Paints what Glide loads for [request]: nothing until it has loaded. [requestBuilder] shapes the request; it gets
 * the size the picture is asked at, which is its own (IntSize.Zero: not known before it is drawn).
 */
@Composable
fun rememberGlidePainter(
    request: Any?,
    requestBuilder: (RequestBuilder<Drawable>.(IntSize) -> RequestBuilder<Drawable>)? = null,
): Painter {
    val context = LocalContext.current
    var drawable by remember(request) { mutableStateOf<Drawable?>(null) }
    DisposableEffect(request) {
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                drawable = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                drawable = placeholder
            }
        }
        val builder = Glide.with(context).load(request)
        (requestBuilder?.invoke(builder, IntSize.Zero) ?: builder).into(target)
        onDispose { Glide.with(context).clear(target) }
    }
    return rememberDrawablePainter(drawable)
}
