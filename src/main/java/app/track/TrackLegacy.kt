/*
 * Draws the track screen in Compose around a fragment-based navigation host: a bottom sheet for
 * choosing lists, a scaffold whose bars depend on the current destination and on edit mode, and
 * dialogs and a snackbar picked from the state. State flows in through uiState, and user actions
 * go out through the uiEvent callbacks and the analytics callbacks. The NavController comes from
 * the NavHostFragment that AndroidView inflates and is kept in remembered state. Once it is set,
 * effects build the graph and collect back stack entries to derive the route and list arguments.
 * Until then, navigation from the top bar does nothing.
 */
package app.track

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.viewinterop.AndroidView
import android.view.LayoutInflater
import app.binding.TrackNavHostBinding
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.MomoSnackbar
import com.dorviria.mobile.shoppingv2.android.compose.momoTextButtonColors
import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityViewModel
import app.action.UiMessage
import tracking.EventTracker
import extensions.getString
import app.ui.theme2.actionText
import app.ui.theme2.MomoTheme
import app.track2.TrackRoute
import app.track2.TrackTab

/**
 * Shows a cancel label while editing and a select label otherwise; the one callback both enters
 * and leaves edit mode, so the caller decides what a click means.
 */
@Composable
private fun GoodsExtraButton(isEditing: Boolean, onEditClick: () -> Unit) {
    val title = if (isEditing) {
        stringResource(R.string.text_cancel)
    } else {
        stringResource(R.string.text_select)
    }

    Text(
        title,
        color = MomoTheme.colors.actionText,
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false, radius = 24.dp),
            onClick = onEditClick
        )
    )
}

/**
 * The label is always the new-list text, but a click branches on isEditing: while editing it calls
 * onLongPressEditClick, otherwise it starts the new-list flow.
 */
@Composable
private fun MainExtraButton(
    isEditing: Boolean,
    onLongPressEditClick: () -> Unit,
    onNavigateToTrackNewList: () -> Unit
) {
    Text(
        stringResource(R.string.track_new_list),
        color = MomoTheme.colors.actionText,
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false, radius = 24.dp)
        ) {
            if (isEditing) {
                onLongPressEditClick()
            } else {
                onNavigateToTrackNewList()
            }
        }
    )
}

