/*
 * Shows a pull-to-refresh grid of goods fed by a fragment-scoped GalveRiaViewModel, and turns
 * HotGoodsAdapter callbacks into navigation, tracking, playback and add-to-cart flows. LiveData
 * observers registered in onViewCreated swap between the shimmer, list and error views, show
 * dialogs and messages, and open a PurchaseDialog once PurchaseViewModel has loaded goods data.
 * The activity-scoped FiveHourActivityViewModel supplies address data for purchases and a channel
 * whose events reset the list while the view is resumed. Several flows act only when the host is a
 * GalveRiaActivity and otherwise do nothing.
 */
package com.dorviria.mobile.shoppingv2.android.modules.fivehours.hotgoods

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import highlight.HighlightView
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.FragGalveRiaHotGoodsBinding
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2 as AdultLimitActivity
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.GalveRiaActivity
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.addressview.FiveHourActivityViewModel
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseViewModel
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import message.MessageBuilder
import message.MessageShower
import app.text.ConfirmDialogBuilder
import utils.hasContent as isValidText
import kotlinx.coroutines.launch
import app.ui2.ViewBindingBinder
import ads.AnalyticsTracker2
import app.fivehours.di.GoodsDetailCallbacks
import alarm.ActivityUtils
import alarm.Throttle
import alarm.ActionResults
import app.core.AppConfig
import app.core.FeatureDiscoveryHelper
import app.fivehours.HiltGalveRiaFragment
import extensions.stringOf as getResString
import extensions.getString
import app.view.hide
import app.view.show
import app.hotgoods.adapter.HotGoodsAdapter
import app.action.PageType
import app.ui.holder.GoodsViewHolder
import app.intent.ActionRouter
import app.intent.AppLinkLauncher
import navigation.Navigator
import app.base.BaseDrawerActivity
import recycler.setupDefault
import app.fivehours.decoration.HotGoodsSpacingDecoration
import app.session.SessionManager
import highlight.IntroTipHelper
import app.home.common.ColumnTypeUtils
import callbacks.ActionCallbacks

/**
 * Implements GoodsDetailCallbacks and passes itself to HotGoodsAdapter, so the adapter can reach
 * the overrides below.
 */
class HotGoodsFragment : HiltGalveRiaFragment(R.layout.frag_five_hr_hot_goods), GoodsDetailCallbacks {

    companion object {
        fun newInstance(): HotGoodsFragment {
            return HotGoodsFragment()
        }
    }

    /**
     * Holds the dialog built from the latest non-null goodsDataLive value; each such value
     * overwrites it, with null when no address data is available.
     */
    private var purchaseDialog: PurchaseDialog? = null
    private val purchaseViewModel: PurchaseViewModel by viewModels()
    /**
     * Scoped to the host activity, so address search data and reset-channel events come from the
     * activity rather than from this fragment.
     */
    private val activityViewModel: FiveHourActivityViewModel by activityViewModels()

    private val binding: FragGalveRiaHotGoodsBinding by ViewBindingDelegate(
        ViewBindingBinder(FragGalveRiaHotGoodsBinding::class.java)::bind
    )

    private val hotGoodsViewModel: GalveRiaViewModel by viewModels()

    /**
     * Created lazily with this fragment as its argument; the same instance is installed on rvList
     * and updated by the goodsList and trackedState observers.
     */
    private val adapter by lazy { HotGoodsAdapter(this) }

    /**
     * Two spans; the span lookup set in onViewCreated gives half-width items 1 span and all others
     * 2.
     */
    private val gridLayoutManager by lazy {
        GridLayoutManager(context, 2)
    }

