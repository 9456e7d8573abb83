package com.dorviria.mobile.shoppingv2.android.modules.imagesearch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ImageSearchIndicatorBinding
import com.bumptech.glide.Glide
import app.text.ConfirmDialogBuilder
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureData
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.viewmodel.ImgSearchAzureResultViewModel
import java.io.File

/**
 * The image search's waiting step after a photo is taken (CameraActivity) or picked (ImgSearchGalleryActivity): shows
 * the photo ("bundle_key_img_path", "bundle_key_img_uri") with the search's 12-second countdown while the picture is
 * searched (ImgSearchAzureResultViewModel.searchImage), then hands the result to ImgSearchResultActivityV2. A failed
 * search says so and closes; cancel closes at once.
 */
class ImgSearchIndicatorActivity : ImgSearchIndicatorBaseActivity() {

    private val viewModel by viewModels<ImgSearchAzureResultViewModel>()
    private lateinit var binding: ImageSearchIndicatorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageSearchIndicatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val path = intent.getStringExtra("bundle_key_img_path").orEmpty()
        val uri = intent.getStringExtra("bundle_key_img_uri").orEmpty()
        Glide.with(this).load(if (uri.isNotEmpty()) Uri.parse(uri) else Uri.fromFile(File(path))).into(binding.photo)
        binding.cancelButton.setOnClickListener { finish() }

        viewModel.countdownProgress.observe(this) { binding.progress.progress = it }
        viewModel.searchResult.observe(this) { result ->
            ImgSearchResultActivityV2.start(this, path, uri, result as? ImgSearchAzureData ?: ImgSearchAzureData())
            finish()
        }
        viewModel.failEvent.observe(this) {
            ConfirmDialogBuilder(this)
                .setTitle(getString(R.string.title_error_img_search))
                .setMessage(getString(R.string.txt_error_img_search))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.text_enter)) { _, _ -> finish() }
                .show()
        }
        if (savedInstanceState == null) viewModel.searchImage(path)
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
