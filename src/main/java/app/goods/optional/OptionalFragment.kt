/*
 * Shows a pick-N promotion's goods in a two-column grid with sticky headers, and lets the user
 * select goods, remove them, pick a delivery option and go on to the cart. onActivityCreated sets
 * up the RecyclerView first; then observeViewModel hands the arguments to the view model, wires
 * the adapter's row lambdas, registers every observer and starts the first search. Requests are
 * tagged with identify strings such as "identify_update_goods" or "identify_del_goods", and each
 * observer branches on the tag that comes back with the answer. Selections live in
 * viewModel.selectedMap and selectedInfoMap, keyed by concatenated code strings. The fields
 * currentGoods and selectionMode are set before a delete request is sent, and the answer to that
 * request reads them. The bottom bar belongs to the activity-scoped sharedViewModel, whose events
 * open the selected-goods dialog and the delivery choice; alertLiveData and addLiveData then lead
 * to the cart URL.
 */
package app.goods.optional

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.action.ActionGoodsListResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.goods.GoodsReceiveResult
import com.dorviria.mobile.domain.data.model.goods.OptionalGoodsParameter
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import com.dorviria.mobile.shoppingv2.android.modules.goods.GoodsFeatureActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OptionalViewModel
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.dialog.OptionalSelectData
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate as FragmentViewBindingDelegate
import com.dorviria.module.utils.rv.StickyHeadersGridLayoutManager
import androidx.appcompat.app.AlertDialog.Builder as MoAlertDialog
import app.action.PageType as ActionType
import app.common.result.ApiResultHandler as ResultChecker
import app.core.AppStateKt.isInForeground
import app.list.PageState
import app.search2.SearchItem
import app.session.SessionManager
import app.view.hide as gone
import app.view.show as visible
import callbacks.ViewCallbacks
import common.tryOrNull
import databinding.FragOptionalv2Binding
import extensions.formatStringOf as resFormatString
import extensions.stringOf as resString
import helper.LoginHelper
import optionalshared.OptionalSharedViewModel
import resources.FragmentResourceUtils.getColor as contextColor
import resources.FragmentResourceUtils.getString as contextString
import scroll.LoadMoreScrollListener
import util.ViewUtils.hasText
import util.ViewUtils.toInt as safeToInt
import app.goods.optional2.OptionalSelectDialog
import app.wrapper.GoodsItemWrapper as OptionalGoodsItemWrapper
import app.search.share.SearchSortType
import app.ui2.ViewBindingBinder

/**
 * The pick-N promo page (PageType.Optional's category, which ClassificationActivityV2 hosts with the loaded list's
 * promo number): the promo's goods from [OptionalViewModel] in the list's rows ([SearchResultAdapter]: the promo's
 * banner, its filter bar, the goods two a row, the paging footer). A goods' buy button opens its spec sheet
 * ([OptionalSelectDialog]), whose confirm sends the selection for the promo's answer; the answer marks the goods and
 * fills the host's selected-goods bar ([OptionalSharedViewModel]), whose buttons ask for the selected goods' dialog
 * (remove one) and for the delivery choice that leads through the threshold alert to the cart. Its members of other
 * forms stand in OptionalFragmentUnbound.kt, out of the build (README).
 */
class OptionalFragment : HiltBaseFragment(R.layout.frag_optionalv2), LoadMoreScrollListener.Callback {

    /**
     * Build the fragment through newInstance so that its three inputs live in the arguments Bundle
     * and survive recreation.
     */
    companion object {
        fun newInstance(
            action: ActionGoodsListResult,
            param: GoodsDataParameter,
            promoNo: String
        ): OptionalFragment {
            val fragment = OptionalFragment()
            // These keys must match the getParcelable and getString calls in actionParam,
            // goodsDataParam and promoNo. A mismatch does not fail; those fields just fall back to
            // defaults.
            fragment.arguments = bundleOf(
                "bundle_parameter" to action,
                "bundle_goods_data_parameter" to param,
                "bundle_promoNo" to promoNo
            )
            return fragment
        }
    }

