@file:JvmName("PushScaffoldKt")

package push.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact
import topbar.TopBarType

/**
 * The push screen's frame: top bar (back, menu), bottom bar and the system back handling.
 * The full push list (PushScaffold.kt) stays out of the build until its view model and parts
 * come in; this keeps PushActivity's entry point.
 */
@Composable
fun PushScaffold(
    onBack: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            CymeTorCompact(
                currentTopBarStyle = TopBarType.STANDARD,
                onBackClick = onBack,
                onMenuClick = onSecondaryAction,
                title = stringResource(R.string.push_history_top_toolbar_title)
            )
        },
        bottomBar = {
            materialMomoBottomBarCompact(destination = BottomNavItem.NotificationNavItem)
        }
    ) { padding ->
        // System back goes through the same onBack callback as the top bar arrow.
        BackHandler { onBack() }
        Box(modifier = Modifier.padding(padding).fillMaxSize())
    }
}
