/*
 * Composes the navigation host content. It builds a sheet state with f1_2.Hidden, the shared app
 * state, a nav controller and a remembered route state. It then passes ModalSheetContent and
 * ScaffoldContent as the two composable slots of d1_2.c. The one BottomSheetStateHolder from
 * rememberMomoAppState goes to both slots. navMode, chosen from windowSizeClass, goes to the
 * scaffold.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import a1.a_2;
import a1.c_2;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.BottomSheetStateHolder;
import com.dorviria.mobile.shoppingv2.android.compose.MomoAppStateKt;

import h5.q_2;

import kotlin.Unit;

import q0.f_2;

import app.sync2.d1_2;
import app.sync2.e1_2;
import app.sync2.f1_2;

public final class NavHostContent extends Lambda implements Function2 {
    public final MainActivity $activity;

    public NavHostContent(MainActivity mainActivity) {
        super(2);
        this.$activity = mainActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Both static helpers only read the State's value and cast it. CurrentRouteProvider calls this
     * one, and null means the state holds no entry yet.
     */
    public static final NavBackStackEntry currentBackStackEntry$lambda$6$lambda$5(State d3_2Var) {
        return unwrapBackStackEntry(d3_2Var);
    }

    public static final NavBackStackEntry unwrapBackStackEntry(State d3_2Var) {
        return (NavBackStackEntry) d3_2Var.getValue();
    }

    public final void content(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1771060185, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.main.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:76)");
            }
            c_2 windowSizeClass = a_2.a(this.$activity, composer, 8);
            ca.a_2.a(this.$activity, composer, 8);
            // sheetState is given both to rememberMomoAppState and to d1_2.c. The e1_2.f value
            // read next goes into the flag arguments of both calls.
            e1_2 sheetState = d1_2.n(f1_2.Hidden, null, null, true, composer, 3078, 6);
            int sheetStateStable = e1_2.f;
            BottomSheetStateHolder appState = MomoAppStateKt.rememberMomoAppState(sheetState, null, composer, sheetStateStable, 2);
            q_2 navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 8);
            State backStackEntryState = NavHostControllerKt.currentBackStackEntryAsState(navController, composer, 8);
            // The derived value is built only when rememberedValue returns the Empty sentinel, on
            // the first composition, and is then stored. Later recompositions reuse it, so its
            // CurrentRouteProvider keeps the backStackEntryState captured that first time.
            composer.startReplaceableGroup(-492369756);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.e(new CurrentRouteProvider(backStackEntryState));
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            State routeState = (State) remembered;
            int navMode;
            // Only the values 1 and 2 come out of this choice. The same navMode reaches
            // ScaffoldContent, PageContent and MemberCenterList.
            if (a1.d_2.e(windowSizeClass.a(), a1.d_2.a.b())) {
                navMode = 1;
            } else {
                navMode = 2;
            }
            float cornerRadius = 8;
            f_2 sheetShape = q0.g_2.e(Dp.g(cornerRadius), Dp.g(cornerRadius), 0.0F, 0.0F, 12, null);
            // SemanticsInitializer.INSTANCE sets testTagsAsResourceId to true in this modifier's
            // semantics.
            Modifier sheetModifier = m2.m_2.c(Modifier.Companion, false, SemanticsInitializer.INSTANCE, 1, null);
            // The slot keys -2047742891 and -1399257138 equal the keys that ModalSheetContent and
            // ScaffoldContent pass to traceEventStart. appState reaches both slots, so the sheet
            // content and the scaffold share one holder.
            d1_2.c(i1.c_2.b(composer, -2047742891, true, new ModalSheetContent(appState)), sheetModifier, sheetState, false, sheetShape, 0.0F, 0L, 0L, 0L, i1.c_2.b(composer, -1399257138, true, new ScaffoldContent(navController, appState, navMode, routeState, this.$activity)), composer, 805306374 | (sheetStateStable << 6), 488);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
