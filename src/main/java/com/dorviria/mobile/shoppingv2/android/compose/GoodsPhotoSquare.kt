package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme2.MomoPalette
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dorviria.mobile.shoppingv2.android.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/** The corner radius of the photo and the vertical padding of the sale banner. */
private val Spacing = 4.dp

/**
 * A square goods photo with its tag images, the adult badge and a sale banner, clickable as a
 * whole.
 *
 * @param showPlaceholder shimmer over the whole square instead of the content while loading
 * @param onSaleDescription text of the banner along the bottom; "" draws no banner
 * @param isAdultLimited covers the photo with the adult-limit picture
 * @param topTagImageUrl the long tag across the top, "" for none (see [GoodsTagImageLayer])
 */
@Composable
fun GoodsPhotoSquare(
    showPlaceholder: Boolean = false,
    goodsImageUrl: String,
    onSaleDescription: String,
    isAdultLimited: Boolean = false,
    topTagImageUrl: String = "",
    bottomTagImageUrl: String = "",
    squareTagImageUrl: String = "",
    onClick: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(Spacing))
            .clickable(onClick = onClick)
            .placeholder(visible = showPlaceholder, highlight = PlaceholderHighlight.shimmer()),
        contentAlignment = Alignment.TopStart,
    ) {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(goodsImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = "",
            modifier = Modifier.matchParentSize(),
            placeholder = painterResource(R.drawable.main_page_load_default),
        )
        GoodsTagImageLayer(
            modifier = Modifier.matchParentSize(),
            topTagImageUrl = topTagImageUrl,
            bottomTagImageUrl = bottomTagImageUrl,
            squareTagImageUrl = squareTagImageUrl,
        )
        // Added after the photo and tags, so it draws over them.
        if (isAdultLimited) {
            AsyncImage(
                model = R.drawable.adult_limit_default,
                contentDescription = "adult limit picture",
                modifier = Modifier.matchParentSize(),
            )
        }
        // An empty description draws no banner at all.
        if (onSaleDescription.isNotEmpty()) {
            BoxWithConstraints(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .fillMaxHeight(0.2888889f)
                    .background(Color(MomoPalette.Palette05.toULong()))
                    .padding(vertical = Spacing),
            ) {
                val textMeasurer = rememberTextMeasurer()
                val text = onSaleDescription
                val boxConstraints = constraints
                Canvas(modifier = Modifier.matchParentSize()) {
                    // Starts at 13.sp and shrinks one step at a time until the text fits on a
                    // single line (1.sp at the least).
                    var fontSize = 13
                    var layoutResult: TextLayoutResult
                    do {
                        layoutResult = textMeasurer.measure(
                            text = text,
                            style = TextStyle(color = Color.White, fontSize = fontSize.sp),
                            softWrap = false,
                            maxLines = 1,
                            constraints = boxConstraints.copy(minWidth = 0, minHeight = 0),
                        )
                        fontSize--
                    } while (layoutResult.hasVisualOverflow && fontSize > 0)
                    // Centered: the offset is half the leftover space on each axis.
                    drawText(
                        textLayoutResult = layoutResult,
                        topLeft = Offset(
                            (boxConstraints.maxWidth - layoutResult.size.width) / 2f,
                            (boxConstraints.maxHeight - layoutResult.size.height) / 2f,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Overlays up to three tag images on a goods photo; an empty URL draws nothing for that tag.
 * The top tag is 70% of the width (120:23) at the top start, the bottom tag the full
 * width (160:23) along the bottom, the square tag 28% of the width at the top start.
 */
@Composable
fun GoodsTagImageLayer(
    modifier: Modifier,
    topTagImageUrl: String = "",
    bottomTagImageUrl: String = "",
    squareTagImageUrl: String = "",
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (topTagImageUrl.isNotEmpty()) {
            AsyncImage(
                model = topTagImageUrl,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .aspectRatio(5.2173915f)
                    .align(Alignment.TopStart),
            )
        }
        if (bottomTagImageUrl.isNotEmpty()) {
            AsyncImage(
                model = bottomTagImageUrl,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(6.9565215f)
                    .align(Alignment.BottomCenter),
            )
        }
        // Shares the top tag's anchor.
        if (squareTagImageUrl.isNotEmpty()) {
            AsyncImage(
                model = squareTagImageUrl,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth(0.28f)
                    .aspectRatio(1f)
                    .align(Alignment.TopStart),
            )
        }
    }
}
