package com.dorviria.mobile.shoppingv2.android.modules.imagesearch

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.dorviria.mobile.shoppingv2.android.R
import com.otaliastudios.cameraview.PictureResult
import java.io.File

/**
 * Shows the photo just taken for the image search. "Retake" goes back to the camera; "Use" saves
 * the photo as a JPEG in the cache and returns its path ("path") and uri ("contentUri") to the
 * camera screen. The camera hands the picture over through [LAUNCHER] before starting this screen.
 */
class PreviewActivity : AppCompatActivity() {

    /** Holds the picture between the camera screen and this one; the intent carries no extras. */
    class Launcher {
        internal var result: PictureResult? = null

        fun storeResult(result: PictureResult) {
            this.result = result
        }
    }

    private val imageView by lazy { ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = LAUNCHER.result
        if (result == null) {
            finish()
            return
        }
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        root.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            addView(Button(context).apply {
                setText(R.string.image_preview_retake)
                setOnClickListener { finish() }
            })
            addView(Button(context).apply {
                setText(R.string.image_preview_use)
                setOnClickListener { savePicture(result) }
            })
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        setContentView(root)

        val metrics = resources.displayMetrics
        result.toBitmap(metrics.widthPixels, metrics.heightPixels) { bitmap ->
            if (bitmap != null) imageView.setImageBitmap(bitmap)
        }
    }

    private fun savePicture(result: PictureResult) {
        val dir = File(cacheDir, "image_search").apply { mkdirs() }
        val file = File(dir, "snap_${System.currentTimeMillis()}.jpg")
        result.toFile(file) { saved ->
            if (saved == null) {
                setResult(Activity.RESULT_CANCELED)
            } else {
                setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("path", saved.absolutePath)
                        .putExtra("contentUri", Uri.fromFile(saved).toString())
                )
            }
            LAUNCHER.result = null
            finish()
        }
    }

    companion object {
        @JvmField
        val LAUNCHER = Launcher()
    }
}
