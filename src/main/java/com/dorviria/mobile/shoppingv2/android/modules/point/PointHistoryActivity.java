/*
 * Runs a point history screen whose content comes from a lazily created PointHistoryViewModel.
 * onCreate applies the theme, inflates the view binding, puts Compose content into the top bar and
 * bottom views, and observes two LiveData streams. The loading stream hides the shimmer
 * placeholder once it reports false. The error-state stream shows or hides a lazily built
 * LoadingDialog. History loading starts last, keyed by the redeem_code intent extra. The binding
 * field is shared by onCreate and both observers, so it is set before either observer is
 * registered.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.PointHistoryBinding;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper;
import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;
import com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel.PointHistoryViewModel;

import app.dialog.LoadingDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

import app.point.ui.PointHistoryBaseActivity;
import app.point.ui.PointHistoryComposables;

import util.ViewUtils;

public final class PointHistoryActivity extends PointHistoryBaseActivity {
    public static final Companion companion = new Companion(null);

    // Compose stability flags
    public static final int $stable;

    /**
     * Assigned in onCreate right after inflation; reading it earlier hits Kotlin's
     * uninitialized-property check, which throws.
     */
    public PointHistoryBinding binding;

    /**
     * The dialog is created on the first getPointHelper() call and the same instance is reused
     * after that.
     */
    public final Lazy<LoadingDialog> pointHelper;

    /**
     * Filled on the first getViewModel() call by ViewModelLazy, using the store, factory and
     * extras producers built in the constructor; later calls return the same instance that the
     * store holds.
     */
    public final Lazy<PointHistoryViewModel> viewModel;

    static {
        $stable = 8;
    }

    /**
     * Only the lazy holders are built here; no dialog or view model exists until it is first read.
     */
    public PointHistoryActivity() {
        final class PointHelperInitializer extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
            PointHelperInitializer() {
                super(0);
            }

            @Override
            public final LoadingDialog invoke() {
                return new LoadingDialog(PointHistoryActivity.this);
            }
        }
        this.pointHelper = LazyKt.lazy(new PointHelperInitializer());

        final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
            ViewModelStoreProducer() {
                super(0);
            }

            @Override
            public final ViewModelStore invoke() {
                // The activity's own store is used, so a view model already held there is returned
                // instead of a new one being made.
                ViewModelStore viewModelStore = PointHistoryActivity.this.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
        }

        final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                // When the store has no PointHistoryViewModel yet, the activity's default factory
                // is what constructs it.
                ViewModelProvider.Factory defaultViewModelProviderFactory = PointHistoryActivity.this.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }

        final class ExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
            // No custom producer is given, so the activity's default extras are used
            final Function0 extrasProducer = null;

            ExtrasProducer() {
                super(0);
            }

            @Override
            public final CreationExtras invoke() {
                CreationExtras creationExtras;
                Function0 function0 = this.extrasProducer;
                if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
                    return creationExtras;
                }
                CreationExtras defaultViewModelCreationExtras = PointHistoryActivity.this.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
        }
        // The Kotlin class token is the key for the view model in the store, and the three
        // producers run only when the value is first read.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PointHistoryViewModel.class), new ViewModelStoreProducer(),
                new FactoryProducer(), new ExtrasProducer());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate and before the binding is inflated, so the
        // inflated views pick it up.
        ActivityThemeHelper.applyTheme(this);
        super.onCreate(bundle);
        // The binding's root becomes the content view, and shimmerLayout, cymeTor and
        // momoBottomBar are all reached through it.
        PointHistoryBinding inflatedBinding = PointHistoryBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        this.binding = inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        setContentView(inflatedBinding.getRoot());
        final class LoadingObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
            LoadingObserver() {
                super(1);
            }

            @Override
            public Unit invoke(Boolean bool) {
                onLoadingChanged(bool);
                return Unit.INSTANCE;
            }

            /**
             * Example: an emission of true returns at once and leaves the shimmer running, while
             * false stops the shimmer animation and then hides its layout. A null emission fails
             * the not-null check and throws.
             */
            public final void onLoadingChanged(Boolean bool) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    return;
                }
                // Loading finished: stop and hide the shimmer placeholder
                PointHistoryBinding pointHistoryBinding = PointHistoryActivity.this.binding;
                if (pointHistoryBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    pointHistoryBinding = null;
                }
                pointHistoryBinding.shimmerLayout.stopShimmer();
                PointHistoryBinding pointHistoryBinding2 = PointHistoryActivity.this.binding;
                if (pointHistoryBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    pointHistoryBinding2 = null;
                }
                ViewUtils.hide(pointHistoryBinding2.shimmerLayout);
            }
        }
        LoadingObserver loadingObserver = new LoadingObserver();
        // With the activity as lifecycle owner, values reach the observer only while the activity
        // is active, and the observer is removed when the activity is destroyed.
        getViewModel().getLoading().observe(this, new PointHistoryActivity$ObserverAdapter(loadingObserver));
        PointHistoryBinding pointHistoryBinding = this.binding;
        if (pointHistoryBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pointHistoryBinding = null;
        }
        final class TopBarContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
            TopBarContent() {
                super(2);
            }

            @Override
            public Unit invoke(Composer composer, Integer num) {
                invoke(composer, num.intValue());
                return Unit.INSTANCE;
            }

            /**
             * When the changed mask test passes and the composer says it may skip, the earlier
             * output is kept; otherwise the title bar is composed inside MomoTheme.
             */
            public final void invoke(Composer composer, int changed) {
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-98937134, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.point.PointHistoryActivity.onCreate.<anonymous> (PointHistoryActivity.kt:43)");
                }
                final class TitleContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                    TitleContent() {
                        super(2);
                    }

                    @Override
                    public Unit invoke(Composer composer2, Integer num) {
                        invoke(composer2, num.intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer composer2, int changed2) {
                        if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1062927818, changed2, -1, "com.dorviria.mobile.shoppingv2.android.modules.point.PointHistoryActivity.onCreate.<anonymous>.<anonymous> (PointHistoryActivity.kt:44)");
                        }
                        PointHistoryDefaults pointHistoryDefaults = PointHistoryDefaults.DEFAULT;
                        // The title is read from resources each time this body composes, so it
                        // follows the activity's current resources.
                        String string = PointHistoryActivity.this.getString(R.string.point_history_activity_title);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.point_history_activity_title)");
                        // Only the shared settings, the title and the composer with its flags
                        // carry values; the other parameters are passed as null, false or zero.
                        CymeTorCompactKt.CymeTorCompact(pointHistoryDefaults, null, null, null, null, null, null, null, null, null, null, null, null, null, string, false, false, null, null, null, 0, null, null, false, false, null, false, null, null, composer2, 6, 0, 0, 536854526);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
                // The title content is wrapped in MomoTheme with the Surface2 color source.
                MomoThemeKt.MomoTheme(ColorSource.Surface2.INSTANCE, false, ComposableLambdaKt.composableLambda(composer, 1062927818, true, new TitleContent()), composer, 390, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // The top bar is Compose content hosted inside the binding's cymeTor view.
        pointHistoryBinding.cymeTor.setContent(ComposableLambdaKt.composableLambdaInstance(-98937134, true, new TopBarContent()));
        PointHistoryBinding pointHistoryBinding2 = this.binding;
        if (pointHistoryBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pointHistoryBinding2 = null;
        }
        // The bottom area takes ready-made content from PointHistoryComposables instead of
        // building it here.
        pointHistoryBinding2.momoBottomBar.setContent(PointHistoryComposables.INSTANCE.getPointHistoryContent());
        final class ErrorStateObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
            ErrorStateObserver() {
                super(1);
            }

            @Override
            public Unit invoke(Boolean bool) {
                onErrorStateChanged(bool);
                return Unit.INSTANCE;
            }

            /**
             * The loading dialog is shown while errorState is true and hidden when it is false,
             * and the first emission creates the dialog through getPointHelper. A null value
             * throws at the not-null check.
             */
            public final void onErrorStateChanged(Boolean bool) {
                LoadingDialog pointHelper = PointHistoryActivity.this.getPointHelper();
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                pointHelper.setVisible(bool.booleanValue());
            }
        }
        ErrorStateObserver errorStateObserver = new ErrorStateObserver();
        getViewModel().getErrorState().observe(this, new PointHistoryActivity$ObserverAdapter(errorStateObserver));
        PointHistoryViewModel viewModel = getViewModel();
        // loadHistory is called only after both observers are attached. A missing redeem_code
        // extra becomes an empty string, so loadHistory always receives a non-null code.
        String stringExtra = getIntent().getStringExtra("redeem_code");
        viewModel.loadHistory(stringExtra == null ? "" : stringExtra);
    }

    public final LoadingDialog getPointHelper() {
        return this.pointHelper.getValue();
    }

    public final PointHistoryViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    /**
     * Has no members; the marker constructor only forwards to the no-argument one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Holds the top bar settings for this screen, shared through the single DEFAULT instance that
     * the title content passes to CymeTorCompact.
     */
    public static final class PointHistoryDefaults extends TopBarSettings {

        public static final PointHistoryDefaults DEFAULT = new PointHistoryDefaults();

        public PointHistoryDefaults() {
            super(new NavigationButtonSettings(false, true, false, false, true), new ActionButtonSettings(false, false, false, false, false, false, false, false, 120, null), null, 4, null);
        }
    }
}
