package com.dorviria.mobile.shoppingv2.android.modules.allenix.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import alarm.TimeUtils
import app.allenix.camera.Hilt_CommentCameraActivity
import app.binding.VideoCaptureBinding
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.PhotoChooserActivity
import com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.VideoChooserActivity
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import java.io.File

/**
 * The goods review's camera ([EXTRA_MEDIA_TYPE]: a picture, or a video of 3 to 60 seconds, timed by
 * CommentCameraViewModel). A taken picture or video shows for a retake or "use"; the gallery button (the device's
 * latest item) opens the picture or video chooser with the review's quota ([EXTRA_QUOTA]). Either way the media's
 * uris go back to the review as the choosers give them ([EXTRA_URIS]).
 */
class CommentCameraActivity : Hilt_CommentCameraActivity(R.layout.activity_comment_camera) {

    private val viewModel: CommentCameraViewModel by viewModels()
    private lateinit var binding: VideoCaptureBinding
    private var taken: File? = null

    private val isVideo get() = intent.getStringExtra(EXTRA_MEDIA_TYPE) == TYPE_VIDEO

    private val chooser = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoCaptureBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        viewModel.isVideoMode = isVideo
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.mode = if (isVideo) Mode.VIDEO else Mode.PICTURE
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                val file = File(mediaDir(), "photo_${System.currentTimeMillis()}.jpg")
                result.toFile(file) { if (it != null) showTaken(it) }
            }

            override fun onVideoRecordingStart() {
                binding.tvRecordTime.visibility = View.VISIBLE
                viewModel.startCountUpTimer2(false)
            }

            override fun onVideoRecordingEnd() {
                viewModel.stopCountUpTimer2(false)
            }

            override fun onVideoTaken(result: VideoResult) {
                binding.tvRecordTime.visibility = View.GONE
                if (viewModel.isTooShort) {
                    Toast.makeText(this@CommentCameraActivity, R.string.comment_recording_time_limit, Toast.LENGTH_SHORT).show()
                    result.file.delete()
                } else {
                    showTaken(result.file)
                }
            }
        })
        viewModel.elapsedData.observe(this) { binding.tvRecordTime.text = TimeUtils.formatDuration(it) }
        viewModel.errorMessageData.observe(this) {
            if (it == "recording_time_too_long" && binding.cameraView.isTakingVideo) binding.cameraView.stopVideo()
        }
        viewModel.uriData.observe(this) { uri ->
            if (uri != null) Glide.with(binding.ivGallery).load(uri).centerCrop().into(binding.ivGallery)
        }
        binding.ivCapture.setOnClickListener { capture() }
        binding.ivRotateLens.setOnClickListener { binding.cameraView.toggleFacing() }
        binding.ivReCapture.setOnClickListener { retake() }
        binding.ivUpload.setOnClickListener { taken?.let { returnMedia(Uri.fromFile(it)) } }
        binding.ivGallery.setOnClickListener { openChooser() }
        with(binding.controlLayout) {
            back.setOnClickListener { finish() }
            flash.setOnClickListener {
                layFlashControl.visibility = if (layFlashControl.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            auto.setOnClickListener { setFlash(Flash.AUTO) }
            open.setOnClickListener { setFlash(Flash.ON) }
            close.setOnClickListener { setFlash(Flash.OFF) }
        }
    }

    private fun capture() {
        when {
            !isVideo -> binding.cameraView.takePicture()
            binding.cameraView.isTakingVideo -> binding.cameraView.stopVideo()
            else -> binding.cameraView.takeVideo(File(mediaDir(), "video_${System.currentTimeMillis()}.mp4"))
        }
    }

    private fun setFlash(flash: Flash) {
        binding.cameraView.flash = flash
        binding.controlLayout.layFlashControl.visibility = View.GONE
    }

    /** The taken picture (or recorded video) in place of the camera, with retake and "use". */
    private fun showTaken(file: File) {
        taken = file
        if (isVideo) {
            binding.videoView.setVideoURI(Uri.fromFile(file))
            binding.videoView.visibility = View.VISIBLE
            binding.videoView.start()
        } else {
            Glide.with(binding.ivPicture).load(file).into(binding.ivPicture)
            binding.ivPicture.visibility = View.VISIBLE
        }
        binding.ivCapture.visibility = View.GONE
        binding.ivGallery.visibility = View.GONE
        binding.ivRotateLens.visibility = View.GONE
        binding.ivReCapture.visibility = View.VISIBLE
        binding.ivUpload.visibility = View.VISIBLE
    }

    private fun retake() {
        taken?.delete()
        taken = null
        binding.videoView.stopPlayback()
        binding.videoView.visibility = View.GONE
        binding.ivPicture.visibility = View.GONE
        binding.ivCapture.visibility = View.VISIBLE
        binding.ivGallery.visibility = View.VISIBLE
        binding.ivRotateLens.visibility = View.VISIBLE
        binding.ivReCapture.visibility = View.GONE
        binding.ivUpload.visibility = View.GONE
    }

    private fun openChooser() {
        val quota = intent.getIntExtra(EXTRA_QUOTA, if (isVideo) 1 else 6)
        chooser.launch(
            if (isVideo) Intent(this, VideoChooserActivity::class.java)
            else Intent(this, PhotoChooserActivity::class.java).putExtra(PhotoChooserActivity.EXTRA_QUOTA, quota)
        )
    }

    private fun returnMedia(uri: Uri) {
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_URIS, arrayListOf(uri)))
        finish()
    }

    private fun mediaDir() = File(cacheDir, "comment_camera").apply { mkdirs() }

    companion object {
        const val EXTRA_MEDIA_TYPE = "mediaType"
        const val EXTRA_QUOTA = "quota"
        const val EXTRA_URIS = "uris"
        const val TYPE_IMAGE = "type_image"
        const val TYPE_VIDEO = "type_video"

        @JvmStatic
        fun createIntent(context: Context, mediaType: String, quota: Int): Intent =
            Intent(context, CommentCameraActivity::class.java)
                .putExtra(EXTRA_MEDIA_TYPE, mediaType)
                .putExtra(EXTRA_QUOTA, quota)
    }
}
