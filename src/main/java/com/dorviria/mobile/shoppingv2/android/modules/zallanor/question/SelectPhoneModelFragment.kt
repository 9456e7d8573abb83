/*
 * Shows a horizontal list of phone brands and a vertical list of models, and sends taps on them to
 * the view model as selectBrand and fetchDeviceExam. It then reacts to the view model's LiveData:
 * a loading flag shows or hides a dialog, navigation events move the NavController, and error
 * events open a retry-or-back dialog. All observers are tied to viewLifecycleOwner, so they are
 * registered in onViewCreated and dropped when the view is destroyed.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.question

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ViewBindingBinder
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.BrandModelListBinding as FragSelectPhoneModelBinding
import shop.ui.items.PhoneBrandAdapter
import shop.ui.items.PhoneModelAdapter
import shop.ui.items.PhoneBrandItem as PhoneBrand
import shop.ui.items.PhoneModelItem as PhoneModel
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.SelectPhoneModelViewModel
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import app.text.ConfirmDialogBuilder
import app.dialog.LoadingDialog
import androidx.navigation.NavDirections
import app.zallanor.ServiceDefaultsAlt.INSTANCE as ServiceDefaultsAlt
import app.recycling.nav.SelectPhoneModelHiltFragment

class SelectPhoneModelFragment : SelectPhoneModelHiltFragment(R.layout.frag_select_phone_model) {

    val binding by ViewBindingDelegate(ViewBindingBinder(FragSelectPhoneModelBinding::class.java)::bind)
    val viewModel by viewModels<SelectPhoneModelViewModel>()
    /**
     * Lazy because the dialog needs requireContext(), which only works once the fragment is
     * attached; it is first built when the loading flag emits.
     */
    val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindBrandList(binding.brandList, viewModel.brandList, viewModel::selectBrand)
        bindModelList(binding.modelList, viewModel.phoneModelList) { viewModel.fetchDeviceExam(it) }

        observeVisibility(loadingDialog, viewModel.loading)
        observeNavigation(findNavController(), viewModel.navigateEvent)
        // Both error streams use the same dialog and differ only in the retry action; the back
        // action is navigateToServiceDefaults in both.
        observeErrorDialog(viewModel.deviceListError, viewModel::observeAllDevices, viewModel::navigateToServiceDefaults)
        observeErrorDialog(viewModel.deviceExamError, viewModel::retryDeviceExam, viewModel::navigateToServiceDefaults)
    }

    fun bindBrandList(view: RecyclerView, brands: LiveData<List<PhoneBrand>>, bothSelection: (brandId: Int) -> Unit) {
        view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.adapter = PhoneBrandAdapter(bothSelection)
        // The adapter is read back from the view with a cast so its submitList can be passed as
        // the observer.
        val adapter = view.adapter as PhoneBrandAdapter
        brands.observe(viewLifecycleOwner, adapter::submitList)
    }

    fun bindModelList(view: RecyclerView, models: LiveData<List<PhoneModel>>, selection: (modelId: String) -> Unit) {
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = PhoneModelAdapter(selection)
        val adapter = view.adapter as PhoneModelAdapter
        models.observe(viewLifecycleOwner, adapter::submitList)
    }

    /**
     * Each Boolean emission is passed straight to setVisible, so the dialog follows the latest
     * loading state.
     */
    fun observeVisibility(loadingDialog: LoadingDialog, visibility: LiveData<Boolean>) {
        visibility.observe(viewLifecycleOwner) { loadingDialog.setVisible(it) }
    }

    fun observeErrorDialog(
        errorMessage: LiveData<Unit>,
        loadingOtherData: () -> Unit,
        backToRecyclingHome: () -> Unit
    ) {
        errorMessage.observe(viewLifecycleOwner) {
            // Each error emission builds and shows a new dialog; the back button can cancel it,
            // but touching outside cannot.
            ConfirmDialogBuilder(requireContext()).setMessage(R.string.recycling_retry_error_message)
                .setPositiveButton(R.string.recycling_retry) { _, _ -> loadingOtherData.invoke() }
                .setNegativeButton(R.string.text_back) { _, _ -> backToRecyclingHome.invoke() }
                .setCancelable(true)
                .show().setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Any emitted value other than ServiceDefaultsAlt must be a NavDirections, or the cast throws
     * ClassCastException.
     */
    fun observeNavigation(navController: NavController, destinationPage: LiveData<Any>) {
        destinationPage.observe(viewLifecycleOwner) {
            // This shared target stands for leaving the page instead of opening a new one
            if (it == ServiceDefaultsAlt) navController.navigateUp()
            else navController.navigate(it as NavDirections)
        }
    }
}
