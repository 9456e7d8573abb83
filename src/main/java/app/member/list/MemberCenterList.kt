/*
 * Hosts the given RecyclerView in Compose and shows the member center through one ConcatAdapter
 * that joins three adapters: a main card, a draggable section list and a preference block. The
 * adapters are created once and refreshed from uiState in the AndroidView update block. Dragging a
 * section moves it in a local order list, pushes the reordered data into the section adapter and
 * reports the new order through uiEvents. Effects keep the layout manager matched to the column
 * count and scroll to the top when the login state changes.
 */
package app.member.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.member.MemberCenterAdapter
import app.member.MemberCardAdapter
import app.member.PreferenceAdapter
import app.member.RoundedCardDecoration
import app.ui.theme2.AppPalette
import membercenter.MemberCenterUiEvents
import membercenter.MemberCenterUiPositionedEvents
import membercenter.MemberCenterUiState

private val CardWidth = 229.dp

@Composable
fun MemberCenterList(
    modifier: Modifier = Modifier,
    recyclerView: RecyclerView,
    columns: Int = 1,
    uiState: MemberCenterUiState,
    uiEvents: MemberCenterUiEvents,
    analytics: (String) -> Unit,
    uiPositionedEvents: MemberCenterUiPositionedEvents
) {
    // Remembered without keys, so the adapter is built once; later data reaches it only through
    // the update block.
    val mainInfoData = remember {
        MemberCardAdapter(
            uiEvents,
            analytics
        ).apply {
            submitList(listOf(uiState.mainInfoData))
        }
    }
    // 本地维护一份 Section的顺序，如无修改，则和 uiState.draggableData.sectionOrder一致
    val orderList = remember(uiState.draggableData.sectionOrder) {
        mutableListOf<String>().apply { addAll(uiState.draggableData.sectionOrder) }
    }

    val adapter = remember {
        MemberCenterAdapter(
            uiEvents,
            analytics,
            uiPositionedEvents
        ).apply {
            submitData(uiState.draggableData)
        }
    }

    val miscInfoData = remember {
        PreferenceAdapter(uiEvents, analytics).apply {
            submitList(listOf(uiState.preferenceData))
        }
    }

    // rememberUpdatedState lets the stable callback below always run this latest lambda, with the
    // current uiState and orderList. Example: order [A,B,C], move 0→2: removeAt(0) yields A and
    // leaves [B,C], then add(2,A) gives [B,C,A].
    val onMoveSection by rememberUpdatedState { fromIdx: Int, toIdx: Int ->
        // 更新本地的顺序表
        orderList.add(toIdx, orderList.removeAt(fromIdx))
        // 更新 adapter
        adapter.setDraggableData(uiState.draggableData.copy(sectionOrder = orderList))
        // 更新 ui
        adapter.notifyItemMoved(fromIdx, toIdx)

        // The UI is updated locally before the new order is reported, so the moved row does not
        // wait for uiState to catch up.
        uiEvents.onMoveSectionOrder(orderList)
    }

    // A single remembered function hands the drag helper a reference that never changes across
    // recompositions.
    val cb = remember {
        fun(fromIdx: Int, toIdx: Int) {
            onMoveSection(fromIdx, toIdx)
        }
    }

    val rvState = rememberMemberCenterRvState(
        cb,
        uiEvents.onMoveDone
    )

    // Padding is converted from dp to whole pixels; at density 2.0, 7.5dp becomes 15px of side
    // padding and 45dp becomes 90px at the bottom.
    val widthPxX = with(LocalDensity.current) {
        7.5.dp.toPx()
    }.toInt()
    val heightPxY = with(LocalDensity.current) {
        45.dp.toPx()
    }.toInt()

    // The factory runs once and wires drag start from the section adapter's bind callback.
    // ConcatAdapter with isolateViewTypes false shares view types across the three adapters, so
    // their view type ids must not collide.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier)
            .background(AppPalette.palette18)
            .clipToBounds(),
        factory = { context ->
            adapter.setOnBindCallback { vh ->
                rvState.itemTouchHelper.startDrag(vh as RecyclerView.ViewHolder)
            }
            recyclerView.setPadding(widthPxX, recyclerView.paddingTop, widthPxX, heightPxY)
            recyclerView.clipToPadding = false
            recyclerView.clipChildren = false
            recyclerView.setHasFixedSize(true)
            (recyclerView.itemAnimator as? DefaultItemAnimator)?.apply {
                // Turning off change animations stops the default cross-fade when rows are rebound
                // with new data.
                supportsChangeAnimations = false
            }
            if (columns > 1) {
                // Any column count above 1 gives a vertical staggered grid with that many spans; 1
                // or less gives a plain list.
                recyclerView.layoutManager = StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL)
            } else {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }
            rvState.itemTouchHelper.attachToRecyclerView(recyclerView)
            recyclerView.addItemDecoration(RoundedCardDecoration(context))

            recyclerView.adapter = ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                mainInfoData, adapter, miscInfoData
            )
            recyclerView
        },
        update = {
            mainInfoData.submitList(listOf(uiState.mainInfoData))
            adapter.submitData(uiState.draggableData)
            miscInfoData.submitList(listOf(uiState.preferenceData))
        }
    )

    // Replaces the layout manager only when its kind no longer fits the column count; otherwise
    // the grid's span count follows the column count.
    LaunchedEffect(columns) {
        // The effect also runs once on the first composition, when the factory has already set the
        // matching manager; with columns above 1 it then only reapplies spanCount.
        if (columns <= 1 && recyclerView.layoutManager !is LinearLayoutManager) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        } else if (columns > 1 && recyclerView.layoutManager !is StaggeredGridLayoutManager) {
            recyclerView.layoutManager = StaggeredGridLayoutManager(
                columns,
                StaggeredGridLayoutManager.VERTICAL
            )
        } else if (columns > 1) {
            (recyclerView.layoutManager as StaggeredGridLayoutManager).spanCount = columns
        }
    }

    // The key is the negated login flag, so the list jumps to the top on the first composition and
    // again whenever login state flips.
    LaunchedEffect(!uiState.mainInfoData.isLogin) {
        recyclerView.scrollToPosition(0)
    }
}
