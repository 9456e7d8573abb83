package coupon.transfer.ui

import alarm.ContextUtils
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.theme2.ColorSource
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact

/**
 * TransferCouponActivity's shared composable lambdas: its themed screen, the top bar with the
 * transfer title (back closes the activity), and the delete dialog's title and buttons.
 */
object TransferCouponComposables {

    private val screenLambda: @Composable () -> Unit = { TransferCouponScreen() }

    private val themedScreenLambda: @Composable () -> Unit = {
        MomoTheme(ColorSource.Surface2.INSTANCE) { screenLambda() }
    }

    private val topBarLambda: @Composable () -> Unit = {
        val context = LocalContext.current
        CymeTorCompact(
            currentTopBarStyle = DefaultScreenConfig.INSTANCE,
            modifier = Modifier.statusBarsPadding(),
            title = stringResource(R.string.transfer_topbar_title),
            onBackClick = { ContextUtils.findActivity(context)?.finish() }
        )
    }

    private val okButtonLambda: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.text_ok)) }

    private val cancelButtonLambda: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }

    private val confirmDeleteTitleLambda: @Composable () -> Unit = { Text(stringResource(R.string.confirm_delete)) }

    fun getScreenLambda() = screenLambda

    fun getThemedScreenLambda() = themedScreenLambda

    fun getTopBarLambda() = topBarLambda

    fun getOkButtonLambda() = okButtonLambda

    fun getCancelButtonLambda() = cancelButtonLambda

    fun getConfirmDeleteTitleLambda() = confirmDeleteTitleLambda
}
