package app.goodscomment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val StarFilledColor = Color(0xFFFBBF2F)
private val StarEmptyColor = Color(0xFFDDDDDD)

/**
 * A row of [totalStars] stars, the first [rating] of them filled (a remainder of half a star or
 * more fills the next one). When [isClickable], tapping star n reports rating n.
 */
@Composable
fun RatingBar(
    totalStars: Int,
    rating: Float,
    modifier: Modifier = Modifier,
    size: Dp = 14.dp,
    isClickable: Boolean = false,
    onRatingChange: (Int) -> Unit = {}
) {
    Row(modifier = modifier) {
        for (index in 0 until totalStars) {
            val filled = rating - index >= 0.5f
            val starModifier = Modifier.size(size).let {
                if (isClickable) it.clickable { onRatingChange(index + 1) } else it
            }
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                modifier = starModifier,
                tint = if (filled) StarFilledColor else StarEmptyColor
            )
        }
    }
}
