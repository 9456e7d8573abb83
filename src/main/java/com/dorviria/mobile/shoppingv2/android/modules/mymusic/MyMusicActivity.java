/*
 * Shows the logged-in user's music page in a WebView under a Compose top bar, and sends users who
 * are not logged in to the login page instead. onCreate inflates the layout, checks the session,
 * then sets the top bar content, configures the WebView and records a page view. The top bar reads
 * musicState. Each time a page starts, the WebView callback compares its URL with currentUrl, the
 * URL the activity was opened with, and switches musicState between DefaultScreenConfig and
 * AltScreenConfig. Loading callbacks show and hide the loading dialog, and back presses are
 * offered to the WebView's own callback.
 */
package com.dorviria.mobile.shoppingv2.android.modules.mymusic;

import android.os.Bundle;
import android.webkit.WebSettings;

import app.action.PageType;
import analytics3.AnalyticsTracker;
import app.base.BaseDrawerActivity;
import app.binding.MyMusicPageBinding;
import app.intent.JsonUtils;
import app.config.screens.AltScreenConfig;
import app.config.screens.DefaultScreenConfig;
import app.session.SessionManager;
import app.ui.theme2.MomoThemeKt;
import util.ViewUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

/**
 * 我的音樂 Activity
 */
public final class MyMusicActivity extends BaseDrawerActivity {

    /**
     * Set in onCreate before setupWebView and the back callback registration, which both read
     * views through it, so neither may run before inflation.
     */
    public MyMusicPageBinding binding;
    /**
     * Snapshot state read by the top bar composition. With structural equality, writing a value
     * equal to the current one does not redraw the bar. It starts as DefaultScreenConfig, the
     * state for the URL the activity opened with.
     */
    public final MutableState<TopBarSettings> musicState = SnapshotStateKt.mutableStateOf(DefaultScreenConfig.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Holds the bundle_url extra, or an empty string when the extra is absent. Started page URLs
     * are compared against it.
     */
    public String currentUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the window and the views inflated below use this theme.
        ActivityThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);

        binding = MyMusicPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 檢查登入狀態
        if (!SessionManager.isLoggedIn()) {
            // The redirect reads the intent's bundle_action and bundle_url so the login flow can
            // come back here. finish and return then keep the top bar and WebView from being set
            // up.
            redirectToLogin();
            finish();
            return;
        }