@ExperimentalMaterialApi
@Composable
fun TrackLegacy(
    uiState: TrackUiState,
    uiEvent: TrackUiEvent,
    analytics: TrackAnalytics
) {
    // confirmValueChange returns true, so no sheet transition is ever vetoed; a change to Hidden
    // also reports onDismissSheet so the model can clear its show flag. skipHalfExpanded limits
    // the sheet to Hidden and Expanded.
    val modalSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) {
                uiEvent.onDismissSheet()
            }
            true
        },
        skipHalfExpanded = true
    )

    ModalBottomSheetLayout(
        sheetState = modalSheetState,
        sheetContent = {
            TrackListChooser(
                modifier = Modifier.fillMaxWidth(),
                list = uiState.addableTrackList,
                onItemClick = uiEvent.onCheckedChange,
                onAddClick = {
                    analytics.onAddToListClicked()
                    uiEvent.onAddClick()
                },
                resetKey = uiState.showAddableTrackListSheet
            )
        },
        sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    ) {
        // Keyed on the flag, this effect restarts on every flip, cancelling any show or hide
        // animation still running; on first composition with the flag false it calls hide on an
        // already hidden sheet.
        LaunchedEffect(uiState.showAddableTrackListSheet) {
            if (uiState.showAddableTrackListSheet) {
                modalSheetState.show()
            } else {
                modalSheetState.hide()
            }
        }

        // Stays null until the AndroidView factory below inflates the host; being remembered
        // state, setting it recomposes readers and restarts effects keyed on it.
        var navController by remember { mutableStateOf<NavController?>(null) }
        var currentDestination by remember { mutableStateOf<NavDestination?>(null) }
        // The list page's title and id are its route's arguments (listTitle, listId).
        var currentArgs by remember { mutableStateOf<ListArgs?>(null) }
        // When the controller goes from null to set, this effect restarts and collects the back
        // stack for as long as it stays in composition; each new entry replaces both the
        // destination and the parsed list arguments.
        LaunchedEffect(navController) {
            navController?.currentBackStackEntryFlow?.collect {
                currentDestination = it.destination
                currentArgs = ListArgs(it)
            }
        }
        // Before any entry is collected the route is an empty string, so isMainPage is false and
        // the top bar shows the select button.
        val currentRoute by remember { derivedStateOf { currentDestination?.route.orEmpty() } }
        val isMainPage by remember { derivedStateOf { currentRoute == TrackRoute.TRACK_MAIN.pathTemplate() } }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = if (currentRoute == TrackRoute.TRACK_GOODS.pathTemplate()) currentArgs?.title.orEmpty() else currentRoute) },
                    actions = {
                        // The brands tab has no lists to make: its main page offers Select, whose edit mode unfollows.
                        if (isMainPage && uiState.pageType != TrackTab.Brands) {
                            MainExtraButton(
                                isEditing = uiState.idEditMode,
                                onLongPressEditClick = {
                                    analytics.onEditClick()
                                    uiEvent.onToggleEdit()
                                },
                                onNavigateToTrackNewList = {
                                    analytics.onAddClicked()
                                    // At the list limit the notice shows; otherwise the new list's page opens.
                                    if (uiState.hitListCountLimit) {
                                        uiEvent.onShowHitTrackListLimitCount()
                                    } else {
                                        // navController?.let makes this a no-op while the host has
                                        // not yet handed over its controller.
                                        navController?.let { ListNavigationKt.navigateToAddOrModifyTrackList(it, TrackListEditMode.ADD, "", "", null) }
                                    }
                                }
                            )
                        } else {
                            // This branch covers every page except the main page, plus the main
                            // page of the brands tab; the analytics call passes false, so its
                            // label always starts with the inner-goods text.
                            GoodsExtraButton(isEditing = uiState.idEditMode) {
                                analytics.onSelectAllClick(false)
                                uiEvent.onToggleEdit()
                            }
                        }
                    }
                )
            },
            bottomBar = {
                if (uiState.idEditMode && !isMainPage) {
                    // The list's id goes along so the model knows which list the selected
                    // items come from.
                    TextButton(onClick = { uiEvent.onClickAddToOtherList(currentArgs?.id.orEmpty()) }) {
                        Text(text = stringResource(R.string.track_new_list_button_add))
                    }
                } else if (uiState.idEditMode && uiState.pageType == TrackTab.Brands) {
                    // The ticked brands are unfollowed once the delete dialog is confirmed.
                    TextButton(onClick = uiEvent.onDeleteClick) {
                        Text(text = stringResource(R.string.text_delete))
                    }
                }
            }
        ) { innerPadding ->
            // Hosts the track graph's NavHostFragment and hands its controller up to the outer
            // state; the graph is built once per controller instance.
            AndroidView(
                factory = { context ->
                    TrackNavHostBinding.inflate(LayoutInflater.from(context), null, false).also {
                        // The factory runs once per AndroidView, so the controller is captured
                        // only once, and writing it here triggers the graph and back stack
                        // effects.
                        navController = it.navHostView.getFragment<NavHostFragment>().navController
                    }.root
                },
                modifier = Modifier.fillMaxSize().padding(innerPadding)
            )
            // Keyed on the controller instance, the graph is built when it first becomes available
            // and again only if a different controller is set.
            LaunchedEffect(navController) {
                navController?.let { TrackNavigation.buildTrackGraph(it) }
            }
            // Reports the scaffold's bottom padding as a plain dp number each time it changes, for
            // example when the edit-mode bottom button appears or goes away.
            LaunchedEffect(innerPadding) {
                uiEvent.onBottomPaddingUpdate(innerPadding.calculateBottomPadding().value)
            }
        }

        // Copying the state into a local val lets the is-check smart-cast it, so message can be
        // read inside the dialog.
        val criticalErrorMsg = uiState.showCriticalErrorMsg
        if (criticalErrorMsg is UiMessage.Error) {
            // Back and outside taps are disabled, so OK is the only exit; it clears the error and
            // pops one back stack entry if the controller exists.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(
                        onClick = {
                            uiEvent.onDismissCriticalErrorMsg()
                            navController?.popBackStack()
                        },
                        colors = momoTextButtonColors()
                    ) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                text = {
                    Text(
                        text = criticalErrorMsg.message
                    )
                },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        }

        // When a critical error appears, the sheet's dismiss callback runs so the list chooser
        // does not stay open behind the dialog.
        LaunchedEffect(uiState.showCriticalErrorMsg) {
            if (uiState.showCriticalErrorMsg is UiMessage.Error) {
                uiEvent.onDismissSheet()
            }
        }
    }

    // Drawn outside the sheet layout so these messages appear above it: Feedback becomes a
    // snackbar, Error a dialog with its own text, GeneralError a dialog with a fixed string, and
    // any other value shows nothing.
    when (val showMsg = uiState.showMsg) {
        is UiMessage.Feedback -> {
            MomoSnackbar(
                modifier = Modifier.fillMaxSize(),
                type = showMsg.message,
                onDismiss = uiEvent.onDismissMsg
            )
        }
        is UiMessage.Error -> {
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = uiEvent.onDismissMsg, colors = momoTextButtonColors()) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                text = {
                    Text(
                        text = showMsg.message
                    )
                },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        }
        is UiMessage.GeneralError -> {
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = uiEvent.onDismissMsg, colors = momoTextButtonColors()) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                text = { Text(text = stringResource(R.string.track_general_error)) },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        }
        else -> {}
    }

    // Feedback and Error leave edit mode when they appear, but GeneralError does not; a repeated
    // equal message does not restart the effect.
    LaunchedEffect(uiState.showMsg) {
        if (uiState.showMsg is UiMessage.Feedback || uiState.showMsg is UiMessage.Error) {
            uiEvent.onCancelEdit()
        }
    }
    // The goods tab uses the item-delete wording, and every other tab uses the brand wording; both
    // insert updateSelectedAmount into the string.
    if (uiState.showDeleteConfirmDialog) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = uiEvent.onConfirmDeleteItem, colors = momoTextButtonColors()) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = uiEvent.onDismissDeleteConfirmDialog, colors = momoTextButtonColors()) {
                    Text(text = stringResource(R.string.text_cancel))
                }
            },
            title = { Text(text = stringResource(android.R.string.dialog_alert_title)) },
            text = {
                Text(
                    text = when (uiState.pageType) {
                        TrackTab.Goods -> {
                            stringResource(
                                id = R.string.track_delete_dialog_string_format,
                                uiState.updateSelectedAmount
                            )
                        }
                        else -> {
                            stringResource(
                                id = R.string.track_delete_brand_confirm,
                                uiState.updateSelectedAmount
                            )
                        }
                    }
                )
            },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }
}

