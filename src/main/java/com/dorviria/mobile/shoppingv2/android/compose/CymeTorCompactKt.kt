/*
 * Builds a compact top bar. It wraps each top-bar action in a handler that first sends analytics
 * events keyed by the concrete type of `currentTopBarStyle`, then navigates, opens a dialog
 * fragment or calls the caller's callback. All the handlers are packed into one `CymeTorEvents`
 * and handed to `CymeTor` with the style and `actionItems`. When `themeMode` changes, a
 * `LaunchedEffect` can recolour the status bar. The handlers are rebuilt on every recomposition,
 * so they always see the latest parameters and composition locals.
 */
@file:JvmName("CymeTorCompactKt")

package com.dorviria.mobile.shoppingv2.android.compose

import android.content.Context
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.fragment.app.FragmentActivity
import com.galsaro.molog.MoLogEventHelper
import com.galsaro.molog.type.BtnLocation
import com.galsaro.molog.type.BtnName
import com.galsaro.molog.type.Permission
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailStyle
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImageSearchOptionsFragment
import activity.ComposeActivity
import ads.AnalyticsTracker
import ads.AnalyticsTracker2
import app.base.BaseDrawerActivity
import app.browser.compose.BrowserCompactStyle
import app.home.HomeStyleDefault
import app.home.HomeStyleHighlight
import app.hotsale.list.DefaultHotSaleComposeConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.main.DefaultScreenHost
import navigation.Navigator
import pub.devrel.easypermissions.EasyPermissions
import app.ui.style.SearchResultWithTitle as SearchResultStyle
import app.ui.style.CompactSearchStyle
import app.ui.style.SearchStyle
import app.ui.style.ToggleSearchStyle
import app.ui.theme2.LocalThemeMode
import app.ui.theme2.MomoTheme
import theme.ThemeMode
import app.track2.TrackListWithHamburgerState
import util.ViewUtils as ResourceUtils
import app.dialog2.VoiceSearchFragment

