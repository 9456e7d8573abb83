/*
 * Composable that hosts the web view for a column item. A factory remembered on the two callbacks
 * creates the web view and wires its page-finished and URL-override callbacks. An updater
 * remembered on the URL loads that URL into the view. Both go to c3.d_2.a with a fill modifier.
 * Afterwards the function registers a block that calls EDMWebViewEntry again with the same
 * arguments.
 */
package app.home.banner;

import android.content.Context;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.Modifier;

import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

public abstract class EdmWebViewKt {
    /**
     * changed carries per-parameter bits from the caller; dirty extends them with this function's
     * own comparisons.
     */
    public static final void renderEdmWebView(String url, bb0.a_2 onPageFinished, bb0.l_2 onShouldOverrideUrlLoading, b1.k_2 composer, int changed) {
        b1.k_2 restartComposer = composer.h(-1829970261);
        int dirty = changed;
        // For each parameter whose field in changed is zero, dirty gains one of a pair: 4/32/256
        // when composer.Q or composer.C is true, 2/16/128 otherwise.
        if ((changed & 14) == 0) {
            dirty |= restartComposer.Q(url) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.C(onPageFinished) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restartComposer.C(onShouldOverrideUrlLoading) ? 256 : 128;
        }
        // When (dirty & 731) equals 146 and restartComposer.i() is true, restartComposer.J() is
        // called instead of rebuilding.
        if ((dirty & 731) == 146 && restartComposer.i()) {
            restartComposer.J();
        } else {
            if (b1.m_2.K()) {
                b1.m_2.V(-1829970261, dirty, -1, "com.dorviria.mobile.shoppingv2.android.modules.home.v3.holder.EDMWebView (EDMWebViewHolder.kt:114)");
            }
            restartComposer.z(511388516);
            // Only the two callbacks key the factory, so a URL change reuses the existing web view
            // and only reloads through the updater.
            boolean callbacksChanged = restartComposer.Q(onPageFinished) | restartComposer.Q(onShouldOverrideUrlLoading);
            Object factory = restartComposer.A();
            if (callbacksChanged || factory == b1.k_2.a.a()) {
                final class WebViewFactory extends cb0.r_2 implements bb0.l_2 {
                    public WebViewFactory() {
                        super(1);
                    }

                    /**
                     * Creates the web view, wraps onPageFinished so the URL argument is dropped,
                     * and hands onShouldOverrideUrlLoading on unchanged.
                     */
                    public final MomoWebView create(Context context) {
                        cb0.q_2.h(context, "context");
                        MomoWebView momoWebView = new MomoWebView(context, null, 0, 0, 14, null);
                        bb0.l_2 shouldOverride = onShouldOverrideUrlLoading;
                        bb0.a_2 pageFinished = onPageFinished;
                        momoWebView.setOnPageFinished(new PageFinishedHandler(pageFinished));
                        momoWebView.setOnShouldOverrideUrlLoading(shouldOverride);
                        return momoWebView;
                    }

                    @Override
                    public Object invoke(Object context) {
                        return create((Context) context);
                    }
                }
                factory = new WebViewFactory();
                restartComposer.s(factory);
            }
            restartComposer.P();
            bb0.l_2 factoryBlock = (bb0.l_2) factory;
            Modifier modifier = f_2.f(Modifier.Companion, 0.0f, 1, (Object) null);
            restartComposer.z(1157296644);
            boolean urlChanged = restartComposer.Q(url);
            Object update = restartComposer.A();
            // Keyed on url, so a new updater is stored exactly when the URL changes.
            if (urlChanged || update == b1.k_2.a.a()) {
                final class WebViewUpdater extends cb0.r_2 implements bb0.l_2 {
                    public WebViewUpdater() {
                        super(1);
                    }

                    public final void update(MomoWebView momoWebView) {
                        cb0.q_2.h(momoWebView, "webView");
                        // Loads the URL captured when this updater was built.
                        momoWebView.loadUrl(url);
                    }

                    @Override
                    public Object invoke(Object webView) {
                        update((MomoWebView) webView);
                        return oa0.v_2.a;
                    }
                }
                update = new WebViewUpdater();
                restartComposer.s(update);
            }
            restartComposer.P();
            c3.d_2.a(factoryBlock, modifier, (bb0.l_2) update, restartComposer, 48, 0);
            if (b1.m_2.K()) {
                b1.m_2.U();
            }
        }
        // Runs whether or not the body was skipped; when restartComposer.k() returns non-null, a
        // RecomposeBlock is handed to it.
        b1.d2_2 scope = restartComposer.k();
        if (scope != null) {
            final class RecomposeBlock extends cb0.r_2 implements bb0.p_2 {
                public RecomposeBlock() {
                    super(2);
                }

                public final void recompose(b1.k_2 scopeComposer, int force) {
                    // Repeats the call with the original arguments; changed | 1 passes through
                    // b1.w1_2.a.
                    EdmWebViewKt.EDMWebViewEntry(url, onPageFinished, onShouldOverrideUrlLoading, scopeComposer, b1.w1_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object scopeComposer, Object force) {
                    recompose((b1.k_2) scopeComposer, ((Number) force).intValue());
                    return oa0.v_2.a;
                }
            }
            scope.a(new RecomposeBlock());
        }
    }

    /**
     * Public entry point that delegates directly.
     */
    public static final void EDMWebViewEntry(String url, bb0.a_2 onPageFinished, bb0.l_2 onShouldOverrideUrlLoading, b1.k_2 composer, int changed) {
        renderEdmWebView(url, onPageFinished, onShouldOverrideUrlLoading, composer, changed);
    }
}
