package com.dorviria.mobile.shoppingv2.android

import androidx.navigation.NavDirections

/**
 * Directions of the binding process's global action to_updateStateFragment (UpdateStateFragment), with the
 * binding state to send as its updatedState argument.
 */
class AuthNavigation private constructor() {

    fun create(updatedState: String): NavDirections = ToUpdateState(R.id.to_updateStateFragment, updatedState)

    companion object {
        @JvmField
        val instance = AuthNavigation()
    }
}
