/*
 * Shows an information web page in a web view under a Compose top bar. onCreate sets the content
 * view, then calls setupWebView, which configures the view, wires its loading callbacks, loads the
 * URL from the intent and resolves a title into titleState. The top bar composables read
 * titleState, so the title appears once it is set. Finally, the web view's own back-press callback
 * is registered, ahead of callbacks added earlier.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.activity.OnBackPressedDispatcher;

import app.base.BaseDrawerActivity;
import app.core.AppConfig;
import app.binding.InfoWebViewBinding;
import app.ui.theme2.MomoThemeKt;
import topbar.TopBarStyle;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import app.util.UrlConstants;

import util.ViewUtils;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class InfoWebViewActivity extends BaseDrawerActivity {
    /**
     * Aliases UrlConstants.edmHomeUrl under this class. resolveTitle matches it exactly to pick
     * the taipei_3h_info_web_view_title string.
     */
    public static final String TAIPEI_3H_URL = UrlConstants.edmHomeUrl;
    /**
     * Appended to AppConfig.mobileHomeUrl to form the prefix that resolveTitle uses to detect size
     * report pages.
     */
    private static final String SIZE_REPORT_NEEDLE = "sizereport.momo";
    public static final Companion Companion = new Companion(null);
    public InfoWebViewBinding binding;
    public MomoWebView webView;
    /**
     * Compose state holding the top bar title. It starts empty, is written once by setupWebView
     * and is read inside TopBarTitleContent, so a write redraws the title.
     */
    public final MutableState<String> titleState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Requires setContentView to have run, since the web view is looked up in the inflated layout.
     * checkNotNullExpressionValue throws if the id is not found.
     */
    public final void setupWebView() {
        View findViewById = findViewById(R.id.webview);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.webview)");
        MomoWebView momoWebView = (MomoWebView) findViewById;
        this.webView = momoWebView;
        if (momoWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            momoWebView = null;
        }
        WebSettings settings = momoWebView.getSettings();
        // Wide viewport plus overview mode lay the page out at its declared viewport width and
        // start it zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Called when the web view starts loading a page. It passes false to
        // setLoadingDialogVisible.
        final class StartLoadingCallback extends Lambda implements Function0 {
            StartLoadingCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                onStartLoading();
                return Unit.INSTANCE;
            }

            public final void onStartLoading() {
                InfoWebViewActivity.this.setLoadingDialogVisible(Boolean.FALSE);
            }
        }
        momoWebView.setOnStartLoading(new StartLoadingCallback());
        // Called when loading stops, and dismisses the loading dialog.
        final class StopLoadingCallback extends Lambda implements Function0 {
            StopLoadingCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                onStopLoading();
                return Unit.INSTANCE;
            }

            public final void onStopLoading() {
                InfoWebViewActivity.this.dismissLoadingDialog();
            }
        }
        momoWebView.setOnStopLoading(new StopLoadingCallback());
        // With no intent or no bundle_url extra, nothing is loaded and titleState stays empty, so
        // the top bar shows no title.
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra("bundle_url");
            if (stringExtra != null) {
                MomoWebView momoWebView2 = this.webView;
                if (momoWebView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    momoWebView2 = null;
                }
                momoWebView2.loadUrl(stringExtra);
                String title = resolveTitle(stringExtra);
                // resolveTitle returns null when nothing matches. That is stored as an empty title
                // rather than null.
                this.titleState.setValue(title == null ? "" : title);
            }
        }
    }

    /**
     * Picks a title in fixed order: the bundle_toolbar_title extra, then four exact URL matches,
     * then the size report prefix, otherwise null. For example, with no title extra and url equal
     * to AppConfig.mobileHomeUrl + "sizereport.momo?id=5", the exact checks fail and the prefix
     * check returns the size report title.
     */
    public final String resolveTitle(String url) {
        String stringExtra;
        Intent intent = getIntent();
        // An explicit toolbar title from the intent wins over the URL-based one
        if (intent != null && (stringExtra = intent.getStringExtra("bundle_toolbar_title")) != null) {
            return stringExtra;
        }
        // A null URL yields null only when the intent gave no explicit title.
        if (url == null) {
            return null;
        }
        if (Intrinsics.areEqual(url, "https://m.shop.example/edm.page?npn=1vEK6PK2ugSG&n=0")) {
            return ViewUtils.getString(this, R.string.fast_info_web_view_title);
        }
        if (Intrinsics.areEqual(url, TAIPEI_3H_URL)) {
            return ViewUtils.getString(this, R.string.taipei_3h_info_web_view_title);
        }
        if (Intrinsics.areEqual(url, "https://m.shop.example/edm.page?npn=1vESfc2t5SNG&n=0")) {
            return ViewUtils.getString(this, R.string.period_info_web_view_title);
        }
        if (Intrinsics.areEqual(url, "https://m.shop.example/mymember/privacy.page?memb=memb")) {
            return ViewUtils.getString(this, R.string.privacy_info_web_view_title);
        }
        // The prefix match is case-sensitive because ignoreCase is false. A URL differing only in
        // letter case falls through to null.
        if (StringsKt.startsWith(url, AppConfig.mobileHomeUrl + SIZE_REPORT_NEEDLE, false)) {
            return ViewUtils.getString(this, R.string.size_report_web_view_title);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        InfoWebViewBinding inflate = InfoWebViewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // setupWebView must follow setContentView, because it finds the web view in the layout
        // just set.
        setupWebView();
        InfoWebViewBinding infoWebViewBinding = this.binding;
        if (infoWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            infoWebViewBinding = null;
        }
        // Inner top bar content. It draws the top bar with the DEFAULT style and the current
        // titleState value, leaving the other arguments null, false or zero.
        final class TopBarTitleContent extends Lambda implements Function2 {
            TopBarTitleContent() {
                super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void render(Composer composer, int changed) {
                // Skip recomposition when nothing changed
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                // Trace events are emitted only while a composition trace is recording, so these
                // calls do nothing otherwise.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-92492322, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.goods.InfoWebViewActivity.onCreate.<anonymous>.<anonymous> (InfoWebViewActivity.kt:29)");
                }
                CymeTorCompactKt.CymeTorCompact(TopBarStyle.DEFAULT, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        (String) InfoWebViewActivity.this.titleState.getValue(), false, false, null, null, null, 0, null, null,
                        false, false, null, false, null, null, composer, 6, 0, 0, 536854526);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // Outer top bar content. It wraps TopBarTitleContent in the app theme, registering it
        // under the same key used in that lambda's trace call.
        final class TopBarContent extends Lambda implements Function2 {
            TopBarContent() {
                super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void render(Composer composer, int changed) {
                // Skipping here does not block a title update. titleState is read inside
                // TopBarTitleContent, whose own scope is recomposed when the state changes.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1104062694, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.goods.InfoWebViewActivity.onCreate.<anonymous> (InfoWebViewActivity.kt:28)");
                }
                MomoThemeKt.MomoTheme(null, false, (Function2) ComposableLambdaKt.composableLambda(composer, -92492322, true, new TopBarTitleContent()), composer, 384, 3);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // The top bar view renders TopBarContent. It is set after setupWebView, so titleState may
        // already hold the resolved title at first composition.
        infoWebViewBinding.topBar.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1104062694, true, new TopBarContent()));
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        MomoWebView momoWebView = this.webView;
        if (momoWebView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            momoWebView = null;
        }
        // Adding the web view's callback last gives it priority over callbacks added earlier, as
        // long as it is enabled.
        dispatcher.addCallback(momoWebView.getOnBackPressedCallback());
    }

    /**
     * Holds no members. The constructor taking a DefaultConstructorMarker just delegates, which
     * lets the Companion field be created with null.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