/**
 * Binds the view model to the stateless overload: it reads state1, builds the event and analytics
 * objects, and passes all three down, rebuilding the objects on each recomposition.
 */
@ExperimentalMaterialApi
@Composable
internal fun TrackLegacy(
    model: TrackActivityViewModel = viewModel()
) {
    // Serves only as the source of strings for the analytics labels below.
    val localView = LocalView.current
    val state = model.state1
    // The arguments are positional, so their order alone decides which TrackUiEvent callback each
    // model function fills; the loadAddableTrackLists lambda passes its argument straight through.
    val uiEvent = TrackUiEvent(
        model::showErrorMessage,
        model::showMaxListsMessage,
        model::toggleListSelection,
        model::confirmSelectedLists,
        { model.loadAddableTrackLists(it) },
        model::showNewListDialog,
        model::refreshTrackLists,
        model::resetState,
        model::toggleEditing,
        model::clearLoading,
        model::setPercent,
        model::clearDialogs,
        model::showEmptyState,
        model::markComplete,
    )

    // Each callback logs a sub-location under the trace-list label, with a null first pair element
    // and a hyphen-joined label second. For onSelectAllClick(false) while state1.idEditMode is
    // true, the label is the inner-goods text, then "-", then the select text; with idEditMode
    // false the last part is the cancel text.
    val trackAnalytics = TrackAnalytics(
        onAddClicked = {
            EventTracker.trackSubLocation(
                localView.getString(R.string.ga_label_tracelist),
                label = Pair(
                    null,
                    localView.getString(R.string.ev_track_goods)
                            + "-"
                            + localView.getString(R.string.track_new_list)
                )
            )
        },
        onEditClick = {
            EventTracker.trackSubLocation(
                localView.getString(R.string.ga_label_tracelist),
                label = Pair(
                    null,
                    localView.getString(R.string.ev_track_inner_goods)
                            + "-"
                            + localView.getString(R.string.track_edit_list_name)
                )
            )
        },
        onSelectAllClick = { isSelectedAll ->
            val selection = "${
                if (isSelectedAll) {
                    localView.getString(R.string.ev_loc_bar_topbar)
                } else {
                    localView.getString(R.string.ev_track_inner_goods)
                }
            }-${
                if (model.state1.idEditMode) {
                    localView.getString(R.string.text_select)
                } else {
                    localView.getString(R.string.text_cancel)
                }
            }"
            EventTracker.trackSubLocation(
                localView.getString(R.string.ga_label_tracelist),
                label = Pair(null, selection)
            )
        },
        onAddToListClicked = {
            EventTracker.trackSubLocation(
                localView.getString(R.string.ga_label_tracelist),
                label = Pair(
                    null,
                    "${localView.getString(R.string.ev_track_inner_goods)}-${
                        localView.getString(
                            R.string.text_select
                        )
                    }-${
                        localView.getString(
                            R.string.track_new_list_button_add
                        )
                    }"
                )
            )
        }
    )

    // Passes the freshly built state, events and analytics into the stateless overload, which does
    // all of the drawing.
    TrackLegacy(uiState = state, uiEvent = uiEvent, analytics = trackAnalytics)
}
