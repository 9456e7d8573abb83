/*
 * Shows a SKU name pill above the goods names of a list of SKUs. With two or more SKUs, the goods
 * names sit in a snapping horizontal row. Its layout changes go through LoadMoreFlow and
 * IndexEventEmitter and become index updates on the callbacks. Tapping a goods name scrolls the
 * row to that name. The index parameter only picks the SKU name shown at the top.
 */
package app.makeup.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.makeup.MakeupSkuInfo
import com.dorviria.mobile.shoppingv2.android.makeup.MakeupViewCallbacks
import kotlinx.coroutines.launch

/**
 * Draws one goods name in a rounded box tinted with the SKU's color resource, or the skin color
 * when sku is null. The text is empty for a null sku or goods name and is cut to two lines with an
 * ellipsis.
 */
@Composable
fun GoodsName(sku: MakeupSkuInfo?, modifier: Modifier = Modifier, onClick : () -> Unit = {}) {
    Box(
        modifier = modifier
            .background(colorResource(sku?.color ?: R.color.skin_FFDFD6), RoundedCornerShape(8.dp))
            .clickable { onClick.invoke() },
        contentAlignment = Alignment.TopStart
    ) {

        Text(
            text = sku?.goodsName?.toString() ?: "",
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
            color = colorResource(id = R.color.gray_454545),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
@Composable
fun SkuAndProductInfo(makeupGoods: List<MakeupSkuInfo>, index : Int, event : MakeupViewCallbacks , modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.makeup_sku_name),
                    RoundedCornerShape(20.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // getOrNull shows an empty name for an out-of-range index instead of throwing.
            Text(
                text = makeupGoods.getOrNull(index)?.skuName ?: "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = 15.dp, top = 3.dp, end = 15.dp, bottom = 3.dp),
                color = colorResource(id = R.color.gray_454545)
            )
        }

        // The row is only built for two or more SKUs; an empty list or a single SKU takes the else
        // branch.
        if (makeupGoods.isNotEmpty() && makeupGoods.size > 1) {
            val listState = rememberLazyListState()
            val behavior = rememberSnapFlingBehavior(lazyListState = listState)
            // The click handler is not a suspend context, so this composition-bound scope is
            // needed to run the suspending scrollToItem.
            val scope = rememberCoroutineScope()

            // Keyed on Unit, this starts once when the branch enters composition and is cancelled
            // when it leaves, so collection lasts exactly that long.
            LaunchedEffect(key1 = Unit) {
                // For example, with first visible index 3 and a last visible item of size 200 at
                // offset 100, which is below 200 / 0.8 / 2 = 125, the reported index is 4.
                LoadMoreFlow(snapshotFlow { listState.layoutInfo } , listState).collect(IndexEventEmitter(event))
            }

            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                verticalAlignment = Alignment.CenterVertically,
                flingBehavior = behavior
            ) {
                itemsIndexed(makeupGoods) { index, item ->
                    GoodsName(
                        item,
                        modifier = Modifier
                            .fillParentMaxWidth(0.8f)
                            .padding(start = 5.dp, top = 10.dp, end = 5.dp, bottom = 10.dp) ,
                        onClick = {
                            scope.launch {
                                // Here index is the item's own position from itemsIndexed and
                                // shadows the composable's index parameter; the row jumps there
                                // without animation.
                                listState.scrollToItem(index)
                            }
                        }
                    )
                }
            }
        } else {
            // For an empty list getOrNull gives null, so GoodsName shows the default color and
            // empty text.
            GoodsName(makeupGoods.getOrNull(0) , modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp))
        }

    }

}
