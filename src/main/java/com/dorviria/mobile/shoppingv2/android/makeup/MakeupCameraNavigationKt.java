/*
 * Registers the makeup camera destination in a Compose navigation graph and offers a way to
 * navigate to it. makeupCameraScreen binds the route from MakeupRoute.MAKEUP_CAMERA to a content
 * lambda, MakeupCameraScreenLambda, which holds the view model and the navigation callbacks.
 * navigateToMakeupCamera pushes the same route on a NavController. The destination must be
 * registered in the graph before navigateToMakeupCamera is called, or the NavController cannot
 * resolve the route.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class MakeupCameraNavigationKt {
    /**
     * Extension on NavGraphBuilder: every argument is checked for null, then the route is
     * registered with a tracked composable lambda whose key, -1510368635, matches the trace key
     * used inside MakeupCameraScreenLambda.
     */
    public static final void makeupCameraScreen(NavGraphBuilder navGraphBuilder, MakeupViewModel makeupViewModel, Function0<Unit> onNavigateToMakeupCaptureScreen, Function0<Unit> onNavigateToMakeupPhotoScreen, Function0<Unit> onCloseMakeup, Function0<Unit> showPurchaseDialog) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "<this>");
        Intrinsics.checkNotNullParameter(makeupViewModel, "makeupViewModel");
        Intrinsics.checkNotNullParameter(onNavigateToMakeupCaptureScreen, "onNavigateToMakeupCaptureScreen");
        Intrinsics.checkNotNullParameter(onNavigateToMakeupPhotoScreen, "onNavigateToMakeupPhotoScreen");
        Intrinsics.checkNotNullParameter(onCloseMakeup, "onCloseMakeup");
        Intrinsics.checkNotNullParameter(showPurchaseDialog, "showPurchaseDialog");
        // Mask 126 leaves arguments, deep links and all transitions at their defaults
        NavGraphBuilderKt.composable$default(navGraphBuilder, MakeupRoute.MAKEUP_CAMERA.getRoute(), (List) null, (List) null, (Function1) null, (Function1) null, (Function1) null, (Function1) null, ComposableLambdaKt.composableLambdaInstance(-1510368635, true, new MakeupCameraScreenLambda(onNavigateToMakeupCaptureScreen, onNavigateToMakeupPhotoScreen, onCloseMakeup, makeupViewModel, showPurchaseDialog)), 126, (Object) null);
    }

    /**
     * Default-argument entry point: when bit 0 of i is set, navOptions becomes null, so i = 1
     * navigates with no options; obj is not read.
     */
    public static void navigateToMakeupCamera$default(NavController navController, NavOptions navOptions, int i, Object obj) {
        if ((i & 1) != 0) {
            navOptions = null;
        }
        navigateToMakeupCamera(navController, navOptions);
    }

    public static final void navigateToMakeupCamera(NavController navController, NavOptions navOptions) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        // Mask 4 leaves the navigator extras at their default, so only the route and navOptions
        // shape the navigation.
        NavController.navigate$default(navController, MakeupRoute.MAKEUP_CAMERA.getRoute(), navOptions, (Navigator.Extras) null, 4, (Object) null);
    }
}
