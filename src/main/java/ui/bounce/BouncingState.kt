/*
 * Draws press feedback for clickable content. While attached, the node collects the interaction
 * source's presses and springs a scale (1 to 0.95) and a black overlay alpha (0 to 0.3). draw
 * reads both animated values, so content and overlay shrink together. The two Animatables are the
 * only state, shared by the collecting coroutine and draw.
 */
package ui.bounce

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Compose 1.7 draws an indication as a modifier node (IndicationInstance is gone): the node collects
// the source's presses while attached, as BouncingIndication's effect did.
internal class BouncingState(private val interactionSource: InteractionSource) : Modifier.Node(), DrawModifierNode {
    private val scaleAnim = Animatable(1f)
    private val alphaAnim = Animatable(0f)
    override fun onAttach() {
        // The node's coroutineScope is cancelled on detach, so collection and any running
        // animations stop with the node.
        coroutineScope.launch {
            // collect handles one interaction at a time: the next one is handled only after the
            // current animatePress returns.
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> animatePress(true, coroutineScope)
                    is PressInteraction.Release, is PressInteraction.Cancel -> animatePress(false, coroutineScope)
                }
            }
        }
    }

    override fun ContentDrawScope.draw() {
        val scale = scaleAnim.value
        // The dimming overlay is drawn inside the scaled area so it shrinks with the content
        scale(scale) {
            this@draw.drawContent()

            // At rest the alpha is 0, so no overlay is drawn.
            if (alphaAnim.value != 0f) {
                drawRect(color = Color.Black, alpha = alphaAnim.value)
            }
        }
    }

    suspend fun animatePress(
        show: Boolean,
        scope: CoroutineScope
    ) {
        if (show) {
            // Both animations run in parallel as children of one job, and join makes animatePress
            // return only when both have finished.
            scope.launch {
                launch { scaleAnim.animateTo(0.95f, spring()) }
                launch { alphaAnim.animateTo(0.3f, spring()) }
            }.join()
        } else {
            scope.launch {
                launch { scaleAnim.animateTo(1f, spring()) }
                launch { alphaAnim.animateTo(0f, spring()) }
            }.join()
        }
    }
}