    /**
     * Lazy, so one instance lives as long as the fragment and onResultAction checks the same
     * interval across calls.
     */
    private val throttle by lazy { Throttle() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onGoodsInfoLoaded(position: Int, data: GoodsInfoListResult, isTracked: Boolean?) {
        // Hands the position, item and tracked flag straight to talleZo with no local handling.
        hotGoodsViewModel.talleZo(position, data, isTracked)
    }

    override fun onGoodsListLoaded(data: GoodsInfoListResult) {
        // Returns at once without opening anything when the fragment has no activity. The adult
        // check receives the item's adult flag and the item itself; its lambda builds a
        // GoodsPushFeature from the item's fields and opens it.
        ActivityUtils.launchWithAdultCheck(
            activity ?: return,
            data.isAdultLimit,
            4, data
        ) {
            Navigator.GoodsNavigator.openGoodsByPushFeature(
                activity, GoodsPushFeature(
                    goodsName = data.goodsName.toString(),
                    goodsPrice = data.goodsPrice,
                    vodUrl = data.vodUrl,
                    canTipStock = data.canTipStock,
                    imgUrl = data.imgUrl,
                    imgTagUrl = data.imgTagUrl,
                    goodsFeatureUrl = data.goodsFeatureUrl,
                    action = data.action,
                    onSaleDescription = data.onSaleDescription
                )
            )
        }
    }

    override fun onGoodsListRefreshed(data: GoodsInfoListResult) {
        // Nothing happens unless the host is a GalveRiaActivity. The purchase flow runs only after
        // that host's address check passes.
        val hostActivity = activity as? GalveRiaActivity ?: return
        hostActivity.runWithAddressCheck {
            // Needs both a non-empty customer number and a logged-in session; failing either sends
            // the user to login instead.
            if (SessionManager.getCustNo().isNotEmpty() && SessionManager.isLoggedIn()) {
                // Copies the category code into the action's extra value; the safe calls make this
                // a no-op when action or extraValue is null.
                data.action?.extraValue?.categoryCode = data.categoryCode
                // A null adult flag counts as not limited, since only an explicit true takes this
                // branch.
                if (data.isAdultLimit == true && !AppConfig.isAdult) {
                    AdultLimitActivity.start(activity, 0, data)
                } else {
                    // Sets the activity's address data on the purchase view model before asking it
                    // for the goods, with a null goods code sent as an empty string; the result
                    // arrives later through goodsDataLive, whose observer opens the cart dialog.
                    purchaseViewModel.setAddressData(activityViewModel.getAddressSearchData())
                    purchaseViewModel.fetchGoodsInfo(data.goodsCode.orEmpty())
                }
            } else {
                activity?.let { ActionResults.navigateToLogin(it) }
            }
        }
    }

    override fun onActionResult(
        url: String,
        goodsCode: String?,
        action: ActionResult
    ) {
        // Mutates the caller's action: extraData becomes a single entry with the goods code and
        // url, and extraValue is replaced with autoplay on, dropping any earlier extra values such
        // as a category code.
        action.extraData = arrayListOf(
            ExtraDataResult(
                value1 = goodsCode,
                value3 = url
            )
        )
        action.extraValue = ExtraValueResult(isAutoPlay = true)
        // The whole modified action is serialized to JSON and carried as the value of a new
        // PlayVod action, so the playback page receives the url, goods code and autoplay flag in
        // one string.
        val vodAction = ActionResult(
            type = PageType.PlayVod.code,
            value = Gson().toJson(action, ActionResult::class.java)
        )

        PageType.navigate(activity, vodAction, false, HotGoodsFragment::class.java.simpleName)
    }

    override fun onResultAction(
        action: ActionResult,
        element: GoodsDetailActivity.TransitionParameter
    ) {
        // Returns early, and skips the cart action, whenever throttle.isWithinInterval() is true.
        // Otherwise the action type is rewritten to the five-hour goods detail page before the
        // host handles it.
        if (throttle.isWithinInterval()) return

        (activity as? GalveRiaActivity ?: return).apply {
            // Changes the caller's action object itself, so anyone else holding it also sees the
            // new type.
            action.type = PageType.FiveHoursGoodsDetail.code
            onCartActionResult(action, element)
        }
    }

    /**
     * Called from onViewCreated; every observer is tied to viewLifecycleOwner, so they are removed
     * when the view is destroyed and registered again for the next view.
     */
    private fun observeViewModel() {
        hotGoodsViewModel.goodsList.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the adapter's whole list.
            adapter.submitList(it)
        })

