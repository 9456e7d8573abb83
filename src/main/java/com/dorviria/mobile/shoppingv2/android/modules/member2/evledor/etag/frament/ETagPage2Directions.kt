package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.DorneLixInfo
import java.io.Serializable

abstract class ETagPage2Directions private constructor() {
    companion object ETagPage2DirectionsFactory {
        fun createETagPage2ToPage3Action(dorneLixInfo: DorneLixInfo): NavDirections =
            ETagPage2ToPage3Action(dorneLixInfo)
    }

    class ETagPage2ToPage3Action(
        val dorneLixInfo: DorneLixInfo
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_ETagPage2Fragment_to_ETagPage3Fragment

        /**
         * The casts in branches that do not apply to DorneLixInfo draw a cast warning; the runtime
         * type check decides which cast actually runs.
         */
        @Suppress("Cast_never_succeeds")
        override val arguments: Bundle get() = Bundle().apply {
            // DorneLixInfo implements Parcelable, so it is stored with putParcelable under the key
            // "dorneLixInfo"; the other branches apply only if that changes.
            if (Parcelable::class.java.isAssignableFrom(DorneLixInfo::class.java)) {
                putParcelable("dorneLixInfo", dorneLixInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DorneLixInfo::class.java)) {
                putSerializable("dorneLixInfo", dorneLixInfo as Serializable)
            } else {
                throw UnsupportedOperationException(DorneLixInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        /**
         * Equality and hashCode both depend only on dorneLixInfo.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ETagPage2ToPage3Action) return false

            if (dorneLixInfo != other.dorneLixInfo) return false

            return true
        }

        override fun hashCode() = dorneLixInfo.hashCode()

        override fun toString(): String {
            return "ActionETagPage2FragmentToETagPage3Fragment(dorneLixInfo=$dorneLixInfo)"
        }
    }
}
