/*
 * Adapts a view-binding callback so that invoking it with the inflated binding takes the
 * NavController from the NavHostFragment in navHostView. It stores that controller in the shared
 * state that the track composables read.
 */
package app.track

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.TrackNavHostBinding

private class NavHostBindingLambda(
    private val navControllerState: MutableState<NavController?>
) : (TrackNavHostBinding) -> Unit {
    override fun invoke(binding: TrackNavHostBinding) {
        bindFragment(binding)
    }

    fun bindFragment(binding: TrackNavHostBinding) {
        TrackStateHelper.writeNavController(navControllerState, binding.navHostView.getFragment<NavHostFragment>().navController)
    }
}
