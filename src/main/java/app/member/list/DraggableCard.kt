/*
 * Lays out a card with a row of caller content beside an optional drag handle, followed by a
 * divider and a footer. Dragging is left to the caller: a long press on the handle calls
 * onDragStart, and the handle's layout coordinates go to onPlaced whenever it is placed. When
 * visible turns false, the handle animates out instead of vanishing at once.
 */
package app.member.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppPalette
import com.dorviria.mobile.shoppingv2.android.R
import androidx.compose.ui.graphics.Color
import ui.bounce.BounceCard

/**
 * Every callback and slot defaults to a no-op, so callers pass only the parts they need.
 */
@Composable
fun DraggableCard(
    visible: Boolean = true,
    onDragStart: () -> Unit = {},
    onPlaced: (LayoutCoordinates) -> Unit = {},
    content: @Composable RowScope.() -> Unit = {  },
    footer: @Composable () -> Unit = {  }
) {
        BounceCard {
            Column {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 15.dp, vertical = 13.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With weight 1f the content takes all width the handle leaves, pinning the
                    // handle to the row's right end; once the handle is gone, the content fills
                    // the row.
                    Row(modifier = Modifier.weight(1f)) {
                        content()
                    }
                    // After the exit animation the handle leaves composition, so no long press can
                    // start a drag and no coordinates are reported until it returns.
                    AnimatedVisibility(visible = visible) {
                        // Keying pointerInput on onDragStart restarts the gesture detector when a
                        // new callback is passed, so a long press never calls a stale lambda.
                        Icon(
                            painter = painterResource(id = R.drawable.icon_drag_handler_24x24),
                            contentDescription = "drag_handler",
                            modifier = Modifier
                                .pointerInput(onDragStart) {
                                    // A long press on the handle starts the drag
                                    detectTapGestures(
                                        onLongPress = {
                                            onDragStart()
                                        }
                                    )
                                }
                                .onPlaced {
                                    onPlaced(it)
                                },
                            tint = Color.LightGray,
                        )
                    }
                }
                // The divider always spans the full width between the row and the footer, even
                // when the footer is empty.
                Divider(
                    color = AppPalette.palette18,
                    modifier = Modifier.fillMaxWidth()
                )
                footer()
            }
        }
}
