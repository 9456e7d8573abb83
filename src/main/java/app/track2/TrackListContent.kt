package app.track2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.Navigation
import ads.AnalyticsTracker
import analytics3.AnalyticsTracker.TrackAction
import alarm.ContextUtils
import app.track.AddOrModifyTrackListAnalytics
import app.track.AddOrModifyTrackListScreen
import app.track.AddOrModifyTrackListScreenEvents
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.track.AddOrModifyTrackListViewModel
import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityViewModel
import resources.FragmentResourceUtils

/**
 * The add / rename list screen's content (the Kotlin form of TrackListContent.java, decompiled
 * Compose, and of its function references and lambdas in this package): the screen's own view
 * model and the activity's shared one, their methods wired into the screen's events, the way back
 * to the track page (which is told to reload), and the two analytics callbacks.
 */
@Composable
fun TrackListContent(fragment: AddOrModifyTrackListFragment, composeView: ComposeView) {
    val trackListViewModel: AddOrModifyTrackListViewModel = viewModel()
    val activity = ContextUtils.findActivity(LocalContext.current)!!
    val trackActivityViewModel: TrackActivityViewModel = viewModel(activity)
    val uiState = trackListViewModel.currentUiState
    val events = AddOrModifyTrackListScreenEvents(
        trackListViewModel::onTextChanged,
        trackListViewModel::saveTrackList,
        trackListViewModel::onSubmitClick,
        trackListViewModel::onDismiss,
        trackActivityViewModel::showSnackbar,
        trackActivityViewModel::showUiMessage,
        trackActivityViewModel::setShowMsg,
        { navigateToTrackMain(composeView) },
        { navigateToTrackMain(composeView) },
        { title: String -> onTitleSubmitted(composeView, title) },
    )
    val onModifyName = remember(fragment) { { logListEvent(fragment, R.string.track_name_your_list_modify_button, R.string.track_edit_list_name) } }
    val onDeleteList = remember(fragment) { { logListEvent(fragment, R.string.track_delete_list, null) } }
    AddOrModifyTrackListScreen(uiState, events, AddOrModifyTrackListAnalytics(onModifyName, onDeleteList))
}

/** Back to the track page, which is told to reload its data. */
private fun navigateToTrackMain(composeView: ComposeView) {
    val navController = Navigation.findNavController(composeView)
    navController.getBackStackEntry(TrackRoute.TRACK_MAIN.pathTemplate()).savedStateHandle["refreshData"] = true
    navController.popBackStack(TrackRoute.TRACK_MAIN.pathTemplate(), false, false)
}

/** A renamed list: the track page reloads, the page before this one takes the new title, and this page closes. */
private fun onTitleSubmitted(composeView: ComposeView, title: String) {
    val navController = Navigation.findNavController(composeView)
    navController.getBackStackEntry(TrackRoute.TRACK_MAIN.pathTemplate()).savedStateHandle["refreshData"] = true
    navController.previousBackStackEntry?.arguments?.putString("listTitle", title)
    navController.popBackStack()
}

/** The wish list's event for a list's rename or delete: "goods inside-rename list-<button>". */
private fun logListEvent(fragment: AddOrModifyTrackListFragment, buttonRes: Int, catRes: Int?) {
    val context = fragment.requireContext()
    AnalyticsTracker.trackSubLocation(
        FragmentResourceUtils.getString(context, R.string.ga_label_tracelist),
        catRes?.let { FragmentResourceUtils.getString(context, it) } ?: "",
        "",
        Pair(
            null,
            FragmentResourceUtils.getString(context, R.string.ev_track_inner_goods) + "-" +
                FragmentResourceUtils.getString(context, R.string.track_edit_list_name) + "-" +
                FragmentResourceUtils.getString(context, buttonRes)
        ),
        emptyList(),
        TrackAction.BtnClick,
        "",
    )
}
