/*
 * Shows two pages, each holding a vertical list of receipts in its own inner ReceiptListAdapter;
 * page 0 gets the printed message and page 1 the unprinted one. setData and setTermDeadLine only
 * store values. A full bind hands them to DeadlineHolder.setup, which builds a fresh inner
 * adapter. insertData instead sends a list as a change payload, which reaches showData and
 * refreshes the existing inner adapter.
 */
package renretro

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.ReceiptPrintedInfoBinding
import state.ListItem as IReceipt
import util.ViewUtils
import app.view.hide

class ReceiptDeadlineAdapter : RecyclerView.Adapter<ReceiptDeadlineAdapter.DeadlineHolder>() {
    private val items = mutableListOf<IReceipt>()
    private var termDeadLine = ""
    /**
     * Fixed at two whatever items holds, so both pages exist even with no data.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun onBindViewHolder(holder: DeadlineHolder, i: Int) {
        bindItem(holder, i)
    }

    override fun onBindViewHolder(holder: DeadlineHolder, i: Int, payloads: MutableList<Any>) {
        bindItemWithPayloads(holder, i, payloads)
    }

    /**
     * Both pages receive the same stored items list; nothing here splits it by position.
     */
    fun bindItem(holder: DeadlineHolder, i: Int) {
        holder.setup(items, termDeadLine)
    }

    fun bindItemWithPayloads(holder: DeadlineHolder, i: Int, payloads: MutableList<Any>) {
        // With no payload, RecyclerView.Adapter's default overload calls the two-argument
        // onBindViewHolder, which leads to bindItem and setup. If a change arrives without its
        // payload, the page is rebuilt from items, not from the list given to insertData.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, i, payloads)
        } else
            holder.showData(payloads[0] as List<IReceipt>, termDeadLine)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): DeadlineHolder {
        return DeadlineHolder(
            ReceiptPrintedInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class DeadlineHolder(val binding: ReceiptPrintedInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The last list passed to showData, readable from outside but set only there.
         */
        var datas: List<IReceipt> = listOf()
            private set

        /**
         * Each full bind replaces the layout manager and the inner adapter, dropping the previous
         * inner adapter's rows.
         */
        fun setup(datas: List<IReceipt>, deadLine: String) {
            binding.receipts.apply {
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
                adapter = ReceiptListAdapter()
            }
            showData(datas, deadLine)
        }

        fun showData(data: List<IReceipt>, deadLine: String) {
            datas = data
            // Passing the empty list to the inner adapter clears rows left from an earlier bind.
            if (data.isEmpty()) {
                (binding.receipts.adapter as? ReceiptListAdapter)?.setData(data)
                // the first page shows printed receipts, the second unprinted ones
                if (bindingAdapterPosition == 0) {
                    if (data.isEmpty()) {
                        binding.errorView.apply {
                            setMsgBold()
                            subTitleSize(13f)
                            // The printed page shows no subtitle, only the title and icon.
                            setError(
                                ViewUtils.getString(
                                    itemView.context,
                                    R.string.receipt_error_type_printed
                                ), "", R.drawable.ic_receipt_printed, 15F
                            )
                        }
                    }
                } else {
                    // This branch runs for position 1, and also for NO_POSITION (-1), which
                    // bindingAdapterPosition returns when the holder is not bound.
                    if (data.isEmpty()) {
                        binding.errorView.apply {
                            setMsgBold()
                            subTitleSize(13f)
                            // The deadline is substituted into the format string, and the result
                            // is parsed as HTML and flattened to plain text, so tags in the
                            // resource are dropped.
                            setError(
                                ViewUtils.getString(
                                    itemView.context,
                                    R.string.receipt_error_type_unprinted
                                ),
                                Html.fromHtml(
                                    String.format(
                                        ViewUtils.getString(
                                            itemView.context,
                                            R.string.receipt_error_type_deadline_msg
                                        ), deadLine
                                    )
                                ).toString(),
                                R.drawable.ic_receipt_unprinted,
                                15F)
                        }
                    }
                }
            } else {
                // With data present, the error view is hidden before the inner list is filled.
                binding.errorView.hide()
                (binding.receipts.adapter as? ReceiptListAdapter)?.apply {
                    setData(data)
                }
            }
        }
    }

    /**
     * Stored only, without a notify call, so the new text appears on the next full or payload
     * bind.
     */
    fun setTermDeadLine(termDeadLine: String) {
        this.termDeadLine = termDeadLine
    }

    /**
     * For example, insertData(1, list) triggers notifyItemChanged(1, list), so page 1 runs
     * showData(list, termDeadLine). The stored items list is left unchanged.
     */
    fun insertData(i: Int, data: List<IReceipt>) {
        notifyItemChanged(i, data)
    }

    /**
     * No notify call here, so the pages show the new list only when they are next bound.
     */
    fun setData(data: List<IReceipt>) {
        items.clear()
        items.addAll(data)
    }
}
