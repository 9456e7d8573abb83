/*
 * Plays live-stream cards in a horizontal row that sits inside a home feed list. The row holds its
 * own horizontal RecyclerView, and every card call made here goes through the LiveCardViewHolder
 * that owns a card view: the tracker's current card gets scheduleStreamRestart and cards passed to
 * stopView get togglePlayback. Coroutines bound to the STARTED state of the view tree's lifecycle
 * owner listen to the row's visibility, the tracker's current and visible views, and
 * AppConfig.isRefreshingFlow. While a refresh is running the play and stop handlers skip their
 * work, and when the flag turns false the current card is replayed. Binding runs the host
 * callback, tries to play the current card, attaches the scrollbar after a measured layout, and
 * applies column styling and the impression callback.
 */
package app.home.banner

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StreamingCardsItemBinding
import app.core.AppConfig
import app.goods.LiveCardViewHolder
import app.goods2.HomePageTimestampWrapper
import app.home.adapter.StreamingCardAdapter
import app.home.common.AdImageBinder
import app.home.common.ItemVisibilityTracker
import app.home.common.ViewVisibilityTracker
import app.intent.ViewAccessibilityUtils
import logging.Logger
import app.search.text.BaseViewHolder
import app.util.dpToPx
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Receives a host bind callback, start and stop callbacks for stream-info auto refresh, an
 * impression callback that receives the column's mdiv, and the card adapter whose onAttachCallback
 * it sets.
 */
