package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The compact top bar under the name the payment screens use: the same parameters as
 * CymeTorCompact, which draws it.
 */
@Composable
fun TopBarCompact(
    currentTopBarStyle: TopBarSettings,
    modifier: Modifier = Modifier,
    onStyleChange: (TopBarSettings) -> Unit = { },
    onBackClick: (() -> Unit)? = null,
    onMenuClick: () -> Unit = {},
    onHomeClick: () -> Unit = {},
    onImageSearchClick: () -> Unit = {},
    onVoiceSearchClick: () -> Unit = {},
    onHistoryClick: () -> Unit = {},
    query: String = "",
    inputHint: String = "",
    onSearchValueChange: (String) -> Unit = {},
    onRightMenuClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    title: String = "",
    showNavigation: Boolean = true,
    showActions: Boolean = true,
    titleContent: @Composable () -> Unit = {},
    onSearchClick: (() -> Unit)? = null,
    onBackPressedOverride: (() -> Unit)? = null,
    cartCount: Int = 0,
    onClearClick: () -> Unit = {},
    onSearchFocusChanged: (Boolean) -> Unit = {},
    changeStatusBarColor: Boolean = true,
    isStatusBarTransparent: Boolean = false,
    onSearchCancelClick: () -> Unit = {},
    isSearchEnabled: Boolean = false,
    searchContent: @Composable (Modifier) -> Unit = {},
    actionItems: CymeTorUiPositions = CymeTorUiPositions()
) {
    CymeTorCompact(
        currentTopBarStyle = currentTopBarStyle,
        modifier = modifier,
        onStyleChange = onStyleChange,
        onBackClick = onBackClick,
        onMenuClick = onMenuClick,
        onHomeClick = onHomeClick,
        onImageSearchClick = onImageSearchClick,
        onVoiceSearchClick = onVoiceSearchClick,
        onHistoryClick = onHistoryClick,
        query = query,
        inputHint = inputHint,
        onSearchValueChange = onSearchValueChange,
        onRightMenuClick = onRightMenuClick,
        onShareClick = onShareClick,
        title = title,
        showNavigation = showNavigation,
        showActions = showActions,
        titleContent = titleContent,
        onSearchClick = onSearchClick,
        onBackPressedOverride = onBackPressedOverride,
        cartCount = cartCount,
        onClearClick = onClearClick,
        onSearchFocusChanged = onSearchFocusChanged,
        changeStatusBarColor = changeStatusBarColor,
        isStatusBarTransparent = isStatusBarTransparent,
        onSearchCancelClick = onSearchCancelClick,
        isSearchEnabled = isSearchEnabled,
        searchContent = searchContent,
        actionItems = actionItems
    )
}