        hotGoodsViewModel.loading.observe(viewLifecycleOwner, Observer {
            // Loading true shows and starts the shimmer and hides the list, so the two never show
            // together while loading.
            binding.shimmerLayout.apply {
                if (it) {
                    show()
                    startShimmer()
                    binding.rvList.hide()
                } else {
                    // The list is shown again only if the shimmer actually ran, but the swipe
                    // spinner is stopped on every false value, so a pull-to-refresh ends even when
                    // no shimmer was shown.
                    if (isShimmerStarted) {
                        stopShimmer()
                        hide()
                        binding.rvList.show()
                    }
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        })

        hotGoodsViewModel.loadFailed.observe(viewLifecycleOwner, Observer {
            val errorView = binding.errorView
            if (it) {
                // On failure the error view shows the timeout title, an empty subtitle and a retry
                // button that runs loadHourDelivery again; a false value hides it.
                errorView.setError(
                    errorView.getString(R.string.goods_list_timeout_error_title),
                    "",
                    R.drawable.icon_timeout,
                    retryBtnText = errorView.getString(R.string.goods_list_error_retry),
                ) {
                    hotGoodsViewModel.loadHourDelivery()
                }
            } else {
                errorView.hide()
            }
        })

        hotGoodsViewModel.switchMessage.observe(viewLifecycleOwner, Observer {
            // Missing or blank messages are ignored, so such an emission shows no dialog.
            if (!it.isValidText()) return@Observer

            // The dialog cannot be dismissed by tapping outside it; OK opens the home activity.
            ConfirmDialogBuilder(requireContext())
                .setMessage(it)
                .setPositiveButton(R.string.text_ok) { _, _ ->
                    Navigator.HomeNavigator.instance.openHomeActivity(context, "", true)
                }
                .show()
                .setCanceledOnTouchOutside(false)
        })

        purchaseViewModel.goodsDataLive.observe(viewLifecycleOwner, Observer { goodsDataOrNull ->
            goodsDataOrNull ?: return@Observer
            // Without address search data no dialog is built and purchaseDialog becomes null, so
            // nothing is shown. With it, an add-to-cart dialog receives the goods data plus that
            // address, and the five-hour flag is taken from the address data.
            purchaseDialog = activityViewModel.getAddressSearchData()?.let { data ->
                PurchaseDialog.newInstance(
                    PurchaseDialog.PurchaseAction.ADD_TO_CART,
                    PurchaseData.from(goodsDataOrNull).apply {
                        addressSearchData = data
                    },
                    isFrom5H = data.isFrom5HrSearch(),
                    eventName = context.getResString(R.string.ev_makeup_5hr_goods_dialog),
                )
            }
            purchaseDialog?.show(childFragmentManager, PurchaseDialog::class.java.simpleName)
        })

        hotGoodsViewModel.trackedState.observe(viewLifecycleOwner, Observer { trackState ->
            if (trackState == null) {
                ConfirmDialogBuilder(requireActivity())
                    .setMessage(R.string.txt_error)
                    .addCloseButton(R.string.txt_error_track)
                    .addDismissButton(R.string.text_cancel)
                    .show()
                return@Observer
            }
            // When second is true the bottom bar message shows and the track page or login opens,
            // otherwise the default message shows; in both cases first and second are then passed
            // to adapter.updateTracked.
            if (trackState.second) {
                MessageShower.show(MessageBuilder.BottomBarMode, requireView())
                Navigator.TrackNavigator.instance.openTrackOrLogin(context, true, false)
            } else {
                MessageShower.show(MessageBuilder.BottomDefaultMode, requireView())
            }
            adapter.updateTracked(trackState.first, trackState.second)
        })

        hotGoodsViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            // Every error message is shown in a dialog with a single dismiss button.
            ConfirmDialogBuilder(requireContext())
                .setMessage(it)
                .addDismissButton(R.string.text_sure)
                .show()
        })

