package cyletor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.goods.banner.CardData
import app.goods.comment.GoodsCommentSection
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The comment section of a goods page: the rating overview, the first user comments and the
 * button to all comments. While loading it shows a progress indicator; a failed load shows a
 * notice. [isExpanded] shows each comment in full instead of three lines.
 *
 * @param onLikeClick a comment's like button, with the comment's position.
 * @param onViewAllClick the button to the page with all comments.
 * @param onInfoClick the info icon beside the title, shown when the overview asks for it.
 */
@Composable
fun CyleTorSection(
    modifier: Modifier = Modifier,
    section: GoodsCommentSection,
    isExpanded: Boolean = false,
    onLikeClick: (Int) -> Unit,
    onViewAllClick: () -> Unit,
    onInfoClick: () -> Unit,
) {
    val overview = section.overviewWrapper
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = overview.overviewTitle, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            if (overview.hasComments()) {
                Text(
                    text = "  ${overview.commentAvg} (${overview.commentCount})",
                    fontSize = 14.sp
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            if (overview.isShowInfoIcon) {
                Text(
                    text = stringResource(R.string.cyletor_comment_rules),
                    fontSize = 13.sp,
                    modifier = Modifier.clickable(onClick = onInfoClick)
                )
            }
        }
        when {
            section.isLoading -> CircularProgressIndicator(
                modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally)
            )
            section.isCommentLoadFail -> Text(
                text = stringResource(R.string.cyletor_comment_load_failed),
                fontSize = 14.sp,
                modifier = Modifier.padding(vertical = 12.dp)
            )
            else -> section.userCommentWrapper.commentItems.forEachIndexed { index, item ->
                val card = item as CardData.CardInfo
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    Row {
                        Text(text = card.customName.orEmpty(), fontSize = 13.sp, fontWeight = FontWeight.Bold)
                        Spacer(modifier = Modifier.weight(1f))
                        Text(text = card.date.orEmpty(), fontSize = 12.sp)
                    }
                    Text(text = "\u2605 ${card.score.orEmpty()}", fontSize = 12.sp)
                    Text(
                        text = card.comment.orEmpty(),
                        fontSize = 14.sp,
                        maxLines = if (isExpanded) Int.MAX_VALUE else 3,
                        overflow = TextOverflow.Ellipsis
                    )
                    if (card.isShowLike == true) {
                        Text(
                            text = stringResource(R.string.cyletor_comment_like, card.likeCount ?: 0),
                            fontSize = 12.sp,
                            fontWeight = if (card.isLike == true) FontWeight.Bold else FontWeight.Normal,
                            modifier = Modifier.padding(top = 4.dp).clickable { onLikeClick(index) }
                        )
                    }
                }
                Divider()
            }
        }
        if (overview.hasComments()) {
            TextButton(onClick = onViewAllClick, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                Text(text = section.viewAllCommentWrapper.title)
            }
        }
    }
}
