package app.goods.optional

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.action.ActionGoodsListResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.domain.data.model.goods.GoodsReceiveResult
import com.dorviria.mobile.domain.data.model.goods.OptionalGoodsParameter
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.goods.GoodsFeatureActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OnFilterItemClickListener
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OptionalViewModel
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.dialog.OptionalSelectData
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.AdvanceLayout
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView
import com.dorviria.module.utils.delegate.viewbinding.FragmentViewBindingDelegate
import com.dorviria.module.utils.rv.StickyHeadersGridLayoutManager
import abtest.AbTestConfig
import account.LoginManager
import ads.ActionType
import adapter.OptionalItemCallback
import advance.SyncInfoListener
import api.ResultChecker
import base.DynamicEndingViewWrapper
import base.ItemWrapper
import common.ActivityListScrollListener
import common.toLogin
import commonext.contextColor
import commonext.contextString
import commonext.hasText
import commonext.safeToInt
import databinding.FragOptionalv2Binding
import footer.FooterSpaceWrapper
import fragmentext.gone
import fragmentext.resFormatString
import fragmentext.resString
import fragmentext.visible
import kotlinx.coroutines.launch
import app.activitylimit.ActivityLimitDialog
import optionalshared.OptionalSharedViewModel
import preference.PushFeaturePreference
import pushfeature.PushFeatureHelper
import scroll.LoadMoreScrollListener
import scroll.prepareRecyclerView
import search.SearchKeywordItem
import app.goods.optional2.OptionalSelectDialog
import templates.ActivityMain
import templatesv2.ActivityList
import tip.showTipAtPosition
import tip.showTipAtTop
import tipmanager.FeatureTipManager
import tracking.Analytics
import tracking.EventTracker
import viewtype.OptionalViewType
import widget.MoAlertDialog
import widget.tryOrNull
import wrapper.OptionalGoodsItemWrapper
import app.filter.GoodsItemViewHolder
import app.search.share.SearchSortType
import app.text.DimenUtils
import app.ui2.ViewBindingBinder
import guide.IntroGuide
import highlight.HighlightView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

class OptionalFragment : OptionalBaseFragment(R.layout.frag_optionalv2), LoadMoreScrollListener.Callback {

    companion object {
        fun newInstance(
            action: ActionGoodsListResult,
            param: GoodsDataParameter,
            promoNo: String
        ): OptionalFragment {
            val fragment = OptionalFragment()
            fragment.arguments = bundleOf(
                "bundle_parameter" to action,
                "bundle_goods_data_parameter" to param,
                "bundle_promoNo" to promoNo
            )
            return fragment
        }
    }

    private lateinit var selectedDialog: CustomInfoDialogFragment

    private lateinit var deliveryDialog: CustomInfoDialogFragment
    private var currentGoods: OptionalGoodsParameter? = null

    private val binding: FragOptionalv2Binding by FragmentViewBindingDelegate(
        ViewBindingBinder(FragOptionalv2Binding::class.java)::bind
    )

    private var selectionMode = ""
    /**
     * A missing argument falls back to a default object. The keys must match those written in
     * newInstance.
     */
    private val actionParam: ActionGoodsListResult by lazy {
        arguments?.getParcelable("bundle_parameter")
            ?: ActionGoodsListResult()
    }
    private val promoNo: String by lazy { arguments?.getString("bundle_promoNo").orEmpty() }
    private val goodsDataParam: GoodsDataParameter by lazy {
        arguments?.getParcelable("bundle_goods_data_parameter")
            ?: GoodsDataParameter()
    }

    private var pageIndexText = ""
    private var firstLoad = true
    private var recommendEnabled = false
    private var recommendShown = false

    private val viewModel: OptionalViewModel by viewModels()
    private val sharedViewModel: OptionalSharedViewModel by activityViewModels()

    /**
     * Only layout changes and scroll requests act. The other callbacks are intentionally empty.
     */
    private val itemCallback = object : OptionalItemCallback {
        override val onGoodsNumClick: (OptionalInfoResult) -> Unit = { }
        override val onItemBind: (OptionalInfoResult) -> Unit = { }
        override val onFooterBind: () -> Unit = { }
        override val onListLayoutChanged: () -> Unit = { adjustFooterHeight() }
        override val onSpecClick: (OptionalInfoResult) -> Unit = { }
        override val onScrollRequest: () -> Unit = { scrollThenRun { } }
        override val onCountChange: (OptionalInfoResult, Int, Int) -> Unit = { _, _, _ -> }
        override val onTagClick: (OptionalInfoResult) -> Unit = { }
    }
    private val optionalAdapter: OptionalAdapter by lazy {
        OptionalAdapter(itemCallback, childFragmentManager)
    }

    private val layoutManager =
        StickyHeadersGridLayoutManager<OptionalAdapter>(context, 2)
    private val scrollListener = LoadMoreScrollListener(this)

    /**
     * observeViewModel runs setupData before setupFilterListeners calls updateFilter, which reads
     * classificationData, advanceData and filterData from the view model.
     */
    override fun T1(bundle: Bundle?) {
        super.T1(bundle)

        setupRecyclerView()
        observeViewModel()
        setupFilterListeners()
    }

    override fun u2() {
        super.u2()
        Analytics.screenView(resString(R.string.ga_view_optional))
        if (A1()) {
            if (recommendEnabled) {
                EventTracker.flush()
            }
        } else if (recommendEnabled) {
            EventTracker.flush()
            firstLoad = false
        }
    }

