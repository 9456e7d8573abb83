package com.dorviria.mobile.shoppingv2.android

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Directions of nav_checkout_auth's global action to_updateStateDialogFragment (the identity check's last step,
 * UpdateStateDialogFragment), with the binding state to send as its updatedState argument.
 */
class CheckoutNavigation private constructor() {

    fun create(updatedState: String): NavDirections = ToUpdateState(R.id.to_updateStateDialogFragment, updatedState)

    companion object {
        @JvmField
        val instance = CheckoutNavigation()
    }
}

/** A global action to an update-state step, with its updatedState argument. */
internal data class ToUpdateState(override val actionId: Int, val updatedState: String) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply { putString("updatedState", updatedState) }
}
