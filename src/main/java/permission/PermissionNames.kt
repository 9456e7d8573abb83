package permission

import android.Manifest
import android.os.Build

/**
 * The runtime permission names the screens ask for, by Android version.
 */
object PermissionNames {

    /** Reading the user's photos: READ_MEDIA_IMAGES on Android 13+, READ_EXTERNAL_STORAGE before. */
    @JvmStatic
    fun galleryPermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /** Reading pictures from storage; the same permission as [galleryPermission]. */
    @JvmStatic
    fun storagePermission(): String = galleryPermission()

    @JvmStatic
    fun camera(): String = Manifest.permission.CAMERA

    /** Saving a picture to the gallery: WRITE_EXTERNAL_STORAGE before Android 13, the gallery permission from then on. */
    @JvmStatic
    fun savePhotoPermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) galleryPermission()
        else Manifest.permission.WRITE_EXTERNAL_STORAGE
}
