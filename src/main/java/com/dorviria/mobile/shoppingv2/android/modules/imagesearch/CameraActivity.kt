/*
 * Runs the camera screen for image search: a live camera preview with a flash-mode panel, a
 * front/back switch, a capture button and a gallery shortcut. A captured picture is stored on
 * PreviewActivity.LAUNCHER and PreviewActivity is started through galleryLauncher. When that
 * screen returns data, its "path" and "contentUri" extras go on to ImgSearchIndicatorActivity. The
 * gallery opens only through permissionHelper, and the gallery button's thumbnail is observed from
 * the view model only while the storage permission is held. Activity and permission results are
 * forwarded to galleryLauncher and permissionHelper, and the flash panel's visibility is driven by
 * the shared fade animations.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.CameraBinding
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import ads.AnalyticsTracker
import anim.AnimationListenerAdapter
import app.ui2.ViewBindingFactory
import androidx.core.app.ActivityCompat.requireViewById
import app.imagesearch.GalleryTitleViewModel
import app.imageloader.ImageBucketRepository
import app.imageloader.MediaStoreImageRepository
import permission.PermissionNames
import permission.PermissionRequest
import app.view.hide
import app.view.show
import app.widgets.ViewRotator

/**
 * The layout id goes to the AppCompatActivity constructor, so the content view is set without
 * calling setContentView in onCreate.
 */
class CameraActivity : AppCompatActivity(R.layout.activity_image_search_camera) {

