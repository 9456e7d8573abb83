/*
 * Shows the tracked brands in a RecyclerView fed by TrackBrandViewModel. Paging runs through a
 * scroll listener and pull-to-refresh, and both end in loadBrandList. An activity-scoped
 * TrackActivityViewModel is shared with the host: it carries edit mode, select-all, selected
 * count, filter enablement, loading state and the remove-all event. Adapter events come back
 * either through the TrackBrandCallbacks overrides or through lambdas set in onViewCreated, and
 * they turn into view-model calls, dialogs, sheets or navigation. Each submitted list either marks
 * the load as failed, which shows the empty view, or schedules a highlight tip on the first brand
 * row. Analytics events go out for deletes, notice taps and pin changes.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.brands

import ads.AnalyticsTracker
import ads.AnalyticsTracker2
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui2.ViewBindingBinder as FragmentViewBinder
import track.brand.BrandInfoItemDecoration
import track.brand.BrandTrackAdapter
import track.brand.TrackBrandState
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.track.brand.BrandTrackListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView
import app.binding.DialogTrackBrandNoticeBinding
import app.binding.TrackBrandInfoBinding as ItemTrackBrandBinding
import app.binding.TrackBrandBinding as TrackFragmentBrandsBinding
import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityV3
import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityViewModel
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import com.dorviria.ui.bottomsheet.ActivityGiftStyleBottomSheet
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet
import com.dorviria.ui.bottomsheet.viewholder.ActivityGiftViewHolder
import contract.ActionResultContract
import app.text.DimenUtils
import alarm.ActionResults
import androidx.compose.ui.unit.dp
import com.dorviria.ui.bottomsheet.viewholder.Activity
import com.dorviria.mobile.domain.data.model.track.brand.BrandActivityResult
import alarm.ImageSpanUtils
import message.Message
import message.MessageShower
import app.action.PageType
import scroll.EndlessScrollListener as LoadMoreScrollListener
import recycler.RecyclerDefaults
import resources.FragmentResourceUtils
import util.ViewUtils
import scroll.isAtTop
import app.session.SessionManager
import highlight.HighlightView as Highlight
import ly.TrackBrandCallbacks
import ly.TrackBrandFragmentBase
import app.track2.TrackTab
import highlight.IntroTipHelper as Tutorial

class TrackBrandFragment :
    TrackBrandFragmentBase(R.layout.track_fragment_brands),
    TrackBrandCallbacks {

    private val binding: TrackFragmentBrandsBinding by ViewBindingDelegate(FragmentViewBinder(TrackFragmentBrandsBinding::class.java)::bind)

    /**
     * Fragment-scoped, so brand list, selection and message state belong to this fragment alone.
     */
    private val brandViewModel by viewModels<TrackBrandViewModel>()
    /**
     * Activity-scoped, so edit mode, select-all and page counts are the same instance the host
     * activity sees.
     */
    private val activityViewModel by activityViewModels<TrackActivityViewModel>()

    /**
     * Created once per fragment instance and reused across view recreations; onViewCreated
     * reassigns all its listeners and attaches it to each new RecyclerView.
     */
    private val brandAdapter by lazy { BrandTrackAdapter() }
    /**
     * One dialog reused for every notice; showNoticeDialog replaces its content view on each call.
     */
    private val bottomSheet by lazy {
        BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogTheme
        )
    }

    /**
     * Assigned once per fragment instance in onViewCreated and kept across view recreations, so
     * its paging state carries over to the next RecyclerView until reset() runs on refresh.
     */
    private lateinit var loadMoreListener: LoadMoreScrollListener

    /**
     * Registered as a field initializer, which happens before the fragment is created, as the
     * Activity Result API requires. A null result is dropped; otherwise it navigates with the flag
     * false. onActionResult uses it when a login is needed.
     */
    private val actionResultLauncher =
        registerForActivityResult(ActionResultContract()) { result ->
            result ?: return@registerForActivityResult
            PageType.navigate(
                requireContext(),
                result,
                false,
                this::class.java.simpleName
            )
        }

    /**
     * Untracks the brand in the view model, then logs a tracking-list event whose function type is
     * the ev_goods_delete string.
     */
    override fun onBrandOpened(brandCode: String) {
        brandViewModel.unTrackBrand(brandCode)
        // GA
        val trackTab = TrackTab.Brands
        // The same string is used both inside the label pair and as the last event argument.
        val entFunType = FragmentResourceUtils.getString(this, R.string.ev_goods_delete)
        AnalyticsTracker.INSTANCE.talleZoLocation(
            AnalyticsTracker.TalleZoEventData(
                FragmentResourceUtils.getString(this, R.string.ga_label_tracelist),
                trackTab.label to entFunType,
                trackTab.label,
                entFunType
            )
        )
    }

    override fun onBrandSearched(brandCode: String) {
        // Hands the brand code to the view model's pin logic.
        brandViewModel.pinBrand(brandCode)
    }

    override fun onBrandTapped(brandCode: String) {
        // Asks the view model to refresh the expiration for this brand.
        brandViewModel.refreshExpiration(brandCode)
    }

    override fun onBrandFollowChanged(brandCode: String, isFollow: Boolean) {
        // The follow flag becomes the brand's selection state in the view model.
        brandViewModel.selectBrand(brandCode, isFollow)
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the view model reports no further page to load; while pages remain,
        // resuming does not reload.
        if (!brandViewModel.canLoadMore()) {
            brandViewModel.loadBrandList()
        }
    }

    override fun onActionResult(actionResult: ActionResult, needLogin: Boolean) {
        // All action clicks are ignored while the shared view model is in edit mode.
        if (activityViewModel.isEditing()) return
        // When login is required and the session is logged out, the action goes through the
        // launcher, and navigation waits for its non-null result. In every other case it navigates
        // at once.
        if (needLogin && !SessionManager.isLoggedIn()) {
            actionResultLauncher.launch(actionResult)
        } else {
            PageType.navigate(
                requireContext(),
                actionResult,
                false,
                TrackBrandFragment::class.java.simpleName
            )
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        binding.rvTrackBrand.apply recyclerView@{
            setHasFixedSize(true)
            RecyclerDefaults.applyDefaults(this)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(BrandInfoItemDecoration())
            brandAdapter.apply {
                // The fragment itself receives the adapter's per-brand events, so they reach the
                // override methods above.
                trackBrandClick = this@TrackBrandFragment
                // Opens the notice sheet (a null notice is ignored inside showNoticeDialog) and
                // logs an event labelled with the track_brand_exist_days string.
                onNoticeClick = { notice ->
                    showNoticeDialog(notice)
                    // GA
                    val trackTab = TrackTab.Brands
                    AnalyticsTracker.INSTANCE.talleZoLocation(
                        AnalyticsTracker.TalleZoEventData(
                            FragmentResourceUtils.getString(this@recyclerView, R.string.ga_label_tracelist),
                            trackTab.label to FragmentResourceUtils.getString(
                                this@recyclerView,
                                R.string.track_brand_exist_days
                            ),
                            trackTab.label,
                            FragmentResourceUtils.getString(
                                this@recyclerView,
                                R.string.track_brand_exist_days
                            )
                        )
                    )
                }
                // The adapter's all-checked state is pushed to the shared view model.
                onFavoriteToggle = { isAllChecked ->
                    activityViewModel.setSelectAll(isAllChecked)
                }
                // Passes both the brand and the tapped position so the view model can load detail
                // for that row.
                onBrandInfoClick = { brandInfo, tappedPosition ->
                    brandViewModel.loadBrandDetail(brandInfo, tappedPosition)
                }
                // Builds an activity sheet with a fixed title and one entry per item. Each entry
                // carries the item's tag text and colours, its activities mapped by
                // formatActivities, and a click that navigates to the item's action with the flag
                // true. The sheet is shown on childFragmentManager, which ties it to this
                // fragment.
                onGoodsClick = { items ->
                    ActivityGiftStyleBottomSheet.Companion().newInstance { (it as ActivityGiftStyleBottomSheet.Param).run {
                        setTitle(
                            FragmentResourceUtils.getString(
                                this@recyclerView,
                                R.string.track_brand_join_following_marketing_activity
                            )
                        )
                        setTitleColor(
                            FragmentResourceUtils.getColor(
                                this@recyclerView,
                                R.color.gray_454545
                            )
                        )
                        // An empty items list yields a sheet with only the title and the close
                        // button.
                        for (item in items) {
                            addItem { (it as ActivityGiftViewHolder.Item).run {
                                setTitle(item.getTag.getContent)
                                setTitleColor(item.getTag.getTextColor)
                                setTitleBackground(item.getTag.getBgColor)
                                setActivities(formatActivities(item.getActivities))
                                setClickableItem(
                                    ActivityGiftViewHolder.ClickableItem {
                                        PageType.navigate(
                                            requireContext(),
                                            item.getAction,
                                            true,
                                            TrackBrandFragment::class.java.simpleName
                                        )
                                    }
                                )
                            } }
                        }

                        // The close button's Rect pads it by 15dp horizontally and 10dp
                        // vertically.
                        setBottomButton(
                            BasicBottomSheet.BottomButton(
                                BasicBottomSheet.ButtonType.CLOSE, null, 0, false,
                                Rect(DimenUtils.dpToPx(15f), DimenUtils.dpToPx(10f), DimenUtils.dpToPx(15f), DimenUtils.dpToPx(10f)), 14, null
                            ).apply {
                                // The listener argument is cast to DialogInterface so the sheet
                                // can dismiss itself.
                                setListener { dialog -> (dialog as android.content.DialogInterface).dismiss() }
                            }
                        )
                    } }.show(childFragmentManager, null)
                }
                // Result changes from the adapter navigate with the flag true, unlike the login
                // path, which passes false.
                onResultChange = { actionResult ->
                    PageType.navigate(
                        requireContext(),
                        actionResult,
                        true,
                        TrackBrandFragment::class.java.simpleName
                    )
                }
            }.also { adapter -> this.adapter = adapter }
        }
        // The guard keeps one listener for the fragment's lifetime; after view recreation the
        // existing instance is attached to the new RecyclerView instead of starting fresh.
        if (!::loadMoreListener.isInitialized) {
            loadMoreListener = LoadMoreListener(object : LoadMoreScrollListener.Callback {
                override fun onLoadMore() {
                    // Scrolling near the end loads the next page only when the view model allows
                    // more.
                    if (brandViewModel.canLoadMore()) {
                        brandViewModel.loadBrandList()
                    }
                }

                override fun onScrolledToTop() {
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Pull-to-refresh depends on the list being at its top, so it is re-evaluated
                    // each time scrolling settles.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateRefreshEnabled()
                    }
                }
            })
        }
        // Added on every onViewCreated; the previous RecyclerView is discarded with the old view.
        binding.rvTrackBrand.addOnScrollListener(loadMoreListener)
        binding.refreshView.setOnRefreshListener(object : PullToRefreshView.OnRefreshListener {
            override fun onRefresh() {
                AnalyticsTracker2.trackPage(
                    FragmentResourceUtils.getString(this@TrackBrandFragment, R.string.ga_view_goodstrack)
                )
                // Both the listener and the item count must be reset before loading; otherwise the
                // load would continue from the previous paging position rather than starting over.
                loadMoreListener.reset()
                brandViewModel.resetItemCount()
                brandViewModel.loadBrandList()
            }
        })

        // Reacts to the shared edit-mode flag: the selection header and its click handler exist
        // only while editing.
        activityViewModel.editing
            .observe(viewLifecycleOwner) { isEditMode ->
                if (!isAdded) return@observe
                // The view model receives the current edit state, whether entering or leaving edit
                // mode.
                brandViewModel.exitSelectionMode(isEditMode)
                if (isEditMode) {
                    ViewUtils.visible(binding.selectHeader)
                    // Throttled click that toggles the select-all box
                    var lastClickTime = 0L
                    binding.underline.setOnClickListener {
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - lastClickTime > 700L) {
                            val checked = binding.selectAllBox.isChecked
                            // Changing the box fires the checked listener set in the
                            // allSelectedLiveData observer, which calls selectAll.
                            binding.selectAllBox.isChecked = !checked
                            lastClickTime = currentTimeMillis
                        }
                    }
                } else {
                    ViewUtils.gone(binding.selectHeader)
                    // Leaving edit mode removes the throttled handler so the row no longer toggles
                    // the box.
                    binding.underline.setOnClickListener(null)
                }
            }

        brandViewModel.brandItemsLiveData
            .observe(viewLifecycleOwner) { brands ->
                binding.refreshView.setRefreshing(false)
                // The layout manager's state is saved before submitting and restored in the commit
                // callback, so the scroll position survives the list diff.
                val layoutManager = binding.rvTrackBrand.layoutManager
                val lastRV = layoutManager?.onSaveInstanceState()
                brandAdapter.submitList(brands) {
                    // The commit callback can run after the view is destroyed, so it stops when
                    // there is no view.
                    if (view == null) return@submitList
                    binding.rvTrackBrand.layoutManager?.onRestoreInstanceState(lastRV)
                    // An empty result is reported as a load failure, which makes the loadFailed
                    // observer show the empty view.
                    if (brandViewModel.hasNoBrandItems()) {
                        brandViewModel.setLoadFailed(true)
                    } else if (!brandViewModel.isLoadFailed()) {
                        // The 300 ms delay lets the new rows be laid out before findViewByPosition
                        // looks for the first brand row; a row that is not laid out returns null,
                        // and no tip is shown.
                        binding.root.postDelayed({
                            if (view == null) return@postDelayed
                            brandViewModel.setLoadFailed(false)
                            scrollToPinnedBrand(brands)
                        }, 300)
                    }
                }
            }

        // Drives the empty/error state. Refresh enablement is recomputed, the spinner is stopped,
        // and the shared filter is enabled exactly when isError is true.
        brandViewModel.loadFailed
            .observe(viewLifecycleOwner) { isError ->
                updateRefreshEnabled()
                binding.refreshView.setRefreshing(false)
                activityViewModel.setFilterEnabled(isError)
                if (isError) {
                    activityViewModel.clearLoading()
                    // The error view has a title, an empty subtitle, an icon and a retry button.
                    // Retry opens the HotTopic page and finishes the hosting activity.
                    binding.emptyView.setError(
                        FragmentResourceUtils.getString(this, R.string.track_no_brand_text),
                        "",
                        R.drawable.icon_track_no_data,
                        retryBtnText = FragmentResourceUtils.getString(
                            this,
                            R.string.track_no_data_button_text
                        )
                    , retryAction = {
                        val actionResult = ActionResults.withType(ActionResult(), PageType.HotTopic)
                        PageType.navigate(
                            requireContext(),
                            actionResult,
                            true,
                            TrackActivityV3::class.java.simpleName
                        )
                        activity?.finish()
                    })
                } else {
                    ViewUtils.gone(binding.emptyView)
                }
            }

        brandViewModel.allSelectedLiveData
            .observe(viewLifecycleOwner) { isAllChecked ->
                binding.selectAllBox.apply {
                    // The listener is detached before isChecked is set, so this programmatic
                    // update does not call selectAll back and loop through the view model.
                    setOnCheckedChangeListener(null)
                    isChecked = isAllChecked
                    setOnCheckedChangeListener { _, isChecked ->
                        brandViewModel.selectAll(isChecked)
                    }
                }
            }

        brandViewModel.selectedCount
            .observe(viewLifecycleOwner) { checkedSize ->
                activityViewModel.setPage(checkedSize)
            }

        brandViewModel.finishLiveData.observe(
            viewLifecycleOwner
        ) {
            activityViewModel.clearLoading()
        }

        activityViewModel.removeListEvent
            .observe(viewLifecycleOwner) {
                // The activity's remove-list event untracks every brand through this fragment's
                // view model.
                brandViewModel.untrackAll()
            }

        brandViewModel.messageLiveData
            .observe(viewLifecycleOwner) { result ->
                val label = when (result) {
                    is TrackResult.PinSuccess -> {
                        val config = Message.Success(message = result.message)
                        MessageShower.show(config, binding.root)
                        FragmentResourceUtils.getString(this, R.string.ga_label_selected_pin)
                    }
                    is TrackResult.UnPinSuccess -> {
                        val config = Message.Info(message = result.message)
                        MessageShower.show(config, binding.root)
                        FragmentResourceUtils.getString(this, R.string.ga_label_cancel_pin)
                    }
                    is TrackResult.Error -> {
                        binding.refreshView.setRefreshing(false)
                        // An empty error message falls back to the network_error_title resource.
                        if (result.message.isEmpty()) {
                            val config = Message.Error(
                                resId = R.string.network_error_title
                            )
                            MessageShower.show(config, binding.root)
                        } else {
                            val config = Message.Error(message = result.message)
                            MessageShower.show(config, binding.root)
                        }
                        null
                    }
                    else -> null
                }
                // Only pin and unpin produce a label, so only those, and only when their label
                // string is non-empty, log an analytics event.
                if (!label.isNullOrEmpty()) {
                    // GA
                    val trackTab = TrackTab.Brands
                    AnalyticsTracker.INSTANCE.talleZoLocation(
                        AnalyticsTracker.TalleZoEventData(
                            FragmentResourceUtils.getString(this, R.string.ga_label_tracelist),
                            trackTab.label to label,
                            trackTab.label,
                            label
                        )
                    )
                }
            }

        // Bottom padding: system bar inset plus 56dp while the bottom bar is shown
        ViewCompat.setOnApplyWindowInsetsListener(binding.rvTrackBrand) { v, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom +
                if (activityViewModel.state1.bottomPadding != 0.dp) DimenUtils.dpToPx(56f) else 0
            // For example, a 48 px navigation bar with the bottom bar shown gives 48 plus the
            // pixel value of 56dp; with bottomPadding at 0.dp it gives just 48. Left, top and
            // right padding are kept.
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
            // Returning CONSUMED stops these insets from being passed on to the RecyclerView's
            // children.
            WindowInsetsCompat.CONSUMED
        }
        // Same inset rule as the list, so the empty view clears the navigation bar and the bottom
        // bar in the same way.
        ViewCompat.setOnApplyWindowInsetsListener(binding.emptyView) { v, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom +
                if (activityViewModel.state1.bottomPadding != 0.dp) DimenUtils.dpToPx(56f) else 0
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun updateRefreshEnabled() {
        // Refresh is allowed only when all three hold: the list is scrolled to the top, edit mode
        // is off, and the view model reports no end item.
        binding.refreshView.isEnabled =
            binding.rvTrackBrand.isAtTop() &&
                    !activityViewModel.isEditing() &&
                    !brandViewModel.hasEndItem()
    }

    /**
     * A null notice is ignored. Otherwise a fresh binding is inflated on every call and set as the
     * shared dialog's content.
     */
    private fun showNoticeDialog(notice: BrandTrackListResult.Notice?) {
        notice ?: return
        bottomSheet.apply {
            val dialogBinding =
                DialogTrackBrandNoticeBinding.inflate(layoutInflater)
            dialogBinding.tvTitle.text = notice.title
            dialogBinding.tvContent.apply {
                // A null content string becomes empty. The unpin and pinned icon texts are then
                // marked in it with their drawables.
                text = SpannableString.valueOf(notice.content.orEmpty()).apply {
                    // 設定取消置頂提示語
                    ImageSpanUtils.highlightText(this,
                        notice.unpinIconText, R.drawable.ic_track_brand_unpin)
                    // 設定置頂提示語
                    ImageSpanUtils.highlightText(this,
                        notice.pinnedIconText, R.drawable.ic_track_brand_pinned)
                }
            }
            // Local to this call, so the first tap on each newly shown notice always passes; taps
            // within 700 ms of the last accepted one are ignored.
            var lastClickTime = 0L
            dialogBinding.tvConfirm.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 700L) {
                    dismiss()
                    lastClickTime = currentTimeMillis
                }
            }
            setContentView(dialogBinding.root)
            setCancelable(false)
            setCanceledOnTouchOutside(true)
            show()
        }
    }

    /**
     * Stops quietly when there is no BrandInfo item, no layout manager, or the first BrandInfo row
     * has no attached view.
     */
    private fun scrollToPinnedBrand(items: List<TrackBrandState>) {
        val pinPosition = items.indexOfFirst { it is TrackBrandState.BrandInfo }
            .takeIf { it >= 0 } ?: return
        val layoutManager = binding.rvTrackBrand.layoutManager ?: return
        layoutManager.findViewByPosition(
            pinPosition
        )?.let { itemView ->
            Tutorial.buildAndShowClassic(this, "trackBrandPin_5.36.0", false) {
                // Binds the already attached row view, which lets the tip reach its pin view; the
                // row must use the TrackBrandInfo layout.
                val itemBinding = ItemTrackBrandBinding.bind(itemView)
                setTarget(itemBinding.pin)
                setTitle(FragmentResourceUtils.getString(this@TrackBrandFragment, R.string.track_brand_discovery_pin_title))
                setSubtitle(FragmentResourceUtils.getString(this@TrackBrandFragment, R.string.track_brand_discovery_pin_content))
                setTargetPadding(10)
                setGravity(8388613)
                setMarginHorizontal(20)
                setDimAlpha(80)
                setMarginVertical(20)
                setShape(Highlight.Shape.CIRCLE)
            }
        }
    }

    /** The brand activities' titles and stock as the activity sheet lists them. */
    private fun formatActivities(activities: List<BrandActivityResult.Activity>): List<Activity> =
        activities.map { Activity(it.getTitle, it.getIsStockEmpty) }

    /**
     * A private alias, visible only inside this fragment, that lets its code refer to the
     * binding's brandList as rvTrackBrand.
     */
    private val TrackFragmentBrandsBinding.rvTrackBrand get() = brandList

    companion object {
        /**
         * Takes no arguments and sets no arguments bundle.
         */
        fun createInstance() =
            TrackBrandFragment()
    }
}
