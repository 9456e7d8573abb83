/*
 * Builds a 56dp top app bar in Jetpack Compose from three groups: navigation icons and a title on
 * the left, an optional search field in the middle, and action icons on the right. CymeTor is the
 * entry point. It reads TopBarSettings to decide which groups and icons appear, and it hands the
 * same CymeTorEvents to every group, so each icon forwards its click to one callback there.
 * SearchBar keeps its own query and focus state in remember and reports each edit through
 * onInputValueChange. It also reports where its camera and voice buttons are laid out through
 * CymeTorUiPositions. Each icon sits inside AnimatedVisibility, so toggling a settings flag
 * animates the icon in or out instead of swapping it instantly.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.shoppingv2.android.R
import app.ui.theme2.MomoTheme
import theme.SearchCursorColor

/**
 * Lays out, in order, the caller's content, then the home, search, share, cart, history,
 * more-options and close buttons. Each button shows only while its flag in settings is true. The
 * search button also needs grantFocus, and CymeTor fills that argument from its own enable
 * parameter.
 */
@Composable
fun ActionButtons(
    settings: ActionButtonSettings,
    content: @Composable () -> Unit,
    grantFocus: Boolean = true,
    width: Int = 0,
    events: CymeTorEvents
) {
    // fillMaxHeight with centered alignment keeps every button vertically centered within the
    // bar's 56dp height.
    Row(modifier = Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
        // The custom action content is laid out right-to-left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Box(modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp)) {
                content()
            }
        }
        // Home is sized at 34dp, smaller than the 40dp of the other buttons, while close keeps
        // IconButton's default size.
        AnimatedVisibility(visible = settings.homeVisibility) {
            IconButton(onClick = events.onHomeClick, modifier = Modifier.size(34.dp)) {
                Icon(painter = painterResource(R.drawable.ic_home), contentDescription = null)
            }
        }
        AnimatedVisibility(visible = settings.searchVisibility && grantFocus) {
            IconButton(onClick = events.onSearchClick, modifier = Modifier.size(40.dp)) {
                Icon(painter = painterResource(R.drawable.ic_search), contentDescription = null)
            }
        }
        AnimatedVisibility(visible = settings.shareVisibility) {
            IconButton(onClick = events.onShareClick, modifier = Modifier.size(40.dp)) {
                Icon(painter = painterResource(R.drawable.ic_share), contentDescription = null)
            }
        }
        AnimatedVisibility(visible = settings.shoppingCartVisibility) {
            IconButton(onClick = events.onShoppingCartClick, modifier = Modifier.size(40.dp)) {
                Box {
                    Icon(painter = painterResource(R.drawable.ic_cart), contentDescription = null)
                    // The width value is drawn as a number at the cart icon's top end only when it
                    // is positive. For example, 3 shows "3", while 0 or any negative value leaves
                    // the bare cart icon.
                    if (width > 0) {
                        Text(text = width.toString(), modifier = Modifier.align(Alignment.TopEnd))
                    }
                }
            }
        }
        AnimatedVisibility(visible = settings.historyVisibility) {
            IconButton(onClick = events.onHistoryClick, modifier = Modifier.size(40.dp)) {
                Icon(painter = painterResource(R.drawable.ic_message), contentDescription = null)
            }
        }
        AnimatedVisibility(visible = settings.moreOptionVisibility) {
            IconButton(onClick = events.onMoreOptionsClick, modifier = Modifier.size(40.dp)) {
                Icon(painter = painterResource(R.drawable.ic_more), contentDescription = null)
            }
        }
        AnimatedVisibility(visible = settings.closeVisibility) {
            IconButton(onClick = events.onCloseClick) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
    }
}

/**
 * Takes keyword, not title, as the left-hand title text, and passes title on as the search field's
 * placeholder. navigationIcon becomes ActionButtons' content, and actionIcons is drawn right after
 * the title inside NavigationIcons. grantFocus gates the voice button in the search field, and
 * enable gates the search action button.
 */
