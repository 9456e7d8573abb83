/*
 * Runs the hot-sale ranking screen as a fragment: a ViewPager2 of ranking pages under a TabLayout
 * whose tabs use custom TextViews, all fed by HotSaleViewModel LiveData. onViewCreated wires
 * everything in a fixed order: the loading flag, the pager and its adapter, tab-name updates, tab
 * creation, one observer per section slot, and the save and error messages. Item events from the
 * pages come back through GoodsInfoCallback and lead to login, favourite toggling, the purchase
 * dialog or page navigation. Most of those paths also log an analytics event keyed by the current
 * tab label and a 1-based rank. The view binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.viewmodel.HotSaleViewModel
import ads.AnalyticsTracker
import ads.AnalyticsTracker2
import util.ClickThrottle
import alarm.IdleScrollListener
import alarm.ViewPagerKt
import app.core.AppConfig
import app.core.FeatureDiscoveryHelper
import app.binding.HotSaleBinding
import app.binding.RefreshListBinding
import app.text.ConfirmDialogBuilder
import resources.FragmentResourceUtils
import app.hotsale.list.GoodsInfoCallback
import app.hotsale.list.HotSaleBaseFragment
import highlight.IntroTipHelper as GuideTips
import highlight.HighlightView
import base.BaseActivity as ActivityList
import app.base.BaseDrawerActivity as ActivityMain
import message.MessageBuilder
import message.show
import app.action.PageType
import app.session.SessionManager
import analytics3.AnalyticsTracker.TrackAction
import app.di.GsonProvider
import navigation.Navigator
import util.ViewUtils
import androidx.core.view.isVisible
import java.util.ArrayList

/**
 * Implements GoodsInfoCallback so the page adapter can hand item events back here; the fragment
 * passes itself as the adapter's last argument.
 */
class HotSaleFragment : HotSaleBaseFragment(), GoodsInfoCallback {
    /**
     * Nulled in onDestroyView so views are not held after they are destroyed; binding throws if it
     * is read outside the onCreateView to onDestroyView window.
     */
    private var _binding: HotSaleBinding? = null
    private val binding
        get() = _binding!!

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not the fragment's removal.
     */
    private val viewModel by viewModels<HotSaleViewModel>()

    // 避免重複點擊
    private val clickThrottle by lazy { ClickThrottle() }

    companion object {
        /**
         * The flag is stored in the arguments under bundle_is_enter_from_bottom_bar; onViewCreated
         * opens on a random tab when viewModel.isFromBottomBar is true.
         */
        fun newInstance(isFromBottomBar: Boolean) = HotSaleFragment().apply {
            arguments = bundleOf("bundle_is_enter_from_bottom_bar" to isFromBottomBar)
        }
    }

    /**
     * Values emitted by trackOperationLiveData: ADD_TRACK and REMOVE_TRACK each show a bottom
     * message, while OPERATE_ERROR opens an error dialog.
     */
    enum class SaveOperationType {
        ADD_TRACK,
        REMOVE_TRACK,
        OPERATE_ERROR
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = HotSaleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // allSales is used as a busy flag: true shows the loading indicator and false hides it.
        viewModel.allSales.observe(viewLifecycleOwner) { isBusy ->
            if (isBusy) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        binding.pager.let { viewPager ->
            viewPager[0].overScrollMode = View.OVER_SCROLL_NEVER
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

            // Keeps one page on each side of the current one alive, so a neighbouring tab is
            // already laid out when it is swiped to.
            viewPager.offscreenPageLimit = 1
            // The adapter gets typeCount pages, the scroll listeners built once here, refreshList
            // as its reload callback, and this fragment as the item callback.
            viewPager.adapter =
                HotSalePageAdapter(
                    viewModel.typeCount,
                    getScrollListeners(),
                    ::refreshList,
                    this
                )
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The holder lookup returns null when the selected page has not been bound yet; in
                // that case only the view-model refresh runs.
                override fun onPageSelected(position: Int) {
                    ((binding.pager[0] as RecyclerView)
                        .findViewHolderForLayoutPosition(position) as? HotSalePageAdapter.PageViewHolder)
                        ?.refreshIfEmpty()
                    viewModel.refreshSection(position)
                }
            })
            // Swipes are tracked as slides from the page index handed to this callback, while taps
            // are tracked separately on ACTION_DOWN in setupTabs.
            ViewPagerKt.onPageSettled(viewPager) {
                trackTab(binding.tabs.getTabAt(it), true)
            }
            if (viewModel.isFromBottomBar) {
                // Picks a tab index from 0 to typeCount - 1; for example, with typeCount 3 the
                // result is 0, 1 or 2. smoothScroll is false, so the jump is not animated.
                viewPager.setCurrentItem((0 until viewModel.typeCount).random(), false)
            }
        }

