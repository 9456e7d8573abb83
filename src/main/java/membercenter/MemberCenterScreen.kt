/*
 * Two composables build the member center screen. The first binds a MemberCenterViewModel to
 * lifecycle events, an activity-result launcher for biometric binding, a remembered set of click
 * callbacks and several modal dialogs, then hands the current UI state to the second. Callbacks
 * only flip local remembered flags, and the dialogs at the end of the first composable read those
 * flags on the next recomposition, so each dialog is opened by a callback and closed by its own
 * buttons. The second composable owns one RecyclerView, shares it with MemberCenterList, and runs
 * a feature discovery walkthrough that scrolls that list and starts drag prompts step by step.
 */
package membercenter

import app.action.PageType
import ads.AnalyticsTracker2
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.biometric.BiometricAuth
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.member.MemberCenterUiResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.BottomSheetStateHolder
import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage
import com.dorviria.mobile.shoppingv2.android.compose.OnLifecycleEvent
import com.dorviria.mobile.shoppingv2.android.compose.dialogButtonColors
import com.dorviria.mobile.shoppingv2.android.modules.auth.BindingProcessActivity
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberCenterViewModel
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberMenuTypes
import app.member.MemberMenuItem
import alarm.ContextUtils.findActivity
import navigation.Navigator
import com.dorviria.mobile.shoppingv2.android.modules.xiaoi.XiaoiButton
import common.smoothScrollTo
import kotlinx.coroutines.delay
import app.logout.DefaultLogoutHandler
import app.logout.LogoutController
import app.member.list.MemberCenterList
import app.intent.NotificationHelper2

/**
 * Intent extra key read on ON_CREATE; the same key carries the string on to the launched
 * activity's bundle.
 */
private const val BUNDLE_AUTOXIAO = "bundle_member_autoxiao"

