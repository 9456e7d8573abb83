package com.dorviria.mobile.shoppingv2.android.makeup

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import camera.ResultCallback

/**
 * Reports whether the try-on may use the camera. The screen asks for the permission itself (its
 * launcher and dialog); this only answers from the permission's current state.
 */
object CameraPermissionHelper {
    fun request(activity: Activity?, callback: ResultCallback) {
        if (activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            callback.onSuccess()
        } else {
            callback.onFailure(SecurityException("Camera permission not granted"))
        }
    }
}
