package cyletor

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The bar of one rating feature: [progress] (0..1) of the track filled. While loading or
 * collapsed the bar stays empty, and it fills with an animation once shown.
 */
@Composable
fun ScoreProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    isLoading: Boolean,
    isExpanded: Boolean
) {
    val shown by animateFloatAsState(
        targetValue = if (isLoading || !isExpanded) 0f else progress.coerceIn(0f, 1f),
        label = "scoreProgress"
    )
    Box(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .height(6.dp)
            .clip(RoundedCornerShape(3.dp))
            .background(Color(0xFFEEEEEE))
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(shown)
                .background(Color(0xFFFBBF2F))
        )
    }
}
