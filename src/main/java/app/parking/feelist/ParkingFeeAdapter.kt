/*
 * Lists parking fee auto payment cards. Each item's viewType picks either the normal status card
 * or the binding failure card, and both are bound with the ParkingFeeWrapper at that position.
 * Callers set the three callbacks through the setters and then push data with updatePaymentList,
 * which replaces the list and redraws every row. The callbacks are read when a holder is created,
 * so a setter called after holders exist does not reach those holders.
 */
package app.parking.feelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ParkingCardBinding
import app.binding.ParkingCardFailBinding
import app.list.LimitProvider
import app.parking.ui.ParkingBindViewHolder
import app.parking.ui.ParkingStatusViewHolder
import app.search.text.BaseViewHolder
import vehicle.ApplyStatus

class ParkingFeeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The three NoOp objects are the starting value of each callback field, so holders can be
     * built before any setter runs. Each invoke forwards to a method that returns Unit.
     */
    object NoOpPrimaryActionListener : (String, String) -> Unit {
        override fun invoke(primary: String, secondary: String) = onAction(primary, secondary)
        fun onAction(primary: String, secondary: String) = Unit
    }

    object NoOpSecondaryActionListener : (String, String) -> Unit {
        override fun invoke(primary: String, secondary: String) = onAction(primary, secondary)
        fun onAction(primary: String, secondary: String) = Unit
    }

    object NoOpPaymentChangeListener : (ApplyStatus, String, List<*>) -> Unit {
        override fun invoke(status: ApplyStatus, value: String, secondary: List<*>) =
            onChange(status, value, secondary)

        fun onChange(status: ApplyStatus, value: String, secondary: List<*>) = Unit
    }

    private var paymentList = emptyList<Any>()
    private var primaryActionListener: (String, String) -> Unit = NoOpPrimaryActionListener
    private var secondaryActionListener: (String, String) -> Unit = NoOpSecondaryActionListener
    private var paymentChangeListener: (ApplyStatus, String, List<*>) -> Unit =
        NoOpPaymentChangeListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseViewHolder<*>, position)
    }

    /**
     * Both holder kinds take a ParkingFeeWrapper, so every item must be one. Holders of any other
     * class, such as PlaceholderViewHolder, stay unbound.
     */
    fun bindItem(holder: BaseViewHolder<*>, position: Int) {
        if (holder is ParkingStatusViewHolder)
            holder.bind(position, paymentList[position] as ParkingFeeWrapper)
        else if (holder is ParkingBindViewHolder)
            holder.bind(position, paymentList[position] as ParkingFeeWrapper)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // toFeeWrappers assigns this type when a binding status matches
            // ApplyStatus.Failure.code. It gets the fail card with only the payment change
            // callback, while Int.MAX_VALUE gets the normal card with all three callbacks.
            Int.MAX_VALUE - 1 -> ParkingBindViewHolder(
                ParkingCardFailBinding.inflate(inflater, parent, false),paymentChangeListener
            )

            Int.MAX_VALUE -> ParkingStatusViewHolder(
                ParkingCardBinding.inflate(inflater, parent, false),
                primaryActionListener,
                secondaryActionListener,

                paymentChangeListener,
            )

            else -> PlaceholderViewHolder(View(parent.context))
        }
    }

    fun setPaymentChangeListener(listener: (ApplyStatus, String, List<*>) -> Unit) {
        paymentChangeListener = listener
    }


    fun setPrimaryActionListener(listener: (String, String) -> Unit) {
        primaryActionListener = listener
    }

    fun setSecondaryActionListener(listener: (String, String) -> Unit) {
        secondaryActionListener = listener
    }

    /**
     * The adapter keeps the caller's list reference itself and replaces any previous list.
     */
    fun updatePaymentList(paymentList: List<Any>) {
        this.paymentList = paymentList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return paymentList.size
    }

    /**
     * Items must be ParkingListItem here, even though bindItem casts them to ParkingFeeWrapper.
     */
    override fun getItemViewType(position: Int): Int {
        return (paymentList[position] as ParkingListItem).viewType
    }

    class PlaceholderViewHolder(itemView: View) : app.search.text.BaseViewHolder<LimitProvider>(itemView) {
        // Unknown view types show an empty view with nothing to bind
        override fun bind(position: Int, t: LimitProvider) {
        }
    }
}
