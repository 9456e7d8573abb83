/*
 * Shows the push screen as Jetpack Compose content and owns a categories menu dialog that the
 * screen can open. onCreate turns off the activity transition and lets the window draw behind the
 * system bars. It then sets a two-level composable: PushContent applies MomoTheme around
 * PushScaffoldContent, which renders PushScaffold with a close callback and a menu callback. The
 * dialog is created lazily and shared by the menu callback and onResume.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.push;

import android.os.Bundle;

import ads.AnalyticsTracker2;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowCompat;

import app.push.PushActivityBase;


import com.dorviria.mobile.shoppingv2.android.R;

import app.recycler2.CategoriesMenuDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

import resources.FragmentResourceUtils;

import push.ui.PushScaffoldKt;

import app.ui.theme2.MomoThemeKt;

public final class PushActivity extends PushActivityBase {
    /**
     * Holds the categories menu dialog, built by CategoriesMenuDialogFactory the first time
     * getDialog() reads it and reused afterwards; LazyKt.lazy without a mode argument synchronizes
     * that first creation.
     */
    public final Lazy dialog$delegate;

    final class CategoriesMenuDialogFactory extends Lambda implements Function0 {
        @Override
        public final CategoriesMenuDialog invoke() {
            return new CategoriesMenuDialog(PushActivity.this);
        }

        CategoriesMenuDialogFactory() {
            super(0);
        }
    }

    public PushActivity() {
        this.dialog$delegate = LazyKt.lazy(new CategoriesMenuDialogFactory());
    }

    /**
     * Static bridge that the bound function reference in onCreate uses to call
     * showCategoriesMenuDialog on its receiver.
     */
    public static final void access$showCategoriesMenuDialog(PushActivity pushActivity) {
        pushActivity.showCategoriesMenuDialog();
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        // Called after super.finish() so closing has no exit animation, matching the same call in
        // onCreate for the entry.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(0, 0);
        // Passing false stops the window from fitting content inside the system bars, so the
        // Compose content may draw behind the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Bound reference to showCategoriesMenuDialog, passed to the scaffold as its menu action
        final class RefFunctionReference extends FunctionReferenceImpl implements Function0 {
            RefFunctionReference() {
                super(0, PushActivity.this, PushActivity.class, "showCategoriesMenuDialog", "showCategoriesMenuDialog()V", 0);
            }

            public final void showCategoriesMenuDialog() {
                PushActivity.access$showCategoriesMenuDialog((PushActivity) this.receiver);
            }

            @Override
            public Object invoke() {
                showCategoriesMenuDialog();
                return Unit.INSTANCE;
            }
        }

        final class RefLambda extends Lambda implements Function0 {
            RefLambda() {
                super(0);
            }

            public final void finishActivity() {
                PushActivity.this.finish();
            }

            @Override
            public Object invoke() {
                finishActivity();
                return Unit.INSTANCE;
            }
        }

        // Inner composable body: renders PushScaffold with the close action first and the menu
        // action second; both callbacks are created anew each time this body runs.
        final class PushScaffoldContent extends Lambda implements Function2 {
            PushScaffoldContent() {
                super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                renderContent((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void renderContent(Composer composer2, int changed) {
                // When the changed flags report no new input and the composer is skipping, the
                // body is not re-run and skipToGroupEnd keeps the earlier output.
                if (!((changed & 11) == 2 && composer2.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1720680493, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushActivity.onCreate.<anonymous>.<anonymous> (PushActivity.kt:27)");
                    }
                    PushScaffoldKt.PushScaffold(new RefLambda(), new RefFunctionReference(), composer2, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                    return;
                }
                composer2.skipToGroupEnd();
            }
        }

        final class PushContent extends Lambda implements Function2 {
            PushContent() {
                super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                renderContent((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void renderContent(Composer composer, int changed) {
                if (!((changed & 11) == 2 && composer.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(22961701, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushActivity.onCreate.<anonymous> (PushActivity.kt:26)");
                    }
                    // Wraps the inner body in MomoTheme; the inner lambda is remembered by the
                    // composer under key 1720680493, the same key its trace event uses.
                    MomoThemeKt.MomoTheme(null, false, (Function2) ComposableLambdaKt.composableLambda(composer, 1720680493, true, new PushScaffoldContent()), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return;
                    }
                    return;
                }
                composer.skipToGroupEnd();
            }
        }

        // Installs PushContent as the activity's Compose content, with null for the parent
        // composition.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(22961701, true, new PushContent()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading getDialog() here creates the dialog on the first resume even if the menu was
        // never opened; when it is already showing, toggleSideMenu is called on it.
        if (getDialog().isShowing()) {
            getDialog().toggleSideMenu();
        }
        // Records a page view on every resume, using a string resource as the page name.
        AnalyticsTracker2.trackPage(FragmentResourceUtils.getString(this, R.string.ga_view_push));
    }

    public final CategoriesMenuDialog getDialog() {
        return (CategoriesMenuDialog) this.dialog$delegate.getValue();
    }

    public final void showCategoriesMenuDialog() {
        // Skips showing once finish() has been requested, so the menu action does nothing while
        // the activity is closing.
        if (isFinishing()) {
            return;
        }
        getDialog().show();
    }
}
