/*
 * Shows a horizontally paged list in a ViewPager2, wrapped in NestedScrollableHost and drawn under
 * a PageIndicator pinned to the bottom. Items reach ImageListAdapter through setData or
 * updateData; setData then scrolls to a start position and attaches the indicator once the list is
 * committed. Auto play is a main-thread coroutine moving one page forward per interval; touches
 * pause it, releases restart it, and visibility changes and detaching stop or restart it. Infinite
 * scroll starts from page 30, and getCurrentItem maps raw positions back to real items with a
 * modulo.
 */
package com.dorviria.momobannerlibrary

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.adapter.ImageListAdapter
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.momobannerlibrary.indicator.PageIndicator
import com.dorviria.momobannerlibrary.utils.NestedScrollableHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import transformers.GalleryPageTransformer
import transformers.TwinGalleryPageTransformer

@SuppressLint("ClickableViewAccessibility")
class MoMoBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val scrollHost = NestedScrollableHost(context)
    private val viewPager = ViewPager2(context)
    private val adapter = ImageListAdapter()

    /**
     * Read from XML in init, then checked by the touch listener and on every pass of the auto-play
     * loop.
     */
    private var autoPlay: Boolean
    private var autoPlayInterval: Long = 3000L
    /**
     * The running auto-play coroutine, if any; restartAutoPlay cancels it before launching
     * another.
     */
    private var autoPlayJob: Job? = null

    private val indicator = PageIndicator(context, attrs, defStyleAttr)

    private var indicatorMarginBottom: Float = 10F
    /**
     * Only compared against "ig", where it forbids infinite scroll; set by setIndicatorStyle.
     */
    private var indicatorStyle: String = "classic"

    /**
     * Adjust the properties value by current options
     */
    init {

        // Get value from attrs
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MoMoBanner, 0, 0)

        autoPlay = typedArray.getBoolean(R.styleable.MoMoBanner_auto_play, false)
        // auto_play_interval is read as whole milliseconds, 3000 if unset.
        autoPlayInterval = typedArray.getInteger(R.styleable.MoMoBanner_auto_play_interval, 3000).toLong()
        // The default is 10 dp converted to pixels, e.g. 30 px at density 3.
        indicatorMarginBottom =
            typedArray.getDimension(R.styleable.MoMoBanner_indicator_margin_bottom, 10F * typedArray.resources.displayMetrics.density)
        typedArray.recycle()

        // Indicator style
        val indicatorParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {

            // Keep the indicator above the bottom edge by the configured margin
            setMargins(0, 0, 0, indicatorMarginBottom.toInt())
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        }
        indicator.layoutParams = indicatorParams
        addView(indicator)

        // View pager
        viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = this@MoMoBanner.adapter
            layoutParams = createMatchParams()
            getRecyclerView().apply {
                setHasFixedSize(true)
                itemAnimator = null
                // Any touch other than a release pauses auto play, and ACTION_UP launches a fresh
                // job so the next advance comes a full interval after release; ACTION_CANCEL
                // pauses without restarting. Returning false lets the RecyclerView still handle
                // the event.
                setOnTouchListener { _, event ->
                    if (autoPlay) {
                        when (event.action) {
                            MotionEvent.ACTION_UP -> {
                                cancelAutoPlayJob()
                                startAutoPlayJob()
                            }

                            else -> {
                                cancelAutoPlayJob()
                            }
                        }
                    }
                    false
                }
            }
        }
        scrollHost.addView(viewPager)
        // Index 0 places the pager below the indicator added earlier, so the indicator draws on
        // top of the pages.
        addView(scrollHost, 0, createMatchParams())

        // Dispatch the touch event to viewpager because of the view pager is under the indicator
        setOnTouchListener { _, motionEvent ->
            viewPager.dispatchTouchEvent(motionEvent)
        }

        // Dispatch the touch event from the view pager to its recycler view
        viewPager.setOnTouchListener { _, motionEvent ->
            viewPager[0].dispatchTouchEvent(motionEvent)
        }
    }

    private fun createMatchParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun scrollToStart() {
        viewPager.setCurrentItem(0, false)
    }

    /**
     * Each pass waits one interval and then moves one page forward. The loop ends once autoPlay is
     * false or the adapter has no real items, and cancelling the job ends the wait inside delay.
     */
    private fun startAutoPlayJob() {
        autoPlayJob = CoroutineScope(Dispatchers.Main).launch {
            while (autoPlay && adapter.getRealItemCount() > 0) {
                delay(autoPlayInterval)
                viewPager.currentItem = viewPager.currentItem + 1
            }
        }
    }

    private fun restartAutoPlay() {
        if (autoPlay) {
            cancelAutoPlayJob()
            startAutoPlayJob()
        }
    }

    private fun cancelAutoPlayJob() {
        autoPlayJob?.cancel()
    }

    fun disableAutoPlay() {
        autoPlay = false
        adapter.setInfiniteScroll(false)
        scrollToStart()
    }

    /**
     * Disable the clip between the child view, the parent view and self
     */
    fun disableClipChildren() {
        // Clipping is turned off at every level from this view down to the RecyclerView, so side
        // pages narrowed in by setHorizontalMargin can draw outside the pager's bounds.
        scrollHost.apply {
            clipChildren = false
        }
        clipChildren = false
        isClickable = false
        isFocusable = false
        viewPager.apply {
            clipChildren = false
            (getChildAt(0) as RecyclerView).clipChildren = false
        }
    }

    /**
     * Keeps one page on each side created, then turns on infinite scroll, which throws
     * IllegalArgumentException when the indicator style is "ig".
     */
    fun enableAutoPlay() {
        autoPlay = true
        setOffscreenPageLimit(1)
        enableInfiniteScroll()
        restartAutoPlay()
    }

    /**
     * enableAutoPlay runs first, so an "ig" indicator makes this throw before margins or clipping
     * change. The 60 dp side margins leave room for neighbouring pages to show.
     */
    fun enableGalleryPreset() {
        setPageTransformer(GALLERY_TRANSFORMER)
        enableAutoPlay()
        setHorizontalMargin(60F)
        disableClipChildren()
        setOffscreenPageLimit(1)
    }

    fun enableInfiniteScroll() {
        if (indicatorStyle == "ig") {
            throw IllegalArgumentException("IG indicator does not support infinite scroll, use Classic indicator instead.")
        }
        adapter.setInfiniteScroll(true)
        // The jump to page 30 happens once and only when items exist; with an empty list the flag
        // stays false, so a later call can still make it.
        if (!infiniteScrollStarted && adapter.getRealItemCount() > 0) {
            viewPager.setCurrentItem(30, false)
            infiniteScrollStarted = true
        }
    }

    /**
     * Flag for ensuring the infinite scroll jumps to its start position only once.
     */
    private var infiniteScrollStarted = false

    private fun stopAutoPlay() {
        cancelAutoPlayJob()
    }

    /**
     * Expose important child view
     */
    fun getCurrentItem(): Int {
        // With 5 items, page 32 gives 2 and the infinite start page 30 gives 0; with no items the
        // raw pager position is returned.
        return if (getItemCount() > 0) viewPager.currentItem % getItemCount() else viewPager.currentItem
    }

    /**
     * Infinite scroll -> return viewPager.currentItem
     * Non-Infinite scroll -> return viewPager.currentItem
     */
    fun getInfiniteCurrentItem(): Int {
        return viewPager.currentItem
    }

    fun getItemCount(): Int {
        return adapter.getRealItemCount()
    }

    /**
     * Child 0 of ViewPager2 is its internal RecyclerView, the same child the touch forwarding in
     * init sends events to.
     */
    fun getRecyclerView() = viewPager[0] as RecyclerView

    /**
     * position is a RecyclerView adapter position; the result is null when that item has no
     * laid-out view.
     */
    fun getView(position: Int): View? {
        return (getRecyclerView().layoutManager as LinearLayoutManager).findViewByPosition(position)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The coroutine runs in its own scope made in startAutoPlayJob, so it is cancelled here
        // explicitly.
        stopAutoPlay()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Any state other than VISIBLE, GONE included, stops auto play; becoming visible restarts
        // it only when autoPlay is on.
        if (visibility == VISIBLE) {
            restartAutoPlay()
        } else {
            stopAutoPlay()
        }
    }

    /**
     * @see [ViewPager2.registerOnPageChangeCallback]
     */
    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }

    fun setAutoPlayInterval(interval: Long) {
        autoPlayInterval = interval
    }

    /**
     * @param position adapter index position in viewHolder
     * @param clickListener click listener callback
     */
    fun setClickListener(position: Int, clickListener: View.OnClickListener) {
        adapter.setItemClickListener(position, clickListener)
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (viewPager.isFakeDragging) {
            viewPager.endFakeDrag()
        }

        viewPager.setCurrentItem(item, smoothScroll)
    }

    /**
     * Use Custom view layout
     */
    fun <O> setCustomItemView(layoutId: Int, viewBinder: (View, Int, O?) -> Unit) {
        // The item is cast to O without a check, so O must match what the submitted list holds.
        adapter.bindCallback = { holder, position, item -> viewBinder(holder.containerView, position, item as O?) }
        adapter.setLayoutId(layoutId)
    }

    /**
     * @see [ViewPager2.setPageTransformer].
     */
    fun setCustomPageTransformer(pageTransformer: ViewPager2.PageTransformer) {
        viewPager.setPageTransformer(pageTransformer)
    }

    /**
     * Submits the data, then scrolls to the given start position or a random one
     */
    @JvmOverloads
    fun setData(listData: List<*>, indicateStartPosition: Int = 0, startPositionNeedRandom: Boolean = false) {
        // Math.random() is below 1, so the random start falls in 0 until size. With 5 items
        // it is 0 to 4, and an empty list gives 0.
        val startPosition = if (startPositionNeedRandom) (Math.random() * listData.size).toInt() else indicateStartPosition

        // The callback runs after the list is committed, so the scroll targets the new items and
        // the indicator sees the new count; KEEP_POSITION skips the scroll.
        adapter.submitListWithCallback(listData as List<Any>) {
            if (startPosition != KEEP_POSITION) {
                getRecyclerView().scrollToPosition(startPosition)
            }
            indicator.attachTo(this@MoMoBanner)
        }
    }

    fun setHorizontalMargin(margin: Float) {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // margin is in dp: 60 at density 2.5 gives 150 px on each side. The new params replace any
        // scrollHost had before.
        val density = Resources.getSystem().displayMetrics.density
        val leftMargin = (density * margin).toInt()
        val rightMargin = (density * margin).toInt()
        layoutParams.setMargins(leftMargin, 0, rightMargin, 0)
        scrollHost.layoutParams = layoutParams
    }

    fun setIndicatorBackground(color: Int) {
        indicator.setSelectedDotColor(color)
    }

    fun setIndicatorStyle(style: String) {
        indicatorStyle = style
        indicator.setIndicatorStyle(style)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // "custom" alone sits at the bottom end with a 10 px right margin; the other three sit at
        // bottom centre. Any other style leaves params with no margins and no gravity set.
        when (style) {
            "classic" -> {
                params.setMargins(0, 0, 0, indicatorMarginBottom.toInt())
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }

            "ig" -> {
                params.setMargins(0, 0, 0, indicatorMarginBottom.toInt())
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }

            "dynamic" -> {
                params.setMargins(0, 0, 0, indicatorMarginBottom.toInt())
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            }

            "custom" -> {
                params.setMargins(0, 0, 10, indicatorMarginBottom.toInt())
                params.gravity = Gravity.END or Gravity.BOTTOM
            }
        }
        indicator.layoutParams = params
    }

    fun setIndicatorUnSelectBackground(color: Int) {
        indicator.setDefaultDotColor(color)
    }

    fun setLongClickListener(position: Int, clickListener: View.OnLongClickListener) {
        adapter.setItemLongClickListener(position, clickListener)
    }

    /**
     * @see [ViewPager2.setOffscreenPageLimit]
     */
    fun setOffscreenPageLimit(limit: Int) {
        viewPager.offscreenPageLimit = limit
    }

    fun setPageTransformer(transformer: String) {
        // Names other than the two companion constants are ignored and leave the current
        // transformer in place.
        when (transformer) {
            GALLERY_TRANSFORMER -> {
                viewPager.setPageTransformer(GalleryPageTransformer())
            }

            TWIN_GALLERY_TRANSFORMER -> {
                viewPager.setPageTransformer(TwinGalleryPageTransformer())
            }
        }
    }

    fun setPlaceHolder(placeholderId: Int) {
        adapter.setPlaceholderId(placeholderId)
    }

    fun setRoundedCornersRadius(radius: Int) {
        adapter.setCornerRadius(radius)
    }

    fun setViewPool(pool: RecyclerView.RecycledViewPool) {
        getRecyclerView().apply {
            (layoutManager as LinearLayoutManager).recycleChildrenOnDetach = true
            setRecycledViewPool(pool)
        }
    }

    fun unregisterOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.unregisterOnPageChangeCallback(callback)
    }

    fun updateData(listData: List<*>) {
        // Unlike setData, this submits without scrolling or attaching the indicator again.
        adapter.submitListWithCallback(listData as List<Any>) {}
    }

    /**
     * Static fields
     */
    companion object {
        const val GALLERY_TRANSFORMER = "gallery"
        /**
         * Passed as indicateStartPosition to setData to skip the scroll after submitting.
         */
        const val KEEP_POSITION = -1
        const val TWIN_GALLERY_TRANSFORMER = "twin_gallery"
    }
}
