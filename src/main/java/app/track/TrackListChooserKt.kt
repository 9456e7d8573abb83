/*
 * Renders a chooser panel with a title, a scrollable column of track lists, each with a custom
 * checkbox, and an add button at the bottom. Taps on a row or on its checkbox go to onItemClick,
 * which owns the checked flags. The chooser then reads eachItem.checked to keep its own tally of
 * selected items. That tally decides whether the add button is enabled and what its label says.
 * Changing resetKey rebuilds the tally from the list and scrolls the list back to the top.
 */
package app.track

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme2.AppPalette
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The inner Checkbox takes no clicks of its own, so it only changes on screen when the caller
 * passes a new checked value back in after onCheckedChange fires.
 */
@Composable
fun SheetCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = { _ -> },
) {
    // 點checkBox的時候是取反的
    val interactionSource = remember { MutableInteractionSource() }
    // Crossfade fades between the checked and unchecked renderings each time checked changes,
    // instead of switching instantly.
    Crossfade(
        targetState = checked,
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null // 去掉點擊的水波紋效果
        ) { onCheckedChange.invoke(!checked) }
    ) { isChecked ->
        Checkbox(
            checked = isChecked,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(
                checkedColor = AppPalette.palette13,
                uncheckedColor = AppPalette.palette18,
                checkmarkColor = AppPalette.palette7
            )
        )
    }
}

/**
 * Items are only read here and checked is never assigned, so selection changes must come from
 * onItemClick. The default list holds a single checked entry, so with no arguments the tally
 * starts at 1 and the button is enabled.
 */
@Composable
fun TrackListChooser(
    modifier: Modifier = Modifier,
    list: List<AddableTrackListData> = listOf(
        AddableTrackListData(
            trackListId = "",
            trackListName = "",
            checked = true
        )
    ),
    onItemClick: (AddableTrackListData) -> Unit = {},
    onAddClick: () -> Unit = {},
    resetKey: Boolean = false,
) {
    val configuration = LocalConfiguration.current
    val scrollState = rememberScrollState()
    // The tally restarts from the number of items already checked whenever resetKey changes.
    val loader = remember(resetKey) {
        // Checked flags are counted once per resetKey value. A new list passed without a change to
        // resetKey keeps the old tally.
        mutableIntStateOf(list.count { it.checked })
    }

    LaunchedEffect(resetKey) {
        // scrollTo clamps its target into 0..maxValue, so this negative target always lands at the
        // top. For example, with maxValue 600 the target -600 becomes 0.
        scrollState.scrollTo(-scrollState.maxValue)
    }

    val screenHeight = configuration.screenHeightDp.dp
    // Caps the panel at two thirds of the screen height; for example, a 780dp screen gives 520dp.
    val maxHeight = screenHeight * 2 / 3

    // The intrinsic min height lets the panel shrink to its content for a short list, while
    // heightIn keeps it under maxHeight for a long one.
    Column(
        modifier = modifier
            .heightIn(max = maxHeight)
            .height(IntrinsicSize.Min)
            .padding(start = 15.dp, end = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 15.dp,
                    bottom = 11.dp
                ),
            text = stringResource(R.string.track_new_list_sheet_title),
            color = AppPalette.palette11,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // weight(1f) gives the list whatever height the title and button leave, and verticalScroll
        // lets it scroll when the items overflow that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            list.forEach { eachItem ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .width(configuration.screenWidthDp.dp)
                        .clickable {
                            // The callback runs before the tally update, so the branch below reads
                            // checked after any change the callback made. For example, a tally of
                            // 2 becomes 3 if the item is now checked and 1 if it is not.
                            onItemClick.invoke(eachItem)

                            // 依 checked 更新已選數量
                            if (eachItem.checked) {
                                loader.intValue++
                            } else {
                                loader.intValue--
                            }
                        }
                        .padding(
                            vertical = 17.dp,
                            horizontal = 15.dp
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A checkbox tap follows the same path as a row tap. Its Boolean argument is
                    // ignored, and the tally is adjusted from eachItem.checked after onItemClick
                    // returns.
                    SheetCheckBox(
                        checked = eachItem.checked,
                        onCheckedChange = {
                            onItemClick.invoke(eachItem)
                            if (eachItem.checked) {
                                loader.intValue++
                            } else {
                                loader.intValue--
                            }
                        })
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = eachItem.trackListName,
                        color = AppPalette.palette11,
                        fontSize = 15.sp
                    )
                }
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .width(configuration.screenWidthDp.dp),
                    color = AppPalette.palette18
                )
            }
        }

        Box(
            modifier = Modifier.padding(
                top = 10.dp,
                bottom = 10.dp
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // The button is disabled while the tally is 0 or below, and then it uses the palette20
            // background with palette13 content.
            Button(
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(22.dp),
                colors = ButtonDefaults.buttonColors(
                    disabledBackgroundColor = AppPalette.palette20,
                    disabledContentColor = AppPalette.palette13,
                ),
                onClick = onAddClick,
                enabled = (loader.intValue > 0)
            ) {
                // With a positive tally the count is formatted into the label; for example, a
                // tally of 3 fills the with-count string with 3. Otherwise the plain add label is
                // shown.
                val buttonText = if (loader.intValue > 0) {
                    stringResource(
                        R.string.track_new_list_button_add_with_count,
                        loader.intValue
                    )
                } else {
                    stringResource(R.string.track_new_list_button_add)
                }

                Text(
                    text = buttonText,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
