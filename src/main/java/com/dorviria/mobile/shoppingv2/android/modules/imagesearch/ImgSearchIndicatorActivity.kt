package com.dorviria.mobile.shoppingv2.android.modules.imagesearch

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * The image-search step after a photo is taken or picked: shows the photo ("bundle_key_img_path",
 * "bundle_key_img_uri") that the search runs on. The uri is used when given, otherwise the path.
 */
class ImgSearchIndicatorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("bundle_key_img_path").orEmpty()
        val uri = intent.getStringExtra("bundle_key_img_uri").orEmpty()
        val imageView = ImageView(this).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageURI(if (uri.isNotEmpty()) Uri.parse(uri) else Uri.fromFile(File(path)))
        }
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        root.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setContentView(root)
    }

    class Launcher {
        fun start(activity: Activity, path: String, uri: String) {
            activity.startActivity(
                Intent(activity, ImgSearchIndicatorActivity::class.java)
                    .putExtra("bundle_key_img_path", path)
                    .putExtra("bundle_key_img_uri", uri)
            )
        }
    }

    companion object {
        @JvmField
        val LAUNCHER = Launcher()
    }
}
