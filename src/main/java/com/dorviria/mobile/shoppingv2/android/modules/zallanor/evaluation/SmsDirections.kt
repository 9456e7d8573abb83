/*
 * Defines two navigation actions. One goes to a recycling SMS screen and carries an
 * OrderSubmitParam; the other goes to a user service screen and carries a URL string. Each is a
 * private data class made only through the companion factories. Each arguments getter builds a new
 * Bundle on every read.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitParam
import com.dorviria.mobile.shoppingv2.android.R
import java.io.Serializable

abstract class SmsDirections private constructor() {
  public companion object {
    public fun toRecyclingSmsFragment(orderSubmitParam: OrderSubmitParam): NavDirections =
        ToRecyclingSmsFragment(orderSubmitParam)

    public fun toRecyclingUserServiceFragment(serviceUrl: String): NavDirections =
        ToRecyclingUserServiceFragment(serviceUrl)
  }

  private data class ToRecyclingSmsFragment(
    public val orderSubmitParam: OrderSubmitParam
  ) : NavDirections {
    override public val actionId: Int = R.id.to_recyclingSmsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The class check uses the declared type, so the outcome is the same for every instance.
        // If the type is neither Parcelable nor Serializable, every navigation with this action
        // throws.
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

  private data class ToRecyclingUserServiceFragment(
    public val serviceUrl: String
  ) : NavDirections {
    override public val actionId: Int = R.id.to_recyclingUserServiceFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // A String needs no type check, so it goes straight into the Bundle under "serviceUrl".
        result.putString("serviceUrl", this.serviceUrl)
        return result
      }
  }
}
