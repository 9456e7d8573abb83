/*
 * Shows the user's recycling orders as a vertical list and turns taps on list items into
 * navigation, dialogs or order-state updates. The item adapter reports actions through the
 * detail-callback methods, each of which navigates, opens a dialog or asks the view model to
 * change an order. The view model is shared with the hosting activity; this fragment asks it to
 * reload and then reacts to its LiveData flags. Those flags drive retry and error dialogs, the
 * activity's loading dialog, the empty view and the list contents. All observers are tied to the
 * view lifecycle, so they stop when the view is destroyed.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.record

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.ViewBindingBinder
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.RecordCardListBinding as FragRecyclingRecordBinding
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.ZallaNorActivity
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import message.MessageBuilder
import message.MessageShower
import app.records.PhoneRecycleRecordAdapter
import app.recycle.order.RecycleOrderViewModel
import recycling.RecyclingDialogs
import recycling.SpaceItemDecoration
import app.recycling2.PickupStatus
import app.recycling2.RecyclingDetailCallback
import app.zallanor.viewmodel.ZallaNorViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import extensions.stringOf
import app.text.DialogFactory
import app.text.DimenUtils
import app.view.hide
import app.view.show

class RecyclingRecordFragment : Fragment(R.layout.frag_recycling_record), RecyclingDetailCallback {

    private val binding: FragRecyclingRecordBinding by ViewBindingDelegate(
        ViewBindingBinder(
            FragRecyclingRecordBinding::class.java
        )::bind
    )

    /**
     * Created on first access and kept for the fragment's whole life, so it can outlive several
     * views; the adapter receives this fragment as its callback.
     */
    private val adapter: PhoneRecycleRecordAdapter by lazy {
        PhoneRecycleRecordAdapter(this)
    }

    // Shared with the hosting activity
    private val viewModel: RecycleOrderViewModel by activityViewModels {
        viewModelFactory { initializer { RecycleOrderViewModel(ZallaNorViewModel()) } }
    }

    override fun onDeviceChanged(orderId: String) {
        val action =
            RecordFragmentDirections.companion.toRecyclingRecordDetailFragment(orderId)
        findNavController().navigate(action)
    }

    override fun onOrderIdChanged(orderId: String) {
        val action =
            RecordFragmentDirections.companion.toRecyclingUploadPhotoFragment(orderId)
        findNavController().navigate(action)
    }

    override fun onRecordSelected(orderId: String) {
        // Both this dialog and the view model are handed to RecyclingDialogs, which returns the
        // dialog that is then shown on the parent fragment manager.
        val dialog = RecyclingDialogs.companion.show(context, viewModel, orderId)
        dialog.show(parentFragmentManager, null)
    }

    override fun onSubmitResult(content: String, orderId: String, state: Int) {
        // The view model changes the order's state only when the positive button is pressed; the
        // other two handlers do nothing.
        DialogFactory.instance.createConfirmDialog(
            context,
            content,
            { _, _ ->
                viewModel.updateOrderState(orderId, state)
            },
            { _, _ -> },
            { _ -> }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recordList.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        binding.recordList.adapter = adapter
        // Held in a local so the observer below uses this view's list rather than reading binding
        // after the view is gone.
        val recordList = binding.recordList
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The adapter outlives the view, so it is detached here and the old RecyclerView
                // no longer references it.
                recordList.adapter = null
            }
        })
        binding.recordList.itemAnimator = null
        binding.recordList.addItemDecoration(
            SpaceItemDecoration(
                DimenUtils.dpToPxForContext(view.context, 15),
                DimenUtils.dpToPxForContext(view.context, 15),
                DimenUtils.dpToPxForContext(view.context, 15)
            )
        )
        // An empty message and icon are set up front; whether the empty view is visible is left to
        // the priceInfo observer.
        binding.recordList.setHasFixedSize(true)
        binding.emptyView.setError(
            stringOf(R.string.recycling_record_no_data),
            "",
            R.drawable.icon_track_no_data
        )
        // Reloading before the observers are registered still works, because LiveData sends each
        // new active observer its latest value.
        viewModel.reloadOrder()
        observeViewModel()
    }

    private fun observeViewModel() {
        // If true, a retry dialog opens; retrying reloads, and the other choice finishes the
        // hosting activity.
        viewModel.recycleInfo.observe(viewLifecycleOwner) { reload ->
            if (reload) {
                DialogFactory.instance.createRecyclingRetryDialog(context, { _, _ ->
                    viewModel.reloadOrder()
                }, { _, _ ->
                    activity?.run {
                        finish()
                    }
                })
            }
        }
        // The loading dialog belongs to the activity and is used only when the host is a
        // ZallaNorActivity.
        viewModel.orderSummary.observe(viewLifecycleOwner) {
            if (it) {
                (activity as? ZallaNorActivity)?.run {
                    showLoadingDialog()
                }
            } else {
                (activity as? ZallaNorActivity)?.run {
                    dismissLoadingDialog()
                }
            }
        }
        viewModel.priceInfo.observe(viewLifecycleOwner) {
            if (it) {
                binding.emptyView.show()
            } else {
                binding.emptyView.hide()
            }
        }
        viewModel.orderStatus.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
        // If true, the list is reloaded; if false, an error dialog opens and its button does
        // nothing more.
        viewModel.deliveryInfo.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.reloadOrder()
            } else {
                DialogFactory.instance.createRecyclingErrorDialog(context) { _, _ ->

                }
            }
        }
        viewModel.bonusInfo.observe(viewLifecycleOwner) {
            // The RetrievePhone code gets an explanatory dialog; every other code is reported as a
            // successful cancel message shown on this view.
            if (it == PickupStatus.RetrievePhone.code) {
                DialogFactory.instance.createMessageDialog(
                    context,
                    context.stringOf(R.string.recycling_record_cancel_dialog_text),
                    { _, _ -> }
                )
            } else {
                MessageShower.show(
                    MessageBuilder.MessageConfig(R.string.recycling_record_cancel_success),
                    requireView()
                )
            }
        }
    }

    override fun onDestroyView() {
        (activity as? ZallaNorActivity)?.run {
            dismissLoadingDialog()
        }
        super.onDestroyView()
    }
}
