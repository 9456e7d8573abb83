@file:JvmName("LiveInfo")

package liveinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.dorviria.mobile.shoppingv2.android.R
import util.ViewUtils

/**
 * The live tag: an 18 dp picture and the text over a horizontal gradient of colors. No colour
 * gives two transparent stops, one colour is doubled, so the brush always has two stops.
 */
@Composable
fun liveTag(text: String, textColor: String, imgUrl: String, colors: List<String>) {
    val spacing = 4
    val gradientColors = when (colors.size) {
        0 -> listOf(Color.Transparent, Color.Transparent)
        1 -> List(2) { Color(ViewUtils.parseColor(colors[0])) }
        else -> colors.map { Color(ViewUtils.parseColor(it)) }
    }
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(spacing.dp))
            .background(Brush.horizontalGradient(gradientColors))
            .padding(horizontal = spacing.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (LocalInspectionMode.current) {
            Image(painterResource(R.drawable.main_page_load_default), "tag image", Modifier.size(18.dp))
        } else {
            AsyncImage(
                model = imgUrl,
                contentDescription = "tag image",
                modifier = Modifier.size(18.dp),
                placeholder = painterResource(R.drawable.main_page_load_default)
            )
        }
        Text(text, color = Color(ViewUtils.parseColor(textColor)), fontSize = 13.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * The next-live banner: a clickable 30 dp row on backgroundColor with the live tag, the content,
 * and at its end the button text with an arrow. Colour strings go through ViewUtils.parseColor.
 */
@Composable
fun nextLiveInfo(
    content: String,
    buttonContent: String,
    contentColor: String,
    backgroundColor: String,
    tagText: String,
    tagTextColor: String,
    tagImgUrl: String,
    tagColors: List<String>,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 0.dp)
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
                .height(30.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(Color(ViewUtils.parseColor(backgroundColor)))
                .padding(start = 6.dp, end = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            liveTag(tagText, tagTextColor, tagImgUrl, tagColors)
            Text(content, Modifier.padding(start = 8.dp), color = Color(ViewUtils.parseColor(contentColor)), fontSize = 13.sp)
            Spacer(Modifier.weight(1f))
            Text(buttonContent, color = Color(ViewUtils.parseColor(contentColor)), fontSize = 11.sp)
            Icon(
                Icons.Filled.KeyboardArrowRight,
                buttonContent,
                Modifier.padding(start = 1.dp).size(22.dp),
                tint = Color(ViewUtils.parseColor(contentColor))
            )
        }
    }
}
