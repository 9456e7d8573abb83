/*
 * Builds navigation directions that carry one OrderSubmitParam along the
 * R.id.to_recyclingUserInfoFragment action. The companion's create wraps the value in
 * ToRecyclingUserInfoAction, and the navigation framework reads its actionId and arguments.
 */
package app.recycling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitParam
import com.dorviria.mobile.shoppingv2.android.R
import java.io.Serializable

abstract class RecyclingDirections {
    data class ToRecyclingUserInfoAction(

        val orderSubmitParam: OrderSubmitParam
    ) : NavDirections {
        /**
         * A new Bundle is built on each read, with the value stored under the key
         * "orderSubmitParam".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class, not the instance, and Parcelable is
                // tried first, so a type implementing both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(OrderSubmitParam::class.java)) {
                    result.putParcelable("orderSubmitParam", this.orderSubmitParam as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrderSubmitParam::class.java)) {
                    result.putSerializable("orderSubmitParam", this.orderSubmitParam as Serializable)
                } else {
                    throw UnsupportedOperationException(OrderSubmitParam::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override val actionId: Int = R.id.to_recyclingUserInfoFragment

        override fun toString(): String = "ToRecyclingUserInfoFragment(orderSubmitParam=$orderSubmitParam)"
    }

    companion object {
        fun create(orderSubmitParam: OrderSubmitParam): NavDirections = ToRecyclingUserInfoAction(orderSubmitParam)
    }
}
