/*
 * Composable content for the makeup camera route. On each composition it builds or reuses a
 * MakeupCameraEvent wired to MakeupViewModel and the navigation callbacks, then renders
 * MakeupCameraScreen with the view model's makeup state. The five fields are captured once, when
 * makeupCameraScreen registers the destination, and are shared by every composition of that
 * destination. Compose tracing brackets the work only while a trace is in progress.
 */
package com.dorviria.mobile.shoppingv2.android.makeup;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class MakeupCameraScreenLambda extends Lambda implements Function4 {
    private final Function0<Unit> onNavigateToMakeupCaptureScreen;
    private final Function0<Unit> onNavigateToMakeupPhotoScreen;
    private final Function0<Unit> onCloseMakeup;
    private final MakeupViewModel makeupViewModel;
    private final Function0<Unit> showPurchaseDialog;

    public MakeupCameraScreenLambda(Function0<Unit> onNavigateToMakeupCaptureScreen, Function0<Unit> onNavigateToMakeupPhotoScreen, Function0<Unit> onCloseMakeup, MakeupViewModel makeupViewModel, Function0<Unit> showPurchaseDialog) {
        super(4);
        this.onNavigateToMakeupCaptureScreen = onNavigateToMakeupCaptureScreen;
        this.onNavigateToMakeupPhotoScreen = onNavigateToMakeupPhotoScreen;
        this.onCloseMakeup = onCloseMakeup;
        this.makeupViewModel = makeupViewModel;
        this.showPurchaseDialog = showPurchaseDialog;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Unpacks the four untyped arguments Compose passes: the animation scope, the back stack
        // entry, the composer and the changed flags as an int.
        invoke((AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope scope, NavBackStackEntry it, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$composable");
        Intrinsics.checkNotNullParameter(it, "it");
        if (ComposerKt.isTraceInProgress()) {
            // This key equals the one given to composableLambdaInstance in makeupCameraScreen,
            // tying these trace events to that lambda.
            ComposerKt.traceEventStart(-1510368635, changed, -1,
                    "com.dorviria.mobile.shoppingv2.android.makeup.makeupCameraScreen.<anonymous> (MakeupCameraNavigation.kt:16)");
        }
        // The event object is created once and kept across recompositions
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue = composer.rememberedValue();
        // Empty marks the first composition at this position; on later recompositions the stored
        // event is returned, so its ten callbacks stay those captured on that first pass.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            // Maps navigation onto event slots: the capture screen goes to onCaptured, the photo
            // screen to onPhotoMakeup, the purchase dialog wrapper to onGoShoppingCart and
            // onCloseMakeup to onBackPressed. The rest bind to the view model, and mask 256 with a
            // null argument leaves updateThumbNail as its no-op default.
            rememberedValue = new MakeupCameraEvent(this.onNavigateToMakeupCaptureScreen, this.onNavigateToMakeupPhotoScreen, new ShowPurchaseDialogLambda(this.showPurchaseDialog), this.onCloseMakeup,
                    new UpdateMakeupBitmapRef(this.makeupViewModel), new InitSkuHandlerRef(this.makeupViewModel), new GetThumbnailRef(this.makeupViewModel),
                    new ShowErrorDialogRef(this.makeupViewModel), null, new SetBeforeAfterSwitchRef(this.makeupViewModel), 256, null);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        MakeupCameraEvent makeupCameraEvent = (MakeupCameraEvent) rememberedValue;
        // These three setters run on every composition, unlike the remembered ten, so each pass
        // replaces the base-class callbacks with fresh references bound to the same view model.
        makeupCameraEvent.setSyncGoodsTypeWithMakeupCode(new SyncGoodsTypeRef(this.makeupViewModel));
        makeupCameraEvent.setUpdateMakeupGoodIndex(new UpdateMakeupGoodIndexRef(this.makeupViewModel));
        makeupCameraEvent.setUpdateMakeupPhotoUriAndPhoto(new UpdateMakeupPhotoUriRef(this.makeupViewModel));
        MakeupCameraScreenKt.MakeupCameraScreen(this.makeupViewModel.getMakeupState(), makeupCameraEvent, null, composer, 8, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
