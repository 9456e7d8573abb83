package gift

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.theme2.MomoPalette
import app.ui.theme2.MomoTheme
import coil.compose.rememberAsyncImagePainter
import com.dorviria.mobile.domain.data.model.gift.GiftResult
import com.dorviria.mobile.shoppingv2.android.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * One gift: the gift icon and title, a "new" label for a new gift and the date, then each of its
 * goods. While [enabled] (the page is still idle, showing blank gifts) the rows are shimmering
 * placeholders and the card takes no clicks.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GiftCard(modifier: Modifier = Modifier, enabled: Boolean, gift: GiftResult.Gift, onClick: () -> Unit = {}) {
    // Null and false both pick the theme colour; only TRUE picks the palette colour.
    val containerColor = if (gift.isNewGift == true) Color(MomoPalette.Palette36.toULong()) else MaterialTheme.colors.surface
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = !enabled,
        shape = RoundedCornerShape(8.dp),
        color = containerColor,
        elevation = 3.dp,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            val horizontalPadding = 15.dp
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)
                    .padding(horizontal = horizontalPadding, vertical = 13.dp)
                    .placeholder(visible = enabled, highlight = PlaceholderHighlight.shimmer()),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painterResource(R.drawable.ic_giftbox_filled), "giftIcon", Modifier.size(24.dp),
                        tint = Color(MomoPalette.Palette05.toULong()),
                    )
                    Spacer(Modifier.width(5.dp))
                    Text(
                        text = gift.title.orEmpty(),
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 19.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                Row(verticalAlignment = Alignment.Top) {
                    Spacer(Modifier.width(5.dp))
                    if (gift.isNewGift == true) {
                        Text(stringResource(R.string.giftbox_new_gift), color = Color(MomoPalette.Palette16.toULong()), fontSize = 13.sp)
                    } else {
                        // With no label a spacer keeps the date offset from the title.
                        Spacer(Modifier.width(40.dp))
                    }
                    Spacer(Modifier.width(5.dp))
                    Text(gift.date.orEmpty(), color = Color(MomoTheme.colors.onSurface.toULong()), fontSize = 13.sp)
                }
            }
            val goodsInfos = gift.goodsInfos
            goodsInfos?.forEachIndexed { index, goodsInfo ->
                MineBex(enabled, goodsInfo)
                // Divider between goods, not after the last one.
                if (index != goodsInfos.lastIndex) Divider(Modifier.padding(horizontal = horizontalPadding))
            }
        }
    }
}

/** One goods row of a gift: its picture, name, spec and count. */
@Composable
fun MineBex(enabled: Boolean, goodsInfo: GiftResult.Gift.GoodsInfo) {
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(15.dp, 5.dp, 12.dp, 15.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // In preview mode the default drawable stands in for the loaded picture.
        val painter = if (LocalInspectionMode.current) painterResource(R.drawable.main_page_load_default)
        else rememberAsyncImagePainter(goodsInfo.goodsImage.orEmpty())
        Image(
            painter, "goodsImage",
            Modifier.size(82.dp).placeholder(visible = enabled, highlight = PlaceholderHighlight.shimmer()),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(10.dp))
        Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.SpaceBetween) {
            val textColor = Color(MomoTheme.colors.onSurface.toULong())
            Text(
                goodsInfo.goodsName.orEmpty(),
                Modifier.fillMaxWidth().height(40.dp).placeholder(visible = enabled, highlight = PlaceholderHighlight.shimmer()),
                color = textColor, fontSize = 15.sp, lineHeight = 1.2.em, overflow = TextOverflow.Ellipsis, maxLines = 2,
            )
            // The spec takes the leftover width, so the count keeps its full text.
            Row(
                Modifier.fillMaxWidth().height(IntrinsicSize.Min).placeholder(visible = enabled, highlight = PlaceholderHighlight.shimmer()),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(goodsInfo.goodsSpec.orEmpty(), Modifier.weight(1f), color = textColor, fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                Text(goodsInfo.goodsCount.orEmpty(), color = textColor, fontSize = 13.sp)
            }
        }
    }
}
