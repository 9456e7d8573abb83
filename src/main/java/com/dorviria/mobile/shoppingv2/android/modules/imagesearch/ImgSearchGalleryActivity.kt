/*
 * Shows the device's images as a three-column grid with a slide-in album list, and passes the
 * picked image's path and URI to a strategy chosen from the launching intent. Data flows from the
 * view model's LiveData into the adapters, and adapter taps come back through onItemSelected and
 * onItemClick into the view model. The view model's expanded flag drives AlbumDrawer, and its
 * picked-album value goes to the strategy. The intent keys in the launchers, parseResult and
 * ResultStrategy must stay in step.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.photo.RecyclingUploadPhotoFragment
import com.dorviria.module.base.utils.viewModelsFactory
import app.binding.AlbumListBinding
import app.binding.ImageSearchGalleryBinding
import app.imageloader.ImageBucketRepository
import app.imageloader.MediaStoreImageRepository
import imagesearch.GalleryAdapter
import imagesearch.ItemClickListener
import imagesearch.ItemSelectListener
import imagesearch.ResultAdapter
import anim.AnimationListenerAdapter as SimpleAnimationListener
import app.view.hide
import app.view.show
import app.imagesearch.GalleryViewModel
import app.widgets.ViewRotator.rotateView

class ImgSearchGalleryActivity : AppCompatActivity(), ItemSelectListener, ItemClickListener {

    private val binding by lazy {
        ImageSearchGalleryBinding.inflate(layoutInflater)
    }

    private val viewModel: GalleryViewModel by viewModelsFactory {
        val repo = MediaStoreImageRepository(contentResolver)
        GalleryViewModel(ImageBucketRepository(repo))
    }

    /**
     * Read lazily on the first pick; a missing extra or one that is not a StrategyType falls back
     * to IMAGE_SEARCH.
     */
    private val strategy: SelectionStrategy by lazy {
        val strategyType = intent.extras?.getSerializable("intent_key_strategy_type") as? SelectionStrategy.StrategyType
            ?: SelectionStrategy.StrategyType.IMAGE_SEARCH
        when (strategyType) {
            SelectionStrategy.StrategyType.IMAGE_SEARCH -> IndicatorStrategy()
            SelectionStrategy.StrategyType.PHONE_RECYCLE -> ResultStrategy()
        }
    }

    companion object {
        /**
         * Reads the two extras ResultStrategy writes; a missing extra comes back as an empty
         * string.
         */
        fun parseResult(intent: Intent): Pair<String, String> {
            val filePath = intent.extras?.getString("intent_key_image_file_path") ?: ""
            val uri = intent.extras?.getString("intent_key_image_file_uri") ?: ""
            return Pair(filePath, uri)
        }

        fun launchForSearch(activity: Activity) {
            val intent = Intent(activity, ImgSearchGalleryActivity::class.java)
            intent.putExtra("intent_key_strategy_type", SelectionStrategy.StrategyType.IMAGE_SEARCH)
            activity.startActivity(intent)
        }

        /**
         * Started from the fragment so the result and requestCode go back to it; launchForSearch
         * uses startActivity, so no result returns there.
         */
        fun launchForRecycle(fragment: RecyclingUploadPhotoFragment, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), ImgSearchGalleryActivity::class.java)
            intent.putExtra("intent_key_strategy_type", SelectionStrategy.StrategyType.PHONE_RECYCLE)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun onItemSelected(position: Int) {
        viewModel.pickAlbum(position)
    }

    override fun onItemClick(position: Int) {
        viewModel.selectAlbum(position)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            this.finish()
        }

        binding.rvThumbnail.layoutManager = GridLayoutManager(this, 3)
        // Each emission replaces the whole adapter, passing only the string form of each pair's
        // first element.
        viewModel.filteredAlbums.observe(this) { thumbnails ->
            binding.rvThumbnail.adapter = GalleryAdapter(thumbnails.map {
                it.first.toString()
            }, this)
        }

        val albumDrawer = AlbumDrawer(
            animIn = AnimationUtils.loadAnimation(this, R.anim.listview_in),
            animOut = AnimationUtils.loadAnimation(this, R.anim.listview_out),
            imgArrow = binding.imgArrow,
            containerView = binding.layAlbumRoot.root
        )
        // Drawer-root taps go through the view model so its expanded flag stays the single source;
        // the observer below then calls close().
        albumDrawer.onCloseRequest = { viewModel.toggleExpanded() }

        viewModel.selectedAlbumName.observe(this) { albumName ->
            binding.tvTitle.text = albumName
        }

        // Ignores taps that come within 700 ms of the last handled one
        var lastClickTime = 0L
        binding.btnDrawer.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 700L) {
                viewModel.toggleExpanded()
                lastClickTime = currentTimeMillis
            }
        }

        // open() and close() check isOpen, so repeated emissions of the same value start no new
        // animation.
        viewModel.getExpanded().observe(this) { isDrawerOpen ->
            if (isDrawerOpen) {
                albumDrawer.open()
            } else {
                albumDrawer.close()
            }
        }

        viewModel.getAlbumsLive().observe(this) { albumData ->
            binding.layAlbumRoot.rvAlbumList.adapter = ResultAdapter(albumData, this)
        }

        // The pair is (uri, path), but handle takes the path first, so the order is swapped here.
        viewModel.getAlbumPicked().observe(this) { (uri, path) ->
            strategy.handle(this, path.toString(), uri.toString())
        }

    }

    class AlbumDrawer(
        private val animIn: Animation,
        private val animOut: Animation,
        private val imgArrow: View,
        val containerView: View
    ) {
        /**
         * Set as soon as an animation starts, not when it ends.
         */
        private var isOpen = false
        private val binding = AlbumListBinding.bind(containerView)
        var onCloseRequest: (() -> Unit)? = null

        init {
            // The container is hidden only after the out animation ends, so the list stays visible
            // while it slides away.
            animOut.setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    containerView.hide()
                }
            })
            binding.rvAlbumList.layoutManager = LinearLayoutManager(containerView.context)
            // Ignores taps that come within 700 ms of the last handled one
            var lastClickTime = 0L
            // Tapping the drawer's root asks for it to close, with the same 700 ms tap filter.
            binding.root.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 700L) {
                    // With a callback set, invoke() returns Unit, so close() is skipped; only a
                    // null callback closes the drawer directly. Taps while closed do nothing but
                    // still reset the timer.
                    if (isOpen) onCloseRequest?.invoke() ?: close()
                    lastClickTime = currentTimeMillis
                }
            }
        }

        fun close() {
            if (isOpen) {
                binding.rvAlbumList.startAnimation(animOut)
                // Turns the arrow from 180 to 360 over 400, undoing open's 0 to 180 turn.
                rotateView(imgArrow, 180, 360, 400)
                isOpen = false
            }
        }

        fun open() {
            if (isOpen.not()) {
                binding.rvAlbumList.startAnimation(animIn)
                containerView.show()
                rotateView(imgArrow, 0, 180, 400)
                isOpen = true
            }
        }

    }

    interface SelectionStrategy {
        enum class StrategyType { IMAGE_SEARCH, PHONE_RECYCLE }

        fun handle(activity: Activity, filePath: String, uri: String)
    }

    class IndicatorStrategy : SelectionStrategy {
        override fun handle(activity: Activity, filePath: String, uri: String) {
            // Finishes the gallery so it is gone from the back stack once the indicator screen
            // opens.
            ImgSearchIndicatorActivity.LAUNCHER.start(activity, filePath, uri)
            activity.finish()
        }
    }

    class ResultStrategy : SelectionStrategy {
        override fun handle(activity: Activity, filePath: String, uri: String) {
            val intent = Intent().apply {
                putExtra("intent_key_image_file_path", filePath)
                putExtra("intent_key_image_file_uri", uri)
            }
            // Returns RESULT_OK with the extras parseResult reads.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
