/*
 * Composes the main screen layout. It passes a fill-max-size modifier to i1_2.a, with
 * TitleContent, BottomBarContent and BodyContent in three of its slots. The deep-link handler and
 * the snackbar run after that call. The three slots share the current entry state. BodyContent
 * also gets the activity, navMode and a PageContent that is remembered once per composition spot.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import b1.z0_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.BottomSheetStateHolder;
import com.dorviria.mobile.shoppingv2.android.compose.ComposeUtilsKt;
import com.dorviria.mobile.shoppingv2.android.compose.MomoSnackbarKt;

import h5.q_2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import app.sync2.i1_2;

public final class ScaffoldContent extends Lambda implements Function2 {
    /**
     * Passed unchanged to TitleContent, BottomBarContent and BodyContent; BodyContent reads its
     * value as a CharSequence.
     */
    public final State $currentEntryState;
    public final MainActivity $activity;
    public final q_2 $navController;
    public final int $navMode;
    public final BottomSheetStateHolder $sheetStateHolder;

    public ScaffoldContent(q_2 navController, BottomSheetStateHolder bottomSheetStateHolder, int navMode, State d3_2Var, MainActivity mainActivity) {
        super(2);
        this.$navController = navController;
        this.$sheetStateHolder = bottomSheetStateHolder;
        this.$navMode = navMode;
        this.$currentEntryState = d3_2Var;
        this.$activity = mainActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1399257138, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.main.MainActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:111)");
            }
            q_2 navController = this.$navController;
            BottomSheetStateHolder bottomSheetStateHolder = this.$sheetStateHolder;
            // PageContent is built only on the first composition here, when rememberedValue
            // returns Empty. A later ScaffoldContent with another navMode, navController or holder
            // still reuses that first PageContent.
            composer.startReplaceableGroup(-492369756);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = z0_2.a(ComposableLambdaKt.c(-1426633505, true, new PageContent(this.$navMode, navController, bottomSheetStateHolder)));
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            kotlin.jvm.functions.Function3 pageContent = (kotlin.jvm.functions.Function3) remembered;
            // Each slot key given to ComposableLambdaKt.b equals the ComposerKt.V key inside that slot's class, for
            // example -118407853 for TitleContent and 365200652 for BodyContent.
            i1_2.a(SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null), null, ComposableLambdaKt.b(composer, -118407853, true, new TitleContent(this.$currentEntryState)), ComposableLambdaKt.b(composer, 2137095956, true, new BottomBarContent(this.$currentEntryState)), null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, ComposableLambdaKt.b(composer, 365200652, true, new BodyContent(this.$currentEntryState, this.$activity, this.$navMode, pageContent)), composer, 3462, 12582912, 131058);
            // Runs after the i1_2.a call in the same pass and receives this.$navController.
            ComposeUtilsKt.OnNewIntentDeepLinkHandler(this.$navController, composer, 8);
            // The snackbar uses the same BottomSheetStateHolder as the sheet content and
            // PageContent.
            MomoSnackbarKt.MomoSnackbarForState(null, this.$sheetStateHolder, 0.0F, composer, 64, 5);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
