package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.addcar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.parking.ParkingFeeViewModelFactory
import app.parking2.CreditCardBindingViewModel
import app.parking2.CreditCardNavigator
import app.text.DialogFactory
import app.text.ViewStyles
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.addcity.showCheckedCard
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.ParkingActivityV2
import message.MessageBuilder
import message.MessageShower
import vehicle.VehicleType
import vehicle.VehicleTypeUtil

/**
 * The add-car step (ParkingServiceFragment's agree button): a new car's type and plate, typed in two
 * parts that the view model checks; the car's status in each auto-pay city fills the city sheet, the
 * picked cities are bound to a card that the card page checks, and the step returns to the cars.
 */
class ParkingAddCarFragment : Fragment(R.layout.frag_parking_add_car) {

    private val viewModel: CreditCardBindingViewModel by viewModels { ParkingFeeViewModelFactory() }

    /** Set when the cities are asked for: the sheet opens as the car's statuses come. */
    private var citiesAsked = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val start = view.findViewById<EditText>(R.id.editCarNumberArea1)
        val end = view.findViewById<EditText>(R.id.editCarNumberArea2)
        val clear = view.findViewById<View>(R.id.imgCarNumberCancel)
        val cities = view.findViewById<TextView>(R.id.payment_city)
        val card = view.findViewById<TextView>(R.id.cardInfo)
        val confirm = view.findViewById<Button>(R.id.btn_confirm)
        for ((id, type) in listOf(R.id.radio_car to VehicleType.Car, R.id.radio_motorcycle to VehicleType.MotorCycle)) {
            view.findViewById<RadioButton>(id).apply {
                text = VehicleTypeUtil.getVehicleTypeName(type.code)
                setOnCheckedChangeListener { _, checked -> if (checked) viewModel.setCarType(type) }
            }
        }
        start.doAfterTextChanged { viewModel.updateNumberStart(it.toString()) }
        end.doAfterTextChanged { viewModel.updateNumberEnd(it.toString()) }
        clear.setOnClickListener { start.text.clear(); end.text.clear() }
        viewModel.getHasEmptyNumber().observe(viewLifecycleOwner) { clear.isVisible = it }
        viewModel.getParkingFeeTypeText().observe(viewLifecycleOwner) { cities.text = it }
        viewModel.getHasCheckCardFlag().observe(viewLifecycleOwner) { card.isVisible = it }
        viewModel.getIsFormValid().observe(viewLifecycleOwner) {
            confirm.isEnabled = it
            ViewStyles.applyButtonStyle(confirm,
                ContextCompat.getDrawable(requireContext(), if (it) R.drawable.bg_parking_button else R.drawable.bg_parking_disable_btn),
                ContextCompat.getColor(requireContext(), if (it) R.color.parking_enable_btn_text else R.color.parking_disable_btn_text))
        }
        viewModel.loading.observe(viewLifecycleOwner) { (activity as? ParkingActivityV2)?.setLoading(it) }
        viewModel.error.observe(viewLifecycleOwner) {
            if (it) DialogFactory.instance.createRecyclingErrorDialog(requireContext()) { _, _ -> }
        }
        viewModel.bindingStatusList.observe(viewLifecycleOwner) { list ->
            if (!citiesAsked) return@observe
            citiesAsked = false
            CreditCardNavigator.showPaymentSheet(requireContext(), list, viewModel.getSelectedTypes()) { picked ->
                @Suppress("UNCHECKED_CAST")
                viewModel.updateSelectedTypes(picked as List<Int>)
            }.show(childFragmentManager, "payment_city")
        }
        viewModel.cardSummary.observe(viewLifecycleOwner) { (car, city) ->
            MessageShower.show(MessageBuilder.Message(0, getString(R.string.parking_add_city_success, car, city)), requireView())
            findNavController().popBackStack(R.id.parkingFeeListFragment, false)
        }
        // The car's statuses are asked for the plate typed, once the view model finds it well formed.
        cities.setOnClickListener {
            withValidNumber {
                citiesAsked = true
                viewModel.fetchBindingStatus()
            }
        }
        view.findViewById<View>(R.id.btn_add_new_card).setOnClickListener {
            CreditCardNavigator.startCreditCardSetting(requireContext(), "parking.v2.card.add", "", "", "") {
                @Suppress("DEPRECATION")
                startActivityForResult(it as Intent, REQUEST_CARD)
            }
        }
        confirm.setOnClickListener {
            withValidNumber {
                val carNum = "${start.text}-${end.text}"
                val type = view.findViewById<RadioButton>(R.id.radio_motorcycle).takeIf { it.isChecked }
                    ?: view.findViewById(R.id.radio_car)
                DialogFactory.instance.createSubmitCarDialog(requireContext(), carNum, "${type.text} $carNum") { _, _ ->
                    viewModel.submitCard()
                }.show()
            }
        }
    }

    /** Runs next when the plate typed is well formed; an empty or malformed one is refused with its dialog. */
    private fun withValidNumber(next: () -> Unit) {
        viewModel.validateNumberRange { message ->
            when (message) {
                0 -> DialogFactory.instance.createCarNumberDialog(requireContext()) { _, _ -> }
                1 -> DialogFactory.instance.createSureDialog(requireContext(),
                    getString(R.string.parking_fee_ch_car_number_error_msg)) { _, _ -> }
                else -> next()
            }
        }
    }

    /** The card page's result: the card it checked, whose flag the binding names. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CARD && resultCode == Activity.RESULT_OK) showCheckedCard(data, viewModel::setCheckCardFlag)
    }

    private companion object {
        const val REQUEST_CARD = 8890
    }
}