        // A second observer on the same loading LiveData also toggles the host's progress dialog,
        // but only when the host is a BaseDrawerActivity.
        hotGoodsViewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            (activity as? BaseDrawerActivity)?.run { if (loading) showProgressDialog() else dismissProgressDialog() }
        })

        // Collects only while resumed, so reset events during other states do not reset the list.
        // The scroll is set back to -1 after each reset.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts on the next resume;
            // the coroutine is in the view's scope, so it ends with the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                activityViewModel.channel.collect {
                    resetList()
                    activityViewModel.scrollTo(-1)
                }
            }
        }
    }

    private fun resetList() {
        // Scrolls to the top first, then turns loading visibility on and the progress indicator
        // off.
        binding.rvList.scrollToPosition(0)
        setLoadingVisible(true)
        setProgressVisible(false)
    }

    private fun showPushFeatureTip(view: View) {
        // Shows the intro tip keyed "pushFeature" around the given view, with padding 10 and
        // vertical margin 10, in a rounded rectangle.
        IntroTipHelper.buildAndShowClassic(this, "pushFeature", true) {
            setTarget(view)
            setTitle(getString(R.string.search_result_intro_title_three))
            setSubtitle(getString(R.string.search_result_intro_subtitle_three))
            setTargetPadding(10)
            setMarginVertical(10)
            setShape(HighlightView.Shape.ROUND_RECTANGLE)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the page is tracked each time the fragment returns to the
        // foreground and loading visibility is turned on again.
        AnalyticsTracker2.trackPage(context.getResString(R.string.ga_view_market_home))
        setLoadingVisible(true)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position -1 or positions past the end get the full 2 spans. Double-row items and
                // TwoCard columns take 1 span so two sit side by side, and every other type takes
                // both spans; for example, types other, TwoCard, TwoCard get 2, 1, 1 and form two
                // rows.
                if (position == -1 || adapter.itemCount <= position)
                    return 2
                return when (adapter.getItemViewType(position)) {
                    R.layout.base_double_row_item,
                    ColumnTypeUtils.getColumnCode(HomePageType.TwoCard)
                    -> 1
                    else -> 2
                }
            }
        }

        binding.rvList.apply {
            layoutManager = gridLayoutManager
            setupDefault()
            addItemDecoration(HotGoodsSpacingDecoration())
            setHasFixedSize(true)
            adapter = this@HotGoodsFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The grid manager is a LinearLayoutManager subclass, so this cast succeeds;
                    // an empty list yields RecyclerView.NO_POSITION, which is -1.
                    val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
                    val lastPosition = layoutManager.findLastVisibleItemPosition()

                    // The progress indicator shows only once scrolling has stopped and the last
                    // visible position is past 2: stopping at position 3 shows it, stopping at 2
                    // hides it, and any drag or fling hides it.
                    setProgressVisible(newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition > 2)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // For -1, or a position with no laid-out view, this is null and nothing
                        // more happens.
                        val lastVisibleView = gridLayoutManager.findViewByPosition(lastPosition)
                        if (lastVisibleView != null) {
                            val holder = binding.rvList.findContainingViewHolder(lastVisibleView)
                            // Only goods items can anchor the tip; any other holder type returns.
                            if (holder !is GoodsViewHolder) return

                            val fd = FeatureDiscoveryHelper(requireContext())
                            // When the helper says the feature should still be shown for this key,
                            // the last item is scrolled to the top edge with zero offset before
                            // the tip is anchored on its view.
                            if (fd.shouldShowFeature("pushFeature2Timestamp_5.35.0")) {
                                gridLayoutManager.scrollToPositionWithOffset(lastPosition, 0)
                                showPushFeatureTip(lastVisibleView)
                            }
                        }
                    }
                }
            })
        }

        // Item clicks go to the host's handleActionResult and are dropped when the host is not a
        // GalveRiaActivity.
        adapter.clickListener = {
            (activity as? GalveRiaActivity)?.handleActionResult(it)
        }

        adapter.actionHandler = {
            DescriptionActivity.start(activity, it)
        }

        // Each getter returns a lambda taking a url: banners open as a push feature carrying only
        // that url, cards open as an app link, tabs navigate via the route resolved from the url,
        // and show opens the url in the browser with -1.
        adapter.edmWebViewListener = object : ActionCallbacks {
            override fun getOnBannerClick(): (String) -> Unit = { url ->
                Navigator.GoodsNavigator.openGoodsByPushFeature(
                    activity, GoodsPushFeature(goodsFeatureUrl = url)
                )
            }

            override fun getOnCardClick(): (String) -> Unit = { url ->
                AppLinkLauncher.openLink(context, url)
            }

            override fun getOnTabClick(): (String) -> Unit = { url ->
                PageType.navigate(context, ActionRouter.Companion.resolveAppweb(url), false, javaClass.simpleName)
            }

            override fun getOnShow(): (String) -> Unit = { url ->
                val result = WebPageURLResult()
                result.url = url
                Navigator.WebPageNavigator.openBrowser(view.context, result, -1, false, javaClass.simpleName)
            }
        }

        // Pull-to-refresh tracks the page and reloads; the spinner stops when loading next emits
        // false.
        binding.swipeRefresh.setOnRefreshListener {
            AnalyticsTracker2.trackPage(context.getResString(R.string.ga_view_market_home))
            hotGoodsViewModel.loadHourDelivery()
        }
    }
}
