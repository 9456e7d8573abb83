package com.dorviria.mobile.shoppingv2.android.modules.imagesearch

import android.app.Activity
import android.content.Intent

/**
 * Starts an activity for a result and hands the returned data to the callback given at launch.
 * The host forwards its onActivityResult here; only an OK result with data reaches the callback.
 */
class ResultDispatcher(private val activity: Activity) {

    private var pending: ((Intent) -> Unit)? = null

    fun launch(intent: Intent, onResult: (Intent) -> Unit) {
        pending = onResult
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        val callback = pending
        pending = null
        if (resultCode == Activity.RESULT_OK && data != null) {
            callback?.invoke(data)
        }
    }

    private companion object {
        const val REQUEST_CODE = 0x5D1
    }
}