@Composable
fun CymeTor(
    topBarStyle: TopBarSettings,
    modifier: Modifier = Modifier,
    keyword: String = "",
    navigationIcon: @Composable () -> Unit = {},
    hint: String = "",
    title: String = "",
    grantFocus: Boolean = true,
    enable: Boolean = true,
    width: Int = 0,
    isVisible: Boolean = false,
    events: CymeTorEvents = CymeTorEvents(),
    actionIcons: @Composable RowScope.() -> Unit = {},
    uiPositions: CymeTorUiPositions = CymeTorUiPositions()
) {
    // The background is applied before the caller's modifier, so any padding the caller adds stays
    // inside the colored area. Theme colors are stored as packed ULong values and are turned into
    // Color here.
    Row(
        modifier = Modifier
            .background(Color(MomoTheme.colors.primarySurface.toULong()))
            .then(modifier)
            .fillMaxWidth()
            .height(56.dp)
            .padding(PaddingValues(start = 6.dp, end = 6.dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // NavigationIcons takes weight only when keyword is non-empty. If a search bar is also
        // present, both have weight 1 and split the leftover width evenly, so 200dp of free space
        // gives each one 100dp.
        NavigationIcons(
            title = keyword,
            settings = topBarStyle.navigationButtonSettings,
            modifier = if (keyword.isNotEmpty()) Modifier.weight(1.0f) else Modifier,
            events = events,
            content = actionIcons
        )
        // When searchBarSettings is null the search field is left out entirely. Its enable flag
        // comes from searchSettings, not from CymeTor's enable parameter.
        topBarStyle.searchBarSettings?.let { searchSettings ->
            SearchBar(
                modifier = Modifier.weight(1.0f),
                hint = hint,
                enable = searchSettings.enable,
                placeholder = title,
                settings = searchSettings,
                isFocusable = grantFocus,
                isVisible = isVisible,
                events = events,
                uiPositions = uiPositions
            )
        }
        ActionButtons(settings = topBarStyle.actionButtonSettings, content = navigationIcon, grantFocus = enable, width = width, events = events)
    }
}

/**
 * Shows the back, cancel, hamburger and logo buttons, each gated by its own flag in settings, and
 * then a title row. The back and cancel buttons both call onBackClick.
 */
@Composable
fun NavigationIcons(
    title: String = "",
    settings: NavigationButtonSettings,
    modifier: Modifier,
    events: CymeTorEvents,
    content: @Composable RowScope.() -> Unit = {}
) {
    Row(modifier = modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
        AnimatedVisibility(visible = settings.backVisibility) {
            IconButton(onClick = events.onBackClick, modifier = Modifier.size(40.dp)) {
                Icon(painter = painterResource(R.drawable.ic_back), contentDescription = null)
            }
        }
        AnimatedVisibility(visible = settings.cancelVisibility) {
            IconButton(onClick = events.onBackClick, modifier = Modifier.size(40.dp)) {
                Icon(painter = painterResource(R.drawable.ic_cancel), contentDescription = null)
            }
        }
        AnimatedVisibility(visible = settings.hamburgerVisibility) {
            IconButton(onClick = events.onMenuClick, modifier = Modifier.size(40.dp)) {
                Icon(painter = painterResource(R.drawable.ic_menu), contentDescription = null)
            }
        }
        // The logo button takes onHomeClick, the same callback as the home action button.
        AnimatedVisibility(visible = settings.logoVisibility) {
            IconButton(
                onClick = events.onHomeClick,
                modifier = Modifier
                    .animateContentSize()
                    .then(
                        if (settings.wideLogo) {
                            // A wide logo gets a fixed 117x17dp box with a 24dp start inset,
                            // otherwise a 48dp square. animateContentSize animates the change when
                            // wideLogo flips.
                            Modifier.padding(start = 24.dp).size(117.dp, 17.dp)
                        } else {
                            Modifier.size(48.dp)
                        }
                    )
            ) {
                Image(
                    painter = painterResource(if (settings.wideLogo) R.drawable.ic_logo_wide else R.drawable.ic_logo),
                    contentDescription = null
                )
            }
        }
        // The title row appears only for non-empty text. It holds the title followed by the
        // content slot.
        AnimatedVisibility(visible = title.isNotEmpty()) {
            Row(
                modifier = Modifier.padding(PaddingValues(start = 24.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight with fill = false lets the title shrink and ellipsize on one line, so the
                // content after it stays visible instead of being pushed out of the row.
                Text(
                    text = title,
                    modifier = Modifier.weight(1.0f, fill = false),
                    color = Color(MomoTheme.colors.onPrimarySurface.toULong()),
                    fontFamily = if (MoString(title).isMoWord) MomoTheme.wordFontFamily else null,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.h6
                )
                content()
            }
        }
    }
}

@Composable
fun SearchBar(
    modifier: Modifier,
    hint: String = "",
    enable: Boolean = false,
    placeholder: String = "搜尋",
    settings: SearchBarSettings,
    isFocusable: Boolean = true,
    isVisible: Boolean = false,
    events: CymeTorEvents,
    uiPositions: CymeTorUiPositions
) {
    // This padded modifier is used only in the disabled case below. An enabled bar uses the
    // caller's modifier as it is, without the 4dp end padding.
    val paddedModifier = modifier.padding(end = 4.dp)
    // Captured from enable once, at first composition, and never written afterwards. It decides
    // whether the text field accepts input for as long as this composition lives.
    val searchVisible by remember { mutableStateOf(enable) }
    var rowModifier = modifier
    // A disabled search bar acts as a button without a ripple.
    if (!enable) {
        rowModifier = paddedModifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = events.onSearchTextClick
        )
    }
    Row(modifier = rowModifier) {
        // The query starts as hint, which is real field text. The placeholder, by contrast, is
        // only drawn while the query is empty.
        var query by remember { mutableStateOf(hint) }

        var focused by remember { mutableStateOf(false) }

        val focusRequester = remember { FocusRequester() }

        // Keyed on Unit, so this runs once when SearchBar enters composition. Focus is requested
        // only when settings.grantFocus is set and there is no starting hint, so a bar that opens
        // with text stays unfocused.
        LaunchedEffect(Unit) {
            if (settings.grantFocus && hint.isEmpty()) {
                focusRequester.requestFocus()
            }
        }

        // While isVisible is set, the query is reset to the given text.
        val text by remember(isVisible) {
            // Because remember is keyed on isVisible, this derived state is rebuilt each time
            // isVisible changes.
            derivedStateOf {
                if (isVisible) {
                    query = hint
                }
                query
            }
        }

        // The edit handler updates query first, so the field shows the new text, and then notifies
        // onInputValueChange with the same value.
        BasicTextField(
            value = text,
            onValueChange = { newValue ->
                query = newValue
                events.onInputValueChange(newValue)
            },
            modifier = Modifier
                .background(Color(MomoTheme.colors.secondarySurface.toULong()), RoundedCornerShape(38.dp))
                .height(38.dp)
                .clearFocusOnKeyboardDismiss()
                .onFocusChanged {
                    // focused drives the text color: onSecondarySurface while focused, and
                    // otherwise secondarySurfaceVariant, the same color the placeholder uses.
                    focused = it.isFocused
                    events.onSearchFocusChanged(it.isFocused)
                }
                .focusRequester(focusRequester),
            enabled = searchVisible,
            textStyle = MaterialTheme.typography.body1.copy(
                color = if (focused) Color(MomoTheme.colors.onSecondarySurface.toULong()) else Color(MomoTheme.colors.secondarySurfaceVariant.toULong())
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(onSearch = { events.onSearchClick() }),
            singleLine = true,
            cursorBrush = SolidColor(SearchCursorColor),
            decorationBox = { innerTextField ->
                Row(modifier = Modifier.padding(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The placeholder and innerTextField share a Box aligned to CenterStart, so
                    // the placeholder sits where typed text begins and disappears once query is
                    // non-empty.
                    Box(
                        modifier = Modifier.weight(1.0f).padding(start = 10.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        if (query.isEmpty()) {
                            Text(
                                text = placeholder,
                                color = Color(MomoTheme.colors.secondarySurfaceVariant.toULong()),
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1
                            )
                        }
                        innerTextField()
                    }
                    // The camera and voice buttons show only while the query is empty, and the
                    // clear button only while it is not, so clear never appears alongside them.
                    // onGloballyPositioned passes the button's layout coordinates to the
                    // uiPositions callback each time the button is placed.
                    AnimatedVisibility(visible = query.isEmpty() && settings.imageSearchVisibility) {
                        IconButton(
                            onClick = events.onImageSearchClick,
                            modifier = Modifier.onGloballyPositioned(uiPositions.onCameraPositioned)
                        ) {
                            Icon(painter = painterResource(R.drawable.ic_camera), contentDescription = null)
                        }
                    }
                    // The voice button also needs isFocusable, which CymeTor fills from its
                    // grantFocus parameter.
                    AnimatedVisibility(visible = query.isEmpty() && settings.voiceSearchVisibility && isFocusable) {
                        IconButton(
                            onClick = events.onVoiceSearchClick,
                            modifier = Modifier.onGloballyPositioned(uiPositions.onVoicePositioned)
                        ) {
                            Icon(painter = painterResource(R.drawable.ic_voice), contentDescription = null)
                        }
                    }
                    AnimatedVisibility(visible = query.isNotEmpty()) {
                        // Clearing reports the empty string through onInputValueChange, just as typing
                        // reports each edit.
                        IconButton(onClick = {
                            query = ""
                            events.onInputValueChange("")
                        }) {
                            Icon(painter = painterResource(R.drawable.ic_clear), contentDescription = null)
                        }
                    }
                }
            }
        )
    }
}
