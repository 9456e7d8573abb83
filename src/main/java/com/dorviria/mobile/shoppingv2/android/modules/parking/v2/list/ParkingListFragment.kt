package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.parking.ParkingFeeViewModelFactory
import app.parking.feelist.ParkingFeeAdapter
import app.parking.feelist.ParkingFeeViewModel
import app.text.ConfirmDialogBuilder
import app.text.DialogFactory
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.parkingfeeitemtype.ParkingFeeItemType
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.ParkingActivityV2
import message.MessageBuilder
import message.MessageShower

/**
 * The start step of ParkingActivityV2: the member's cars on car-park auto-pay, each with the cities
 * where its card is bound, being bound or failed. Modify opens the car's cards (BindingDetailFragment), payment records its records (ParkingRecordFragment);
 * delete stops a car's auto-pay in those cities; add car leads through the service terms to a new car.
 */
class ParkingListFragment : Fragment(R.layout.frag_parking_fee_list) {

    private val viewModel: ParkingFeeViewModel by viewModels { ParkingFeeViewModelFactory() }

    private val adapter = ParkingFeeAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setPrimaryActionListener { carType, carNum ->
            findNavController().navigate(ParkingListDirections.Companion().toBindingDetailFragment(carType, carNum))
        }
        adapter.setSecondaryActionListener { carType, carNum ->
            findNavController().navigate(ParkingListDirections.Companion().toParkingRecordFragment(carType, carNum))
        }
        view.findViewById<View>(R.id.btn_add_car).setOnClickListener {
            findNavController().navigate(ParkingListDirections.Companion().toParkingServiceFragment())
        }
        adapter.setPaymentChangeListener { _, carNum, types -> confirmDelete(carNum, types.map { it.toString() }) }
        view.findViewById<RecyclerView>(R.id.recyclerParkingCarHistory).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        val empty = view.findViewById<TextView>(R.id.txtParkingListEmpty)
        viewModel.autoPaymentLiveData.observe(viewLifecycleOwner) { adapter.updatePaymentList(it) }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            empty.isVisible = it
            if (it) adapter.updatePaymentList(emptyList())
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { (activity as? ParkingActivityV2)?.setLoading(it) }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            if (it) DialogFactory.instance.createRecyclingErrorDialog(requireContext()) { _, _ -> }
        }
        viewModel.deleteSuccessLiveData.observe(viewLifecycleOwner) {
            if (it) MessageShower.show(MessageBuilder.Message(R.string.parking_delete_success), requireView())
            else DialogFactory.instance.createRecyclingErrorDialog(requireContext()) { _, _ -> }
        }
        viewModel.fetchParkingFees()
    }

    private fun confirmDelete(carNum: String, types: List<String>) {
        val cities = types.joinToString("、") { ParkingFeeItemType.getParkingCityStr(it) }
        ConfirmDialogBuilder(requireContext())
            .setMessage(getString(R.string.parking_delete_confirm, carNum, cities))
            .setPositiveButton(R.string.parking_delete) { _, _ -> viewModel.deleteBinding(carNum, types) }
            .addDismissButton(R.string.text_cancel)
            .show()
    }
}
