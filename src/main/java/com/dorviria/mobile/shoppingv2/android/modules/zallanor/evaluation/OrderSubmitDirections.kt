/*
 * Builds the navigation action to the recycling order-submit screen, carrying one
 * OrderSubmitResult. The private data class can only be made through the companion factory. The
 * navigation library reads actionId and arguments from it, and the getter wraps the result in a
 * new Bundle under "orderSubmitResult" on every read.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitResult
import com.dorviria.mobile.shoppingv2.android.R
import java.io.Serializable

abstract class OrderSubmitDirections private constructor() {
  public companion object {
    public fun toRecyclingOrderSubmitFragment(orderSubmitResult: OrderSubmitResult):
        NavDirections = ToRecyclingOrderSubmitFragment(orderSubmitResult)
  }

  private data class ToRecyclingOrderSubmitFragment(
    public val orderSubmitResult: OrderSubmitResult
  ) : NavDirections {
    override public val actionId: Int = R.id.to_recyclingOrderSubmitFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both goes in as a
        // Parcelable. The key string has to match whatever the destination reads, or the argument
        // will be missing there.
        if (Parcelable::class.java.isAssignableFrom(OrderSubmitResult::class.java)) {
          result.putParcelable("orderSubmitResult", this.orderSubmitResult as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderSubmitResult::class.java)) {
          result.putSerializable("orderSubmitResult", this.orderSubmitResult as Serializable)
        } else {
          throw UnsupportedOperationException(OrderSubmitResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