@Composable
fun MemberCenterScreen(
    tabIndex: Int,
    viewModel: MemberCenterViewModel,
    momoAppState: BottomSheetStateHolder,
) {
    val context = LocalContext.current
    // ON_CREATE does nothing unless the owner is an Activity with an intent; the labelled return
    // leaves only this event's handling.
    OnLifecycleEvent { owner, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                val activity = owner as? Activity
                val intent = activity?.intent ?: return@OnLifecycleEvent
                val autoXiao = intent.getStringExtra(BUNDLE_AUTOXIAO).orEmpty()
                // A missing extra becomes an empty string through orEmpty, which never matches; a
                // value such as "a=2&autoXiao=1" matches because this is a substring test.
                if (autoXiao.contains("autoXiao=1")) {
                    val bundle = Bundle().apply { putString(BUNDLE_AUTOXIAO, autoXiao) }
                    com.dorviria.mobile.shoppingv2.android.modules.xiaoi.XiaoiActivity::class.java.also { clazz ->
                        Navigator.launchActivity(context, clazz, bundle, false)
                    }
                }
            }
            // Each resume reloads data and rereads the notification permission and biometric
            // capability, so changes made in system settings while the screen was hidden show up
            // on return.
            Lifecycle.Event.ON_RESUME -> {
                viewModel.refreshOnResume()
                viewModel.updateBiometricFlag(NotificationHelper2.isNotificationEnabled())
                viewModel.setBiometricEnabled(BiometricAuth.canAuthenticate(context))
                AnalyticsTracker2.trackPage(context.resources.getString(R.string.ga_view_membercenter))
            }
            else -> {}
        }
    }
    // onBiometricPreferenceClick has already toggled the switch before launching, so calling
    // toggleBiometricSwitch here undoes that toggle. It is undone when the device can no longer
    // authenticate or when the result is anything but "pushOnly" or "bothBind"; those two show a
    // success snackbar and keep the new switch state.
    val bindingLauncher = rememberLauncherForActivityResult(
        BindingProcessActivity.BindingProcessContract()
    ) { finalState ->
        if (!BiometricAuth.canAuthenticate(context)) {
            viewModel.toggleBiometricSwitch()
            return@rememberLauncherForActivityResult
        }
        when (finalState) {
            "pushOnly" -> momoAppState.showSnackbar(FeedbackMessage.AddTrackMessage(R.string.bidning_push_success, null))
            "bothBind" -> momoAppState.showSnackbar(FeedbackMessage.AddTrackMessage(R.string.binding_biometric_success, null))
            else -> viewModel.toggleBiometricSwitch()
        }
    }
    val clipboardManager = LocalClipboardManager.current
    val hapticFeedback = LocalHapticFeedback.current
    // A null value hides the error dialog; an empty string still shows it, with a fallback
    // resource text.
    var showErrorMessage by remember { mutableStateOf<String?>(null) }
    var showEvleDorDialog by remember { mutableStateOf(false) }
    var showPushDialog by remember { mutableStateOf(false) }
    var showBiometricDialog by remember { mutableStateOf(false) }
    // Holds the pending web action and its title between the link click and the user's answer in
    // the confirmation dialog.
    var pendingSocialMediaAction by remember { mutableStateOf<Pair<ActionResult, String>?>(null) }
    // Remembered without keys, so every lambda keeps the first context, viewModel and managers it
    // captured; they call viewModel.getUiState() at click time to read current data. Arguments are
    // positional, so their order must match the MemberCenterUiEvents constructor.
    val uiEvents = remember {
        MemberCenterUiEvents(
            /* onAvatarClick = */ {
                // Gathers the non-null button lists of the six draggable sections into one list
                // and takes the first MemberButton whose type matches the data change key. When no
                // section has one, a plain DataChange action is used instead.
                val button = viewModel.getUiState().draggableData.run { listOfNotNull(order, eventArea, customerService, service, evleDor, trackUs).flatten() }
                    .filterIsInstance<MemberCenterUiResult.MemberResult.MemberButton>()
                    .firstOrNull { it.type == MemberMenuTypes.DataChangeType.INSTANCE.key }
                if (button != null) {
                    PageType.navigateWithUpdateCheck(context, button.action, fromWhere = "memberCenter")
                } else {
                    PageType.navigateWithUpdateCheck(context, ActionResult(type = PageType.DataChange.code), fromWhere = "memberCenter")
                }
            },
            /* onRegisterClick = */ {
                val result = ActionResult(type = PageType.Register.code)
                PageType.navigateWithUpdateCheck(context, result, fromWhere = "MemberCenter")
            },
            /* onLoginClick = */ {
                Navigator.MemberNavigator.instance.openLoginPage(context, null, false)
            },
            /* onCustNoLongClick = */ {
                // Copies the customer number, gives long-press haptics, then shows a fixed
                // snackbar text with resource id 0.
                clipboardManager.setText(AnnotatedString(viewModel.getUiState().mainInfoData.custNo))
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                momoAppState.showSnackbar(FeedbackMessage.AddTrackMessage(0, "\u8907\u88fd\u6210\u529f\uff01"))
            },
            /* onActionClick = */ { action: ActionResult ->
                val isLogin = viewModel.getUiState().mainInfoData.isLogin
                // Some living pay entries need an extra step before they can be opened
                val isEvleDorRestricted = action.type == PageType.EvleDorHome.code &&
                    viewModel.getPaymentStatusMap().getOrDefault(action.value ?: "", false)
                // Worked cases: logged in with a restricted entry shows the living pay dialog.
                // Logged in with the type listed in the prohibit map shows that message. Logged in
                // otherwise navigates. A null action value looks up the key "" in the payment map.
                if (isLogin) {
                    if (isEvleDorRestricted) {
                        showEvleDorDialog = true
                    } else {
                        // Keyed by action type; any present value, even an empty one, blocks
                        // navigation, and the error dialog turns an empty value into its fallback
                        // text.
                        val message = viewModel.getProhibitFeatures()[action.type]
                        if (message == null) {
                            PageType.navigateWithUpdateCheck(context, action, fromWhere = "MemberCenter")
                        } else {
                            showErrorMessage = message
                        }
                    }
                } else if (isEvleDorRestricted) {
                    // Restricted entries only open login when logged out, while other actions open
                    // login with the action itself to follow.
                    Navigator.MemberNavigator.instance.openLoginPage(context, null, false)
                } else {
                    Navigator.MemberNavigator.instance.openLoginPage(context, action, false)
                }
            },
            /* onSocialMediaLinkClick = */ { action: ActionResult, title: String ->
                if (action.type == PageType.Web.code) {
                    // Only Web actions open the confirmation dialog; clicks of other types are
                    // ignored.
                    pendingSocialMediaAction = action to title
                }
            },
            /* onNotificationPreferenceClick = */ { isChecked: Boolean ->
                viewModel.toggleSectionVisibility()
                // Section visibility is toggled before the branch. A check syncs at once, while an
                // uncheck waits for the dialog, whose cancel button toggles the visibility back.
                if (isChecked) {
                    viewModel.syncBiometricSetting(true)
                } else {
                    showPushDialog = true
                }
            },
            /* onGoSysSettingsClick = */ {
                val intent = Intent()
                // From API 26 the app's notification settings page is opened with the package
                // passed as an extra; older versions open the app details page through a package
                // URI.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", "com.dorviria.mobile.shoppingv2.android")
                } else {
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.parse("package:com.dorviria.mobile.shoppingv2.android")
                }
                context.startActivity(intent)
            },
            /* onBiometricPreferenceClick = */ { isChecked: Boolean ->
                viewModel.toggleBiometricSwitch()
                if (isChecked) {
                    bindingLauncher.launch(null)
                } else {
                    showBiometricDialog = true
                }
            },
            /* onRateTheAppClick = */ {},
            /* onLogoutClick = */ {
                // Once logout completes, the listener refreshes all view model data so the screen
                // shows the logged-out state.
                LogoutController(
                    context,
                    DefaultLogoutHandler(),
                    object : LogoutController.LogoutListener {
                        override fun onFinished() = viewModel.refreshAll()
                    },
                ).requestLogout()
            },
            /* onMoveSectionOrder = */ { list: List<*> -> viewModel.updateSectionOrder(list.map { it.toString() }) },
            /* onMoveDone = */ { viewModel.saveSectionOrder() },
            /* onExperimentalSheetShow = */ { momoAppState.expandSheet() },
            /* onGreenMemberCheckBoxClicked = */ { index: Int ->
                viewModel.toggleGreenMemberItem(index)
                // Uses the same index just toggled, so the toast matches the item that changed.
                viewModel.showGreenMemberToast(index)
            },
            /* onVersionClick = */ {},
            /* onHyperlinkClick = */ { url: String ->
                PageType.navigateWithUpdateCheck(context, ActionResult(type = PageType.Web.code, value = url), fromWhere = "MemberCenter")
            },
            /* onDismissFeatureDiscovery = */ { key: String -> viewModel.markPromptDismissed(key) },
        )
    }
    // Remembered once; each label is sent both as a labeled event under the member center category
    // and click action and as a click under the member center event name.
    val analytics: (String) -> Unit = remember {
        { label: String ->
            AnalyticsTracker2.sendLabeledEvent(
                label,
                context.resources.getString(R.string.ga_category_membercenter),
                context.resources.getString(R.string.ga_action_click),
            )
            val eventName = context.resources.getString(R.string.ga_label_membercenter)
            AnalyticsTracker2.trackClick(eventName, label)
        }
    }
    // Rendering goes to the stateless overload, so the list itself never reads the view model.
    MemberCenterScreen(tabIndex, viewModel.getUiState(), uiEvents, analytics)

    if (showErrorMessage != null) {
        // onDismissRequest is empty and back press and outside taps are disabled, so only the
        // buttons close these dialogs; the same holds for the dialogs below.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(
                    onClick = { showErrorMessage = null },
                    colors = dialogButtonColors(),
                ) {
                    Text(text = stringResource(R.string.confirm))
                }
            },
            text = {
                val message = showErrorMessage
                Text(
                    text = if (message != null && message.isEmpty()) {
                        // Shown for an empty message, for example a prohibit map entry mapped to
                        // "".
                        stringResource(R.string.point_business_user_alert)
                    } else {
                        message.orEmpty()
                    }
                )
            },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        )
    }
    if (showEvleDorDialog) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(
                    onClick = { showEvleDorDialog = false },
                    colors = dialogButtonColors(),
                ) {
                    Text(text = stringResource(R.string.confirm))
                }
            },
            text = { Text(text = stringResource(R.string.member_living_pay_dialog_message)) },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        )
    }
    // The title is read here because onClick is not a composable scope and cannot call
    // stringResource itself.
    if (showPushDialog) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                val pushSettingTitle = stringResource(R.string.member_push_setting_title)
                TextButton(
                    onClick = {
                        viewModel.syncBiometricSetting(false)
                        analytics(pushSettingTitle)
                        showPushDialog = false
                    },
                    colors = dialogButtonColors(),
                ) {
                    Text(text = stringResource(R.string.confirm))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        viewModel.toggleSectionVisibility()
                        showPushDialog = false
                    },
                    colors = dialogButtonColors(),
                ) {
                    Text(text = stringResource(R.string.cancel))
                }
            },
            text = { Text(text = stringResource(R.string.member_push_setting_message)) },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        )
    }
    // Confirm checks the binding state in the view model; cancel flips the switch back to undo the
    // optimistic toggle.
    if (showBiometricDialog) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.checkBiometricBinding()
                        showBiometricDialog = false
                    },
                    colors = dialogButtonColors(),
                ) {
                    Text(text = stringResource(R.string.confirm))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        viewModel.toggleBiometricSwitch()
                        showBiometricDialog = false
                    },
                    colors = dialogButtonColors(),
                ) {
                    Text(text = stringResource(R.string.cancel))
                }
            },
            text = { Text(text = stringResource(R.string.member_biometric_setting_message)) },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        )
    }
    // Confirm navigates to the stored action and then clears it, while cancel only clears it;
    // either one hides the dialog.
    if (pendingSocialMediaAction != null) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(
                    onClick = {
                        PageType.navigateWithUpdateCheck(context, pendingSocialMediaAction?.first, fromWhere = "MemberCenter")
                        pendingSocialMediaAction = null
                    },
                    colors = dialogButtonColors(),
                ) {
                    Text(text = stringResource(R.string.confirm))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { pendingSocialMediaAction = null },
                    colors = dialogButtonColors(),
                ) {
                    Text(text = stringResource(R.string.cancel))
                }
            },
            text = {
                Text(
                    text = stringResource(
                        R.string.member_social_media_link_dialog,
                        pendingSocialMediaAction?.second ?: "",
                    )
                )
            },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        )
    }
    // Keyed on snackbarInfo, so the effect runs again only when the value changes; the same value
    // twice in a row is shown once.
    LaunchedEffect(viewModel.getUiState().snackbarInfo) {
        momoAppState.showSnackbar(viewModel.getUiState().snackbarInfo)
    }
}

