package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.mobile.domain.data.model.evledor.telfeepay.AlsaTraPaySearchResult
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The telecom bills found by the search, one row each with its month, amount and due date; the
 * row whose itemSelect is set shows as chosen. A tap reports the row's position, and the caller
 * moves the selection and hands the list back through [updateList].
 */
class AlsaTraAdapter(
    private var bills: List<AlsaTraPaySearchResult.ResultData>,
    private val listener: OnItemSelectListener
) : RecyclerView.Adapter<AlsaTraAdapter.BillViewHolder>() {

    interface OnItemSelectListener {
        fun onItemSelected(position: Int)
    }

    fun updateList(list: List<AlsaTraPaySearchResult.ResultData>) {
        bills = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder =
        BillViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tel_fee_pay_bill_item, parent, false))

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val bill = bills[position]
        holder.select.isChecked = bill.itemSelect
        holder.title.text = bill.paymentTitle.orEmpty()
        holder.month.text = bill.billDateFmt.orEmpty()
        holder.price.text = bill.paymentPrice.orEmpty()
        holder.deadline.text = bill.payExpDateFmt.orEmpty()
        holder.itemView.setOnClickListener { listener.onItemSelected(holder.bindingAdapterPosition) }
        holder.select.setOnClickListener { listener.onItemSelected(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = bills.size

    class BillViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val select: RadioButton = view.findViewById(R.id.radioBillSelect)
        val title: TextView = view.findViewById(R.id.txtBillTitle)
        val month: TextView = view.findViewById(R.id.txtBillMonth)
        val price: TextView = view.findViewById(R.id.txtBillPrice)
        val deadline: TextView = view.findViewById(R.id.txtBillDeadline)
    }
}
