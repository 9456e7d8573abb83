/*
 * Glide listener for the bitmap shown by VisualSearchEditView. When the bitmap arrives, it turns
 * the raw boxes into rectangles in the image's pixel bounds and hands them to the view's box
 * controller. Both callbacks return false, so Glide still applies its normal result to the target.
 */
package com.dorviria.mobile.shoppingv2.android.customviews.visualsearch

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import app.cropper.ImageBounds
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.util.dpToPx

class ImageLoadListener(
        private val rawBoxes: List<RectF>,
        private val view: VisualSearchEditView
) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        // do nothing
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // The bounds span the whole decoded bitmap, from (0,0) to its width and height in pixels.
        val imagePhoto = ImageBounds(Rect(0, 0, resource.width, resource.height))
        // The 30dp value passed here matches the one the view's CropViewModel is built with.
        val boxes = rawBoxes.map {
            imagePhoto.toImageRect(30f.dpToPx().toInt(), it)
        }
        // Posting queues setup on the main thread as a later message, so it does not run inside
        // this callback.
        Handler(view.context.mainLooper).post {
            view.boxController.setup(imagePhoto, boxes)
        }

        return false
    }
}