    /**
     * Replaced by each showSelectedDialog call. The delete-answer observer checks isInitialized
     * and isAdded before refreshing it in place.
     */
    private lateinit var selectedDialog: CustomInfoDialogFragment

    /**
     * Assigned only when there is more than one delivery option; the option callback built in
     * showDeliveryChoice dismisses it.
     */
    private lateinit var deliveryDialog: CustomInfoDialogFragment
    /**
     * The goods whose removal is in flight. It is set before submitOptional("identify_del_goods"),
     * so the delete answer can count what is left of it and unmark its row.
     */
    private var currentGoods: OptionalGoodsParameter? = null

    private val binding: FragOptionalv2Binding by FragmentViewBindingDelegate(
        ViewBindingBinder(FragOptionalv2Binding::class.java)::bind
    )

    /**
     * "single" when the dialog lists one goods' entries (opened from a list row), "multi" when it
     * lists all selections (opened from the shared bar). The delete answer uses it to rebuild the
     * open dialog. It stays empty until a dialog has been opened.
     */
    private var selectionMode = ""
    /**
     * A missing argument yields a default-constructed object rather than a crash, so the page
     * still loads with default parameters.
     */
    private val actionParam: ActionGoodsListResult by lazy {
        arguments?.getParcelable("bundle_parameter")
            ?: ActionGoodsListResult()
    }
    /**
     * An empty string when the argument is absent.
     */
    private val promoNo: String by lazy { arguments?.getString("bundle_promoNo").orEmpty() }
    private val goodsDataParam: GoodsDataParameter by lazy {
        arguments?.getParcelable("bundle_goods_data_parameter")
            ?: GoodsDataParameter()
    }

    /** The promo's delivery options, as the last optional result named them (its rtnGoodsData.goodsReceive). */
    private var goodsReceiveList = listOf<GoodsReceiveResult>()

    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the activity so that the host's
     * selected-goods bar and this page see the same state.
     */
    private val viewModel: OptionalViewModel by viewModels()
    private val sharedViewModel: OptionalSharedViewModel by activityViewModels()

    /**
     * The list's filter bar row (app.filter.FilterViewHolder): its sort asks for the promo's goods again in the new
     * order from the first page; a tab of its category bar rebuilds the bar on that tab.
     */
    private val filterCallbacks = object : ViewCallbacks {
        // Only the tab change, sort submit and scroll-state callbacks act; every other callback is
        // a no-op.
        override fun getOnItemClick(): Function1<Any?, Unit> = {}
        override fun getOnShare(): Function0<Unit> = {}
        override fun getOnHeart(): Function0<Unit> = {}
        // The payload must be an Int tab index, or the cast throws. The adapter's current list is
        // rebuilt for that tab, then the filter options follow the same index.
        override fun getOnFavorite(): Function1<Any?, Unit> = { index ->
            optionalAdapter.submitList(viewModel.updateTypeList(optionalAdapter.currentList, index as Int))
            viewModel.updateFilterOptions(index)
        }
        override fun getOnClose(): Function1<Any?, Unit> = {}
        // The listener is reset before the sort changes, so paging starts again from the first
        // page of the new order. The payload must be a SearchSortType, and only its code is passed
        // on.
        override fun getOnSubmit(): Function1<Any?, Unit> = { sort ->
            scrollListener.reset()
            viewModel.changeSearchType((sort as SearchSortType).code)
        }
        override fun getOnBuyNow(): Function0<Unit> = {}
        // Only the second argument is used; it is cast to the Int index of the filter option.
        override fun getOnScrollState(): Function3<Any?, Any?, Any?, Unit> = { _, index, _ -> viewModel.updateFilterOptions(index as Int) }
    }

    /**
     * Lazy, so that it is created on first use after attach, when childFragmentManager can be
     * handed to it.
     */
    private val optionalAdapter: SearchResultAdapter by lazy {
        SearchResultAdapter(filterCallbacks, childFragmentManager)
    }

