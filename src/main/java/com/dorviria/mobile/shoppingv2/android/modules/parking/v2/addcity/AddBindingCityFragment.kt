package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.addcity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.parking.ParkingFeeViewModelFactory
import app.parking2.CarArgs
import app.parking2.CreditCardBindingViewModel
import app.parking2.CreditCardNavigator
import app.text.DialogFactory
import app.text.ViewStyles
import com.dorviria.mobile.domain.data.model.parking.creditcard.ParkingCreditCardInfoRtnData
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.parking.v2.ParkingActivityV2
import message.MessageBuilder
import message.MessageShower

/**
 * A car's add-binding step (BindingDetailFragment's add button): the cities the car can still be
 * bound in, from the car's binding status in each; the picked ones are bound to a card that the
 * card page checks, and the step returns to the car's cards.
 */
class AddBindingCityFragment : Fragment(R.layout.frag_parking_add_city) {

    private val args: CarArgs by navArgs()

    private val viewModel: CreditCardBindingViewModel by viewModels { ParkingFeeViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cities = view.findViewById<TextView>(R.id.payment_city)
        val card = view.findViewById<TextView>(R.id.cardInfo)
        val confirm = view.findViewById<Button>(R.id.btn_confirm)
        view.findViewById<TextView>(R.id.carNum).text = args.carNum
        viewModel.getCarTypeName().observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.car_type).text = it }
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
        viewModel.cardSummary.observe(viewLifecycleOwner) { (car, city) ->
            MessageShower.show(MessageBuilder.Message(0, getString(R.string.parking_add_city_success, car, city)), requireView())
            findNavController().popBackStack()
        }
        cities.setOnClickListener {
            val list = viewModel.bindingStatusList.value ?: return@setOnClickListener
            CreditCardNavigator.showPaymentSheet(requireContext(), list, viewModel.getSelectedTypes()) { picked ->
                @Suppress("UNCHECKED_CAST")
                viewModel.updateSelectedTypes(picked as List<Int>)
            }.show(childFragmentManager, "payment_city")
        }
        view.findViewById<View>(R.id.btn_add_new_card).setOnClickListener {
            CreditCardNavigator.startCreditCardSetting(requireContext(), "parking.v2.card.add", args.carType, args.carNum, "") {
                @Suppress("DEPRECATION")
                startActivityForResult(it as Intent, REQUEST_CARD)
            }
        }
        confirm.setOnClickListener { viewModel.submitCard() }
        viewModel.updateCarInfo(args.carType, args.carNum)
        viewModel.fetchBindingStatus()
    }

    /** The card page's result: the card it checked, whose flag the binding names. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CARD && resultCode == Activity.RESULT_OK) showCheckedCard(data, viewModel::setCheckCardFlag)
    }

    private companion object {
        const val REQUEST_CARD = 8889
    }
}

/** Shows the card that the card page checked (its result [data]) and hands on its flag; the add-car page shares it. */
internal fun Fragment.showCheckedCard(data: Intent?, setCheckCardFlag: (String) -> Unit) {
    @Suppress("DEPRECATION")
    val info = data?.extras?.getParcelable<ParkingCreditCardInfoRtnData>("parking.v2.credit.card.data") ?: return
    view?.findViewById<TextView>(R.id.cardInfo)?.text = "${info.creditCardBank.orEmpty()} ${info.creditCardNo.orEmpty()}"
    setCheckCardFlag(info.checkCardFlag.orEmpty())
}