@Composable
fun MemberCenterScreen(
    tabIndex: Int,
    uiState: MemberCenterUiState,
    uiEvents: MemberCenterUiEvents,
    analytics: (String) -> Unit,
) {
    val context = LocalContext.current
    // Created once per composition so that MemberCenterList and the walkthrough scroll the same
    // list instance.
    val rv = remember { RecyclerView(context) }
    // Every step first marks its key as dismissed. For "member2" the scroll target is the Service
    // index plus one, for example index 2 gives position 3; a missing key gives -1 and so position
    // 0. "dragHandler" scrolls only when EventArea is in the section order. "member3" scrolls to
    // the top.
    val onFeatureDiscoveryStep: (DraggableState, String) -> Unit = { state, key ->
        uiEvents.onDismissFeatureDiscovery(key)
        when (key) {
            "member2" -> smoothScrollTo(rv, uiState.draggableData.sectionOrder.indexOf(MemberMenuItem.Service.key) + 1) {
                state.startDragging()
            }
            "member3" -> rv.smoothScrollToPosition(0)
            "dragHandler" -> {
                if (uiState.draggableData.sectionOrder.contains(MemberMenuItem.EventArea.key)) {
                    smoothScrollTo(rv, uiState.draggableData.sectionOrder.indexOf(MemberMenuItem.EventArea.key) + 1) {
                        state.startDragging()
                    }
                }
            }
            else -> {}
        }
    }
    // The discovery state is remembered once, so it calls through this holder to reach the latest
    // lambda and its latest uiState rather than the first one.
    val currentOnFeatureDiscoveryStep = rememberUpdatedState(onFeatureDiscoveryStep)
    val featureDiscoveryState = rememberMemberCenterFeatureDiscoveryState(
        remember(currentOnFeatureDiscoveryStep) {
            { state: DraggableState, key: String -> currentOnFeatureDiscoveryStep.value(state, key) }
        }
    )
    // Remembered once; it forwards layout coordinates and drag events from the list to the
    // discovery state.
    val positionedEvents = remember {
        MemberCenterUiPositionedEvents(
            { featureDiscoveryState.updateCoordinates(it) },
            { featureDiscoveryState.onDragStarted(it) },
            { featureDiscoveryState.onDragMoved(it) },
        )
    }
    // Start the feature discovery a moment after the user info has finished loading
    LaunchedEffect(uiState.mainInfoData) {
        // The effect restarts whenever mainInfoData changes. The walkthrough starts only after
        // loading ends, and a change during the 500 ms delay cancels the pending start.
        if (!uiState.mainInfoData.isLoading) {
            delay(500L)
            featureDiscoveryState.startDragging()
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        MemberCenterList(
            recyclerView = rv,
            columns = tabIndex,
            uiState = uiState,
            uiEvents = uiEvents,
            analytics = analytics,
            uiPositionedEvents = positionedEvents,
        )
        // The floating button is an Android View placed at the bottom end, shifted 10 dp left and
        // 17 dp up.
        AndroidView(
            factory = { XiaoiButton(it) },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = (-10).dp, y = (-17).dp),
        )
    }
    // Drawn after the Box so the walkthrough overlay sits above the list and the button.
    MemberCenterFeatureDiscovery(uiState.featureDiscovery, featureDiscoveryState)
}
