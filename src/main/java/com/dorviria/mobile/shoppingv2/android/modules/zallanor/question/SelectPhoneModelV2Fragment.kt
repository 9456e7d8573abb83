/*
 * Drives a screen where the user enters a serial number, looks up matching phone models and picks
 * one to query an exam, with all state held in the view model's LiveData. onViewCreated wires each
 * view through small extension helpers that observe with viewLifecycleOwner, so observers stop
 * when the view is destroyed and are registered again each time the view is recreated. Text,
 * clicks and list taps go to view model methods. Loading state, the validation hint, the device
 * list and navigation directions come back as LiveData.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.question

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.databinding.FragmentSelectPhoneModelV2Binding
import com.dorviria.mobile.shoppingv2.android.modules.goods.pushfeature.PushFeatureActivity
import shop.ui.items.PhoneModelAdapter
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.SelectPhoneModelV2ViewModel
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import app.ui2.ViewBindingBinder
import app.dialog.LoadingDialog
import app.view.hide
import app.view.show
import shop.ui.items.PhoneModelItem
import app.recycling.nav.SelectPhoneModelV2HiltFragment

class SelectPhoneModelV2Fragment :
    SelectPhoneModelV2HiltFragment(R.layout.fragment_select_phone_model_v2) {

    private val binding by ViewBindingDelegate(ViewBindingBinder(FragmentSelectPhoneModelV2Binding::class.java)::bind)

    private val viewModel by viewModels<SelectPhoneModelV2ViewModel>()

    /**
     * Lazy, so requireContext runs on first use in onViewCreated, after the fragment is attached.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingDialog.bindLoading(viewModel.loadingLiveData)

        with(binding) {
            // Two-way binding: typing calls setSerialNumber, and values emitted by the view model
            // are written back into the field.
            edtSerialNumber.bindEditText(viewModel.serialNumber, viewModel::setSerialNumber)

            btnClear.bindClickable(viewModel.serialNumberValid, viewModel::clearSerialNumber)

            btnSearch.bindClickable(onClick = viewModel::lookupBySerialNumber)

            tvHint.bindTextView(viewModel.validationResult)

            // Each tapped row passes its String to queryExamForModel.
            rvModelList.bindRecyclerView(viewModel.deviceList, { viewModel.queryExamForModel(it) })

            // Every NavDirections value the observer receives triggers navigate.
            findNavController().bindNavigation(viewModel.examResult)

            listOf(tvLookUp, imgQuestionMark).setClickListeners {
                PushFeatureActivity.launch(requireActivity(), viewModel.clientTag)
            }
        }
    }

    // Optionally shows or hides the view following the given flag.
    fun View.bindClickable(shown: LiveData<Boolean>? = null, onClick: () -> Unit = {}) {
        // With no flag given, visibility is left alone and only the click listener is set.
        shown?.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                show()
            } else {
                hide()
            }
        }
        setOnClickListener { onClick() }
    }

    fun EditText.bindEditText(content: LiveData<String>, onInput: (String) -> Unit) {
        content.observe(viewLifecycleOwner) {
            // Skipping equal text stops a loop: setText would fire onTextChanged, push the same
            // value back and reset the cursor. For example, typing "A1" sends "A1", the view model
            // emits "A1", and the texts match.
            if (text.toString() != it) {
                setText(it)
            }
        }
        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onInput(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    fun TextView.bindTextView(hint: LiveData<Pair<Boolean, String?>>?) {
        // When the flag is false the view is hidden but keeps its previous text.
        hint?.observe(viewLifecycleOwner) { (visible, message) ->
            if (visible) {
                text = message
                show()
            } else {
                hide()
            }
        }
    }

    fun NavController.bindNavigation(directions: LiveData<NavDirections>) {
        directions.observe(viewLifecycleOwner) { navigate(it) }
    }

    fun RecyclerView.bindRecyclerView(models: LiveData<List<PhoneModelItem>>, onClick: (String) -> Unit) {
        layoutManager = LinearLayoutManager(context)
        adapter = PhoneModelAdapter(onClick)
        // The cast is needed because the adapter property is typed as a plain
        // RecyclerView.Adapter.
        models.observe(viewLifecycleOwner, (adapter as PhoneModelAdapter)::submitList)
    }

    fun LoadingDialog.bindLoading(loading: LiveData<Boolean>) {
        loading.observe(viewLifecycleOwner) { setVisible(it) }
    }

    fun List<View>.setClickListeners(onClick: () -> Unit) {
        // All views in the list share the same callback.
        forEach { it.setOnClickListener { onClick() } }
    }
}