    /**
     * Login is required first. With several delivery options the user picks one. With exactly one,
     * it is applied directly. An empty list would throw at index 0.
     */
    fun showDeliveryChoice() {
        val goodsReceived = viewModel.goodsReceiveList
        if (!LoginManager.isLogin()) {
            activity?.toLogin()
        } else {
            if (goodsReceived.size > 1) {
                // If the chosen type matches no entry, the first entry is used.
                val callback: (String) -> Unit = { goodsReceiveType ->
                    val goodsReceiveResult =
                        goodsReceived.firstOrNull { it.goodsReceiveType == goodsReceiveType }
                            ?: goodsReceived[0]
                    viewModel.selectGoodsReceive(goodsReceiveResult)
                    deliveryDialog.dismiss()
                }

                val customInfoData = CustomInfoData.ofGoodsReceive(
                    goodsReceived,
                    callback,
                    contextString(
                        context,
                        R.string.optional_select_distribution
                    ),
                    contextString(context, R.string.text_cancel)
                )

                // A new dialog replaces the field each time, so the callback above dismisses the
                // latest one.
                deliveryDialog = CustomInfoDialogFragment.newInstance(customInfoData)
                deliveryDialog.show(childFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
            } else {
                viewModel.selectGoodsReceive(goodsReceived[0])
            }
        }

    }

    fun setupRecyclerView() {
        sharedViewModel.initState()
        // Goods cells take one of the two spans, so two sit in a row. Every other view type spans
        // the full width.
        layoutManager.setSpanSizeLookup(
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (optionalAdapter.getItemViewType(position) == OptionalViewType.goodsType()) 1 else 2
            })
        binding.rvOptional.run {
            prepareRecyclerView(this)
            layoutManager = this@OptionalFragment.layoutManager
            addOnScrollListener(scrollListener)
            addItemDecoration(OptionalGridItemDecoration())
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = optionalAdapter
            // The host activity must be an ActivityList. Likewise, runIfMainActivityVisible
            // requires an ActivityMain, and the cast throws otherwise.
            addOnScrollListener(ActivityListScrollListener(viewLifecycleOwner, (activity as ActivityList)))
        }

    }

    fun openWebUrl(url: String?) {
        url ?: return
        MomoWebView(requireContext()).apply {
            loadUrl(tryOrNull { url } ?: return)
        }
    }


    private fun observeViewModel() {
        viewModel.run {
            setupData(
                goodsDataParam,
                promoNo,
                actionParam
            ) { setLoadingVisible(it) }
            with(optionalAdapter) {
                setOnActionClick {
                    ActionType.handle(context, it, adapterName = javaClass.simpleName)
                }
                setOnMoreActionClick {
                    ActionType.handle(context, it, adapterName = javaClass.simpleName)
                }
                setOnActivityLimitClick {
                    ActivityLimitDialog.create(context, it).show()
                }
                setOnNextClick {
                    runIfMainActivityVisible {
                        scrollThenRun {
                        }
                    }
                }
                // The select data is stored before the dialog is shown.
                setOnAddClick { optionalInfo ->
                    viewModel.setSelectData(OptionalSelectData.from(optionalInfo))
                    OptionalSelectDialog.newInstance().apply {
                        show(
                            this@OptionalFragment.childFragmentManager,
                            OptionalSelectDialog::class.java.simpleName
                        )
                    }
                    if (recommendEnabled) EventTracker.sendEvent(
                        resString(R.string.abtest_category_app_recommend),
                        EventTracker.Action.CART,
                        "${optionalInfo.goodsCode}_加入購物車(${AbTestConfig.currentGroup()})",
                        "${javaClass.simpleName} 加入購物車"
                    )
                }
                setOnGoodsClick { optionalInfo ->
                    if (recommendEnabled) EventTracker.sendEvent(
                        resString(R.string.abtest_category_app_recommend),
                        EventTracker.Action.Click,
                        "${optionalInfo.goodsCode}_(${AbTestConfig.currentGroup()})",
                        "${javaClass.simpleName} 商品點擊"
                    )
                    Intent(requireContext(), GoodsFeatureActivity::class.java).run {
                        putExtra(
                            "bundle_goods_feature",
                            optionalInfo.goodsFeatureUrl.orEmpty()
                        )
                        putStringArrayListExtra(
                            "bundle_pic_url",
                            ArrayList(optionalInfo.imgUrl.orEmpty())
                        )
                        requireActivity().startActivity(this)
                    }
                    // The transition override must follow startActivity directly to apply to that
                    // launch.
                    requireActivity()
                        .overridePendingTransition(
                            R.anim.sublist_slide_right_in,
                            android.R.anim.fade_out
                        )
                }
                setOnPushFeatureClick {
                    PushFeatureHelper.show(
                        activity,
                        GoodsPushFeature(
                            goodsName = it.goodsName.toString(),
                            goodsPrice = it.goodsPrice,
                            goodsAppFeatureUrl = it.vodUrl,
                            picUrl = it.imgUrl?.firstOrNull(),
                            tagCode = it.imgTagUrl,
                            goodsFeatureUrl = it.goodsFeatureUrl,
                            actionResult = ActionResult()
                        )
                    )
                }

                // If more than one unit of this goods code is selected across its specs, a dialog
                // opens in single mode so one entry can be picked. Otherwise the only entry is
                // removed directly.
                setOnRemoveClick { optionalInfo ->
                    val list = SelectedGoodsHelper.findSelectedGoods(viewModel.selectedMap, optionalInfo.goodsCode)
                    val sumCount = list.sumOf { safeToInt(it.goodsNum) }
                    if (sumCount > 1) {
                        // Every selected spec is paired with the clicked item's info, so both
                        // lists passed to the dialog have the same length.
                        val infoList = list.map { optionalInfo }
                        selectionMode = "single"
                        showSelectedDialog(
                            list.toList(),
                            infoList.toList(),
                            contextString(context, R.string.optional_delete_goods)
                        )
                    } else {
                        viewModel.selectedMap.run {
                            remove(optionalInfo.goodsCode + list.firstOrNull()?.goodsTypeCode)
                        }
                        viewModel.selectedMappingMap
                            .remove(optionalInfo.goodsCode + list.firstOrNull()?.goodsTypeCode)

                        // When other goods remain, the bar is refreshed only while the main
                        // activity is in the foreground. When nothing remains, the bar is reset
                        // and the item is unmarked.
                        if (viewModel.selectedMap.size > 0) {
                            runIfMainActivityVisible {
                                updateSelectedBar(isContinue = false)
                            }
                        } else {
                            updateSelectedBar()
                            selectGoodsItem(optionalInfo.goodsCode.orEmpty(), false)
                        }
                    }
                }
                // The play action's value is the JSON of an ActionResult with one extra-data
                // entry: name in value2, video URL in value3.
                setOnVideoClick {
                    val extraDataList = ArrayList<ExtraDataResult>()
                    val extraData = ExtraDataResult(value2 = it.goodsName?.toString(), value3 = it.vodUrl)
                    extraDataList.add(extraData)
                    val extraAction = ActionResult(extraData = extraDataList)
                    val playAction = ActionResult(
                        type = ActionType.PlayVod.code,
                        value = Gson().toJson(extraAction)
                    )
                    ActionType.handle(
                        activity,
                        playAction,
                        adapterName = "ecApp:OptionalFragment"
                    )
                    if (recommendEnabled) EventTracker.sendEvent(
                        resString(R.string.abtest_category_app_recommend),
                        EventTracker.Action.Click,
                        "${it.goodsCode}_YT播放(${AbTestConfig.currentGroup()})",
                        "${javaClass.simpleName} YT播放"
                    )
                }
            }

            observeLiveData()

            // The first load starts only while the main activity is in the foreground.
            runIfMainActivityVisible {
                loadGoods("identify_goods_list")
            }

        }
    }

