package video

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme2.MomoPalette
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideoTab
import video.list.VideoActionCallback

/**
 * Draws the tabs as chips, five to a row, marks the chip equal to [tab] as selected, and reports
 * a click through [onTabChanged] and, when given, [videoActionCallback] (with the chip's index
 * counted as if every earlier row held five chips, and the tab's name).
 */
@Composable
fun goodsVideoChipsBar(
    tab: GoodsVideoTab?,
    tabs: List<GoodsVideoTab>,
    onTabChanged: (GoodsVideoTab) -> Unit,
    videoActionCallback: VideoActionCallback? = null
) {
    Column(
        modifier = Modifier
            .background(Color(MomoPalette.getPalette07().toULong()))
            .padding(top = 12.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        tabs.chunked(5).forEachIndexed { groupIdx, row ->
            Row(
                modifier = Modifier.padding(start = 15.dp, end = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                row.forEachIndexed { idx, chipTab ->
                    // Uses equals, so a null tab leaves every chip unselected.
                    val isSelected = tab == chipTab
                    val shape = RoundedCornerShape(15.dp)
                    Box(
                        modifier = Modifier
                            .height(26.dp)
                            .weight(1f)
                            .clip(shape)
                            .background(if (isSelected) Color(MomoPalette.getPalette19().toULong()) else Color.Transparent, shape)
                            .border(
                                1.dp,
                                Color((if (isSelected) MomoPalette.getPalette05() else MomoPalette.getPalette30()).toULong()),
                                shape
                            )
                            .clickable {
                                onTabChanged(chipTab)
                                videoActionCallback?.onVideoAction(idx + 5 * groupIdx, chipTab.getName)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = chipTab.getName,
                            modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                            color = Color((if (isSelected) MomoPalette.getPalette05() else MomoPalette.getPalette11()).toULong()),
                            fontSize = 15.sp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
    }
}
