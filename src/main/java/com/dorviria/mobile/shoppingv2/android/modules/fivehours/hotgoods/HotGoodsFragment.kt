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
import c10.Highlight
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.databinding.FragGalveRiaHotGoodsBinding
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivity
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
import k00.isValidText
import kotlinx.coroutines.launch
import app.ui2.FragmentViewBinder
import ads.AnalyticsTracker2
import app.fivehours.di.GoodsDetailCallbacks
import alarm.AdultLimitActivityLauncher
import alarm.Throttle
import alarm.navigateToLogin
import app.core.AppConfig
import app.core.FeatureDiscoveryHelper
import app.fivehours.HiltGalveRiaFragment
import q00.getResString
import q00.getString
import q00.hide
import q00.show
import app.hotgoods.adapter.HotGoodsAdapter
import app.action.PageType
import app.ui.holder.GoodsViewHolder
import app.intent.ActionResultHelper
import app.intent.ActionRouter
import app.intent.Navigator
import app.intent.openLink
import t00.setupDefault
import app.fivehours.decoration.HotGoodsSpacingDecoration
import app.session.SessionManager
import x00.ViewUtils
import app.home.common.ColumnTypeUtils
import callbacks.GoodsUrlClickListener

class HotGoodsFragment : HiltGalveRiaFragment(R.layout.frag_five_hr_hot_goods), GoodsDetailCallbacks {

    companion object {
        fun newInstance(): HotGoodsFragment {
            return HotGoodsFragment()
        }
    }

    private var purchaseDialog: PurchaseDialog? = null
    private val purchaseViewModel: PurchaseViewModel by viewModels()
    private val activityViewModel: FiveHourActivityViewModel by activityViewModels()

    private val binding: FragGalveRiaHotGoodsBinding by ViewBindingDelegate(
        FragmentViewBinder(FragGalveRiaHotGoodsBinding::class.java)::bind
    )

    private val hotGoodsViewModel: GalveRiaViewModel by viewModels()

    /**
     * The fragment passes itself as the GoodsDetailCallbacks that the adapter's items call back
     * into.
     */
    private val adapter by lazy { HotGoodsAdapter(this) }

    private val gridLayoutManager by lazy {
        // Two spans per row; spanSizeLookup decides which items take one span or both.
        GridLayoutManager(context, 2)
    }

