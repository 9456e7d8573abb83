package app.member

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.member.list.MemberMainInfo
import app.search.text.BaseViewHolder
import app.ui.theme2.MomoTheme
import membercenter.MainInfoData
import membercenter.MemberCenterUiEvents
import kotlin.math.roundToInt

/**
 * The member's main info card (avatar, name, member number and the asset buttons) at the top of the
 * member center list. Written in Kotlin from the decompiled MemberInfoViewHolder.java, which stays out
 * of the build as its second copy.
 */
class MemberInfoViewHolder(
    private val composeView: ComposeView,
    private val uiEvents: MemberCenterUiEvents,
    private val analytics: (String) -> Unit,
) : BaseViewHolder<MainInfoData>(composeView) {

    override fun bind(i: Int, t: MainInfoData) {
        bindInfoItem(i, t)
    }

    fun bindInfoItem(position: Int, t: MainInfoData) {
        composeView.setContent {
            MomoTheme {
                // Measured with a max height 30dp larger than the incoming one.
                MemberMainInfo(
                    Modifier.fillMaxWidth().layout { measurable, constraints ->
                        val placeable = measurable.measure(
                            constraints.copy(maxHeight = (constraints.maxHeight + 30.dp.toPx()).roundToInt())
                        )
                        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                    },
                    t,
                    uiEvents,
                    analytics,
                )
            }
        }
    }
}
