/*
 * Hosts the app's main screen. The constructor wires a DrawerActivityBinding delegate for the
 * drawer layout. onCreate fills that binding's compose root with the themed navigation content and
 * registers a back handler that runs once. getBinding is first read after super.onCreate, once the
 * base class has been given the layout. The back handler switches itself off on its first back
 * press and then replays that press through the dispatcher.
 */
package com.dorviria.mobile.shoppingv2.android.modules.main;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.main.MainActivityBase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.binding.DrawerActivityBinding;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.utils.delegate.viewbinding.ActivityViewBindingDelegate;

import androidx.core.view.WindowCompat;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

import app.ui2.ViewBindingFactory;

public final class MainActivity extends MainActivityBase {
    public static final int ELEVATION = 8;
    /**
     * Every read of the binding goes through this delegate, together with the KProperty at index 0
     * of $$delegatedProperties.
     */
    public final ReadOnlyProperty binding$delegate;
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(MainActivity.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/DrawerActivityBinding;", 0))};
    public static final Companion Companion = new Companion(null);

    public MainActivity() {
        super(R.layout.drawer_activity);
        // The binding chain starts from this id. FindRootViewFunction finds the drawer view,
        // ViewBindingFactory binds DrawerActivityBinding to it, and BindingFunction exposes bind
        // as the function the delegate takes.
        int id = R.id.id_drawer;
        this.binding$delegate = new ActivityViewBindingDelegate(new BindingFunction(new ViewBindingFactory(DrawerActivityBinding.class, new FindRootViewFunction(id))));
    }

    public final DrawerActivityBinding getBinding() {
        return (DrawerActivityBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passing false lets the window draw behind the system bars, leaving insets to the compose
        // content.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Root composable: wraps the navigation host in the app theme
        final class ThemedContent extends Lambda implements Function2 {
            public ThemedContent() {
                super(2);
            }

            public final void content(Composer composer, int changed) {
                // Mask 11 keeps bits 0, 1 and 3. The J branch is taken only when those bits equal
                // exactly 2 and composer.getSkipping() returns true.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-31974881, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.main.MainActivity.onCreate.<anonymous> (MainActivity.kt:73)");
                    }
                    // composableLambda keeps the navHostContent lambda in the composer, so the
                    // same instance is reused when ThemedContent recomposes.
                    MomoThemeKt.MomoTheme(ColorSource.Disabled.INSTANCE, false, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1771060185, true, MainActivityComposablesKt.navHostContent(MainActivity.this)), composer, 390, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the theme and everything beneath it stay as last composed.
                    composer.skipToGroupEnd();
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                content((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // Key -31974881 is the same key ThemedContent passes to ComposerKt.V. The content is wrapped
        // under -1771060185.
        getBinding().composeRoot.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-31974881, true, new ThemedContent()));
        refreshDrawerLock();
        // Disables itself and hands the back press on to the remaining callbacks
        final class BackPressedHandler extends Lambda implements Function1 {
            public BackPressedHandler() {
                super(1);
            }

            public final void handleBackPressed(OnBackPressedCallback callback) {
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                // The callback must be switched off first. The dispatcher hands a press to the
                // most recently added enabled callback, so calling onBackPressed while this one is
                // on would reach it again without end.
                callback.setEnabled(false);
                // With this callback off, the press goes to earlier enabled callbacks or to the
                // activity's default back handling. Later presses also skip it while it stays
                // disabled.
                MainActivity.this.getOnBackPressedDispatcher().onBackPressed();
            }

            @Override
            public Object invoke(Object callback) {
                handleBackPressed((OnBackPressedCallback) callback);
                return Unit.INSTANCE;
            }
        }
        // A null lifecycle owner leaves the callback untied to the activity's lifecycle. true
        // registers it enabled, so the next back press reaches BackPressedHandler unless a
        // callback added later is enabled.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, new BackPressedHandler());
    }

    /**
     * Has no members; the DefaultConstructorMarker overload only forwards to the no-argument
     * constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