    private val throttle by lazy { Throttle() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onGoodsInfoLoaded(position: Int, data: GoodsInfoListResult, isTracked: Boolean?) {
        hotGoodsViewModel.talleZo(position, data, isTracked)
    }

    override fun onGoodsListLoaded(data: GoodsInfoListResult) {
        // Nothing happens without an attached activity. The push feature page opens through the
        // adult-limit launcher, which receives the goods' isAdultLimit flag.
        AdultLimitActivityLauncher.launch(
            activity ?: return,
            data.isAdultLimit,
            4
        ) {
            Navigator.GoodsNavigator.openGoodsPushFeature(
                activity, GoodsPushFeature(
                    productName = data.goodsName.toString(),
                    price = data.goodsPrice,
                    videoUrl = data.vodUrl,
                    hasStock = data.canTipStock,
                    imgUrl = data.imgUrl,
                    imgTagUrl = data.imgTagUrl,
                    goodsFeatureUrl = data.goodsFeatureUrl,
                    videoAction = data.action,
                    description = data.onSaleDescription
                )
            )
        }
    }

    override fun onGoodsListRefreshed(data: GoodsInfoListResult) {
        // Nothing happens unless the host is a GalveRiaActivity. The purchase flow runs only after
        // that host's address check passes.
        val hostActivity = activity as? GalveRiaActivity ?: return
        hostActivity.runWithAddressCheck {
            // Both a non-empty customer number and a logged-in session are required; anything else
            // goes to login.
            if (SessionManager.custNo.isNotEmpty() && SessionManager.isLoggedIn()) {
                // Copied before the adult check, so AdultLimitActivity also receives data with the
                // category code set.
                data.action?.extraValue?.categoryCode = data.categoryCode
                if (data.isAdultLimit == true && !AppConfig.isAdult) {
                    AdultLimitActivity.start(activity, 0, data)
                } else {
                    // The stock check is given the current address before the goods load. The
                    // loaded goods reach the goodsData observer, which opens the purchase dialog.
                    purchaseViewModel.checkSetGoodsStock(activityViewModel.getAddressData())
                    purchaseViewModel.loadGoodsData(data.goodsCode.orEmpty())
                }
            } else {
                activity?.let { navigateToLogin(it) }
            }
        }
    }

    override fun onActionResult(
        url: String,
        goodsCode: String?,
        action: ActionResult
    ) {
        // This replaces the caller's extraData and extraValue on the same object. The whole action
        // is then serialized as the content of a PlayVod action.
        action.extraData = arrayListOf(
            ExtraDataResult(
                goodsCode = goodsCode,
                videoUrl = url
            )
        )
        action.extraValue = ExtraValueResult(isFullScreen = true)
        val vodAction = ActionResult(
            type = PageType.PlayVod.code,
            content = Gson().toJson(action, ActionResult::class.java)
        )

        PageType.Navigator.navigate(
            context = activity,
            bundle = vodAction,
            tag = HotGoodsFragment::class.java.simpleName,
        )
    }

    override fun onResultAction(
        action: ActionResult,
        element: GoodsDetailActivity.TransitionParameter
    ) {
        // Returns early, and skips the cart action, whenever throttle.isIntervalElapsed() is true.
        // Otherwise the action type is rewritten to the five-hour goods detail page before the
        // host handles it.
        if (throttle.isIntervalElapsed()) return

        (activity as? GalveRiaActivity ?: return).apply {
            action.type = PageType.FiveHoursGoodsDetail.code
            onCartActionResult(action, element)
        }
    }

    private fun observeViewModel() {
        hotGoodsViewModel.goodsList.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        hotGoodsViewModel.loading.observe(viewLifecycleOwner, Observer {
            binding.shimmerLayout.apply {
                if (it) {
                    show()
                    startShimmer()
                    binding.rvList.hide()
                } else {
                    // Loading can turn false without a shimmer having started. Views are swapped
                    // back only if it did, but the pull-to-refresh spinner is always cleared.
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
                errorView.setError(
                    errorView.getString(R.string.goods_list_timeout_error_title),
                    "",
                    com.dorviria.module.base.R.drawable.icon_timeout,
                    buttonText = errorView.getString(R.string.goods_list_error_retry),
                ) {
                    // Retry reloads with the same call as pull-to-refresh.
                    hotGoodsViewModel.loadHourDelivery()
                }
            } else {
                errorView.hide()
            }
        })

        hotGoodsViewModel.switchMessage.observe(viewLifecycleOwner, Observer {
            // Messages that fail isValidText are ignored. The dialog cannot be dismissed by
            // touching outside, and OK opens the home page.
            if (!isValidText(it)) return@Observer

            ConfirmDialogBuilder(requireContext())
                .message(it)
                .addButton(R.string.text_ok) { _, _ ->
                    Navigator.HomeNavigator.openHome(context, true)
                }
                .show()
                .setCanceledOnTouchOutside(false)
        })

        purchaseViewModel.goodsData.observe(viewLifecycleOwner, Observer { goodsDataOrNull ->
            goodsDataOrNull ?: return@Observer
            // With no address data, purchaseDialog becomes null and no dialog is shown.
            purchaseDialog = activityViewModel.getAddressData()?.let { data ->
                PurchaseDialog.create(
                    action = PurchaseDialog.PurchaseAction.ADD_TO_CART,
                    data = PurchaseData.fromGoods(goodsDataOrNull).apply {
                        setAddress(data)
                    },
                    isFrom5Hours = data.isFrom5HrSearch,
                    trackId = getResString(R.string.ev_makeup_5hr_goods_dialog),
                )
            }
            purchaseDialog?.show(childFragmentManager, PurchaseDialog::class.java.simpleName)
        })

        hotGoodsViewModel.trackedState.observe(viewLifecycleOwner, Observer { trackState ->
            if (trackState == null) {
                ConfirmDialogBuilder(requireActivity())
                    .setMessageRes(R.string.txt_error)
                    .addCloseButton(R.string.txt_error_track)
                    .addButton(R.string.text_cancel)
                    .show()
                return@Observer
            }
            if (trackState.second) {
                MessageShower.show(MessageBuilder.Success, requireView())
                ActionRouter.openTrackedPage(context)
            } else {
                MessageShower.show(MessageBuilder.Failure, requireView())
            }
            // Runs for both outcomes, so the card reflects the flag in second either way.
            adapter.updateTracked(trackState.first, trackState.second)
        })

        hotGoodsViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            ConfirmDialogBuilder(requireContext())
                .message(it)
                .addButton(com.dorviria.module.base.R.string.text_sure)
                .show()
        })

        hotGoodsViewModel.isLoading.observe(viewLifecycleOwner, Observer { loading ->
            if (loading) showLoading() else hideLoading()
        })

        // Collects only while resumed, so switch events during other states do not reset the list.
        // The index is set back to -1 after each reset.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                activityViewModel.switchState.collect {
                    resetList()
                    activityViewModel.setSwitchIndex(-1)
                }
            }
        }
    }

    private fun resetList() {
        binding.rvList.scrollToPosition(0)
        setBackToTopVisible(true)
        setProgressVisible(false)
    }

    private fun showPushFeatureTip(view: View) {
        ViewUtils.buildAndShowClassic(this, "pushFeature", true) {
            anchor(view)
            title(getString(R.string.search_result_intro_title_three))
            subtitle(getString(R.string.search_result_intro_subtitle_three))
            step(4)
            radius(3)
            padding(10)
            offset(80)
            margin(10)
            shape(Highlight.ShapeType.ROUND_RECTANGLE)
        }
    }

    override fun onResume() {
        super.onResume()

        // The page view is tracked on every resume and again on each pull-to-refresh.
        AnalyticsTracker2.trackPage(getResString(R.string.ga_view_market_home))
        setBackToTopVisible(true)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A position of -1, or one past the current item count, can be asked about while
                // the list is changing. Such a position gets the full row width instead of
                // querying the adapter.
                if (position == -1 || adapter.itemCount <= position)
                    return 2
                // With two spans, these two view types take one span each, so they sit two to a
                // row. Every other type fills the whole row.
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
                    // This cast holds because the list's layout manager is gridLayoutManager, and
                    // GridLayoutManager extends LinearLayoutManager.
                    val layoutManager = binding.rvList.layoutManager as LinearLayoutManager
                    val lastPosition = layoutManager.findLastVisibleItemPosition()

                    // Shown only once scrolling has stopped with the last visible item past
                    // position 2. While scrolling, or near the top, it is hidden.
                    setProgressVisible(newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition > 2)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Returns null when lastPosition is -1 or its view is not laid out, so the
                        // tip is skipped then.
                        val lastVisibleView = gridLayoutManager.findViewByPosition(lastPosition)
                        if (lastVisibleView != null) {
                            val holder = binding.rvList.findContainingViewHolder(lastVisibleView)
                            // The tip anchors only on goods cards. Other holder types end the
                            // handler here.
                            if (holder !is GoodsViewHolder) return

                            val fd = FeatureDiscoveryHelper(requireContext())
                            if (fd.shouldShowFeature("pushFeature2Timestamp_5.35.0")) {
                                // The card is scrolled to the top edge (offset 0) before the tip
                                // is anchored on it.
                                gridLayoutManager.scrollToPositionWithOffset(lastPosition, 0)
                                showPushFeatureTip(lastVisibleView)
                            }
                        }
                    }
                }
            })
        }

        adapter.setActionHandler {
            (activity as? GalveRiaActivity)?.handleActionResult(it)
        }

        adapter.setEdmWebViewListener {
            DescriptionActivity.start(activity, it)
        }

        adapter.setClickListener(object : GoodsUrlClickListener {
            override val onGoodsFeatureClick: (String) -> Unit = { url ->
                Navigator.GoodsNavigator.openGoodsPushFeature(
                    activity, GoodsPushFeature(goodsFeatureUrl = url)
                )
            }

            override val onLinkClick: (String) -> Unit = { url ->
                openLink(context, url)
            }

            override val onActionUrlClick: (String) -> Unit = { url ->
                PageType.Navigator.navigate(
                    context = context,
                    bundle = ActionResultHelper.UrlParser.parse(url),
                    tag = javaClass.simpleName,
                )
            }

            override val onWebPageClick: (String) -> Unit = { url ->
                val result = WebPageURLResult()
                result.url = url
                Navigator.WebNavigator.openWebPage(view.context, result, -1, false, javaClass.simpleName)
            }
        })

        binding.swipeRefresh.setOnRefreshListener {
            AnalyticsTracker2.trackPage(getResString(R.string.ga_view_market_home))
            hotGoodsViewModel.loadHourDelivery()
        }
    }
}
