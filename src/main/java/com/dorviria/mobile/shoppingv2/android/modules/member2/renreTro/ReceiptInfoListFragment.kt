/*
 * Shows the receipt groups for one or two terms, kept in a view model shared across the activity,
 * with a list, counts, a prize total and a deadline for the selected term. onViewCreated sets up
 * the views and then registers observers. The receipt list observer binds the group at the view
 * model's selected index, and the previous and next buttons switch that index between 1 and 0,
 * rebind and report the choice back. A loading flag drives a dialog, an API-error flag drives the
 * error view, and the two info buttons take their titles and targets from view-model data.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.renreTro

import app.action.PageType
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.fragment.PriceRangeFragment
import app.ui2.ViewBindingBinder
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import app.binding.LotteryReceiptBinding as ReceiptInfoListFragmentBinding
import app.dialog.LoadingDialog
import resources.FragmentResourceUtils.getDrawable
import resources.FragmentResourceUtils.getString
import app.view.hide
import app.view.invisible
import app.view.show
import state.RenreTroViewModelFactory as ReceiptLotteryViewModelFactory
import navigation.Navigator
import state.ListItem
import receipt.ReceiptFooterItem
import receipt.ReceiptGroup
import renretro.ReceiptSummaryAdapter
import app.renretro.RenreTroViewModel

class ReceiptInfoListFragment : PriceRangeFragment(R.layout.receipt_info_list_fragment) {

    private val binding by ViewBindingDelegate(ViewBindingBinder(ReceiptInfoListFragmentBinding::class.java)::bind)
    private var loadingDialog: LoadingDialog? = null
    /**
     * The model is scoped to the activity, so the selected index and loaded data outlive this
     * fragment's view when the user navigates to the instruction screen and back.
     */
    private val viewModel by activityViewModels<RenreTroViewModel> { ReceiptLotteryViewModelFactory() }

    private val adapter: ReceiptSummaryAdapter by lazy {
        ReceiptSummaryAdapter()
    }
    /**
     * A reused buffer that is cleared on every bind and then refilled with the group's items plus
     * one footer row before it goes to the adapter.
     */
    private val receiptItems = mutableListOf<ListItem>()

    /**
     * The as? cast yields null under any other host activity, and setTitle then does nothing.
     */
    private val receiptInfoActivity
        get() = activity as? ReceiptInfoActivity

    private fun initView() {
        setTitle(getString(activity, R.string.receipt_title))
        // The dialog is created here, before the observers are registered, so the first loading
        // emission already finds it.
        loadingDialog = LoadingDialog(requireContext())
        binding.howToReceiveBtn.columnInfoImage.background = getDrawable(this, R.drawable.ic_receipt_info1)
        binding.faqBtn.columnInfoImage.background = getDrawable(this, R.drawable.ic_receipt_info2)

        binding.rvRenreTroList.adapter = adapter
        // The error view gets a default message, an empty second text and an icon up front. Only
        // its visibility changes later, set both by the API-error observer and by bindTermData,
        // and the last one to run wins.
        binding.errorView.apply {
            setMsgBold()
            setError(
                getString(this, R.string.receipt_error_type_default),
                "",
                R.drawable.ic_receipt_lost,
                15f
            )
        }
    }

    private fun observeViewModel() {
        viewModel.getStatusLiveData().observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }

        viewModel.getEmptyStateData().observe(viewLifecycleOwner) { isApiError ->
            if (isApiError) {
                binding.errorView.show()
            } else {
                binding.errorView.hide()
            }
        }

        viewModel.getReceiptListData().observe(viewLifecycleOwner) {
            // Two groups mean an earlier term exists, so the previous-term button is offered. With
            // one group it is made invisible, keeping its layout space rather than hiding it.
            if (it.size == 2) {
                binding.preTerm.show()
            } else {
                binding.preTerm.invisible()
            }

            // The list is indexed with the stored selection, so with a single group the selected
            // index has to be 0.
            bindTermData(it[viewModel.getSelectedIndex()])
        }

        viewModel.getHowToReceiveData().observe(viewLifecycleOwner) { data ->
            binding.howToReceiveBtn.apply {
                infoMessage.text = data.pageTitle
                // The click listener is replaced on each emission, so it always captures the
                // latest data. A null title or URL is passed on as an empty string.
                root.setOnClickListener {
                    findNavController().navigate(
                        RenreTroDestinations.companion.instructionFragment(
                            data.pageTitle.orEmpty(),
                            data.url.orEmpty()
                        )
                    )
                }
            }
        }

        viewModel.getFaqData().observe(viewLifecycleOwner) { data ->
            binding.faqBtn.apply {
                infoMessage.text = data.pageTitle
                root.setOnClickListener {
                    // Only the FAQ page type opens the browser, with the footbar turned off. Any
                    // other type navigates to the same instruction screen as the how-to button.
                    when (data.actionType) {
                        PageType.FAQ.code -> Navigator.WebPageNavigator.openFaqBrowser(
                            context,
                            WebPageURLResult().apply {
                                isFootbar = false
                                url = data.url
                            },
                            -1,
                            true,
                            ""
                        )
                        else -> {
                            findNavController().navigate(
                                RenreTroDestinations.companion.instructionFragment(
                                    data.pageTitle.orEmpty(),
                                    data.url.orEmpty()
                                )
                            )
                        }
                    }
                }
            }
        }

        // Index 0 is the latest term: next is hidden, and previous is shown only when there is
        // more than one receipt. Index 1 is the earlier term and flips the two buttons. Any other
        // value leaves them unchanged.
        viewModel.getSelectedIndexLiveData().observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    if (viewModel.getReceiptCount() > 1) {
                        binding.nextTerm.invisible()
                        binding.preTerm.show()
                    }
                }
                1 -> {
                    binding.preTerm.invisible()
                    binding.nextTerm.show()
                }
            }
        }

        binding.preTerm.setOnClickListener {
            // Returns early when there are no term wrappers. Otherwise it selects index 1, binds
            // that wrapper and reports the index, in that order, so the view model learns the
            // choice after the screen shows it.
            if (viewModel.getTermWrappers().isEmpty() && viewModel.getTermWrappers().size < 2) return@setOnClickListener
            viewModel.setSelectedIndex(1)
            bindTermData(viewModel.getTermWrappers()[viewModel.getSelectedIndex()])
            viewModel.selectReceiptInfo(viewModel.getSelectedIndex())
        }

        binding.nextTerm.setOnClickListener {
            if (viewModel.getTermWrappers().isEmpty()) return@setOnClickListener
            viewModel.setSelectedIndex(0)
            bindTermData(viewModel.getTermWrappers()[viewModel.getSelectedIndex()])
            viewModel.selectReceiptInfo(viewModel.getSelectedIndex())
        }

        // The selected term is inserted into the receipt_lottery_term pattern to build the label
        // passed to the printed-info screen.
        binding.btnScanQRcode.setOnClickListener {
            findNavController().navigate(
                RenreTroDestinations.companion.receiptPrintedInfo(
                    String.format(
                        getString(R.string.receipt_lottery_term),
                        viewModel.getSelectedTerm()
                    )
                )
            )
        }
    }

    private fun bindTermData(receiptGroup: ReceiptGroup) {
        // 無資料或 error view show
        if (receiptGroup.items != null && receiptGroup.items.isEmpty()) {
            binding.errorView.show()
            binding.emptyDataGroup.hide()
            binding.deadlineInfo.invisible()
        } else {
            binding.errorView.hide()
            binding.emptyDataGroup.show()
            binding.deadlineInfo.show()
            //列表更新
            receiptItems.clear()
            // 補上footer
            if (receiptGroup.items == null || receiptGroup.items.isNotEmpty()
            ) {
                receiptGroup.items?.let { receiptItems.addAll(it) }
                // The footer carries itemCount and formattedCount, so a group with three items
                // produces four adapter rows.
                receiptItems.add(ReceiptFooterItem(receiptGroup.itemCount, receiptGroup.formattedCount))
            } else {
                receiptItems.addAll(receiptGroup.items)
            }
            adapter.setReceipts(receiptItems)
        }
        binding.titleTerm.text = receiptGroup.term
        // With zero items the shorter string is used, which leaves out the count from
        // countEmptyPrintedTime.
        if (receiptGroup.itemCount != 0) {
            binding.lotteryInfo.text = Html.fromHtml(
                getString(
                    this,
                    R.string.receipt_count_top_block,
                    receiptGroup.itemCount.toString(),
                    receiptGroup.countEmptyPrintedTime().toString()
                )
            )
        } else {
            binding.lotteryInfo.text = Html.fromHtml(
                getString(
                    this,
                    R.string.receipt_count_top_block_without_printedinfo,
                    receiptGroup.itemCount.toString()
                )
            )
        }
        binding.totalPrizeInfo.text = Html.fromHtml(
            getString(
                this,
                R.string.receipt_total_prize_top_block,
                receiptGroup.formattedCount
            )
        )
        binding.currentTerm.text = receiptGroup.term
        binding.deadlineInfo.text = getString(
            this,
            R.string.receipt_deadline_notice_info,
            receiptGroup.deadline
        )
        // Runs after every view is updated, on each observer emission and each term-button click,
        // so the view model always holds the group that is on screen.
        viewModel.selectReceipt(receiptGroup)
    }

    private fun setTitle(title: String) {
        receiptInfoActivity?.setTitle(title)
    }

    /**
     * initView has to run before observeViewModel, because the loading observer relies on the
     * dialog that initView creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }
}
