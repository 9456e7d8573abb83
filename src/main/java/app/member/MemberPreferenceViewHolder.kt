package app.member

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.member.list.MemberCenterListItem
import app.search.text.BaseViewHolder
import app.ui.theme2.AppPalette
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import membercenter.MemberCenterUiEvents
import membercenter.PreferenceData

/**
 * The member center list's preferences (notification and biometric switches, rating, logout) and
 * the version line under them. Each bind rebuilds the composition for the item. Written in Kotlin
 * from the decompiled MemberPreferenceViewHolder.java, which stays out of the build as its second copy.
 */
class MemberPreferenceViewHolder(
    private val composeView: ComposeView,
    private val uiEvents: MemberCenterUiEvents,
    private val analytics: (String) -> Unit,
) : BaseViewHolder<PreferenceData>(composeView) {

    override fun bind(i: Int, t: PreferenceData) {
        composeView.setContent {
            MomoTheme {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    MemberCenterListItem(t, uiEvents, analytics)
                    Spacer(modifier = Modifier.height(15.dp))
                    // The version shown is a fixed literal passed as the format argument.
                    Text(
                        text = stringResource(R.string.member_version_title, "5.39.0"),
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = uiEvents.onVersionClick,
                        ),
                        color = AppPalette.versionTextColor(),
                        fontSize = 13.sp,
                    )
                }
            }
        }
    }
}
