package ui.bounce

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A white card with a 3 dp shadow on an 8 dp rounded shape around its content (the member centre's
 * section cards). Written in Kotlin from the decompiled MomoCardKt.java (MomoCard; DraggableCard names
 * it BounceCard) with its CardStyleBlock, which stay out of the build as its second copy; the coloured
 * shadow it draws from API 28 (ModifierExtensionsKt.coloredShadow) is in no file, so every API level
 * gets the plain shadow of its older branch.
 */
@Composable
fun BounceCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier
            .shadow(3.dp, RoundedCornerShape(8.dp))
            .background(Color.White)
    ) {
        content()
    }
}
