/*
 * Shows the goods found for one image-search category in a grid, and drives the screen from the
 * LiveData streams of ImgSearchResultViewModel. The category arrives in the arguments bundle that
 * newInstance builds. onViewCreated attaches the adapter and scroll listener, then
 * observeViewModels ties every observer to viewLifecycleOwner so they stop when the view goes. Row
 * callbacks are passed to the view model, which answers through event, result and goods-code
 * streams. Goods codes go on to PurchaseViewModel, whose loaded goods open an add-to-cart
 * PurchaseDialog, and favourite changes adjust the shared message count in AppConfig.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch

import app.action.PageType
import ads.AnalyticsTracker
import alarm.Throttle
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import message.MessageBuilder
import message.show as showOn
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureData
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.ShimmerListBinding as FragImgSearchResultBinding
import app.binding.LoadingFooterBinding as LayoutFooterBinding
import com.dorviria.mobile.shoppingv2.android.modules.adultlimit.AdultLimitActivityV2 as AdultLimitActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseViewModel
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.viewmodel.ImgSearchResultViewModel
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import app.core.AppConfig
import customlist.insertFooter
import app.view.hide
import extensions.stringOf as resString
import extensions.stringOf as resText
import app.view.show
import intent.IntentHelper
import recycler.ImgSearchResultAdapter
import scroll.ScrollListener
import app.text.ConfirmDialogBuilder
import app.ui2.ViewBindingBinder

class ImgSearchResultFragment :
    ImgSearchBaseFragment(R.layout.frag_img_search_result), ImgSearchDoubleRowHolder.ItemActions,
    ScrollListener.Callback {
    /**
     * The binding is resolved from the fragment's view, so it is usable only while a view exists;
     * for that reason every observer uses viewLifecycleOwner and not the fragment.
     */
    private val binding by ViewBindingDelegate(ViewBindingBinder(FragImgSearchResultBinding::class.java)::bind)
    /**
     * Both view models are scoped to this fragment through viewModels(), so they survive
     * configuration changes but are not shared with the host activity.
     */
    private val imgSearchViewModel by viewModels<ImgSearchResultViewModel>()
    private val purchaseViewModel by viewModels<PurchaseViewModel>()
    /**
     * Created with this fragment as the ItemActions receiver, so row taps such as onFavToggle and
     * openDetail land here.
     */
    private val adapter by lazy { ImgSearchResultAdapter(this) }
    private val scrollListener by lazy { ScrollListener(this) }
    /**
     * Falls back to a default-constructed category when the arguments hold none, and the retry in
     * observeViewModels and updateGridPosition then read that default.
     */
    private val category by lazy {
        arguments?.getParcelable<ImgSearchAzureData.Category>(KEY_BUNDLE_CONTENT)
            ?: ImgSearchAzureData.Category()
    }
    /**
     * Drops quick repeat taps in openDetail before a detail navigation starts.
     */
    private val throttleTimer by lazy {
        Throttle()
    }

    /**
     * Set in openDetail before handleGoods so that a later ActionEvent can pass it as the
     * transition parameter; it keeps the last tapped goods until another tap replaces it.
     */
    var selectedGoods: GoodsDetailActivity.TransitionParameter? = null

    companion object {
        /**
         * The same key is written by newInstance and read by the category reader, so the two must
         * stay equal.
         */
        private const val KEY_BUNDLE_CONTENT = "bundle_key_content"

        /**
         * The category must be Parcelable, because bundleOf stores it here and the lazy reader
         * takes it back with getParcelable.
         */
        fun newInstance(content: ImgSearchAzureData.Category): ImgSearchResultFragment {
            return ImgSearchResultFragment().apply {
                arguments = bundleOf(KEY_BUNDLE_CONTENT to content)
            }
        }
    }

    /**
     * Sends the favourite-click log and the vision-search test event, then passes the adapter
     * position to talleZo.
     */
    override fun onFavToggle(position: Int) {
        AnalyticsTracker.trackSelectContent(
            getString(R.string.ga_category_img_search_result),
            getString(R.string.ga_action_click),
            getString(R.string.ga_label_img_search_fav)
        )
        AnalyticsTracker.trackVisionSearchAbTest()
        imgSearchViewModel.talleZo(position)
    }

    override fun onMoreIconClick(position: Int) {
        imgSearchViewModel.gotoGoodsPage(position)
    }

    override fun onVodClick(position: Int) {
        imgSearchViewModel.actionVod(position)
    }

    /**
     * Does the same as onFavToggle but skips the select-content log.
     */
    fun onTrackClick(position: Int) {
        AnalyticsTracker.trackVisionSearchAbTest()
        imgSearchViewModel.talleZo(position)
    }

    override fun openDetail(position: Int, element: GoodsDetailActivity.TransitionParameter) {
        // The let only aliases element as it; element is never null here.
        element.let {
            AnalyticsTracker.trackSelectContent(
                getString(R.string.ga_category_img_search_result),
                getString(R.string.ga_action_click),
                getString(R.string.ga_label_img_search_goods)
            )
            // The label carries a 1-based rank, so a tap at position 0 is logged with the suffix
            // "-1".
            AnalyticsTracker.trackSelectContent(
                getString(R.string.ga_category_img_search_list),
                getString(R.string.ga_action_click),
                getString(R.string.ga_label_img_search_goods_list) + "-" + (position + 1)
            )
            AnalyticsTracker.trackVisionSearchAbTest()
            // Both logs are sent before this check, so a throttled tap is still counted while
            // selectedGoods and handleGoods are left alone.
            if (throttleTimer.isWithinInterval()) return
            selectedGoods = it
            imgSearchViewModel.handleGoods(position)
        }
    }

    private fun observeViewModels() {
        // Drives the base fragment's loading indicator from the shimmer flag.
        imgSearchViewModel.isShimmerLiveData().observe(viewLifecycleOwner) {
            setLoadingVisible(it)
        }
        // While the flag is true the placeholder is shown and animated; the shimmer is stopped
        // before the view is hidden.
        imgSearchViewModel.isShimmerLiveData().observe(viewLifecycleOwner) {
            if (it) {
                binding.defaultView.show()
                binding.defaultView.startShimmer()
            } else {
                binding.defaultView.stopShimmer()
                binding.defaultView.hide()
            }
        }
        imgSearchViewModel.getIsEmptyResult().observe(viewLifecycleOwner) {
            if (it) {
                binding.errorView.setError(
                    resString(R.string.img_search_no_goods),
                    resString(R.string.img_search_no_goods_description),
                    R.drawable.icon_search_result_error
                )
            } else {
                binding.errorView.hide()
            }
        }
        // The pair holds the scroll-to-top flag and the goods; toList() hands the adapter a new
        // list and not the view model's own instance.
        imgSearchViewModel.getResults().observe(viewLifecycleOwner) {
            val isScrollToTop = it.first
            val goodsList = it.second
            adapter.submitList(goodsList.toList())

            if (isScrollToTop) {
                // Posted so the scroll runs after the RecyclerView has taken the new list, and the
                // scroll listener is reset at the same moment.
                binding.rv.post {
                    binding.rv.scrollToPosition(0)
                    scrollListener.reset()
                }
            }
        }
        // A true value hides the grid and shows an error whose retry reloads the current category
        // by its categoryId; a false value brings the grid back and hides the error.
        imgSearchViewModel.getIsLoading()
            .observe(viewLifecycleOwner) { isError ->
                if (isError) {
                    binding.rv.hide()
                    binding.errorView.setError(
                        resString(R.string.goods_list_network_error_title),
                        resString(
                            R.string.goods_list_network_error_sub_title
                        ),
                        iconRes = R.drawable.icon_track_no_data,
                        retryBtnText = resString(R.string.goods_list_error_retry)
                    ) {
                        imgSearchViewModel.categoryOnChange(category.categoryId)
                    }
                } else {
                    binding.rv.show()
                    binding.errorView.hide()
                }
            }
        // Each status re-inserts the footer: 1 shows the loading row, 2 shows a refresh text that
        // loads the next page on tap, and 0 shows the end text; any other value leaves both rows
        // as they are.
        imgSearchViewModel.getLoadStatus().observe(viewLifecycleOwner) { footerState ->
            adapter.insertFooter(R.layout.layout_footer) {
                val footerBinding by lazy { LayoutFooterBinding.bind(this) }
                with(footerBinding) {
                    when (footerState) {
                        1 -> {
                            layLoading.show()
                            layEnd.hide()
                        }
                        2 -> {
                            layLoading.hide()
                            layEnd.show()
                            layEnd.text = this@insertFooter.context.resText(R.string.loading_refresh)
                            // Ignore repeated taps within 700 ms
                            var lastClickTime = 0L
                            layEnd.setOnClickListener {
                                val currentTimeMillis = System.currentTimeMillis()
                                // lastClickTime starts at 0, so the first tap always passes; after
                                // a tap at time t, one at t+500 is dropped and one at t+701 loads
                                // again. Each new status 2 creates a fresh listener with its own
                                // counter.
                                if (currentTimeMillis - lastClickTime > 700L) {
                                    imgSearchViewModel.loadNextPage()
                                    lastClickTime = currentTimeMillis
                                }
                            }
                        }
                        0 -> {
                            layLoading.hide()
                            layEnd.show()
                            layEnd.text = this@insertFooter.context.resText(R.string.loading_end)
                        }
                    }
                }
            }
        }
        imgSearchViewModel.getTrackErrors().observe(viewLifecycleOwner) {
            showTrackError()
        }
        // Adult-limited goods open the adult-limit screen, actions navigate with selectedGoods as
        // the transition, and sold-out goods show the sold-out dialog.
        imgSearchViewModel.getEvents()
            .observe(viewLifecycleOwner) { imgSearchEvent ->
                when (imgSearchEvent) {
                    is ImgSearchEvent.AdultLimitEvent -> {
                        AdultLimitActivity.start(activity, 0, imgSearchEvent.goodsInfo)
                    }
                    is ImgSearchEvent.ActionEvent -> {
                        // selectedGoods is null if no goods were opened through openDetail, and it
                        // still holds the earlier goods if the action comes from another path.
                        PageType.navigateWithUpdateCheck(
                            activity,
                            imgSearchEvent.action,
                            fromWhere = "javaClass",
                            transitionParameter = selectedGoods
                        )
                    }
                    is ImgSearchEvent.GoodsSoldOutEvent -> {
                        showSoldOutDialog()
                    }
                }
            }

        imgSearchViewModel.getMessages().observe(viewLifecycleOwner) { error ->
            showErrorDialog(error.toString())
        }
        // Codes from the view model start a goods fetch, and the result arrives below through
        // goodsDataLive.
        imgSearchViewModel.getGoodsCodes().observe(viewLifecycleOwner) {
            purchaseViewModel.fetchGoodsInfo(it)
        }
        purchaseViewModel.goodsDataLive.observe(viewLifecycleOwner) {
            AnalyticsTracker.trackSelectContent(
                getString(R.string.ga_category_img_search_result),
                getString(R.string.ga_action_click),
                getString(R.string.ga_label_img_search_add)
            )
            AnalyticsTracker.trackSelectContent(
                getString(R.string.ga_category_img_search_result),
                getString(R.string.ga_action_add_cart),
                it.goodsCode
            )
            // The dialog is hosted in childFragmentManager, so it belongs to this fragment rather
            // than to the activity.
            PurchaseDialog.newInstance(PurchaseDialog.PurchaseAction.ADD_TO_CART, PurchaseData.from(it))
                .show(childFragmentManager, null)
        }
        // Shares setLoadingVisible with the shimmer stream, so the latest value from either stream
        // decides whether the indicator shows.
        purchaseViewModel.isLoading().observe(viewLifecycleOwner) {
            setLoadingVisible(it)
        }
        // A true value raises the shared count, shows the bar-mode message and calls
        // IntentHelper.open; a false value lowers the count and shows the default message.
        imgSearchViewModel.getTrackedStatus().observe(viewLifecycleOwner) {
            updateFavCount(it)
            if (it) {
                MessageBuilder.BottomBarMode.showOn(requireView())
                IntentHelper.open(context)
            } else {
                MessageBuilder.BottomDefaultMode.showOn(requireView())
            }
        }
        purchaseViewModel.soldOutEvent().observe(viewLifecycleOwner) {
            showSoldOutDialog()
        }
    }

    /**
     * Jumps without animation and clears the base fragment's progress state.
     */
    fun scrollToTop() {
        binding.rv.scrollToPosition(0)
        setProgressVisible(false)
    }

    private fun showErrorDialog(message: String) {
        ConfirmDialogBuilder(requireContext())
            .setMessage(message)
            .addCloseButton(R.string.text_sure)
            .show()
    }

    private fun showSoldOutDialog() {
        // Skips the dialog when no context is attached; showErrorDialog and showTrackError use
        // requireContext, which throws in that case.
        context?.let {
            ConfirmDialogBuilder(it)
                .setMessageRes(R.string.hotsale_sold_out_message)
                .addCloseButton(R.string.text_sure)
                .show()
        }
    }

    private fun showTrackError() {
        ConfirmDialogBuilder(requireContext())
            .setTitle(getString(R.string.txt_error))
            .setMessageRes(R.string.txt_error_track)
            .addCloseButton(R.string.text_cancel)
            .show()
    }

    private fun updateFavCount(isTracked: Boolean) {
        // The increment reads and then writes the flow value: a count of 3 becomes 4 on track and
        // returns to 3 on untrack.
        if (isTracked) AppConfig.messageCountFlow.value++
        else AppConfig.messageCountFlow.value--
    }

    // region ScrollListener.Callback
    override fun updateGridPosition() {
        // Does nothing without a grid layout manager; otherwise the goods count comes from the
        // category argument, not from the adapter.
        val lm = binding.rv.layoutManager ?: return
        (lm as? GridLayoutManager)?.let { glm ->
            val lastVisiblePosition = glm.findLastVisibleItemPosition()
            updatePriceHint(
                glm.childCount,
                lastVisiblePosition,
                category.goods.size,
                0,
                0
            )
        }
    }
    // endregion

    // region LifeCycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Done before observeViewModels so that every observer finds the adapter attached and
        // scrolling tracked.
        adapter.attachTo(binding.rv)
        binding.rv.addOnScrollListener(scrollListener)

        observeViewModels()
    }
    // endregion

    override fun onScrolled(recyclerView: RecyclerView?, dy: Int) {
        // Passes the scroll delta and the last visible grid position to onRangeChanged; layout
        // managers that are not grids are ignored.
        val lm = recyclerView?.layoutManager ?: return
        (lm as? GridLayoutManager)?.let {
            onRangeChanged(dy, it.findLastVisibleItemPosition())
        }
    }

    /**
     * Sent through getEvents; each subclass carries only the data its branch in observeViewModels
     * uses.
     */
    sealed class ImgSearchEvent {
        data class AdultLimitEvent(val goodsInfo: GoodsInfoListResult): ImgSearchEvent()
        data class GoodsSoldOutEvent(val goodsInfo: GoodsInfoListResult): ImgSearchEvent()
        data class ActionEvent(val action: ActionResult): ImgSearchEvent()
    }
}
