/*
 * Builds navigation actions to the receive-detail and send-detail screens, each carrying an
 * EnvelopeDetailParam and an integer tab type. Callers obtain a NavDirections from the companion
 * factories; navigation then reads its actionId and arguments Bundle. The two action classes
 * differ only in their action id and the Bundle key for the param.
 */
package com.dorviria.mobile.shoppingv2.android

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeDetailParam
import java.io.Serializable

/**
 * The private constructor leaves this type only as a holder for the factories and nested action
 * classes.
 */
public abstract class EnvelopeDirections private constructor() {
  public companion object {
    public fun actionReceiveDetail(receiveDetail: EnvelopeDetailParam, tabType: Int): NavDirections
        = ActionGlobalReceiveDetailFragment(receiveDetail, tabType)

    public fun actionSendDetail(sendDetail: EnvelopeDetailParam, tabType: Int): NavDirections =
        ActionGlobalSendDetailFragment(sendDetail, tabType)
  }

  public data class ActionGlobalReceiveDetailFragment(
    public val receiveDetail: EnvelopeDetailParam,
    public val tabType: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_receiveDetailFragment

    public override val arguments: Bundle
      get() {
        // Each read of arguments builds a fresh Bundle from the current fields.
        val result = Bundle()
        // The check is made on the declared class, not the instance. If EnvelopeDetailParam
        // implements neither interface, reading arguments throws instead of producing a Bundle.
        if (Parcelable::class.java.isAssignableFrom(EnvelopeDetailParam::class.java)) {
          result.putParcelable("receiveDetail", this.receiveDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnvelopeDetailParam::class.java)) {
          result.putSerializable("receiveDetail", this.receiveDetail as Serializable)
        } else {
          throw UnsupportedOperationException(EnvelopeDetailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("tabType", this.tabType)
        return result
      }
  }

  public data class ActionGlobalSendDetailFragment(
    public val sendDetail: EnvelopeDetailParam,
    public val tabType: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_sendDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same storage choice as the receive action, but under the key "sendDetail".
        if (Parcelable::class.java.isAssignableFrom(EnvelopeDetailParam::class.java)) {
          result.putParcelable("sendDetail", this.sendDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnvelopeDetailParam::class.java)) {
          result.putSerializable("sendDetail", this.sendDetail as Serializable)
        } else {
          throw UnsupportedOperationException(EnvelopeDetailParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("tabType", this.tabType)
        return result
      }
  }
}
