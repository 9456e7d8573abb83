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
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImageSearchFragment
import activity.ComposeActivity
import analytics.AnalyticsTracker
import app.base.BaseDrawerActivity
import app.browser.compose.BrowserCompactStyle
import app.home.HomeStyleDefault
import app.home.HomeStyleHighlight
import app.hotsale.list.DefaultHotSaleComposeConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.main.DefaultScreenHost
import app.intent.Navigator
import pub.devrel.easypermissions.EasyPermissions
import app.ui.style.SearchResultWithTitle as SearchResultStyle
import app.ui.style.CompactSearchStyle
import app.ui.style.SearchStyle
import app.ui.style.ToggleSearchStyle
import app.ui.theme2.LocalThemeMode
import app.ui.theme2.MomoTheme
import theme.ThemeMode
import tracking.EventTracker
import app.track2.TrackListWithHamburgerState
import util.ViewUtils as ResourceUtils
import app.dialog2.VoiceSearchFragment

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
    val context: Context = LocalContext.current
    // Reading this inset here makes the bar recompose when the keyboard shows or hides, keeping
    // handleBackAction's check current.
    val isImeVisible = WindowInsets.isImeVisible
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

    // 動作處理邏輯
    val handleBackAction: () -> Unit = {
        if (onBackClick != null) {
            onBackClick()
        } else if (currentTopBarStyle is SearchStyle && isImeVisible) {
            keyboardController?.hide()
            onSearchCancelClick()
        } else {
            // Does nothing when no back dispatcher owner is provided.
            backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
        }

        val backLabel = if (currentTopBarStyle is BrowserCompactStyle) {
            ResourceUtils.getString(context, R.string.ga_label_edm_back)
        } else {
            ResourceUtils.getString(context, R.string.ev_sub_cat_menu_topbar_back)
        }
        EventTracker.trackEvent(ResourceUtils.getString(context, R.string.ev_loc_bar_topbar), null, null, Pair(null, backLabel))

        when (currentTopBarStyle) {
            is GoodsDetailStyle -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_goods_page), EventTracker.TopBarAction.Return)
            }
            is ToggleSearchStyle -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_loc_search), EventTracker.TopBarAction.Return)
            }
            else -> {}
        }
    }

    val handleLeftMenuAction: () -> Unit = {
        EventTracker.trackGaEvent(
            ResourceUtils.getString(context, R.string.ga_category_toolbar),
            ResourceUtils.getString(context, R.string.ga_action_click),
            ResourceUtils.getString(context, R.string.ga_label_sidemenu)
        )

        when (currentTopBarStyle) {
            is HomeStyleDefault, is HomeStyleHighlight -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), EventTracker.TopBarAction.LeftMenu)
            }
            is DefaultScreenHost -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_membercenter), EventTracker.TopBarAction.LeftMenu)
            }
            is DefaultHotSaleComposeConfig -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_saleranking), EventTracker.TopBarAction.LeftMenu)
            }
            is TrackListWithHamburgerState -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_tracelist), EventTracker.TopBarAction.LeftMenu)
            }
            is GoodsDetailStyle -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_goods_page), EventTracker.TopBarAction.LeftMenu)
            }
            else -> {}
        }

        val methodValue = ""
        val eguanCategory = ResourceUtils.getString(context, R.string.eguan_toolbar)
        val eguanAction = ResourceUtils.getString(context, R.string.eguan_menu)

        AnalyticsTracker.track(context, methodValue, eguanCategory, eguanAction)

        if (context is BaseDrawerActivity) {
            // The progress dialog is shown before the menu callback runs.
            context.showProgressDialog()
            onMenuClick()
        } else if (context is ComposeActivity) {
            onMenuClick()
        }
    }

    val handleHomeAction: () -> Unit = {
        EventTracker.trackGaEvent(
            ResourceUtils.getString(context, R.string.ga_category_toolbar),
            ResourceUtils.getString(context, R.string.ga_action_click),
            ResourceUtils.getString(context, R.string.ev_sub_cat_logo)
        )

        when (currentTopBarStyle) {
            is HomeStyleDefault, is HomeStyleHighlight -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), EventTracker.TopBarAction.Logo)
            }
            is DefaultScreenHost -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_membercenter), EventTracker.TopBarAction.Logo)
            }
            is DefaultHotSaleComposeConfig -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_saleranking), EventTracker.TopBarAction.Logo)
            }
            is TrackListWithHamburgerState -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_tracelist), EventTracker.TopBarAction.Logo)
            }
            is GoodsDetailStyle -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_goods_page), EventTracker.TopBarAction.Logo)
            }
            is BrowserCompactStyle -> {
                EventTracker.trackEvent(
                    ResourceUtils.getString(context, R.string.ev_loc_bar_topbar),
                    null, null,
                    Pair(null, ResourceUtils.getString(context, R.string.ga_label_edm_home))
                )
            }
            else -> {}
        }

        onHomeClick()
        Navigator.Home.openHome(context, false)
    }

    // Search entry runs in a coroutine so the style switch can be followed by a pause. The lambda
    // captures currentTopBarStyle from this composition, so the tracking below still sees the
    // style from before the switch, not CompactSearchStyle.
    val handleSearchMode: () -> Unit = {
        coroutineScope.launch {
            // Switch to the search style first and let it settle before tracking and navigating
            if (currentTopBarStyle !is SearchResultStyle) {
                // Skipped when already on a search result page, so that page keeps its own style
                // and navigation proceeds at once.
                onStyleChange(CompactSearchStyle)
                // 300 ms wait lets the new style be applied before tracking and navigation run.
                delay(300L)
            }

            EventTracker.trackGaEvent(
                ResourceUtils.getString(context, R.string.ga_category_toolbar),
                ResourceUtils.getString(context, R.string.ga_action_click),
                ResourceUtils.getString(context, R.string.ga_label_search)
            )

            val eguanCategory = ResourceUtils.getString(context, R.string.eguan_toolbar)
            val eguanAction = ResourceUtils.getString(context, R.string.eguan_search)
            val methodValue = ""
            AnalyticsTracker.track(context, "", eguanCategory, eguanAction)

            when (currentTopBarStyle) {
                is HomeStyleDefault, is HomeStyleHighlight -> {
                    EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), EventTracker.TopBarAction.Search)
                }
                is DefaultScreenHost -> {
                    EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_membercenter), EventTracker.TopBarAction.Search)
                }
                is DefaultHotSaleComposeConfig -> {
                    EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_saleranking), EventTracker.TopBarAction.Search)
                }
                is GoodsDetailStyle -> {
                    EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_goods_page), EventTracker.TopBarAction.Search)
                }
                is ToggleSearchStyle -> {
                    EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_loc_search), EventTracker.TopBarAction.Search)
                }
                is BrowserCompactStyle -> {
                    EventTracker.trackEvent(
                        ResourceUtils.getString(context, R.string.ev_loc_bar_topbar),
                        null, null,
                        Pair(null, ResourceUtils.getString(context, R.string.ga_label_edm_search))
                    )
                }
                else -> {}
            }

            // A supplied onSearchClick fully replaces the default navigation to search.
            if (onSearchClick != null) {
                onSearchClick()
            } else {
                // When the query equals the localized search placeholder, methodValue is passed
                // instead, so the placeholder text is never opened as a keyword.
                val searchKeyword = if (query != ResourceUtils.getString(context, R.string.search)) query else methodValue
                Navigator.Search.openSearchWithKeyword(context, searchKeyword)
            }
        }
    }

    val handleImageSearchAction: () -> Unit = {
        EventTracker.trackGaEvent(
            ResourceUtils.getString(context, R.string.ga_category_search),
            ResourceUtils.getString(context, R.string.ga_action_click),
            ResourceUtils.getString(context, R.string.ga_category_img_search_android_camera)
        )
        EventTracker.trackGaEvent(
            ResourceUtils.getString(context, R.string.ga_category_toolbar),
            ResourceUtils.getString(context, R.string.ga_action_click),
            ResourceUtils.getString(context, R.string.ev_sub_cat_img_search)
        )

        when (currentTopBarStyle) {
            is HomeStyleDefault, is HomeStyleHighlight -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), EventTracker.TopBarAction.PicSearch)
            }
            is ToggleSearchStyle -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_loc_search), EventTracker.TopBarAction.PicSearch)
            }
            else -> {}
        }

        val methodValue = ""
        val eguanCategory = ResourceUtils.getString(context, R.string.eguan_toolbar)
        val eguanAction = ResourceUtils.getString(context, R.string.eguan_camera)

        AnalyticsTracker.track(context, methodValue, eguanCategory, eguanAction)

        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
        fragmentManager?.let {
            ImageSearchFragment().show(it)
        }

        onImageSearchClick()
    }

    val handleVoiceSearchAction: () -> Unit = {
        EventTracker.trackGaEvent(
            ResourceUtils.getString(context, R.string.ga_category_toolbar),
            ResourceUtils.getString(context, R.string.ga_action_click),
            ResourceUtils.getString(context, R.string.ev_sub_cat_voice_search)
        )

        when (currentTopBarStyle) {
            is HomeStyleDefault, is HomeStyleHighlight -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), EventTracker.TopBarAction.VoiceSearch)
            }
            is ToggleSearchStyle -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_loc_search), EventTracker.TopBarAction.VoiceSearch)
            }
            else -> {}
        }

        val permissionState = if (EasyPermissions.hasPermissions(context, "android.permission.RECORD_AUDIO")) {
            Permission.GRANTED
        } else {
            Permission.DENIED
        }
        MoLogEventHelper.click(BtnName.MICROPHONE, BtnLocation.APP_BAR, permissionState)

        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
        fragmentManager?.let {
            VoiceSearchFragment().show(it)
        }

        onVoiceSearchClick()
    }

    val handleShareAction: () -> Unit = {
        EventTracker.trackGaEvent(
            ResourceUtils.getString(context, R.string.ga_category_toolbar),
            ResourceUtils.getString(context, R.string.ga_action_click),
            ResourceUtils.getString(context, R.string.ga_label_toolbarshare)
        )

        when (currentTopBarStyle) {
            is HomeStyleDefault, is HomeStyleHighlight -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), EventTracker.TopBarAction.Share)
            }
            is GoodsDetailStyle -> {
                EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_goods_page), EventTracker.TopBarAction.Share)
            }
            is BrowserCompactStyle -> {
                EventTracker.trackEvent(
                    ResourceUtils.getString(context, R.string.ev_loc_bar_topbar),
                    null, null,
                    Pair(null, ResourceUtils.getString(context, R.string.ga_label_edm_share))
                )
                EventTracker.trackEvent(
                    ResourceUtils.getString(context, R.string.ga_label_toolbar_share_source),
                    ResourceUtils.getString(context, R.string.ga_label_edm),
                    null,
                    Pair(null, ResourceUtils.getString(context, R.string.ga_label_edm)),
                    listOf(Pair(null, ResourceUtils.getString(context, R.string.ga_label_toolbar_share_source)))
                )
            }
            else -> {}
        }

        onShareClick()
    }

    val handleHistoryAction: () -> Unit = {
        if (context is BaseDrawerActivity) {
            EventTracker.trackGaEvent(
                ResourceUtils.getString(context, R.string.ga_category_toolbar),
                ResourceUtils.getString(context, R.string.ga_action_click),
                ResourceUtils.getString(context, R.string.ga_label_footprint)
            )

            when (currentTopBarStyle) {
                is HomeStyleDefault, is HomeStyleHighlight -> {
                    EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_home), EventTracker.TopBarAction.History)
                }
                is DefaultScreenHost -> {
                    EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_membercenter), EventTracker.TopBarAction.History)
                }
                is DefaultHotSaleComposeConfig -> {
                    EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ga_label_saleranking), EventTracker.TopBarAction.History)
                }
                is GoodsDetailStyle -> {
                    EventTracker.trackTopBarAction(ResourceUtils.getString(context, R.string.ev_goods_page), EventTracker.TopBarAction.History)
                }
                else -> {}
            }

            val methodValue = ""
            val eguanCategory = ResourceUtils.getString(context, R.string.eguan_toolbar)
            val eguanAction = ResourceUtils.getString(context, R.string.eguan_myfootprint)

            AnalyticsTracker.track(context, methodValue, eguanCategory, eguanAction)

            if (context is BaseDrawerActivity) {
                // The drawer is opened before onHistoryClick, so the callback runs with the drawer
                // already opening.
                context.openDrawer()
            }

            onHistoryClick()
        }
    }

    // Cart opens before any tracking is sent.
    val handleChartAction: () -> Unit = {
        Navigator.Cart.openCart(context, true)

        EventTracker.trackGaEvent(
            ResourceUtils.getString(context, R.string.ga_category_toolbar),
            ResourceUtils.getString(context, R.string.ga_action_click),
            ResourceUtils.getString(context, R.string.ga_label_shoppingcar)
        )

        val methodValue = ""
        val eguanCategory = ResourceUtils.getString(context, R.string.eguan_toolbar)
        val eguanAction = ResourceUtils.getString(context, R.string.eguan_shoppingcar)

        AnalyticsTracker.track(context, methodValue, eguanCategory, eguanAction)

        if (currentTopBarStyle is BrowserCompactStyle) {
            EventTracker.trackEvent(
                ResourceUtils.getString(context, R.string.ev_loc_bar_topbar),
                null, null,
                Pair(null, ResourceUtils.getString(context, R.string.ga_label_edm_cart))
            )
        }
    }

    // Used only to close search. Unlike handleBackAction it sends no tracking and ignores keyboard
    // state; onBackPressedOverride replaces the dispatcher call.
    val backAction: () -> Unit = {
        if (onBackPressedOverride != null) {
            onBackPressedOverride()
        } else {
            backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    // Clear, right menu, focus and value change handlers are passed straight through without any
    // tracking.
    val actions = CymeTorEvents(
        onBackAction = handleBackAction,
        onLeftMenuAction = handleLeftMenuAction,
        onHomeAction = handleHomeAction,
        onSearchAction = handleSearchMode,
        onImageSearchAction = handleImageSearchAction,
        onVoiceSearchAction = handleVoiceSearchAction,
        onShareAction = handleShareAction,
        onHistoryAction = handleHistoryAction,
        onChartAction = handleChartAction,
        onClearAction = onClearClick,
        onCloseSearchAction = backAction,
        onRightMenuAction = onRightMenuClick,
        onFocusChangeAction = onSearchFocusChanged,
        onSearchValueChange = onSearchValueChange
    )

    CymeTor(
        settings = currentTopBarStyle,
        modifier = modifier,
        title = title,
        titleContent = titleContent,
        hint = inputHint,
        query = query,
        showNavigation = showNavigation,
        showActions = showActions,
        cartCount = cartCount,
        enableSearchMode = isSearchEnabled,
        actions = actions,
        searchContent = searchContent,
        uiPositions = actionItems
    )

    val themeMode = LocalThemeMode.current
    val systemUiController = rememberSystemUiController()
    val statusBarColor = MomoTheme.colors.background
    // Keyed on themeMode only: it runs on first composition and when the theme changes. A change
    // to changeStatusBarColor, isStatusBarTransparent or the background color alone does not
    // re-apply the status bar color.
    LaunchedEffect(themeMode) {
        if (changeStatusBarColor) {
            // Dark status bar icons are requested only for the light theme.
            systemUiController.setStatusBarColor(
                if (isStatusBarTransparent) Color.Transparent else statusBarColor,
                themeMode == ThemeMode.Light
            )
        }
    }
}