        // LiveData delivers values only once the view lifecycle is started, which happens after
        // onViewCreated returns. By then setupTabs has created the TextView tabs that this cast
        // expects.
        viewModel.salesData.observe(viewLifecycleOwner) { tabNames ->
            tabNames.forEachIndexed { index, tabName ->
                (binding.tabs.getTabAt(index)?.customView as TextView).text = tabName
            }
        }

        // Runs after the adapter is set, because TabLayoutMediator builds one tab per adapter item
        // when it attaches.
        setupTabs(view.context)

        // Registers one observer for each slot from 0 to typeCount - 1. Each observer pushes its
        // slot's data into the adapter and then retries the guide tip.
        repeat(viewModel.typeCount) { slot ->
            viewModel.getSection(slot).observe(viewLifecycleOwner) { data ->
                (binding.pager.adapter as HotSalePageAdapter).also { adapter ->
                    adapter.setSection(slot, data)
                    showGuideTips()
                }
            }
        }

        viewModel.trackOperationLiveData.observe(viewLifecycleOwner) { operationType ->
            when (operationType) {
                SaveOperationType.ADD_TRACK -> {
                    MessageBuilder.BottomBarMode.show(requireView())
                }

                SaveOperationType.REMOVE_TRACK ->
                    MessageBuilder.BottomDefaultMode.show(requireView())

                SaveOperationType.OPERATE_ERROR ->
                    showTrackErrorDialog()

                // trackOperationLiveData can hold null, and in that case nothing is shown.
                null -> {}
            }
        }

        // The emitted value must be an Int, or the cast throws. It is then published to
        // AppConfig.messageCountFlow.
        viewModel.pageExtras.observe(viewLifecycleOwner) { count ->
            AppConfig.messageCountFlow.value = count as Int
        }

