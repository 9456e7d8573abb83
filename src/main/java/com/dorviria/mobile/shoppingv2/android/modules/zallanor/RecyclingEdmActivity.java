/*
 * Shows a web page in a web view beneath a Compose top bar whose action shares the page title and
 * URL. onCreate takes the URL from the "bundle_key_url" extra, using a fixed address when the
 * extra is absent or empty. It sets the title state from resources, composes the top bar, and ties
 * the web view's loading callbacks to a lazily created loading dialog before loading the URL. The
 * top bar reads the uiState and titleState holders, so setting either one redraws it, and
 * Companion.launch starts the page with the URL in the extra.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;
import com.dorviria.module.utils.delegate.viewbinding.ActivityViewBindingDelegate;

import databinding.ActivityRecyclingEdmBinding;

import app.dialog.LoadingDialog;

import kotlin.properties.ReadOnlyProperty;

import java.util.Arrays;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.intent.AppLinkLauncher;

import app.ui.theme2.ColorSource;
import app.ui.theme2.MomoThemeKt;

import app.zallanor.RecyclingPageStateAlt;

import resources.FragmentResourceUtils;

import app.ui2.ActivityViewKt;
import app.ui2.ViewBindingFactory;

import androidx.viewbinding.ViewBinding;

/**
 * EDM activity
 */
public final class RecyclingEdmActivity extends AppCompatActivity {
    /**
     * Top bar settings read during composition; as snapshot state, a new value recomposes the bar.
     * Starts as RecyclingPageStateAlt.
     */
    public MutableState uiState = SnapshotStateKt.mutableStateOf(RecyclingPageStateAlt.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Title shown in the top bar; empty until onCreate sets the localized string.
     */
    public MutableState titleState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    public RecyclingEdmActivity() {
        super(R.layout.activity_recycling_edm);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String edmUrl = getIntent().getStringExtra("bundle_key_url");
        if (edmUrl == null) {
            edmUrl = "";
        }
        // A missing extra and an empty one both end up here, so the page never loads an empty URL.
        if (edmUrl.length() == 0) {
            edmUrl = "https://www.shop.example/edm/cmmedm.jsp?npn=1vEI6UFxlTfO&n=1";
        }
        titleState.setValue(FragmentResourceUtils.getString(this, R.string.recycling_edm_title));
        // The lambdas below need an effectively final copy, because edmUrl is reassigned above.
        String finalEdmUrl = edmUrl;
        // Content and callbacks are set before the URL is loaded last, so the start-loading
        // callback is in place when loading begins.
        getBinding().cymeTor.setContent(
                (Function2) ComposableLambdaKt.composableLambdaInstance(243239948, true, new Function2() {

                    private void invoke(Composer $composer, int $changed) {
                        // When the change flags show nothing relevant changed and the composer
                        // allows skipping, the group is skipped and the theme is not re-run.
                        if (($changed & 11) == 2 && $composer.getSkipping()) {
                            $composer.skipToGroupEnd();
                        }
                        else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(243239948, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.zallanor.RecyclingEdmActivity.onCreate.<anonymous> (RecyclingEdmActivity.kt:37)");
                            }
                            // The theme takes its color source from the current theme-mode
                            // composition local and wraps EdmContent.
                            MomoThemeKt.MomoTheme((ColorSource)$composer.consume(MomoThemeKt.getLocalThemeMode()), false, (Function2) ComposableLambdaKt.composableLambda($composer, -138462188, true, new EdmContent(RecyclingEdmActivity.this, finalEdmUrl)), $composer, 384, 2);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        invoke((Composer)composer, ((Number)changed).intValue());
                        return Unit.INSTANCE;
                    }
                }
                )
        );
        // The hook answers false for every URL it is given.
        getBinding().webview.setOnShouldOverrideUrlLoading(NoOverrideUrlLoading.INSTANCE);
        // The dialog is created on the first load start and dismissed when loading stops.
        getBinding().webview.setOnStartLoading(() -> {
            getLoadingDialog().show();
            return Unit.INSTANCE;
        });
        getBinding().webview.setOnStopLoading(() -> {
            getLoadingDialog().dismiss();
            return Unit.INSTANCE;
        });
        getBinding().webview.loadUrl(edmUrl);
    }

    public final ActivityRecyclingEdmBinding getBinding() {
        return (ActivityRecyclingEdmBinding) binding.getValue(this, bindingProperties[0]);
    }

    /**
     * Created lazily on first call, so the dialog is built only once a load starts.
     */
    public final LoadingDialog getLoadingDialog() {
        return (LoadingDialog) loadingDialog.getValue();
    }

    /**
     * Draws the top bar with the current settings and title, plus a share action bound to this
     * page's URL.
     */
    private static final class EdmContent extends Lambda implements Function2 {
        public final RecyclingEdmActivity activity;
        public final String url;

        public EdmContent(RecyclingEdmActivity activity, String url) {
            super(2);
            this.activity = activity;
            this.url = url;
        }

        private void render(Composer $composer, int $changed) {
            if (($changed & 0xb) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            }
            else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-138462188, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.zallanor.RecyclingEdmActivity.onCreate.<anonymous>.<anonymous> (RecyclingEdmActivity.kt:38)");
                }
                // Reading both state values here subscribes this scope, so updating uiState or
                // titleState triggers recomposition.
                CymeTorCompactKt.CymeTorCompact((TopBarSettings)activity.uiState.getValue(), null, null, null, null, null, null, null, null, null, null, null, null, new ShareTextAction(activity, url), (String)activity.titleState.getValue(), false, false, null, null, null, 0, null, null, false, false, null, false, null, null, $composer, 8, 0, 0, 536846334);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            render((Composer)composer, ((Number)changed).intValue());
            return Unit.INSTANCE;
        }
    }

