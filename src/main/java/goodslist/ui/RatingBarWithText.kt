package goodslist.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.goodscomment.RatingBar

/**
 * The goods card's rating line: five stars for [rating] and the [ratingTimes] text beside them.
 * Nothing is shown when [rating] is no number or is 0 ("0", "0.0").
 */
@Composable
fun RatingBarWithText(
    ratingTimes: String,
    rating: String,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        val value = rating.toFloatOrNull()
        if (value != null && value != 0f) {
            RatingBar(totalStars = 5, rating = value, size = 15.dp)
            Text(
                text = ratingTimes,
                modifier = Modifier.padding(start = 5.dp),
                fontSize = 11.sp,
                color = Color(0xFF888888)
            )
        }
    }
}
