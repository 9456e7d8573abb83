/*
 * Builds the navigation action to the recycling note screen, carrying one OrderSubmitParam. A
 * caller gets a NavDirections from the companion factory and passes it to a NavController, which
 * reads actionId and arguments. Each time the arguments getter is read, it packs the param into a
 * fresh Bundle under the key "orderSubmitParam".
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitParam
import com.dorviria.mobile.shoppingv2.android.R
import java.io.Serializable

abstract class NoteDirections private constructor() {
  public companion object {
    public fun toRecyclingNoteFragment(orderSubmitParam: OrderSubmitParam): NavDirections =
        ToRecyclingNoteFragment(orderSubmitParam)
  }

  private data class ToRecyclingNoteFragment(
    public val orderSubmitParam: OrderSubmitParam
  ) : NavDirections {
    override public val actionId: Int = R.id.to_recyclingNoteFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen from the declared class, not the instance, so Parcelable wins when
        // OrderSubmitParam implements both interfaces. If it implements neither, every read of
        // arguments throws.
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
  }
}
