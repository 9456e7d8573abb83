package app.goodscomment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme2.MomoTheme
import app.ui.theme2.primaryText
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The review's scores (the Kotlin copy of the decompiled RatingCardKt): a card with, while
 * [editable], the "rate the goods" heading, then the quality, accuracy and delivery rows. The same
 * flag makes each row's stars tappable.
 */
@Composable
fun RatingCard(
    modifier: Modifier = Modifier,
    qualityRating: Int,
    accuracyRating: Int,
    deliverRating: Int,
    onQualityRatingChange: (Int) -> Unit,
    onAccuracyRatingChange: (Int) -> Unit,
    onDeliverRatingChange: (Int) -> Unit,
    editable: Boolean = true
) {
    Card(shape = RoundedCornerShape(8.dp)) {
        Column(modifier.padding(15.dp, 20.dp)) {
            if (editable) {
                Text(
                    stringResource(R.string.rating_card_title),
                    Modifier.fillMaxWidth(),
                    color = MomoTheme.colors.primaryText,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(20.dp))
            }
            RatingBarWithDescription(stringResource(R.string.rating_title_quality), qualityRating,
                onValueChanged = onQualityRatingChange, editable = editable)
            Spacer(Modifier.height(30.dp))
            RatingBarWithDescription(stringResource(R.string.rating_title_accuracy), accuracyRating,
                onValueChanged = onAccuracyRatingChange, editable = editable)
            Spacer(Modifier.height(30.dp))
            RatingBarWithDescription(stringResource(R.string.rating_title_deliver), deliverRating,
                onValueChanged = onDeliverRatingChange, editable = editable)
        }
    }
}

/** One score: its title, five stars holding [rating] and the word for the score, spread over the row. */
@Composable
fun RatingBarWithDescription(
    title: String,
    rating: Int,
    modifier: Modifier = Modifier,
    onValueChanged: (Int) -> Unit = {},
    editable: Boolean = true
) {
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, Modifier.defaultMinSize(minWidth = 75.dp), color = MomoTheme.colors.primaryText, fontSize = 15.sp,
            fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(10.dp))
        RatingBar(totalStars = 5, rating = rating.toFloat(), isClickable = editable, onRatingChange = onValueChanged)
        Text(getRatingText(rating), Modifier.defaultMinSize(minWidth = 75.dp), color = MomoTheme.colors.primaryText,
            fontSize = 13.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    }
}

/** The word for a score of 1 to 5; any other score has none. */
@Composable
fun getRatingText(rating: Int): String = when (rating) {
    1 -> stringResource(R.string.rating_text_one_star)
    2 -> stringResource(R.string.rating_text_two_star)
    3 -> stringResource(R.string.rating_text_three_star)
    4 -> stringResource(R.string.rating_text_four_star)
    5 -> stringResource(R.string.rating_text_five_star)
    else -> ""
}
