/*
 * Renders the card where the user names a track list. It shows a live character counter, a text
 * field with a clear icon, a confirm button and, when modifying, a delete link. The card holds no
 * name state of its own. The current TextFieldValue arrives as a parameter, and every edit, clear,
 * confirm and delete goes to the screen-events object, so the caller must pass the updated value
 * back before the field shows a change. Confirming works from two paths, the keyboard Done action
 * and the button, and both apply the same non-blank rule.
 */
package app.track

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.deleteTextColor
import colors.disabledButtonColor
import colors.placeholderColor
import colors.primaryTextColor
import colors.secondaryTextColor
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.clearFocusOnKeyboardDismiss as textFieldModifier
import kotlinx.coroutines.delay
import util.countCharacters

/**
 * editMode decides three things here: the button label, whether the delete link appears, and
 * whether confirming logs the edit-name analytics event. Only MODIFY triggers the extra behaviour
 * in each case.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AddOrModifyTrackListCard(
    editMode: TrackListEditMode,
    trackListName: TextFieldValue,
    addOrModifyTrackListScreenEvents: AddOrModifyTrackListScreenEvents,
    addOrModifyTrackListAnalytics: AddOrModifyTrackListAnalytics,
) {
    Surface(
        shape = RoundedCornerShape(8.dp),
        elevation = 3.dp
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 15.dp, end = 15.dp)) {
            // remember keeps one FocusRequester across recompositions, so the instance attached to
            // the text field below is the same one the launched effect asks for focus.
            val focusRequester = remember { FocusRequester() }
            // The controller can be null when no software keyboard is available, which is why
            // every hide call below uses a safe call.
            val keyboardController = LocalSoftwareKeyboardController.current

            // Short pause so the text field is attached before it takes focus
            LaunchedEffect(Unit) {
                // LaunchedEffect keyed on Unit runs once when the card enters composition and not
                // on each keystroke's recomposition. Focus is therefore requested only when the
                // card first appears.
                delay(100)
                focusRequester.requestFocus()
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(id = R.string.track_list_name),
                    modifier = Modifier.weight(1f),
                    color = primaryTextColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(53.dp))
                // The counter shows the countCharacters result over a fixed 15, for example "7/15"
                // for a seven-character name. This card does not cut input at 15; it displays
                // whatever value the caller passes in.
                Text(
                    text = "${countCharacters(trackListName.text)}/15",
                    color = secondaryTextColor,
                    fontSize = 15.sp
                )
            }
            Spacer(modifier = Modifier.height(23.dp))
            Row {
                // The Done key follows the button: the same blank-name check, the keyboard hide,
                // and the analytics event.
                BasicTextField(
                    value = trackListName,
                    onValueChange = addOrModifyTrackListScreenEvents.onTextInput,
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequester)
                        .textFieldModifier(),
                    textStyle = TextStyle.Default.copy(fontSize = 15.sp),
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        if (trackListName.text.trim().isNotEmpty()) {
                            // This branch runs only when the trimmed name is non-empty, so a name
                            // of "   " makes Done do nothing. This matches the disabled state of
                            // the button.
                            keyboardController?.hide()
                            addOrModifyTrackListScreenEvents.onClickOk()
                            // Analytics fire only on a confirmed rename; adding a new list logs
                            // nothing here.
                            if (editMode == TrackListEditMode.MODIFY) {
                                addOrModifyTrackListAnalytics.confirmEditListName()
                            }
                        }
                    }),
                    singleLine = true,
                    cursorBrush = SolidColor(MaterialTheme.colors.secondary),
                    decorationBox = { innerTextField ->
                        if (trackListName.text.isEmpty()) {
                            // The placeholder appears only when the text is exactly empty. A name
                            // made of spaces hides the placeholder even though it still cannot be
                            // confirmed.
                            Text(
                                text = stringResource(id = R.string.track_name_your_list),
                                color = placeholderColor,
                                fontSize = 15.sp
                            )
                        }
                        innerTextField()
                    }
                )
                // The clear icon follows the untrimmed text, so it also shows for a
                // whitespace-only name.
                AnimatedVisibility(
                    visible = trackListName.text.isNotEmpty(),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // An unbounded ripple with a 15dp radius gives the 20dp icon a round touch
                    // feedback that is not clipped to the Box bounds.
                    Box(
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 15.dp),
                            onClick = {
                                addOrModifyTrackListScreenEvents.onTextInput(TextFieldValue())
                            }
                        )
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_topbar_search_clear),
                            contentDescription = "clear_text",
                            modifier = Modifier
                                .size(20.dp)
                                .align(Alignment.Center),
                            tint = placeholderColor
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(15.dp))
            Divider()
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(id = R.string.track_list_name_notice),
                color = secondaryTextColor,
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.height(10.dp))
            // This click path repeats the Done action's steps. The non-blank check lives in the
            // enabled flag instead of inside the lambda, so a blank name leaves the button
            // unclickable.
            Button(
                onClick = {
                    keyboardController?.hide()
                    addOrModifyTrackListScreenEvents.onClickOk()
                    if (editMode == TrackListEditMode.MODIFY) {
                        addOrModifyTrackListAnalytics.confirmEditListName()
                    }
                },
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth(),
                enabled = trackListName.text.trim().isNotEmpty(),
                shape = RoundedCornerShape(22.dp),
                colors = ButtonDefaults.buttonColors(
                    disabledBackgroundColor = disabledButtonColor,
                    disabledContentColor = secondaryTextColor
                )
            ) {
                // Any mode other than ADD gets the modify label, so a new TrackListEditMode value
                // would fall into the else branch.
                Text(
                    text = stringResource(
                        id = if (editMode == TrackListEditMode.ADD) {
                            R.string.track_name_your_list_done_button
                        } else {
                            R.string.track_name_your_list_modify_button
                        }
                    ),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // The Column pads only the start, top and end, so the 10dp spacer in the else branch
            // supplies the bottom gap. In MODIFY mode, the 40dp delete row fills that space
            // instead.
            if (editMode == TrackListEditMode.MODIFY) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.track_delete_list),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clickable {
                                // The keyboard is hidden before the delete event is sent, in the
                                // same order as the confirm paths. Delete is logged in analytics
                                // on every tap, with no check on the name.
                                keyboardController?.hide()
                                addOrModifyTrackListScreenEvents.onClickDelete()
                                addOrModifyTrackListAnalytics.deleteList()
                            },
                        color = deleteTextColor,
                        fontSize = 15.sp
                    )
                }
            } else {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}
