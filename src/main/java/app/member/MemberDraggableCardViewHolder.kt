package app.member

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.member.list.AnnouncementView
import app.member.list.GreenMemberCheckBoxCard
import app.member.list.HorizontalButtonCard
import app.member.list.VerticalButtonCard
import app.search.text.BaseViewHolder
import app.ui.theme2.MomoTheme
import membercenter.DraggableData
import membercenter.MemberCenterUiEvents
import membercenter.MemberCenterUiPositionedEvents
import kotlin.math.roundToInt

/**
 * One draggable section card of the member center list, drawn by Compose inside its ComposeView.
 * Each bind replaces the whole composition, so no state of the previous item survives a rebind.
 * Written in Kotlin from the decompiled MemberDraggableCardViewHolder.java, which stays out of the
 * build as its second copy.
 */
class MemberDraggableCardViewHolder(
    private val composeView: ComposeView,
    private val onStartDrag: (MemberDraggableCardViewHolder) -> Unit,
    private val uiEvents: MemberCenterUiEvents,
    private val analytics: (String) -> Unit,
    private val uiPositionedEvents: MemberCenterUiPositionedEvents,
) : BaseViewHolder<DraggableData>(composeView) {

    override fun bind(i: Int, t: DraggableData) {
        bindCardItem(i, t)
    }

    /**
     * position indexes t's section order. A null or unknown key falls through to the vertical
     * button card.
     */
    fun bindCardItem(position: Int, t: DraggableData) {
        when (t.sectionOrder[position]) {
            MemberMenuItem.Announcement.key -> setAnnouncementView(t)
            MemberMenuItem.CustomerService.key -> setHorizontalButtonCard(position, t)
            MemberMenuItem.GreenMemberInfo.key -> setGreenMemberCheckBoxCard(t)
            else -> setVerticalButtonCard(position, t)
        }
    }

    fun setAnnouncementView(t: DraggableData) {
        composeView.setContent {
            MomoTheme {
                // Measured with a max width 30dp larger than the incoming one.
                AnnouncementView(
                    Modifier.layout { measurable, constraints ->
                        val placeable = measurable.measure(
                            constraints.copy(maxWidth = (constraints.maxWidth + 30.dp.toPx()).roundToInt())
                        )
                        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                    },
                    t.msgInfoUrl ?: "",
                    uiEvents.onHyperlinkClick,
                )
            }
        }
    }

    fun setGreenMemberCheckBoxCard(t: DraggableData) {
        composeView.setContent {
            MomoTheme {
                GreenMemberCheckBoxCard(t, uiEvents, onDragStart = { onStartDrag(this) })
            }
        }
    }

    fun setHorizontalButtonCard(position: Int, t: DraggableData) {
        composeView.setContent {
            MomoTheme {
                HorizontalButtonCard(t, position, uiEvents, analytics, uiPositionedEvents, onDragStart = { onStartDrag(this) })
            }
        }
    }

    fun setVerticalButtonCard(position: Int, t: DraggableData) {
        composeView.setContent {
            MomoTheme {
                VerticalButtonCard(t, position, uiEvents, analytics, uiPositionedEvents, onDragStart = { onStartDrag(this) })
            }
        }
    }
}
