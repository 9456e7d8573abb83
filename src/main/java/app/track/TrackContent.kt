/*
 * Stacks two fading blocks: the main extra button shown while isDialogShown holds, and the goods
 * modify button shown while loading is visible. Each block reports its layout position to the list
 * state under a different slot.
 */
package app.track

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.navigation.NavController

data class TrackContent(
    private val listState: ListScreenState,
    private val dialogState: State<TrackUiState>,
    private val uiState: TrackUiState,
    private val callbacks: TrackUiEvent,
    private val analytics: TrackAnalytics,
    private val navState: MutableState<NavController?>,
    private val loadingState: State<TrackUiState>,
    private val editorState: State<TrackUiState>
) {
    @Composable
    fun render() {
        // The position here is stored as top-bar coordinates through TrackLayoutForwarder.
        AnimatedVisibility(
            visible = TrackLegacyContent.isDialogShown(dialogState),
            modifier = Modifier.onGloballyPositioned(TrackLayoutForwarder(listState)),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Passes the uiState snapshot, so the button's flags refresh only when this object is
            // rebuilt.
            with(AnimatedTrackContent(uiState, callbacks, analytics, navState)) { render() }
        }

        // The position here is stored as tab coordinates through TrackLayoutListener.
        AnimatedVisibility(
            visible = TrackLegacyContent.isLoadingVisible(loadingState),
            modifier = Modifier.onGloballyPositioned(TrackLayoutListener(listState)),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            with(AnimatedModifyContent(uiState, callbacks, analytics, editorState)) { render() }
        }
    }
}
