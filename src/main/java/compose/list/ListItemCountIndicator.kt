package compose.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme2.MomoPalette
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The item-count indicator of a list: the position of the last visible item (less [offset], the
 * rows above the counted items) out of [total].
 */
@Composable
fun ListItemCountIndicator(
    listState: LazyListState,
    total: Int,
    modifier: Modifier = Modifier,
    offset: Int = 0,
    onClick: () -> Unit = {},
) {
    // An empty visible list counts as index 0, so the result can go negative.
    val index by remember { derivedStateOf { (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) - offset } }
    val isScrolling by remember { derivedStateOf { listState.isScrollInProgress } }
    ListItemCountIndicator(index, total, isScrolling, modifier, onClick)
}

/**
 * Shows while scrolling, or once the 10th item is reached. Past the 10th item and idle it is the
 * go-to-top button (the only state in which it takes a click); otherwise it shows the position,
 * capped at total, over the total.
 */
@Composable
fun ListItemCountIndicator(
    index: Int,
    total: Int,
    isScrolling: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val visible = index + 1 >= 10 || isScrolling
    AnimatedVisibility(visible, modifier, enter = fadeIn(), exit = fadeOut()) {
        val goTop = index + 1 >= 10 && !isScrolling
        Surface(
            Modifier.size(44.dp),
            shape = CircleShape,
            color = Color.White,
            border = BorderStroke(1.dp, Color(MomoPalette.getPalette24().toULong())),
        ) {
            val text = Color(MomoPalette.getPalette11().toULong())
            Column(
                Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                    ) { if (goTop) onClick() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (goTop) {
                    Image(painterResource(R.drawable.ic_floating_top), "go_top")
                } else {
                    Text((minOf(index + 1, total)).toString(), color = text, fontSize = 11.sp)
                    Divider(Modifier.padding(horizontal = 5.dp), color = text)
                    Text(total.toString(), color = text, fontSize = 11.sp)
                }
            }
        }
    }
}
