package com.dorviria.mobile.shoppingv2.android.modules.imagesearch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * Takes one photo for a web page's file upload. The photo is saved in the cache folder and its uri
 * goes back to the caller in the "uri" extra; nothing taken gives RESULT_CANCELED.
 */
class DefaultCameraActivityV2 : AppCompatActivity() {

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap == null) {
            setResult(RESULT_CANCELED)
        } else {
            val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra(EXTRA_URI, Uri.fromFile(file).toString()))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            takePicture.launch(null)
        }
    }

    companion object {
        const val EXTRA_URI = "uri"
        const val REQUEST_CODE = 299

        /** Opens the camera; the result comes back to [activity] under [REQUEST_CODE]. */
        @JvmStatic
        fun launch(activity: Activity?) {
            activity?.startActivityForResult(Intent(activity, DefaultCameraActivityV2::class.java), REQUEST_CODE)
        }
    }
}
