package app.track2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.ui.theme2.MomoTheme
import com.google.android.material.transition.MaterialSharedAxis

/**
 * Hosts the add-or-modify track list screen as Compose content inside a ComposeView (the Kotlin
 * form of AddOrModifyTrackListFragment.java, decompiled Compose written as Java).
 */
class AddOrModifyTrackListFragment : HiltInjectedFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val forwardTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        val backwardTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        enterTransition = forwardTransition
        exitTransition = forwardTransition
        reenterTransition = backwardTransition
        returnTransition = backwardTransition
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.isTransitionGroup = true
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            MomoTheme {
                TrackListContent(this@AddOrModifyTrackListFragment, composeView)
            }
        }
        return composeView
    }

    companion object
}
