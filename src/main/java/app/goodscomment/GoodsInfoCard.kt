package app.goodscomment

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
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme2.MomoTheme
import app.ui.theme2.primaryText
import app.ui.theme2.secondaryText
import coil.compose.rememberAsyncImagePainter
import com.dorviria.mobile.shoppingv2.android.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * The reviewed goods (the Kotlin copy of the decompiled GoodsInfoCardKt): its picture on the left,
 * its name (two lines at most) and spec on the right. While [highlighted] (the goods still
 * loading) the three shimmer as placeholders.
 */
@Composable
fun GoodsInfoCard(goodsImgUrl: String, goodsTitle: String, goodsSubtitle: String, highlighted: Boolean) {
    Card(shape = RoundedCornerShape(8.dp)) {
        Row(Modifier.padding(15.dp, 20.dp).height(IntrinsicSize.Max)) {
            val painter = if (LocalInspectionMode.current) painterResource(R.drawable.main_page_load_default)
            else rememberAsyncImagePainter(goodsImgUrl, placeholder = painterResource(R.drawable.main_page_load_default))
            Image(
                painter, "goodsImg",
                Modifier.size(60.dp).placeholder(highlighted, highlight = PlaceholderHighlight.shimmer())
                    .clip(RoundedCornerShape(2.dp))
            )
            Spacer(Modifier.width(10.dp))
            Column(Modifier.fillMaxHeight(), verticalArrangement = Arrangement.SpaceBetween) {
                Text(
                    goodsTitle,
                    Modifier.fillMaxWidth().placeholder(highlighted, highlight = PlaceholderHighlight.shimmer()),
                    color = MomoTheme.colors.primaryText, fontSize = 15.sp, overflow = TextOverflow.Ellipsis, maxLines = 2
                )
                Text(
                    goodsSubtitle,
                    Modifier.fillMaxWidth(if (highlighted) 0.5f else 1f)
                        .placeholder(highlighted, highlight = PlaceholderHighlight.shimmer()),
                    color = MomoTheme.colors.secondaryText, fontSize = 13.sp, maxLines = 1
                )
            }
        }
    }
}
