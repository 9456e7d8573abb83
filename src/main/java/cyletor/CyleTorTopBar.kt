package cyletor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.goods.banner.FilterData
import app.ui.theme2.MomoPalette
import coil.compose.AsyncImage

/**
 * Top bar of the review screen: the back button, the goods thumbnail and the review count. Once
 * the list has scrolled past its header ([isScrolled]) the filter row sticks under it, sharing
 * [filterListState] with the row in the list. A thin progress line shows while more reviews load
 * ([isRefreshing]).
 */
@Composable
fun CyleTorTopBar(
    modifier: Modifier = Modifier,
    isLoggedIn: Boolean,
    isScrolled: Boolean,
    filterListState: LazyListState,
    filter: FilterData,
    isLoading: Boolean,
    isRefreshing: Boolean,
    goodsThumbnail: String,
    countText: String,
    onClickFilter: (String) -> Unit,
    onBackClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            if (goodsThumbnail.isNotEmpty()) {
                AsyncImage(
                    model = goodsThumbnail,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(RoundedCornerShape(4.dp))
                )
            }
            Text(
                text = countText,
                modifier = Modifier.padding(start = 8.dp),
                fontSize = 16.sp,
                color = Color(MomoPalette.Palette32.toULong())
            )
        }
        if (isScrolled && filter.filters.isNotEmpty()) {
            FilterScrollBar(
                modifier = Modifier,
                data = filter,
                isSelected = isLoading,
                isSticky = true,
                scrollState = filterListState,
                onClickFilter = onClickFilter
            )
        }
        if (isRefreshing) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                color = Color(MomoPalette.Palette05.toULong())
            )
        }
    }
}
