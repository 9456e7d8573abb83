/*
 * Binds a home-page row that shows one to three ad banner images side by side, along with a close
 * button and an impression report. bindItem applies the row styling and click handlers right away,
 * then starts image loading in the view tree's lifecycle scope, either at once or when the view
 * next attaches to a window. loadAdImages fetches every image in parallel through loadBitmap,
 * sizes and shows the image views through setBannerCount and applyBannerSize, and fills them in
 * list order. loadJob and pendingAttachListener carry state between binds, so a recycled holder
 * drops work it started for its previous item.
 */
package app.home.banner

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.prefs2.AppPrefs.PrefPersonal
import app.binding.BannerLayoutBinding
import app.common.ValueChecks
import app.goods2.HomePageItemWrapper
import app.home.common.AdImageBinder
import app.intent.DeviceIdProvider
import app.intent.ViewAccessibilityUtils
import app.search.text.BaseViewHolder
import app.session.SessionManager
import extensions.getString
import app.view.hide
import app.view.show
import ads.AnalyticsTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorviria.mobile.shoppingv2.android.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AdColumnHolder(
    private val onActionClick: (Any?) -> Unit,
    private val onCloseClick: (PrefPersonal) -> Unit,
    private val impressListener: (String) -> Unit,
    val containerView: View,
) : BaseViewHolder<Any?>(containerView) {

    /**
     * Bound lazily, so the binding is created once per holder and reused by every later bind.
     */
    private val binding: BannerLayoutBinding by lazy { BannerLayoutBinding.bind(containerView) }

    /**
     * The running image load for the current item; cancelled at the start of each bind.
     */
    private var loadJob: Job? = null
    /**
     * Listener registered when bind ran before the view was attached; kept so the next bind can
     * remove it.
     */
    private var pendingAttachListener: View.OnAttachStateChangeListener? = null

    override fun bind(position: Int, data: Any?) {
        // The cast requires a HomePageItemWrapper; any other value, including null, throws
        // ClassCastException.
        bindItem(position, data as HomePageItemWrapper)
    }

    fun bindItem(position: Int, data: HomePageItemWrapper) {
        // 設定背景顏色
        AdImageBinder.INSTANCE.applyBackgroundColor(binding.contentLayout, data.mainInfoResult.columnBgColor)
        AdImageBinder.INSTANCE.setVisibilityByFlag(binding.viewDivider, data.mainInfoResult.underSpace)

        ViewAccessibilityUtils.setAccessibleDescription(binding.contentLayout, data.mainInfoResult.columnType)

        binding.laySwitch.closeView.let {
            // The debounce state belongs to this bind's listener, so rebinding resets it. A click
            // counts only if more than 700 ms have passed since the last accepted one: clicks at
            // 1000, 1500 and 1800 ms fire at 1000 and 1800.
            var lastClickTime = 0L
            it.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 700) {
                    onCloseClick(PrefPersonal(data.getAdMdiv(0), data.columnBgEndDate))
                    lastClickTime = now
                }
            }
        }

        // Stops the previous item's loads and its pending attach hook, so they cannot write old
        // bitmaps into views now bound to this item.
        loadJob?.cancel()
        pendingAttachListener?.let { containerView.removeOnAttachStateChangeListener(it) }
        // The lifecycle owner is found through the view tree, which an attached view can reach. If
        // no owner is found, the safe calls leave loadJob null and no images load.
        if (ViewCompat.isAttachedToWindow(containerView)) {
            loadJob = containerView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                loadAdImages(data)
            }
        } else {
            containerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Removes itself first, so a later re-attach does not start a second load.
                    containerView.removeOnAttachStateChangeListener(this)
                    loadJob = containerView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        loadAdImages(data)
                    }
                }

                override fun onViewDetachedFromWindow(view: View) = Unit
            }.also { pendingAttachListener = it })
        }

        val endDate =
            data.mainInfoResult.columnBgAction?.extraValue?.endDate
        // Only an explicit end date of 0 hides the close button; a missing value shows it.
        if (endDate != null && endDate == 0L) {
            binding.laySwitch.closeView.hide()
        } else {
            binding.laySwitch.closeView.show()
        }

        val mdiv = data.mainInfoResult.mdiv
        // The impression goes to analytics and to impressListener only for a logged-in session
        // with non-blank mdiv, once per bind.
        if (SessionManager.isLoggedIn() && ValueChecks.hasText(mdiv)) {
            AnalyticsTracker.trackSelectContent(
                containerView.getString(R.string.ga_view_home_personal),
                containerView.getString(R.string.ga_action_impression),
                mdiv
            )
            impressListener(mdiv.orEmpty())
        }
    }

    private suspend fun CoroutineScope.loadAdImages(data: HomePageItemWrapper) {
        // Every async load starts before any await, so the downloads run in parallel.
        val deferredList =
            data.adInfoList.map { adInfo ->
                async { loadBitmap(adInfo.adImage.orEmpty()) }
            }

        // The views are shown and sized before the first await, so the layout is in place while
        // the images load.
        setBannerCount(deferredList.size)
        // 等待所有圖片加載完成
        deferredList.forEachIndexed { index, deferred ->
            val bitmap = deferred.await()
            when (index) {
                0 -> {
                    binding.ivBanner1.also {
                        var lastClickTime = 0L
                        it.setOnClickListener {
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime > 700) {
                                onActionClick(data.adInfoList[0].getAction)
                                lastClickTime = now
                            }
                        }
                    }.setImageBitmap(bitmap)
                }
                1 -> {
                    binding.ivBanner2.also {
                        var lastClickTime = 0L
                        it.setOnClickListener {
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime > 700) {
                                onActionClick(data.adInfoList[1].getAction)
                                lastClickTime = now
                            }
                        }
                    }.setImageBitmap(bitmap)
                }
                2 -> {
                    binding.ivBanner3.also {
                        var lastClickTime = 0L
                        it.setOnClickListener {
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime > 700) {
                                onActionClick(data.adInfoList[2].getAction)
                                lastClickTime = now
                            }
                        }
                    }.setImageBitmap(bitmap)
                }
            }
        }
    }

    /**
     * Turns Glide's callback target into a suspend call. It returns the loaded bitmap, or on
     * failure the error drawable drawn into a bitmap.
     */
    private suspend fun loadBitmap(url: String): Bitmap =
        suspendCancellableCoroutine { continuation ->
            Glide.with(containerView.context)
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.main_page_load_default)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        // Skips resuming once the awaiting coroutine has been cancelled, for
                        // example because a new bind cancelled loadJob.
                        if (!continuation.isActive) return
                        continuation.resume(resource)
                    }

                    // Ignored, since the result has already been passed on through the
                    // continuation.
                    override fun onLoadCleared(placeholder: Drawable?) = Unit

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        errorDrawable?.let {
                            val bitmap = errorDrawable.toBitmap()
                            if (!continuation.isActive) return@let
                            continuation.resume(
                                bitmap,
                            )
                        }
                    }
                })
        }

    /**
     * Sets the view's width to an equal share of the screen and works out the height with integer
     * division. All three ratios give the same height, 9/32 of the screen width: for 1080 px, type
     * 1 is 1080×303, type 2 is 540×303 and type 3 is 360×303. Any other type value leaves the
     * params unchanged.
     */
    private fun applyBannerSize(imageView: ImageView, type: Int) {
        val layoutParams = imageView.layoutParams

        // 取得螢幕寬度
        val screenWidth = DeviceIdProvider.instance.getScreenWidth(containerView.context)

        when (type) {
            1 -> {
                // 單個 Banner，寬度為螢幕寬度，32:9 比例
                layoutParams.width = screenWidth
                layoutParams.height = (layoutParams.width * 9) / 32 // 保持 32:9 比例
            }
            2 -> {
                // 兩個 Banner，寬度為螢幕的一半，16:9 比例
                layoutParams.width = screenWidth / 2
                layoutParams.height = (layoutParams.width * 9) / 16 // 保持 16:9 比例
            }
            3 -> {
                // 三個 Banner，寬度為螢幕的三分之一，32:27 比例
                layoutParams.width = screenWidth / 3
                layoutParams.height = (layoutParams.width * 27) / 32 // 保持 32:27 比例
            }
        }
    }

    /**
     * A count outside 1 to 3 leaves all three views' visibility and size as the previous bind set
     * them.
     */
    private fun setBannerCount(count: Int) {
        when (count) {
            1 -> {
                binding.ivBanner1.show()
                applyBannerSize(binding.ivBanner1, 1)
                binding.ivBanner2.hide()
                binding.ivBanner3.hide()
            }
            2 -> {
                binding.ivBanner1.show()
                applyBannerSize(binding.ivBanner1, 2)
                binding.ivBanner2.show()
                applyBannerSize(binding.ivBanner2, 2)
                binding.ivBanner3.hide()
            }
            3 -> {
                binding.ivBanner1.show()
                applyBannerSize(binding.ivBanner1, 3)
                binding.ivBanner2.show()
                applyBannerSize(binding.ivBanner2, 3)
                binding.ivBanner3.show()
                applyBannerSize(binding.ivBanner3, 3)
            }
        }
    }
}