    private fun setupFilterListeners() {
        binding.searchFilterLayout.setOnFilterItemClickListenerClassification(object :
            OnFilterItemClickListener {
            override fun onSortReset() {
                viewModel.setRecommendSort(false)
            }

            override fun onFilterOpen() {
            }

            override fun onCollapseRequest() {
                binding.advanceLayout.collapse()
            }

            override fun onFilterSelected(params: BaseSearchParam) {
                EventTracker.sendScreenView(
                    resString(
                        R.string.ga_view_optional
                    )
                )
                binding.advanceLayout.setScrollToStartX(0)
                // Load-more paging state is reset before the new filter loads, so paging starts
                // again from the filtered first page.
                scrollListener.reset()
                viewModel.applyFilter(params)
                // recommendShown makes the next list display flush events. Clearing firstLoad
                // keeps trackFirstView from firing for filtered results.
                if (recommendEnabled) {
                    recommendShown = true
                    firstLoad = false
                }
            }

            override fun onAdvanceDialogOpen() {
                binding.searchFilterLayout.setAdvanceDialogViewData(
                    viewModel.advanceData,
                    binding.searchFilterLayout.advanceHelper,
                    false,
                    isFormSearch = true
                )
            }

            override fun onAdvanceFilterSelected(params: BaseSearchParam) {
                EventTracker.sendScreenView(
                    resString(
                        R.string.ga_view_optional
                    )
                )
                binding.filterAdvanceBar.gone()
                binding.advanceLayout.setScrollToStartX(0)
                scrollListener.reset()
                viewModel.applyFilter(params)
            }

            override fun onSearchSelected(search: SearchKeywordItem) {
                EventTracker.sendScreenView(
                    resString(
                        R.string.ga_view_optional
                    )
                )
                binding.advanceLayout.setScrollToStartX(0)
                scrollListener.reset()
                viewModel.searchKeyword(search.keyword())
            }
        })
        binding.advanceLayout.setSyncInfoListener(object : SyncInfoListener {
            override fun onTabIndexChanged(index: Int) {
                // The tab's list is built from the adapter's current list and submitted before the
                // index is stored in the view model.
                optionalAdapter.submitList(viewModel.buildListForIndex(optionalAdapter.currentList, index))
                viewModel.setSelectedIndex(index)
            }

            override fun onSyncInfo(
                isSamePress: Boolean,
                index: Int,
                lastSelectedTitle: String,
            ) {
                viewModel.setSelectedIndex(index)
            }
        })
        binding.advanceLayout.setOnToggleListenerClassification(object : AdvanceLayout.OnToggleListener {
            override fun onFilterToggle() {
                if (recommendEnabled) EventTracker.sendEvent(
                    resString(R.string.abtest_category_app_recommend),
                    EventTracker.Action.Click,
                    "屬性列_篩選條件(${AbTestConfig.currentGroup()})",
                    "${javaClass.simpleName} 篩選條件"
                )
            }

            override fun onSearchTypeChanged(searchType: String, value: String?) {
            }

            override fun onParamsApplied(params: BaseSearchParam) {
                EventTracker.sendScreenView(
                    resString(
                        R.string.ga_view_optional
                    )
                )
                scrollListener.reset()
                viewModel.applyFilter(params)
                if (recommendEnabled) {
                    recommendShown = true
                    firstLoad = false
                }
            }

            override fun onKeyboardToggle(isShowTwinsKeyboard: Boolean) {
                collapseClassification(isShowTwinsKeyboard)
            }

            override fun onCategoryChanged(categoryCode: String) {
            }
        })
        updateFilter()
    }

    /**
     * Load-more uses its own identify, so a failure updates the ending item instead of replacing
     * the list.
     */
    override fun onLoadMore() {
        EventTracker.sendScreenView(
            resString(
                R.string.ga_view_optional
            )
        )
        viewModel.loadGoods("identify_load_more")
        if (recommendEnabled) {
            EventTracker.flush()
        }
    }


