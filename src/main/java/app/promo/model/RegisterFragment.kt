/*
 * Shows a paged list of promotions for one promo status read from the fragment arguments, and lets
 * the user register for a promo, open a promo's search results or open an event page. The view
 * model loads pages in three modes (refresh, load more and retry) and publishes results through
 * LiveData. The fragment only forwards user actions and scroll events to the view model and
 * mirrors its LiveData into the list, shimmer, empty view, loading dialog and result dialogs. The
 * binding exists only between onCreateView and onDestroyView, and onViewCreated wires the list
 * before observing, so every observer can touch views.
 */
package app.promo.model

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.shoppingv2.android.R
import app.base.BaseDrawerActivity
import app.dialog.LoadingDialog
import app.action.PageType
import alarm.ActionResults
import app.binding.RegistFragmentBinding
import util.ViewUtils
import app.list.PageState
import message.MessageBuilder
import message.MessageShower
import scroll.EndlessScrollListener
import app.list.LimitProvider
import app.promo.tabs.RegisterAdapter
import app.common.ValueChecks as StringUtils
import app.text.ConfirmDialogBuilder
import ads.AnalyticsTracker
import promo.register.RegisterPromoApiImpl
import promo.register2.RegisterPromoViewModel
import app.limitbuy3.SessionStore

class RegisterFragment : Fragment(R.layout.regist_fragment) {

    /**
     * Non-null only while the view exists; reading binding outside that window throws
     * IllegalStateException from checkNotNull.
     */
    private var _binding: RegistFragmentBinding? = null
    private val binding: RegistFragmentBinding
        get() = checkNotNull(_binding)

    /**
     * Falls back to Registered when the argument is absent or is not a PromoStatus, so the adapter
     * and view model always get a status.
     */
    private val registerType: PromoStatus by lazy {
        arguments?.getSerializable("argument_regist_type") as? PromoStatus
            ?: PromoStatus.Registered
    }

    /**
     * Empty string when the argument is missing.
     */
    private val promoNumber: String by lazy {
        arguments?.getString("argument_promo_number", "") ?: ""
    }

