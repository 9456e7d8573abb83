package push.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.push2.PushCategory
import app.ui.theme2.AppPalette

private val SelectedTabAccent = Color(0xFFE4007F)
private val SelectedTabBackground = Color(0xFFFFEEF6)
private val TabBorder = Color(0xFFDDDDDD)

/** The categories in rows of three pill tabs; the selected one is drawn in the accent colour. */
@Composable
fun PushCategoryTabs(categories: List<PushCategory>, selectedCategory: PushCategory, onCategoryClick: (PushCategory) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppPalette.palette18)
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        for (row in categories.chunked(3)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                for (category in row) {
                    PushCategoryTab(
                        title = stringResource(category.title),
                        modifier = Modifier.weight(1f),
                        badgeCount = category.count,
                        isSelected = category.type == selectedCategory.type,
                        onClick = { onCategoryClick(category) }
                    )
                }
                // A short last row keeps its tabs at a third of the width.
                repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** A 30dp pill with the category's title and, above 0, its unread count as a badge. */
@Composable
fun PushCategoryTab(title: String, modifier: Modifier, badgeCount: Int = 0, isSelected: Boolean = false, onClick: () -> Unit) {
    val shape = RoundedCornerShape(15.dp)
    Box(modifier = modifier.height(30.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .clip(shape)
                .background(if (isSelected) SelectedTabBackground else Color.White, shape)
                .border(1.dp, if (isSelected) SelectedTabAccent else TabBorder, shape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                color = if (isSelected) SelectedTabAccent else AppPalette.palette11,
                fontSize = 13.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
            )
        }
        if (badgeCount > 0) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 4.dp, y = (-6).dp)
                    .size(16.dp)
                    .background(SelectedTabAccent, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(text = if (badgeCount > 99) "99+" else badgeCount.toString(), color = Color.White, fontSize = 9.sp)
            }
        }
    }
}