    /**
     * Binds CameraBinding to the view found under R.id.root.
     */
    private val binding: CameraBinding by ViewBindingDelegate(
        (ViewBindingFactory(CameraBinding::class.java) { requireViewById<View>(it, R.id.root) })::bind
    )
    /**
     * The factory ignores modelClass and always builds a GalleryTitleViewModel on an
     * ImageBucketRepository over a MediaStoreImageRepository that reads this activity's
     * contentResolver. The cast is unchecked for that reason.
     */
    private val viewModel by viewModels<GalleryTitleViewModel> { object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val imageRepository = MediaStoreImageRepository(contentResolver)
            val albumRepository = ImageBucketRepository(imageRepository)
            return GalleryTitleViewModel(albumRepository) as T
        }
    } }

    /**
     * These lazy values resolve on first use, which happens in onCreate after the layout is set.
     */
    private val resultBinding by lazy { binding.controlLayout }
    private val flashControl by lazy { resultBinding.layFlashControl }
    private val fadeInAnimation by lazy { AnimationUtils.loadAnimation(this, R.anim.fade_in) }
    private val fadeOutAnimation by lazy { AnimationUtils.loadAnimation(this, R.anim.fade_out) }
    /**
     * Receives every activity result in onActivityResult. It is the object that launches
     * PreviewActivity after a capture.
     */
    private val galleryLauncher = ResultDispatcher(this)
    /**
     * Covers only the storage permission. It gates both the gallery launch and the thumbnail
     * observation.
     */
    private val permissionHelper = PermissionRequest(
        R.string.gallery_permissions,
        R.string.dialog_permission_gallery_title,
        R.string.gallery_permissions,
        listOf(PermissionNames.storagePermission())
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to galleryLauncher, so the preview launch in onPictureTaken can get its
        // data back through this object.
        galleryLauncher.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        // CameraView then follows this activity's lifecycle for opening and closing the camera.
        binding.cameraView.setLifecycleOwner(this@CameraActivity)
        // Starts in AUTO flash mode. This also sets the icon and button selection, and it plays
        // the fade-out on the panel.
        setFlashMode(Flash.AUTO)

        // Hide the flash controls once they have faded out
        fadeOutAnimation.setAnimationListener(object : AnimationListenerAdapter() {
            // Hiding happens only when the fade-out ends, so the panel stays visible while it
            // animates away.
            override fun onAnimationEnd(animation: Animation) = flashControl.hide()
        })

        // Each click listener ignores clicks that follow the previous one within 700 ms
        resultBinding.flash.setOnClickListener(object : View.OnClickListener {

            // Each listener keeps its own lastClick, so clicks on different buttons are not
            // throttled against each other. The first click always passes because lastClick starts
            // at 0. Example: a click at t=1000 sets lastClick to 1000. A click at 1500 is dropped
            // because 500 is not above 700. A click at 1800 passes.
            private var lastClick: Long = 0L
            private val waitingTime: Long = 700L

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick > waitingTime) {
                    // Toggles the panel: a hidden panel is shown and then faded in, and a visible
                    // one is only faded out, leaving the hide to the listener above.
                    if (flashControl.visibility != View.VISIBLE) {
                        flashControl.show()
                        flashControl.startAnimation(fadeInAnimation)
                    } else {
                        flashControl.startAnimation(fadeOutAnimation)
                    }
                    // Only accepted clicks update lastClick, so dropped clicks do not extend the
                    // wait.
                    lastClick = currentTime
                }
            }
        })

        resultBinding.auto.setOnClickListener(object : View.OnClickListener {
            private var lastClick: Long = 0L
            private val waitingTime: Long = 700L

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick > waitingTime) {
                    // setFlashMode also fades out the panel, so picking a mode closes it.
                    setFlashMode(Flash.AUTO)
                    lastClick = currentTime
                }
            }
        })

        resultBinding.open.setOnClickListener(object : View.OnClickListener {
            private var lastClick: Long = 0L
            private val waitingTime: Long = 700L

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick > waitingTime) {
                    setFlashMode(Flash.ON)
                    lastClick = currentTime
                }
            }
        })

        resultBinding.close.setOnClickListener(object : View.OnClickListener {
            private var lastClick: Long = 0L
            private val waitingTime: Long = 700L

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick > waitingTime) {
                    setFlashMode(Flash.OFF)
                    lastClick = currentTime
                }
            }
        })

        resultBinding.back.setOnClickListener(object : View.OnClickListener {
            private var lastClick: Long = 0L
            private val waitingTime: Long = 700L

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick > waitingTime) {
                    // finish ends this activity; no result is set.
                    finish()
                    lastClick = currentTime
                }
            }
        })

        binding.cameraView.addCameraListener(
            object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    // The PictureResult is handed over through PreviewActivity.LAUNCHER rather
                    // than through the intent.
                    PreviewActivity.LAUNCHER.storeResult(result)
                    val intent = Intent(this@CameraActivity, PreviewActivity::class.java)
                    // The callback runs with the data PreviewActivity returns. A missing extra
                    // becomes an empty string through orEmpty, so start always receives two
                    // non-null strings.
                    galleryLauncher.launch(intent) { data ->
                        val path = data.getStringExtra("path").orEmpty()
                        val contentUri = data.getStringExtra("contentUri").orEmpty()
                        ImgSearchIndicatorActivity.LAUNCHER
                            .start(this@CameraActivity, path, contentUri)
                    }
                }
            }
        )

        binding.gallery.setOnClickListener(object : View.OnClickListener {
            private var lastClick: Long = 0L
            private val waitingTime: Long = 700L

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick > waitingTime) {
                    openGallery()
                    lastClick = currentTime
                }
            }
        })

        binding.capture.setOnClickListener(object : View.OnClickListener {
            private var lastClick: Long = 0L
            private val waitingTime: Long = 700L

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick > waitingTime) {
                    // The photo arrives in onPictureTaken above, not here.
                    binding.cameraView.takePicture()
                    lastClick = currentTime
                }
            }
        })

        binding.facing.setOnClickListener(object : View.OnClickListener {
            private var lastClick: Long = 0L
            private val waitingTime: Long = 700L

            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClick > waitingTime) {
                    val cameraViewFacing = binding.cameraView.facing
                    // BACK is the default, so any facing other than BACK switches to BACK.
                    // Example: BACK turns the icon from 0 to 180 and selects FRONT. FRONT turns it
                    // from 180 to 360 and returns to BACK.
                    var cameraFacing = Facing.BACK
                    if (cameraViewFacing == Facing.BACK) {
                        ViewRotator.rotateView(binding.facing, 0, 180, 400)
                        cameraFacing = Facing.FRONT
                    } else {
                        ViewRotator.rotateView(binding.facing, 180, 360, 400)
                    }
                    binding.cameraView.facing = cameraFacing
                    lastClick = currentTime
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to permissionHelper, the same object whose request in openGallery and
        // hasPermission in onResume gate gallery access.
        permissionHelper.handleResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so a permission granted while away makes the thumbnail
        // load on return.
        if (permissionHelper.hasPermission(this)) {
            observeGalleryThumbnail()
        }
    }

    /** The thumbnail's LiveData observed last: getTitle() gives a new one on each call. */
    private var galleryTitle: LiveData<String>? = null

    private fun observeGalleryThumbnail() {
        // Drops observers on the previous LiveData before replacing it, so repeated resumes do not
        // stack observers.
        galleryTitle?.removeObservers(this@CameraActivity)
        galleryTitle = viewModel.getTitle()
        // Each emitted url is loaded center-cropped into the gallery button, with ic_gallery shown
        // until the image loads.
        galleryTitle?.observe(this@CameraActivity, { url ->
            Glide
                .with(this@CameraActivity)
                .load(url)
                .placeholder(R.drawable.ic_gallery)
                .centerCrop()
                .into(binding.gallery)
        })
    }

    private fun openGallery() {
        // Only onGranted is overridden. Analytics are tracked before the gallery activity is
        // launched.
        permissionHelper.request(this, object : PermissionRequest.Callback {
            override fun onGranted() {
                AnalyticsTracker.trackSelectContent(
                    getString(R.string.ga_category_img_search_android_camera),
                    getString(R.string.ga_action_click),
                    getString(R.string.ga_label_img_search_upload)
                )
                ImgSearchGalleryActivity.launchForSearch(this@CameraActivity)
            }
        })
    }

    private fun setFlashMode(flashMode: Flash) {
        // Modes other than AUTO, ON and OFF show the auto icon and leave all three buttons
        // unselected, but they are still passed to the camera.
        val flashIcon = when (flashMode) {
            Flash.AUTO -> R.drawable.ic_flash_auto
            Flash.ON -> R.drawable.ic_flash_open
            Flash.OFF -> R.drawable.ic_flash_close
            else -> R.drawable.ic_flash_auto
        }
        resultBinding.flash.setImageResource(flashIcon)
        resultBinding.auto.isSelected = flashMode == Flash.AUTO
        resultBinding.open.isSelected = flashMode == Flash.ON
        resultBinding.close.isSelected = flashMode == Flash.OFF
        // Runs on every mode change, including the initial one in onCreate, so the panel fades out
        // and is hidden by the listener in onCreate.
        flashControl.startAnimation(fadeOutAnimation)
        binding.cameraView.setFlash(flashMode)
    }
}