    private fun observeLiveData(
    ) {
        viewModel.run {
            loadingState.observe(viewLifecycleOwner) {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }

            // Every branch shows the error state and re-syncs the filter bars. Retry reloads with
            // the same identify. A null identify gets a timeout error whose retry does nothing.
            errorIdentify
                .observe(viewLifecycleOwner) { identify ->
                    if (identify != null) {
                        when (identify) {
                            "identify_filter_goods" -> {
                                binding.moMoErrorView.run {
                                    setError(
                                        title = resString(
                                            R.string.search_result_filter_error
                                        ),
                                        content = resString(
                                            R.string.search_filter_prompt_keyword
                                        ),
                                        errorIcon = com.dorviria.module.base.R.drawable.icon_search_result_error
                                    )
                                }
                                binding.filterAdvanceBar.visible()
                                setContentVisible(true)
                                updateFilter()
                            }
                            "identify_load_more" -> {
                                // A failed load-more keeps the loaded rows and changes only the
                                // ending item.
                                updateEndingItem(2)
                                setContentVisible(true)
                                updateFilter()
                            }
                            "identify_goods_list" -> {
                                binding.moMoErrorView.setError(
                                    title = resString(
                                        R.string.search_result_filter_error
                                    ),
                                    content = resString(
                                        R.string.search_filter_prompt_keyword
                                    ),
                                    errorIcon = com.dorviria.module.base.R.drawable.icon_search_result_error
                                ) {
                                    viewModel.loadGoods(identify)
                                }
                                setContentVisible(true)
                                updateFilter()
                            }
                            else -> {
                                binding.moMoErrorView.setErrorType(
                                    false,
                                    ResultChecker.ResultCode.TimeOut.code.toString()
                                ) {
                                    viewModel.loadGoods(identify)
                                }
                                setContentVisible(true)
                                updateFilter()
                            }
                        }
                    } else {
                        binding.moMoErrorView.setErrorType(
                            false,
                            ResultChecker.ResultCode.TimeOut.code.toString()
                        ) {
                        }
                        setContentVisible(true)
                        updateFilter()
                    }
                }

            // The latest count text is kept for the scroll indicator, which parses it with
            // safeToInt.
            totalCountText.observe(viewLifecycleOwner) {
                this@OptionalFragment.pageIndexText = it
            }

            goodsList.observe(viewLifecycleOwner) { list ->
                optionalAdapter.submitList(list) {
                    setContentVisible(false)
                    updateFilter()
                    // The commit callback can run before the new rows are laid out. Measuring is
                    // therefore delayed until child heights are available.
                    postDelayedRun(500L) { adjustFooterHeight() }
                    viewModel.onGoodsListShown()

                    if (PushFeaturePreference(requireContext()).shouldShow("pushFeature3Timestamp_5.35.0")) {
                        val position = list.indexOfFirst { it is OptionalGoodsItemWrapper }
                        // Returning here leaves the whole commit callback. With no goods row
                        // present, first-view tracking below is skipped as well.
                        if (position == -1) return@submitList
                        binding.rvOptional.run {
                            showTipAtPosition(
                                this,
                                adapterPosition = position,
                                showCallback = { view -> showPushFeatureTip(view) })
                        }
                    }
                    // First-view tracking applies only to the first page while recommendation is
                    // enabled.
                    if (viewModel.isFirstPage && recommendEnabled) {
                        trackFirstView()
                    }
                }
            }

            optionalResult.observe(viewLifecycleOwner) {
                val result = it.second
                val from = it.first
                val rtnMsg = result.resultCode ?: ""
                val isContinued = result.isContinuedMessage
                // A failed check or missing rtnGoodsData shows the error view with a retry that
                // repeats the same identify. Only "identify_filter_goods" gets the filter-style
                // error.
                if (!ResultChecker.isSuccess(activity, result, false) ||
                    result.rtnGoodsData == null
                ) {
                    binding.moMoErrorView.run {
                        setErrorType(
                            "identify_filter_goods" == from,
                            rtnMsg
                        ) { viewModel.loadGoods(from) }
                    }
                    binding.filterAdvanceBar.visible()
                    setContentVisible(true)
                    return@observe
                }
                setContentVisible(false)
                if (from == "identify_update_goods") {
                    // The notice appears only when isSatify is the exact text "false", a message
                    // is present and H1() returns true.
                    if (result.isSatify.equals("false") && hasText(isContinued) && H1()) {
                        MoAlertDialog(requireContext())
                            .setMessage(isContinued)
                            .setPositiveButton(
                                contextString(
                                    context,
                                    com.dorviria.module.base.R.string.text_sure
                                )
                            ) { dialog, _ -> dialog.dismiss() }.show()
                    }

                    // A missing goodsReceive list is replaced by one empty GoodsReceiveResult, so
                    // the list handed over is never empty. showDeliveryChoice and alert type "2"
                    // both read goodsReceiveList[0].
                    viewModel.setGoodsReceiveList(
                        result.rtnGoodsData?.goodsReceive
                            ?: listOf(GoodsReceiveResult())
                    )

                    selectGoodsItem(
                        viewModel.selectedGoodsState.f().goodsCode.orEmpty(),
                        true
                    )
                    // toBoolean yields true only for "true" in any letter case. Null or any other
                    // value counts as false.
                    with(result) { updateSelectedBar(goodsCondition, isSatify.toBoolean()) }
                } else if (from == "identify_del_goods") {
                    with(result) { updateSelectedBar(goodsCondition, isSatify.toBoolean()) }
                    val checkConfirmBtnMapSize =
                        SelectedGoodsHelper.getGoodsNum(
                            viewModel.selectedMap,
                            currentGoods?.goodsCode.orEmpty(),
                            currentGoods?.goodsTypeCode.orEmpty()
                        )
                    val checkConfirmBtnList =
                        SelectedGoodsHelper.countSelectedByGoodsCode(
                            viewModel.selectedMap,
                            currentGoods?.goodsCode.orEmpty()
                        )
                    // The grid item is unmarked only when neither this exact spec nor any other
                    // spec of the same goods code is still selected.
                    if (checkConfirmBtnMapSize == 0 && checkConfirmBtnList == 0) {
                        selectGoodsItem(currentGoods?.goodsCode.orEmpty(), false)
                    }
                    var title = ""
                    var mutableList = listOf<OptionalGoodsParameter>()
                    var mutableList2 = listOf<OptionalInfoResult>()
                    // selectedDialog is created only by showSelectedDialog, so the lateinit is
                    // checked before use.
                    if (this@OptionalFragment::selectedDialog.isInitialized) {
                        if (selectedDialog.Q1()) {

                            // selectionMode is "single" after a remove click on a goods row, and
                            // "multi" after the shared selected-dialog event. It decides which
                            // subset the open dialog is refreshed with.
                            when (selectionMode) {
                                "single" -> {
                                    // In single mode, nothing left for this goods code means
                                    // nothing is left to list, so the dialog is closed instead of
                                    // refreshed.
                                    if (checkConfirmBtnMapSize == 0 &&
                                        checkConfirmBtnList == 0
                                    ) {
                                        selectedDialog.dismiss()
                                        return@observe
                                    }
                                    title = contextString(
                                        context,
                                        R.string.optional_delete_goods
                                    )
                                    mutableList = SelectedGoodsHelper.findSelectedGoods(
                                        viewModel.selectedMap,
                                        currentGoods?.goodsCode
                                    ).toList()
                                    mutableList2 = SelectedGoodsHelper.findSelectedInfos(
                                        viewModel.selectedMappingMap,
                                        currentGoods?.goodsCode
                                    ).toList()
                                }
                                "multi" -> {
                                    title = contextString(
                                        context,
                                        R.string.optional_is_select
                                    )
                                    mutableList = viewModel.selectedMap.values.toList()
                                    mutableList2 = viewModel.selectedMappingMap.values.toList()
                                }
                            }
                            selectedDialog.updateData(
                                CustomInfoData.ofSelectedGoods(
                                    createSelectedGoodsCallback(),
                                    mutableList,
                                    mutableList2,
                                    title,
                                    contextString(
                                        context,
                                        com.dorviria.module.base.R.string.text_sure
                                    )
                                )
                            )
                        }
                    }
                }
            }

            addCartResult.observe(viewLifecycleOwner) {
                // Token-expired, non-operating and token-invalid codes send the user to login. A
                // null result code maps to 0, and other failures stop here without opening the
                // cart.
                if (!ResultChecker.isSuccess(activity, it, false)) {
                    val rtnMsg =
                        ResultChecker.ResultCode.fromCode(it.resultCode?.let { code -> safeToInt(code) } ?: 0)
                    when (rtnMsg) {
                        ResultChecker.ResultCode.TokenExpired,
                        ResultChecker.ResultCode.NonOperating,
                        ResultChecker.ResultCode.TokenInvalid -> activity?.toLogin()
                        else ->
                            return@observe
                    }
                    return@observe
                }
                openWebUrl(it.shoppingCartURL)
            }
            shareData.observe(viewLifecycleOwner) {
                activity?.let { classificationActivity ->
                    if (classificationActivity is ClassificationActivityV2)
                        classificationActivity.shareOptionalPage(it)
                }
            }
        }
        with(sharedViewModel) {
            selectedDialogEvent
                .observe(viewLifecycleOwner) {
                    this@OptionalFragment.selectionMode = "multi"
                    showSelectedDialog(
                        viewModel.selectedMap.values.toList(),
                        viewModel.selectedMappingMap.values.toList(),
                        contextString(context, R.string.optional_is_select)
                    )
                }

            deliveryEvent.observe(viewLifecycleOwner) {
                showDeliveryChoice()
            }
        }

        viewModel.alertResult.observe(viewLifecycleOwner) {
            // A missing alertType counts as an empty string and falls through to checkout
            // directly.
            when (it.alertType.orEmpty()) {
                "1" -> MoAlertDialog(requireContext())
                    .setMessage(it.alertMessage)
                    .setPositiveButton(contextString(context, com.dorviria.module.base.R.string.option_ready_to_checkout)) { _, _ ->
                        viewModel.goCheckout()
                    }
                    .setNegativeButton(contextString(context, com.dorviria.module.base.R.string.option_continue_to_shopping)) { dialog, _ -> dialog.dismiss() }
                    .show()
                "2" -> MoAlertDialog(requireContext())
                    .setTitle(it.alertTitle)
                    .setMessage(it.alertMessage)
                    .setPositiveButton(
                        resFormatString(
                            com.dorviria.module.base.R.string.option_change_to_shopCart,
                            viewModel.goodsReceiveList[0].goodsReceiveTypeShort
                        )
                    ) { _, _ -> viewModel.selectGoodsReceive(viewModel.goodsReceiveList[0]) }
                    .setNegativeButton(contextString(context, com.dorviria.module.base.R.string.option_cancel_text)) { dialog, _ -> dialog.dismiss() }
                    .show()
                else ->
                    viewModel.goCheckout()
            }
        }

        // The flag is stored before the early return so that other handlers see it even when
        // recommendation is off.
        viewModel.recommendState.observe(viewLifecycleOwner) { enable ->
            this.recommendEnabled = enable
            // isRecommendSort stops a repeated emission from re-sending the event and re-applying
            // the sort. onSortReset clears it, so the next true emission applies it again.
            if (!enable || viewModel.isRecommendSort) return@observe

            EventTracker.sendEvent(
                resString(R.string.abtest_category_app_recommend),
                EventTracker.Action.Click,
                "排序列_館長推薦(${AbTestConfig.currentGroup()})",
                "${this.javaClass.simpleName} 館長推薦"
            )
            viewModel.setRecommendSort(true)
        }
    }