    /**
     * A grid of two spans. It is lazy because it needs requireContext(). The span lookup set in
     * setupRecyclerView decides which rows share a line.
     */
    private val layoutManager by lazy {
        StickyHeadersGridLayoutManager<SearchResultAdapter>(requireContext(), 2) }
    /**
     * Created with this fragment as its Callback, so onLoadMore and onListScrolled below are
     * driven by the list's scrolling.
     */
    private val scrollListener = LoadMoreScrollListener(this)

    /**
     * observeViewModel hands the view model the promo's category and number (applyGoodsData) before its first load.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // The adapter and layout manager must be attached before observeViewModel starts loading
        // and submitting lists.
        setupRecyclerView()
        observeViewModel()
    }

    /**
     * The user must be logged in; otherwise the login flow opens and nothing else happens. With
     * several options, a dialog lets the user pick one; with a single option, that option is sent
     * at once.
     */
    fun showDeliveryChoice() {
        // A snapshot taken from the options that the last "identify_update_goods" answer stored.
        val goodsReceived = goodsReceiveList
        if (!SessionManager.isLoggedIn()) {
            activity?.let { LoginHelper.goLogin(it) }
        } else {
            if (goodsReceived.size > 1) {
                // The tapped type is looked up by goodsReceiveType. For example, with options "A"
                // and "B", a tap on "B" sends B, while an unknown type falls back to the first
                // option.
                val callback: (String) -> Unit = { goodsReceiveType ->
                    val goodsReceiveResult =
                        goodsReceived.firstOrNull { it.goodsReceiveType == goodsReceiveType }
                            ?: goodsReceived[0]
                    viewModel.receiveGoods(goodsReceiveResult)
                    deliveryDialog.dismiss()
                }

                val customInfoData = CustomInfoData.createOptionalShipWayData(
                    goodsReceived,
                    callback,
                    contextString(
                        context,
                        R.string.optional_select_distribution
                    ),
                    contextString(context, R.string.text_cancel)
                )

                // The new dialog replaces the deliveryDialog reference, so the callback above
                // dismisses whichever dialog was shown last.
                deliveryDialog = CustomInfoDialogFragment.newInstance(customInfoData)
                deliveryDialog.show(childFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
            } else {
                viewModel.receiveGoods(goodsReceived[0])
            }
        }

    }

    fun setupRecyclerView() {
        // Resets the shared bar state each time the list is set up.
        sharedViewModel.initState()
        layoutManager.setSpanSizeLookup(
            object : GridLayoutManager.SpanSizeLookup() {
                // A goods cell takes one of the two spans, which puts two goods on a row. The
                // banner, the filter bar, the footer and every other row type take both spans and
                // fill the width.
                override fun getSpanSize(position: Int): Int =
                    if (optionalAdapter.getItemViewType(position) == SearchItem.layouts.optionalDoubleRowLayout) 1 else 2
            })
        binding.rvOptional.run {
            layoutManager = this@OptionalFragment.layoutManager
            addOnScrollListener(scrollListener)
            addItemDecoration(OptionalGridItemDecoration())
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = optionalAdapter
        }

    }

    /**
     * A null URL returns at once; otherwise a MomoWebView is built on the fragment's context and
     * loads the URL.
     */
    fun openWebUrl(url: String?) {
        url ?: return
        MomoWebView(requireContext()).apply {
            loadUrl(tryOrNull { url } ?: return)
        }
    }


    private fun observeViewModel() {
        viewModel.run {
            // Gives the view model the category parameters, the promo number and the action before
            // any search runs. The lambda forwards the view model's loading flag to
            // setLoadingVisible.
            applyGoodsData(
                goodsDataParam,
                promoNo,
                actionParam
            ) { setLoadingVisible(it) }
            with(optionalAdapter) {
                // The selection dialog is created without arguments. Its data is left on
                // viewModel.optionalSelectData, which the "identify_update_goods" branch later
                // reads to find the goods code to mark.
                onOptionalInfoSelected = { optionalInfo ->
                    viewModel.optionalSelectData = OptionalSelectData.create(optionalInfo)
                    OptionalSelectDialog.newInstance().apply {
                        show(
                            this@OptionalFragment.childFragmentManager,
                            OptionalSelectDialog::class.java.simpleName
                        )
                    }
                }
                // Opens GoodsFeatureActivity with the feature URL and the image list, each empty
                // when null, then replaces the default transition with a slide in from the right
                // and a fade out.
                onOptionalInfoChanged = { optionalInfo ->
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
                    requireActivity()
                        .overridePendingTransition(
                            R.anim.sublist_slide_right_in,
                            android.R.anim.fade_out
                        )
                }

                // Collects every selected entry for this goods code and adds up their goodsNum
                // values. For example, a single entry with a quantity of 2 gives 2, so a dialog
                // lets the user pick what to remove. A total of 1 removes the entry at once.
                onOptionalInfoCleared = { optionalInfo ->
                    val list = viewModel.selectedMap.filterParametersByGoodsCode(optionalInfo.goodsCode)
                    val sumCount = list.sumOf { safeToInt(it.goodsNum) }
                    if (sumCount > 1) {
                        // Repeats the same optionalInfo once per entry, so the two lists passed to
                        // the dialog line up index by index.
                        val infoList = list.map { optionalInfo }
                        selectionMode = "single"
                        showSelectedDialog(
                            list.toList(),
                            infoList.toList(),
                            contextString(context, R.string.optional_delete_goods)
                        )
                    } else {
                        viewModel.selectedMap.run {
                            // The key is the goods code plus the first entry's type code, the same
                            // form of key that createSelectedGoodsCallback removes.
                            remove(optionalInfo.goodsCode + list.firstOrNull()?.goodsTypeCode)
                        }
                        viewModel.selectedInfoMap
                            .remove(optionalInfo.goodsCode + list.firstOrNull()?.goodsTypeCode)

                        // While other selections remain, the server is asked to recompute, and
                        // currentGoods tells the answer which row to unmark. If nothing is left,
                        // no request is sent: the bar resets to "not selected yet" and the row is
                        // unmarked locally.
                        if (viewModel.selectedMap.size > 0) {
                            currentGoods = list.firstOrNull()
                            runIfMainActivityVisible {
                                viewModel.submitOptional("identify_del_goods")
                            }
                        } else {
                            updateSelectedBar()
                            selectGoodsItem(optionalInfo.goodsCode.orEmpty(), false)
                        }
                    }
                }
                // Builds a PlayVod action whose value is the JSON of an ActionResult. That result
                // carries the goods name as value2 and vodUrl as value3, and the action is passed
                // to ActionType.handleAction.
                onOptionalInfoFailed = {
                    val extraDataList = ArrayList<ExtraDataResult>()
                    val extraData = ExtraDataResult(value2 = it.goodsName?.toString(), value3 = it.vodUrl)
                    extraDataList.add(extraData)
                    val extraAction = ActionResult(extraData = extraDataList)
                    val playAction = ActionResult(
                        type = ActionType.PlayVod.code,
                        value = Gson().toJson(extraAction)
                    )
                    ActionType.handleAction(
                        activity,
                        playAction,
                        false, "ecApp:OptionalFragment", null, null
                    )
                }
            }

            observeLiveData()

            // The first load starts only while the app is in the foreground.
            runIfMainActivityVisible {
                // In the background the request is dropped, not queued; runIfMainActivityVisible
                // does not retry it later.
                searchGoods("identify_goods_list")
            }

        }
    }

    override fun onLoadMore() {
        // The "identify_load_more" tag makes a failure mark only the paging footer instead of
        // replacing the page with the error view.
        viewModel.searchGoods("identify_load_more")
    }


    private fun observeLiveData(
    ) {
        viewModel.run {
            // Mirrors the view model's loading flag onto the loading indicator.
            loadingLiveData().observe(viewLifecycleOwner) {
                if (it) {
                    setLoadingVisible(true)
                } else {
                    setLoadingVisible(false)
                }
            }

            // Every branch shows the error state. Retry reloads with
            // the same identify. A null identify gets a timeout error whose retry does nothing.
            errorEvent()
                .observe(viewLifecycleOwner) { identify ->
                    if (identify != null) {
                        when (identify) {
                            "identify_filter_goods" -> {
                                binding.moMoErrorView.run {
                                    setError(
                                        errorMsgText = resString(
                                            R.string.search_result_filter_error
                                        ),
                                        errorSubMsgText = resString(
                                            R.string.search_filter_prompt_keyword
                                        ),
                                        iconRes = R.drawable.icon_search_result_error
                                    )
                                }
                                // After a filter failure the filter bar stays visible, so the user
                                // can change the filter.
                                binding.filterAdvanceBar.visible()
                                setContentVisible(true)
                            }
                            "identify_load_more" -> {
                                // Keeps the loaded list on screen and sets the footer's PageState
                                // to 2, which updateEndingItem also sends as the change payload.
                                updateEndingItem(2)
                                setContentVisible(false)
                            }
                            "identify_goods_list" -> {
                                binding.moMoErrorView.setError(
                                    errorMsgText = resString(
                                        R.string.search_result_filter_error
                                    ),
                                    errorSubMsgText = resString(
                                        R.string.search_filter_prompt_keyword
                                    ),
                                    iconRes = R.drawable.icon_search_result_error
                                ) {
                                    viewModel.searchGoods(identify)
                                }
                                setContentVisible(true)
                            }
                            else -> {
                                binding.moMoErrorView.setErrorType(
                                    false,
                                    ResultChecker.ResultCode.TimeOut.code.toString()
                                ) {
                                    viewModel.searchGoods(identify)
                                }
                                setContentVisible(true)
                            }
                        }
                    } else {
                        binding.moMoErrorView.setErrorType(
                            false,
                            ResultChecker.ResultCode.TimeOut.code.toString()
                        ) {
                        }
                        setContentVisible(true)
                    }
                }

            // Content is shown only in the commit callback, after the adapter has applied the new
            // list.
            goodsListLiveData.observe(viewLifecycleOwner) { list ->
                optionalAdapter.submitList(list) {
                    setContentVisible(false)
                }
            }

            // Each answer arrives as a pair of the request's identify tag and its result. A
            // rejected result or a missing rtnGoodsData shows the error view with a retry that
            // searches again under the same tag; the first flag is true only for the filter tag. A
            // null resultCode becomes an empty message.
            optionalResultLiveData.observe(viewLifecycleOwner) {
                val result = it.second
                val from = it.first
                val rtnMsg = result.resultCode ?: ""
                val isContinued = result.isContinuedMessage
                if (!ResultChecker.handleResult(activity, result, false) ||
                    result.rtnGoodsData == null
                ) {
                    binding.moMoErrorView.run {
                        setErrorType(
                            "identify_filter_goods" == from,
                            rtnMsg
                        ) { viewModel.searchGoods(from) }
                    }
                    binding.filterAdvanceBar.visible()
                    setContentVisible(true)
                    return@observe
                }
                setContentVisible(false)
                // The answer to a selection stores the delivery options, marks the chosen goods
                // and refreshes the bar. isSatify.toBoolean() is true only for "true", ignoring
                // case.
                if (from == "identify_update_goods") {
                    // The notice appears only when isSatify is the exact text "false", a message
                    // is present and the page is still added.
                    if (result.isSatify.equals("false") && hasText(isContinued) && isAdded) {
                        MoAlertDialog(requireContext())
                            .setMessage(isContinued)
                            .setPositiveButton(
                                contextString(
                                    context,
                                    R.string.text_sure
                                )
                            ) { dialog, _ -> dialog.dismiss() }.show()
                    }

                    // When the server sends no options, one default option is stored. Later code
                    // that reads index 0 after this answer then still finds an element.
                    goodsReceiveList = (
                        result.rtnGoodsData?.goodsReceive
                            ?: listOf(GoodsReceiveResult())
                    )

                    selectGoodsItem(
                        viewModel.optionalSelectData.optionalInfoResult.goodsCode.orEmpty(),
                        true
                    )
                    with(result) { updateSelectedBar(goodsCondition, isSatify.toBoolean()) }
                } else if (from == "identify_del_goods") {
                    // After a removal, the bar is refreshed first. Then the remaining quantity of
                    // currentGoods' spec and the number of entries still held for its code are
                    // counted. For example, removing one of two units leaves 1, so the row stays
                    // marked.
                    with(result) { updateSelectedBar(goodsCondition, isSatify.toBoolean()) }
                    val checkConfirmBtnMapSize =
                        viewModel.selectedMap.getGoodsNum(
                            currentGoods?.goodsCode.orEmpty(),
                            currentGoods?.goodsTypeCode.orEmpty()
                        )
                    val checkConfirmBtnList =
                        viewModel.selectedMap.countParametersByGoodsCode(
                            currentGoods?.goodsCode.orEmpty()
                        )
                    if (checkConfirmBtnMapSize == 0 && checkConfirmBtnList == 0) {
                        selectGoodsItem(currentGoods?.goodsCode.orEmpty(), false)
                    }
                    var title = ""
                    var mutableList = listOf<OptionalGoodsParameter>()
                    var mutableList2 = listOf<OptionalInfoResult>()
                    // The dialog is refreshed in place only if it was created and is still
                    // showing. In "single" mode with nothing left, it is dismissed instead. In
                    // "single" mode otherwise, the lists are narrowed to currentGoods' code. In
                    // "multi" mode, the lists hold every selection. Any other mode leaves the
                    // title and lists empty.
                    if (this@OptionalFragment::selectedDialog.isInitialized) {
                        if (selectedDialog.isAdded) {

                            when (selectionMode) {
                                "single" -> {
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
                                    mutableList = viewModel.selectedMap.filterParametersByGoodsCode(
                                        currentGoods?.goodsCode
                                    ).toList()
                                    mutableList2 = viewModel.selectedInfoMap.filterInfoByGoodsCode(
                                        currentGoods?.goodsCode
                                    ).toList()
                                }
                                "multi" -> {
                                    title = contextString(
                                        context,
                                        R.string.optional_is_select
                                    )
                                    mutableList = viewModel.selectedMap.values.toList()
                                    mutableList2 = viewModel.selectedInfoMap.values.toList()
                                }
                            }
                            selectedDialog.setData(
                                CustomInfoData.createOptionalSelectedData(
                                    createSelectedGoodsCallback(),
                                    mutableList,
                                    mutableList2,
                                    title,
                                    contextString(
                                        context,
                                        R.string.text_sure
                                    )
                                )
                            )
                        }
                    }
                }
            }

            // On success the cart URL opens. On failure, an expired token, an invalid token or the
            // non-operating code sends the user to login, and any other code stops there. A
            // missing result code is treated as code 0.
            addLiveData.observe(viewLifecycleOwner) {
                if (!ResultChecker.handleResult(activity, it, false)) {
                    val rtnMsg =
                        ResultChecker.ResultCode.fromCode(it.resultCode?.let { code -> safeToInt(code) } ?: 0)
                    when (rtnMsg) {
                        ResultChecker.ResultCode.TokenExpired,
                        ResultChecker.ResultCode.NonOperating,
                        ResultChecker.ResultCode.TokenInvalid -> activity?.let { LoginHelper.goLogin(it) }
                        else ->
                            return@observe
                    }
                    return@observe
                }
                openWebUrl(it.shoppingCartURL)
            }
        }
        with(sharedViewModel) {
            // The bar's button always lists every selection, so the delete answer must rebuild the
            // dialog in "multi" mode.
            selectedDialogEvent
                .observe(viewLifecycleOwner) {
                    this@OptionalFragment.selectionMode = "multi"
                    showSelectedDialog(
                        viewModel.selectedMap.values.toList(),
                        viewModel.selectedInfoMap.values.toList(),
                        contextString(context, R.string.optional_is_select)
                    )
                }

            deliveryEvent.observe(viewLifecycleOwner) {
                showDeliveryChoice()
            }
        }

        // Type "1" asks whether to check out now (which adds to the cart) or keep shopping. Type
        // "2" offers to switch to the first delivery option, labelled with its short type. Any
        // other type, including a null one read as empty, adds to the cart straight away.
        viewModel.alertLiveData.observe(viewLifecycleOwner) {
            when (it.alertType.orEmpty()) {
                "1" -> MoAlertDialog(requireContext())
                    .setMessage(it.alertMessage)
                    .setPositiveButton(contextString(context, R.string.option_ready_to_checkout)) { _, _ ->
                        viewModel.addToCart()
                    }
                    .setNegativeButton(contextString(context, R.string.option_continue_to_shopping)) { dialog, _ -> dialog.dismiss() }
                    .show()
                "2" -> MoAlertDialog(requireContext())
                    .setTitle(it.alertTitle)
                    .setMessage(it.alertMessage)
                    .setPositiveButton(
                        resFormatString(
                            R.string.option_change_to_shopCart,
                            goodsReceiveList[0].goodsReceiveTypeShort
                        )
                    ) { _, _ -> viewModel.receiveGoods(goodsReceiveList[0]) }
                    .setNegativeButton(contextString(context, R.string.option_cancel_text)) { dialog, _ -> dialog.dismiss() }
                    .show()
                else ->
                    viewModel.addToCart()
            }
        }
    }

    /**
     * Runs the block only while isInForeground() is true; otherwise the block is discarded.
     */
    fun runIfMainActivityVisible(block: () -> Unit) {
        if (isInForeground()) block()
    }

    /**
     * true shows the error state and hides the list. false shows the list and hides
     * the error view.
     */
    fun setContentVisible(isVisible: Boolean) {
        // The true branch only hides the background and the list, and leaves moMoErrorView as it
        // is. The false branch also hides the error view.
        if (isVisible) {
            binding.viewArcBg.gone()
            binding.rvOptional.gone()
        } else {
            binding.viewArcBg.visible()
            binding.rvOptional.visible()
            binding.moMoErrorView.gone()
        }
    }


    /** The list's scrolling (LoadMoreScrollListener) moves the page's price-range hint, as PriceRangeFragment does. */
    override fun onListScrolled(recyclerView: RecyclerView?, dx: Int) =
        updateScrollPosition(dx, layoutManager.findLastVisibleItemPosition())

    /**
     * Builds a new dialog on every call and keeps it in selectedDialog. The delete answer later
     * calls setData on that same instance.
     */
    fun showSelectedDialog(
        goodsList: List<OptionalGoodsParameter>,
        infoList: List<OptionalInfoResult>,
        title: String,
    ) {
        selectedDialog = CustomInfoDialogFragment.newInstance(
            CustomInfoData.createOptionalSelectedData(
                createSelectedGoodsCallback(),
                goodsList,
                infoList,
                title,
                contextString(context, R.string.text_sure)
            )
        )
        selectedDialog.show(
            childFragmentManager,
            CustomInfoDialogFragment::class.java.simpleName
        )
    }


    /**
     * Finds the first goods row with this code and sets its isSelect flag in place, then notifies
     * the row with the Boolean as payload. An empty code, or a code not found in the current list,
     * leaves every row unchanged.
     */
    fun selectGoodsItem(selectedGoodsCode: String, isSelected: Boolean) {
        if (selectedGoodsCode.isEmpty()) return

        val itemPosition =
            optionalAdapter.currentList.indexOfFirst { item ->
                item is OptionalGoodsItemWrapper && item.goodsInfo.goodsCode == selectedGoodsCode
            }
        if (itemPosition == -1) return

        with(optionalAdapter.currentList[itemPosition] as OptionalGoodsItemWrapper) {
            optionalInfo.isSelect = isSelected
            optionalAdapter.notifyItemChanged(itemPosition, isSelected)
        }
    }


    fun updateEndingItem(dataSize: Int) {

        // This expects a non-empty list whose last item is the PageState. The state
        // value is also sent as the change payload.
        val position = optionalAdapter.currentList.size - 1
        (optionalAdapter.currentList[position] as PageState).state = dataSize
        // Notifies only the footer row, with the new state as the payload.
        optionalAdapter.notifyItemChanged(position, dataSize)
    }

    /**
     * 更新已選取的商品
     */
    fun updateSelectedBar(goods: String? = "", isContinue: Boolean = false) {
        // The continue state is pushed before the text. Empty or null goods turn the bar off with
        // the "not selected yet" text.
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
            goods.forEach {
                // oldCount to count covers exactly one character. For example, in "1,200 x2" the
                // digits and the comma get the number colour, while the space and the "x" get the
                // spec colour.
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

            // Only for continued text with more than one line: a span covering the whole first
            // line is added on top of the per-character spans, in the number colour and at 15
            // density-independent pixels.
            val spList = goods.split("\n")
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
            // The selected count is the sum of goodsNum over every entry. For example, entries
            // with quantities 1 and 2 show 3 in the optional_selected text.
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
     * Entries in selectedMap and selectedInfoMap are keyed by goodsCode + goodsTypeCode, so one
     * goods with two specs gives two entries. The dialog is assigned to selectedDialog right after
     * this callback is built, so it is set by the time the callback runs.
     */
    fun createSelectedGoodsCallback(): (OptionalGoodsParameter) -> Unit =
        { optionalGoodsParameter ->
            currentGoods = optionalGoodsParameter
            val checkConfirmBtnCount = viewModel.selectedMap.getGoodsNum(
                optionalGoodsParameter.goodsCode,
                optionalGoodsParameter.goodsTypeCode
            )
            when {
                // With more than one unit of the tapped spec, goodsNum drops in place (for example
                // "3" becomes "2") and the server recomputes. With a single unit while other
                // entries remain, the entry is removed and the server recomputes. In every other
                // case, the entry is removed locally, the row is unmarked, the bar resets and the
                // dialog closes without a request.
                checkConfirmBtnCount > 1 && viewModel.selectedMap.size >= 1 -> {
                    viewModel.selectedMap[optionalGoodsParameter.goodsCode + optionalGoodsParameter.goodsTypeCode]?.goodsNum =
                        (checkConfirmBtnCount - 1).toString()
                    viewModel.submitOptional("identify_del_goods")
                }
                checkConfirmBtnCount == 1 && viewModel.selectedMap.size > 1 -> {
                    viewModel.selectedMap.run {
                        remove(optionalGoodsParameter.goodsCode + optionalGoodsParameter.goodsTypeCode)
                    }
                    viewModel.selectedInfoMap
                        .remove(optionalGoodsParameter.goodsCode + optionalGoodsParameter.goodsTypeCode)
                    viewModel.submitOptional("identify_del_goods")
                }
                else -> {
                    viewModel.selectedMap.run {
                        remove(optionalGoodsParameter.goodsCode + optionalGoodsParameter.goodsTypeCode)
                    }
                    viewModel.selectedInfoMap
                        .remove(optionalGoodsParameter.goodsCode + optionalGoodsParameter.goodsTypeCode)
                    selectGoodsItem(optionalGoodsParameter.goodsCode, false)
                    updateSelectedBar()
                    // No delete answer follows in this branch, so the dialog is closed here rather
                    // than by the "identify_del_goods" observer.
                    selectedDialog.dismiss()
                }
            }
        }

}