/**
 * Most parameters are not drawn here. They reach `CymeTor` either directly or through the handlers
 * built below, and each handler does its own tracking before it calls the matching `on…`
 * parameter. Any parameter left at its default empty lambda turns that action into tracking plus
 * whatever built-in navigation the handler does.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalComposeUiApi::class)
@Composable
fun CymeTorCompact(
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
    // The context serves two purposes: resolving every analytics string, and choosing behaviour
    // through `is` and `as?` checks. Those checks test the object itself, so a `ContextWrapper`
    // around an activity matches none of the activity branches.
    val context: Context = LocalContext.current
    // This is read during composition, so the back handler tests the keyboard visibility from the
    // most recent recomposition, not the moment of the click.
    val isImeVisible = WindowInsets.isImeVisible
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    // The owner can be null. In that case both back paths fall through the safe calls and do
    // nothing.
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    // 動作處理邏輯
    val handleBackAction: () -> Unit = {
        if (onBackClick != null) {
            // A supplied `onBackClick` replaces the keyboard and dispatcher handling completely.
            // The analytics below still run afterwards, because they sit outside this if/else
            // chain.
            onBackClick()
        } else if (currentTopBarStyle is SearchStyle && isImeVisible) {
            // The keyboard is hidden before `onSearchCancelClick` runs, so that callback runs
            // after the hide request. The branch is taken only for a `SearchStyle` while the
            // keyboard is showing; otherwise the back press goes to the dispatcher.
            keyboardController?.hide()
            onSearchCancelClick()
        } else {
            backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
        }

        val backLabel = if (currentTopBarStyle is BrowserCompactStyle) {
            // Only `BrowserCompactStyle` gets its own back label. Every other style, including
            // null-like defaults, reports the same sub-category label.
            ResourceUtils.getString(context, R.string.ga_label_edm_back)
        } else {
            ResourceUtils.getString(context, R.string.ev_sub_cat_menu_topbar_back)
        }
        AnalyticsTracker.trackLocationList(ResourceUtils.getString(context, R.string.ev_loc_bar_topbar), emptyList(), listOf(Pair(null, backLabel)))

        when (currentTopBarStyle) {
            is GoodsDetailStyle -> {
                // Only goods-detail and toggle-search styles add a per-page `Return` event. All
                // other styles send just the location event above.
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_goods_page), AnalyticsTracker.TopBarAction.Return)
            }
            is ToggleSearchStyle -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_loc_search), AnalyticsTracker.TopBarAction.Return)
            }
            else -> {}
        }
    }

    // Sends the toolbar side-menu event, the per-page `LeftMenu` event and a custom event, in that
    // order, before the activity-type branch at the end decides whether `onMenuClick` runs.
    val handleLeftMenuAction: () -> Unit = {
        AnalyticsTracker2.sendLabeledEvent(
            ResourceUtils.getString(context, R.string.ga_label_sidemenu),
            ResourceUtils.getString(context, R.string.ga_category_toolbar),
            ResourceUtils.getString(context, R.string.ga_action_click)
        )

        when (currentTopBarStyle) {
            is HomeStyleDefault, is HomeStyleHighlight -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), AnalyticsTracker.TopBarAction.LeftMenu)
            }
            is DefaultScreenHost -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_membercenter), AnalyticsTracker.TopBarAction.LeftMenu)
            }
            is DefaultHotSaleComposeConfig -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_saleranking), AnalyticsTracker.TopBarAction.LeftMenu)
            }
            is TrackListWithHamburgerState -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_tracelist), AnalyticsTracker.TopBarAction.LeftMenu)
            }
            is GoodsDetailStyle -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_goods_page), AnalyticsTracker.TopBarAction.LeftMenu)
            }
            else -> {}
        }

        val methodValue = ""
        val eguanCategory = ResourceUtils.getString(context, R.string.eguan_toolbar)
        val eguanAction = ResourceUtils.getString(context, R.string.eguan_menu)

        AnalyticsTracker2.sendCustomEvent(eguanCategory, eguanAction)

        if (context is BaseDrawerActivity) {
            // On a `BaseDrawerActivity` the progress dialog is shown before `onMenuClick` runs. A
            // plain `ComposeActivity` only gets `onMenuClick`. Any other context records the
            // analytics but never calls `onMenuClick`.
            context.showProgressDialog()
            onMenuClick()
        } else if (context is ComposeActivity) {
            onMenuClick()
        }
    }

    // Tracking runs first, then `onHomeClick`, then navigation to the home activity. Because of
    // that order, the caller's callback always runs before the home activity is opened, and it
    // cannot cancel that navigation.
    val handleHomeAction: () -> Unit = {
        AnalyticsTracker2.sendLabeledEvent(
            ResourceUtils.getString(context, R.string.ev_sub_cat_logo),
            ResourceUtils.getString(context, R.string.ga_category_toolbar),
            ResourceUtils.getString(context, R.string.ga_action_click)
        )

        when (currentTopBarStyle) {
            is HomeStyleDefault, is HomeStyleHighlight -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), AnalyticsTracker.TopBarAction.Logo)
            }
            is DefaultScreenHost -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_membercenter), AnalyticsTracker.TopBarAction.Logo)
            }
            is DefaultHotSaleComposeConfig -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_saleranking), AnalyticsTracker.TopBarAction.Logo)
            }
            is TrackListWithHamburgerState -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_tracelist), AnalyticsTracker.TopBarAction.Logo)
            }
            is GoodsDetailStyle -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_goods_page), AnalyticsTracker.TopBarAction.Logo)
            }
            is BrowserCompactStyle -> {
                AnalyticsTracker.trackLocationList(
                    ResourceUtils.getString(context, R.string.ev_loc_bar_topbar),
                    emptyList(),
                    listOf(Pair(null, ResourceUtils.getString(context, R.string.ga_label_edm_home)))
                )
            }
            else -> {}
        }

        onHomeClick()
        Navigator.HomeNavigator.instance.openHomeActivityWithOnlyHomeMenu(context, false)
    }

    // Shared by the search icon and the search-text tap. The work runs in a coroutine tied to this
    // composable's scope. If the composable leaves composition during the delay, the coroutine is
    // cancelled and no tracking or navigation happens.
    val handleSearchMode: () -> Unit = {
        coroutineScope.launch {
            // Switch to the search style first and let it settle before tracking and navigating
            if (currentTopBarStyle !is SearchResultStyle) {
                // The lambda captured `currentTopBarStyle` when it was built. Every later check in
                // this coroutine therefore still sees the pre-switch style, so the analytics below
                // are attributed to the page the user tapped from, not to `CompactSearchStyle`.
                onStyleChange(CompactSearchStyle.instance)
                // The 300 ms pause runs only when a style switch was requested. A
                // `SearchResultStyle` bar goes straight to tracking.
                delay(300L)
            }

            AnalyticsTracker2.sendLabeledEvent(
                ResourceUtils.getString(context, R.string.ga_label_search),
                ResourceUtils.getString(context, R.string.ga_category_toolbar),
                ResourceUtils.getString(context, R.string.ga_action_click)
            )

            val eguanCategory = ResourceUtils.getString(context, R.string.eguan_toolbar)
            val eguanAction = ResourceUtils.getString(context, R.string.eguan_search)
            val methodValue = ""
            AnalyticsTracker2.sendCustomEvent(eguanCategory, eguanAction)

            // The search-text tap and the icon tap share this handler, so both produce the same
            // per-page `Search` event.
            when (currentTopBarStyle) {
                is HomeStyleDefault, is HomeStyleHighlight -> {
                    AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), AnalyticsTracker.TopBarAction.Search)
                }
                is DefaultScreenHost -> {
                    AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_membercenter), AnalyticsTracker.TopBarAction.Search)
                }
                is DefaultHotSaleComposeConfig -> {
                    AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_saleranking), AnalyticsTracker.TopBarAction.Search)
                }
                is GoodsDetailStyle -> {
                    AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_goods_page), AnalyticsTracker.TopBarAction.Search)
                }
                is ToggleSearchStyle -> {
                    AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_loc_search), AnalyticsTracker.TopBarAction.Search)
                }
                is BrowserCompactStyle -> {
                    AnalyticsTracker.trackLocationList(
                        ResourceUtils.getString(context, R.string.ev_loc_bar_topbar),
                        emptyList(),
                        listOf(Pair(null, ResourceUtils.getString(context, R.string.ga_label_edm_search)))
                    )
                }
                else -> {}
            }

            // A supplied `onSearchClick` replaces the built-in navigation. Only when it is null
            // does the handler open the search screen itself.
            if (onSearchClick != null) {
                onSearchClick()
            } else {
                // If `query` is exactly the resolved `R.string.search` text, the empty
                // `methodValue` is passed instead. Every other query, including an empty one, is
                // passed unchanged. For example, a query equal to that resource text opens search
                // with an empty keyword.
                val searchKeyword = if (query != ResourceUtils.getString(context, R.string.search)) query else methodValue
                Navigator.SearchNavigator.openSearch(context, searchKeyword)
            }
        }
    }

    // Sends two labeled events, one under the search category and one under the toolbar category,
    // then the per-page `PicSearch` event and a custom event, before showing the options sheet.
    val handleImageSearchAction: () -> Unit = {
        AnalyticsTracker2.sendLabeledEvent(
            ResourceUtils.getString(context, R.string.ga_category_img_search_android_camera),
            ResourceUtils.getString(context, R.string.ga_category_search),
            ResourceUtils.getString(context, R.string.ga_action_click)
        )
        AnalyticsTracker2.sendLabeledEvent(
            ResourceUtils.getString(context, R.string.ev_sub_cat_img_search),
            ResourceUtils.getString(context, R.string.ga_category_toolbar),
            ResourceUtils.getString(context, R.string.ga_action_click)
        )

        when (currentTopBarStyle) {
            is HomeStyleDefault, is HomeStyleHighlight -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), AnalyticsTracker.TopBarAction.PicSearch)
            }
            is ToggleSearchStyle -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_loc_search), AnalyticsTracker.TopBarAction.PicSearch)
            }
            else -> {}
        }

        val methodValue = ""
        val eguanCategory = ResourceUtils.getString(context, R.string.eguan_toolbar)
        val eguanAction = ResourceUtils.getString(context, R.string.eguan_camera)

        AnalyticsTracker2.sendCustomEvent(eguanCategory, eguanAction)

        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
        fragmentManager?.let {
            // The sheet is shown only when the context itself is a `FragmentActivity`.
            // `onImageSearchClick` is called afterwards in every case, even when no sheet was
            // shown.
            ImageSearchOptionsFragment().showIn(it)
        }

        onImageSearchClick()
    }

    // Tracks the tap, then records whether microphone permission is currently held, then adds the
    // voice-search fragment and finally calls `onVoiceSearchClick`.
    val handleVoiceSearchAction: () -> Unit = {
        AnalyticsTracker2.sendLabeledEvent(
            ResourceUtils.getString(context, R.string.ev_sub_cat_voice_search),
            ResourceUtils.getString(context, R.string.ga_category_toolbar),
            ResourceUtils.getString(context, R.string.ga_action_click)
        )

        when (currentTopBarStyle) {
            is HomeStyleDefault, is HomeStyleHighlight -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), AnalyticsTracker.TopBarAction.VoiceSearch)
            }
            is ToggleSearchStyle -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_loc_search), AnalyticsTracker.TopBarAction.VoiceSearch)
            }
            else -> {}
        }

        val permissionState = if (EasyPermissions.hasPermissions(context, "android.permission.RECORD_AUDIO")) {
            // `EasyPermissions.hasPermissions` only checks the permission here; nothing in this
            // handler asks for it. The resulting state is sent with the microphone click event.
            Permission.GRANTED
        } else {
            Permission.DENIED
        }
        MoLogEventHelper.click(BtnName.MICROPHONE, BtnLocation.APP_BAR, permissionState)

        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
        fragmentManager?.let {
            // The fragment is added with no container and a null tag. `commitAllowingStateLoss`
            // lets the commit go through even after the activity has saved its state, at the cost
            // that the addition may be lost if that state is later restored.
            it.beginTransaction().add(VoiceSearchFragment(), null).commitAllowingStateLoss()
        }

        onVoiceSearchClick()
    }

    // Only home, goods-detail and browser styles add page-specific share events. The caller's
    // `onShareClick` does the actual sharing after all tracking.
    val handleShareAction: () -> Unit = {
        AnalyticsTracker2.sendLabeledEvent(
            ResourceUtils.getString(context, R.string.ga_label_toolbarshare),
            ResourceUtils.getString(context, R.string.ga_category_toolbar),
            ResourceUtils.getString(context, R.string.ga_action_click)
        )

        when (currentTopBarStyle) {
            is HomeStyleDefault, is HomeStyleHighlight -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), AnalyticsTracker.TopBarAction.Share)
            }
            is GoodsDetailStyle -> {
                AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_goods_page), AnalyticsTracker.TopBarAction.Share)
            }
            is BrowserCompactStyle -> {
                AnalyticsTracker.trackLocationList(
                    ResourceUtils.getString(context, R.string.ev_loc_bar_topbar),
                    emptyList(),
                    listOf(Pair(null, ResourceUtils.getString(context, R.string.ga_label_edm_share)))
                )
                // Browser pages send a second location event with the edm label as a list entry
                // and two label pairs. A share from a browser page therefore yields two location
                // events in addition to the labeled event.
                AnalyticsTracker.trackLocationList(
                    ResourceUtils.getString(context, R.string.ga_label_toolbar_share_source),
                    listOf(ResourceUtils.getString(context, R.string.ga_label_edm)),
                    listOf(Pair(null, ResourceUtils.getString(context, R.string.ga_label_edm)),
                    Pair(null, ResourceUtils.getString(context, R.string.ga_label_toolbar_share_source)))
                )
            }
            else -> {}
        }

        onShareClick()
    }

    // All of the history handling is gated on a `BaseDrawerActivity` context. Any other context
    // does nothing, not even tracking or `onHistoryClick`.
    val handleHistoryAction: () -> Unit = {
        if (context is BaseDrawerActivity) {
            AnalyticsTracker2.sendLabeledEvent(
                ResourceUtils.getString(context, R.string.ga_label_footprint),
                ResourceUtils.getString(context, R.string.ga_category_toolbar),
                ResourceUtils.getString(context, R.string.ga_action_click)
            )

            when (currentTopBarStyle) {
                is HomeStyleDefault, is HomeStyleHighlight -> {
                    AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), AnalyticsTracker.TopBarAction.History)
                }
                is DefaultScreenHost -> {
                    AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_membercenter), AnalyticsTracker.TopBarAction.History)
                }
                is DefaultHotSaleComposeConfig -> {
                    AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_saleranking), AnalyticsTracker.TopBarAction.History)
                }
                is GoodsDetailStyle -> {
                    AnalyticsTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_goods_page), AnalyticsTracker.TopBarAction.History)
                }
                else -> {}
            }

            val methodValue = ""
            val eguanCategory = ResourceUtils.getString(context, R.string.eguan_toolbar)
            val eguanAction = ResourceUtils.getString(context, R.string.eguan_myfootprint)

            AnalyticsTracker2.sendCustomEvent(eguanCategory, eguanAction)

            if (context is BaseDrawerActivity) {
                context.openDrawer()
            }

            // This runs after the drawer-open request, so the callback sees the drawer already
            // asked to open.
            onHistoryClick()
        }
    }

    // Opens the cart before any tracking is sent. If the navigation throws, no cart analytics are
    // recorded. Unlike the other handlers, this one calls no caller callback.
    val handleChartAction: () -> Unit = {
        Navigator.CartNavigator.openCart(context, true)

        AnalyticsTracker2.sendLabeledEvent(
            ResourceUtils.getString(context, R.string.ga_label_shoppingcar),
            ResourceUtils.getString(context, R.string.ga_category_toolbar),
            ResourceUtils.getString(context, R.string.ga_action_click)
        )

        val methodValue = ""
        val eguanCategory = ResourceUtils.getString(context, R.string.eguan_toolbar)
        val eguanAction = ResourceUtils.getString(context, R.string.eguan_shoppingcar)

        AnalyticsTracker2.sendCustomEvent(eguanCategory, eguanAction)

        if (currentTopBarStyle is BrowserCompactStyle) {
            // Only browser pages add a location event for the cart. All other styles stop after
            // the labeled and custom events.
            AnalyticsTracker.trackLocationList(
                ResourceUtils.getString(context, R.string.ev_loc_bar_topbar),
                emptyList(),
                listOf(Pair(null, ResourceUtils.getString(context, R.string.ga_label_edm_cart)))
            )
        }
    }

    // Used for the close action. It differs from `handleBackAction`: it checks only
    // `onBackPressedOverride`, never hides the keyboard and sends no analytics.
    val backAction: () -> Unit = {
        if (onBackPressedOverride != null) {
            onBackPressedOverride()
        } else {
            backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    // `handleSearchMode` fills two slots, so the search icon and the search text behave the same.
    // `onRightMenuClick` and `onSearchFocusChanged` are passed straight through, without any
    // tracking.
    val actions = CymeTorEvents(
        onBackClick = handleBackAction,
        onMenuClick = handleLeftMenuAction,
        onHomeClick = handleHomeAction,
        onSearchClick = handleSearchMode,
        onImageSearchClick = handleImageSearchAction,
        onVoiceSearchClick = handleVoiceSearchAction,
        onShareClick = handleShareAction,
        onHistoryClick = handleHistoryAction,
        onShoppingCartClick = handleChartAction,
        onSearchTextClick = handleSearchMode,
        onCloseClick = backAction,
        onMoreOptionsClick = onRightMenuClick,
        onSearchFocusChanged = onSearchFocusChanged,
        onInputValueChange = { value ->
            // An emptied field is the clear button's report, so the clear handler runs too.
            if (value.isEmpty()) onClearClick()
            onSearchValueChange(value)
        }
    )

    // Hands `CymeTor` the style, the handler set, the positions in `actionItems` and the slot
    // contents. `searchContent` fills the navigation slot only while `showNavigation` is true, and
    // `titleContent` fills the action-icon slot.
    CymeTor(
        topBarStyle = currentTopBarStyle,
        modifier = modifier,
        keyword = title,
        navigationIcon = { if (showNavigation) searchContent(Modifier) },
        hint = query,
        title = inputHint,
        grantFocus = showActions,
        enable = isSearchEnabled,
        width = cartCount,
        events = actions,
        actionIcons = { titleContent() },
        uiPositions = actionItems
    )

    // Changing the theme mode is what drives the status-bar update below.
    val themeMode = LocalThemeMode.current
    val systemUiController = rememberSystemUiController()
    // Recomputed on each recomposition from the theme's background colour value. The effect below,
    // however, reads it only when it starts.
    val statusBarColor = Color(MomoTheme.colors.background.toULong())
    // Keyed only on `themeMode`. A later change to `changeStatusBarColor`,
    // `isStatusBarTransparent` or the background colour alone is not applied until the theme mode
    // changes or the composable re-enters composition.
    LaunchedEffect(themeMode) {
        if (changeStatusBarColor) {
            // Dark status-bar icons are requested only in `ThemeMode.Light`. When
            // `isStatusBarTransparent` is true the bar becomes transparent, whatever the theme
            // colour.
            systemUiController.setStatusBarColor(
                if (isStatusBarTransparent) Color.Transparent else statusBarColor,
                themeMode == ThemeMode.Light
            )
        }
    }
}