    fun runIfMainActivityVisible(block: () -> Unit) {
        if ((activity as ActivityMain).isForeground()) block()
    }

    fun postDelayedRun(delayMillis: Long = 200L, block: () -> Unit) {
        // H1() is checked when the delay ends, not when posting. A block queued before the view
        // goes away is then dropped. The no-argument Handler posts to the calling thread's looper.
        Handler().postDelayed({ if (H1()) block() }, delayMillis)
    }

    fun scrollThenRun(block: () -> Unit) {
        // If the layout manager is not a LinearLayoutManager, the position falls back to 0 and
        // both scroll calls do nothing, but block still runs after the delay.
        val linearLayoutManager = binding.rvOptional.layoutManager as? LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager?.i2() ?: 0
        if (firstVisibleItemPosition < 1) {
            // scrolls so that the second item lines up with the top of the list
            val smoothScroller: RecyclerView.SmoothScroller =
                object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                }
            smoothScroller.targetPosition = 1
            linearLayoutManager?.startSmoothScroll(smoothScroller)
            // The direct jump to item 1 is launched on lifecycleScope, so it is cancelled if the
            // lifecycle ends first.
            lifecycleScope.launch {
                linearLayoutManager?.scrollToPositionWithOffset(1, 0)
            }
        }
        // block runs after the default 200 ms whether or not a scroll was started.
        postDelayedRun { block() }
    }

    fun scrollToTop() {
        binding.rvOptional.run { scrollToPosition(0) }
    }

    fun trackFirstView() {
        // This fires at most once per firstLoad cycle, and only while A1() returns true.
        if (A1() && firstLoad) {
            firstLoad = false
            if (recommendEnabled) {
                EventTracker.flush()
            }
        }
    }

    fun adjustFooterHeight() {
        if (!H1()) return
        val recyclerView = binding.rvOptional

        // Padding is only computed for short lists of at most 7 items that have at least two
        // attached children.
        if (recyclerView.childCount <= 0) return
        if (optionalAdapter.currentList.size > 7) return
        if (recyclerView.childCount <= 1) return

        var heightPreviousRow = 0
        val measuredHeight = recyclerView.measuredHeight
        val sizeRow = recyclerView.childCount
        var sum = 0
        // The range 0..sizeRow runs one past the last child index. getChildAt returns null there,
        // and the null check skips it. Index 0 is always left out of the sum.
        for (i in 0..sizeRow) {
            if (i != 0) {
                val row = recyclerView.getChildAt(i)
                if (row != null) {
                    // A child's height is added only when it differs from the previous child's.
                    // Two goods side by side in the two-span grid share a height, so that row
                    // counts once. Equal heights that follow each other are all counted once. For
                    // example, children after index 0 of 300, 300 and 120 give sum = 300 + 120 =
                    // 420.
                    if (heightPreviousRow != row.height) {
                        sum += row.height
                    }
                    heightPreviousRow = row.height
                }
            }
        }

        // When a footer is already in the list, the height of the last counted child is added
        // back. The old footer is about to be replaced, so its height must not shrink the new one.
        val height = if (optionalAdapter.currentList.any {
                it.viewType() == OptionalViewType.footerType()
            }) {
            heightPreviousRow
        } else 0
        // For example, measuredHeight 1600, sum 420 and an old footer of 120 give 1600 - 420 + 120
        // = 1300.
        val footHeight = measuredHeight - sum + height

        // Every existing footer is filtered out before the new FooterSpaceWrapper is appended, so
        // the list never holds more than one footer.
        val new = mutableListOf<ItemWrapper>().apply {
            addAll(optionalAdapter.currentList.filter { it.viewType() != OptionalViewType.footerType() })
            add(FooterSpaceWrapper(footHeight))
        }
        optionalAdapter.submitList(new)
    }

    /**
     * true shows the error state and hides the list and toolbar. false shows the list and hides
     * the error view.
     */
    fun setContentVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.viewArcBg.gone()
            binding.rvOptional.gone()
            (activity as? ClassificationActivityV2)?.setToolbarVisible(false)
        } else {
            binding.viewArcBg.visible()
            binding.rvOptional.visible()
            binding.moMoErrorView.gone()
            (activity as? ClassificationActivityV2)?.setToolbarVisible(true)
            // Pending events are flushed only for the first result display after a filter change.
            // The flag is cleared on every list display.
            if (recommendEnabled && recommendShown) {
                EventTracker.flush()
            }
            recommendShown = false
        }
    }


    fun showPushFeatureTip(view: View) {
        FeatureTipManager.showIfNeeded(fragment = this,
            preferenceKey = "pushFeature",
            isShowOnScollable = true,
            showCallback = { binding.rvOptional.run { showTipAtTop(this, showCallback = null) } },
            dismissCallback = {
                scrollToTop()
            })
    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val lastVisiblePosition = layoutManager.i2()
        handleScrollState(newState, lastVisiblePosition)
    }

    override fun onScrolled() {
        val viewIndex = com.dorviria.mobile.shoppingv2.android.R()
        val lastViewIndex = layoutManager.i2()
        val total = optionalAdapter.totalCount()
        updateScrollIndicator(
            viewIndex,
            lastViewIndex,
            safeToInt(pageIndexText),
            total.plus(1),
            0
        )
    }

    fun collapseClassification(isMayExpand: Boolean) {
        (activity as? ClassificationActivityV2)?.expandAppBar(isMayExpand) { binding.advanceLayout.collapse() }
    }


    fun showSelectedDialog(
        goodsList: List<OptionalGoodsParameter>,
        infoList: List<OptionalInfoResult>,
        title: String,
    ) {
        selectedDialog = CustomInfoDialogFragment.newInstance(
            CustomInfoData.ofSelectedGoods(
                createSelectedGoodsCallback(),
                goodsList,
                infoList,
                title,
                contextString(context, com.dorviria.module.base.R.string.text_sure)
            )
        )
        selectedDialog.show(
            childFragmentManager,
            CustomInfoDialogFragment::class.java.simpleName
        )
    }


    /**
     * The select flag is changed in place on the first matching goods item, and the new value goes
     * out as the payload. An empty code or no match does nothing.
     */
    fun selectGoodsItem(selectedGoodsCode: String, isSelected: Boolean) {
        if (selectedGoodsCode.isEmpty()) return

        val itemPosition =
            optionalAdapter.currentList.indexOfFirst { item ->
                item is OptionalGoodsItemWrapper && item.goodsInfo().goodsCode == selectedGoodsCode
            }
        if (itemPosition == -1) return

        with(optionalAdapter.currentList[itemPosition] as OptionalGoodsItemWrapper) {
            goodsInfo().setSelect(isSelected)
            optionalAdapter.notifyItemChanged(itemPosition, isSelected)
        }
    }


    fun updateEndingItem(dataSize: Int) {

        // This expects a non-empty list whose last item is the DynamicEndingViewWrapper. The state
        // value is also sent as the change payload.
        val position = optionalAdapter.currentList.size - 1
        (optionalAdapter.currentList[position] as DynamicEndingViewWrapper).setEndingState(dataSize)
        optionalAdapter.notifyItemChanged(position, dataSize)
    }

    fun updateFilter() {
        binding.advanceLayout.run {
            setInitLayoutClassification(
                viewModel.classificationData,
                binding.searchFilterLayout.advanceHelper,
            )
        }
        binding.searchFilterLayout.run {
            updateAdvanceFullScreenDialogView(
                viewModel.advanceData, false, emptyList(), isFormSearch = true
            )
            setPublishingView(false)
            setInitFilterLayoutData(viewModel.filterData, false, false)

            showAccuracyView()
            hideDisplayIconView()
            hideSearchLineView()
        }
    }


    /**
     * 更新已選取的商品
     */
    fun updateSelectedBar(goods: String? = "", isContinue: Boolean = false) {
        // The continue state is set before the selected info, and it is set even when goods is
        // empty.
        sharedViewModel.setContinueState(isContinue)
        if (goods.isNullOrEmpty()) {
            sharedViewModel.updateSelectedInfo(
                false,
                Pair(
                    SpannableString(resString(R.string.optional_select_yet)),
                    ""
                )
            )
        } else {
            val spString = SpannableString(goods)
            var count = 0
            // Each character gets its own span. Digits and commas take the count color, and
            // everything else takes the spec color. For "Total 1,200", "Total " is spec-colored
            // and "1,200" is count-colored.
            goods.forEach {
                val oldCount = count
                count++
                if (it.toString()
                        .matches("[,0123456789]".toRegex())
                ) {
                    spString.setSpan(
                        ForegroundColorSpan(
                            contextColor(
                                context,
                                R.color.optional_bar_selected_text_int_color
                            )
                        ),
                        oldCount,
                        count,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                } else {

                    spString.setSpan(
                        ForegroundColorSpan(
                            contextColor(
                                context,
                                R.color.optional_spec_color
                            )
                        ),
                        oldCount,
                        count,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            val spList = goods.split("\n")
            // When continuing, the first line of a multi-line text is recolored and sized to 15
            // dp. These spans are set after the per-character ones.
            if (spList.size > 1 && isContinue) {
                spString.setSpan(
                    ForegroundColorSpan(
                        contextColor(
                            context,
                            R.color.optional_bar_selected_text_int_color
                        )
                    ),
                    0,
                    spList[0].length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spString.setSpan(
                    AbsoluteSizeSpan(15, true), 0, spList[0].length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Units are summed over all selected entries. For example, goodsNum "2" and "3" give
            // 5.
            val countSum =
                viewModel.selectedMap.values.sumOf { safeToInt(it.goodsNum) }

            sharedViewModel.updateSelectedInfo(
                true,
                Pair(
                    spString,
                    resFormatString(R.string.optional_selected, countSum)
                )
            )
        }
    }

    /**
     * The callback handed to the selected-goods dialog removes one unit of the chosen goods.
     * Entries in selectedMap and selectedMappingMap are keyed by goodsCode + goodsTypeCode, so one
     * goods with two specs gives two entries. The dialog is assigned to selectedDialog right after
     * this callback is built, so it is set by the time the callback runs.
     */
    fun createSelectedGoodsCallback(): (OptionalGoodsParameter) -> Unit =
        { optionalGoodsParameter ->
            currentGoods = optionalGoodsParameter
            val checkConfirmBtnCount = SelectedGoodsHelper.getGoodsNum(
                viewModel.selectedMap,
                optionalGoodsParameter.goodsCode,
                optionalGoodsParameter.goodsTypeCode
            )
            when {
                // More than one unit of this spec is selected, so the entry is kept and its
                // goodsNum is reduced by one. For example, "3" becomes "2". The server update then
                // comes back through optionalResult as "identify_del_goods", and that refreshes
                // the open dialog.
                checkConfirmBtnCount > 1 && viewModel.selectedMap.size >= 1 -> {
                    // If no entry has this key, the safe call skips the write, but the update
                    // below is still sent.
                    viewModel.selectedMap[optionalGoodsParameter.goodsCode + optionalGoodsParameter.goodsTypeCode]?.goodsNum =
                        (checkConfirmBtnCount - 1).toString()
                    viewModel.updateSelectedGoods("identify_del_goods")
                }
                // This is the last unit of this spec, but other entries remain. Both maps drop the
                // key and the server is asked to recalculate.
                checkConfirmBtnCount == 1 && viewModel.selectedMap.size > 1 -> {
                    viewModel.selectedMap.run {
                        remove(optionalGoodsParameter.goodsCode + optionalGoodsParameter.goodsTypeCode)
                    }
                    viewModel.selectedMappingMap
                        .remove(optionalGoodsParameter.goodsCode + optionalGoodsParameter.goodsTypeCode)
                    viewModel.updateSelectedGoods("identify_del_goods")
                }
                else -> {
                    viewModel.selectedMap.run {
                        remove(optionalGoodsParameter.goodsCode + optionalGoodsParameter.goodsTypeCode)
                    }
                    viewModel.selectedMappingMap
                        .remove(optionalGoodsParameter.goodsCode + optionalGoodsParameter.goodsTypeCode)
                    selectGoodsItem(optionalGoodsParameter.goodsCode, false)
                    updateSelectedBar()
                    selectedDialog.dismiss()
                }
            }
        }

    private var loadMoreFlag = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeScanIdentifyKey()
        initFilterLayout()

        binding.rvOptional.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled also fires with dy 0, for example after a layout pass or a horizontal
                // scroll. Only vertical movement may trigger paging.
                if (dy == 0) return
                checkLoadMore(
                    {
                        loadMoreFlag = 1
                        viewModel.refreshWithIdentifyKey("identify_load_more")
                    },
                    dy
                )
            }
        })
    }

    private fun initFilterLayout() {
        binding.searchFilterLayout.setup(
            onScrollX = { x: Int -> binding.advanceLayout.setScrollToStartX(x) },
            onSortClick = { isShow: Boolean, position: Int, lastTitle: String ->
                dispatchTask {
                    viewModel.setSortPosition(position)
                    if (isShow) {
                        binding.advanceLayout.showClickedAndScrollX(position, lastTitle)
                    }
                }
            },
            onAdvanceBarVisibleChange = { isVisible: Boolean ->
                if (isVisible) {
                    binding.filterAdvanceBar.visible()
                } else {
                    binding.filterAdvanceBar.gone()
                }
            },
            onDismiss = { viewModel.setRefreshEnabled(false) },
            onSortTypeChange = { sortType: SearchSortType ->
                optionalAdapter.clearItems()
                viewModel.setSortType(sortType.code)
                binding.advanceLayout.setScrollToStartX(0)
            },
            onAdvanceDataUpdate = {
                binding.searchFilterLayout.setAdvanceDialogViewData(
                    viewModel.getAdvanceData(),
                    binding.searchFilterLayout.getAdvanceHelper(),
                    false,
                    isNeedHideDateCalendar = true
                )
            },
            onCollapse = {},
            onSearchParamChange = { _: BaseSearchParam -> }
        )
    }

    private fun scrollToPosition(position: Int) {
        val layoutManager = binding.rvOptional.layoutManager as? LinearLayoutManager
        val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val smoothScroller = object : LinearSmoothScroller(requireContext()) {
            // Targets above the first visible item snap to the top, and the rest snap to the
            // bottom. If the first visible position is unknown, it counts as 0.
            override fun getVerticalSnapPreference(): Int =
                if (position < firstPosition) SNAP_TO_START else SNAP_TO_END
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
        viewLifecycleOwner.lifecycleScope.launch {
            // wait until the target item is the first visible one, at most about 11 checks
            var retry = 0
            // Polls every 200 ms, so the wait tops out near 2.2 s. If the layout manager is not a
            // LinearLayoutManager, the item check never matches and the loop always runs to the
            // limit.
            while (layoutManager?.findFirstVisibleItemPosition() != position && retry <= 10) {
                delay(200L)
                retry++
            }
            // The coroutine resumes after delays, so the fragment may be detached by now. The 2 dp
            // nudge runs only while it is still added.
            if (isAdded)
                binding.rvOptional.smoothScrollBy(0, DimenUtils.dpToPx(context, 2))
        }
    }

    private fun showIntroAtPosition(position: Int) {
        // Queued first, so any earlier guide is dismissed before the new target is looked up.
        dispatchTask { dismissIntroGuide() }
        dispatchTask {
            val layoutManager = binding.rvOptional.layoutManager as LinearLayoutManager
            // Returns silently when the item is not currently laid out.
            val itemView = layoutManager.findViewByPosition(position) ?: return@dispatchTask
            if (binding.rvOptional.findContainingViewHolder(itemView) !is GoodsItemViewHolder) return@dispatchTask
            showIntro(itemView)
        }
    }

    private fun showIntro(view: View) {
        IntroGuide.buildAndShowClassic(requireActivity()) {
            targetView(view)
            title(getString(R.string.search_result_intro_title_three))
            subtitle(getString(R.string.search_result_intro_subtitle_three))
            padding(4)
            arrowSize(3)
            radius(10)
            gravity(80)
            margin(10)
            shape(HighlightView.Shape.ROUND_RECTANGLE)
        }
    }

    private fun observeScanIdentifyKey() {
        viewModel.scanIdentifyKey().observeViewLifecycle(viewLifecycleOwner, object : StateObserver<String>(){

            // Each successful key triggers a refresh, and only after the network check. Failures
            // and login prompts are ignored.
            override fun onSuccess(data: String) {
                dispatchTask {
                    dispatchCheckNetwork { viewModel.refreshWithIdentifyKey(data) }
                }
            }

            override fun onFail(messageId: Int?) {
            }

            override fun onNeedLogin() {
            }
        })
    }

    private fun onRemoveGoodsClick(result: OptionalInfoResult) {
        dispatchTask {
            viewModel.setIdentifyKey("identify_del_goods")
            // A null goodsCode becomes an empty string, and removeGoods skips empty codes. The
            // identify key is set before the removal starts.
            removeGoods(result.goodsCode ?: "", false)
        }
    }

    private fun removeGoods(goodsCode:String, isRefresh:Boolean){
        // A Job passed here replaces lifecycleScope's job as the parent, so this removal is not
        // cancelled with the fragment.
        lifecycleScope.launch((Dispatchers.IO + SupervisorJob())) {
            if (goodsCode.isNotEmpty()) viewModel.removeGoods(goodsCode, isRefresh)
        }
    }

}
