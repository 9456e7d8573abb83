/*
 * Shows a list of questions, each row holding its own nested list of options backed by an
 * OptionItemAdapter. Taps on a row, on its annotation and on one of its options are forwarded with
 * the row's adapter position; an option selection also adds the option's position. The option pool
 * of the first created holder is stored and given to every later holder, so option rows are
 * recycled across questions. Payload binds update only the expanded state (a Boolean payload) or
 * the option list (a List payload).
 */
package shop.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.QuestionOptionBinding
import com.dorviria.mobile.shoppingv2.android.R
import androidx.recyclerview.widget.DiffUtil
import util.ViewUtils.gone
import util.ViewUtils.invisible
import util.ViewUtils.visible

internal class QuestionAdapter(
    private val expandCallback: (Int) -> Unit,
    private val explanationCallback: (Int) -> Unit,
    private val optionSelectedCallback: (Int, Int) -> Unit
) : ListAdapter<QuestionItem, QuestionAdapter.QuestionViewHolder>(
    QuestionItem.QuestionDiffCallback() as DiffUtil.ItemCallback<QuestionItem>
) {
    // Option lists of all questions share one view pool
    private var sharedPool: RecyclerView.RecycledViewPool? = null

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // The row at itemCount - 1 counts as last, which turns off its expand tap and hides its
        // arrow. For example, with 5 questions the row at position 4 is last.
        holder.bind(getItem(position), position == itemCount - 1)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is checked. A payload of any other type leaves the row
            // unchanged.
            when (val payload = payloads[0]) {
                is Boolean -> {
                    holder.setExpanded(payload)
                }

                is List<*> -> {
                    holder.setOptions(payload as List<OptionItem>)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder =
        QuestionViewHolder(
            parent,
            sharedPool,
            expandCallback,
            explanationCallback,
            optionSelectedCallback
        ).also {
            // Reassigning after every creation keeps the same pool, because each later holder was
            // given that pool and adopted it.
            sharedPool = it.getOptionsPool()
        }

    internal class QuestionViewHolder(
        parent: ViewGroup,
        recycledViewPool: RecyclerView.RecycledViewPool?,
        onExpand: (Int) -> Unit,
        onClickExplanation: (Int) -> Unit,
        onOptionSelected: (Int, Int) -> Unit
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.vh_question_item, parent, false)
    ) {
        private val binding = QuestionOptionBinding.bind(itemView)
        private var expandable = false
        private var hasAnnotation = false

        init {
            // These listeners are set once per holder and read bindingAdapterPosition when tapped,
            // so binding a new question does not need to reset them.
            itemView.setOnClickListener {
                if (expandable) {
                    onExpand(bindingAdapterPosition)
                }
            }

            binding.tvAnnotation.setOnClickListener {
                onClickExplanation(bindingAdapterPosition)
            }

            binding.rvOptions
                .apply {
                    layoutManager = LinearLayoutManager(parent.context)
                    recycledViewPool?.let {
                        setRecycledViewPool(it)
                    }
                    adapter =
                        OptionItemAdapter {
                            // Combines the question row's current position with the option
                            // position reported by the nested OptionItemAdapter.
                            onOptionSelected(this@QuestionViewHolder.bindingAdapterPosition, it)
                        }
                }
        }

        fun setOptions(data: List<OptionItem>) {
            (binding.rvOptions.adapter as OptionItemAdapter).apply {
                submitList(data)
            }
        }

        fun bind(question: QuestionItem, isLast: Boolean) {
            // The last question cannot be expanded
            expandable = !isLast
            when (expandable) {
                true -> {
                    visible(binding.ivIcon)
                }

                else -> {
                    invisible(binding.ivIcon)
                }
            }

            binding.run {
                tvName.text = question.title
                // Numbers start from 1: position 0 shows "1." and position 2 shows "3.".
                tvItem.text = "%d.".format(bindingAdapterPosition+1)
                // The collapsed answer shows the name of the first selected option, or nothing
                // when no option is selected.
                tvAnswer.text = (question.options as List<OptionItem>).find { it.isSelected }?.name
                tvAnnotation.text = question.explanation
            }
            // Must be set before the setExpanded call below, which reads it to decide whether the
            // annotation is shown.
            hasAnnotation = question.explanation != null

            setOptions(question.options as List<OptionItem>)
            setExpanded(question.isExpanded)
        }

        fun getOptionsPool(): RecyclerView.RecycledViewPool {
            return binding.rvOptions.recycledViewPool
        }

        /**
         * Expanded shows the options, the up arrow and the annotation when one exists. Collapsed
         * shows the chosen answer with the down arrow and always hides the annotation.
         */
        fun setExpanded(expanded: Boolean) {
            when (expanded) {
                true -> {
                    visible(binding.rvOptions)
                    gone(binding.tvAnswer)
                    binding.ivIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_bbbbbb_24dp)
                    when (hasAnnotation) {
                        true -> {
                            visible(binding.tvAnnotation)
                        }

                        else -> {
                            gone(binding.tvAnnotation)
                        }
                    }
                }

                else -> {
                    gone(binding.rvOptions)
                    visible(binding.tvAnswer)
                    binding.ivIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_bbbbbb_24dp)
                    gone(binding.tvAnnotation)
                }
            }
        }
    }
}
