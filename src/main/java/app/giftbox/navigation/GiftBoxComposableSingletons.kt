package app.giftbox.navigation

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.theme2.LocalContentColors
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact

/**
 * The gift box's composable lambdas, made once. content is what the gift box activity shows: the
 * gift box scaffold inside the app theme.
 */
@OptIn(ExperimentalMaterialApi::class)
object GiftBoxComposableSingletons {

    /** The gift box scaffold. */
    val lambda1: @Composable () -> Unit = {
        GiftBoxScaffold()
    }

    /**
     * lambda1 in the app theme with its default colour source and dark mode. lambda1 is read on
     * each render.
     */
    val content: @Composable () -> Unit = {
        MomoTheme(content = lambda1)
    }

    /** The member bottom bar, kept clear of the navigation bar. */
    val lambda3: @Composable () -> Unit = {
        materialMomoBottomBarCompact(BottomNavItem.MemberNavItem, Modifier.navigationBarsPadding())
    }

    /** The gift box top button text, in the theme's text colour. */
    val lambda4: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.giftbox_top_button),
            color = Color(LocalContentColors.current.onSurface.toULong())
        )
    }
}
