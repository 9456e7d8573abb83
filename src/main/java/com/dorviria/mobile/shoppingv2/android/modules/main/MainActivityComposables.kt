package com.dorviria.mobile.shoppingv2.android.modules.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.recyclerview.widget.RecyclerView
import app.member.list.MemberCenterList
import com.dorviria.mobile.shoppingv2.android.compose.BottomSheetStateHolder
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.ExperimentalSheet
import com.dorviria.mobile.shoppingv2.android.compose.MomoAppStateKt
import com.dorviria.mobile.shoppingv2.android.compose.MomoSnackbar
import com.dorviria.mobile.shoppingv2.android.compose.OnNewIntentDeepLinkHandler
import com.dorviria.mobile.shoppingv2.android.compose.SheetMode
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact
import membercenter.MemberCenterAnalytics
import membercenter.MemberCenterUiEvents
import membercenter.MemberCenterUiPositionedEvents
import navigation.MainNavHost
import navigation.rememberBottomBarState
import navigation.rememberTopBarState

/*
 * MainActivity's Compose content, written from the decompiled lambdas NavHostContent, ScaffoldContent,
 * TitleContent, BottomBarContent, BodyContent, PageContent and ModalSheetContent (with
 * CurrentRouteProvider and SemanticsInitializer), which stay out of the build as its second copy.
 */

/** The content as a composable lambda, for MainActivity's Java code. */
fun navHostContent(activity: MainActivity): @Composable () -> Unit = { NavHostContent(activity) }

/**
 * Builds the app state: a sheet state starting Hidden, the nav controller, the route state and the
 * nav mode. It then lays the modal sheet around the scaffold.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun NavHostContent(activity: MainActivity) {
    val windowSizeClass = calculateWindowSizeClass(activity)
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val appState = MomoAppStateKt.rememberMomoAppState(sheetState, null, currentComposer, 0, 2)
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    // The same route state object is kept across recompositions; it reads the back stack entry each
    // time. It is null when there is no entry yet or the entry has no destination.
    val routeState = remember { derivedStateOf { backStackEntry?.destination?.route } }
    // 1 only on a compact window, 2 for every other class: the page content, the body and the member
    // centre list receive it.
    val navMode = if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact) 1 else 2
    ModalBottomSheetLayout(
        sheetContent = { ModalSheetContent(appState) },
        modifier = Modifier.semantics { testTagsAsResourceId = true },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
    ) {
        ScaffoldContent(navController, appState, navMode, routeState, activity)
    }
}

/**
 * Fills the scaffold's title, bottom bar and body slots, then adds the deep link handler and the
 * snackbar.
 */
@Composable
fun ScaffoldContent(
    navController: NavHostController,
    sheetStateHolder: BottomSheetStateHolder,
    navMode: Int,
    currentEntryState: State<String?>,
    activity: MainActivity,
) {
    // Built only on the first composition at this spot and then reused.
    val currentNavMode by rememberUpdatedState(navMode)
    val pageContent = remember {
        movableContentOf { padding: PaddingValues -> PageContent(padding, currentNavMode, navController, sheetStateHolder) }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TitleContent(currentEntryState) },
        bottomBar = { BottomBarContent(currentEntryState) },
    ) { padding ->
        BodyContent(padding, currentEntryState, activity, navMode, pageContent)
    }
    OnNewIntentDeepLinkHandler(navController)
    MomoSnackbar(momoAppState = sheetStateHolder)
}

/** Top bar slot, following the current route. */
@Composable
fun TitleContent(currentEntryState: State<String?>) {
    CymeTorCompact(
        rememberTopBarState(currentEntryState).state,
        modifier = Modifier.statusBarsPadding(),
        isStatusBarTransparent = true,
    )
}

/** Bottom bar slot. Like TitleContent, it reads the current route state. */
@Composable
fun BottomBarContent(currentEntryState: State<String?>) {
    materialMomoBottomBarCompact(rememberBottomBarState(currentEntryState).state, Modifier.navigationBarsPadding())
}

/**
 * Scaffold body. It draws the member center list when the route is null or empty, then the page
 * content, both inside one box.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BodyContent(
    padding: PaddingValues,
    titleState: State<String?>,
    activity: MainActivity,
    navMode: Int,
    innerContent: @Composable (PaddingValues) -> Unit,
) {
    Box {
        if (titleState.value.isNullOrEmpty()) {
            val viewModel = ViewModelLazy(
                MainViewModel::class,
                ViewModelStoreProvider(activity) as () -> ViewModelStore,
                DefaultFactoryProvider(activity) as () -> ViewModelProvider.Factory,
                CreationExtrasProvider(null, activity) as () -> CreationExtras,
            ).value
            MemberCenterList(
                recyclerView = RecyclerView(LocalContext.current),
                columns = navMode,
                uiState = viewModel.getUiState(),
                uiEvents = MemberCenterUiEvents(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null),
                analytics = MemberCenterAnalytics.createWithDefaults(null, 1, null) as (String) -> Unit,
                uiPositionedEvents = MemberCenterUiPositionedEvents(null, null, null, 7, null),
            )
        }
        innerContent(padding)
    }
}

/** Page area: MainNavHost padded by the scaffold's padding. */
@Composable
fun PageContent(padding: PaddingValues, pageIndex: Int, navController: NavHostController, sheetStateHolder: BottomSheetStateHolder) {
    MainNavHost(pageIndex, navController, sheetStateHolder, Modifier.padding(padding))
}

/** Content of the modal sheet: ExperimentalSheet while the holder's mode is Experimental. */
@Composable
fun ModalSheetContent(sheetStateHolder: BottomSheetStateHolder) {
    Box(modifier = Modifier.navigationBarsPadding()) {
        if (sheetStateHolder.sheetValue == SheetMode.Experimental) {
            ExperimentalSheet()
        }
    }
}
