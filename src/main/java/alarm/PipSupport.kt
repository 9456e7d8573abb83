package alarm

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * True when the device can show an activity in picture-in-picture mode (Android 8.0+ with the
 * picture-in-picture feature).
 */
val Context.isPipSupported: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
