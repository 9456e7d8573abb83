/*
 * Builds the push notification history screen: a scaffold with a toolbar that holds an "all read"
 * action, a bottom navigation bar, and the notification list with a reminder banner drawn over it.
 * State flows one way, from PushViewModel's LiveData into the composables. Each user action calls
 * back into the view model and also reports an analytics click through showToast. The read-all
 * dialog, loading indicator and snackbar are emitted after the scaffold. A one-shot request to
 * open system settings is handled through EventEffect, and push enablement is rechecked on every
 * resume.
 */
package push.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact
import com.dorviria.mobile.shoppingv2.android.compose.MomoSnackbar
import com.dorviria.mobile.shoppingv2.android.compose.MomocoLoading
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.OnLifecycleEvent
import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushViewModel
import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushViewState
import ads.AnalyticsTracker2
import alarm.ActivityUtils
import events.EventEffect
import app.ui.theme2.AppPalette
import app.ui.theme2.defaultColors
import topbar.TopBarType

@Composable
fun PushScaffold(
    onBack: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    val navController = rememberNavController()
    val viewModel: PushViewModel = viewModel()
    // Until the LiveData emits, state is PushViewState.DEFAULT, so the first frame renders with
    // default values.
    val state by viewModel.uiState.observeAsState(PushViewState.DEFAULT)
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopBar(
                onBack = onBack,
                onAction = {
                    viewModel.showAllReadConfirm()
                    showToast(context, R.string.push_all_read)
                },
                onSecondaryAction = onSecondaryAction
            )
        },
        bottomBar = {
            BottomBar()
        }
    ) { padding ->
        // Handle back press
        BackHandler {
            // System back goes to the same onBack callback as the toolbar's back arrow, so both
            // exits behave identically.
            onBack()
        }

        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Arguments are positional, so they must follow PushMain's parameter order. Swapping
            // two of the view model references would still compile if their types match, but it
            // would wire a callback to the wrong event.
            PushMain(
                Modifier,
                navController,
                state,
                viewModel::onConsumedNotifyAllReadToType,
                { category ->
                    viewModel.selectCategory(category)
                    // The category's title is passed as the analytics label. Because showToast
                    // resolves it with getString, getTitle must yield a string resource id.
                    showToast(context, category.getTitle())
                },
                viewModel::checkIfShowReminder,
                viewModel::onNotificationClicked,
                viewModel::resetCategoryCount
            )
            // Declared after PushMain in the same Box and aligned to the bottom centre, so it
            // draws on top of the lower part of the list.
            PushReminder(
                modifier = Modifier.align(Alignment.BottomCenter),
                reminderParams = state.reminderParams,
                onClickClose = {
                    viewModel.clearSelection()
                    showToast(context, R.string.push_close_reminder)
                },
                onClickGoToTurnOn = {
                    viewModel.onPushSwitchClick()
                    showToast(context, R.string.push_go_to_turn_on)
                }
            )
        }
    }

    // Emitted outside the Scaffold, so its padding does not apply to the dialog. Whether the
    // dialog appears depends only on state.readAllDialogParams.
    ReadAllDialog(
        params = state.readAllDialogParams,
        onConfirm = viewModel::onConfirmReadAllClicked,
        onDismiss = viewModel::onCancelReadAllClicked
    )

    if (state.isMomoLoading) {
        MomocoLoading()
    }

    MomoSnackbar(
        type = state.snackbarInfo
    )

    // The consume callback is handed over with the event so the view model can mark
    // navigateToSetting as handled once the settings screen has been opened.
    EventEffect(state.navigateToSetting, viewModel::onConsumedNavigateToSetting) {
        ActivityUtils.openNotificationSettings(context)
    }

    // Only ON_RESUME is acted on. Returning from the system notification settings therefore reruns
    // confirmPushEnable, and the screen picks up a changed permission.
    OnLifecycleEvent { _, event: Lifecycle.Event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.confirmPushEnable()
            }

            else -> {}
        }
    }
}

@Composable
private fun BottomBar() {
    materialMomoBottomBarCompact(
        destination = BottomNavItem.NotificationNavItem
    )
}

@Composable
private fun TopBar(
    onBack: () -> Unit = {},
    onAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    // The toolbar's title slot receives the clickable "all read" text, while the title string is
    // passed separately as title.
    CymeTorCompact(
        currentTopBarStyle = TopBarType.STANDARD,
        title = stringResource(R.string.push_history_top_toolbar_title),
        onBackClick = { onBack() },
        onMenuClick = onSecondaryAction,
        titleContent = {
            Text(
                text = stringResource(R.string.push_all_read),
                color = AppPalette.palette11,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, radius = 24.dp),
                    onClick = { onAction() }
                )
            )
        }
    )
}

@Composable
private fun ReadAllDialog(
    params: PushViewState.ReadAllDialogParams,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Both values are read on every recomposition. The dialog is composed only while isShow is
    // true and leaves the composition as soon as the view model clears it.
    val isVisible = params.isShow
    val messageResId = params.messageRes
    if (isVisible) {
        MaterialTheme(colors = defaultColors) {
            // Tapping outside the dialog does not close it; only the buttons do
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = onConfirm) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = onDismiss) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                },
                text = {
                    Text(text = stringResource(messageResId))
                }
            )
        }
    }
}

/**
 * Reports a push page action, labelled with the given string resource, to analytics.
 */
private fun showToast(context: Context, resId: Int) {
    // The first label is always the push_page string, and the second names the action. Any resId
    // passed in must therefore be a valid string resource, or getString will throw.
    AnalyticsTracker2.trackClick(context.getString(R.string.push_page), context.getString(resId))
}
