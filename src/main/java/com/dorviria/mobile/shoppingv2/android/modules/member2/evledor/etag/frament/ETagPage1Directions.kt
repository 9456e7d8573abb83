/*
 * Builds the navigation action that goes from the first ETag page to the second and carries a
 * UUIDInfo and a UUIDArg. Callers get the action from the factory as NavDirections. Each read of
 * arguments builds a new Bundle, picking putParcelable or putSerializable for each value by a type
 * check on its class. Equality and hashing compare the two carried values, so two actions built
 * from equal data are equal.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.UUIDArg
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.UUIDInfo
import java.io.Serializable

/**
 * The private constructor stops anyone creating this class, so it is used only through its
 * companion factory and nested action class.
 */
abstract class ETagPage1Directions private constructor() {

    companion object ETagPage1DirectionsFactory {

        fun createETagPage1ToPage2Action(uuidInfo: UUIDInfo, uuidArg: UUIDArg): NavDirections =
            ETagPage1ToPage2Action(uuidInfo, uuidArg)

    }

    class ETagPage1ToPage2Action(
        val uuidInfo: UUIDInfo,
        val uuidArg: UUIDArg
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_ETagPage1Fragment_to_ETagPage2Fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check looks at the declared class, not the instance, and tests Parcelable first,
            // so a type that implements both interfaces is stored as a Parcelable; UUIDInfo
            // implements Parcelable, so putParcelable runs.
            if (Parcelable::class.java.isAssignableFrom(UUIDInfo::class.java)) {
                result.putParcelable("uuidInfo", uuidInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UUIDInfo::class.java)) {
                result.putSerializable("uuidInfo", uuidInfo as Serializable)
            } else {
                // This exception is thrown when arguments is read, not when the action is built.
                throw UnsupportedOperationException(UUIDInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(UUIDArg::class.java)) {
                result.putParcelable("uuidArg", uuidArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UUIDArg::class.java)) {
                result.putSerializable("uuidArg", uuidArg as Serializable)
            } else {
                throw UnsupportedOperationException(UUIDArg::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ETagPage1ToPage2Action) {
                return false
            }
            if (uuidInfo != other.uuidInfo)
                return false
            if (uuidArg != other.uuidArg)
                return false

            return true
        }

        override fun hashCode(): Int {
            var result = uuidInfo.hashCode()
            // The two hashes are combined as 31 times the first plus the second; for example,
            // hashes 2 and 5 give 67.
            result = 31 * result + uuidArg.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionETagPage1FragmentToETagPage2Fragment(uuidInfo=$uuidInfo, uuidArg=$uuidArg)"
        }
    }
}
