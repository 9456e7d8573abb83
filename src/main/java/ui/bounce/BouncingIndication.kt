package ui.bounce

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.DelegatableNode

internal object BouncingIndication : IndicationNodeFactory {

    // A new source gets a fresh node, so it starts from the resting state, not a half-finished
    // press. The node collects the presses: Press shrinks and dims, Release and Cancel restore the
    // resting look, so an aborted press never leaves content shrunk or dimmed.
    override fun create(interactionSource: InteractionSource): DelegatableNode = BouncingState(interactionSource)

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -1
}