        // Top bar content: MomoTheme wraps CymeTorCompact, which draws from musicState, so any
        // later write to musicState redraws the bar.
        binding.composeTopBar.setContent(ComposableLambdaKt.composableLambdaInstance(892514733, true, new Function2() {
            @Override
            public Object invoke(Object p1, Object p2) {
                render((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }

            public final void render(Composer composer, int changed) {
                // When the changed flags masked with 11 equal 2 and the composer allows skipping,
                // no input has changed, so this group is skipped instead of being drawn again.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(892514733, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.mymusic.MyMusicActivity.onCreate.<anonymous> (MyMusicActivity.kt:42)");
                }
                MomoThemeKt.MomoTheme(null, false, ComposableLambdaKt.composableLambda(composer, 1982189733, true, new Function2() {
                    @Override
                    public Object invoke(Object p1, Object p2) {
                        Content((Composer) p1, ((Number) p2).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void Content(Composer composer, int changed) {
                        if ((changed & 11) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1982189733, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.mymusic.MyMusicActivity.onCreate.<anonymous>.<anonymous> (MyMusicActivity.kt:43)");
                        }
                        // The bar's back action calls finish directly, so it closes the activity
                        // rather than going through the back dispatcher and the WebView.
                        Function0 onBack = new Function0() {
                            @Override
                            public Object invoke() {
                                close();
                                return Unit.INSTANCE;
                            }

                            public final void close() {
                                MyMusicActivity.this.finish();
                            }
                        };
                        // Only the current settings from musicState and onBack are supplied here.
                        // Every other option is passed as null, false or 0.
                        CymeTorCompactKt.CymeTorCompact((TopBarSettings) musicState.getValue(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                false,
                                null,
                                null,
                                onBack,
                                0,
                                null,
                                null,
                                false,
                                false,
                                null,
                                false,
                                null,
                                null,
                                composer,
                                8,
                                0,
                                0,
                                536346622);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }), composer, 384, 3);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }));

        // 設定 WebView
        setupWebView();

        // 設定頁面追蹤
        AnalyticsTracker.trackPageView(ViewUtils.getString(this, R.string.member_my_music));

        // Callbacks added last get back presses first, so the WebView's callback is asked before
        // the activity's default handling.
        getOnBackPressedDispatcher().addCallback(binding.webView.getOnBackPressedCallback());
    }

    public final void setupWebView() {
        MomoWebView webView = binding.webView;

        // 設定 WebView
        WebSettings settings = webView.getSettings();
        // Wide viewport together with overview mode lays pages out at their viewport width and
        // zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // 設定回調
        webView.setOnStartLoading(new Function0() {
            @Override
            public Object invoke() {
                onStartLoading();
                return Unit.INSTANCE;
            }

            public final void onStartLoading() {
                // Paired with dismissLoadingDialog in onStopLoading, so the dialog is shown for
                // the length of each load.
                showLoadingDialog();
            }
        });

        webView.setOnStopLoading(new Function0() {
            @Override
            public Object invoke() {
                onStopLoading();
                return Unit.INSTANCE;
            }

            public final void onStopLoading() {
                dismissLoadingDialog();
            }
        });

        webView.setOnPageStarted(new Function1() {
            @Override
            public Object invoke(Object p1) {
                onPageStarted((String) p1);
                return Unit.INSTANCE;
            }

            public final void onPageStarted(String url) {
                // Removes every "showTB=0&" and "#" before comparing. For example,
                // page?showTB=0&id=1# becomes page?id=1. If currentUrl is page?id=1, the bar stays
                // in DefaultScreenConfig, and any other URL switches it to AltScreenConfig.
                String str = StringsKt.replace$default(StringsKt.replace$default(url, "showTB=0&", "", false, 4, null), "#", "", false, 4, null);
                updateMusicState(!Intrinsics.areEqual(str, currentUrl));
            }
        });

        // 載入 URL
        if (getIntent() != null) {
            String url = getIntent().getStringExtra("bundle_url");
            // When the extra is missing, currentUrl stays empty and loadUrl is never called.
            currentUrl = url == null ? "" : url;
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }

    public final void updateMusicState(boolean navigatedAway) {
        // true selects AltScreenConfig, for a page other than the opening URL; false restores
        // DefaultScreenConfig.
        musicState.setValue(navigatedAway ? AltScreenConfig.INSTANCE : DefaultScreenConfig.INSTANCE);
    }

    public final void redirectToLogin() {
        // The login action carries a follow-up action, serialized as JSON in its value, which
        // describes where to go after sign-in.
        ActionResult actionResult = new ActionResult();
        actionResult.setType(PageType.Login.getCode());

        ActionResult actionResult2 = new ActionResult();
        ActionResult actionResult3 = (ActionResult) getIntent().getParcelableExtra("bundle_action");
        ActionResult actionResult4 = actionResult3 != null ? actionResult3 : new ActionResult();
        Integer type = actionResult4.getType();
        // A missing bundle_action or a null type counts as -1. Only a positive type makes the
        // follow-up reopen My Music at bundle_url; type 0 or below gives PageType.Null.
        if ((type != null ? type.intValue() : -1) > 0) {
            actionResult2.setType(PageType.MyMusic.getCode());
            actionResult2.setValue(getIntent().getStringExtra("bundle_url"));
        } else {
            actionResult2.setType(PageType.Null.getCode());
        }

        actionResult.setValue(JsonUtils.getGson().toJson(actionResult2));
        // Dispatched through PageType.navigator with this activity as context and a source label
        // naming this activity.
        PageType.Navigator.handleAction(PageType.navigator, this, actionResult, false, "ecApp:MyMusicActivity", null, null, 52, null);
    }
}
