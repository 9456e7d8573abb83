/*
 * Shows a consent precaution page: a Compose top bar with a title and a close button above a
 * WebView that loads a URL taken from the launching intent. onCreate applies the theme, inflates
 * the lazily built binding, writes the title into titleState, mounts the Compose content on the
 * binding's topBar, then reads the URL and loads it. The top bar reads uiState and titleState
 * while composing, so a later write to either state redraws it. The URL has to be read before
 * loadConsentPage runs, because that method does nothing while consentUrl is empty.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.binding.ConsentPrecautionBinding;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.qrscan.DefaultEvleDorComposeConfig;

import app.ui.theme2.MomoThemeKt;
import app.ui.theme2.ColorSource;

import resources.FragmentResourceUtils;

public final class EvleDorConsentPrecautionActivity extends AppCompatActivity {

    /**
     * Defers inflation to the first getBinding call, which onCreate makes, so the constructor
     * never touches getLayoutInflater.
     */
    public final Lazy binding$delegate;
    /**
     * Starts as "" so loadConsentPage returns early until readUrlFromIntent has stored a value.
     */
    public String consentUrl;
    /**
     * Set only by loadConsentPage and left null when there is no URL to load.
     */
    public WebView webView;

    /**
     * Holds the settings object passed to the top bar, starting at
     * DefaultEvleDorComposeConfig.INSTANCE; with structural equality, writing a value equal to the
     * current one does not trigger a redraw.
     */
    public MutableState uiState;

    /**
     * Starts empty; onCreate fills it before the content is mounted, so the first composition
     * already shows the title.
     */
    public MutableState titleState;

    public EvleDorConsentPrecautionActivity() {
        final class BindingFactory extends Lambda implements Function0 {

            public BindingFactory() {
                super(0);
            }

            @Override
            public final ConsentPrecautionBinding invoke() {
                return ConsentPrecautionBinding.inflate(EvleDorConsentPrecautionActivity.this.getLayoutInflater());
            }
        }
        binding$delegate = LazyKt.lazy(new BindingFactory());
        this.consentUrl = "";
        this.uiState = SnapshotStateKt.mutableStateOf(
                DefaultEvleDorComposeConfig.INSTANCE,
                SnapshotStateKt.structuralEqualityPolicy());
        this.titleState = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Static accessors let the nested composable classes read the two states from the activity
     * they hold.
     */
    public static final MutableState getUiState(EvleDorConsentPrecautionActivity activity) {
        return activity.uiState;
    }

    public static final MutableState getTitleState(EvleDorConsentPrecautionActivity activity) {
        return activity.titleState;
    }

    /**
     * Treats null and "" alike as no URL. Otherwise it finds the WebView by id in the inflated
     * layout, keeps it in the field, and loads the page.
     */
    public final void loadConsentPage() {
        String url = this.consentUrl;
        boolean isUrlEmpty = true;
        if (url != null && url.length() != 0) {
            isUrlEmpty = false;
        }
        // Nothing to show without a URL from the intent.
        if (isUrlEmpty) {
            return;
        }
        WebView webView = (WebView) findViewById(R.id.webviewConsentPrecaution);
        this.webView = webView;
        // Wide viewport plus overview mode lay the page out at its own declared width and start
        // zoomed out so that width fits the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(consentUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any inflation, so every view is created under
        // whatever theme it applies.
        ActivityThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        // This is the first getBinding call, so the layout is inflated here.
        setContentView(getBinding().getRoot());
        this.titleState.setValue(FragmentResourceUtils.getString(this, R.string.living_pay_consent_precaution_title));
        // Root of three nested composable levels: this one provides the Custom theme mode, the
        // next reads it back into MomoTheme, and the innermost draws the top bar.
        final class ContentLambda extends Lambda implements Function2 {

            public ContentLambda() {
                super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void render(Composer composer, int changed) {
                // Skips the whole group when the changed bits mark the input unchanged and the
                // composer allows skipping; for example changed = 2 gives 2 & 11 = 2 and skips,
                // while changed = 3 gives 3 and renders.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1814372108, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.EvleDorConsentPrecautionActivity.onCreate.<anonymous> (EvleDorConsentPrecautionActivity.kt:36)");
                }

                final class ThemeWrapper extends Lambda implements Function2 {
                    public final EvleDorConsentPrecautionActivity activity;

                    public ThemeWrapper(EvleDorConsentPrecautionActivity activity) {
                        super(2);
                        this.activity = activity;
                    }

                    @Override
                    public Object invoke(Object composer, Object changed) {
                        render((Composer) composer, ((Number) changed).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void render(Composer composer, int changed) {
                        if ((changed & 11) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(762975284, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.EvleDorConsentPrecautionActivity.onCreate.<anonymous>.<anonymous> (EvleDorConsentPrecautionActivity.kt:37)");
                        }

                        final class ScreenContent extends Lambda implements Function2 {
                            public final EvleDorConsentPrecautionActivity activity;

                            public ScreenContent(EvleDorConsentPrecautionActivity activity) {
                                super(2);
                                this.activity = activity;
                            }

                            @Override
                            public Object invoke(Object composer, Object changed) {
                                render((Composer) composer, ((Number) changed).intValue());
                                return Unit.INSTANCE;
                            }

                            public final void render(Composer composer, int changed) {
                                if ((changed & 11) == 2 && composer.getSkipping()) {
                                    composer.skipToGroupEnd();
                                    return;
                                }
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(1412654140, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.EvleDorConsentPrecautionActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (EvleDorConsentPrecautionActivity.kt:38)");
                                }

                                final class CloseAction extends Lambda implements Function0 {
                                    public final EvleDorConsentPrecautionActivity activity;

                                    public CloseAction(EvleDorConsentPrecautionActivity activity) {
                                        super(0);
                                        this.activity = activity;
                                    }

                                    public final void close() {
                                        this.activity.finish();
                                    }

                                    @Override
                                    public Object invoke() {
                                        close();
                                        return Unit.INSTANCE;
                                    }
                                }
                                // Reading both states with getValue here ties this scope to them,
                                // so changing either one redraws the bar. The CloseAction finishes
                                // the activity, and every other positional argument is left null,
                                // false or 0.
                                CymeTorCompactKt.CymeTorCompact((TopBarSettings) EvleDorConsentPrecautionActivity.getUiState(activity).getValue(), null, null, null, null, null, null, null, null, null, null, null, null, null, (String) EvleDorConsentPrecautionActivity.getTitleState(activity).getValue(), false, false, null, null, new CloseAction(activity), 0, null, null, false, false, null, false, null, null, composer, 8, 0, 0, 536330238);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }
                        }
                        // The theme mode passed in is consumed from LocalThemeMode, which the
                        // enclosing provider has set to ColorSource.Custom.INSTANCE.
                        MomoThemeKt.MomoTheme((ColorSource) composer.consume(MomoThemeKt.getLocalThemeMode()), false, (Function2) ComposableLambdaKt.composableLambda(composer, 1412654140, true, new ScreenContent(activity)), composer, 384, 2);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
                // Supplies ColorSource.Custom for LocalThemeMode to everything composed inside
                // ThemeWrapper.
                CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{(ProvidedValue) MomoThemeKt.getLocalThemeMode().provides(ColorSource.Custom.INSTANCE)}, (Function2) ComposableLambdaKt.composableLambda(composer, 762975284, true, new ThemeWrapper(EvleDorConsentPrecautionActivity.this)), composer, 56);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
        // Mounts the Compose tree on the topBar view from the inflated layout; the key matches the
        // one used by the root group's trace.
        getBinding().topBar.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1814372108, true, new ContentLambda()));
        // Must come before loadConsentPage, otherwise consentUrl would still be "" and nothing
        // would load.
        readUrlFromIntent();
        loadConsentPage();
    }

    public final ConsentPrecautionBinding getBinding() {
        return (ConsentPrecautionBinding) this.binding$delegate.getValue();
    }

    /**
     * A missing extras bundle gives null, and a missing or null string under the key gives the ""
     * default; both end up as "" in consentUrl.
     */
    public final void readUrlFromIntent() {
        String url;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("bundle_living_pay_consent_precaution", "");
        } else {
            url = null;
        }
        this.consentUrl = url == null ? "" : url;
    }
}
