/*
 * Shows image search results as an editable source image with detection boxes, a row of box
 * thumbnails and a tabbed pager of result categories. The start method launches it with an image
 * path or URI and an initial result, which fills the pager first. Each box chosen in the edit view
 * reloads the image, caches it and asks the view model to crop and search again. The view model's
 * result, loading and error streams then rebuild the pager, switch the shimmer and loading dialog,
 * and show the error state. A MotionLayout transition slides the results panel over the editor,
 * and editing is allowed only at the transition's start state.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureData
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.viewmodel.ImgSearchAzureResultViewModel
import app.text.ConfirmDialogBuilder
import app.text.DimenUtils.dpToPxForContext
import app.binding.ImageSearchResultBinding
import extensions.getStringCompat
import app.view.hide
import app.view.invisible
import app.view.show
import app.cropper.ImageViewGroup
import alarm.ActivityUtils.saveBitmapToCache
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import imagesearch.CategoryPagerAdapter
import scaffold.MainScaffoldHost
import scaffold.MainScaffoldHostImpl
import util.isNotNullOrEmpty

class ImgSearchResultActivityV2 : ImgSearchResultBaseActivity() {

    /**
     * Assigns the lateinit binding as a side effect, so every later use of binding, including
     * layResultBinding and onCreate's setContentView, depends on this having run first, otherwise
     * the lateinit access throws.
     */
    override fun createRootView(): MainScaffoldHost {
        ImageSearchResultBinding.inflate(layoutInflater).let {
            binding = it
            return MainScaffoldHostImpl(binding)
        }
    }

    private val viewModel by viewModels<ImgSearchAzureResultViewModel>()
    /**
     * Read from the intent on first use; if the arguments extra is missing, an empty
     * ImgSearchAzureData is used rather than null.
     */
    private val searchData by lazyArgs()
    /**
     * Lazy so it is only resolved after createRootView has set binding.
     */
    private val layResultBinding by lazy { binding.layResult }

    private lateinit var pagerAdapter: CategoryPagerAdapter
    private lateinit var binding: ImageSearchResultBinding

    // Time of the last accepted tap per button; taps within 700 ms of it are ignored
    private var backClickTime = 0L
    private var startClickTime = 0L
    private var confirmClickTime = 0L
    private var applyClickTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        initData()
        setupBoxes()
        observeViewModel()
    }

    private fun initData() {
        // Builds the first pager from the launch data; observeViewModel later replaces both the
        // adapter and this field, so pagerAdapter always refers to the adapter currently on the
        // pager.
        pagerAdapter = CategoryPagerAdapter(supportFragmentManager)
        layResultBinding.viewPager.adapter = pagerAdapter
        pagerAdapter.setCategories(searchData.categoryData)
        layResultBinding.tabLayout.setupWithViewPager(layResultBinding.viewPager)

        layResultBinding.close.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Debounce check: a tap at 1000 ms finishes and records 1000, and a tap at 1500 ms
            // (500 ≤ 700) is ignored; the time is stored only for accepted taps, and starting at 0
            // lets the first tap through.
            if (currentTimeMillis - backClickTime > 700) {
                finish()
                backClickTime = currentTimeMillis
            }
        }
        binding.clickSpace.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - startClickTime > 700) {
                // Moves the results panel back to the start state; onTransitionCompleted then
                // turns editing back on.
                binding.view13.transitionToStart()
                startClickTime = currentTimeMillis
            }
        }
        binding.done.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - applyClickTime > 700) {
                binding.editView.applyModification()
                applyClickTime = currentTimeMillis
            }
        }
        binding.layoutFloating.topLayout.root.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - confirmClickTime > 700) {
                // The current page's fragment is fetched through the adapter; if it is not an
                // ImgSearchResultFragment nothing scrolls and setScrolledToTop is skipped, but the
                // tap time is still recorded.
                val resultCurrentFragment =
                    pagerAdapter.instantiateItem(
                        layResultBinding.viewPager,
                        layResultBinding.viewPager.currentItem,
                    ) as? ImgSearchResultFragment
                resultCurrentFragment?.let {
                    it.scrollToTop()
                    setScrolledToTop(true)
                }
                confirmClickTime = currentTimeMillis
            }
        }
    }

    private fun setupBoxes() {
        val boxes = arrayOf(
            layResultBinding.box0,
            layResultBinding.box1,
            layResultBinding.box2,
            layResultBinding.box3,
        )
        // Groups the four thumbnail views so a thumbnail tap selects the box at the same index in
        // editView, whose selectedBoxIndex then highlights it through BoxSizeCallback.
        val boxGroup = ImageViewGroup(*boxes)
        boxGroup.setOnImageClick {
            binding.editView.selectBox(it)
        }
        binding.editView.run {
            hasBeenEdited().observe(this@ImgSearchResultActivityV2) {
                // isInvisible keeps the button's space in the layout while hiding it until
                // editView reports an edit.
                binding.done.isInvisible = !it
            }
            thumbnails.observe(this@ImgSearchResultActivityV2) {
                boxGroup.setBitmaps(it)
            }
            selectedBoxIndex.observe(this@ImgSearchResultActivityV2) {
                boxGroup.selectImage(it, BoxSizeCallback())
            }
        }

        val imgPath = intent.getStringExtra("bundle_key_img_path").orEmpty()
        val imgUriStr = intent.getStringExtra("bundle_key_img_uri").orEmpty()
        // The URI extra wins when it is non-empty; the file path is used only otherwise.
        val imgUri: Uri = if (imgUriStr.isNotNullOrEmpty()) {
            imgUriStr.toUri()
        } else {
            File(imgPath).toUri()
        }

        binding.editView.run {
            load(imgUri, searchData.boxes)

            // For each emitted selection rectangle, the full image is loaded again from imgUri,
            // written to the cache, and that cached file is passed with the unchanged rectangle to
            // cropAndSearch.
            selectedBoxRectF.observe(this@ImgSearchResultActivityV2) { rectF ->
                lifecycleScope.launch {
                    withContext(Dispatchers.Default) {
                        fetchBitmap(imgUri)
                    }.let {
                        viewModel.cropAndSearch(
                            saveBitmapToCache(
                                this@ImgSearchResultActivityV2,
                                it,
                            ),
                            rectF,
                        )
                    }
                }
            }
        }
        binding.view13.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
            ) = Unit

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float,
            ) = Unit

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                // Editing is enabled only when the transition ends at progress 0, the start state;
                // at any other end state the results panel covers the editor.
                binding.editView.setEditEnable(binding.view13.progress == 0f)
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) = Unit
        })
    }

    /**
     * Turns Glide's callback into a suspend call: the coroutine resumes with the bitmap when it is
     * ready, or with null when loading fails. Glide.with(this) ties the request to this activity's
     * lifecycle.
     */
    private suspend fun fetchBitmap(uri: Uri): Bitmap? = suspendCancellableCoroutine { cont ->
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    cont.resume(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    cont.resume(null)
                }
            })
    }

    private fun observeViewModel() {
        viewModel.searchResult.observe(this) { data ->
            (data as? ImgSearchAzureData)?.let {
                // A new adapter replaces the old one instead of updating it. Tab selection is
                // posted so it runs after the TabLayout has rebuilt its tabs from the new adapter.
                pagerAdapter = CategoryPagerAdapter(supportFragmentManager)
                layResultBinding.viewPager.adapter = pagerAdapter
                pagerAdapter.setCategories(it.categoryData)
                layResultBinding.tabLayout.post {
                    val tab = layResultBinding.tabLayout.getTabAt(0)
                    tab?.select()
                }
                // Opens the results panel once the new categories are set.
                playTransitionAfterDelay()
            }
        }

        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                layResultBinding.errorView.hide()
                layResultBinding.tabLayout.invisible()
                layResultBinding.viewPager.hide()
                layResultBinding.shimmer.show()
                layResultBinding.shimmer.startShimmer()
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
                layResultBinding.shimmer.stopShimmer()
                layResultBinding.shimmer.hide()
            }
        }

        viewModel.hasError.observe(this) { hasError ->
            playTransitionAfterDelay()
            if (hasError) {
                layResultBinding.errorView.setError(
                    getStringCompat(R.string.img_search_no_data),
                    getStringCompat(R.string.img_search_no_data_description),
                    R.drawable.icon_search_result_error,
                )
                // Not cancelable, so the user can only dismiss it with the positive button.
                ConfirmDialogBuilder(this)
                    .setTitle(getStringCompat(R.string.network_error_title))
                    .setMessage(getStringCompat(R.string.network_error_message))
                    .setCancelable(false)
                    .addPositiveButton(getStringCompat(R.string.text_sure))
                    .show()
            } else {
                layResultBinding.tabLayout.show()
                layResultBinding.viewPager.show()
                layResultBinding.errorView.hide()
            }
        }
    }

    private fun lazyArgs(): Lazy<ImgSearchAzureData> = lazy {
        intent.getParcelableExtra<ImgSearchAzureData>("bundle_key_arguments") ?: ImgSearchAzureData()
    }

    /**
     * Sizes thumbnails by selection state: the selected one becomes 60 dp square and reset ones
     * return to 38 dp. requestLayout is needed because the existing layoutParams are changed in
     * place.
     */
    private inner class BoxSizeCallback : ImageViewGroup.ImageSelectionCallback {

        override fun onSelected(imageView: ImageView) {
            imageView.layoutParams.height =
                dpToPxForContext(this@ImgSearchResultActivityV2, 60)
            imageView.layoutParams.width =
                dpToPxForContext(this@ImgSearchResultActivityV2, 60)
            imageView.requestLayout()
        }

        override fun onReset(imageView: ImageView) {
            imageView.layoutParams.height =
                dpToPxForContext(this@ImgSearchResultActivityV2, 38)
            imageView.layoutParams.width =
                dpToPxForContext(this@ImgSearchResultActivityV2, 38)
            imageView.requestLayout()
        }
    }

    private fun playTransitionAfterDelay() {
        // Acts only from the start state; if the panel is open or mid-transition (progress not 0),
        // nothing happens. The 700 ms delay runs in lifecycleScope, so it is cancelled if the
        // activity is destroyed.
        if (binding.view13.progress != 0f) return
        lifecycleScope.launch {
            delay(700)
            binding.view13.transitionToEnd()
        }
    }

    companion object {
        fun start(
            activity: Activity,
            path: String,
            uri: String,
            result: ImgSearchAzureData,
        ) {
            // Packs the path, URI and result into extras under the keys that setupBoxes and
            // lazyArgs read back; the class-name entry is not read in this activity.
            with(Intent(activity, ImgSearchResultActivityV2::class.java)) {
                val bundle = Bundle().apply {
                    putString(
                        "last_activity_class_name",
                        ImgSearchResultActivityV2::class.simpleName,
                    )
                    putString("bundle_key_img_path", path)
                    putString("bundle_key_img_uri", uri)
                    putParcelable("bundle_key_arguments", result)
                }
                putExtras(bundle)
                activity.startActivity(this)
            }
        }
    }
}