    /**
     * Lazy so requireContext runs on first show or dismiss, once the fragment is attached.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * The factory only runs when no view model exists yet for this fragment, so the status code
     * and promo number are fixed at first creation and kept across configuration changes.
     */
    private val viewModel: RegisterPromoViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return RegisterPromoViewModel(
                    PromoStatusMapper.toCode(registerType),
                    promoNumber,
                    RegisterPromoApiImpl(),
                    SessionStore.getOrCreate()
                ) as T
            }
        }
    }

    /**
     * Scrolling near the end calls PagingCallback.onLoadMore, which requests a LOAD_MORE page.
     */
    private val pagingScrollListener = PagingScrollListener(PagingCallback())

    private val registerAdapter by lazy {
        RegisterAdapter(registerType).apply {
            // Registration results do not come back here: they arrive through mechanismResult
            // (loading dialog) and toastResult (message or dialog).
            onTabClick = { item ->
                viewModel.registerPromo(
                    item.mainPromoNo,
                    item.detailPromoNo,
                    item.giftCode,
                    item.isRealityMineBex,
                    item.position,
                    item.index
                )
            }
            // The lambda argument is the promo number, sent as the extra "promoNo=<number>";
            // inside let, it is the built ActionResult. Navigation happens before the analytics
            // event.
            onItemClick = {
                ActionResults.withExtraValue(
                    ActionResult(),
                    PageType.MarketingSearchResult,
                    ExtraValueResult("promoNo=$it")
                )
                    .let {
                        PageType.navigate(
                            this@RegisterFragment.context,
                            it,
                            false,
                            RegisterFragment::class.java.simpleName
                        )
                    }

                AnalyticsTracker.trackCategoryView(
                    getString(R.string.ev_loc_register),
                    emptyList(), listOf(null to "${registerType.label}-行銷專區")
                )
            }
            // Opens the given url in the in-app web page, then logs the event label with the
            // status label prefix.
            onSearchClick = { url ->
                ActionResults.withValue(
                    ActionResult(),
                    PageType.Appweb,
                    url
                )
                    .let {
                        PageType.navigate(
                            this@RegisterFragment.context,
                            it,
                            false,
                            RegisterFragment::class.java.simpleName
                        )
                    }

                AnalyticsTracker.trackCategoryView(
                    getString(R.string.ev_loc_register),
                    emptyList(), listOf(null to "${registerType.label}-前往活動賣場")
                )
            }
            // The adapter supplies a ready ActionResult, so it is passed to navigate unchanged.
            onFooterClick = {
                PageType.navigate(
                    this@RegisterFragment.context,
                    it,
                    false,
                    RegisterFragment::class.java.simpleName
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        _binding = RegistFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so dropping the
        // binding stops it holding destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set before observing, so that the first items emission has a list to
        // fill.
        setupRecyclerView()
        observeViewModel()
    }

    /**
     * The block is dropped silently when the host is not a BaseDrawerActivity or checkNetwork
     * returns false.
     */
    private fun checkNetworkThen(block: () -> Unit) {
        if ((activity as? BaseDrawerActivity)?.checkNetwork() == true) {
            block()
        }
    }

    private fun setupRecyclerView() {
        binding.promotionList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addOnScrollListener(pagingScrollListener)
            addItemDecoration(PaddingItemDecoration())
            setHasFixedSize(true)
            adapter = registerAdapter
        }

        // Footer retry: the footer is switched to state 1 first, then a RETRY page is requested.
        // Nothing happens without network.
        registerAdapter.onLoadMore = {
            checkNetworkThen {
                removeFooter()
                viewModel.loadPromoPage(
                    RegisterPromoViewModel.LoadType.RETRY,
                    PromoStatusMapper.toCode(registerType), ""
                )
            }
        }

        // The shimmer runs until either the first items arrive or loadingState reports an empty
        // result.
        binding.shimmerLayout.startShimmer()

        // The spinner is turned off by initialResult emitting false, not by this listener.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.loadPromoPage(
                RegisterPromoViewModel.LoadType.REFRESH, PromoStatusMapper.toCode(registerType), ""
            )
        }
        binding.errorView.isClickable = false
    }

    private fun observeViewModel() {
        // Any item emission means data exists, so the shimmer and the empty view are both hidden.
        viewModel.itemsResult.observe(viewLifecycleOwner) { items ->
            binding.shimmerLayout.stopShimmer()
            ViewUtils.hide(binding.shimmerLayout)
            ViewUtils.hide(binding.errorView)
            // submitList's callback runs after the diff is committed. Saving and restoring the
            // layout manager state re-applies the current scroll position. The view null check
            // skips this when the view was destroyed before the diff finished.
            @Suppress("UNCHECKED_CAST")
            registerAdapter.submitList(items as List<LimitProvider>) {
                // Keep the scroll position once the new list is committed
                if (view != null) {
                    binding.promotionList.layoutManager?.run {
                        onRestoreInstanceState(onSaveInstanceState())
                    }
                }
            }

        }

        viewModel.initialResult.observe(viewLifecycleOwner) {
            // Only false stops the refresh spinner; true leaves it as it is.
            if (!it) binding.swipeRefresh.setRefreshing(false)
        }

        // true shows the blocking loading dialog during registration; any other value dismisses
        // it.
        viewModel.mechanismResult.observe(viewLifecycleOwner) {
            when (it) {
                true -> loadingDialog.show()
                else -> loadingDialog.dismiss()
            }
        }

        // true means no data: the shimmer stops and a status-specific empty message is shown.
        // Other statuses get no message, but the shimmer is still hidden. false hides the empty
        // view.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) {
                binding.shimmerLayout.stopShimmer()
                ViewUtils.hide(binding.shimmerLayout)
                when (registerType) {
                    PromoStatus.Registered -> {
                        binding.errorView.setError(
                            getString(R.string.register_no_registered_data),
                            "",
                            R.drawable.icon_track_no_data
                        )
                    }

                    PromoStatus.Promoting -> {
                        binding.errorView.setError(
                            getString(R.string.register_no_register_data),
                            "",
                            R.drawable.icon_track_no_data
                        )
                    }

                    else -> {}
                }
            } else {
                ViewUtils.hide(binding.errorView)
            }
        }

        viewModel.toastResult.observe(viewLifecycleOwner) {
            // The first field acts as the success flag, the second chooses how to present it, and
            // the third is the server text.
            val (isLoading, function, text) = it
            when {
                // On success, "INS" shows an inline message on the view, "ALERT" opens the success
                // dialog, and any other code shows nothing.
                isLoading -> {
                    when (function) {
                        "INS" -> {
                            MessageShower.show(
                                MessageBuilder.Text(message = text),
                                requireView()
                            )
                        }

                        "ALERT" -> {
                            showSuccessDialog(text)
                        }

                        else -> {}
                    }
                }

                else -> {
                    // On failure, blank text is replaced by the generic network error string, so
                    // the dialog never opens empty.
                    if (!StringUtils.hasText(text)) {
                        showFailDialog(
                            getString(R.string.network_error_message))
                    } else {
                        showFailDialog(text)
                    }
                }
            }
        }
    }

    /**
     * Only the last item can be the paging footer. For example, with 21 items, index 20 is checked
     * and, if it is a PageState, its state is set to 1. notifyItemChanged runs on that index
     * either way.
     */
    private fun removeFooter() {
        registerAdapter.currentList
            .let { it.lastIndex }
            .also { index ->
                (registerAdapter.currentList.getOrNull(index) as? PageState)
                    ?.apply { state = 1 }
                registerAdapter.notifyItemChanged(index)
            }
    }

    /**
     * Non-cancelable, so it can only be closed with the confirm button. It differs from
     * showSuccessDialog only in its title.
     */
    private fun showFailDialog(message: String?) {
        ConfirmDialogBuilder(requireContext())
            .setTitle(getString(R.string.register_failed))
            .setCancelable(false)
            .setMessage(message)
            .addCloseButton(R.string.text_sure)
            .show()
    }

    private fun showSuccessDialog(message: String?) {
        ConfirmDialogBuilder(requireContext())
            .setTitle(getString(R.string.register_success))
            .setCancelable(false)
            .setMessage(message)
            .addCloseButton(R.string.text_sure)
            .show()
    }

    /**
     * Only onLoadMore acts. It requests the next page with the current status code and an empty
     * third argument, the same way refresh and retry do.
     */
    inner class PagingCallback : EndlessScrollListener.Callback {

        override fun onScrolledToTop() {}
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        override fun onLoadMore() {
            viewModel.loadPromoPage(
                RegisterPromoViewModel.LoadType.LOAD_MORE,
                PromoStatusMapper.toCode(registerType), ""
            )
        }
    }

    /**
     * Binds EndlessScrollListener to this fragment's callback so it can be built as a field.
     */
    inner class PagingScrollListener(callback: PagingCallback) : EndlessScrollListener(callback)

    companion object {
        /**
         * Keys must match those read by registerType and promoNumber. Stored in arguments, the
         * values survive fragment recreation.
         */
        fun newInstance(type: PromoStatus,promoNo:String): RegisterFragment =
            RegisterFragment().apply {
                arguments = bundleOf(
                    "argument_regist_type" to type,
                    "argument_promo_number" to promoNo
                )
            }
    }
}
