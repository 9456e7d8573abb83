/*
 * Turns one Glide request into a cold Flow of LoadResult values: the target sends Loading when the
 * request starts, Error when it fails and Empty when it is cleared, while the listener sends
 * Success and records the failure cause for the target to report. Each of those last three
 * callbacks closes the channel, which ends the flow, and awaitClose clears the request unless a
 * drawable was delivered. The request manager and the optional builder transform live in Compose
 * state, so a swap is seen by later loads.
 */
package image.load

import a3.o_2
import android.graphics.drawable.Drawable
import androidx.compose.runtime.mutableStateOf
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import image.core.DrawableWrapper
import image.core.ImageLoader
import image.core.LoadResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GlideImageLoader(
    requestManager: RequestManager,
    transform: ((RequestBuilder<Drawable>, o_2) -> RequestBuilder<Drawable>)?
) : ImageLoader {
    /**
     * Compose state lets readers during composition notice when a different manager is assigned.
     */
    private val requestManagerState = mutableStateOf(requestManager)
    var requestManager: RequestManager
        get() = requestManagerState.value
        set(value) {
            requestManagerState.value = value
        }
    private val transformState = mutableStateOf(transform)
    var transform: ((RequestBuilder<Drawable>, o_2) -> RequestBuilder<Drawable>)?
        get() = transformState.value
        set(value) {
            transformState.value = value
        }

    /**
     * Each collection starts a fresh request, reading the manager and transform current at that
     * moment.
     */
    override fun load(request: Any, size: o_2): Flow<LoadResult> = callbackFlow {
        // Written by the listener's failure callback, which Glide calls before the target's, then
        // read by the target; stays null if Glide passes no exception.
        var loadError: Throwable? = null
        var delivered = false

        // A non-positive dimension asks Glide for the source size, e.g. size.g = 0 gives
        // Target.SIZE_ORIGINAL while 300 stays 300.
        val width = if (size.g > 0) size.g else Target.SIZE_ORIGINAL
        val height = if (size.f > 0) size.f else Target.SIZE_ORIGINAL

        val target = object : SizedTarget(width, height) {
            override fun onLoadStarted(placeholder: Drawable?) {
                trySendBlocking(
                    LoadResult.Loading(
                        placeholder = placeholder?.let { DrawableWrapper(it) },
                        data = request
                    )
                )
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                trySendBlocking(LoadResult.Empty)
                channel.close()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                val error = loadError
                    ?: IllegalArgumentException("Error while loading $request")

                trySendBlocking(
                    LoadResult.Error(
                        data = request,
                        placeholder = errorDrawable?.let { DrawableWrapper(it) },
                        error = error
                    )
                )
                channel.close()
            }

        }

        val listener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                loadError = e
                // Returning false lets Glide go on to the target's onLoadFailed, which sends the
                // Error.
                return false
            }

            override fun onResourceReady(
                drawable: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                delivered = true
                trySendBlocking(
                    LoadResult.Success(
                        drawable = DrawableWrapper(drawable),
                        dataSource = mapDataSource(dataSource),
                        data = request
                    )
                )
                channel.close()
                // Returning true stops Glide calling the target's onResourceReady, since Success
                // is already sent here.
                return true
            }

        }

        // A null transform leaves the plain builder; otherwise its result is used, and it also
        // receives the requested size.
        val request = requestManager.load(request).let {
            transform?.invoke(it, size) ?: it
        }
        request
            .listener(listener)
            .into(target)

        // Suspends until a callback closes the channel or the collector cancels. The request is
        // cleared unless it delivered its drawable, which the collector goes on showing.
        awaitClose { if (!delivered) requestManager.clear(target) }
    }
}