        // Shows the emitted error's toString text in a dialog with a single confirm button, but
        // only while the fragment is attached to an activity.
        viewModel.trackErrorLiveData.observe(viewLifecycleOwner) {
            activity?.let { host ->
                ConfirmDialogBuilder(host)
                    .setMessage(it.toString())
                    .addPositiveButton(ViewUtils.getString(requireContext(), R.string.text_enter))
                    .show()
            }
        }
    }

    /**
     * A fixed error title and message with one cancel button, used for the OPERATE_ERROR outcome.
     */
    private fun showTrackErrorDialog() {
        activity?.let {
            ConfirmDialogBuilder(it)
                .setTitle(ViewUtils.getString(requireContext(), R.string.txt_error))
                .setMessage(ViewUtils.getString(requireContext(), R.string.txt_error_track))
                .addPositiveButton(ViewUtils.getString(requireContext(), R.string.text_cancel))
                .show()
        }
    }

    // 在目前頁面的第一個商品上顯示導覽提示
    private fun showGuideTips() {
        // Runs after every section update. If the current page has no holder yet, the tip is
        // skipped and retried on the next update.
        val currentViewHolder = (binding.pager[0] as RecyclerView)
            .findViewHolderForLayoutPosition(binding.pager.currentItem)
            ?: return
        val vpBinding by lazy { RefreshListBinding.bind(currentViewHolder.itemView) }

        // Posting waits until the page's list has laid out, so its first row can be found; if the
        // list has no row 0, nothing is shown.
        vpBinding.listView.post {
            vpBinding.listView.findViewHolderForLayoutPosition(0)?.itemView?.let { itemView ->
                val preferences = FeatureDiscoveryHelper(requireContext())
                // The third argument comes from FeatureDiscoveryHelper.shouldShowFeature; the
                // builder block points the tip at the first row's view.
                GuideTips.buildAndShowClassic(
                    this,
                    "pushFeature",
                    preferences.shouldShowFeature("pushFeature3Timestamp_5.35.0")
                ) {
                    setTarget(itemView)
                    setTitle(ViewUtils.getString(this@HotSaleFragment.requireContext(), R.string.search_result_intro_title_three))
                    setSubtitle(ViewUtils.getString(this@HotSaleFragment.requireContext(), R.string.search_result_intro_subtitle_three))
                    setTargetPadding(4)
                    setGravity(Gravity.START)
                    setMarginVertical(10)
                    setShape(HighlightView.Shape.ROUND_RECTANGLE)
                }
            }
        }
    }

    /**
     * Both listeners are handed to the adapter for its pages. IdleScrollListener needs the host to
     * be an ActivityList, and the cast throws for any other host.
     */
    private fun getScrollListeners(): List<RecyclerView.OnScrollListener> {
        val nojankScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // findLastVisibleItemPosition returns -1 for an empty list; trackScroll ignores
                // negative positions.
                trackScroll(newState, layoutManager.findLastVisibleItemPosition())
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Falls back to 0 items when no adapter is attached, which makes the last index
                // passed on -1.
                val count = recyclerView.adapter?.itemCount ?: 0
                trackVisibleRange(count, recyclerView.layoutManager as LinearLayoutManager)
            }
        }

        return listOf(
            nojankScrollListener,
            IdleScrollListener(viewLifecycleOwner, activity as ActivityList)
        )
    }

    private fun trackVisibleRange(itemCount: Int, layoutManager: LinearLayoutManager) {
        // Passes the last item index and the last visible index to updateScrollPosition; for
        // example, 20 items with rows 0 to 7 on screen gives (19, 7).
        updateScrollPosition(itemCount - 1, layoutManager.findLastVisibleItemPosition())
    }

    /**
     * Copies the item's fields into a GoodsPushFeature and opens it. If the fragment has no
     * activity, it returns without opening anything.
     */
    override fun onGoodsInfoListResult(goodsInfo: GoodsInfoListResult) {
        Navigator.GoodsNavigator.openGoodsByPushFeature(
            activity ?: return,
            GoodsPushFeature(
                goodsInfo.goodsName.toString(),
                goodsInfo.goodsPrice,
                goodsInfo.vodUrl,
                goodsInfo.canTipStock,
                goodsInfo.imgUrl,
                goodsInfo.imgTagUrl,
                goodsInfo.goodsFeatureUrl,
                goodsInfo.action,
                goodsInfo.onSaleDescription,
                goodsInfo.goodsTag
            )
        )
    }

    /**
     * Handles a favourite toggle. When the host is the main drawer activity and checkNetwork
     * fails, it returns before tracking anything.
     */
    override fun onGoodsInfoLoaded(
        position: Int,
        goodsInfoListResult: GoodsInfoListResult,
        isFavor: Boolean
    ) {
        if (activity is ActivityMain) {
            if (!(activity as ActivityMain).checkNetwork())
                return
        }

        // Calls talleZo with the current tab index only when a session exists with a non-empty
        // customer number; otherwise it goes to login. The click is tracked in both cases.
        if (SessionManager.isLoggedIn() && SessionManager.getCustNo().isNotEmpty())
            viewModel.talleZo(binding.pager.currentItem, position, goodsInfoListResult, isFavor)
        else
            gotoLoginPage()

        trackItemClick(
            position,
            getString(if (isFavor) R.string.ga_label_img_search_fav else R.string.ga_label_img_search_cancel_fav),
            if (isFavor) TrackAction.AddFavour else TrackAction.CancelFavour,
            goodsInfoListResult.goodsCode
        )
    }

    /**
     * Handles add-to-cart: logs a select-content event, opens the purchase dialog if goodsCode is
     * non-empty, and tracks AddCart even when the code is empty.
     */
    override fun onGoodsInfoError(position: Int, goodsCode: String, simOrderYn: String) {
        AnalyticsTracker.trackSelectContent(
            ViewUtils.getString(requireContext(), R.string.ga_view_saleranking),
            ViewUtils.getString(requireContext(), R.string.ga_action_add_cart),
            goodsCode
        )
        if (goodsCode.isNotEmpty()) {
            // The location string joins three parts with underscores: the hot-sale location, the
            // current tab label and the floating add-to-cart label.
            PurchaseDialog.showWithGoodsCode(
                goodsCode,
                simOrderYn,
                this,
                "${getString(R.string.ev_loc_hot_sale)}_${currentTabName()}_${getString(R.string.ga_label_joinShoppingCar_floating)}",
                FragmentResourceUtils.getString(this, R.string.ev_makeup_hotsale)
            )
        }
        trackItemClick(
            position,
            getString(R.string.ga_label_img_search_add),
            TrackAction.AddCart,
            goodsCode
        )
    }

    override fun onGoodsActionResult(
        position: Int,
        action: ActionResult,
        element: GoodsDetailActivity.TransitionParameter
    ) {
        // When clickThrottle reports a throttled tap, the event is dropped entirely, tracking
        // included.
        if (clickThrottle.isThrottled()) return
        activity?.let {
            PageType.navigateWithUpdateCheck(
                it, action,
                fromWhere = this@HotSaleFragment::class.java.simpleName,
                transitionParameter = element
            )
        }
        // Tracked with a null label and the default BtnClick action, with the action's value
        // passed on.
        trackItemClick(position, null, value = action.value)
    }

    /**
     * Builds a PlayVod action around the tapped item's action. The title and video URL go into one
     * ExtraDataResult, and the whole original action is serialized with Gson into the new action's
     * value.
     */
    override fun onGoodsActionFinished(
        position: Int,
        vodUrl: String,
        title: String,
        actionResult: ActionResult
    ) {
        val extension = ExtraDataResult()
        extension.value2 = title
        extension.value3 = vodUrl

        val extras: MutableList<ExtraDataResult> = ArrayList()
        extras.add(extension)

        // Replaces any extraData already on the caller's ActionResult, so the caller's object is
        // changed too.
        actionResult.extraData = extras

        val vodAction = ActionResult()
        vodAction.type = PageType.PlayVod.code

        vodAction.value = GsonProvider.provide().toJson(actionResult)

        PageType.navigateWithUpdateCheck(
            activity,
            vodAction,
            fromWhere = this@HotSaleFragment::class.java.simpleName
        )

        trackItemClick(position, getString(R.string.ga_label_video_play), value = actionResult.value)
    }

    /**
     * Opens the login page with a value holding a Gson-serialized ActionResult whose type is
     * PageType.Null.
     */
    private fun gotoLoginPage() {
        val actionResult = ActionResult()
        actionResult.type = PageType.Login.code
        val gson = GsonProvider.provide()
        actionResult.value = gson.toJson(ActionResult().apply { type = PageType.Null.code })
        PageType.navigateWithUpdateCheck(
            context,
            actionResult,
            fromWhere = this@HotSaleFragment::class.java.simpleName
        )
    }

    // 重新拉取指定 Tab 資料
    fun refreshList() {
        // Used as the adapter's reload callback. It logs a screen view and reloads the slot shown
        // now, taken from currentItem rather than from the page that asked.
        AnalyticsTracker.trackScreenView(FragmentResourceUtils.getString(this, R.string.ga_view_saleranking))
        viewModel.refreshSection(binding.pager.currentItem)
    }

    private fun showLoading() = setLoadingVisible(true)

    private fun hideLoading() = setLoadingVisible(false)

    /** Expands or collapses the host's app bar (the top bar above the tabs). */
    private fun setAppBarExpanded(expanded: Boolean) {
        (activity as? HotSaleActivityV2)?.binding?.appBar?.setExpanded(expanded)
    }

    /** Shows or hides the host's go-to-top button (its floating buttons' top button). */
    private fun setGoTopVisible(visible: Boolean) {
        (activity as? HotSaleActivityV2)?.binding?.floatingBinding?.topLayout?.root?.isVisible = visible
    }

    /** Once the list stops, reports the rank it was scrolled to on the current tab. */
    private fun trackScroll(newState: Int, lastPosition: Int) {
        // Reports only when the list comes to rest at a real position. The rank is 1-based, so a
        // last visible index of 9 is sent as "10".
        if (newState != RecyclerView.SCROLL_STATE_IDLE || lastPosition < 0) return
        AnalyticsTracker.trackCategoryView(
            getString(R.string.ev_loc_hot_sale),
            listOf(currentTabName()),
            listOf(null to (lastPosition + 1).toString())
        )
    }

    // 捲動目前頁面至頂端
    fun scrollToTop() {
        // The app bar and go-top button are updated first; the holder lookup and smooth scroll run
        // in a posted runnable and are skipped if the current page has no holder.
        setAppBarExpanded(true)
        setGoTopVisible(false)
        val pageRV = binding.pager[0] as RecyclerView
        pageRV.post {
            val vh = pageRV.findViewHolderForAdapterPosition(binding.pager.currentItem) ?: return@post
            RefreshListBinding.bind(vh.itemView).listView.smoothScrollToPosition(0)
        }
    }

    // 初始化 Tab 標籤
    private fun setupTabs(context: Context) {
        // Labels are indexed by pager position, so the array needs at least typeCount entries;
        // salesData replaces them later.
        val tabNames = resources.getStringArray(R.array.hot_sale_tabs)
        val horizontalPadding = ViewUtils.dpToPx(4f).toInt()

        // autoRefresh is false, so the tabs are built once on attach and are not rebuilt when the
        // adapter changes; labels then change only through salesData.
        TabLayoutMediator(binding.tabs, binding.pager, false) { tab, position ->
            tab.customView = TextView(context).also { textView ->
                with(textView) {
                    // 設置佈局參數
                    layoutParams =
                        LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

                    // 設置內邊距
                    setPadding(horizontalPadding, 0, horizontalPadding, 0)

                    // 設置文字內容
                    text = tabNames[position]
                    // TextView.textSize is set in sp, so the label scales with the user's font
                    // size.
                    textSize = 17f
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.CENTER

                    // 設置字型樣式（粗體）
                    typeface = Typeface.DEFAULT_BOLD

                    // 使用自訂顏色狀態清單
                    setTextColor(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.home_custom_tab
                        )
                    )
                }
            }

            // Tap tracking fires on finger-down and returns false, so the tab still receives the
            // touch and selects normally.
            tab.view.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> trackTab(tab)
                }
                false
            }

        }.attach()
    }

    // 追蹤 Tab 的點選或滑動事件
    private fun trackTab(tab: TabLayout.Tab?, isSlider: Boolean = false) {
        // Calling toString on a null CharSequence gives "null", so a missing tab or custom view is
        // tracked with the label "null".
        val label = (tab?.customView as? TextView)?.text.toString()
        // Slides are sent through the tracker instance with a trailing true flag, while taps are
        // sent as a category view; both use the hot-tag location.
        if (isSlider) {
            AnalyticsTracker.INSTANCE.trackCategorySlide(
                getString(R.string.ev_loc_hot_sale),
                listOf(FragmentResourceUtils.getString(this, R.string.ev_loc_hot_tag)),
                listOf(null to label),
                true
            )
        } else {
            AnalyticsTracker.trackCategoryView(
                getString(R.string.ev_loc_hot_sale),
                listOf(FragmentResourceUtils.getString(this, R.string.ev_loc_hot_tag)),
                listOf(null to label)
            )
        }
    }

    // 取得目前選取的 Tab 的名稱
    private fun currentTabName(): String {
        // Like trackTab, this returns the text "null" if the current tab or its TextView is
        // missing.
        val tab = binding.tabs.getTabAt(binding.pager.currentItem)
        val label = (tab?.customView as? TextView)?.text.toString()
        return label
    }

    // 商品項目的點選事件追蹤
    private fun trackItemClick(
        position: Int,
        label: String?,
        action: TrackAction = TrackAction.BtnClick,
        value: String? = ""
    ) {
        // Negative positions such as RecyclerView.NO_POSITION are not tracked. The rank is
        // 1-based, so position 0 is sent as "1", and a null value is sent as an empty string.
        if (position < 0) return
        AnalyticsTracker.trackSubLocation(
            ViewUtils.getString(requireContext(), R.string.ev_loc_hot_sale),
            currentTabName(),
            "",
            (position + 1).toString() to label,
            emptyList(),
            action,
            value ?: ""
        )
    }
}
