/*
 * Registers the makeup photo destination and navigates to it. makeupPhotoScreen adds a composable
 * for MakeupRoute.MAKEUP_PHOTO. Its content lambda, MakeupPhotoContent, remembers one
 * MakeupPhotoEvent wired to the view model and the caller's actions, refreshes three more
 * callbacks on it at each composition, then renders MakeupPhotoKt.MakeupPhotoScreen with the view
 * model's product list state. navigateToMakeupPhoto sends a NavController to the same route
 * string, so the two are linked only through MakeupRoute.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavGraphBuilderKt;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class MakeupPhotoNavigationKt {

    public static final void makeupPhotoScreen(NavGraphBuilder navGraphBuilder, final MakeupViewModel makeupViewModel, final Function0 function01, final Function1 function1, final Function0 function0) {
        Intrinsics.checkNotNullParameter(navGraphBuilder, "<this>");
        Intrinsics.checkNotNullParameter(makeupViewModel, "makeupViewModel");
        Intrinsics.checkNotNullParameter(function01, "onNavigateToMakeupCameraScreen");
        Intrinsics.checkNotNullParameter(function1, "savePhoto");
        Intrinsics.checkNotNullParameter(function0, "showPurchaseDialog");
        // MakeupPhotoContent takes showPurchaseDialog before savePhoto, unlike this method's
        // parameter order, and its constructor expects exactly that order. The key 189874852 is
        // reused in content's trace call.
        NavGraphBuilderKt.composable$default(navGraphBuilder, MakeupRoute.MAKEUP_PHOTO.getRoute(), (java.util.List) null, (java.util.List) null, (Function1) null, (Function1) null, (Function1) null, (Function1) null, ComposableLambdaKt.composableLambdaInstance(189874852, true, new MakeupPhotoContent(makeupViewModel, function01, function0, function1)), 126, (Object) null);
    }


    /**
     * Keeps the captured view model and callbacks for each composition of the destination.
     */
    static final class MakeupPhotoContent extends Lambda implements Function4 {

        final Function0 onNavigateToMakeupCameraScreen;

        final Function1 savePhoto;


        MakeupPhotoContent(MakeupViewModel makeupViewModel, Function0 function01, Function0 function0, Function1 function1) {
            super(4);
            this.makeupViewModel = makeupViewModel;
            this.onNavigateToMakeupCameraScreen = function01;
            this.showPurchaseDialog = function0;
            this.savePhoto = function1;
        }


        public final MakeupViewModel makeupViewModel;


        public final Function0 showPurchaseDialog;

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
            content((e0.d_2) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
            return Unit.INSTANCE;
        }

        public final void content(e0.d_2 scope, NavBackStackEntry navBackStackEntry, Composer composer, int i2) {
            Composer composer2;
            Intrinsics.checkNotNullParameter(scope, "$this$composable");
            Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(189874852, i2, -1, "com.dorviria.mobile.shoppingv2.android.makeup.makeupPhotoScreen.<anonymous> (MakeupPhotoNavigation.kt:16)");
            }
            Composer composer3 = composer;
            // The start and end group calls must stay paired around the remember block.
            // Composer.Companion.getEmpty marks a slot not yet filled, so the event is built only
            // on the first composition at this position and reused after that.
            composer3.startReplaceableGroup(-492369756);
            Object rememberedValue = composer3.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                composer2 = composer3;
                // The six slots take, in order: the camera-navigation action; a BackToCameraAction
                // wrapping showPurchaseDialog, in the go-to-cart slot; a SavePhotoAction wrapping
                // savePhoto; the view model's setEnabledState and setShowPrice references; and,
                // through mask 32, UpdateThumbNailCallback. Because this runs once, later
                // compositions keep the callbacks captured here.
                rememberedValue = new MakeupPhotoEvent(this.onNavigateToMakeupCameraScreen, new BackToCameraAction(this.showPurchaseDialog), new SavePhotoAction(this.savePhoto), new ClosePurchaseDialogRef(this.makeupViewModel), new ShowNoFaceDialogRef(this.makeupViewModel), (Function1) null, 32, (DefaultConstructorMarker) null);
                composer2.updateRememberedValue(rememberedValue);
            } else {
                composer2 = composer3;
            }
            composer2.endReplaceableGroup();
            MakeupPhotoEvent makeupPhotoEvent = (MakeupPhotoEvent) rememberedValue;
            // These setters run on every composition, so the three references are rebound to the
            // current makeupViewModel, while the remembered event's own fields are not.
            makeupPhotoEvent.setSyncGoodsTypeWithMakeupCode(new SyncGoodsTypeRef(this.makeupViewModel));
            makeupPhotoEvent.setUpdateMakeupGoodIndex(new UpdateMakeupGoodIndexRef(this.makeupViewModel));
            makeupPhotoEvent.setUpdateMakeupPhotoUriAndPhoto(new UpdateMakeupPhotoRef(this.makeupViewModel));
            // Renders the screen from the view model's product list state and the remembered
            // event.
            MakeupPhotoKt.MakeupPhotoScreen(this.makeupViewModel.getProductListState(), makeupPhotoEvent, null, composer2, 8, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public static final void navigateToMakeupPhoto(NavController navController, NavOptions navOptions) {
        Intrinsics.checkNotNullParameter(navController, "<this>");
        NavController.navigate$default(navController, MakeupRoute.MAKEUP_PHOTO.getRoute(), navOptions, (Navigator.Extras) null, 4, (Object) null);
    }

    public static void navigateToMakeupPhoto$default(NavController navController, NavOptions navOptions, int i2, Object obj) {
        // Bit 1 of the defaults mask replaces navOptions with null, so the navigate call gets no
        // options.
        navigateToMakeupPhoto(navController, (i2 & 1) != 0 ? null : navOptions);
    }
}
