/*
 * Shows the pay records for one record-list type, which comes from the fragment arguments and is
 * passed to the view model factory. onViewCreated starts the skeleton shimmer, subscribes to the
 * view model's LiveData streams, and then attaches the layout manager and adapter. A tap on a pay
 * row asks the view model for its detail, and the detail screen opens once that state comes back.
 * A tap on a car row opens the parking screen. The loading dialog, the skeleton and the error view
 * each follow their own state stream.
 */
package app.evledor.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.historydetail.EvleDorHistoryDetailActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.ParkingActivityV2
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import com.dorviria.module.utils.rv.StickyHeadersLinearLayoutManager
import app.binding.EvleDorHistoryBinding
import app.dialog.LoadingDialog
import extensions.getStringCompat as getStringRes
import app.view.hide
import app.view.show
import app.evledor.history2.HistoryListAdapter
import evledor.viewmodel.EvleDorHistoryViewModelFactory
import evledor.viewmodel.PayRecordViewModel
import app.ui2.ViewBindingBinder

class EvleDorHistoryListFragment :
    Fragment(R.layout.frag_living_pay_history_list_v3) {

    private val binding: EvleDorHistoryBinding by ViewBindingDelegate(
        ViewBindingBinder(EvleDorHistoryBinding::class.java)::bind
    )

    private val recordListType by lazy {
        // Falls back to -1 when there are no arguments or the key is missing; newInstance always
        // sets the key.
        arguments?.getInt("bundle_living_pay_record_list_type", -1) ?: -1
    }

    /**
     * The factory reads recordListType, so the arguments must be in place before viewModel is
     * first accessed, which happens in onViewCreated.
     */
    private val viewModel: PayRecordViewModel by viewModels {
        EvleDorHistoryViewModelFactory(recordListType)
    }

    /**
     * loadDetail takes the payment type first, so the adapter's (uuid, paymentType) pair is passed
     * in reverse order.
     */
    private val onPayClick: (String, String) -> Unit = { uuid, paymentType ->
        viewModel.loadDetail(paymentType, uuid)
    }

    private val onCarClick: (String, String) -> Unit = { carNum, carType ->
        val intent = Intent(activity, ParkingActivityV2::class.java)
        intent.putExtra("bundle_parking_v2_car_num", carNum)
        intent.putExtra("bundle_parking_v2_car_type", carType)
        startActivityForResult(intent, 8080)
    }

    private val adapter by lazy {
        HistoryListAdapter(onPayClick, onCarClick)
    }

    private val layoutManager by lazy {
        StickyHeadersLinearLayoutManager<HistoryListAdapter>(context)
    }

    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    companion object {
        fun newInstance(recordListType: Int) = EvleDorHistoryListFragment().apply {
            arguments = bundleOf("bundle_living_pay_record_list_type" to recordListType)
        }
    }

    private fun observeViewModel() {
        viewModel.getItems().observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.getDetailState().observe(viewLifecycleOwner) {
            val (resultData, categoryName) = it
            // An empty title means there is no detail to show, so nothing opens. The activity call
            // is also skipped when the fragment is detached.
            if (resultData.title.isNotEmpty()) {
                activity?.let { activity ->
                    EvleDorHistoryDetailActivityV2.start(activity, resultData, categoryName)
                }
            }
        }

        viewModel.getLoadingState().observe(viewLifecycleOwner) { isLoading ->
            when (isLoading) {
                true -> loadingDialog.show()
                false -> loadingDialog.dismiss()
            }
        }

        // Swap between the skeleton placeholder and the record list
        viewModel.getRecordsState().observe(viewLifecycleOwner) { isShow ->
            binding.shimmerLayout.run {
                // While isShow is true, the animated skeleton covers the list. When it is false,
                // the shimmer is stopped before it is hidden and the list is revealed.
                if (isShow) {
                    show()
                    startShimmer()
                    binding.recyclerView.hide()
                } else {
                    stopShimmer()
                    hide()
                    binding.recyclerView.show()
                }
            }
        }

        viewModel.getErrorState().observe(viewLifecycleOwner) { errorState ->
            when (errorState) {
                // Both no-record cases share one message with an empty subtitle and no retry
                // label.
                PayError.NoOnlinePayRecord, PayError.NoAutoPayRecord -> setErrorView(
                    requireContext().getStringRes(R.string.living_pay_no_pay_it_data),
                    ""
                )
                PayError.NetworkError -> setErrorView(
                    requireContext().getStringRes(R.string.goods_list_network_error_title),
                    requireContext().getStringRes(R.string.goods_list_network_error_sub_title),
                    true
                )
                else -> binding.errorView.hide()
            }
        }
    }

    private fun setErrorView(
        title: String,
        subTitle: String,
        isNetworkError: Boolean = false
    ) {
        binding.errorView.setError(
            title,
            subTitle,
            R.drawable.icon_track_no_data,
            0f,
            if (isNetworkError) {
                requireContext().getStringRes(R.string.goods_list_error_retry)
            } else {
                ""
            }
        ) {
            // The retry callback reloads the records, and the records, loading and error streams
            // then report the new state.
            viewModel.loadRecords()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer starts before any records state arrives, so the skeleton animates until the
        // first emission hides it.
        binding.shimmerLayout.startShimmer()
        observeViewModel()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }
}