    private static final class ShareTextAction extends Lambda implements Function0 {
        public final RecyclingEdmActivity activity;
        public final String url;

        public ShareTextAction(RecyclingEdmActivity activity, String url) {
            super(0);
            this.activity = activity;
            this.url = url;
        }

        @Override
        public Object invoke() {
            share();
            return Unit.INSTANCE;
        }

        /**
         * Builds the shared text as title, newline, URL; a title "A" with URL "b" gives "A\nb".
         */
        private void share() {
            Object[] objectArray = new Object[]{
                    FragmentResourceUtils.getString(activity, R.string.recycling_edm_title), "\n", url
            };
            String text = String.format("%s%s%s", Arrays.copyOf(objectArray, objectArray.length));
            AppLinkLauncher.shareText(activity, text, null);
        }
    }

    /**
     * A single stateless instance, reused for the web view's override hook.
     */
    private static final class NoOverrideUrlLoading extends Lambda implements Function1 {
        public static final NoOverrideUrlLoading INSTANCE = new NoOverrideUrlLoading();

        public NoOverrideUrlLoading() {
            super(1);
        }

        public Boolean invoke(String it) {
            return false;
        }

        @Override
        public Object invoke(Object o) {
            return invoke((String) o);
        }
    }

    /**
     * Finds the layout root by id for the binding factory.
     */
    private static final class EdmViewFinder extends Lambda implements Function1 {
        private final int viewId;

        public EdmViewFinder(int id) {
            super(1);
            this.viewId = id;
        }

        public View invoke(Activity it) {
            return ActivityViewKt.requireView(it, viewId);
        }

        @Override
        public Object invoke(Object o) {
            return invoke((Activity) o);
        }
    }

    /**
     * Function reference that forwards an activity to ViewBindingFactory.bind on the bound
     * factory.
     */
    private static final class EdmBinder extends FunctionReferenceImpl implements Function1 {
        public EdmBinder(Object receiver) {
            super(1, receiver, ViewBindingFactory.class, "bind", "bind(Landroid/app/Activity;)Landroidx/viewbinding/ViewBinding;", 0);
        }

        public ViewBinding invoke(Activity activity) {
            return ((ViewBindingFactory) getBoundReceiver()).bind(activity);
        }

        @Override
        public Object invoke(Object o) {
            return invoke((Activity) o);
        }
    }

    public static final class Companion {
        /**
         * Starts the page with the given URL; a null or empty value makes onCreate use its
         * fallback address.
         */
        public final void launch(Activity activity, String phoneRecycleUrl) {
            Intent intent = new Intent(activity, RecyclingEdmActivity.class);
            intent.putExtra("bundle_key_url", phoneRecycleUrl);
            activity.startActivity(intent);
        }
    }

    /**
     * Property descriptor passed to the binding delegate as its key.
     */
    public static final KProperty[] bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(RecyclingEdmActivity.class, "binding", "getBinding()Lcom/dorviria/mobile/shoppingv2/android/databinding/ActivityRecyclingEdmBinding;", 0))};
    public static final Companion Companion = new Companion();
    public final ReadOnlyProperty binding;
    public final Lazy loadingDialog;

    {
        // Runs before onCreate, so the binding delegate and the lazy dialog are ready when
        // onCreate uses them.
        Class clazz = ActivityRecyclingEdmBinding.class;
        ViewBindingFactory binding = new ViewBindingFactory(clazz, new EdmViewFinder(R.id.activity_recycling_edm));
        this.binding = new ActivityViewBindingDelegate(new EdmBinder(binding));
        loadingDialog = LazyKt.lazy(new Function0() {
            @Override
            public final LoadingDialog invoke() {
                return new LoadingDialog(RecyclingEdmActivity.this);
            }
        });
    }
}