class StreamingColumnViewHolder(
    private val binding: StreamingCardsItemBinding,
    private val onBindStreamingViewHolder: () -> Unit,
    private val onStartStreamingInfoAutoRefresh: () -> Unit,
    private val onStopStreamingInfoAutoRefresh: () -> Unit,
    private val impressListener: (String) -> Unit,
    private val adapter: StreamingCardAdapter
) : BaseViewHolder<Any?>(binding.root) {
    /**
     * Tracks the whole row. Each attachedVisibilityFlow emission drives the play/stop collector,
     * and its current value gates playCenteredIfVisible.
     */
    private val itemVisibilityTracker = ViewVisibilityTracker(itemView)

    /**
     * Tracks cards inside the inner list. currentViewFlow names the card to play and visibleViews
     * feeds stopView, so every play and stop decision reads from this tracker.
     */
    private val centeredViewTracker = ItemVisibilityTracker(binding.recyclerView)

    private val layoutMgr = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

    init {
        binding.recyclerView.run {
            layoutManager = layoutMgr
            // setHasFixedSize lets RecyclerView skip relaying out the row itself when adapter
            // contents change, because the list's own size is declared not to depend on them.
            setHasFixedSize(true)


            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Each card gets 5dp on both sides, so neighbouring cards are 10dp apart and
                    // the outer cards sit 5dp from the row's edges.
                    outRect.right = 5f.dpToPx().toInt()
                    outRect.left = 5f.dpToPx().toInt()
                }
            })
            this.adapter = adapter


        }

        // Each invocation launches a new coroutine in the view tree's lifecycle scope. Nothing
        // runs if no lifecycle owner is found.
        adapter.onAttachCallback = {
            val lifecycleOwner = itemView.findViewTreeLifecycleOwner()
            lifecycleOwner?.lifecycleScope?.launch {
                awaitCenteredPlay()
            }
        }


        // The lifecycle owner is looked up through the view tree, so the collectors start here
        // only if itemView is already attached. Otherwise the listener below runs the identical
        // setup on first attach.
        if (itemView.isAttachedToWindow) {
            val lifecycleOwner = itemView.findViewTreeLifecycleOwner()
            itemVisibilityTracker.parentRecyclerView

            lifecycleOwner?.lifecycleScope?.launchWhenStarted {
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // advanceIfHalfVisible is called before currentViewFlow.value is read, so the
                    // card acted on is whatever the tracker holds after that call. When the row
                    // becomes visible that card's stream restart is scheduled; when the row is
                    // hidden togglePlayback is called on it.
                    itemVisibilityTracker.attachedVisibilityFlow.collect { isVisible ->
                        if (AppConfig.isRefreshingFlow.value) return@collect
                        centeredViewTracker.advanceIfHalfVisible()
                        centeredViewTracker.currentViewFlow.value?.let {
                            val viewHolder = binding.recyclerView.findContainingViewHolder(it)
                            if (viewHolder is LiveCardViewHolder) {
                                if (isVisible) {
                                    Logger.instance.log("vertical play $viewHolder")

                                    viewHolder.scheduleStreamRestart()

                                } else {
                                    Logger.instance.log("vertical stop $viewHolder")
                                    viewHolder.togglePlayback()
                                }
                            }
                        }
                    }

                }

            }
            centeredViewTracker.observeLifecycle()
            lifecycleOwner?.lifecycleScope?.launchWhenStarted {
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Null emissions are ignored, so this collector only ever plays cards and
                    // never stops one.
                    centeredViewTracker.currentViewFlow.collect { view ->
                        if (AppConfig.isRefreshingFlow.value) return@collect
                        view?.let {
                            playView(it)
                        }
                    }
                }

            }


            lifecycleOwner?.lifecycleScope?.launchWhenStarted {
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // distinctUntilChanged drops a value equal to the previous one, so stopView is
                    // not called twice in a row for the same view.
                    centeredViewTracker.visibleViews.distinctUntilChanged().collect {
                        if (AppConfig.isRefreshingFlow.value) return@collect
                        it?.let {
                            stopView(it)
                        }
                    }
                }
            }

            lifecycleOwner?.lifecycleScope?.launchWhenStarted {
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Events skipped during the refresh are made up here. When the flag turns
                    // false, the row's visibility is recomputed and the current card is played
                    // if the row is visible.
                    AppConfig.isRefreshingFlow.collect {
                        if (!it) {
                            // Update visibility status
                            itemVisibilityTracker.updateAttachedVisibility()
                            // Play the current view if there is one
                            val currentView = centeredViewTracker.currentViewFlow.value
                            if (isViewVisible()) currentView?.let { playView(it) }
                        }
                    }
                }
            }

            // repeatOnLifecycle reruns this block on every return to STARTED. Auto refresh starts
            // then only if part of the row is on screen at that moment; scrolling the row into
            // view later does not start it from here.
            lifecycleOwner?.lifecycleScope?.launch {
                lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    if (isViewVisible()) {
                        refreshStreamInfo()
                    }
                }
            }
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing itself on the first attach means the setup below runs once per
                    // holder, even if the row is detached and attached again.
                    itemView.removeOnAttachStateChangeListener(this)
                    val lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                    itemVisibilityTracker.parentRecyclerView
                    lifecycleOwner?.lifecycleScope?.launchWhenStarted {
                        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            itemVisibilityTracker.attachedVisibilityFlow.collect { isVisible ->
                                if (AppConfig.isRefreshingFlow.value) return@collect
                                centeredViewTracker.advanceIfHalfVisible()
                                centeredViewTracker.currentViewFlow.value?.let {
                                    val viewHolder = binding.recyclerView.findContainingViewHolder(it)
                                    if (viewHolder is LiveCardViewHolder) {
                                        if (isVisible) {
                                            Logger.instance.log("vertical play $viewHolder")

                                            viewHolder.scheduleStreamRestart()

                                        } else {
                                            Logger.instance.log("vertical stop $viewHolder")
                                            viewHolder.togglePlayback()
                                        }
                                    }
                                }
                            }

                        }

                    }
                    centeredViewTracker.observeLifecycle()
                    lifecycleOwner?.lifecycleScope?.launchWhenStarted {
                        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            centeredViewTracker.currentViewFlow.collect { view ->
                                if (AppConfig.isRefreshingFlow.value) return@collect
                                view?.let {
                                    playView(it)
                                }
                            }
                        }

                    }


                    lifecycleOwner?.lifecycleScope?.launchWhenStarted {
                        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            centeredViewTracker.visibleViews.distinctUntilChanged().collect {
                                if (AppConfig.isRefreshingFlow.value) return@collect
                                it?.let {
                                    stopView(it)
                                }
                            }
                        }
                    }

                    lifecycleOwner?.lifecycleScope?.launchWhenStarted {
                        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            AppConfig.isRefreshingFlow.collect {
                                if (!it) {
                                    // Update visibility status
                                    itemVisibilityTracker.updateAttachedVisibility()
                                    // Play the current view if there is one
                                    val currentView = centeredViewTracker.currentViewFlow.value
                                    if (isViewVisible()) currentView?.let { playView(it) }
                                }
                            }
                        }
                    }

                    lifecycleOwner?.lifecycleScope?.launch {
                        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            if (isViewVisible()) {
                                refreshStreamInfo()
                            }
                        }
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {

                }
            })
        }

    }

    override fun bind(position: Int, data: Any?) {
        // The cast throws if data is null or of another type, so only HomePageTimestampWrapper
        // items may be bound to this holder.
        bindStream(position, data as HomePageTimestampWrapper)
    }

    fun bindStream(position: Int, t: HomePageTimestampWrapper) {

        onBindStreamingViewHolder.invoke()
        // Does nothing while a refresh is running or while the row tracker's last value says
        // hidden.
        playCenteredIfVisible()

        // A new listener is registered on each bind, so scrollbar.attachTo runs after the first
        // measured layout following every bind, not once per holder.
        val viewTreeObserver = binding.parent.viewTreeObserver
        val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 确保布局测量完成后再获取宽高
                if (binding.parent.measuredWidth > 0 && binding.parent.measuredHeight > 0) {
                    // 移除监听器以防止重复调用
                    binding.parent.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    binding.scrollbar.attachTo(binding.recyclerView)
                }
            }
        }

        // 添加监听器
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)


        AdImageBinder.INSTANCE
            .applyBackgroundColor(binding.parent, t.mainInfoResult.columnBgColor)
        AdImageBinder.INSTANCE.setVisibilityByFlag(
            binding.underSpace,
            t.mainInfoResult.underSpace
        )

        ViewAccessibilityUtils.setAccessibleDescription(itemView, t.mainInfoResult.columnType)

        // impressListener runs on every bind, receiving an empty string when mdiv is null.
        impressListener.invoke(t.mainInfoResult.mdiv?: "")
    }

    /**
     * getGlobalVisibleRect returns false when no part of the row is on screen, and may then leave
     * the rect non-empty. A height above 0 means at least one pixel row is showing.
     */
    private fun isViewVisible(): Boolean {
        val rect = Rect()
        val hasVisibleArea = itemView.getGlobalVisibleRect(rect)
        // All three conditions must hold. A detached row counts as hidden whatever the rect says.
        return itemView.isAttachedToWindow && hasVisibleArea && rect.height() > 0
    }

    /**
     * Runs from the adapter's attach callback and exits at once during a refresh. It calls
     * stopView and then playView on the same current card, so that card is handled again whenever
     * cards attach.
     */
    private suspend fun awaitCenteredPlay() {
        if (AppConfig.isRefreshingFlow.value) return
        centeredViewTracker.advanceIfHalfVisible()
        centeredViewTracker.currentViewFlow.value?.let {
            stopView(it)
            playView(it)
        }
    }

    /**
     * Resolves the inner ViewHolder that owns the card view. Views owned by other holder types, or
     * by none, are ignored.
     */
    private fun playView(view: View) {
        val viewHolder = binding.recyclerView.findContainingViewHolder(view)
        if (viewHolder is LiveCardViewHolder) {
            Logger.instance.log("nested play $viewHolder")
            viewHolder.scheduleStreamRestart()
        }
    }

    /**
     * Forwards to the host's start callback. The STARTED collector calls it when the row is on
     * screen.
     */
    fun refreshStreamInfo() {
        onStartStreamingInfoAutoRefresh.invoke()
    }

    /**
     * Forwards to the host's stop callback. No code in this holder calls it, so stopping auto
     * refresh is left to its callers.
     */
    fun stopStreamInfoRefresh() {
        onStopStreamingInfoAutoRefresh.invoke()
    }

    /**
     * Uses the same lookup as playView, but calls togglePlayback on the owning LiveCardViewHolder.
     */
    private fun stopView(view: View) {
        val viewHolder = binding.recyclerView.findContainingViewHolder(view)
        if (viewHolder is LiveCardViewHolder) {
            viewHolder.togglePlayback()
        }
    }

    /**
     * Synchronous, unlike awaitCenteredPlay. It plays the current card only when no refresh is
     * running and the row tracker's last value is true, and it does not call advanceIfHalfVisible
     * first.
     */
    fun playCenteredIfVisible() {
        if (AppConfig.isRefreshingFlow.value) return
        if (itemVisibilityTracker.attachedVisibilityFlow.value) {
            centeredViewTracker.currentViewFlow.value?.let { playView(it) }
        }
    }
}
