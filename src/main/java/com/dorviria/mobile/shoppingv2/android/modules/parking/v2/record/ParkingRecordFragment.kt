package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.record

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.parking.ParkingFeeViewModelFactory
import app.text.DialogFactory
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.ParkingActivityV2
import com.dorviria.ui.bottomsheet.ParkingFeeDetailBottomSheet
import parking.args.ParkingRecordFragmentArgs
import parking.args.RecordAdapter
import parking.args.RecordViewModel

/**
 * A car's car-park payment records, opened from its card in the auto-pay list: the car with its
 * cities by binding status (its details link lists each city's dates in ParkingFeeDetailBottomSheet),
 * then its payments; a tapped payment's detail is fetched and opens ParkingRecordDetailFragment.
 */
class ParkingRecordFragment : Fragment(R.layout.frag_parking_record) {

    private val args: ParkingRecordFragmentArgs by navArgs()

    private val viewModel: RecordViewModel by viewModels { ParkingFeeViewModelFactory() }

    private val adapter = RecordAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.onSelectionChanged = { paymentId, parkingFeeType -> viewModel.fetchFeeDetail(paymentId, parkingFeeType) }
        adapter.onDataChanged = { completed, applying, unbinding, dismissed ->
            ParkingFeeDetailBottomSheet.companion.newInstance { param ->
                for (row in completed + applying + unbinding + dismissed) {
                    param.addItem { it.title = (row as Pair<*, *>).first as String; it.content = row.second as String }
                }
            }.show(childFragmentManager, "parking_fee_detail")
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        viewModel.feeInfoLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { (activity as? ParkingActivityV2)?.setLoading(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            if (it) DialogFactory.instance.createRecyclingErrorDialog(requireContext()) { _, _ -> }
        }
        viewModel.feeDetailLiveData.observe(viewLifecycleOwner) {
            findNavController().navigate(ParkingRecordFragmentDirections.toParkingRecordDetailFragment(it))
        }
        viewModel.setCarInfo(args.carType, args.carNum)
    }
}
