/*
 * Drives a questionnaire screen: a header with the model image and name, a question list fed by
 * the view model, a progress bar, and dialogs and navigation triggered by view-model events.
 * onViewCreated first hands the navigation argument to the view model. It then connects each
 * view-model LiveData to a bind helper that observes it for the view's lifecycle. bindHeader sets
 * the progress bar's max to the question total before bindList registers its observer, which
 * compares list sizes against that max. Button clicks go back into the view model, whose events
 * come back through these observers.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.question

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.text.ConfirmDialogBuilder
import app.ui2.ViewBindingBinder
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.DialogQuestionnaireInfoBinding
import app.binding.QuestionnaireBinding as FragEvaluationQuestionaireBinding
import shop.ui.items.QuestionAdapter as ModelQuestionAdapter
import shop.ui.items.QuestionItem
import androidx.lifecycle.map
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.custom.QuestionnaireProgressBar
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel.EvaluationQuestionViewModel
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import app.decoration.DividerDecoration
import app.decoration.LastItemSpacingDecoration
import app.zallanor.ServiceDefaultsAlt.INSTANCE as QuestionaireToPhoneRecyclingFragmentDirections
import app.dialog.LoadingDialog
import app.recycling.nav.EvaluationQuestionFragmentArgs
import app.recycling.nav.EvaluationQuestionHiltFragment
import app.recycling.nav.ExamExplanation
import app.view.hide
import app.view.show

class EvaluationQuestionFragment : EvaluationQuestionHiltFragment(R.layout.frag_evaluation_questionaire) {

    private val viewModel: EvaluationQuestionViewModel by viewModels()

    private val binding: FragEvaluationQuestionaireBinding by ViewBindingDelegate(
        ViewBindingBinder(FragEvaluationQuestionaireBinding::class.java)::bind
    )

    private val args: EvaluationQuestionFragmentArgs by navArgs()

    private val confirmDialogBuilder: ConfirmDialogBuilder by lazy { ConfirmDialogBuilder(requireContext()) }

    private val bottomSheetDialog: BottomSheetDialog by lazy {
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    }

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before any of the LiveData getters below are called, so the view model already
        // holds the exam data when the observers attach.
        viewModel.examData = args.questions

        with(args.questions) {
            // Missing fields fall back to an empty URL, an empty name and a count of 0, and that
            // count becomes the progress bar's max.
            bindHeader(modelImageURL.orEmpty(), modelName.orEmpty(), examsCount ?: 0)
        }

        // Reset only emits the done event, so what happens next is decided in bindNavigation from
        // the value the view model sends.
        binding.tvReset.setOnClickListener { viewModel.emitDone() }

        bindList(
            recyclerView = binding.recyclerView,
            data = viewModel.getItemsSourceLive(),
            onExpand = viewModel::toggleSelectionFlag,
            onExplain = viewModel::showExamAnnotation,
            onSelect = viewModel::onOptionSelected
        )
        bindCanProceed(
            view = binding.tvEvaluate,
            data = viewModel.canProceed,
            onClick = { viewModel.fetchDevicePrice() }
        )
        // Progress is written from two places: this observer sets it to the raw item count, and
        // the list observer in bindList sets it by its own rules.
        bindProgress(binding.progressBar, viewModel.getItemsLive().map { it.size })
        bindAlert(confirmDialogBuilder, viewModel.getAlertEvent(), viewModel::refreshExamItems)
        bindNetworkError(confirmDialogBuilder, viewModel.getFailureEvent())
        bindBottomSheet(bottomSheetDialog, viewModel.getAnnotationEvent())
        bindNavigation(findNavController(), viewModel.getDoneEvent())
        bindLoading(loadingDialog, viewModel.getLoadingLive())
    }

    private fun bindHeader(imageUrl: String, name: String, examCount: Int) {
        Glide.with(requireContext())
            .load(imageUrl)
            .placeholder(R.drawable.main_page_load_default)
            .into(binding.ivImage)

        binding.tvName.text = name
        // bindList reads this max as the full number of questions.
        binding.progressBar.max = examCount
    }

    private fun bindCanProceed(view: View, data: LiveData<Boolean>, onClick: () -> Unit) {
        // The button and its background are always shown or hidden together.
        data.observe(viewLifecycleOwner) {
            if (it) {
                view.show()
                binding.evaluateBg.show()
            } else {
                view.hide()
                binding.evaluateBg.hide()
            }
        }

        view.setOnClickListener { onClick() }
    }

    private fun bindNavigation(navController: NavController, data: LiveData<Any>) {
        data.observe(viewLifecycleOwner) {
            when (it) {
                // Equality with the singleton means go back one screen. Any other value is cast to
                // NavDirections, so a value of another type throws ClassCastException.
                QuestionaireToPhoneRecyclingFragmentDirections -> navController.navigateUp()
                else -> navController.navigate(it as NavDirections)
            }
        }
    }

    private fun bindList(
        recyclerView: RecyclerView,
        data: LiveData<List<QuestionItem>>,
        onExpand: (position: Int) -> Unit,
        onExplain: (title: Int) -> Unit,
        onSelect: (titlePosition: Int, itemPosition: Int) -> Unit
    ) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = ModelQuestionAdapter(onExpand, onExplain, onSelect)
        recyclerView.addItemDecoration(DividerDecoration(R.drawable.div_h1_f2f2f2_pl10, true))
        // Adds 160 of space after the last row, as passed to LastItemSpacingDecoration.
        recyclerView.addItemDecoration(LastItemSpacingDecoration(160))

        data.observe(viewLifecycleOwner) {
            val adapter = recyclerView.adapter as ModelQuestionAdapter
            val adapterItemCount = adapter.itemCount

            // item數量相同, 且都已加入所有問題
            if (adapterItemCount == 0 && it.size == binding.progressBar.max) {
                // This covers the first emission that already holds every question, such as max 5
                // with 5 items: the whole list is shown at once.
                adapter.submitList(it)
                // Posting waits until the list is laid out, so the last position exists when the
                // scroll starts.
                recyclerView.post {
                    recyclerView.smoothScrollToPosition(binding.progressBar.max - 1)
                    binding.progressBar.progress = it.count()
                }
                return@observe
            }

            // item數量不相同, 有舊item
            if (adapterItemCount > 0 && it.count() > adapterItemCount && it.count() > 2) {
                // The list grew, for example from 3 to 4 items: it first scrolls to position 2,
                // the last old row. The new list is submitted only after that scroll stops, so the
                // added question appears below the row the user just saw.
                recyclerView.scrollToPositionThen(adapterItemCount - 1) {
                    (recyclerView.adapter as ModelQuestionAdapter).submitList(it)
                }
            } else {
                // Used for the first partial emission, for lists that shrank or kept their size,
                // and for lists of 2 or fewer items.
                adapter.submitList(it)
            }

            // With max 5, 3 items give progress 2, so the newest unanswered question is not
            // counted. 5 items give 5. An empty list or one longer than max leaves progress
            // unchanged.
            if (it.count() in 1 until binding.progressBar.max)
                binding.progressBar.progress = it.count() - 1
            else if (it.count() == binding.progressBar.max)
                binding.progressBar.progress = it.count()
        }
    }

    private fun RecyclerView.scrollToPositionThen(position: Int, done: () -> Unit) {
        val smoothScroller = object : LinearSmoothScroller(context) {

            // Aligns the top of the target row with the top of the list.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START

            override fun onStop() {
                super.onStop()
                // onStop runs when the scroll ends, whether it finished or was interrupted, so
                // done runs in both cases.
                done()
            }

            // 減慢捲動速度
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Multiplying the time per pixel by 5 makes the scroll five times slower.
                return super.calculateSpeedPerPixel(displayMetrics) * 5
            }

        }
        smoothScroller.targetPosition = position
        // If no layout manager is set, no scroll starts and done is never called.
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun bindLoading(loadingDialog: LoadingDialog, data: LiveData<Boolean>) {
        data.observe(viewLifecycleOwner) {
            loadingDialog.setVisible(it)
        }
    }

    private fun bindBottomSheet(dialog: BottomSheetDialog, data: LiveData<ExamExplanation>) {
        data.observe(viewLifecycleOwner) {
            // Each event inflates a new content view and replaces the previous one in the same
            // shared dialog.
            with(DialogQuestionnaireInfoBinding.inflate(dialog.layoutInflater)) {
                tvTitle.text = it.title
                tvMessage.text = it.message
                tvConfirm.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.setContentView(root)
            }
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(true)
            // The confirm text and taps outside the sheet both close it.
            dialog.show()
        }
    }

    private fun bindProgress(progressBar: QuestionnaireProgressBar, data: LiveData<Int>) {
        data.observe(viewLifecycleOwner) {
            progressBar.progress = it
        }
    }

    private fun bindAlert(builder: ConfirmDialogBuilder, data: LiveData<String>, onConfirm: () -> Unit) {
        data.observe(viewLifecycleOwner) {
            // The one shared builder is reconfigured for each alert. Confirming refreshes the exam
            // items through the callback passed in onViewCreated.
            builder.setMessage(it).setPositiveButton(R.string.btn_dialog_confirm) { _, _ -> onConfirm() }
                .setCancelable(true)
                .show()
                .setCanceledOnTouchOutside(true)
        }
    }

    private fun bindNetworkError(builder: ConfirmDialogBuilder, data: LiveData<Unit>) {
        data.observe(viewLifecycleOwner) {
            // The positive button only dismisses the dialog and makes no retry call.
            builder.setMessageRes(R.string.network_error_title)
                .setDetailRes(R.string.recycling_retry_error_message)
                .setPositiveButton(R.string.text_sure) { dialog, _ -> dialog.dismiss() }
                .setCancelable(true)
                .show()
                .setCanceledOnTouchOutside(true)
        }
    }

}
