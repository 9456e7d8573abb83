package ui.bounce

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

internal object BouncingIndication : Indication {

    @Composable
    override fun rememberUpdatedInstance(
        interactionSource: InteractionSource
    ): IndicationInstance {
        // Keyed on interactionSource so a new source starts from fresh resting state, not a
        // half-finished press.
        val bouncingState = remember(interactionSource) { BouncingState() }
        val scope = rememberCoroutineScope()
        LaunchedEffect(bouncingState, interactionSource) {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> {
                        // animatePress joins its animations, so the next interaction is collected
                        // only after this one settles.
                        bouncingState.animatePress(true, scope)
                    }

                    is PressInteraction.Release, is PressInteraction.Cancel -> {
                        // Release and Cancel both restore the resting look, so an aborted press
                        // never leaves content shrunk or dimmed.
                        bouncingState.animatePress(false, scope)
                    }
                }
            }
        }
        return bouncingState
    }
}
