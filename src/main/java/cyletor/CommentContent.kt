package cyletor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.goods.banner.CardData
import app.goodscomment.RatingBar
import app.ui.theme2.MomoPalette
import coil.compose.AsyncImage
import com.dorviria.mobile.shoppingv2.android.R

/**
 * One review: the writer and date, the stars, the goods variant, the text (expandable after
 * [maxLines] lines), the photos and the like button.
 *
 * @param showMedia shows the review's photos; tapping one opens it full screen.
 * @param showLike shows the like button when the review allows likes.
 * @param onFullScreen told true when a photo opens full screen and false when it closes.
 * @param onLikeClicked the like button, with [index].
 */
@Composable
fun CommentContent(
    modifier: Modifier = Modifier,
    info: CardData.CardInfo,
    showMedia: Boolean,
    showLike: Boolean,
    index: Int,
    onFullScreen: (Boolean) -> Unit,
    onLikeClicked: (Int) -> Unit,
    maxLines: Int = 3
) {
    val textPrimary = Color(MomoPalette.Palette32.toULong())
    val textSecondary = Color(MomoPalette.Palette13.toULong())
    var fullScreenUrl by remember { mutableStateOf<String?>(null) }

    Column(modifier = modifier.padding(12.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = info.customName.orEmpty(), fontSize = 14.sp, color = textPrimary, fontWeight = FontWeight.Bold)
            Text(text = info.date.orEmpty(), fontSize = 11.sp, color = textSecondary)
        }
        RatingBar(
            totalStars = 5,
            rating = info.scoreValue,
            modifier = Modifier.padding(vertical = 6.dp),
            size = 14.dp
        )
        if (!info.goodsType.isNullOrEmpty()) {
            Text(text = info.goodsType, fontSize = 12.sp, color = textSecondary)
        }
        if (!info.comment.isNullOrEmpty()) {
            Box(modifier = Modifier.padding(top = 8.dp)) {
                ExpandableText(
                    text = info.comment,
                    fontSize = 15,
                    showMoreText = stringResource(R.string.expand_all_text),
                    showMoreFontSize = 13,
                    color = Color(MomoPalette.Palette23.toULong()),
                    maxLines = maxLines
                )
            }
        }
        val photos = info.imageUrlList.orEmpty().filter { it.isNotEmpty() }
        if (showMedia && photos.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                itemsIndexed(photos) { _, url ->
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(70.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .clickable {
                                fullScreenUrl = url
                                onFullScreen(true)
                            }
                    )
                }
            }
        }
        if (showLike && info.isShowLike()) {
            Text(
                text = stringResource(R.string.cyletor_comment_like, info.getLikeCount()),
                fontSize = 12.sp,
                color = if (info.isLike()) Color(MomoPalette.Palette05.toULong()) else textSecondary,
                fontWeight = if (info.isLike()) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable { onLikeClicked(index) }
            )
        }
    }

    fullScreenUrl?.let { url ->
        Dialog(
            onDismissRequest = {
                fullScreenUrl = null
                onFullScreen(false)
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .clickable {
                        fullScreenUrl = null
                        onFullScreen(false)
                    }
            ) {
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
