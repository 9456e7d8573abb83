package app.track2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.track.TrackLegacy
import app.track.TrackMainScreenPreview
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.CymeTor
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact

/**
 * Composable content used by TrackActivityV3.
 */
@OptIn(ExperimentalMaterialApi::class)
object TrackActivityComposables {

    /** The legacy track screen with its own view model. */
    val lambda1: @Composable () -> Unit = {
        TrackLegacy()
    }

    /** lambda1 inside the app theme; lambda1 is read when this renders. */
    val lambda2: @Composable () -> Unit = {
        MomoTheme {
            lambda1()
        }
    }

    /** The middle slot of lambda4: the track main screen preview. */
    val lambda3: @Composable BoxWithConstraintsScope.() -> Unit = {
        TrackMainScreenPreview()
    }

    /**
     * Top bar, the weighted middle slot and the bottom bar in a column. The top bar always gets
     * TrackListWithHamburgerState(false); the bottom bar only the track list item.
     */
    val lambda4: @Composable () -> Unit = {
        Column {
            CymeTor(
                TrackListWithHamburgerState(false),
                title = "追蹤清單",
            )
            BoxWithConstraints(Modifier.weight(1f), content = lambda3)
            materialMomoBottomBarCompact(BottomNavItem.TracingListNavItem)
        }
    }

    /** What TrackActivityV3 shows: the themed legacy screen. */
    val content: @Composable () -> Unit
        get() = lambda2
}
