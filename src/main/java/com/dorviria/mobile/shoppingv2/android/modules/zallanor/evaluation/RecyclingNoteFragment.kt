/*
 * Shows a list of notices, submits the order when the user confirms, and moves to the result
 * screen on success. onViewCreated wires everything. The list comes from getNotices3. The confirm
 * button calls submitOrder with the OrderSubmitParam taken from the navigation arguments.
 * Observers on the view model react to the submission outcome, an error flag and a loading flag.
 * All of them observe with viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycling.BaseRecyclingNoteFragment
import app.recycling.RecyclingNoteFragmentArgs
import app.text.DialogFactory
import app.ui2.ViewBindingBinder
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.ConfirmListBinding as FragRecyclingNoteBinding
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.ZallaNorActivity
import app.recycling.evaluation.GuidelineListItem
import app.recycling.evaluation.NoticeAdapter
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.viewmodel.OrderSubmitViewModel
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate

class RecyclingNoteFragment : BaseRecyclingNoteFragment(R.layout.frag_recycling_note) {

    private val binding: FragRecyclingNoteBinding by ViewBindingDelegate(ViewBindingBinder(FragRecyclingNoteBinding::class.java)::bind)
    private val viewModel: OrderSubmitViewModel by viewModels()
    private val sharedViewModel: RecyclingNoteFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        // When an item is tapped, it passes a string that is parsed as a Uri and opened with
        // ACTION_VIEW by whichever app handles it.
        binding.rvList.adapter = NoticeAdapter {
            startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(it)))
        }
        // The cast to NoticeAdapter depends on the adapter assigned just above.
        viewModel.getNotices3().observe(viewLifecycleOwner, {
            (binding.rvList.adapter as NoticeAdapter).submitList(it as List<GuidelineListItem>)
        })
        // Ignore taps that come within 700 ms of the last handled one
        var lastClickTime = 0L
        // lastClickTime lives in this method's closure, so it starts at 0 each time the view is
        // created, and the first tap always passes. Example: taps at 1000 and 1500 ms differ by
        // 500, which is not over 700, so only the first submits. A later tap at 1800 differs by
        // 800 and submits.
        binding.btnConfirm.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 700L) {
                viewModel.submitOrder(sharedViewModel.orderSubmitParam)
                lastClickTime = currentTime
            }
        }
        viewModel.applicantInfo.observe(viewLifecycleOwner) {
            // A null success counts as failure, and resultCode is compared as a string, so both
            // checks must pass before the fragment navigates with the result.
            if (it.success == true && it.resultCode == "200") {
                findNavController().navigate(OrderSubmitDirections.toRecyclingOrderSubmitFragment(it))
            } else {
                DialogFactory.instance.createRecyclingErrorDialog(context) { _, _ -> }
            }
        }
        viewModel.noticeInfo.observe(viewLifecycleOwner) {
            if (it == true)
                DialogFactory.instance.createRecyclingErrorDialog(context) { _, _ -> }
        }
        // True shows the activity's loading indicator and false hides it; outside
        // ZallaNorActivity both do nothing.
        viewModel.customerServiceInfo2.observe(viewLifecycleOwner) {
            val activity = activity as? ZallaNorActivity
            if (!it) {
                activity?.dismissLoadingDialog()
            } else {
                activity?.showLoadingDialog()
            }
        }
    }

}
