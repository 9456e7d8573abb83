/*
 * Shows a list of services in a RecyclerView, passes taps on items to the view model by their
 * index, and reacts to the view model's LiveData by navigating and by showing or hiding a loading
 * dialog. onViewCreated sets up three observers, all tied to the view lifecycle. Small function
 * classes turn the view model, dialog and NavController into callbacks, and FunctionObserver wraps
 * those callbacks as observers. The view binding is built through a delegate from a factory that
 * binds this fragment.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.question

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycling.nav.SelectServicesHiltFragment
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.ServicesBinding as FragmentSelectServicesBinding
import shop.ui.items.ServiceAdapter as ServicesAdapter
import shop.ui.items.ServiceItem
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.SelectServicesViewModel
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import app.dialog.LoadingDialog
import app.ui2.ViewBindingBinder

class SelectServicesFragment : SelectServicesHiltFragment(R.layout.fragment_select_services) {
    private val binding by ViewBindingDelegate(
        FragmentBindingFactory(ViewBindingBinder(FragmentSelectServicesBinding::class.java))
    )

    /**
     * The dialog is created lazily, so requireContext runs on first access in onViewCreated. By
     * then the fragment is attached.
     */
    private val loadingView by lazy(LoadingViewFactory())

    private val viewModel by viewModels<SelectServicesViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Using with(binding) gives the calls below direct access to rvServices from the binding.
        with(binding) {
            bindServices(
                rvServices,
                viewModel.services,
                ServiceClickHandler(viewModel)
            )
            observeNavigation(findNavController(), viewModel.navigation)
            observeLoading(loadingView, viewModel.loading)
        }
    }

    private fun observeNavigation(navController: NavController, data: LiveData<NavDirections>) =
        data.observe(viewLifecycleOwner, FunctionObserver(NavigateHandler(navController)))

    private fun bindServices(
        view: RecyclerView,
        data: LiveData<List<ServiceItem>>,
        onClick: (index: Int) -> Unit
    ) {
        view.run {
            layoutManager = LinearLayoutManager(context)
            // The adapter is created before the list observer, so the first delivered list has
            // somewhere to go.
            adapter = ServicesAdapter(onClick)
            // The adapter property is typed as a general RecyclerView adapter. The cast is needed
            // to reach submitList, and it matches the instance assigned just above.
            data.observe(viewLifecycleOwner, ServicesListObserver(adapter as ServicesAdapter))
        }
    }

    // Shows or hides the loading dialog whenever the loading state changes.
    private fun observeLoading(dialog: LoadingDialog, data: LiveData<Boolean>) {
        data.observe(viewLifecycleOwner, FunctionObserver(LoadingStateHandler(dialog)))
    }

    private class ServiceClickHandler(private val viewModel: SelectServicesViewModel) :
        Function1<Int, Unit> {
        /**
         * Passes on whatever index the adapter reports and does no bounds check here.
         */
        override fun invoke(index: Int) = viewModel.onServiceSelected(index)
    }

    private class LoadingStateHandler(private val dialog: LoadingDialog) :
        Function1<Boolean, Unit> {
        override fun invoke(visible: Boolean) = dialog.setVisible(visible)
    }

    private class NavigateHandler(private val navController: NavController) :
        Function1<NavDirections, Unit> {
        override fun invoke(directions: NavDirections) = navController.navigate(directions)
    }

    private class ServicesListObserver(private val adapter: ServicesAdapter) :
        Observer<List<ServiceItem>> {
        override fun onChanged(value: List<ServiceItem>) {
            // Each emission replaces the whole list shown by the adapter.
            adapter.submitList(value)
        }
    }

    private class FragmentBindingFactory(
        private val factory: ViewBindingBinder<FragmentSelectServicesBinding>
    ) : Function1<Fragment, FragmentSelectServicesBinding> {
        override fun invoke(view: Fragment) = factory.bind(view)
    }

    private inner class LoadingViewFactory : Function0<LoadingDialog> {
        /**
         * The qualified this is needed because this inner class has its own this. requireContext
         * throws if the fragment is not attached.
         */
        override fun invoke() = LoadingDialog(this@SelectServicesFragment.requireContext())
    }

    // Adapts a plain function to a LiveData observer.
    private class FunctionObserver<T>(private val function: Function1<T, Unit>) :
        Observer<T> {
        override fun onChanged(value: T) = function(value)
    }
}
